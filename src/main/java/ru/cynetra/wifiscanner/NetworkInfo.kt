/*
 * Holds one scanned access point's readings as an immutable data class: signal level, identity,
 * band and channel and frequency spans, security list, connection and WPS flags, plus optional
 * device, load, IP and speed details.
 */
package ru.cynetra.wifiscanner

data class NetworkInfo(
    val db: Int,
    val rssi: Int,
    val name: String?,
    val bssid: String,
    val bssidVendor: String?,
    val frequency: Int,
    val channelWidth: Int,
    val channel: Int,
    val wifiStandard: String,
    val distance: Int,
    val security: List<Security>,
    val offline: Boolean,
    val timestamp: Long,
    val connected: Boolean,
    val hasWps: Boolean,
    val wifiBand: WifiBand,
    val channelStart: Int,
    val channelMiddle: Int,
    val channelEnd: Int,
    val freqStart: Int,
    val freqMiddle: Int,
    val freqEnd: Int,
    val deviceInfo: DeviceInfo?,
    val bssLoad: BssLoad?,
    val ipConfig: IpConfig?,
    val absencesCounter: Int,
    val currentSpeed: SpeedData?
)
