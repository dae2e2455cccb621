/*
 * Composable OK button for the scan interval dialog that passes the settings model, the shared
 * input and error holders and the close callback to applyScanInterval on click.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * Кнопка для подтверждения изменения интервала сканирования
 */
@androidx.compose.runtime.Composable()
public fun ScanIntervalConfirmButton(
    model: SettingsViewModel,
    newValue: kotlin.jvm.internal.Ref.ObjectRef<MutableState<TextFieldValue>>,
    close: kotlin.jvm.functions.Function0<kotlin.Unit>,
    error: kotlin.jvm.internal.Ref.ObjectRef<MutableState<Boolean>>,
) {
    // Same call as the Done key action in ScanIntervalDialogContent, so both ways of confirming
    // share one handler and the same ObjectRef holders.
    TextButton(onClick = { applyScanInterval(model, newValue, close, error) }) {
        Text(stringResource(android.R.string.ok))
    }
}
