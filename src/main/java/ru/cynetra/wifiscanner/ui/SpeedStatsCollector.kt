/*
 * Suspend block that collects the view model's statistics into a collector built from the model,
 * the units state and the chart producer. It stays suspended in collect, so the speed chart keeps
 * updating only for as long as that collection runs.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.MutableState
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.CoroutineScope
import ru.cynetra.flow.`DistinctFlowImpl$collect$2`
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/** Feeds the network usage statistics into the speed chart producer. */
class SpeedStatsCollector(
    val model: NetworkDetailsViewModel,
    val units: MutableState<*>,
    val modelProducer: CartesianChartModelProducer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = `DistinctFlowImpl$collect$2`(model, units, modelProducer, 6)
        model.statistics.collect(collector)
    }
}
