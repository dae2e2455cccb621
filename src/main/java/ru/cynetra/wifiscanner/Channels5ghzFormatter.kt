/*
 * Formats chart axis values as 5 GHz channel labels. Each value is truncated to an Int and printed
 * with the locale's number format, except for a fixed set of channel numbers that print as x.
 */
package ru.cynetra.wifiscanner

import android.icu.text.NumberFormat
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import java.util.Locale

class Channels5ghzFormatter(locale: Locale): CartesianValueFormatter {
    private val nf = NumberFormat.getInstance(locale)
    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence {
        val channel = value.toInt()
        return when (channel) {
            // Covers 70 through 94 and 145 through 148. For example, 80.6 becomes 80 and shows x,
            // while 100.0 shows 100.
            70, in 71..94, 145,146,147,148 -> "x"
            else -> nf.format(channel)
        }
    }
}
