package ru.cynetra.wifiscanner.ui

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

/**
 * Pushes the RSSI samples into the chart.
 * Kind 0 opens a line series on a producer transaction, any other kind adds the series itself.
 */
class NetworkDetailsChartLambda(
    x: ArrayList<out Number>,
    y: ArrayList<out Number>,
    kind: Int,
) : Function1<Any, Unit> {
    val kind: Int = kind
    val x: ArrayList<out Number> = x
    val y: ArrayList<out Number> = y

    override operator fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val transaction = p1 as CartesianChartModelProducer.Transaction
                // Kind 0 hands a kind-1 copy holding the same samples to the line series builder.
                transaction.lineSeries(NetworkDetailsChartLambda(x, y, 1))
            }
            else -> {
                val scope = p1 as LineCartesianLayerModel.BuilderScope
                // x and y are paired by index into one series, so they need equal lengths.
                scope.series(x, y)
            }
        }
    }
}
