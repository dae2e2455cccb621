package ru.cynetra.wifiscanner

/**
 * One sample of the speed history, in bits per second.
 */
typealias NetworkSpeed = Long
