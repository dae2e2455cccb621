/*
 * Formats chart axis values as speeds, choosing one divisor for all labels from the axis range's
 * maximum. With maxY 2,500,000 the value 1,500,000 prints as 1.5; with maxY 5,000 the value 1,200
 * prints as 1.2; below 1000, values are truncated to whole numbers by the locale-specific
 * formatter.
 */
package ru.cynetra.wifiscanner

import android.icu.text.NumberFormat

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

import java.util.Locale

class SpeedFormatter (locale: Locale) : CartesianValueFormatter {

    val nf: NumberFormat

    override fun format(
        measuringContext: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?
    ): String {
        val maxYValue = measuringContext.ranges.getYRange (verticalAxisPosition).maxY.toInt ()
        return if (maxYValue >= 1000_000) {
            nf.format (value / (1000 * 1000).toFloat ())
        } else if (maxYValue >= 1000) {
            nf.format (value / 1000.0f)
        } else {
            nf.format (value.toInt ())
        }
    }

    init {
        nf = NumberFormat.getInstance (locale)
    }
}
