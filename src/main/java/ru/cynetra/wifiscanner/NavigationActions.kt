/*
 * Turns a fixed navigation index into one action on the controller each time it is invoked;
 * indexes 1 and 2 both open the no-Wi-Fi dialog.
 */
package ru.cynetra.wifiscanner
import ru.cynetra.compat.*

import androidx.navigation.NavHostController

internal class NavigationActions(private val navController: NavHostController, private val navIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (navIndex) {
            0 -> {
                // Go back unless the current destination is one of the top-level screens
                if (navController.currentBackStack.value.lastOrNull()?.destination?.route !in listOf("networks", "channels", "settings")) {
                    navController.popBackStack()
                }
            }

            1 -> navController.navigate("no_wifi_dialog")

            2 -> navController.navigate("no_wifi_dialog")

            3 -> navController.navigate("feedback_dialog")

            4 -> navController.navigate("debug")

            5 -> navController.navigate("scan_interval_dialog")

            else -> {
                // Any other index pops down to settings, keeping settings itself on the stack.
                navController.popBackStack("settings", inclusive = false)
            }
        }
    }
}
