/*
 * Drives WifiScanner, WifiSpeedMonitor and NetworkDetailsViewModel through Robolectric's shadowed
 * Wi-Fi and connectivity services. Each test sets shadow state, sends the scan-results broadcast
 * or advances the main looper, then asserts on the resulting StateFlows. Fixture ScanResults from
 * result(), with information elements assembled by hex() and wps(), cover the 2.4, 5 and 6 GHz
 * bands and several security mixes. facts() flattens a NetworkInfo so one assertion checks a whole
 * network. The counters array feeds the speed monitor through WifiDevice, and the vendor database
 * is closed after each test.
 */
package ru.cynetra.wifiscanner

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.RouteInfo
import android.net.TrafficStats
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import java.net.InetAddress
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import ru.cynetra.flow.`DistinctFlowImpl$collect$2`
import ru.cynetra.logger.Logger
import ru.cynetra.device.WifiDevice
import ru.cynetra.wifiscanner.db.VendorDatabase
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/**
 * WifiScanner, the vendor database and WifiSpeedMonitor fed through Robolectric's Wi-Fi and network
 * services. They are built directly, with the arguments Hilt's SwitchingProvider gives them, under a
 * plain Application (the app's own one starts Firebase and the rest, which these tests do not use).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(WifiManager::class.java)
    private val log = Logger(null)
    // Opened as SwitchingProvider id 8 opens it: the prepackaged asset, queried on the main thread.
    private val db = Room.databaseBuilder(app, VendorDatabase::class.java, "vendors.db")
        .createFromAsset("databases/vendors.db").allowMainThreadQueries().build()

    // Interface byte counters by TrafficStats' counter type (0 = received, 2 = sent), served by the
    // device stand-in's network-stats service.
    private val counters = LongArray(4)

    /**
     * Runs before each test, so the stats service reads this instance's counters. Values written
     * to counters later are seen on the monitor's next read.
     */
    @Before fun statsService() = WifiDevice.publishTrafficStats { counters[it] }

    /**
     * JUnit builds a new test instance, and with it a new database, for every test, so each one is
     * closed here.
     */
    @After fun close() = db.close()

    /**
     * idleFor runs every main-looper task due within the given time and advances the shadow clock.
     * With 0 it runs only what is due now, such as delivering a broadcast.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Each call builds a fresh scanner with its own FrequencyConverter, WifiSpeedMonitor and
     * Settings. The app, log and vendor database are shared.
     */
    private fun scanner() = WifiScanner(app, log, FrequencyConverter(), db, WifiSpeedMonitor(app, log), Settings(app))

    /**
     * The shadow WifiManager hands these results to whatever reads them after the broadcast.
     * updated=false sends EXTRA_RESULTS_UPDATED as false. idle() delivers the broadcast before the
     * caller asserts.
     */
    private fun scan(vararg results: ScanResult, updated: Boolean = true) {
        shadowOf(wifi).setScanResults(results.toList())
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, updated))
        idle()
    }

    /**
     * Fills a ScanResult through its public fields and setters. ies become its informationElements
     * in the order given.
     */
    private fun result(bssid: String, ssid: String, level: Int, freq: Int, center: Int, width: Int, caps: String, std: Int, vararg ies: ScanResult.InformationElement) =
        ScanResult().apply {
            BSSID = bssid; SSID = ssid; this.level = level; frequency = freq; centerFreq0 = center; channelWidth = width
            capabilities = caps; setWifiStandard(std); informationElements = arrayOf(*ies)
        }

    /**
     * Two hex digits make one byte, so "0A10" becomes the bytes 10 and 16. Every string passed
     * here has an even length.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * The buffer holds the 4-byte prefix plus, for each attribute, a 2-byte type, a 2-byte length
     * and the value. For example, 0x1011 to "AP-1" adds 4 + 4 = 8 bytes. The values are ASCII, so
     * their character count equals their byte count.
     */
    private fun wps(vararg attrs: Pair<Int, String>) = ByteBuffer.allocate(4 + attrs.sumOf { 4 + it.second.length }).put(hex("0050F204"))
        .apply { attrs.forEach { (type, v) -> putShort(type.toShort()).putShort(v.length.toShort()).put(v.toByteArray()) } }.array()

    /**
     * Home has centerFreq0 0 and a 20 MHz width. Its span is asserted as 2427–2447 MHz around its
     * primary 2437, which is channels 4 to 8.
     */
    private val home = result("00:1a:11:aa:bb:01", "Home", -50, 2437, 0, ScanResult.CHANNEL_WIDTH_20MHZ,
        "[WPA2-PSK-CCMP][RSN-SAE-CCMP][ESS]", ScanResult.WIFI_STANDARD_11AX)
    /**
     * The empty SSID comes back as a null name. The 80 MHz span is taken around centerFreq0 5210,
     * not the primary 5180.
     */
    private val hidden = result("70:b3:d5:f2:f1:23", "", -70, 5180, 5210, ScanResult.CHANNEL_WIDTH_80MHZ, "[ESS]", ScanResult.WIFI_STANDARD_11AC)
    private val sixGhz = result("02:00:00:00:00:06", "Six", -90, 5975, 6025, ScanResult.CHANNEL_WIDTH_160MHZ,
        "[RSN-OWE-CCMP][ESS]", ScanResult.WIFI_STANDARD_11BE)
    private val router = result("00:50:f2:00:00:0d", "Router", -80, 2412, 2422, ScanResult.CHANNEL_WIDTH_40MHZ,
        "[WPA-PSK-CCMP+TKIP][WPA2-PSK-CCMP+TKIP][ESS][WPS]", ScanResult.WIFI_STANDARD_LEGACY,
        ScanResult.InformationElement(221, 0, hex("0010180201")),   // another vendor's element: skipped
        ScanResult.InformationElement(221, 0, wps(0x1011 to "AP-1", 0x1021 to "Acme", 0x1023 to "Model X", 0x1024 to "X100", 0x1042 to "SN123")),
        ScanResult.InformationElement(11, 0, hex("0500C83412")))

    /**
     * This list's order fixes the order of the expected values in scanResultsBecomeNetworks. The
     * channel and frequency entries are nested start, middle and end triples.
     */
    private fun facts(n: NetworkInfo) = listOf(n.name, n.db, n.rssi, n.distance, n.bssidVendor, n.wifiBand, n.channel, n.channelWidth,
        listOf(n.channelStart, n.channelMiddle, n.channelEnd), listOf(n.freqStart, n.freqMiddle, n.freqEnd), n.wifiStandard, n.security,
        n.hasWps, n.connected, n.currentSpeed, n.deviceInfo, n.bssLoad)

    @Test fun scanResultsBecomeNetworks() {
        val scanner = scanner()
        // The BSSID is given in lower case, but the lookups below find the network under upper
        // case, so NetworkInfo.bssid comes out upper-cased. Only this network receives the link
        // speeds, as SpeedData.
        shadowOf(wifi).setConnectionInfo(WifiInfo().apply { setBSSID(home.BSSID); setRxLinkSpeedMbps(866); setTxLinkSpeedMbps(433) })
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(7)
        shadowOf(cm).setLinkProperties(network, LinkProperties().apply {
            interfaceName = "wlan0"
            listOf("192.0.2.23/24", "fe80::23/64", "2001:db8::23/64").forEach { addLinkAddress(LinkAddress(it)) }
            addRoute(RouteInfo(InetAddress.getByName("192.0.2.1")))
            addDnsServer(InetAddress.getByName("192.0.2.53")); addDnsServer(InetAddress.getByName("2001:db8::53"))
        })
        // The scanner is built before this line, so the callbacks it registered are among those
        // told that network 7 is available. The connected network's IP configuration is asserted
        // from these link properties.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        scan(home, hidden, sixGhz, router)

        // The map is only for lookup by BSSID. The list's own order is checked in the next test.
        val n = scanner.networks.value.associateBy { it.bssid }
        // At -50 dBm Home gets quality 99 and distance 1. SAE and PSK in its capabilities give
        // WPA3, then WPA2. As the connected network it alone carries link speeds.
        assertEquals(listOf("Home", -50, 99, 1, "Google, Inc.", WifiBand.BAND_2_4_GHZ, 6, 20, listOf(4, 6, 8), listOf(2427, 2437, 2447),
            "802.11ax", listOf(Security.WPA3, Security.WPA2), false, true, SpeedData(tx = 433, rx = 866), null, null),
            facts(n.getValue("00:1A:11:AA:BB:01")))
        // The longest registry block wins: 70B3D5F2F (MA-S) inside 70B3D5 (MA-L).
        assertEquals(listOf(null, -70, 66, 10, "TELEPLATFORMS", WifiBand.BAND_5_GHZ, 36, 80, listOf(34, 42, 50), listOf(5170, 5210, 5250),
            "802.11ac", listOf(Security.OPEN), false, false, null, null, null), facts(n.getValue("70:B3:D5:F2:F1:23")))
        // An edge outside the band's channels falls back to the band's first channel.
        assertEquals(listOf("Six", -90, 22, 100, null, WifiBand.BAND_6_GHZ, 5, 160, listOf(1, 15, 31), listOf(5945, 6025, 6105),
            "802.11be", listOf(Security.OPEN_OWE), false, false, null, null, null), facts(n.getValue("02:00:00:00:00:06")))
        // Router's primary 2412 MHz gives channel 1, while its 40 MHz span around 2422 runs
        // 2402–2442. hasWps follows the [WPS] flag. deviceInfo and bssLoad come from its
        // information elements.
        assertEquals(listOf("Router", -80, 44, 31, "MICROSOFT CORP.", WifiBand.BAND_2_4_GHZ, 1, 40, listOf(1, 3, 7), listOf(2402, 2422, 2442),
            "802.11a/b/g", listOf(Security.WPA2, Security.WPA), true, false, null,
            DeviceInfo(manufacturer = "Acme", modelName = "Model X", model = "X100", serial = "SN123", name = "AP-1"), BssLoad(5, 200, 0x1234)),
            facts(n.getValue("00:50:F2:00:00:0D")))
        // The !! holds because this is the connected network.
        val ip = n.getValue("00:1A:11:AA:BB:01").ipConfig!!
        // The global IPv6 address, not the link-local one; its text form is the platform's.
        val v6 = { a: String -> InetAddress.getByName(a).hostAddress }
        assertEquals(listOf("192.0.2.23", "255.255.255.0", v6("2001:db8::23"), "192.0.2.1", "192.0.2.53, " + v6("2001:db8::53")),
            listOf(ip.ipv4Address, ip.networkMask, ip.ipv6Address, ip.gateway, ip.dnsServers))
        // Only the connected network carries an IP configuration.
        assertEquals(listOf(null, null, null), n.filterKeys { it != "00:1A:11:AA:BB:01" }.values.map { it.ipConfig })
        // Each band is listed once, with 2.4 GHz first, although two networks in the scan use it.
        assertEquals(listOf(WifiBand.BAND_2_4_GHZ, WifiBand.BAND_5_GHZ, WifiBand.BAND_6_GHZ), scanner.availableBands.value)
    }

    @Test fun missingNetworksAgeAndIgnoredScansChangeNothing() {
        val scanner = scanner()
        // hidden is seen once, then missing from the next two scans.
        scan(home, hidden)
        scan(home)
        // First miss: still present, listed after this scan's results.
        assertEquals(listOf(false, 1), scanner.networks.value.last().let { listOf(it.offline, it.absencesCounter) })
        scan(home)
        // After the second miss, the network is offline with absencesCounter 2 and is still listed
        // last.
        val missing = scanner.networks.value.last()
        assertEquals(listOf("70:B3:D5:F2:F1:23", true, 2), listOf(missing.bssid, missing.offline, missing.absencesCounter))
        // 60 samples: the last quality, repeated on the first miss, then 0 once offline.
        val history = scanner.getRssiStats(missing.bssid).value
        // takeLast(4) spans four samples: the zero before hidden was first seen, the scan that saw
        // it, the repeat on the first miss, and the offline zero.
        assertEquals(listOf(60, 60, listOf(0, 66, 66, 0)), listOf(history.time.size, history.rssi.size, history.rssi.takeLast(4)))

        // The same list object must survive two scans: one that brings no updated results and one
        // taken while scanning is paused.
        val before = scanner.networks.value
        scan(sixGhz, updated = false)
        // Here the toggle turns pausing on, as scanPaused confirms below.
        scanner.toggleNetworkScan()
        scan(sixGhz)
        assertEquals(true, scanner.scanPaused.value)
        assertSame(before, scanner.networks.value)
    }

    @Test fun speedMonitorReportsRatesUntilStopped() {
        val monitor = WifiSpeedMonitor(app, log)
        // Counters are set before start(), so the first read is a baseline of 1000 and 500 rather
        // than a jump from zero.
        counters[0] = 1000; counters[2] = 500
        // A second start replaces the first loop rather than running beside it.
        monitor.start("wlan0"); monitor.start("wlan0"); idle()
        // In the next second 250 bytes arrive and 250,000 leave. At 8 bits per byte these give the
        // asserted 2000 and 2,000,000.
        counters[0] += 250; counters[2] += 250_000
        idle(1)
        val summary = monitor.statistics.value
        assertEquals(listOf(2000L, 2_000_000L, 2000L, 2_000_000L),
            listOf(summary.maxRxSpeed, summary.maxTxSpeed, summary.rxData.last(), summary.txData.last()))
        // Both series hold 60 points, though only one measurement has been taken.
        assertEquals(listOf(60, 60), listOf(summary.rxData.size, summary.txData.size))

        // The chart's unit comes from the larger maximum, here the transmit one.
        val unit = mutableStateOf<Any>(0)
        // A second scanner is built only to fill the view model's constructor. The monitor passed
        // in is the one measured above.
        val model = NetworkDetailsViewModel(log, app, scanner(), app.getSystemService(ClipboardManager::class.java)!!, monitor)
        // The summary is emitted straight into the collector, with no flow collected. The
        // collector writes the chosen unit into unit.
        runBlocking { `DistinctFlowImpl$collect$2`(model, unit, CartesianChartModelProducer(), 6).emit(summary) }
        // Because the transmit maximum is 2,000,000, the unit chosen is R.string.mbit_s.
        assertEquals(R.string.mbit_s, unit.value)

        monitor.stop()
        // After stop(), the counters keep growing, but three seconds of looper time produce no new
        // statistics object.
        counters[0] += 1_000_000
        idle(3)
        assertSame(summary, monitor.statistics.value)
    }
}
