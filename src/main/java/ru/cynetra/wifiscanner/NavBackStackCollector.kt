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
        val currentBackStackEntryFlow = navController.currentBackStackEntryFlow
        val flowCollector = StateFlowCollector(navController, activity, selectedItem)
        // Collection suspends here until the calling coroutine is cancelled; each back stack entry
        // is handed to StateFlowCollector with the shared selectedItem.
        currentBackStackEntryFlow.collect(flowCollector)
    }
}
