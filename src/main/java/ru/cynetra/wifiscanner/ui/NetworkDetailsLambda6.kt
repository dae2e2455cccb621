/*
 * Restarts NetworkOffline with the captured modifier and color, always taking the flags from
 * updateChangedFlags(7).
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import androidx.compose.ui.Modifier
import ru.cynetra.wifiscanner.r8.RequestBody

/** Restart callback for NetworkOffline. */
class NetworkDetailsLambda6(
    modifier: Modifier,
    color: Long,
    changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    val modifier: Modifier = modifier
    val color: Long = color

    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
        RequestBody.NetworkOffline(modifier, color, composer, updateChangedFlags)
    }
}
