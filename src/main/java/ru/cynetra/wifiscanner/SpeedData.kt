package ru.cynetra.wifiscanner

/**
 * Link speeds of the connected network in Mbps.
 */
data class SpeedData(val tx: Int, val rx: Int)
