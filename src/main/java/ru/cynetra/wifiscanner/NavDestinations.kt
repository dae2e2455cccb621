package ru.cynetra.wifiscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.cynetra.flow.`DistinctFlowImpl$collect$2`

/** The bottom bar's tabs: route and position. */
enum class InitialNavItem(val route: String, val index: Int) {
    NETWORKS("networks", 0),
    Channels("channels", 1),
    Settings("settings", 2),
}

// The names under which MainActivityLambda1's graph draws each route. Every route's body is the
// route -> screen dispatcher AppNavigationScreens, which picks the screen by the route pattern.
@Composable fun NetworksDestination(activity: MainActivity, nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun NetworkDetailsDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun ChannelsDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun ChannelDetailsDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun SettingsDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun DebugDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun FeedbackDialogDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun NoWifiDialogDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)
@Composable fun ScanIntervalDialogDestination(nav: NavHostController, entry: NavBackStackEntry) = AppNavigationScreens(nav)(entry)

/** The back-stack collector of NavBackStackCollector: branch 4 of the shared collector class. */
fun StateFlowCollector(navController: NavHostController, activity: MainActivity, selectedItem: MutableIntState) =
    `DistinctFlowImpl$collect$2`(navController, activity, selectedItem, 4)
