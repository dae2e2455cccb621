/*
 * Builds a multi-line plain-text report of one network and places it on the primary clipboard when
 * invoked. NetworkDetailsContent remembers one instance and passes it to an IconButton as its
 * click handler. The text grows section by section: a fixed header block, then link speed, router
 * details, client count and IP configuration. Each optional section is added only when its value
 * is non-null. Labels come from the captured context's string resources, while the time and
 * numbers are formatted for the default Locale.
 */
package ru.cynetra.wifiscanner.ui

import android.content.ClipData
import android.content.Context
import android.icu.text.NumberFormat
import android.os.Build
import android.widget.Toast
import es.dmoral.toasty.Toasty
import java.text.DateFormat
import java.text.Format
import java.util.Date
import java.util.Locale
import androidx.core.content.ContextCompat
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/** Builds a text summary of the network and copies it to the clipboard. */
class CurrentNetworkCopyLambda(
    val model: NetworkDetailsViewModel,
    val context: Context,
    val info: NetworkInfo,
) : Function0<Unit> {
    /**
     * Every value is read from the captured info at click time; the remembering code builds a new
     * instance whenever model, context or info changes.
     */
    override operator fun invoke() {
        val locale = Locale.getDefault()
        // The distance is formatted once for the default locale and embedded in the second line.
        val distanceString = getDistanceString(locale, info.distance)
        // Medium-length time-of-day format for the default locale. Only the time of
        // info.timestamp, which Date reads as epoch milliseconds, appears in the text, not the
        // date.
        val timeInstance = DateFormat.getTimeInstance(DateFormat.MEDIUM)
        val builder = StringBuilder()
        // A null network name falls back to the hidden_network string, so the first line never
        // starts with "null".
        val name = info.name ?: context.getString(R.string.hidden_network)
        // Fixed block. The first line holds the name, BSSID, the standard in brackets and the
        // signal in dBm. The second holds the last-update time and distance. Then come the
        // network_info heading with frequency, channel and width, and a line with security modes
        // joined by bare commas plus the WPS flag. Every line ends in a newline, so each optional
        // block starts on a fresh line.
        var s = builder.append(name).append(" BSSID: ").append(info.bssid).append(" [").append(info.wifiStandard)
            .append("] ").append(context.getString(R.string.dbm, info.db)).append('\n')
            .append(context.getString(R.string.last_update, timeInstance.format(Date(info.timestamp))))
            .append(' ').append(context.getString(R.string.distance, distanceString)).append('\n')
            .append(context.getString(R.string.network_info)).append(":\n")
            .append(context.getString(R.string.mhz, info.frequency)).append(", (")
            .append(context.getString(R.string.channel, info.channel)).append(") ")
            .append(context.getString(R.string.channel_width)).append(": ")
            .append(context.getString(R.string.mhz, info.channelWidth)).append('\n')
            .append(context.getString(R.string.security)).append(": ")
            .append(info.security.joinToString(","))
            .append(", ").append(context.getString(R.string.wps)).append(": ")
            .append(context.getString(if (info.hasWps) R.string.available else R.string.not_available)).append('\n')
            .toString()
        // Link speed is added only when known, as one line with the receive and transmit rates.
        val currentSpeed = info.currentSpeed
        if (currentSpeed != null) {
            s = StringBuilder().append(s).append(context.getString(R.string.link_speed)).append(": ")
                .append(context.getString(R.string.receive)).append(": ")
                .append(context.getString(R.string.mbps, currentSpeed.rx)).append(' ')
                .append(context.getString(R.string.transmit)).append(": ")
                .append(context.getString(R.string.mbps, currentSpeed.tx)).append('\n').toString()
        }
        val deviceInfo = info.deviceInfo
        val routerHeaderAdded: Boolean
        // Router block. Its heading, preceded by a blank line, is written whenever deviceInfo
        // exists, even if every field below is null. Each non-null field then adds one labeled
        // line.
        if (deviceInfo != null) {
            s = s + "\n" + context.getString(R.string.wifi_router_info) + ":\n"
            val fullModelName = deviceInfo.name
            if (fullModelName != null) {
                s = StringBuilder().append(s)
                    .append(context.getString(R.string.wifi_router_full_model_name)).append(": ").append(fullModelName)
                    .append('\n').toString()
            }
            val modelName = deviceInfo.modelName
            if (modelName != null) {
                s = StringBuilder().append(s)
                    .append(context.getString(R.string.wifi_router_model_name)).append(": ").append(modelName)
                    .append('\n').toString()
            }
            val manufacturer = deviceInfo.manufacturer
            if (manufacturer != null) {
                s = StringBuilder().append(s)
                    .append(context.getString(R.string.wifi_router_manufacturer)).append(": ").append(manufacturer)
                    .append('\n').toString()
            }
            val model = deviceInfo.model
            if (model != null) {
                s = StringBuilder().append(s).append(context.getString(R.string.wifi_router_model))
                    .append(": ").append(model).append('\n').toString()
            }
            val serial = deviceInfo.serial
            if (serial != null) {
                s = StringBuilder().append(s)
                    .append(context.getString(R.string.wifi_router_serial_number)).append(": ").append(serial)
                    .append('\n').toString()
            }
            // Records that the router heading is already present, so the client count below does
            // not get a second heading.
            routerHeaderAdded = true
        } else {
            routerHeaderAdded = false
        }
        val bssLoad = info.bssLoad
        if (bssLoad != null) {
            // ICU number format for the default locale, so the client count gets grouping: for
            // example, 1234 becomes 1,234 in an English locale.
            val numberFormat: Format = NumberFormat.getInstance(Locale.getDefault())
            // When deviceInfo is null, the router heading is written here so the client count
            // still sits under it.
            if (!routerHeaderAdded) {
                s = s + "\n" + context.getString(R.string.wifi_router_info) + ":\n"
            }
            s = StringBuilder().append(s).append(context.getString(R.string.wifi_router_clients))
                .append(": ").append(numberFormat.format(bssLoad.stationCount)).append('\n').toString()
        }
        val ipConfig = info.ipConfig
        if (ipConfig != null) {
            // IP block. s1 collects the heading and the address lines and then becomes s. When
            // ipv4Address is null, the network mask is left out as well.
            var s1 = s + "\n" + context.getString(R.string.ip_configuration) + ":\n"
            val ipv4Address = ipConfig.ipv4Address
            if (ipv4Address != null) {
                s1 = StringBuilder().append(s1)
                    .append(context.getString(R.string.ipv4_address)).append(": ").append(ipv4Address).append(' ')
                    .append(context.getString(R.string.network_mask)).append(": ")
                    .append(ipConfig.networkMask).append('\n').toString()
            }
            val ipv6Address = ipConfig.ipv6Address
            if (ipv6Address != null) {
                s1 = StringBuilder().append(s1).append(context.getString(R.string.ipv6_address))
                    .append(": ").append(ipv6Address).append('\n').toString()
            }
            val gateway = ipConfig.gateway
            // Gateway and DNS end with a space instead of a newline, so both share the last line
            // and the report can end in a trailing space.
            s = if (gateway != null) {
                StringBuilder().append(s1).append(context.getString(R.string.gateway))
                    .append(": ").append(gateway).append(' ').toString()
            } else {
                s1
            }
            val dnsServers = ipConfig.dnsServers
            if (dnsServers != null) {
                s = StringBuilder().append(s).append(context.getString(R.string.dns_server))
                    .append(": ").append(dnsServers).append(' ').toString()
            }
        }
        model.log.d("WiFi info has been copied to clipboard", true, model.tag)
        // Plain-text clip with an empty label, whose only item is the whole report.
        val data = ClipData.newPlainText("", s)
        // Replaces whatever was previously on the primary clipboard.
        model.clipboardManager.setPrimaryClip(data)
        // Newer Android versions show their own confirmation when the clipboard changes
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val string = context.getString(R.string.copied)
            Toasty.custom(
                context,
                string,
                ContextCompat.getDrawable(context, R.drawable.ic_copied),
                context.getColor(R.color.successColor),
                context.getColor(R.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
            ).show()
        }
    }
}
