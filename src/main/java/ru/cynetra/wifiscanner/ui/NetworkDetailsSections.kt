@file:OptIn(ExperimentalMaterial3Api::class)

package ru.cynetra.wifiscanner.ui

import android.icu.text.NumberFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.Router
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.ProvideVicoTheme
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.m3.common.rememberM3VicoTheme
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.IpConfig
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.RssiFormatter
import ru.cynetra.wifiscanner.SpeedFormatter
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

// The network details screen and the composables its compiled-form parts (NetworkDetailsContent,
// CurrentNetworkContent) call through the R8 names in r8/R8Names.kt (RequestBody.*).

/** Colours of the speed chart's lines, the same as the legend's dots in NetworkDetailsContent. */
private val ReceiveColor = Color(0xFF3490DE)
private val TransmitColor = Color(0xFF6438A7)

/** Red (weak) to green (strong): the scale under the signal marker. */
private val SignalScale = listOf(Color(0xFFE53935), Color(0xFFFDD835), Color(0xFF43A047))

/**
 * Details of the network with this BSSID as the scanner last saw it. While the scan list does not
 * hold it, a top bar with the back button and the "no data" notice stand in.
 */
@Composable
fun NetworkDetails(bssid: String, onBack: () -> Unit) {
    val model = hiltViewModel<NetworkDetailsViewModel>()
    val networks by model.networks.collectAsState()
    val info = networks.firstOrNull { it.bssid == bssid }
    // The signal chart lives as long as the screen and follows the scanner's 60-sample history.
    val modelProducer = remember { CartesianChartModelProducer() }
    LaunchedEffect(bssid) { NetworkDetailsRssiCollector(model, bssid, modelProducer).invoke(this) }
    val snackbarHostState = remember { SnackbarHostState() }
    val singletons = `ComposableSingletons$NetworkDetailsScreenKt`
    Scaffold(
        topBar = {
            if (info == null) TopAppBar(title = {}, navigationIcon = { IconButton(onClick = onBack, content = singletons.lambda_1) })
        },
        snackbarHost = { singletons.lambda_3(snackbarHostState) },
        content = if (info == null) singletons.lambda_2 else NetworkDetailsContent(info, onBack, modelProducer).cast(),
    )
}

/** The header: gathers what CurrentNetworkContent needs besides the network and runs it. */
@Composable
fun CurrentNetwork(paddingValues: PaddingValues, info: NetworkInfo, goBack: () -> Unit) {
    val model = hiltViewModel<NetworkDetailsViewModel>()
    val distance = getDistanceString(Locale.getDefault(), info.distance)
    val background = MaterialTheme.colorScheme.background.value.toLong()
    CurrentNetworkContent(paddingValues, background, info, goBack, model, LocalContext.current, distance)
        .invoke(currentComposer, 0)
}

/** The back arrow of the details top bars (the icon DebugScreenLambda keeps). */
@Composable
fun IconOptionsBack() = DebugScreenLambda.lambda5()

/** The icon of the copy action, described as "Copy". */
@Composable
fun SnackbarButton() = DebugScreenLambda.lambda8()

/** The Wi-Fi standard beside the BSSID. */
@Composable
fun IconBadge(icon: ImageVector, text: String) {
    val color = MaterialTheme.colorScheme.onSecondaryContainer
    Row(
        Modifier.background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.padding(end = 2.dp).size(14.dp), color)
        Text(text, color = color, fontSize = 12.sp, lineHeight = 12.sp)
    }
}

/** The signal level in dBm over the scale, with the marker NetworkDetailsLambda13 draws at the link quality. */
@Composable
fun Rssi(modifier: Modifier = Modifier, info: NetworkInfo) {
    val markerColor = MaterialTheme.colorScheme.onSurface.value.toLong()
    Column(modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.dbm, info.db), Modifier.align(Alignment.End).padding(bottom = 2.dp),
            MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
        )
        Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(Brush.horizontalGradient(SignalScale)))
        Spacer(Modifier.fillMaxWidth().height(10.dp).drawWithCache(NetworkDetailsLambda13(0, markerColor, info).cast<CacheDrawScope.() -> DrawResult>()))
    }
}

