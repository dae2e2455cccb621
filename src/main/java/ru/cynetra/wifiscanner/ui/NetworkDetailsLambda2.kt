/*
 * Restarts CurrentNetwork with the captured padding, network and back action. The captured changed
 * value gets its lowest bit set before updateChangedFlags, so the restarted call is forced to
 * recompose rather than skip.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.PaddingValues
import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.wifiscanner.r8.RequestBody
import ru.cynetra.wifiscanner.NetworkInfo

/** Restart callback for CurrentNetwork. */
class NetworkDetailsLambda2(
    val paddingValues: PaddingValues,
    val networkInfo: NetworkInfo,
    val goBack: Function0<Unit>,
    val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        RequestBody.CurrentNetwork(paddingValues, networkInfo, goBack, composer, updateChangedFlags)
    }
}
