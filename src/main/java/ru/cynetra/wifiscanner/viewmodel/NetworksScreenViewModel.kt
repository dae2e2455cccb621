package ru.cynetra.wifiscanner.viewmodel

import android.os.Vibrator
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.NetworkListSortOrder.OrderByField
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.WifiScanner
import ru.cynetra.wifiscanner.ui.NetworkComparator

class NetworksScreenViewModel(
		val log: Logger,
		vibrator: Vibrator,
		val wifiScanner: WifiScanner,
		val settings: Settings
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
	val selectedBand          = mutableStateOf<WifiBand?>(null)

	/**
	 * Change sorting and save
	 */
	fun setSorting(byName: Boolean) {
		settings.sortByName = byName
		log.d("Sorting by ${if(byName){"name"}else{"signal level"}}", true, tag)
	}

	/**
	 * The list as the menu asks for it: only the selected band, offline ("hidden") networks only
	 * while they are shown, ordered by Settings.getNetworkListSortOrder. The order is read from the
	 * preferences, so a composable must key its call on sortByName and currentNetworkOnTop.
	 */
	fun arrange(networks: List<NetworkInfo>): List<NetworkInfo> {
		val band = selectedBand.value
		val showHidden = showHiddeNetworks.value
		val order = settings.getNetworkListSortOrder()
		val comparator = order.orderBy.mapIndexed { i, field ->
			// Descending orders, as NetworkComparator gives them: strongest or connected first
			val descending = when (field) {
				OrderByField.SSID -> compareBy<NetworkInfo, String?>(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.name }.reversed()
				OrderByField.RSSI -> NetworkComparator(0)
				OrderByField.CURRENT_NETWORK -> NetworkComparator(3)
			}
			if (order.desc[i]) descending else descending.reversed()
		}.reduce { first, next -> first.then(next) }
		return networks.filter { (band == null || it.wifiBand == band) && (showHidden || !it.offline) }.sortedWith(comparator)
	}

}
