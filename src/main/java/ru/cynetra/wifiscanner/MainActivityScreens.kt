/*
 * Provides the activity's top-level composable and small app bar and icon pieces.
 * MainActivityScreens applies the keep-screen-on window flag and resolves the night theme setting
 * from the activity's model. It then wraps MainActivityInner in AppTheme with the resolved flag
 * and the dynamic-colors setting. The band icons draw a checked or unchecked radio icon by
 * comparing a view model's selected band to their own band. The debug and settings bars wire a
 * back or close button to the callback given at construction.
 */
package ru.cynetra.wifiscanner

import android.view.WindowManager

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import androidx.core.view.WindowInsetsControllerCompat

import ru.cynetra.wifiscanner.ui.theme.AppTheme
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

class MainActivityScreens(
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        activity.apply {
            // The flag is set or cleared on each composition, so turning the setting off removes a
            // flag added earlier.
            if (model.keepScreenOnState.value) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        val nightTheme = activity.model.nightTheme.value
        // The when covers all three NightTheme cases. AUTO follows the system setting at
        // composition time, while DISABLED forces light even on a dark system.
        val inDarkTheme = when (nightTheme) {
            NightTheme.AUTO -> isSystemInDarkTheme()
            NightTheme.DISABLED -> false
            NightTheme.ENABLED -> true
        }
        // The same inDarkTheme goes to AppTheme and to MainActivityInner, so the color scheme and
        // the system bar icon contrast agree.
        AppTheme(inDarkTheme, activity.model.useDynamicColors.value) {
            MainActivityInner(
                darkTheme = inDarkTheme,
                windowInsetsController = windowInsetsController,
                activity = activity
            )()
        }
    }
}

/**
 * Shows checked only when its band equals the model's selected band, so among icons for distinct
 * bands at most one is checked.
 */
class ChannelsBandIcon(
    private val model: ChannelsViewModel,
    private val band: WifiBand,
) {
    @Composable
    operator fun invoke() {
        Icon(
            if (model.selectedBand.value == band) Icons.Filled.RadioButtonChecked
            else Icons.Filled.RadioButtonUnchecked,
            contentDescription = null
        )
    }
}

/**
 * Same rule as ChannelsBandIcon, but it compares against NetworksScreenViewModel's selected band
 * instead.
 */
class NetworksBandIcon(
    private val model: NetworksScreenViewModel,
    private val band: WifiBand,
) {
    @Composable
    operator fun invoke() {
        Icon(
            if (model.selectedBand.value == band) Icons.Filled.RadioButtonChecked
            else Icons.Filled.RadioButtonUnchecked,
            contentDescription = null
        )
    }
}

/**
 * The back arrow is auto-mirrored, so it flips in right-to-left layouts. Pressing it only calls
 * onBack.
 */
class DebugTopBar(
    private val title: String,
    private val onBack: () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        CenterAlignedTopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }
}

class SettingsTopBar(
    private val onClose: () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Uses the same scrolled-color container as ChannelsTopBar. Close sits in the trailing
        // actions slot, not the navigation slot.
        val defaultColors = TopAppBarDefaults.centerAlignedTopAppBarColors()
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors()
            .copy(containerColor = defaultColors.scrolledContainerColor)
        CenterAlignedTopAppBar(
            title = { Text("Settings") },
            actions = {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
            colors = colors
        )
    }
}
