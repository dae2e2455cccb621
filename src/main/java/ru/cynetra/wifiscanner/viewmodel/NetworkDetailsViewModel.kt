/*
 * Passes the scanner's network list and the speed monitor's statistics and buffer size through to
 * the UI by reference, adding no logic of its own beyond a log tag.
 */
package ru.cynetra.wifiscanner.viewmodel

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.WifiScanner
import ru.cynetra.wifiscanner.WifiSpeedMonitor

class NetworkDetailsViewModel(
	val log: Logger,
	context: Context,
	val wifiScanner: WifiScanner,
	val clipboardManager: ClipboardManager,
	speedMonitor: WifiSpeedMonitor
) : ViewModel() {
	val tag = "[ NetworkDetails ]"

	val networks = wifiScanner.networks
	val statistics = speedMonitor.statistics
	val buffSize = speedMonitor.buffSize

}
