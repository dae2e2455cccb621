/*
 * Provides the network details screen's fixed Compose fragments as lambda values: a back-options
 * icon, an empty-state body, a snackbar host and a snackbar button. The empty-state lambda takes
 * the content padding from its caller. It centers a row with a Wi-Fi-off icon beside a bold title
 * and a dimmer description. The snackbar-host lambda takes a SnackbarHostState and renders
 * whatever that state currently shows.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.cynetra.wifiscanner.R

object `ComposableSingletons$NetworkDetailsScreenKt` {
    val lambda_1: @Composable (() -> Unit) = {
        IconOptionsBack()
    }

    /**
     * The incoming padding is applied first and 16 dp of horizontal padding after it, so the
     * centered content sits inside both the caller's insets and a side margin. For a 360 dp wide
     * area with no insets, 328 dp remain.
     */
    val lambda_2: @Composable ((PaddingValues) -> Unit) = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize().padding(it).padding(horizontal = 16.dp),
        ) {
            // widthIn with a single argument sets a minimum width of 350 dp and no maximum, so the
            // row asks for at least that width.
            Row(
                modifier = Modifier.widthIn(350.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // End padding comes before size, so the 40 dp icon gets 16 dp of space to its
                // right, which makes a 56 dp wide slot.
                Icon(
                    imageVector = Icons.Filled.WifiOff,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp).size(40.dp),
                )
                Column {
                    Text(
                        text = stringResource(id = R.string.no_data),
                        softWrap = true,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The onSurfaceVariant theme color sets the description apart from the title
                    // as secondary text.
                    Text(
                        text = stringResource(id = R.string.no_data_descr),
                        softWrap = true,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }

    val lambda_3: @Composable ((SnackbarHostState) -> Unit) = {
        SnackbarHost(it)
    }

    val lambda_4: @Composable (() -> Unit) = {
        SnackbarButton()
    }
}
