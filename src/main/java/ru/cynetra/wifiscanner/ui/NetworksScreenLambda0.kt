// Restart lambdas that nothing in the app runs; updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_REFERENCE")

package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of one NetworksScreen call so that call can run again later with the same
 * inputs.
 */
class NetworksScreenLambda0(
    val isScanning: Boolean,
    val onRefresh: () -> Unit,
    val onSelect: (String) -> Unit,
    val onClose: () -> Unit,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The mask comes from updateChangedFlags with a fixed argument, not from changed.
        val updatedFlags = updateChangedFlags(1)
        NetworksScreen(
            this.isScanning,
            this.onRefresh,
            this.onSelect,
            this.onClose,
            composer,
            updatedFlags)
    }
}
