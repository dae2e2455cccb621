package ru.cynetra.wifiscanner.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface VendorDao {
    /**
     * Vendor of a MAC address given as 12 upper-case hex digits without colons. Registry blocks are
     * 6 (MA-L), 7 (MA-M) or 9 (MA-S/IAB) digits long and a long block may lie inside a short one,
     * so the longest stored prefix wins. Looking up the three candidate prefixes by primary key
     * keeps this cheap: it runs on the main thread for each scan result.
     */
    @Query("SELECT vendorName FROM Vendor WHERE macPrefix IN (substr(:mac, 1, 6), substr(:mac, 1, 7), substr(:mac, 1, 9)) ORDER BY length(macPrefix) DESC LIMIT 1")
    fun getVendorName(mac: String): String?
}
