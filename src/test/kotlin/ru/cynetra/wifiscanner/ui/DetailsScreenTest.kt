/*
 * Tests the network details screen end to end on a real WifiScanner, WifiSpeedMonitor and the
 * system clipboard. Each test fills the scanner's networks list and, if needed, the view model's
 * statistics. It then registers the shared view model in a fresh ViewModelStore and composes
 * NetworkDetails under that store owner. Finally it checks the shown texts, the back callback, the
 * signal chart model or the clipboard. The view model is built lazily, so its scanner, in-memory
 * vendor database and traffic-stats stub come into being inside the test, and scanning is paused
 * there so the hand-made lists stay as set.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.StartupTestRunner
import ru.cynetra.device.WifiDevice
import android.content.ClipboardManager
import android.content.Context
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.RouteInfo
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.patrykandpatrick.vico.compose.cartesian.collectAsState
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.MutableCartesianChartRanges
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.BssLoad
import ru.cynetra.wifiscanner.DeviceInfo
import ru.cynetra.wifiscanner.FrequencyConverter
import ru.cynetra.wifiscanner.IpConfig
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.RssiStats
import ru.cynetra.wifiscanner.Security
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.SpeedData
import ru.cynetra.wifiscanner.SpeedSummary
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.WifiScanner
import ru.cynetra.wifiscanner.WifiSpeedMonitor
import ru.cynetra.wifiscanner.db.VendorDatabase
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/**
 * The details screen as the navigation shows it: NetworkDetails(bssid, onBack) with its
 * view model built from the app's scanner, speed monitor and clipboard; the networks are put into
 * the scanner's list as a scan would.
 */
@RunWith(StartupTestRunner::class)  // the app starts as Android starts it (FirebaseInitProvider)
class DetailsScreenTest {
    /**
     * The clipboard is the same ClipboardManager handed to the view model, so
     * copyPutsTheNetworksFactsOnTheClipboard can read back what the Copy button put there.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * hostedIn declares ComponentActivity as the outer rule, so the declaration happens before the
     * compose rule launches that activity.
     */
    @get:Rule
    val rules: RuleChain = hostedIn(rule, ComponentActivity::class.java)

    /**
     * The Room database lives only in memory and allows main-thread queries because the tests
     * reach it from the test thread. toggleNetworkScan flips the pause state, which is why it is
     * called only when scanPaused is false: an unconditional call would resume a scanner that
     * already started paused.
     */
    private val model by lazy {
        val log = Logger(null)
        val monitor = WifiSpeedMonitor(context, log)
        val vendors = Room.inMemoryDatabaseBuilder(context, VendorDatabase::class.java).allowMainThreadQueries().build()
        WifiDevice.publishTrafficStats { 0L }  // the scanner asks for the NetworkStatsManager
        val scanner = WifiScanner(context, log, FrequencyConverter(), vendors, monitor, Settings(context))
        // The tests put the networks in themselves: no scan loop may replace them.
        if (!scanner.scanPaused.value) scanner.toggleNetworkScan()
        NetworkDetailsViewModel(log, context, scanner, clipboard, monitor)
    }

    private val ipConfig by lazy {
        IpConfig(LinkProperties().apply {
            addLinkAddress(LinkAddress("127.0.0.2/8"))
            addLinkAddress(LinkAddress("::1/128"))
            addRoute(RouteInfo(IpPrefix("0.0.0.0/0"), InetAddress.getByName("127.0.0.1")))
            addDnsServer(InetAddress.getByName("127.0.0.53"))
        })
    }

    /**
     * A single fixed network whose fields the assertions quote back: 40 MHz centred on 2437 MHz
     * spans 2417 to 2457 MHz, and channels 4 to 8 around 6. Only connected adds the IP
     * configuration and the link speed; its rx of 433 and tx of 390 appear on the clipboard as
     * Receive and Transmit. offline only flags the network as absent and keeps every other value.
     */
    private fun network(connected: Boolean = false, offline: Boolean = false) = NetworkInfo(
        db = -48, rssi = 87, name = "Home Wi-Fi", bssid = BSSID, bssidVendor = "Acme Networks", frequency = 2437,
        channelWidth = 40, channel = 6, wifiStandard = "802.11ax", distance = 3, security = listOf(Security.WPA2, Security.WPA3),
        offline = offline, timestamp = 1_700_000_000_000, connected = connected, hasWps = true, wifiBand = WifiBand.BAND_2_4_GHZ,
        channelStart = 4, channelMiddle = 6, channelEnd = 8, freqStart = 2417, freqMiddle = 2437, freqEnd = 2457,
        deviceInfo = DeviceInfo(manufacturer = "Acme", modelName = "AX3000", model = "R1", serial = "SN42", name = "Acme Router"),
        bssLoad = BssLoad(5, 40, 100), ipConfig = if (connected) ipConfig else null, absencesCounter = 0,
        currentSpeed = if (connected) SpeedData(tx = 390, rx = 433) else null,
    )

    /**
     * Counts calls to the back callback given to NetworkDetails; the first test expects exactly
     * one after tapping the back arrow.
     */
    private var backs = 0

