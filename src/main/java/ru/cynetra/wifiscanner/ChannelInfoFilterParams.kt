/*
 * Filters the channel chart and its legend: whether offline networks show, and the minimum signal
 * level.
 */
package ru.cynetra.wifiscanner

/**
 * A network is kept when its db is at least channelsMinRssi.
 */
data class ChannelInfoFilterParams(val showUnavailableChannels: Boolean, val channelsMinRssi: Int)
