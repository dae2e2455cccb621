package ru.cynetra.wifiscanner.ui

import ru.cynetra.device.WifiDevice
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.FrequencyConverter
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.WifiScanner
import ru.cynetra.wifiscanner.WifiSpeedMonitor
import ru.cynetra.wifiscanner.db.VendorDatabase

/** The manifest lists only MainActivity; the compose rule's host activity is registered here. */
class ChannelsHostRule : ExternalResource() {
    override fun before() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
    }
}

/** The real scanner with its real parts, paused, so that only the state a test publishes shows. */
fun channelsScanner(): WifiScanner {
    val ctx = ApplicationProvider.getApplicationContext<Context>()
    val log = Logger(null)
    val db = Room.inMemoryDatabaseBuilder(ctx, VendorDatabase::class.java).build()
    WifiDevice.publishTrafficStats { 0L }  // the scanner asks for the NetworkStatsManager
    return WifiScanner(ctx, log, FrequencyConverter(), db, WifiSpeedMonitor(ctx, log), Settings(ctx)).apply {
        if (!scanPaused.value) toggleNetworkScan()
    }
}

/** Serves [vm] to hiltViewModel() as the screen's own store would (no Hilt factory involved). */
@Composable
fun WithViewModel(vm: ViewModel, content: @Composable () -> Unit) {
    val owner = remember(vm) {
        val store = ViewModelStore()
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[vm.javaClass]
        object : ViewModelStoreOwner { override val viewModelStore = store }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

/** A scanned network as WifiScanner publishes it; channels and frequencies are (start, centre, end). */
fun channelsNetwork(bssid: String, name: String?, band: WifiBand, db: Int, ch: List<Int>, mhz: List<Int>, width: Int) =
    NetworkInfo(
        db = db, rssi = 2 * (db + 100), name = name, bssid = bssid, bssidVendor = null, frequency = mhz[1],
        channelWidth = width, channel = ch[1], wifiStandard = "802.11ac", distance = 3, security = emptyList(),
        offline = false, timestamp = 0L, connected = false, hasWps = false, wifiBand = band,
        channelStart = ch[0], channelMiddle = ch[1], channelEnd = ch[2],
        freqStart = mhz[0], freqMiddle = mhz[1], freqEnd = mhz[2],
        deviceInfo = null, bssLoad = null, ipConfig = null, absencesCounter = 0, currentSpeed = null,
    )
