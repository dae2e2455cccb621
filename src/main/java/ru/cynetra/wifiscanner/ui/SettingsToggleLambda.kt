/*
 * Builds settings callbacks that pick one of three view-model setters by classId: the class
 * negates a stored value, and the function forwards its argument.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

class SettingsToggleLambda(
    val classId: Int,
    val settingsViewModel: SettingsViewModel,
    val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // Passes the inverse of enabled, so an instance built with enabled true writes false.
            0 -> settingsViewModel.setUseDynamicColors(!enabled)
            1 -> settingsViewModel.setKeepScreenOn(!enabled)
            else -> settingsViewModel.setCheckForUpdates(!enabled)
        }
    }
}

fun SettingsToggleLambda(model: SettingsViewModel, classId: Int): (Boolean) -> Unit = { flag: Boolean ->
    when(classId){
        0 -> model.setUseDynamicColors(flag)
        1 -> model.setKeepScreenOn(flag)
        else -> model.setCheckForUpdates(flag)
    }

}
