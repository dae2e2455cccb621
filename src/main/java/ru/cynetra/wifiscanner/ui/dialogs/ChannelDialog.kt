/*
 * Shows one network's channel span in an AlertDialog, finding the network by BSSID in the
 * scanner's live list on each recomposition, and lays out a single icon, label and value row. The
 * title, the name block and the rows all come from ChannelDialogContent, chosen by index and cast
 * to a composable lambda. Dismissing and pressing OK both pass onBack to ChannelDialogCallback,
 * told apart by 0 and 1.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.viewmodel.ChannelDialogViewModel

/**
 * The channel span of one network: title "Channel N", then its name and the rows of
 * ChannelDialogContent. A network gone from the list gives the no-data texts.
 */
@Composable
fun ChannelDialog(bssid: String, onBack: () -> Unit) {
    val model = hiltViewModel<ChannelDialogViewModel>()
    // collectAsState repeats this lookup whenever the network list emits, so the dialog follows
    // the network's latest scan. The BSSID must match exactly, and no match gives null.
    val info = model.wifiScanner.networks.collectAsState().value.firstOrNull { it.bssid == bssid }
    AlertDialog(
        onDismissRequest = ChannelDialogCallback(0, onBack),
        confirmButton = {
            TextButton(onClick = ChannelDialogCallback(1, onBack)) { Text(stringResource(android.R.string.ok)) }
        },
        title = ChannelDialogContent(info, 0).cast(),
        text = {
            Column {
                // The name block and the 8 dp gap appear only for a listed network. Section 2 is
                // drawn in both cases and receives the null itself.
                if (info != null) {
                    // The cast value is invoked at once, so it composes inside this Column.
                    ChannelDialogContent(info, 1).cast<@Composable () -> Unit>()()
                    Spacer(Modifier.height(8.dp))
                }
                ChannelDialogContent(info, 2).cast<@Composable () -> Unit>()()
            }
        },
    )
}

/** One row of the channel dialog: icon, then the label over its value. */
@Composable
fun ChannelDialogItem(label: String, value: String, icon: ImageVector) {
    // The row is full width with 6 dp above and below, and the icon is centred vertically against
    // the two texts.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services read only the label and
        // the value.
        Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 16.dp))
        Column {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
