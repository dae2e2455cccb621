package ru.cynetra.wifiscanner

import androidx.compose.runtime.MutableState
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * What a language row of the settings menu does: the menu closes first, then the app switches to
 * the language ("" = follow the system).
 */
object LanguageSetter {
    fun setLanguage(model: SettingsViewModel, menuVisible: MutableState<Boolean>, code: String) {
        menuVisible.value = false
        model.setLanguage(code)
    }
}
