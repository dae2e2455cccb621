package ru.cynetra.wifiscanner.viewmodel

import android.os.Vibrator
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiScanner

class NetworksScreenViewModel(
		private val log: Logger,
		vibrator: Vibrator,
		private val wifiScanner: WifiScanner,
		private val settings: Settings
) : ViewModel() {

	val tag = "[MainScreen]"

	/**
	 * Mirrors scanner and settings state; only selectedBand is owned here.
	 */
	val data                  = wifiScanner.networks
	val showHiddeNetworks     = settings.showHiddeNetworksState
	val scanPaused            = wifiScanner.scanPaused
	val sortByName            = settings.sortByNameState
	val currentNetworkOnTop   = settings.currentNetworkOnTopState
	val wifiEnabled           = wifiScanner.wifiEnabled
	val locationEnabled       = wifiScanner.locationEnabled
	val availableBands        = wifiScanner.availableBands
	/**
	 * Null means no band is chosen; the choice is held only in this ViewModel, not saved to
	 * settings.
	 */
	val selectedBand          = mutableStateOf<SpectrumBand?>(null)

	/**
	 * Change sorting and save
	 */
	fun setSorting(byName: Boolean) {
		settings.sortByName = byName
		log.d("Sorting by ${if(byName){"name"}else{"signal level"}}", true, tag)
	}

}
