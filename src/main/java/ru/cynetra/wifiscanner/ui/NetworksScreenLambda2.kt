// Restart lambdas that nothing in the app runs; updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_REFERENCE")

package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.cynetra.wifiscanner.NetworkInfo

/**
 * Stores the arguments of one Network call so that invoking it with a Composer calls Network again
 * with the same modifier, info, states and click handler.
 */
class NetworksScreenLambda2(
    val modifier: Modifier,
    val info: NetworkInfo,
    val isConnected: Boolean,
    val isSelected: Boolean,
    val onNetworkClick: (String) -> Unit,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The flags passed on come only from updateChangedFlags(1), so neither changed nor the
        // stored flags affect them.
        val updatedFlags = updateChangedFlags(1)
        // Arguments follow the constructor order, with the composer and flags last.
        Network(
            this.modifier,
            this.info,
            this.isConnected,
            this.isSelected,
            this.onNetworkClick,
            composer,
            updatedFlags)
    }
}
