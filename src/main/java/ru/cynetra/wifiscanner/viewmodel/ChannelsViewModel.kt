/*
 * Gives the channels screen the Compose state objects that the WifiScanner and Settings expose, so
 * reads and writes through these properties reach the same objects those classes use. It also
 * holds two things of its own: the selected band, which starts at 2.4 GHz, and the chart model
 * producer. The Context argument is accepted but never stored.
 */
package ru.cynetra.wifiscanner.viewmodel

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.WifiScanner

class ChannelsViewModel(
    val log: Logger,
    context: Context,
    val wifiScanner: WifiScanner,
    val settings: Settings

) : ViewModel() {

    val tag = "[ ChannelsViewModel ]"

    /**
     * Each property is read once at construction, so it refers to whatever state object the
     * scanner or settings returned at that moment.
     */
    val availableBands: MutableState<List<WifiBand>> = wifiScanner.availableBands
    val networks = wifiScanner.networks
    val wifiEnabled = wifiScanner.wifiEnabled
    val locationEnabled = wifiScanner.locationEnabled
    val showHiddenChannels: MutableState<Boolean> = settings.showUnavailableChannelsState
    val channelsMinRssi: MutableState<Int> = settings.channelsMinRssiState
    val scanPaused: MutableState<Boolean> = wifiScanner.scanPaused

    /**
     * This view model owns this value, and nothing here keeps it in line with availableBands.
     */
    val selectedBand = mutableStateOf(WifiBand.BAND_2_4_GHZ)

    /** The channel chart's data; kept here so it outlives the screen's composition. */
    val modelProducer = CartesianChartModelProducer()

}
