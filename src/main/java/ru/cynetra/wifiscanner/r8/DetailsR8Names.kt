@file:Suppress("FunctionName")

package ru.cynetra.wifiscanner.r8

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetra.wifiscanner.RssiStats
import ru.cynetra.wifiscanner.ui.NetworkDetailsChartLambda

// R8 names of the details screen that stand for app code (functions, so no JVM class name clashes).

/**
 * The RSSI history collector (R8 reused a firebase-sessions lambda class, kind 7): each emission
 * becomes the chart's line series. The scanner mutates the lists in place, so copies are handed on.
 */
fun `SessionDatastoreImpl$1$1`(@Suppress("UNUSED_PARAMETER") kind: Int, modelProducer: CartesianChartModelProducer) =
    FlowCollector<RssiStats> { stats ->
        modelProducer.runTransaction(NetworkDetailsChartLambda(ArrayList(stats.time), ArrayList(stats.rssi), 0))
    }
