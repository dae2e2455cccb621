/*
 * Turns a fixed numeric choice into a language tag and passes it, with the settings view model and
 * the dialog's open flag, to LanguageSetter.setLanguage. Each instance is a parameterless callback
 * whose classId is set once at construction, so one instance stands for one menu entry, and
 * calling invoke again repeats the same call.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.runtime.MutableState
import ru.cynetra.wifiscanner.LanguageSetter
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * classId picks the tag; openLanguageOptionDialog is passed on unchanged to setLanguage on every
 * call.
 */
class SettingsMenuActionB(
    val classId: Int,
    val openLanguageOptionDialog: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
) : () -> Unit {

    override fun invoke() {
        val mutableState = this.openLanguageOptionDialog
        // Values 0 through 28 map one-to-one to the listed tags. Every other value, including
        // negatives and anything above 28, falls to the final branch and selects "hi". For
        // example, classId 19 selects "ru", while 29 or -1 both select "hi".
        when (classId) {
            0 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "")
            1 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "nl")
            2 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "az")
            3 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "nb")
            4 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "uz")
            5 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "pl")
            6 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "pt")
            7 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ro")
            8 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "sk")
            9 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "sl")
            10 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "fi")
            11 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "fr")
            12 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "sv")
            13 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "vi")
            14 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "bs")
            15 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "tr")
            16 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "el")
            17 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "bg")
            18 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "kk")
            19 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ru")
            20 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "sr")
            21 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "uk")
            22 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "hr")
            23 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ka")
            24 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "iw")
            25 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ar")
            26 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "cs")
            27 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "fa")
            // Only one branch runs per call, so each invoke makes exactly one setLanguage call.
            28 -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "ne")
            else -> LanguageSetter.setLanguage(settingsViewModel, mutableState, "hi")
        }
    }
}