/** The last 60 seconds of link quality (0..100, labelled in dBm by RssiFormatter) over time. */
@Composable
fun RssiChart(modelProducer: CartesianChartModelProducer, modifier: Modifier) {
    val locale = Locale.getDefault()
    ProvideVicoTheme(rememberM3VicoTheme()) {
        CartesianChartHost(
            rememberCartesianChart(
                rememberLineCartesianLayer(rangeProvider = remember { CartesianLayerRangeProvider.fixed(minY = 0.0, maxY = 100.0) }),
                startAxis = VerticalAxis.rememberStart(valueFormatter = remember(locale) { RssiFormatter(locale) }),
                bottomAxis = HorizontalAxis.rememberBottom(
                    valueFormatter = remember { TimeFormatter() },
                    itemPlacer = remember { HorizontalAxis.ItemPlacer.aligned(spacing = { 20 }) },
                ),
            ),
            modelProducer, modifier, zoomState = rememberVicoZoomState(zoomEnabled = false, initialZoom = Zoom.Content),
        )
    }
}

/** The speed chart of the connected network, fed once a second by SpeedStatsCollector. */
@Composable
fun SpeedStatsChart(modifier: Modifier) {
    val model = hiltViewModel<NetworkDetailsViewModel>()
    val modelProducer = remember { CartesianChartModelProducer() }
    // The collector puts here the string id of the unit that fits the rates (bit/s, kbit/s, Mbit/s).
    val units = remember { mutableStateOf(R.string.bit_s) }
    LaunchedEffect(model) { SpeedStatsCollector(model, units, modelProducer).invoke(this) }
    SpeedStatsChart(modelProducer, modifier, units)
}

/** The receive (series 0) and transmit (series 1) rates, the unit on the value axis. */
@Composable
fun SpeedStatsChart(modelProducer: CartesianChartModelProducer, modifier: Modifier, units: MutableState<*>) {
    val locale = Locale.getDefault()
    // Vico keeps the first axis title it drew, so a new unit builds the chart anew.
    ProvideVicoTheme(rememberM3VicoTheme()) { key(units.value) {
        CartesianChartHost(
            rememberCartesianChart(
                rememberLineCartesianLayer(
                    LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(LineCartesianLayer.LineFill.single(fill(ReceiveColor))),
                        LineCartesianLayer.rememberLine(LineCartesianLayer.LineFill.single(fill(TransmitColor))),
                    ),
                ),
                startAxis = VerticalAxis.rememberStart(
                    valueFormatter = remember(locale) { SpeedFormatter(locale) },
                    titleComponent = rememberAxisLabelComponent(),
                    title = stringResource(units.value as Int),
                ),
            ),
            modelProducer, modifier, zoomState = rememberVicoZoomState(zoomEnabled = false, initialZoom = Zoom.Content),
        )
    } }
}

@Composable
private fun SectionTitle(title: String, trailing: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), fontSize = 17.sp, fontWeight = FontWeight.Medium)
        trailing()
    }
}

