package ru.cynetra.wifiscanner.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.wifiscanner.ui.NetworkDetailsLambda4
import ru.cynetra.wifiscanner.ui.SettingsDialogButton
import ru.cynetra.wifiscanner.viewmodel.FeedbackDialogState
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel

/**
 * The feedback dialog: e-mail and message fields, Send and Cancel. While SENDING the fields and
 * buttons are disabled and the dialog cannot be dismissed; ERROR keeps it open with the error
 * text; DONE closes it.
 */
@Composable
fun FeedbackDialog(onBack: () -> Unit, model: FeedbackViewModel = hiltViewModel()) {
    val email = rememberSaveable { mutableStateOf("") }
    val emailError = remember { mutableStateOf(false) }
    val message = rememberSaveable { mutableStateOf("") }
    val messageError = remember { mutableStateOf(false) }
    val state = model.state.value
    val uiEnabled = state != FeedbackDialogState.SENDING
    if (state == FeedbackDialogState.DONE) {
        LaunchedEffect(Unit) { onBack() }
    }
    // Cancel and dismiss are both ignored while a send is in progress.
    val cancel: () -> Unit = remember(model, onBack) { { NetworkDetailsLambda4(5, model, onBack)() } }
    AlertDialog(
        onDismissRequest = cancel,
        confirmButton = { FeedbackDialogConfirmButton(email, emailError, message, messageError, model, uiEnabled)() },
        dismissButton = { SettingsDialogButton(cancel, uiEnabled) },
        text = { FeedbackDialogContent(model, uiEnabled, email, emailError, message, messageError)() },
    )
}

/** Text of the feedback dialog's cancel button (SettingsDialogButton). */
val feedbackButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}
