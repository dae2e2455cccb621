// Restart lambdas that nothing in the app runs; updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_REFERENCE")

package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Stores the arguments of one WifiLevel_FNF3uiM call so that exact call can be repeated.
 */
class NetworksScreenLambda5(
    val modifier: Modifier,
    val level: Int,
    val color: Long,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val updatedFlags = updateChangedFlags(7)
        WifiLevel_FNF3uiM(
            this.modifier,
            this.level,
            this.color,
            composer,
            updatedFlags)
    }
}
