/*
 * Restarts one detail section with the captured modifier and network. Each branch maps a fixed
 * value through updateChangedFlags: 7 for RouterInfo and NetworkInfo, 1 for Rssi. Kinds 0 and 2
 * make the same call, so either one restarts RouterInfo.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import androidx.compose.ui.Modifier
import ru.cynetra.wifiscanner.r8.RequestBody
import ru.cynetra.wifiscanner.NetworkInfo

/**
 * Restart callback for the network detail sections.
 * Kinds 0 and 2 recompose RouterInfo, kind 1 Rssi, any other kind NetworkInfo.
 */
class NetworkDetailsLambda7(
    modifier: Modifier,
    info: NetworkInfo,
    changed: Int,
    kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
    val kind: Int = kind
    val modifier: Modifier = modifier
    val info: NetworkInfo = info

    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        when (kind) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                RequestBody.RouterInfo(modifier, info, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                RequestBody.Rssi(modifier, info, composer, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                RequestBody.RouterInfo(modifier, info, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                RequestBody.NetworkInfo(modifier, info, composer, updateChangedFlags)
            }
        }
    }
}