/** One fact: an optional icon, the title and, at the end, the value. */
@Composable
fun IpItem(modifier: Modifier = Modifier, title: String, value: String, icon: ImageVector? = null, painter: Painter? = null) {
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    // Title and value share the row, the value at its end; a long one wraps within its half.
    Row(modifier.fillMaxWidth().padding(vertical = 2.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Row(Modifier.weight(1f, fill = false).padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val iconModifier = Modifier.padding(end = 8.dp).size(18.dp)
            if (icon != null) Icon(icon, null, iconModifier, color) else if (painter != null) Icon(painter, null, iconModifier, color)
            Text(title, color = color)
        }
        Text(value, Modifier.weight(1f, fill = false), textAlign = TextAlign.End)
    }
}

/** The network's own facts, as the copied text lists them. */
@Composable
fun NetworkInfo(modifier: Modifier, info: NetworkInfo) {
    Column(modifier) {
        SectionTitle(stringResource(R.string.network_info))
        // The vendor of the router's MAC address (the list card shows it after the BSSID)
        info.bssidVendor?.let { IpItem(title = stringResource(R.string.wifi_router_manufacturer), value = it) }
        IpItem(title = stringResource(R.string.channel, info.channel), value = stringResource(R.string.mhz, info.frequency))
        IpItem(title = stringResource(R.string.channel_width), value = stringResource(R.string.mhz, info.channelWidth))
        IpItem(title = stringResource(R.string.security), value = info.security.joinToString(", "))
        IpItem(title = stringResource(R.string.wps), value = stringResource(if (info.hasWps) R.string.available else R.string.not_available))
        info.currentSpeed?.let {
            val speed = stringResource(R.string.receive) + ": " + stringResource(R.string.mbps, it.rx) + ", " +
                stringResource(R.string.transmit) + ": " + stringResource(R.string.mbps, it.tx)
            IpItem(title = stringResource(R.string.link_speed), value = speed)
        }
        Text(
            stringResource(R.string.last_update, DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(info.timestamp))),
            Modifier.padding(top = 2.dp), MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
        )
    }
}

/** The router's WPS description and its client count (BSS Load); nothing when it sends neither. */
@Composable
fun RouterInfo(modifier: Modifier, info: NetworkInfo) {
    val device = info.deviceInfo
    val bssLoad = info.bssLoad
    if (device == null && bssLoad == null) return
    Column(modifier) {
        SectionTitle(stringResource(R.string.wifi_router_info))
        listOf(
            R.string.wifi_router_full_model_name to device?.name,
            R.string.wifi_router_model_name to device?.modelName,
            R.string.wifi_router_manufacturer to device?.manufacturer,
            R.string.wifi_router_model to device?.model,
            R.string.wifi_router_serial_number to device?.serial,
            R.string.wifi_router_clients to bssLoad?.let { NumberFormat.getInstance(Locale.getDefault()).format(it.stationCount) },
        ).forEach { (title, value) -> if (value != null) IpItem(title = stringResource(title), value = value) }
    }
}

/** The connected network's addresses. A tap unfolds the (long) IPv6 address when there is one. */
@Composable
fun IpParameters(modifier: Modifier, ipConfig: IpConfig) {
    // NetworkDetailsLambda4 kind 0 flips the flag held in this reference, only when there is an IPv6 address.
    val showIpv6 = Ref.ObjectRef<MutableState<Boolean>>()
    showIpv6.element = remember { mutableStateOf(false) }
    Column(modifier.clickable(onClick = NetworkDetailsLambda4(0, ipConfig, showIpv6).cast<() -> Unit>())) {
        SectionTitle(stringResource(R.string.ip_configuration)) {
            if (ipConfig.ipv6Address != null) Icon(if (showIpv6.element.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, null)
        }
        ipConfig.ipv4Address?.let { IpItem(title = stringResource(R.string.ipv4_address), value = it, icon = Icons.Filled.Lan) }
        ipConfig.networkMask?.let { IpItem(title = stringResource(R.string.network_mask), value = it, icon = Icons.Filled.Lan) }
        ipConfig.gateway?.let { IpItem(title = stringResource(R.string.gateway), value = it, icon = Icons.Filled.Router) }
        ipConfig.dnsServers?.let { IpItem(title = stringResource(R.string.dns_server), value = it, icon = Icons.Filled.Dns) }
        AnimatedVisibility(showIpv6.element.value) {
            ipConfig.ipv6Address?.let { IpItem(title = stringResource(R.string.ipv6_address), value = it, icon = Icons.Filled.Lan) }
        }
    }
}
