package ru.cynetra.wifiscanner

/**
 * The BSS Load information element (id 11): associated stations, channel utilization (0..255)
 * and available admission capacity.
 */
data class BssLoad(
    val stationCount: Short,
    val channelUtilization: Int,
    val availableAdmissionCapacity: Short,
)
