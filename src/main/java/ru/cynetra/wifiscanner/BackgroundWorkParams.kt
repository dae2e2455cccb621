package ru.cynetra.wifiscanner

/**
 * scanInterval is in seconds.
 */
data class BackgroundWorkParams(val scanInterval: Long)
