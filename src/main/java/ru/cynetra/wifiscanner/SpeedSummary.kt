/*
 * Holds peak receive and transmit speeds with their data series.
 */
package ru.cynetra.wifiscanner

class SpeedSummary (val maxRxSpeed: Long, val maxTxSpeed: Long, val rxData: List<NetworkSpeed>, val txData: List<NetworkSpeed>) {
}
