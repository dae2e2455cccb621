/*
 * Tests the networks tab built on a real WifiScanner, Settings and NetworksScreenViewModel under
 * Robolectric. show registers the view model in a fresh ViewModelStore through a factory that
 * returns the shared instance. It then composes the screen, or other content, under that owner.
 * Most tests drive the scanner by writing its state values directly. The pause test instead feeds
 * scan results to the shadow WifiManager and broadcasts that results are ready. Card order is read
 * from on-screen positions, and persistence is checked by reading a fresh Settings instance.
 */
package ru.cynetra.wifiscanner.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import android.os.Vibrator
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.provider.Settings.ACTION_WIFI_SETTINGS
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetra.logger.Logger
import ru.cynetra.device.WifiDevice
import ru.cynetra.wifiscanner.FrequencyConverter
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.Security
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.WifiScanner
import ru.cynetra.wifiscanner.WifiSpeedMonitor
import ru.cynetra.wifiscanner.db.VendorDatabase
import ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialog
import ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialogViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

/** The networks tab on the real scanner and settings, its view models held as a nav entry holds them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class NetworksScreenTest {
    /**
     * hostedIn below declares ComponentActivity before this rule launches it.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = hostedIn(compose, ComponentActivity::class.java)

    /**
     * A getter, so each access asks ApplicationProvider for the application at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val log = Logger(null)
    private val settings by lazy { Settings(app) }
    /**
     * Lazy, so the location permissions are granted and the traffic-stats stub is published before
     * WifiScanner is built. The first access, by a test or through model, triggers all of it.
     */
    private val scanner by lazy {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The scanner asks for the NetworkStatsManager, which needs the stats service published.
        WifiDevice.publishTrafficStats { 0L }
        val vendors = Room.inMemoryDatabaseBuilder(app, VendorDatabase::class.java).allowMainThreadQueries().build()
        WifiScanner(app, log, FrequencyConverter(), vendors, WifiSpeedMonitor(app, log), settings)
    }
    /**
     * Shares the scanner and settings above, so a test that writes scanner state changes what this
     * view model sees.
     */
    private val model by lazy { NetworksScreenViewModel(log, app.getSystemService(Vibrator::class.java)!!, scanner, settings) }
    /**
     * Filled by the screen's callbacks: shownBssid with the BSSID of a tapped card, rated once the
     * rate action runs.
     */
    private var shownBssid: String? = null
    private var rated = false

    /**
     * The default content is the networks screen; passing other content lets a test compose a
     * dialog under the same owner.
     */
    private fun show(rateNeeded: Boolean = false, content: @Composable () -> Unit = {
        NetworksScreen(model, rateNeeded, { rated = true }, { shownBssid = it })
    }) {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Returns the one shared model whatever class is asked for, through an unchecked cast.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
        }
        // This request creates and stores the model in the owner's store, so a lookup of that
        // class through LocalViewModelStoreOwner returns the same instance.
        ViewModelProvider(owner.viewModelStore, factory)[NetworksScreenViewModel::class.java]
        compose.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content) }
    }

    /**
     * Only the name, BSSID, signal, band and the connected and offline flags vary. db is rssi
     * minus 100, so rssi 90 gives -10. The frequency is 5180 MHz for 5 GHz and 2412 MHz otherwise,
     * and a null name shows as "Hidden network".
     */
    private fun network(name: String?, bssid: String, rssi: Int, band: WifiBand, connected: Boolean = false, offline: Boolean = false) =
        NetworkInfo(
            db = rssi - 100, rssi = rssi, name = name, bssid = bssid, bssidVendor = null,
            frequency = if (band == WifiBand.BAND_5_GHZ) 5180 else 2412, channelWidth = 20, channel = 1, wifiStandard = "11n",
            distance = 3, security = listOf(Security.WPA2), offline = offline, timestamp = 0, connected = connected,
            hasWps = false, wifiBand = band, channelStart = 1, channelMiddle = 1, channelEnd = 1, freqStart = 2402,
            freqMiddle = 2412, freqEnd = 2422, deviceInfo = null, bssLoad = null, ipConfig = null, absencesCounter = 0,
            currentSpeed = null,
        )

    /** The names of the cards, top to bottom. */
    private fun shown() = listOf("Alpha", "bravo", "Delta", "Hidden network").mapNotNull { name ->
        compose.onAllNodes(hasText(name)).fetchSemanticsNodes().firstOrNull()?.let { name to it.positionInRoot.y }
    }.sortedBy { it.second }.map { it.first }

    /**
     * Waits for idle after the tap so the next assertion sees the recomposed list.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick().also { compose.waitForIdle() }

    // The menu button is the one clickable without any text.
    private fun openMenu() = compose.onNode(hasClickAction() and !hasText("", substring = true)).performClick()

    @Test
    fun listFollowsTheMenuAndKeepsItThroughARestart() {
        scanner.availableBands.value = listOf(WifiBand.BAND_2_4_GHZ, WifiBand.BAND_5_GHZ)
        // Signals 40, 90, 70 and 20, with Alpha connected and Delta offline; each menu step below
        // changes the order or the set of these four.
        scanner.networks.value = listOf(
            network("Alpha", "00:00:00:00:00:01", 40, WifiBand.BAND_2_4_GHZ, connected = true),
            network("bravo", "00:00:00:00:00:02", 90, WifiBand.BAND_5_GHZ),
            network(null, "00:00:00:00:00:03", 70, WifiBand.BAND_2_4_GHZ),
            network("Delta", "00:00:00:00:00:04", 20, WifiBand.BAND_5_GHZ, offline = true),
        )
        show()
        // Defaults: by name, current network on top, unavailable networks shown; hidden names last
        assertEquals(listOf("Alpha", "bravo", "Delta", "Hidden network"), shown())
        openMenu()
        click("By signal level")
        // An offline network counts as no signal
        assertEquals(listOf("Alpha", "bravo", "Hidden network", "Delta"), shown())
        click("Always on top")
        // With the current network no longer on top, Alpha's 40 sorts below the hidden network's
        // 70.
        assertEquals(listOf("bravo", "Hidden network", "Alpha", "Delta"), shown())
        click("Show unavailable")
        // Hiding unavailable networks drops the offline Delta.
        assertEquals(listOf("bravo", "Hidden network", "Alpha"), shown())
        click("5 GHz")
        // Only bravo remains: Delta is the other 5 GHz network but stays hidden as unavailable.
        assertEquals(listOf("bravo"), shown())
        click("All Wi-Fi bands")
        assertEquals(listOf("bravo", "Hidden network", "Alpha"), shown())

        // What the menu set is read back by the next start
        val restarted = Settings(app)
        // sortByName, currentNetworkOnTop and showHiddeNetworks all read back false, the state the
        // three menu toggles left.
        assertFalse(restarted.sortByName || restarted.currentNetworkOnTop || restarted.showHiddeNetworks)
        click("By network name")
        // Sorted by name with the connected network no longer on top, so Alpha leads only by its
        // name, and the nameless network stays last.
        assertEquals(listOf("Alpha", "bravo", "Hidden network"), shown())
        assertTrue(Settings(app).sortByName)

        click("Alpha")
        // Tapping a card reports its BSSID through the last callback given to NetworksScreen.
        assertEquals("00:00:00:00:00:01", shownBssid)
    }

    @Test
    fun pauseKeepsTheListAndResumeUpdatesItAgain() {
        // scan replaces the shadow WifiManager's results with one network at -60 on 2412 MHz and
        // broadcasts that new results are ready. The list takes them up, and waitForIdle lets it
        // recompose before the next check.
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        fun scan(ssid: String, bssid: String) {
            wifi.setScanResults(listOf(ScanResult().apply {
                SSID = ssid; setWifiSsid(WifiSsid.fromBytes(ssid.toByteArray())); BSSID = bssid; level = -60; frequency = 2412
                capabilities = "[WPA2-PSK-CCMP][ESS]"; informationElements = arrayOf()
            }))
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
            compose.waitForIdle()
        }
        show()
        scan("Alpha", "00:00:00:00:00:01")
        compose.onNodeWithText("Alpha").assertExists()
        openMenu()
        click("Pause scanning")
        compose.onNodeWithText("scanning paused").assertExists()
        // A scan while paused leaves the list as it was, so bravo stays absent.
        scan("bravo", "00:00:00:00:00:02")
        compose.onNodeWithText("Alpha").assertExists()
        compose.onNodeWithText("bravo").assertDoesNotExist()
        click("Resume scanning")
        // Repeated because the paused scan was dropped; only a broadcast after resuming brings
        // bravo in.
        scan("bravo", "00:00:00:00:00:02")
        compose.onNodeWithText("bravo").assertExists()
    }

    @Test
    fun emptyListSaysWhatIsOffAndOpensItsSettings() {
        // Wi-Fi off with location on: only the Wi-Fi notice shows, and rateNeeded adds the "Rate
        // it" action.
        scanner.wifiEnabled.value = false
        scanner.locationEnabled.value = true
        show(rateNeeded = true)
        compose.onNodeWithText("Searching for Wi-Fi networks…").assertExists()
        compose.onNodeWithText("Location is off. Tap to open the location settings.").assertDoesNotExist()
        click("Wi-Fi is off. Tap to open the Wi-Fi settings.")
        // nextStartedActivity removes the intent it returns, so the location check below reads the
        // one started by its own tap.
        assertEquals(ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Turning location off while the screen is shown adds the location notice without
        // composing again.
        scanner.locationEnabled.value = false
        click("Location is off. Tap to open the location settings.")
        assertEquals(ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        click("Rate it")
        assertTrue(rated)
    }

    @Test
    fun noWifiDialogOpensTheSettingsAndClosesOnceBothAreOn() {
        scanner.wifiEnabled.value = false
        scanner.locationEnabled.value = true
        var closed = false
        // The dialog gets its own NoWifiDialogViewModel on the same scanner, so writing the
        // scanner's state below is what it reacts to.
        show { NoWifiDialog(NoWifiDialogViewModel(log, scanner)) { closed = true } }
        compose.onNodeWithText("Location is off. Tap to open the location settings.").assertDoesNotExist()
        click("Wi-Fi is off. Tap to open the Wi-Fi settings.")
        assertEquals(ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(closed)
        // Location was already on, so enabling Wi-Fi leaves both on and the dialog calls its close
        // callback once idle.
        scanner.wifiEnabled.value = true
        compose.waitForIdle()
        assertTrue(closed)
    }
}
