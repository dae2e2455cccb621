package ru.cynetra.wifiscanner

/**
 * Sort keys of the networks list, most significant first; desc[i] belongs to orderBy[i].
 */
class NetworkListSortOrder {
    val orderBy = mutableListOf<OrderByField>()
    val desc = mutableListOf<Boolean>()

    enum class OrderByField { SSID, RSSI, CURRENT_NETWORK }
}
