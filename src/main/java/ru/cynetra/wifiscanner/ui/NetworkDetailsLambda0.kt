/*
 * Restart callback that recomposes one of two composables, both taking a text and an action,
 * chosen by kind. Either way it replays the captured text and action with flags built by
 * updateChangedFlags(1).
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.wifiscanner.r8.HexFormatKt
import ru.cynetra.wifiscanner.r8.RequestBody

/**
 * Restart callback for a composable that takes a text and an action.
 * Kind 0 recomposes NetworkDetails, any other kind recomposes ChannelDialog.
 */
class NetworkDetailsLambda0(
    action: Function0<Unit>,
    text: String,
    changed: Int,
    kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
    val kind: Int = kind
    val text: String = text
    val action: Function0<Unit> = action

    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        when (kind) {
            0 -> {
                // Both branches build the flags the same way; only the target composable differs.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                RequestBody.NetworkDetails(text, action, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                HexFormatKt.ChannelDialog(text, action, composer, updateChangedFlags)
            }
        }
    }
}
