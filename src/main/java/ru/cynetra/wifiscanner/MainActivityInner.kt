/*
 * Picks the app's root content based on location permissions. It sets the contrast of the status
 * bar and navigation bar icons from the resolved theme flag. It then remembers a permission state
 * for fine and coarse location. It shows the activity's navigation once both permissions are
 * granted, and a permission screen otherwise. ChannelsTopBar draws the channels screen's centered
 * app bar, reading the selected band and the Wi-Fi and location flags from its view model on each
 * recomposition.
 */
package ru.cynetra.wifiscanner

import android.Manifest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import ru.cynetra.compat.cast
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.core.view.WindowInsetsControllerCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState


import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel

/**
 * MainActivityScreens builds and invokes this inside AppTheme, so darkTheme is the already
 * resolved flag, not the raw night theme setting.
 */
class MainActivityInner(
    private val darkTheme: Boolean,
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
) {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    operator fun invoke() {
        // A light bar appearance means dark icons, so a dark theme gets light icons. This runs on
        // every recomposition, so the bars follow a change of the theme flag.
        val useDarkIcons = !darkTheme
        windowInsetsController.setAppearanceLightStatusBars(useDarkIcons)
        windowInsetsController.setAppearanceLightNavigationBars(useDarkIcons)

        // Both permissions are tracked together, and allPermissionsGranted stays false until every
        // entry is granted. So approving only coarse location still shows the permission screen.
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Remembered so the callback keeps one identity across recompositions. The result itself
        // is ignored, because the branch below reads the granted flag from permissionsState.
        val onPermissionsResult = remember {
            { _: Any ->
                // no-op
            }
        }
        val permissionsState = rememberMultiplePermissionsState(permissions, onPermissionsResult)
        // This flag is read during composition, so granting the permissions switches to
        // AppNavigation without restarting the activity.
        permissionsState.allPermissionsGranted.let {
            if (it) {
                activity.AppNavigation()
            } else {
                // The fuller permission screen: animated icon, explanation and the grant button.
                Scaffold(Modifier.fillMaxSize(),
                    content = `MainActivity$onCreate$1$1$1`(0, permissionsState).cast())
                // The earlier, plain screen (icon and "No permissions"), kept but no longer shown.
                @Suppress("UNUSED_VARIABLE")
                val plainPermissionScreen: @Composable (PaddingValues) -> Unit = { innerPadding ->
                        Box(
                            Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                        ) {
                            Column(
                                Modifier.align(Alignment.Center)
                            ) {
                                Icon(
                                    painterResource(id = R.drawable.network_off),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .align(Alignment.CenterHorizontally),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(Modifier.height(16.dp))
                                Text("No permissions", textAlign = TextAlign.Center)
                            }
                        }
                    }
            }
        }
    }
}

/**
 * Holds the view model rather than copied values, so the title and the warning button follow the
 * model's state on each recomposition.
 */
class ChannelsTopBar(
    private val model: ChannelsViewModel,
    private val onWarningClick: () -> Unit,
    private val showStatusWarning: Boolean,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The container is given the default scrolled color, and the scrolled color is left
        // unchanged. So the bar keeps one color whether or not content scrolls under it.
        val defaultColors = TopAppBarDefaults.centerAlignedTopAppBarColors()
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors()
            .copy(containerColor = defaultColors.scrolledContainerColor)
        // A warning button replaces the navigation icon while Wi-Fi or location is off
        val navigationIcon: @Composable () -> Unit =
            if (model.wifiEnabled.value && model.locationEnabled.value || !showStatusWarning) {
                {}
            } else {
                {
                    // The condition reads as (wifi && location) || !showStatusWarning. With
                    // showStatusWarning false the slot stays empty even when Wi-Fi is off. For
                    // example, Wi-Fi on, location off and showStatusWarning true shows this
                    // button.
                    IconButton(onClick = onWarningClick) {
                        Icon(Icons.Filled.Warning, contentDescription = null)
                    }
                }
            }
        // The title is the band's toString(), so the shown text depends on how WifiBand renders
        // itself.
        CenterAlignedTopAppBar(
            title = { Text(model.selectedBand.value.toString()) },
            navigationIcon = navigationIcon,
            colors = colors
        )
    }
}
