package ru.cynetra.wifiscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AppNavigationScreens(
        private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
    // Keyed on navController so the callback keeps the same identity across recompositions and is
    // rebuilt only if the controller changes.
    val onBack = remember<() -> Unit>(navController) { navController::popBackStack }
    // Matches the route pattern string, such as "channels/{bssid}", not the concrete path. An
    // unlisted route renders nothing.
    when (backStackEntry.destination.route) {
        "dialog_wifi_permission" -> NoWifiDialog(onBack)

        "dialog_interval" -> ScanIntervalDialog(onBack)

        "channels/{bssid}" ->
            ChannelDialog(backStackEntry.arguments?.getString("bssid") ?: "n/a", onBack)

        "dialog_feedback" -> FeedbackDialog(onBack)

        "networks" -> {
            val onNavToSetting = remember(navController) { {navController.navigate("settings")} }
            // Builds the concrete path, e.g. "ABC" becomes "networks/ABC", matching the
            // "networks/{bssid}" pattern below.
            val onShow = remember(navController) { { bssid: String ->
                navController.navigate("networks/$bssid")
            } }
            ScannerScreen(onNavToSetting, onShow)
        }

        "channels" ->  {
            val onNavToSetting = remember(navController) { {navController.navigate("settings")} }
            val onShow = remember(navController) { { bssid: String ->
                navController.navigate("channels/$bssid")
            } }
            ChannelsScreen(onNavToSetting, onShow)
        }

        "networks/{bssid}" -> NetworkDetails(backStackEntry.arguments?.getString("bssid") ?: "n/a", onBack)

        "settings" -> {
            val onInterval = remember(navController) { {navController.navigate("dialog_interval")} }
            val onFeedback = remember(navController) { {navController.navigate("dialog_feedback")} }
            val onDebug = remember(navController) { {navController.navigate("debug_screen")} }
            SettingsScreen(onInterval, onFeedback, onDebug)
        }
        "debug_screen" -> {
            val onPermission = remember(navController) { {navController.navigate("dialog_wifi_permission")} }
            DebugScreen(onPermission)
        }
        }
    }
}
