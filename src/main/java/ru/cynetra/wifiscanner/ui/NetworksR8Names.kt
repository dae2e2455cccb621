@file:Suppress("FunctionName")

package ru.cynetra.wifiscanner.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.Protocol
import ru.cynetra.compat.call
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.r8.EntryPoints

// Names the optimiser gave to the networks tab's code, mapped onto that code. R8 parked the project's
// helpers and two icon getters on unrelated library classes; extensions of those classes, in the
// callers' package, hand on to the real ones, so the callers' lines stay as they are.

/** The "Wi-Fi is off" row's icon. */
val Protocol.Companion.wifiOff: ImageVector get() = Icons.Filled.WifiOff

/** The "location is off" row's icon. */
fun EntryPoints.getLocationOff(): ImageVector = Icons.Filled.LocationOff

/** Twin: getDistanceString(locale, distance). */
fun MultipartBody.Companion.getDistanceString(locale: Locale, distance: Int): String =
    ru.cynetra.wifiscanner.ui.getDistanceString(locale, distance)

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
