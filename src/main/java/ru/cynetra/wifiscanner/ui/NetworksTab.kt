package ru.cynetra.wifiscanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.`MainActivity$onCreate$1$1$1`
import ru.cynetra.wifiscanner.viewmodel.MainActivityViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

/**
 * The networks tab. The rate banner is the activity's: its view model is the one MainActivity
 * holds. Settings are reached from the bottom bar, so onNavToSettings has no use here.
 */
@Composable
fun NetworksScreen(@Suppress("UNUSED_PARAMETER") onNavToSettings: () -> Unit, onShow: (String) -> Unit) {
    val activity = LocalActivity.current as ComponentActivity
    val mainModel = hiltViewModel<MainActivityViewModel>(activity)
    NetworksScreen(hiltViewModel(), mainModel.isRateNeeded, { mainModel.rateApp(activity) }, onShow)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NetworksScreen(model: NetworksScreenViewModel, isRateNeeded: Boolean, onRateApp: () -> Unit, onShow: (String) -> Unit) {
    val networks by model.data.collectAsState()
    // The menu's states are the keys: arrange reads the sort order from the preferences.
    val shown = remember(
        networks, model.selectedBand.value, model.showHiddeNetworks.value, model.sortByName.value, model.currentNetworkOnTop.value
    ) { model.arrange(networks) }
    val context = LocalContext.current
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                // A plain Function2, which is what the runtime calls a composable lambda through
                title = ScanPausedTitle(model).cast(),
                actions = ComposableSingletonsNetworksScreen.settingsActions
            )
        }
    ) { padding ->
        NetworksScreenContent(isRateNeeded, onRateApp, shown, { onShow(it.bssid) }, model, context)(padding)
    }
}

/** The networks menu; its content draws every row. */
@Composable
fun SettingsPopup(open: MutableState<Boolean>) {
    val model = hiltViewModel<NetworksScreenViewModel>()
    // classId 3 is the menu's branch (any id past 2); the content is a plain Function3 as well.
    DropdownMenu(open.value, { open.value = false }, content = `MainActivity$onCreate$1$1$1`(3, model).cast())
}

/** The top bar's menu button. */
@Composable
fun SettingIcon() {
    Icon(Icons.Filled.FilterList, contentDescription = null)
}
