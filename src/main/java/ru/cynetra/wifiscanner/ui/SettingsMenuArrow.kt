/*
 * Shows a drop-down arrow icon with a settings menu anchored to the same box. The caller owns the
 * open flag: the menu shows while it is true, and dismissing the menu sets it to false. The menu's
 * items come from SettingsMenuContent, built from classId and the view model.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

@Composable
fun SettingsMenuArrow(classId: Int, isNightThemeMenuVisible: MutableState<Boolean>, model: SettingsViewModel) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        DropdownMenu(
            expanded = isNightThemeMenuVisible.value,
            onDismissRequest = remember {{
                // The lambda is remembered without keys, so it is created once and keeps writing
                // to the state object it first captured.
                isNightThemeMenuVisible.value = false
            }},
            modifier = Modifier
                .align(Alignment.BottomCenter),
            offset = DpOffset.Zero,
            content = SettingsMenuContent(classId, isNightThemeMenuVisible, model)
        )

        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null
        )
    }
}