    /** Shows the screen for [bssid] with the scanner holding [networks]. */
    private fun showDetails(vararg networks: NetworkInfo, bssid: String = BSSID, sampled: Boolean = true) {
        // Replaces the scanner's whole list, so earlier networks are dropped. The screen looks its
        // network up by bssid in this list, and an empty list leads to the no-data state.
        model.wifiScanner.networks.value = networks.toList()
        // As the speed monitor publishes after its first samples (receive 2 Mbit/s, transmit 1 Mbit/s)
        if (sampled) model.statistics.value = SpeedSummary(2_000_000, 1_000_000, List(60) { 2_000_000L }, List(60) { 1_000_000L })
        // hiltViewModel() finds the model in the store (Hilt's own factory needs the Hilt activity).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Asking the provider once runs the initializer and stores the shared model in the owner's
        // store under NetworkDetailsViewModel's class. Any later lookup of that class through the
        // owner then gets this same instance instead of a new one.
        ViewModelProvider(owner, viewModelFactory { initializer { model } })[NetworkDetailsViewModel::class.java]
        // The compose rule accepts setContent only once per test, so each test calls showDetails
        // at most once and changes state afterwards through the model.
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                MaterialTheme { NetworkDetails(bssid) { backs++ } }
            }
        }
    }

    /**
     * onAllNodesWithText with onFirst accepts an exact text that several nodes carry, where
     * onNodeWithText would fail on more than one match. assertNotShown requires that no node
     * carries the text at all.
     */
    private fun assertShown(vararg texts: String) = texts.forEach { rule.onAllNodesWithText(it).onFirst().assertExists() }
    private fun assertNotShown(vararg texts: String) = texts.forEach { rule.onAllNodesWithText(it).assertCountEquals(0) }

    @Test
    fun scannedNetworkShowsItsFactsAndGoesBack() {
        showDetails(network())
        assertShown("Home Wi-Fi", BSSID, "802.11ax", "Acme Networks", "Channel 6", "40 MHz", "WPA2, WPA3", "Acme Router")
        // Not the connected network: no IP settings, no speed chart
        assertNotShown("IP configuration", "Network usage", "Receive", "Transmit")
        // The first button of the top bar is the back arrow
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        // Exactly one back event: the tap reaches the top bar's first clickable and nothing else
        // calls the callback.
        assertEquals(1, backs)
    }

    @Test
    fun connectedNetworkShowsIpSettingsAndSpeedChart() {
        // opened before the speed monitor's first sample, whose history is still empty
        showDetails(network(connected = true), sampled = false)
        // The mask comes from the /8 prefix of the IPv4 address. The speed sections are shown for
        // the connected network even though the statistics were never set.
        assertShown("IP configuration", "127.0.0.2", "255.0.0.0", "127.0.0.53", "Network usage", "Receive", "Transmit")
        // The IPv6 address unfolds on a tap on the IP section
        assertNotShown("IPv6 address")
        // performScrollTo brings the section into view before the tap that expands it.
        rule.onNodeWithText("IP configuration").performScrollTo().performClick()
        assertShown("IPv6 address")
    }

    @Test
    fun absentNetworkShowsOfflineNoticeAndUnknownOneNoData() {
        showDetails(network(offline = true))
        // the offline notice tells when the network was last seen, beside the same line in the network facts
        rule.onAllNodesWithText("Last update:", substring = true).assertCountEquals(2)
        // Emptying the list while the screen is shown makes the network unknown rather than
        // offline, and the screen switches to its no-data text without being composed again.
        model.wifiScanner.networks.value = emptyList()
        rule.onNodeWithText("No data").assertExists()
        rule.onNodeWithText("This network has not been seen by a scan yet.").assertExists()
    }

    @Test
    fun signalChartModelReceivesTheSixtySamples() {
        // Sixty timestamps in seconds, one per second up to now, paired with levels 30 through 89;
        // the chart must receive both unchanged as x and y.
        val end = System.currentTimeMillis() / 1000
        val times = (end - 59..end).toMutableList()
        val levels = (0 until 60).map { 30 + it }.toMutableList()
        // Setting this BSSID's RSSI state before composing gives the collector these samples to
        // pass on.
        model.wifiScanner.getRssiStats(BSSID).value = RssiStats(times, levels)
        val producer = CartesianChartModelProducer()
        var chartModel: CartesianChartModel? = null
        rule.setContent {
            // The collector runs in the LaunchedEffect's coroutine scope and feeds the producer,
            // which the chart state below turns into a model.
            LaunchedEffect(Unit) { NetworkDetailsRssiCollector(model, BSSID, producer).invoke(this) }
            val chart = rememberCartesianChart(rememberLineCartesianLayer())
            chartModel = producer.collectAsState(chart, null, false, remember { MutableCartesianChartRanges() }).value.model
        }
        // The model arrives asynchronously, so the test waits until the collected state carries
        // one before reading it.
        rule.waitUntil { chartModel != null }
        // The chart has one line layer with one series, so each point's x must equal a timestamp
        // and its y the level at the same index.
        val series = (chartModel!!.models.single() as LineCartesianLayerModel).series.single()
        assertEquals(times.map { it.toDouble() }, series.map { it.x })
        assertEquals(levels.map { it.toDouble() }, series.map { it.y })
    }

    @Test
    fun copyPutsTheNetworksFactsOnTheClipboard() {
        showDetails(network(connected = true))
        rule.onNodeWithContentDescription("Copy").performClick()
        // Each expected line is checked as a substring of the clip text, so extra lines or their
        // order do not matter. The copied security list has no space after the comma, unlike the
        // screen's "WPA2, WPA3".
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        for (fact in listOf(
            "Home Wi-Fi BSSID: $BSSID [802.11ax] -48 dBm", "2437 MHz, (Channel 6) Channel width: 40 MHz",
            "Security: WPA2,WPA3, WPS: available", "Link speed: Receive: 433 Mbps Transmit: 390 Mbps",
            "Device name: Acme Router", "Connected clients: 5", "IPv4 address: 127.0.0.2 Network mask: 255.0.0.0",
            "Gateway: 127.0.0.1", "DNS server: 127.0.0.53",
        )) assertTrue("$fact in\n$text", text.contains(fact))
    }

    private companion object {
        const val BSSID = "02:00:00:aa:bb:cc"
    }
}
