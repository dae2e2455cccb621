package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

// classId 0 builds the three-item menu with leading icons, any other value the long plain menu
@Composable
fun ColumnScope.SettingsDropdownItems(
    classId: Int,
    model: SettingsViewModel,
    isNightThemeMenuVisible: MutableState<Boolean>,
) {
    // Each when branch is a separate composition group, so changing classId drops the remembered
    // handlers of the branch being left and builds new ones for the branch entered.
    when (classId) {
        // Branch 0 uses only SettingsMenuActionA, with codes 0, 21 and 22. The other branch never
        // passes these codes to SettingsMenuActionA.
        0 -> {
            // remember is keyed on model alone, so this handler is built once and reused across
            // recompositions until model changes. If a different isNightThemeMenuVisible object is
            // passed in later, the cached handler keeps the one it captured first.
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(0, isNightThemeMenuVisible, model) },
                leadingIcon = {},
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(21, isNightThemeMenuVisible, model) },
                leadingIcon = {},
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(22, isNightThemeMenuVisible, model) },
                leadingIcon = {},
            )
        }
        else -> {
            // This branch has 50 rows. SettingsMenuActionB is called with every code from 0 to 29
            // exactly once, and SettingsMenuActionA with every code from 1 to 20 exactly once.
            // Keep that coverage when adding or removing a row.
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(0, isNightThemeMenuVisible, model) },
            )
            // Rows are shown in the order of these calls, not in numeric order of their codes.
            // Moving a call moves its row on screen, and the codes need not be sorted.
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(2, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(14, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(26, isNightThemeMenuVisible, model) },
            )
            // The same number goes to both builders in different rows, for example 0 and 14. A row
            // is identified by the builder and the code together, so check which builder a row
            // uses before changing its code.
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(9, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(10, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(11, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(12, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(13, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(14, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(11, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(22, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(4, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(15, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(16, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(17, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(18, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(19, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(20, isNightThemeMenuVisible, model) },
            )
            // All rows get the same isNightThemeMenuVisible and model. Rows differ only in the
            // builder and the code they pass.
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(1, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(3, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(4, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(5, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(6, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(7, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(8, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(9, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(10, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(12, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(13, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(15, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(16, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(17, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(18, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(19, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(20, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(21, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(23, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(24, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(25, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(27, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(28, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionB(29, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(1, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(2, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(3, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(5, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(6, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(7, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = {},
                onClick = remember(model) { SettingsMenuActionA(8, isNightThemeMenuVisible, model) },
            )
        }
    }
}
