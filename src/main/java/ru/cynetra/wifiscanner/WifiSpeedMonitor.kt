/*
 * Samples the byte counters once a second on the main dispatcher and turns each one-second
 * difference into bits per second. It keeps the latest 60 receive and transmit readings in two
 * sliding lists. On each pass it publishes the window maxima together with both lists through
 * statistics. start resets the lists and baseline and launches the loop, and stop cancels it.
 */
package ru.cynetra.wifiscanner

import android.content.Context
import android.net.TrafficStats
import android.os.Build
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cynetra.logger.Logger

class WifiSpeedMonitor(context: Context, private val log:Logger) {

    /**
     * Bound to the main dispatcher, so the loop and every change to the lists and last counters
     * run on the main thread.
     */
    private val scope = CoroutineScope(context = Dispatchers.Main)

    private var lastRx = -1L
    private var lastTx = -1L

    var job: Job? = null
    val buffSize = 60
    val txSpeedList = LinkedList<Long>()
    val rxSpeedList = LinkedList<Long>()
    val statistics = MutableStateFlow(SpeedSummary(0,0,emptyList(), emptyList()))


    fun start(ifName:String){
        // A second start (another onAvailable) must not leave the old loop feeding the same lists.
        job?.cancel()
        job = scope.launch {
            log.d("WifiSpeed monitor has been started for $ifName", true, "[WifiSpeedMonitor]")

            txSpeedList.clear()
            rxSpeedList.clear()
            // Pre-filling with zeros means the published lists hold exactly buffSize entries from
            // the first summary, with older slots reading zero until real samples push them out.
            repeat(buffSize){
                txSpeedList.add(0L)
                rxSpeedList.add(0L)
            }

            val (startRx, startTx) = getRxTxBytes(ifName)
            lastRx = startRx
            lastTx = startTx

            // The first sample is taken one interval after the baseline
            delay(1000)
            while (true){
                val (rxBytes, txBytes) = getRxTxBytes(ifName)

                val rxByteDelta = rxBytes - lastRx
                val txByteDelta = txBytes - lastTx

                lastRx = rxBytes
                lastTx = txBytes

                // Each delta covers roughly one second of bytes, so multiplying by 8 gives bits
                // per second: 125000 bytes becomes 1000000.
                val rxBps = rxByteDelta * 8
                val txBps = txByteDelta * 8

                txSpeedList.add(txBps)
                rxSpeedList.add(rxBps)

                // Each pass adds one entry to both lists, so one head removal trims them back to
                // buffSize: 61 becomes 60, and the oldest reading is dropped.
                if(txSpeedList.size > buffSize){
                    txSpeedList.removeAt(0)
                    rxSpeedList.removeAt(0)
                }

                // The seeds start at the opposite extremes, so the first entry replaces them, and
                // the lists are never empty here.
                var rxMin = Long.MAX_VALUE
                var rxMax = Long.MIN_VALUE
                var txMin = Long.MAX_VALUE
                var txMax = Long.MIN_VALUE
                var rxSum = 0L
                var txSum = 0L

                repeat(rxSpeedList.size){
                    rxMin = min(rxSpeedList[it], rxMin)
                    rxMax = max(rxSpeedList[it], rxMax)
                    txMin = min(txSpeedList[it], txMin)
                    txMax = max(txSpeedList[it], txMax)
                    rxSum += rxSpeedList[it]
                    txSum += txSpeedList[it]
                }

                rxSum/= rxSpeedList.size
                txSum/= txSpeedList.size

                statistics.value = SpeedSummary(
                    rxMax,
                    txMax,
                    rxSpeedList,
                    txSpeedList
                )
                delay(1000)
            }
        }
    }

    /** Ends the sampling loop; the last published summary stays as it was. */
    fun stop() {
        job?.cancel()
        job = null
        log.d("WifiSpeed monitor has been stopped", true, "[WifiSpeedMonitor]")
    }

    private fun getRxTxBytes(ifName: String): Pair<Long, Long> {
        // From Android S the counters are read for the named interface. Older versions only give
        // device-wide totals, so ifName is ignored there and traffic on every interface counts.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Pair(TrafficStats.getRxBytes(ifName), TrafficStats.getTxBytes(ifName))
        }else {
            Pair(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes())
        }
    }
}
