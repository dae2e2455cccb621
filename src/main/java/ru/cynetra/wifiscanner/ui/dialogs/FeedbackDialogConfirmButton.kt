/*
 * Draws the feedback dialog's send button, which checks the shared e-mail and message states
 * before passing them to FeedbackViewModel.sendLogs. A failed check only sets an error flag, which
 * the dialog fields read to show an error, and nothing is sent. The e-mail is checked first.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import android.util.Patterns
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel

internal class FeedbackDialogConfirmButton(
    private val email: MutableState<String>,
    private val emailError: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val messageError: MutableState<Boolean>,
    private val model: FeedbackViewModel,
    private val uiEnabled: Boolean
) {

    @Composable
    operator fun invoke() {
        TextButton(
            {
                // An empty e-mail is allowed; a non-empty one must be valid
                if (email.value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email.value)
                        .matches()
                ) {
                    // The message is not checked in this branch, so a bad e-mail with an empty
                    // message raises only the e-mail error.
                    emailError.value = true
                } else {
                    // Trimming makes a message of only spaces, such as "   ", count as empty; the
                    // trimmed text is what gets sent, while the e-mail goes as typed.
                    val msg = message.value.trim()
                    if (msg.isEmpty()) {
                        messageError.value = true
                    } else {
                        model.sendLogs(email.value, msg)
                    }
                }
            },
            enabled = uiEnabled,
        ) {
            Text(stringResource(R.string.feedback_send), color = MaterialTheme.colorScheme.primary)
        }
    }
}
