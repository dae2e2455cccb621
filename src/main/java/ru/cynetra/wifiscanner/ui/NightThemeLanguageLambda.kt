/*
 * Shares one numeric selector between theme and language choices. Three values close the dialog
 * and set a NightTheme, and the rest forward a language tag to LanguageSetter.setLanguage with the
 * same dialog state. Each instance is a parameterless callback fixed to one classId at
 * construction.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.MutableState
import ru.cynetra.wifiscanner.LanguageSetter
import ru.cynetra.wifiscanner.NightTheme
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

class SettingsMenuActionA(
    val classId: Int,
    val openOptionDialog: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
) : () -> Unit {

    override fun invoke() {
        val mutableState = this.openOptionDialog
        // Mapping: 0 gives NightTheme.AUTO, 1 through 20 give the listed tags, 21 gives ENABLED,
        // and any other value, such as 22 or -5, gives DISABLED.
        when (classId) {
            0 -> {
                // The theme branches clear the dialog flag themselves before setting the theme,
                // while the language branches instead pass the flag to setLanguage.
                mutableState.value = false
                settingsViewModel.setNightTheme(NightTheme.AUTO)
            }
            1 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "bn")
            2 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "pa")
            3 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "th")
            4 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "in")
            5 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "lo")
            6 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "km")
            7 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ko")
            8 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ja")
            9 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "da")
            10 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "de")
            11 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "et")
            12 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "en")
            13 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "es")
            14 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "fil")
            15 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "it")
            16 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "jv")
            17 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "lv")
            18 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "lt")
            19 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "hu")
            20 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ms")
            21 -> {
                mutableState.value = false
                settingsViewModel.setNightTheme(NightTheme.ENABLED)
            }
            else -> {
                // This uses the same close-then-set order as the AUTO and ENABLED branches, so all
                // three theme choices clear the dialog flag the same way.
                mutableState.value = false
                settingsViewModel.setNightTheme(NightTheme.DISABLED)
            }
        }
    }
}
