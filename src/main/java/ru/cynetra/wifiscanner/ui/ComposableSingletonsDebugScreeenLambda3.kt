/*
 * Groups shared Compose fragments as lambda values: two identical check icons and a one-line
 * scan-paused label for animated-visibility slots, plus row-scoped pieces for a settings button
 * with its popup and a rate label. Each lambda reads only string resources, theme colors and state
 * it remembers itself. None of them takes arguments beyond its receiver scope.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ru.cynetra.wifiscanner.R

// Composable lambdas shared by the other screens
object `ComposableSingletons$DebugScreeenKt$lambda_3$1` {
    /**
     * A null content description marks the check icon as decorative, so accessibility services
     * skip it.
     */
    val checkIcon1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
    }

    val checkIcon2: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
    }

    val scanPausedText: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.scan_paused),
            softWrap = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Each composition of this lambda keeps its own open flag through remember, and the button
     * only sets it to true. SettingsPopup receives the state object, not its value, so it shares
     * the same flag.
     */
    val settingsActions: @Composable (RowScope.() -> Unit) = {
        val settingsPopUpIsOpen = remember { mutableStateOf(false) }

        IconButton(onClick = { settingsPopUpIsOpen.value = true }) {
            SettingIcon()
        }

        SettingsPopup(settingsPopUpIsOpen)
    }

    /**
     * The label is looked up through stringResource on each composition, so it follows the current
     * locale.
     */
    val rateButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.rate))
    }
}
