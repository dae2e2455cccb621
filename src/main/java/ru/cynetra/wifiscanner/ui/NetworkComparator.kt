/*
 * Orders networks for sorting by an integer mode; each rule compares b before a, so higher values
 * come first.
 */
package ru.cynetra.wifiscanner.ui

import kotlin.comparisons.compareValues
import ru.cynetra.wifiscanner.NetworkInfo

class NetworkComparator(private val mode: Int) : Comparator<NetworkInfo> {
    /**
     * Other modes put connected networks first, since false sorts below true.
     */
    override fun compare(a: NetworkInfo, b: NetworkInfo): Int = when (mode) {
        // Offline networks count as signal 0
        0 -> compareValues(
            if (b.offline) 0 else b.rssi,
            if (a.offline) 0 else a.rssi
        )

        1 -> compareValues(b.rssi, a.rssi)
        2 -> compareValues(b.rssi, a.rssi)
        else -> compareValues(b.connected, a.connected)
    }
}
