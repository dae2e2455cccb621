/*
 * Tracks nearby Wi-Fi access points by running a periodic scan loop and turning each batch of scan
 * results into NetworkInfo records published through the networks flow. The constructor registers
 * broadcast receivers for scan results, Wi-Fi state and location provider changes, plus a Wi-Fi
 * network callback, and then calls toggleNetworkScan once to start scanning. Each scan pass parses
 * information elements and derives band, channel span, link quality, security and speed. It also
 * updates a 60-sample RSSI history per BSSID and ages networks missing from the scan through an
 * absence counter. networksMap and lastNetwork are shared by the scan receiver and the network
 * callback, which all run on the main thread.
 */
package ru.cynetra.wifiscanner

import android.annotation.SuppressLint
import android.app.usage.NetworkStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.location.LocationManagerCompat
import java.nio.ByteOrder
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.db.VendorDatabase

/**
 * Holds the system services it needs and exposes scan state to the UI as Compose state and
 * StateFlow values. The receivers, the callback and the scan loop all run on the main thread,
 * which is what lets networksMap and rssiStats be plain maps without locking.
 */
class WifiScanner(context: Context,
                  private val log: Logger,
                  private val frequencyConverter: FrequencyConverter,
                  private val vendorDatabase: VendorDatabase,
                  private val wifiSpeedMonitor: WifiSpeedMonitor,
                  private val settings: Settings
) {

    companion object {
        @JvmStatic
        fun channelWidthToInt(width: Int) = when (width) {
            ScanResult.CHANNEL_WIDTH_20MHZ -> 20     // 0
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40     // 1
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80     // 2
            ScanResult.CHANNEL_WIDTH_160MHZ -> 160   // 3
            ScanResult.CHANNEL_WIDTH_320MHZ -> 320   // 5
            ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 80 // 4
            else -> 0
        }
    }

    private val wifiManager: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("unused")
    private val networkStatsManager: NetworkStatsManager =
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Main-dispatcher scope, so startScan is called on the main thread, and cancelling scannerJob
     * stops the loop at its next delay.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Latest NetworkInfo per uppercase BSSID, including networks missed by recent scans. Entries
     * are only overwritten in this class and never removed, so the absence pass keeps reporting
     * every BSSID seen so far.
     */
    private val networksMap = mutableMapOf<String, NetworkInfo>()
    /**
     * One RSSI history flow per BSSID, created lazily by getRssiStats and kept for the scanner's
     * lifetime.
     */
    private val rssiStats = mutableMapOf<String, MutableStateFlow<RssiStats>>()
    /**
     * Replaced wholesale at the end of each accepted scan pass. It lists the networks seen in that
     * scan first, in scan order, followed by the ones that were missed.
     */
    val networks: MutableStateFlow<List<NetworkInfo>> = MutableStateFlow(emptyList())

    /**
     * Starts true so that the toggleNetworkScan call in init flips it to false and launches the
     * loops.
     */
    val scanPaused = mutableStateOf(true)
    /**
     * These initial values are read once here; after that, only the Wi-Fi state and location
     * receivers update them.
     */
    val wifiEnabled = mutableStateOf(wifiManager.isWifiEnabled)
    val locationEnabled = mutableStateOf(LocationManagerCompat.isLocationEnabled(locationManager))
    /**
     * Bands seen in any scan so far, kept sorted by enum ordinal; bands are added and never
     * dropped.
     */
    val availableBands = mutableStateOf<List<WifiBand>>(emptyList())

    private var scannerJob: Job? = null
    private var netStatsJob: Job? = null
    /**
     * Network most recently reported available with an interface name. It is used to fetch link
     * properties for the connected access point and to recognise that network's loss in onLost.
     */
    private var lastNetwork: Network? = null

    init {
        // Receivers registered without a Handler run onReceive on the main thread, the same thread
        // as the scope and the network callback.
        context.registerReceiver(getLocationServiceReceiver(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        context.registerReceiver(getScanReceiver(), IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        context.registerReceiver(getWifiStateReceiver(), IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))

        // Only networks with the Wi-Fi transport reach the callback, so onAvailable and onLost see
        // Wi-Fi links only.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
            getNetworkCallback(),
            // On the main thread, as the receivers: the callback shares networksMap and lastNetwork with them.
            Handler(Looper.getMainLooper())
        )

        // scanPaused is still true at this point, so this call starts scanning rather than
        // stopping it.
        toggleNetworkScan()
    }

    @SuppressLint("MissingPermission")
    private fun getScanReceiver(): BroadcastReceiver? {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val tag = "[WifiScanner]"

                // Broadcasts arriving while paused are dropped, so the list, the RSSI histories
                // and the absence counters stay frozen until scanning resumes.
                if (scanPaused.value) {
                    log.w("Skip scan results (scanning is paused)", tag)
                    return
                }

                // A false extra means the scan did not refresh the results. Nothing is updated in
                // that case, so absent networks are not aged either.
                val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (!success) {
                    log.w("Unexpected scan result", tag)
                    return
                }

                log.d(" * * * * * NETWORKS * * * * ", true, tag)
                // Read once per pass, so every result is compared against the same connected BSSID
                // and link speeds.
                val connectionInfo = wifiManager.connectionInfo

                val list = mutableListOf<NetworkInfo>()
                // Starts as every known BSSID, and each network found in this scan is removed from
                // it. Whatever remains after the loop is the set of networks this scan missed.
                val notSeenNetworks = networksMap.keys.toMutableSet()

                // One timestamp for the whole pass, shared by all records and history samples.
                val now = System.currentTimeMillis()
                val scanResults = wifiManager.scanResults
                for (result in scanResults) {
                    // Maps dBm to 0..99: -100 or weaker gives 0, -55 or stronger gives 99, and
                    // values in between scale linearly. For example, -70 dBm gives 30 * 99 / 45,
                    // which truncates to 66.
                    val linkQuality = if (result.level <= -100) 0 else if (result.level >= -55) 99 else ((result.level + 100).toFloat() * 99 / 45).toInt()

                    val developerInfo : Pair<DeviceInfo?, BssLoad?>
                    // Information elements are read only on API 30 and later; older devices get no
                    // BSS Load or WPS data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        var deviceInfo: DeviceInfo? = null
                        var bssLoad: BssLoad? = null
                        // Only the first usable element of each kind is kept, because each branch
                        // first checks that its result is still null.
                        for (ie in result.informationElements) {
                            when (ie.id) {
                                // BSS Load element
                                11 -> {
                                    if (bssLoad == null) {
                                        // The body is read little-endian as a 2-byte station
                                        // count, a 1-byte channel utilization and a 2-byte
                                        // admission capacity, 5 bytes in all. Shorter bodies are
                                        // logged and skipped, leaving bssLoad null for a later
                                        // element with the same id.
                                        val buffer = ie.getBytes().order(ByteOrder.LITTLE_ENDIAN)
                                        if (buffer.remaining() < 5) {
                                            // not an IE
                                            log.e("Not BssLoad IE (too short)", true, tag)
                                        } else {
                                            val stationCount = buffer.getShort()
                                            // toUByte keeps values above 127 positive, so
                                            // utilization stays within 0..255.
                                            val channelUtilization = buffer.get().toUByte()
                                            val availableAdmissionCapacity = buffer.getShort()
                                            bssLoad = BssLoad(
                                                stationCount = stationCount,
                                                channelUtilization = channelUtilization.toInt(),
                                                availableAdmissionCapacity = availableAdmissionCapacity
                                            )
                                        }
                                    }
                                }
                                // Vendor specific element (WPS)
                                221 -> {
                                    if (deviceInfo == null) {
                                        // This buffer is read in whatever order getBytes returns;
                                        // unlike the BSS Load branch, it does not set
                                        // little-endian.
                                        val buffer = ie.getBytes()

                                        if (buffer.remaining() < 4) {
                                            // not an IE
                                            log.e(
                                                "Not WPS IE (too short)",
                                                true,
                                                tag
                                            )
                                        } else {
                                            // The first four bytes must match the identifier
                                            // checked below. Any other vendor element leaves
                                            // deviceInfo null, so a later element with id 221 is
                                            // still tried.
                                            val oui0 = buffer.get().toUByte().toInt()
                                            val oui1 = buffer.get().toUByte().toInt()
                                            val oui2 = buffer.get().toUByte().toInt()
                                            val oui3 = buffer.get().toUByte().toInt()

                                            if (oui0 != 0 || oui1 != 0x50 || oui2 != 0xF2 || oui3 != 0x04) {
                                                // not WPS IE
                                                deviceInfo = null
                                            } else {
                                                var manufacturerName: String? = null
                                                var modelName: String? = null
                                                var modelNumber: String? = null
                                                var deviceName: String? = null
                                                var serialNumber: String? = null
                                                // Walks type-length-value attributes: a 2-byte type,
                                                // a 2-byte unsigned length, then that many data
                                                // bytes. The loop ends when fewer than 4 bytes
                                                // remain or a declared length runs past the buffer,
                                                // so a truncated attribute ends parsing but keeps
                                                // the fields read before it.
                                                while (buffer.remaining() >= 4) {
                                                    val attributeType = buffer.short
                                                    val len = buffer.short.toUShort().toInt()
                                                    if (len > buffer.remaining()) {
                                                        break
                                                    }
                                                    val data = ByteArray(len)
                                                    buffer.get(data, 0, len)
                                                    // Attribute types not listed are skipped. A repeated
                                                    // type overwrites the earlier value, and Kotlin's
                                                    // String(ByteArray) decodes the text as UTF-8.
                                                    when (attributeType.toInt()) {
                                                        0x1011 -> run { deviceName = String(data) }
                                                        0x1021 -> run { manufacturerName = String(data) }
                                                        0x1023 -> run { modelName = String(data) }
                                                        0x1024 -> run { modelNumber = String(data) }
                                                        0x1042 -> run { serialNumber = String(data) }
                                                    }
                                                }

                                                // A WPS element carrying none of the five fields
                                                // yields no DeviceInfo, only a warning. Because
                                                // deviceInfo stays null, a later WPS element may
                                                // still supply data.
                                                if (deviceName == null && manufacturerName == null && modelName == null && modelNumber == null && serialNumber == null) {
                                                    // nothing at all
                                                    deviceInfo = null
                                                    log.w(
                                                        "WPS IE detected but there no data",
                                                        tag
                                                    )
                                                } else {
                                                    deviceInfo = DeviceInfo(
                                                        name = deviceName,
                                                        manufacturer = manufacturerName,
                                                        modelName = modelName,
                                                        model = modelNumber,
                                                        serial = serialNumber
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        developerInfo = Pair(deviceInfo, bssLoad)
                    } else {
                        developerInfo = Pair(null, null)
                    }
                    val (device, bss) = developerInfo

                    // The lookup key is the BSSID with colons removed and uppercased, so
                    // aa:bb:cc:00:11:22 becomes AABBCC001122.
                    val vendor: String? = vendorDatabase.dao.getVendorName(result.BSSID.replace(":", "").uppercase())
                    // -------- Technology part --------
                    val isCurrentNetwork = (result.BSSID == connectionInfo.bssid)
                    // Link properties come from lastNetwork, the network saved by onAvailable;
                    // results that are not the connected access point get no ipConfig.
                    val linkProperties = if (isCurrentNetwork) connectivityManager.getLinkProperties(lastNetwork) else null
                    val ipConfig = linkProperties?.run { IpConfig(this) }

                    // -------- Speed part --------
                    var speedData: SpeedData? = null
                    // Link speeds are read only for the connected access point, and only on API 29
                    // and later. A missing direction borrows the other one, so rx unknown with tx
                    // 433 gives rx = tx = 433. speedData stays null only when both directions are
                    // unknown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q  && isCurrentNetwork) {
                        var rx = if (connectionInfo.rxLinkSpeedMbps == WifiInfo.LINK_SPEED_UNKNOWN) connectionInfo.txLinkSpeedMbps else connectionInfo.rxLinkSpeedMbps
                        var tx = if (connectionInfo.txLinkSpeedMbps == WifiInfo.LINK_SPEED_UNKNOWN) connectionInfo.rxLinkSpeedMbps else connectionInfo.txLinkSpeedMbps
                        if (tx != WifiInfo.LINK_SPEED_UNKNOWN || rx != WifiInfo.LINK_SPEED_UNKNOWN) {
                            speedData = SpeedData(
                                tx = tx,
                                rx = rx
                            )
                        }
                    }

                    // Frequency ranges in MHz pick the band, with 5935 listed separately from
                    // 5955..7115. Any frequency outside all of the listed ranges is treated as 2.4
                    // GHz.
                    val band = when (result.frequency) {
                        in 58320..70200 -> WifiBand.BAND_60_GHZ
                        in 5955..7115, 5935 -> WifiBand.BAND_6_GHZ
                        in 5160..5885 -> WifiBand.BAND_5_GHZ
                        else -> WifiBand.BAND_2_4_GHZ
                    }

                    // A centerFreq0 of 0 falls back to the primary frequency as the centre.
                    val centralFreq = if (result.centerFreq0 == 0) result.frequency else result.centerFreq0
                    // Half the channel width gives the span, so an 80 MHz channel centred at 5530
                    // runs from 5490 to 5570 MHz. An unknown width of 0 makes the start and end
                    // equal to the centre.
                    val width = channelWidthToInt(result.channelWidth) / 2
                    val startFreq = centralFreq - width
                    val endFreq = centralFreq + width

                    // Channels the converter cannot map fall back to fixed edge values per band:
                    // 32 and 177 for 5 GHz, 1 and 14 for 2.4 GHz, and 1 and 233 for 6 and 60 GHz.
                    // The centre uses the same fallback as the start.
                    val (startChan, centChannel, endChan) = when (band) {
                        WifiBand.BAND_2_4_GHZ,
                        WifiBand.BAND_5_GHZ -> {
                            Triple(
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(startFreq) ?: if (band == WifiBand.BAND_5_GHZ) 32 else 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(centralFreq) ?: if (band == WifiBand.BAND_5_GHZ) 32 else 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(endFreq) ?: if (band == WifiBand.BAND_5_GHZ) 177 else 14
                            )
                        }
                        WifiBand.BAND_60_GHZ -> {
                            Triple(
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(startFreq) ?: 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(centralFreq) ?: 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(endFreq) ?: 233
                            )
                        }
                        WifiBand.BAND_6_GHZ -> {
                            Triple(
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(startFreq) ?: 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(centralFreq) ?: 1,
                                frequencyConverter.convertFrequencyMhzToChannelIfSupported(endFreq) ?: 233
                            )
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                    // The new record always starts with absencesCounter 0 and offline false, which
                    // resets any ageing from earlier missed scans. An empty SSID becomes a null
                    // name, and the channel is -1 when the primary frequency cannot be converted.
                    // Distance is 10^((-50 - dBm) / 20) truncated, so -50 dBm gives 1 and -70 dBm
                    // gives 10.
                    val networkInfo = NetworkInfo(
                        db = result.level,
                        rssi = linkQuality,
                        name = if (result.SSID.isEmpty()) null else result.SSID,
                        bssid = result.BSSID.uppercase(),
                        bssidVendor = vendor,
                        frequency = result.frequency,
                        channelWidth = channelWidthToInt(result.channelWidth),
                        channel = frequencyConverter.convertFrequencyMhzToChannelIfSupported(result.frequency) ?: -1,
                        wifiStandard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Maps the reported standard to a label; unknown values and devices
                            // below API 30 both get plain 802.11.
                            when (result.wifiStandard) {
                                ScanResult.WIFI_STANDARD_LEGACY -> "802.11a/b/g"
                                ScanResult.WIFI_STANDARD_11N -> "802.11n"
                                ScanResult.WIFI_STANDARD_11AC -> "802.11ac"
                                ScanResult.WIFI_STANDARD_11AX -> "802.11ax"
                                ScanResult.WIFI_STANDARD_11AD -> "802.11ad"
                                ScanResult.WIFI_STANDARD_11BE -> "802.11be"
                                else -> "802.11"
                            }
                        } else {
                            "802.11"
                        },
                        distance = 10.0.pow((-50 - result.level) / (10 * 2.0)).toInt(),
                        security = mutableListOf<Security>().apply {
                            // Security is found by substring match on the capabilities string, so
                            // one network can carry several entries, such as WPA3 and WPA2 when
                            // both tokens appear. SAE alone also counts as WPA3.
                            with (result.capabilities) {
                                if ((contains("SAE") or contains("WPA3")))
                                    add(Security.WPA3)
                                if (contains("WPA2"))
                                    add(Security.WPA2)
                                if (contains("WPA1"))
                                    add(Security.WPA1)
                                if (contains("WPA-"))
                                    add(Security.WPA)
                                if (contains("WEP"))
                                    add(Security.WEP)
                                if (contains("OWE"))
                                    add(Security.OPEN_OWE)
                            }
                            // OPEN is added only when no token matched, so an OWE network is not
                            // also marked OPEN.
                            if (isEmpty()) {
                                add(Security.OPEN)
                            }
                        },
                        offline = false,
                        hasWps = result.capabilities.contains("wps", true),
                        wifiBand = band,
                        channelStart = startChan,
                        channelMiddle = centChannel,
                        channelEnd = endChan,
                        freqStart = startFreq,
                        freqMiddle = centralFreq,
                        freqEnd = endFreq,

                        // Technology
                        ipConfig = ipConfig,

                        currentSpeed = speedData,

                        // Developer stuff
                        bssLoad = bss,
                        deviceInfo = device,

                        timestamp = now,
                        connected = isCurrentNetwork,
                        absencesCounter = 0
                    )

                    // Update availableBands
                    if (!availableBands.value.contains(networkInfo.wifiBand)) {
                        // The new band is prepended to the current list and then sorted by
                        // ordinal, so the list stays ordered. The contains check above keeps it
                        // free of duplicates.
                        availableBands.value = buildList {
                            add(networkInfo.wifiBand)
                            addAll(availableBands.value)
                            sortBy { it.ordinal }
                        }
                    }

                    // Update statistics
                    // Timeframe is last 60 seconds
                    val rssiStatistics = getRssiStats(networkInfo.bssid).value
                    // The history keeps a fixed length of 60 samples, one per scan pass, by
                    // dropping the oldest sample before appending a new one. This relies on
                    // getRssiStats having seeded 60 entries, since removeAt(0) on an empty list
                    // throws.
                    rssiStatistics.time.removeAt(0)     // remove first el.
                    rssiStatistics.rssi.removeAt(0)     // remove first el.

                    rssiStatistics.time.add(now / 1000)     // add new
                    rssiStatistics.rssi.add(linkQuality)     // add new

                    // The same mutated lists are wrapped in a new RssiStats and assigned back to
                    // the flow.
                    getRssiStats(networkInfo.bssid).value = RssiStats(
                        rssiStatistics.time,
                        rssiStatistics.rssi
                    )

                    // Update networks map
                    networksMap[networkInfo.bssid] = networkInfo
                    // Removing the BSSID marks it as seen. A BSSID reported twice in one scan is
                    // simply overwritten in the map, but it is added to list twice.
                    notSeenNetworks.remove(networkInfo.bssid)

                    // Update networks list
                    list.add(networkInfo)
                    log.d(networkInfo, true, tag)
                }

                // Update absence counter for networks that weren't seen in the most recent scan
                notSeenNetworks.forEach { bssid ->
                    // Increment networkAbsences
                    val lastSeenNetwork = networksMap[bssid]
                    if (lastSeenNetwork != null) {
                        // A network stays connected only when the scan returned nothing at all
                        val stillConnected = scanResults.isEmpty() && lastSeenNetwork.connected
                        // Example: miss 1 sets the counter to 1 and keeps the network present;
                        // miss 2 sets it to 2 with offline = true.
                        if (lastSeenNetwork.absencesCounter >= 1) {
                            // Second and later consecutive misses: the record goes offline and
                            // keeps its last timestamp, its ipConfig is cleared, and its history
                            // gets a 0 sample.
                            val ln = lastSeenNetwork.copy(
                                offline = true,
                                connected = stillConnected,
                                ipConfig = null,
                                absencesCounter = lastSeenNetwork.absencesCounter + 1
                            )
                            list.add(ln)      // update list
                            networksMap[bssid] = ln

                            // Update statistics
                            // Timeframe is last 60 seconds
                            val rssiStatistics = getRssiStats(ln.bssid).value
                            rssiStatistics.time.removeAt(0)     // remove first el.
                            rssiStatistics.rssi.removeAt(0)     // remove first el.

                            rssiStatistics.time.add(now / 1000)     // add new
                            rssiStatistics.rssi.add(0)     // add 0 for an absent network

                            getRssiStats(ln.bssid).value = RssiStats(
                                rssiStatistics.time,
                                rssiStatistics.rssi
                            )
                        } else {
                            // First miss: the network stays listed as present with a refreshed
                            // timestamp, and its history repeats the last rssi value, so one
                            // missed scan does not show as a drop.
                            val ln = lastSeenNetwork.copy(
                                offline = false,
                                timestamp = now,
                                connected = stillConnected,
                                ipConfig = null,
                                absencesCounter = lastSeenNetwork.absencesCounter + 1
                            )
                            list.add(ln)      // update list
                            networksMap[bssid] = ln

                            // Update statistics
                            // Timeframe is last 60 seconds
                            val rssiStatistics = getRssiStats(ln.bssid).value
                            rssiStatistics.time.removeAt(0)     // remove first el.
                            rssiStatistics.rssi.removeAt(0)     // remove first el.

                            rssiStatistics.time.add(now / 1000)     // add new
                            rssiStatistics.rssi.add(ln.rssi)     // repeat the last known value

                            getRssiStats(ln.bssid).value = RssiStats(
                                rssiStatistics.time,
                                rssiStatistics.rssi
                            )
                        }
                    } else {
                        log.w("Can't find network in networksMap", tag)
                    }
                }

                // Publishing once at the end means collectors never see a partly built list.
                networks.value = list
            }
        }
    }

    /**
     * Mirrors Wi-Fi on/off broadcasts into wifiEnabled; the state codes are turned into labels
     * only for the log line.
     */
    private fun getWifiStateReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val tag = "[WifiScanner]"

                // -1 is the default when an extra is missing, and it is logged as N/A.
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                val prevWifiState = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, -1)

                val stateTxt = when(wifiState) {
                    WifiManager.WIFI_STATE_DISABLING -> "DISABLING"
                    WifiManager.WIFI_STATE_DISABLED -> "DISABLED"
                    WifiManager.WIFI_STATE_ENABLING -> "ENABLING"
                    WifiManager.WIFI_STATE_ENABLED -> "ENABLED"
                    WifiManager.WIFI_STATE_UNKNOWN -> "UNKNOWN"
                    else -> "N/A"
                }
                val prevStateTxt = when(prevWifiState) {
                    WifiManager.WIFI_STATE_DISABLING -> "DISABLING"
                    WifiManager.WIFI_STATE_DISABLED -> "DISABLED"
                    WifiManager.WIFI_STATE_ENABLING -> "ENABLING"
                    WifiManager.WIFI_STATE_ENABLED -> "ENABLED"
                    WifiManager.WIFI_STATE_UNKNOWN -> "UNKNOWN"
                    else -> "N/A"
                }

                log.i("Wifi state changed to: $stateTxt. Previous state: $prevStateTxt", true, tag)
                // Only ENABLED counts as on; ENABLING, DISABLING, UNKNOWN and a missing extra all
                // set it to false.
                wifiEnabled.value = (wifiState == WifiManager.WIFI_STATE_ENABLED)
            }
        }
    }

    /**
     * Re-reads the location setting on each provider change and writes locationEnabled only when
     * the value differs, so broadcasts without a real change are not logged.
     */
    private fun getLocationServiceReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            @Suppress("DEPRECATION")
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                    val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
                    if (locationEnabled.value != isLocationEnabled) {
                        locationEnabled.value = isLocationEnabled
                        log.d("Location state changed to ${if (isLocationEnabled) "enabled" else "disabled"}", true, "[WifiScanner]")
                    }
                }
            }
        }
    }

    /**
     * Tracks the Wi-Fi network to drive the speed monitor and lastNetwork; apart from onAvailable
     * and onLost, the callbacks only log.
     */
    private fun getNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            private val networkTag = "[NetworkCallback]"

            override fun onAvailable(network: Network) {
                val linkProps = connectivityManager.getLinkProperties(network)
                log.d("Network ($network) available! LinkProperties: $linkProps", true, networkTag)

                // Start wifi interface speed monitoring
                val iface = linkProps?.interfaceName
                // Without an interface name, the speed monitor does not start and lastNetwork
                // keeps its previous value, which later scans use for ipConfig.
                if (iface != null) {
                    wifiSpeedMonitor.start(iface)
                    lastNetwork = network
                } else {
                    log.e("Can't start wifi speed monitor (null iFname)", true, networkTag)
                }
            }

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                log.d("Capabilities changed ($network). NetworkCapabilities: $caps", true, networkTag)
            }

            override fun onLinkPropertiesChanged(network: Network, linkProps: LinkProperties) {
                log.d("LinkProperties changed ($network): $linkProps", true, networkTag)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                log.d("Losing network $network", true, networkTag)
            }

            override fun onLost(network: Network) {
                log.d("Network lost $network", true, networkTag)

                // Only the loss of the network saved in onAvailable matters here; losing any other
                // Wi-Fi network is just logged.
                if (network == lastNetwork) {
                    // Stop the whole wifi speed monitor job
                    wifiSpeedMonitor.stop()

                    // Only the first connected record found is cleared, and only in networksMap.
                    // The published networks list keeps the old flag until the next scan pass
                    // rebuilds it.
                    val connectedNetwork = networksMap.values.find { it.connected }
                    if (connectedNetwork != null) {
                        val bssid = connectedNetwork.bssid
                        log.d("Make network $bssid offline", true, networkTag)
                        networksMap[bssid] = connectedNetwork.copy(connected = false)
                    }
                }
            }
        }
    }

    /**
     * Returns the history flow for a BSSID, creating it on first request, so a caller can ask
     * before that BSSID has been scanned.
     */
    fun getRssiStats(bssid: String): MutableStateFlow<RssiStats> {
        return rssiStats.getOrPut(bssid) {
            val time = mutableListOf<Long>()
            val rssi = mutableListOf<Int>()
            val stats = RssiStats(time, rssi)

            // Fill the last 60 seconds by values equal to 0 to make chart fixed size
            // When a new value will be added first will be removed making the range move to the right
            val now = System.currentTimeMillis() / 1000 - 60
            var i = 0; while (i < 60) {
                time.add(now + i)
                rssi.add(0)

                i++
            }

            MutableStateFlow(stats)
        }
    }

    /**
     * Flips between scanning and paused. When paused, it launches the scan loop and the one-second
     * netStats loop; otherwise it cancels both. It then inverts scanPaused, so calling it twice in
     * a row restores the previous state.
     */
    fun toggleNetworkScan() {
        if (scanPaused.value) {
            scannerJob = scope.launch {
                while (true) {
                    // A refused scan request is only logged, and the loop tries again after the
                    // next interval. Results from accepted scans arrive through the scan receiver.
                    if (!wifiManager.startScan()) {
                        log.e("Start wifi scan failed", true, "[WifiScanner]")
                    } else {
                        log.d("Scanning started successfully", true, "[WifiScanner]")
                    }
                    // scanInterval is read in seconds on every iteration, so a changed setting
                    // applies from the next wait; a value of 10 gives 10,000 ms.
                    delay(settings.scanInterval * 1000L)
                }
            }
            netStatsJob = scope.launch {
                while (true) {
                    delay(1000)
                }
            }
        } else {
            // Cancellation takes effect at the next delay. A scan already requested may still
            // deliver results, which the receiver then drops because scanPaused is set to true
            // below.
            scannerJob?.cancel()
            netStatsJob?.cancel()
        }
        scanPaused.value = !scanPaused.value
        log.d("Network scanning ${if (scanPaused.value) "paused" else "resumed"}", true, "[WifiScanner]")
    }
}
