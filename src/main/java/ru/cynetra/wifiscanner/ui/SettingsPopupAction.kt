/*
 * Maps an integer popup index to a single change on the view model and applies it each time the
 * object is invoked as a function.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

// Runs the settings popup item selected by [action]
class SettingsPopupAction(private val model: NetworksScreenViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        // 0 and 1 set the sorting flag and 2 clears the band filter. 3 flips
        // current-network-on-top and 4 toggles scanning. Any other value, negative ones included,
        // flips hidden-network visibility.
        when (action) {
            0 -> model.setSorting(true)
            1 -> model.setSorting(false)
            2 -> model.selectedBand.value = null
            3 -> {
                val settings = model.settings
                settings.currentNetworkOnTop = !settings.currentNetworkOnTop
                model.log.d("Current network on top: ${settings.currentNetworkOnTop}", true, model.tag)
            }
            4 -> model.wifiScanner.toggleNetworkScan()
            else -> {
                val settings = model.settings
                settings.showHiddeNetworks = !settings.showHiddeNetworks
                model.log.d("Hidden networks visibility: ${settings.showHiddeNetworks}", true, model.tag)
            }
        }
    }
}
