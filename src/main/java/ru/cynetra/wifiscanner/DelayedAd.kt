package ru.cynetra.wifiscanner

import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Keeps interstitials at least [reloadInterval] ms apart: when the last ad was shown ([lastTime],
 * epoch seconds) less than that ago, this waits out the rest of the interval, and while the device
 * has no network it checks again every [reloadIntervalNoNetwork] ms, then calls [onLoad].
 * With no recent ad it does nothing: the first ad of a visit is requested through the remote-config
 * gates (collectRemoteConfigReady), which this must not bypass.
 */
class DelayedAd(
    private val lastTime: Long,
    private val onLoad: () -> Unit,
    private val reloadInterval: Long,
    private val reloadIntervalNoNetwork: Long,
) {
    suspend fun runAdLoading() {
        val wait = lastTime * 1000 + reloadInterval - System.currentTimeMillis()
        if (lastTime == 0L || wait <= 0) return
        delay(wait)
        while (!networkAvailable()) delay(reloadIntervalNoNetwork)
        onLoad()
    }

    // Any interface that is up and is not the loopback one counts as a connection.
    private fun networkAvailable() =
        NetworkInterface.getNetworkInterfaces()?.toList()?.any { it.isUp && !it.isLoopback } == true
}

/** Runs [block], logging instead of crashing when it throws (ad SDK calls). */
fun MainActivity.safeRun(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        log.e("safeRun: ${e.message}", e)
    }
}

/** Epoch seconds as local date and time, e.g. "2024-05-01 13:45:07"; 0 reads as "never". */
fun epochTimeSecondsToTimeString(seconds: Long): String =
    if (seconds == 0L) "never"
    else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(seconds * 1000))
