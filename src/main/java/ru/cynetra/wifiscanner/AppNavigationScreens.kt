/*
 * Maps each navigation route string to the screen or dialog composable that draws it, one back
 * stack entry at a time. Callbacks handed to screens are lambdas that call navigate or
 * popBackStack on the shared controller. They are remembered per controller, so recompositions
 * reuse the same instances. Routes carrying {bssid} read that argument and fall back to "n/a" when
 * it is absent.
 */
package ru.cynetra.wifiscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.cynetra.wifiscanner.ui.ChannelsScreen
import ru.cynetra.wifiscanner.ui.DebugScreen
import ru.cynetra.wifiscanner.ui.NetworkDetails
import ru.cynetra.wifiscanner.ui.NetworksScreen as ScannerScreen
import ru.cynetra.wifiscanner.ui.SettingsScreen
import ru.cynetra.wifiscanner.ui.dialogs.ChannelDialog
import ru.cynetra.wifiscanner.ui.dialogs.FeedbackDialog
import ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialog
import ru.cynetra.wifiscanner.ui.dialogs.ScanIntervalDialog

class AppNavigationScreens(
        private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
    // One back action shared by every dialog and detail screen; it pops the top entry off the
    // controller's stack.
    val onBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
    // Matches on the route pattern, not the filled-in path, so "networks/{bssid}" covers every
    // network detail; a route not listed here draws nothing.
    when (backStackEntry.destination.route) {
        "no_wifi_dialog" -> NoWifiDialog(onBack)

        "scan_interval_dialog" -> ScanIntervalDialog(onBack)

        "channels/{bssid}" ->
            ChannelDialog(backStackEntry.arguments?.getString("bssid") ?: "n/a", onBack)

        "feedback_dialog" -> FeedbackDialog(onBack)

        "networks" -> {
            val onNavToSetting = remember(navController) { {navController.navigate("settings")} }
            // Opens the detail route for the tapped network, e.g. bssid "X" navigates to
            // "networks/X".
            val onShow = remember(navController) { { bssid: String ->
                navController.navigate("networks/$bssid")
            } }
            ScannerScreen(onNavToSetting, onShow)
        }

        "channels" ->  {
            val onNavToSetting = remember(navController) { {navController.navigate("settings")} }
            // The same tap on the channels screen opens the channel dialog route instead of
            // network details.
            val onShow = remember(navController) { { bssid: String ->
                navController.navigate("channels/$bssid")
            } }
            ChannelsScreen(onNavToSetting, onShow)
        }

        "networks/{bssid}" -> NetworkDetails(backStackEntry.arguments?.getString("bssid") ?: "n/a", onBack)

        "settings" -> {
            val onInterval = remember(navController) { {navController.navigate("scan_interval_dialog")} }
            val onFeedback = remember(navController) { {navController.navigate("feedback_dialog")} }
            val onDebug = remember(navController) { {navController.navigate("debug")} }
            SettingsScreen(onInterval, onFeedback, onDebug)
        }
        "debug" -> {
            val onPermission = remember(navController) { {navController.navigate("no_wifi_dialog")} }
            DebugScreen(onPermission)
        }
        }
    }
}
