/*
 * Builds the app's navigation graph: full-screen routes go through composable and overlay routes
 * through dialog, and each destination receives the controller plus its back stack entry, with the
 * networks screen also getting the activity.
 */
package ru.cynetra.wifiscanner

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument

internal class MainActivityLambda1(
    private val navController: NavHostController,
    private val activity: MainActivity
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        // The bssid path segment is parsed as a string argument and read back from the entry
        // passed as it.
        builder.composable(
            route = "networks/{bssid}",
            arguments = listOf(navArgument("bssid") { type = NavType.StringType })
        ) { NetworkDetailsDestination(navController, it) }
        builder.composable(route = "networks") { NetworksDestination(activity, navController, it) }
        builder.composable(route = "channels") { ChannelsDestination(navController, it) }
        // Declared as a dialog, so channel details show over the channels screen rather than
        // replacing it.
        builder.dialog(
            route = "channels/{bssid}",
            arguments = listOf(navArgument("bssid") { type = NavType.StringType })
        ) { ChannelDetailsDestination(navController, it) }
        builder.composable(route = "settings") { SettingsDestination(navController, it) }
        builder.composable(route = "debug") { DebugDestination(navController, it) }
        builder.dialog(route = "feedback_dialog") { FeedbackDialogDestination(navController, it) }
        builder.dialog(route = "no_wifi_dialog") { NoWifiDialogDestination(navController, it) }
        builder.dialog(route = "scan_interval_dialog") { ScanIntervalDialogDestination(navController, it) }
    }
}
