/*
 * Restarts SpeedStatsChart with its captured producer, modifier, units state and flags. The stored
 * changed value is combined with 1, the lowest bit, which in Compose's changed convention forces
 * recomposition, before it goes through updateChangedFlags.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import ru.cynetra.wifiscanner.r8.RequestBody

/** Restart callback for SpeedStatsChart. */
class NetworkDetailsLambda11(
    val modelProducer: CartesianChartModelProducer,
    val modifier: Modifier,
    val units: MutableState<*>,
    val flags: Int,
    val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        RequestBody.SpeedStatsChart(modelProducer, modifier, units, flags, composer, updateChangedFlags)
    }
}
