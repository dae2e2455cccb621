package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.NetworkInfo

/**
 * Any classId other than 0 falls to the else branch, which does the same thing.
 */
class NetworksScreenLambda1(
    val onNetworkClick: (String) -> Unit,
    val info: NetworkInfo,
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        // Both variants pass the BSSID of the network to the click handler
        when (classId) {
            0 -> {
                val bssid = this.info.bssid
                this.onNetworkClick(bssid)
            }
            else -> {
                val bssid = this.info.bssid
                this.onNetworkClick(bssid)
            }
        }
    }
}
