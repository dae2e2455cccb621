/*
 * Builds the items of a settings dropdown menu in Compose, choosing one of two fixed item lists by
 * classId. SettingsMenuContent wraps SettingsDropdownItems in a ColumnScope lambda, which is the
 * form a DropdownMenu takes as its content. Every item gets its click handler from
 * SettingsMenuActionA or SettingsMenuActionB, called with an integer code, the shared
 * isNightThemeMenuVisible state and the SettingsViewModel. Each handler is wrapped in remember, so
 * recomposition reuses it. Labels come from string resources, from languageLabel, or from prebuilt
 * lambdas in DebugScreenLambda.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessAuto
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

// classId 0 builds the three-item menu with leading icons, any other value the long plain menu
@Composable
fun ColumnScope.SettingsDropdownItems(
    classId: Int,
    model: SettingsViewModel,
    isNightThemeMenuVisible: MutableState<Boolean>,
) {
    // The branch is chosen again on every composition. If classId changes, the other branch's
    // items replace the current ones, and so do their remembered lambdas, because remember slots
    // belong to the branch that created them.
    when (classId) {
        // Items appear top to bottom in call order. SettingsMenuActionA receives each code from 0
        // to 22 exactly once in this file: 0, 21 and 22 here, and the codes 1 to 20 in the other
        // branch.
        0 -> {
            // remember is keyed only on model. The lambda is built once and kept until a different
            // model arrives, so a new isNightThemeMenuVisible object passed with the same model is
            // not picked up. The null contentDescription means the icon adds no accessibility
            // text, and only the Text label describes the item.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.night_theme_auto)) },
                onClick = remember(model) { SettingsMenuActionA(0, isNightThemeMenuVisible, model) },
                leadingIcon = { Icon(Icons.Filled.BrightnessAuto, contentDescription = null) },
            )
            // Only the string resource, the icon and the code differ from the item above, and they
            // travel together as one item.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.night_theme_on)) },
                onClick = remember(model) { SettingsMenuActionA(21, isNightThemeMenuVisible, model) },
                leadingIcon = { Icon(Icons.Filled.DarkMode, contentDescription = null) },
            )
            // Code 22 closes this branch's use of SettingsMenuActionA, and no other item in the
            // file passes 22 to it.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.night_theme_off)) },
                onClick = remember(model) { SettingsMenuActionA(22, isNightThemeMenuVisible, model) },
                leadingIcon = { Icon(Icons.Filled.LightMode, contentDescription = null) },
            )
        }
        else -> {
            // This first item of the long menu uses SettingsMenuActionB with code 0.
            // SettingsMenuActionB receives each code from 0 to 29 exactly once in this branch, so
            // every pair of action kind and code belongs to exactly one item in the file.
            DropdownMenuItem(
                text = languageLabel(""),
                onClick = remember(model) { SettingsMenuActionB(0, isNightThemeMenuVisible, model) },
            )
            // Items two to seven take their text from DebugScreenLambda fields. These are passed
            // as already-built composable lambdas instead of being created here through
            // languageLabel.
            DropdownMenuItem(
                text = DebugScreenLambda.lambda24,
                onClick = remember(model) { SettingsMenuActionB(2, isNightThemeMenuVisible, model) },
            )
            // SettingsMenuActionB code 14 sits here, out of sequence, and the later run from nl to
            // hi skips it.
            DropdownMenuItem(
                text = DebugScreenLambda.lambda25,
                onClick = remember(model) { SettingsMenuActionB(14, isNightThemeMenuVisible, model) },
            )
            // Code 26 is the highest SettingsMenuActionB code taken before the language run, and
            // fa further down skips over it.
            DropdownMenuItem(
                text = DebugScreenLambda.lambda26,
                onClick = remember(model) { SettingsMenuActionB(26, isNightThemeMenuVisible, model) },
            )
            // The handler kind switches to SettingsMenuActionA for codes 9 to 11, while the labels
            // still come from DebugScreenLambda. Kind and code are fixed per item and are not
            // derived from the item's position.
            DropdownMenuItem(
                text = DebugScreenLambda.lambda27,
                onClick = remember(model) { SettingsMenuActionA(9, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = DebugScreenLambda.lambda28,
                onClick = remember(model) { SettingsMenuActionA(10, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = DebugScreenLambda.lambda29,
                onClick = remember(model) { SettingsMenuActionA(11, isNightThemeMenuVisible, model) },
            )
            // From here each label is built by languageLabel from the tag string it is given. Menu
            // order is the order of these calls, not the order of the codes. For example, en gets
            // SettingsMenuActionA 12 and es gets 13.
            DropdownMenuItem(
                text = languageLabel("en"),
                onClick = remember(model) { SettingsMenuActionA(12, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("es"),
                onClick = remember(model) { SettingsMenuActionA(13, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("fil"),
                onClick = remember(model) { SettingsMenuActionA(14, isNightThemeMenuVisible, model) },
            )
            // Worked example: the fr item calls SettingsMenuActionB(11, ...) while the fil item
            // before it calls SettingsMenuActionA(14, ...). Moving an item in the list moves its
            // kind and code pair with it.
            DropdownMenuItem(
                text = languageLabel("fr"),
                onClick = remember(model) { SettingsMenuActionB(11, isNightThemeMenuVisible, model) },
            )
            // hr holds SettingsMenuActionB 22, and for this reason the B run from nl onward goes
            // from uk at 21 straight to ka at 23.
            DropdownMenuItem(
                text = languageLabel("hr"),
                onClick = remember(model) { SettingsMenuActionB(22, isNightThemeMenuVisible, model) },
            )
            // in takes SettingsMenuActionA code 4, between hr (B 22) and it (A 15). This leaves
            // the last run of A items to use 1 to 3 and 5 to 8.
            DropdownMenuItem(
                text = languageLabel("in"),
                onClick = remember(model) { SettingsMenuActionA(4, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("it"),
                onClick = remember(model) { SettingsMenuActionA(15, isNightThemeMenuVisible, model) },
            )
            // jv through ms continue SettingsMenuActionA in order with codes 16 to 20, the highest
            // A code used by a language item.
            DropdownMenuItem(
                text = languageLabel("jv"),
                onClick = remember(model) { SettingsMenuActionA(16, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("lv"),
                onClick = remember(model) { SettingsMenuActionA(17, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("lt"),
                onClick = remember(model) { SettingsMenuActionA(18, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("hu"),
                onClick = remember(model) { SettingsMenuActionA(19, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ms"),
                onClick = remember(model) { SettingsMenuActionA(20, isNightThemeMenuVisible, model) },
            )
            // From nl to hi every handler is SettingsMenuActionB, with codes rising from 1 to 29.
            // The run skips 2, 11, 14, 22 and 26, which items above already hold.
            DropdownMenuItem(
                text = languageLabel("nl"),
                onClick = remember(model) { SettingsMenuActionB(1, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("nb"),
                onClick = remember(model) { SettingsMenuActionB(3, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("uz"),
                onClick = remember(model) { SettingsMenuActionB(4, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("pl"),
                onClick = remember(model) { SettingsMenuActionB(5, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("pt"),
                onClick = remember(model) { SettingsMenuActionB(6, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ro"),
                onClick = remember(model) { SettingsMenuActionB(7, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("sk"),
                onClick = remember(model) { SettingsMenuActionB(8, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("sl"),
                onClick = remember(model) { SettingsMenuActionB(9, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("fi"),
                onClick = remember(model) { SettingsMenuActionB(10, isNightThemeMenuVisible, model) },
            )
            // sv jumps from 10 to 12 because the fr item holds SettingsMenuActionB 11.
            DropdownMenuItem(
                text = languageLabel("sv"),
                onClick = remember(model) { SettingsMenuActionB(12, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("vi"),
                onClick = remember(model) { SettingsMenuActionB(13, isNightThemeMenuVisible, model) },
            )
            // tr jumps from 13 to 15 because the lambda25 item holds SettingsMenuActionB 14.
            DropdownMenuItem(
                text = languageLabel("tr"),
                onClick = remember(model) { SettingsMenuActionB(15, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("el"),
                onClick = remember(model) { SettingsMenuActionB(16, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("bg"),
                onClick = remember(model) { SettingsMenuActionB(17, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("kk"),
                onClick = remember(model) { SettingsMenuActionB(18, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ru"),
                onClick = remember(model) { SettingsMenuActionB(19, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("sr"),
                onClick = remember(model) { SettingsMenuActionB(20, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("uk"),
                onClick = remember(model) { SettingsMenuActionB(21, isNightThemeMenuVisible, model) },
            )
            // ka follows uk at 21 with 23, leaving 22 to the hr item.
            DropdownMenuItem(
                text = languageLabel("ka"),
                onClick = remember(model) { SettingsMenuActionB(23, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("iw"),
                onClick = remember(model) { SettingsMenuActionB(24, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ar"),
                onClick = remember(model) { SettingsMenuActionB(25, isNightThemeMenuVisible, model) },
            )
            // fa follows ar at 25 with 27, leaving 26 to the lambda26 item.
            DropdownMenuItem(
                text = languageLabel("fa"),
                onClick = remember(model) { SettingsMenuActionB(27, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ne"),
                onClick = remember(model) { SettingsMenuActionB(28, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("hi"),
                onClick = remember(model) { SettingsMenuActionB(29, isNightThemeMenuVisible, model) },
            )
            // The last seven items return to SettingsMenuActionA with codes 1, 2, 3, 5, 6, 7 and
            // 8.
            DropdownMenuItem(
                text = languageLabel("bn"),
                onClick = remember(model) { SettingsMenuActionA(1, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("pa"),
                onClick = remember(model) { SettingsMenuActionA(2, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("th"),
                onClick = remember(model) { SettingsMenuActionA(3, isNightThemeMenuVisible, model) },
            )
            // lo follows th at 3 with 5, because the in item holds SettingsMenuActionA 4.
            DropdownMenuItem(
                text = languageLabel("lo"),
                onClick = remember(model) { SettingsMenuActionA(5, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("km"),
                onClick = remember(model) { SettingsMenuActionA(6, isNightThemeMenuVisible, model) },
            )
            DropdownMenuItem(
                text = languageLabel("ko"),
                onClick = remember(model) { SettingsMenuActionA(7, isNightThemeMenuVisible, model) },
            )
            // This is the last item. The when branch then ends, so this branch always emits 50
            // items and the classId 0 branch emits 3.
            DropdownMenuItem(
                text = languageLabel("ja"),
                onClick = remember(model) { SettingsMenuActionA(8, isNightThemeMenuVisible, model) },
            )
        }
    }
}

/** The content of a settings menu (SettingsMenuArrow's DropdownMenu): classId 0 the night theme, any other the language. */
fun SettingsMenuContent(
    classId: Int,
    isNightThemeMenuVisible: MutableState<Boolean>,
    model: SettingsViewModel,
): @Composable ColumnScope.() -> Unit = { SettingsDropdownItems(classId, model, isNightThemeMenuVisible) }
