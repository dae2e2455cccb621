/*
 * Turns chart values into locale-formatted, whole-number dBm labels for a Vico cartesian chart
 * axis.
 */
package ru.cynetra.wifiscanner

import android.icu.text.NumberFormat
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import java.util.Locale

class RssiFormatter(locale: Locale) : CartesianValueFormatter {
    /**
     * The locale is fixed when the formatter is built, so the number style stays the same for its
     * whole life.
     */
    val nf: NumberFormat = NumberFormat.getInstance(locale)

    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?
    ): String {
        // Chart values 0..100 correspond to -100..-55 dBm
        val dbm = (value.toFloat().mapRange(0f, 100f, -100f, -55f)).toInt()
        // toInt truncates toward zero, so a mapped -77.5 shows as -77; the context and axis
        // position are ignored.
        return nf.format(dbm)
    }
}
