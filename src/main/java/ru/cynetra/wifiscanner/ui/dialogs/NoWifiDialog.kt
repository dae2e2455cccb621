/*
 * Shows a dialog with one settings button for each of Wi-Fi and location that is off, reading both
 * flags from a view model, and closes itself once both are on. Two helpers open the matching
 * system settings screen and log a failure when no activity handles it. The public entry gets its
 * model from Hilt and hands it to the internal overload, which does all the rendering.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.compat.cast
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.R

/**
 * Says what is off, Wi-Fi or location or both, each with a button to its system settings, and
 * closes itself once both are on again.
 */
@Composable
fun NoWifiDialog(onBack: () -> Unit) {
    // Only the Hilt lookup happens here. The internal overload accepts any model, so a caller can
    // supply its state directly.
    NoWifiDialog(hiltViewModel(), onBack)
}

@Composable
internal fun NoWifiDialog(model: NoWifiDialogViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // Reading .value subscribes this composable, so it recomposes and re-checks the condition
    // below whenever either flag changes.
    val wifiEnabled = model.wifiEnabled.value
    val locationEnabled = model.locationEnabled.value
    // The effect keyed on Unit starts once each time this branch enters composition. Closing is
    // therefore requested once per change to both on, not on every recomposition.
    if (wifiEnabled && locationEnabled) {
        // closeNoWifiDialog and NoWifiDialogLambda spell their type kotlin.jvm.functions.Function0, which
        // Kotlin keeps apart from () -> Unit although it is the same interface
        LaunchedEffect(Unit) { closeNoWifiDialog(onBack.cast()) }
    }
    AlertDialog(
        onDismissRequest = onBack,
        icon = { Icon(painterResource(R.drawable.network_off), contentDescription = null) },
        text = {
            Column {
                if (!wifiEnabled) {
                    // Index 1 picks the Wi-Fi action and 0 the location one, matching their texts.
                    // With both off, both buttons show, Wi-Fi first.
                    TextButton(NoWifiDialogLambda(context, model, 1).cast()) { Text(stringResource(R.string.wifi_disabled_descr_2)) }
                }
                if (!locationEnabled) {
                    TextButton(NoWifiDialogLambda(context, model, 0).cast()) { Text(stringResource(R.string.location_disabled_descr)) }
                }
            }
        },
        confirmButton = { TextButton(onBack) { Text(stringResource(android.R.string.ok)) } },
    )
}

fun openLocationSettings(context: Context, log: Logger) = openSystemSettings(context, log, Settings.ACTION_LOCATION_SOURCE_SETTINGS)

fun openWiFiSettings(context: Context, log: Logger) = openSystemSettings(context, log, Settings.ACTION_WIFI_SETTINGS)

/**
 * FLAG_ACTIVITY_NEW_TASK allows the start from any Context, not only an Activity. If no screen
 * handles the action, ActivityNotFoundException is logged and swallowed, so the tap does nothing.
 */
private fun openSystemSettings(context: Context, log: Logger, action: String) {
    log.d("Open $action", true, "[NoWifiDialog]")
    try {
        context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        log.e("Can't open $action", e)
    }
}
