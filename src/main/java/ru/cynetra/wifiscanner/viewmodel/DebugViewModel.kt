package ru.cynetra.wifiscanner.viewmodel

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.db.VendorDatabase

class DebugViewModel(
    val log: Logger,
    val settings: Settings,
    val vendorDatabase: VendorDatabase,
    val context: Context
) : ViewModel() {
    val tag = "[ Debug ]"
    val adsEnabled: MutableState<Boolean> = settings.adsEnabledState

    fun toggleAdsEnabled() {
        // The message reads the flag back from settings after the flip, so it logs the stored
        // value.
        settings.adsEnabled = !settings.adsEnabled
        val msg = "Ads enabled: ${settings.adsEnabled}"
        log.d(msg, logcat = true, tag = tag)
    }

}
