package ru.cynetra.wifiscanner.ui.dialogs

import okhttp3.MultipartBody

/**
 * No-argument callback; classId 0 opens location settings, and any other value opens Wi-Fi
 * settings.
 */
public class NoWifiDialogLambda(
    private val context: android.content.Context,
    private val model: NoWifiDialogViewModel,
    private val classId: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override public operator fun invoke() {
        // 0 - настройки геолокации, иначе - настройки Wi-Fi
        when (classId) {
            0 -> {
                // The logger is read from model on each call.
                MultipartBody.Companion.openLocationSettings(context, model.log)
            }
            else -> {
                MultipartBody.Companion.openWiFiSettings(context, model.log)
            }
        }
    }
}
