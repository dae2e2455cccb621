package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R

/** Signal colours from weak to strong; the first one also marks an offline network. */
val RssiColors = listOf(Color(0xFFE53935), Color(0xFFFB8C00), Color(0xFFFDD835), Color(0xFF7CB342), Color(0xFF43A047))

/** One card of the networks list; a tap hands the network's BSSID on. */
@Composable
fun NetworkCard(info: NetworkInfo, onClick: (NetworkInfo) -> Unit) {
    Network(Modifier.fillMaxWidth(), info, info.connected, false) { onClick(info) }
}

/**
 * The card: the network's row, and below it, while the network is offline, when it was last seen.
 * The connected network is outlined, a selected one filled with the secondary container colour.
 */
@Composable
fun Network(modifier: Modifier, info: NetworkInfo, isConnected: Boolean, isSelected: Boolean, onNetworkClick: (String) -> Unit) {
    Card(
        NetworksScreenLambda1(onNetworkClick, info, 0),
        modifier,
        colors = if (isSelected) CardDefaults.cardColors(MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors(),
        border = if (isConnected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Column {
            // The signal quality (0..99) picks one of the colours and as many bars.
            val rssiIndex = (info.rssi * RssiColors.size / 100).coerceIn(0, RssiColors.lastIndex)
            NetworkItemContent(rssiIndex, RssiColors[rssiIndex], info)()
            AnimatedVisibility(info.offline) { NetworkOfflineNotice(info) }
        }
    }
}

/** Signal bars, the first [level] of four drawn in [color], the others faint. */
@Composable
fun WifiLevel(modifier: Modifier, level: Int, color: Color) {
    Canvas(modifier) {
        val bars = 4
        val gap = size.width / 12
        val width = (size.width - gap * (bars - 1)) / bars
        for (i in 0 until bars) {
            val height = size.height * (i + 1) / bars
            drawRoundRect(
                if (i < level) color else color.copy(alpha = 0.25f),
                Offset(i * (width + gap), size.height - height),
                Size(width, height),
                CornerRadius(width / 4)
            )
        }
    }
}

/** "Last update: <time>" of a network that a scan no longer finds; [timestamp] in epoch milliseconds. */
@Composable
fun NetworkOffline(modifier: Modifier, timestamp: Long) {
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.History, null, Modifier.size(13.dp).padding(end = 2.dp), color)
        Text(
            stringResource(R.string.last_update, DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(timestamp))),
            color = color,
            fontSize = 12.sp,
            lineHeight = 12.sp,
        )
    }
}

/**
 * A distance in metres as the locale reads it: in feet where the country measures in feet (the
 * United States, Liberia, Myanmar), in metres elsewhere.
 */
fun getDistanceString(locale: Locale, distance: Int): String =
    if (locale.country in listOf("US", "LR", "MM")) String.format(locale, "%d ft", (distance * 3.28084).roundToInt())
    else String.format(locale, "%d m", distance)
