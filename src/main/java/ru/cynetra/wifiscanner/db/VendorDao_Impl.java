/*
 * Looks up a vendor name for a MAC string in the Vendor table through Room, running one blocking
 * query on the given database.
 */
package ru.cynetra.wifiscanner.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

public final class VendorDao_Impl implements VendorDao {
    public final RoomDatabase __db;

    public VendorDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    @Override
    public String getVendorName(final String mac) {
        // The candidates are the first 6, 7 and 9 characters of mac, so "AABBCCDDEEFF" gives
        // "AABBCC", "AABBCCD" and "AABBCCDDE"; sorting by prefix length keeps the longest stored
        // match.
        final String _sql = "SELECT vendorName FROM Vendor WHERE macPrefix IN (substr(?, 1, 6), substr(?, 1, 7), substr(?, 1, 9)) ORDER BY length(macPrefix) DESC LIMIT 1";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // :mac appears three times in the query, so it is bound to each of its places.
                _stmt.bindText(1, mac);
                _stmt.bindText(2, mac);
                _stmt.bindText(3, mac);
                // Returns null when no prefix matches or the stored name is null.
                return _stmt.step() && !_stmt.isNull(0) ? _stmt.getText(0) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    /** The DAO uses no type converters. */
    public static List<KClass<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
