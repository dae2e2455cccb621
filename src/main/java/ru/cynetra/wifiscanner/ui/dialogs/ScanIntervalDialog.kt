package ru.cynetra.wifiscanner.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.jvm.internal.Ref
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * The scan interval dialog: the field starts with the stored interval (cursor at its end), OK or
 * the keyboard's Done store it and close, tapping outside or Back closes without storing.
 */
@Composable
fun ScanIntervalDialog(onBack: () -> Unit, model: SettingsViewModel = hiltViewModel()) {
    val newValue = remember {
        val text = model.scanInterval.value.toString()
        Ref.ObjectRef<MutableState<TextFieldValue>>().apply { element = mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
    }
    val error = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    val focusRequester = remember { FocusRequester() }
    // The two pieces take the close action as the Java Function0, which is what a Kotlin function
    // value is at run time.
    val close: kotlin.jvm.functions.Function0<Unit> = onBack.cast()
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = { ScanIntervalConfirmButton(model, newValue, close, error) },
        text = { ScanIntervalDialogContent(error, newValue, focusRequester, model, close) },
    )
}

/** Stores the typed interval and closes the dialog; text that setScanInterval refuses shows the error instead. */
fun applyScanInterval(
    model: SettingsViewModel,
    newValue: Ref.ObjectRef<MutableState<TextFieldValue>>,
    close: kotlin.jvm.functions.Function0<Unit>,
    error: Ref.ObjectRef<MutableState<Boolean>>,
) {
    if (model.setScanInterval(newValue.element.value.text)) close.invoke() else error.element.value = true
}
