package ru.cynetra.wifiscanner

import android.net.LinkProperties
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * The IP settings of the connected network, read from its LinkProperties, as the details screen
 * and the copy text show them. Each is null when the link has no such value.
 */
class IpConfig(linkProperties: LinkProperties) {
    private val ipv4 = linkProperties.linkAddresses.firstOrNull { it.address is Inet4Address }

    val ipv4Address: String? = ipv4?.address?.hostAddress

    /** Dotted mask from the prefix length: 24 gives 255.255.255.0. */
    val networkMask: String? = ipv4?.prefixLength?.let { prefix ->
        val bits = if (prefix == 0) 0L else (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
        (3 downTo 0).joinToString(".") { ((bits shr (it * 8)) and 0xFF).toString() }
    }

    /** A global address before a link-local one. */
    val ipv6Address: String? = linkProperties.linkAddresses.filter { it.address is Inet6Address }
        .minByOrNull { it.address.isLinkLocalAddress }?.address?.hostAddress

    /** The gateway of the default route, IPv4 first. */
    val gateway: String? = linkProperties.routes.filter { it.isDefaultRoute && it.gateway != null }
        .sortedBy { it.gateway !is Inet4Address }.firstOrNull()?.gateway?.hostAddress

    val dnsServers: String? = linkProperties.dnsServers.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.hostAddress }
}
