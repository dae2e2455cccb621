package ru.cynetra.wifiscanner

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

// Collects back stack entry changes of the navigation controller; never completes on its own.
internal class NavBackStackCollector(
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val selectedItem: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection suspends here until the calling coroutine is cancelled; each back stack entry
        // is handed to StateFlowCollector with the shared selectedItem.
        navController.currentBackStackEntryFlow.collect(StateFlowCollector(navController, activity, selectedItem))
    }
}
