package ru.cynetra.wifiscanner

/**
 * Signal history of one network: parallel lists of sample times (epoch seconds) and link
 * qualities (0..99).
 */
class RssiStats(val time: MutableList<Long>, val rssi: MutableList<Int>)
