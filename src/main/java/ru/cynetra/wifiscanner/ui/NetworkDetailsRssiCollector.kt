/*
 * Suspend block that asks the view model's scanner for the RSSI history of one BSSID and passes
 * each emission to a collector bound to the chart producer. It stays suspended in collect, so the
 * chart keeps receiving data only for as long as that collection runs.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.r8.`SessionDatastoreImpl$1$1`
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.CoroutineScope
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/** Feeds the RSSI history of the given BSSID into the chart producer. */
class NetworkDetailsRssiCollector(
    val model: NetworkDetailsViewModel,
    val bssid: String,
    val modelProducer: CartesianChartModelProducer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = bssid
        val rssiStats = model.wifiScanner.getRssiStats(s)
        val collector = `SessionDatastoreImpl$1$1`(7, modelProducer)
        rssiStats.collect(collector)
    }
}
