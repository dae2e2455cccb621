/*
 * Formats chart axis values, read as seconds since the epoch, as medium-style times in the default
 * locale.
 */
package ru.cynetra.wifiscanner.ui

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import java.text.DateFormat
import java.util.Date

class TimeFormatter: CartesianValueFormatter {
    val simpleDateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)

    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): String {
        // value holds seconds since the epoch
        val dateObj = Date(value.toLong() * 1000)
        // toLong drops the fraction before scaling, so 90.7 becomes 90000 ms, which is 1 min 30 s
        // past the epoch in the default time zone.
        return simpleDateFormat.format(dateObj)
    }
}
