package ru.cynetra.device

// Stand-in for the phone's Wi-Fi radio (no device here): a Robolectric shadow of WifiManager that
// answers each startScan() from a plain text file of networks (format: stubs/device/wifi-networks.txt),
// sets the connected network's WifiInfo and hands its Network and LinkProperties to the app's
// ConnectivityManager callbacks, then sends the scan-results broadcast as Android does. It also
// publishes the network-stats service whose per-interface byte counters grow at the connected
// network's rx-rate/tx-rate (bytes a second) on the app's clock.

import android.net.ConnectivityManager
import android.net.INetworkStatsService
import android.net.TrafficStats
import android.os.SystemClock
import android.net.InetAddresses
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.RouteInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import android.os.Handler
import android.os.Looper
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.io.File

@Implements(WifiManager::class)
class WifiDevice : ShadowWifiManager() {

    /** One network of the input file: its fields as written, keyed by name. */
    class Entry(val fields: Map<String, String>, val ies: List<ScanResult.InformationElement>) {
        operator fun get(key: String) = fields[key]
    }

    private val network = ShadowNetwork.newInstance(100)
    private val notified = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private var rates = longArrayOf(0, 0)

    init {
        publishTrafficStats { type -> rates[type / 2] * SystemClock.uptimeMillis() / 1000 }
    }

    @Implementation
    override fun startScan(): Boolean {
        val entries = read(File(System.getProperty("wifi.input") ?: INPUT))
        setScanResults(entries.map(::scanResult))
        connect(entries.firstOrNull { it["connected"] == "yes" })
        Handler(Looper.getMainLooper()).post {
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)
            )
        }
        return true
    }

    private fun scanResult(e: Entry) = ScanResult().apply {
        SSID = e["ssid"] ?: ""
        setWifiSsid(WifiSsid.fromBytes(SSID.toByteArray()))
        BSSID = e["bssid"]
        level = e["level"]!!.toInt()
        frequency = e["frequency"]!!.toInt()
        centerFreq0 = e["center"]?.toInt() ?: 0
        channelWidth = WIDTHS.indexOf(e["width"]?.toInt() ?: 20)
        capabilities = e["capabilities"] ?: "[ESS]"
        setWifiStandard(STANDARDS[e["standard"]] ?: ScanResult.WIFI_STANDARD_UNKNOWN)
        informationElements = e.ies.toTypedArray()
    }

    // The connected network: its WifiInfo, and once per callback the Network with its link properties.
    private fun connect(e: Entry?) {
        if (e == null) return
        val info = WifiInfo.Builder().setSsid((e["ssid"] ?: "").toByteArray()).setBssid(e["bssid"]!!)
            .setRssi(e["level"]!!.toInt()).setNetworkId(1).build()
        info.frequency = e["frequency"]!!.toInt()
        e["tx-speed"]?.let { info.txLinkSpeedMbps = it.toInt() }
        e["rx-speed"]?.let { info.rxLinkSpeedMbps = it.toInt() }
        setConnectionInfo(info)
        rates = longArrayOf(e["rx-rate"]?.toLong() ?: 0, e["tx-rate"]?.toLong() ?: 0)
        val link = LinkProperties().apply {
            interfaceName = "wlan0"
            e["ipv4"]?.let { addLinkAddress(LinkAddress(it)) }
            e["ipv6"]?.let { addLinkAddress(LinkAddress(it)) }
            e["gateway"]?.let { addRoute(RouteInfo(null as IpPrefix?, InetAddresses.parseNumericAddress(it), "wlan0")) }
            e["dns"]?.split(' ')?.forEach { addDnsServer(InetAddresses.parseNumericAddress(it)) }
        }
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = Shadow.extract<ShadowConnectivityManager>(cm)
        shadow.setLinkProperties(network, link)
        for (callback in shadow.networkCallbacks - notified) {
            notified += callback
            callback.onAvailable(network)
        }
    }

    companion object {
        const val INPUT = "stubs/device/wifi-networks.txt"

        /**
         * Publishes the network-stats service (which NetworkStatsManager and TrafficStats' per-interface
         * counters read) with wlan0's byte counters: counter(0) bytes received, counter(2) bytes sent.
         */
        fun publishTrafficStats(counter: (type: Int) -> Long) {
            val stats = Proxy.newProxyInstance(INetworkStatsService::class.java.classLoader, arrayOf(INetworkStatsService::class.java)) { _, m, args ->
                if (m.name == "getIfaceStats" && args[0] == "wlan0" && (args[1] == 0 || args[1] == 2)) counter(args[1] as Int) else 0L
            } as INetworkStatsService
            ReflectionHelpers.setStaticField(TrafficStats::class.java, "sStatsService", stats)
            ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, stats)
        }

        // Index = ScanResult.CHANNEL_WIDTH_* code (4 is 80+80 MHz, written as 8080).
        private val WIDTHS = listOf(20, 40, 80, 160, 8080, 320)
        private val STANDARDS = mapOf(
            "legacy" to ScanResult.WIFI_STANDARD_LEGACY, "11n" to ScanResult.WIFI_STANDARD_11N,
            "11ac" to ScanResult.WIFI_STANDARD_11AC, "11ax" to ScanResult.WIFI_STANDARD_11AX,
            "11ad" to ScanResult.WIFI_STANDARD_11AD, "11be" to ScanResult.WIFI_STANDARD_11BE,
        )

        /** Blocks of "key = value" lines, one block a network; "ie = ID HEX" may repeat; # starts a comment. */
        fun read(file: File): List<Entry> = file.readText().split(Regex("\\n\\s*\\n")).mapNotNull { block ->
            val fields = mutableMapOf<String, String>()
            val ies = mutableListOf<ScanResult.InformationElement>()
            for (line in block.lines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }) {
                val key = line.substringBefore('=').trim()
                val value = line.substringAfter('=').trim()
                if (key == "ie") {
                    val (id, hex) = value.split(Regex("\\s+"), 2)
                    ies += ScanResult.InformationElement(id.toInt(), 0, hex.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray())
                } else fields[key] = value
            }
            if (fields.isEmpty()) null else Entry(fields, ies)
        }
    }
}
