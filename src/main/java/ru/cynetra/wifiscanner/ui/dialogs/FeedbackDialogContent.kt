/*
 * Lays out the feedback dialog body: an intro text, an e-mail field, a message field, an optional
 * error line, and a progress spinner over them while sending. The field values and error flags are
 * MutableStates passed in from outside. The confirm button sets the flags, and typing in a field
 * clears its own flag here. The error line and the spinner depend only on model.state, and the
 * fields are enabled or disabled only through uiEnabled.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.FeedbackDialogState
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel

/**
 * Holds no state of its own. When the same MutableState instances are given to
 * FeedbackDialogConfirmButton, a failed check there shows up as a field error here.
 */
internal class FeedbackDialogContent(
    private val model: FeedbackViewModel,
    private val uiEnabled: Boolean,
    private val email: MutableState<String>,
    private val emailError: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val messageError: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The Box stacks its children, so the spinner drawn after the Column sits centred on top
        // of the fields instead of pushing them down.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                // The intro text is drawn at 38% alpha when uiEnabled is false, so it looks
                // disabled along with the fields.
                Text(
                    stringResource(R.string.feedback_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 5.dp),
                    color = if (uiEnabled) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                )
                // Each edit clears emailError, so an error shown after a failed send goes away on
                // the first keystroke. While the error shows, the bottom padding drops from 6 dp
                // to 0 because the supporting text fills that gap.
                OutlinedTextField(
                    value = email.value,
                    onValueChange = {
                        email.value = it
                        emailError.value = false
                    },
                    enabled = uiEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = if (emailError.value) 0.dp else 6.dp),
                    label = { Text(stringResource(R.string.feedback_email)) },
                    supportingText = if (emailError.value) {
                        { Text(stringResource(R.string.feedback_email_error)) }
                    } else {
                        // Passing null instead of an empty lambda means no supporting-text row is
                        // laid out, so the field keeps its normal height.
                        null
                    },
                    isError = emailError.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.None
                    ),
                    singleLine = true
                )
                // A multi-line field between 4 and 10 lines tall. Like the e-mail field, any edit
                // clears its error flag.
                OutlinedTextField(
                    value = message.value,
                    onValueChange = {
                        message.value = it
                        messageError.value = false
                    },
                    enabled = uiEnabled,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.feedback_what_help)) },
                    supportingText = if (messageError.value) {
                        { Text(stringResource(R.string.feedback_message_error)) }
                    } else {
                        null
                    },
                    isError = messageError.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.None
                    ),
                    singleLine = false,
                    maxLines = 10,
                    minLines = 4
                )
                // Only the ERROR state shows this generic error text, separately from the two
                // field error flags.
                if (model.state.value == FeedbackDialogState.ERROR) {
                    Text(
                        stringResource(R.string.wtf_error),
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // While SENDING, the spinner is drawn over the fields; whether they still accept input
            // depends only on uiEnabled.
            if (model.state.value == FeedbackDialogState.SENDING) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
