/*
 * Callable action that opens a system settings screen chosen by classId, handing the view model's
 * log to the opener.
 */
package ru.cynetra.wifiscanner.ui.dialogs


public class NoWifiDialogLambda(
    private val context: android.content.Context,
    private val model: NoWifiDialogViewModel,
    private val classId: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Any classId other than 0, including negative values, falls through to Wi-Fi settings.
     */
    override public operator fun invoke() {
        // 0 - настройки геолокации, иначе - настройки Wi-Fi
        when (classId) {
            0 -> {
                openLocationSettings(context, model.log)
            }
            else -> {
                openWiFiSettings(context, model.log)
            }
        }
    }
}
