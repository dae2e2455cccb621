/*
 * Exposes the scanner's wifiEnabled and locationEnabled values, plus a logger, to the dialog using
 * this ViewModel.
 */
package ru.cynetra.wifiscanner.ui.dialogs

import androidx.lifecycle.ViewModel
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.WifiScanner

class NoWifiDialogViewModel(
    val log: Logger,
    wifiScanner: WifiScanner
) : ViewModel() {
    val wifiEnabled = wifiScanner.wifiEnabled
    val locationEnabled = wifiScanner.locationEnabled
}
