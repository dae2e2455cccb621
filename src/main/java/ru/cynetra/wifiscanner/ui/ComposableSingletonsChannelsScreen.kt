/*
 * Holds the channels screen's fixed Compose fragments as lambda values in one object, so each is
 * created once and can be passed to a slot by reference. Several of them only draw the settings
 * icon. One shows a one-line scan-paused label for an animated-visibility slot. One is a
 * row-scoped settings button that opens a popup, and one shows the channel title.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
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

object `ComposableSingletons$ChannelsScreenKt` {
    val lambda_1: @Composable (() -> Unit) = @Composable {
        SettingIcon()
    }

    val lambda_2: @Composable ((AnimatedVisibilityScope.() -> Unit)) = {
        SettingIcon()
    }

    /**
     * The label is cut to one line with an ellipsis, and its line height equals its font size, so
     * it takes up at most one 12 sp line inside the animated slot.
     */
    val lambda_3: @Composable ((AnimatedVisibilityScope.() -> Unit)) = {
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

    val lambda_4: @Composable (() -> Unit) = @Composable {
        SettingIcon()
    }

    /**
     * The open flag is remembered for this call site, so it survives recomposition, and the button
     * only ever sets it to true. The state object itself goes to ChannelSettingsPopup, not its
     * current value, so both sides see the same flag.
     */
    val lambda_5: @Composable (RowScope.() -> Unit) = {
        val settingsPopUpIsOpen = remember { mutableStateOf(false) }

        IconButton(onClick = { settingsPopUpIsOpen.value = true }) {
            SettingIcon()
        }

        ChannelSettingsPopup(settingsPopUpIsOpen)
    }

    val lambda_6: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.channel_title),
            softWrap = true,
        )
    }
}
