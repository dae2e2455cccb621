@file:Suppress("FunctionName")

package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.cynetra.compat.call
import ru.cynetra.wifiscanner.NetworkInfo

// Names the optimiser gave to the networks tab's code, mapped onto that code.

// The compiled forms (explicit composer and change flags) that the restart lambdas
// NetworksScreenLambda0/2/5 call; each runs the composable on the given composer.

/**
 * An earlier, four-argument form of the screen: the selection goes on as onShow and the close as
 * onNavToSettings; the screen reads the scan state itself, so isScanning and onRefresh have no
 * counterpart.
 */
fun NetworksScreen(
    @Suppress("UNUSED_PARAMETER") isScanning: Boolean, @Suppress("UNUSED_PARAMETER") onRefresh: () -> Unit,
    onSelect: (String) -> Unit, onClose: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.call { NetworksScreen(onClose, onSelect) }

fun Network(
    modifier: Modifier, info: NetworkInfo, isConnected: Boolean, isSelected: Boolean, onNetworkClick: (String) -> Unit,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.call { Network(modifier, info, isConnected, isSelected, onNetworkClick) }

/** The colour comes as the packed value of a Color (the `_FNF3uiM` suffix is its inline-class mangling). */
fun WifiLevel_FNF3uiM(modifier: Modifier, level: Int, color: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.call { WifiLevel(modifier, level, Color(color.toULong())) }
