/*
 * Passes user changes from the settings screen to Settings and logs each change under the Settings
 * tag. The boolean and theme setters store their value with no checks. The scan interval is parsed
 * from text first. The language change runs in a coroutine so that it can pause before applying
 * the locale.
 */
package ru.cynetra.wifiscanner.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.NightTheme
import ru.cynetra.wifiscanner.Settings
import java.util.Locale

class SettingsViewModel(val log: Logger, val settings: Settings, val storeSpecific: StoreSpecific, notificationManager: NotificationManager, context: Context): ViewModel()
{
    val tag = "Settings"

    val nightTheme = settings.nightThemeState

    val scanInterval = settings.scanIntervalState

    val keepScreenOn = settings.keepScreenOnState

    val checkForUpdates = settings.checkForUpdatesState

    val useDynamicColors = settings.useDynamicColorsState

    fun setCheckForUpdates(value: Boolean)
    {
        settings.checkForUpdates = value
        log.d("Checking for updates is ".plus(if (value) "enabled" else "disabled"), true, tag)
    }

    fun setKeepScreenOn(value: Boolean)
    {
        settings.keepScreenOn = value
        log.d("Keep screen on ".plus(if (value) "enabled" else "disabled"), true, tag)
    }

    fun setNightTheme(value: NightTheme)
    {
        settings.nightTheme = value
        log.d("NightTheme set to $value", true, tag)
    }

    /**
     * Returns false and leaves the setting unchanged when the text is not a positive integer, so
     * the caller can reject the input: "30" stores 30, while "0", "-5", "abc" or "" return false.
     */
    fun setScanInterval(intervalString: String): Boolean {
        val v = intervalString.toIntOrNull()
        if (v != null && v > 0) {
            settings.scanInterval = v
            log.d("Network scan interval has been changed to $v", true, tag)
            return true
        }
        return false
    }

    fun setUseDynamicColors(value: Boolean)
    {
        settings.useDynamicColors = value
        log.d("Dynamic colors are ".plus(if (value) "enabled" else "disabled"), true, tag)
    }

    fun setLanguage(lang: String)
    {
        viewModelScope.launch {             // Переключаем язык в приложении.
            // На Android 12 (API 31-32) немного ждём перед сменой языка.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                // Only API 31 and 32 wait, for 110 ms, and the wait suspends the coroutine rather
                // than blocking the main thread.
                delay(110)

            val appLocale: LocaleListCompat

            // An empty string passes an empty locale list, which makes AppCompat follow the system
            // language again.
            if (lang.isEmpty())
            {
                log.d("App language set to default", true, tag)
                appLocale = LocaleListCompat.getEmptyLocaleList()
            }
            else {
                log.d("App language set to ".plus(lang), true, tag)
                // The whole string is used as the language code, so "ru" gives a Russian locale.
                appLocale = LocaleListCompat.create(Locale(lang))
            }
            AppCompatDelegate.setApplicationLocales(appLocale) // Само приложение переключится.
        }
    }
}
