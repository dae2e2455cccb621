/*
 * Lays out the Settings tab as a scrolling column of list rows inside a Scaffold, with the rate
 * card after the last row. The theme and language rows open their menus by setting flags held in
 * this composable; the switch rows and the scan-interval text read their current values from the
 * SettingsViewModel. Rows that leave the screen hand off to the caller's callbacks, and the top
 * bar's arrow goes back through the activity's back dispatcher.
 */
package ru.cynetra.wifiscanner.ui

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.SettingsTopBar
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * The Settings tab: night theme and language menus, the three switches, the scan interval (opens
 * its dialog), feedback, the debug screen (debug builds only: it can switch the ads off) and the
 * rate card, whose button opens the app's store page.
 */
@Composable
fun SettingsScreen(
    onInterval: () -> Unit,
    onFeedback: () -> Unit,
    onDebug: () -> Unit,
    model: SettingsViewModel = hiltViewModel(),
) {
    val activity = LocalActivity.current
    // May be null; the top bar's arrow then does nothing, because of the safe calls below.
    val back = LocalOnBackPressedDispatcherOwner.current
    // Each menu flag is set true by its row's click and handed, with the row's index (0 theme, 1
    // language), to SettingsMenuArrow.
    val themeMenu = remember { mutableStateOf(false) }
    val languageMenu = remember { mutableStateOf(false) }
    // Keyed on onFeedback, so the wrapper is rebuilt only when the callback changes; the cast
    // gives the ListItem slot the RowScope composable type.
    val feedbackButton: @Composable RowScope.() -> Unit = remember(onFeedback) { SettingsScreenContentLambda(0, onFeedback).cast() }
    // Keyed on model and activity, so a new activity builds a new card; when the card's content
    // runs, it calls NetworkDetailsLambda4 kind 4 with both.
    val rateCard: @Composable ColumnScope.() -> Unit = remember(model, activity) {
        SettingsScreenContentLambda(1) { NetworkDetailsLambda4(4, model, activity!!)() }.cast()
    }
    Scaffold(topBar = { SettingsTopBar { back?.onBackPressedDispatcher?.onBackPressed() }() }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.night_theme)) },
                modifier = Modifier.clickable { themeMenu.value = true },
                trailingContent = { SettingsMenuArrow(0, themeMenu, model) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.language)) },
                modifier = Modifier.clickable { languageMenu.value = true },
                trailingContent = { SettingsMenuArrow(1, languageMenu, model) },
            )
            // Switch index 0; the value passed is the model's current state, so the switch follows
            // it on recomposition.
            ListItem(
                headlineContent = { Text(stringResource(R.string.dynamic_colors)) },
                trailingContent = { SettingsSwitchItem(0, model.useDynamicColors.value, model) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.keep_screen_on)) },
                trailingContent = { SettingsSwitchItem(1, model.keepScreenOn.value, model) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.check_for_updates)) },
                trailingContent = { SettingsSwitchItem(2, model.checkForUpdates.value, model) },
            )
            // Only this row's supporting text shows a model value, formatted into the interval
            // string.
            ListItem(
                headlineContent = { Text(stringResource(R.string.scan_interval)) },
                modifier = Modifier.clickable(onClick = onInterval),
                supportingContent = { Text(stringResource(R.string.scan_interval_value, model.scanInterval.value)) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.send_feedback)) },
                modifier = Modifier.clickable(onClick = onFeedback),
                trailingContent = { Row { feedbackButton() } },
            )
            // The headline is a prebuilt singleton lambda rather than a Text built here.
            ListItem(
                headlineContent = `ComposableSingletons$DebugScreeenKt`.lambda_1,
                modifier = Modifier.clickable(onClick = onDebug),
            )
            // Drawn last, below every row, inside the same scrolling column.
            rateCard()
        }
    }
}
