/*
 * Exposes the given WifiScanner; the Logger parameter is accepted but never stored.
 */
package ru.cynetra.wifiscanner.viewmodel

import androidx.lifecycle.ViewModel

import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.WifiScanner

class ChannelDialogViewModel(
    log: Logger,
    val wifiScanner: WifiScanner,
) : ViewModel() {

}
