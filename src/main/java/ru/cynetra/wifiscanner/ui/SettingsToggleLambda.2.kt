package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * classId 0 sets useDynamicColors and 1 sets keepScreenOn. Any other value sets checkForUpdates.
 */
fun SettingsToggleLambda(model: SettingsViewModel, classId: Int): (Boolean) -> Unit = { flag: Boolean ->
    when(classId){
        0 -> model.useDynamicColors = flag
        1 -> model.keepScreenOn = flag
        else -> model.checkForUpdates = flag
    }

}
