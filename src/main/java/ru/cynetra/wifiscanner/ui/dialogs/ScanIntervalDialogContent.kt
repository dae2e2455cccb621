/*
 * Composable body of the scan interval dialog: an explanatory text, a numeric text field and a
 * second text with a formatted 30-second duration. The input and the error flag live in
 * MutableState objects held in ObjectRef holders from the caller, so edits made here are seen by
 * the confirm button and the button's result is seen here. Typing clears the error, and the
 * keyboard Done action calls applyScanInterval just like the OK button.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * Содержимое диалога для смены интервала сканирования

 * @param error Признак ошибки ввода
 * @param newValue Значение поля ввода диалога
 * @param focusRequester Запрос фокуса для поля ввода
 * @param model Модель для работы с настройками
 * @param close Закрытие диалога
 */
@androidx.compose.runtime.Composable()
public fun ScanIntervalDialogContent(
    error: kotlin.jvm.internal.Ref.ObjectRef<MutableState<Boolean>>,
    newValue: kotlin.jvm.internal.Ref.ObjectRef<MutableState<TextFieldValue>>,
    focusRequester: FocusRequester,
    model: SettingsViewModel,
    close: kotlin.jvm.functions.Function0<kotlin.Unit>,
) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(stringResource(R.string.scan_interval_dialog_text_1), modifier = Modifier.fillMaxWidth())
        // При ошибке ввода показываются пояснение и значок
        val (supportingText, trailingIcon) = if (error.element.value) {
            // Both slots are filled only while the error flag is true; the explicit nullable
            // lambda types let the two branches produce one Pair type.
            Pair<(@Composable () -> Unit)?, (@Composable () -> Unit)?>(
                { Text(stringResource(R.string.scan_interval_dialog_error)) },
                { Icon(Icons.Filled.Warning, contentDescription = null) },
            )
        } else {
            // Null slots make TextField render no supporting line and no trailing icon.
            Pair<(@Composable () -> Unit)?, (@Composable () -> Unit)?>(null, null)
        }
        // onValueChange writes through the shared holder, which triggers recomposition; the error
        // flag is reset on every edit, so the warning disappears even if the new text is still not
        // accepted. The Number keyboard type only shapes the on-screen keyboard and does not
        // filter pasted text.
        TextField(
            value = newValue.element.value,
            onValueChange = {
                newValue.element.value = it
                error.element.value = false
            },
            modifier = Modifier.focusRequester(focusRequester).padding(vertical = 8.dp),
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = error.element.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { applyScanInterval(model, newValue, close, error) }),
        )
        // The 30-second Measure is formatted by ICU in the default locale's WIDE style, for
        // example "30 seconds" under English, and is inserted as the format argument of
        // scan_interval_dialog_text_2.
        Text(
            stringResource(
                R.string.scan_interval_dialog_text_2,
                MeasureFormat.getInstance(ULocale.getDefault(), MeasureFormat.FormatWidth.WIDE)
                    .formatMeasures(Measure(30, MeasureUnit.SECOND)),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        // Фокус на поле ввода после открытия диалога
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs once when this content enters composition; the
            // short wait gives the field time to attach to its focusRequester modifier before
            // focus is requested.
            delay(100L)
            focusRequester.requestFocus()
        }
    }
}
