package ru.cynetra.wifiscanner.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.cynetra.wifiscanner.ui.dialogs.feedbackButtonContent
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

@Composable
fun SettingsSwitchItem(classId: Int, checked: Boolean, model: SettingsViewModel){

    // The switch keeps no state of its own. It flips only after the caller passes in the updated
    // checked value.
    Switch(
        checked = checked,
        onCheckedChange = remember(model) { SettingsToggleLambda(model, classId) }
    )
}

@Composable
fun SettingsDialogButton(onClick: () -> Unit, enabled: Boolean) {
    TextButton(
        onClick = remember(onClick) { { onClick() } },
        enabled = enabled,
        content = feedbackButtonContent
    )
}
