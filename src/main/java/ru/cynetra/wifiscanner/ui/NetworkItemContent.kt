/*
 * Draws one Wi-Fi network as a list row from a NetworkInfo. NetworkItemContent puts a left column
 * beside a right column. The left column shows the name, with a badge when connected, then the
 * BSSID with an optional vendor, then a wrapping details line built by NetworkDetails. The right
 * column shows either an offline marker or a signal glyph with the dBm reading. The rssiIndex and
 * color held by the class reach only that glyph, and only while the network is online.
 * NetworkOfflineNotice is a separate full-width strip that passes the network's timestamp to
 * NetworkOffline.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.Security

// Security, frequency and location of a network, separated by bullets
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.NetworkDetails(info: NetworkInfo) {
    // The FlowRowScope receiver means each Row below is one FlowRow child, so an icon and its text
    // always wrap together and are never split across lines.
    val fontSize = 12.sp
    val iconColor = MaterialTheme.colorScheme.onSurfaceVariant
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The open-lock icon is shown when any entry in the security list is OPEN or OPEN_OWE, not
        // only the first. So the icon and the label beside it can come from different entries.
        Icon(
            if (info.security.contains(Security.OPEN_OWE) || info.security.contains(Security.OPEN)) Icons.Filled.LockOpen
            else Icons.Filled.Lock,
            null,
            Modifier
                .size(13.dp)
                .padding(end = 2.dp),
            iconColor
        )
        // Only the first security entry is named. The list must be non-empty, because first()
        // throws NoSuchElementException on an empty list.
        Text(info.security.first().name, color = iconColor, fontSize = fontSize, lineHeight = fontSize)
    }
    // Each bullet is its own FlowRow child. When the row wraps, a bullet can end up at the end of
    // one line or the start of the next.
    Text("•", Modifier.padding(start = 2.dp, end = 2.dp), fontSize = fontSize, lineHeight = fontSize)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.Filled.MonitorHeart,
            null,
            Modifier
                .size(13.dp)
                .padding(end = 2.dp),
            iconColor
        )
        // The frequency is the format argument of the mhz string resource. The unit and layout
        // come from that resource, not from this code.
        Text(
            stringResource(R.string.mhz, info.frequency),
            color = iconColor,
            fontSize = fontSize,
            lineHeight = fontSize,
        )
    }
    Text("•", Modifier.padding(start = 2.dp, end = 1.dp), fontSize = fontSize, lineHeight = fontSize)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // For an offline network the distance is replaced by a crossed-out pin and the unavailable
        // text. No distance is read in that case.
        if (info.offline) {
            Icon(
                Icons.Filled.LocationOff,
                null,
                Modifier
                    .size(13.dp)
                    .padding(end = 1.dp, top = .5.dp),
                iconColor,
            )
            Text(
                stringResource(R.string.unavailable),
                color = iconColor,
                fontSize = fontSize,
                lineHeight = fontSize,
            )
        } else {
            Icon(
                Icons.Filled.LocationOn,
                null,
                Modifier
                    .size(13.dp)
                    .padding(end = 1.dp, top = .5.dp),
                iconColor,
            )
            // The distance is formatted with the device's default locale. That locale is read on
            // every recomposition, so a locale change shows up on the next redraw.
            Text(
                getDistanceString(Locale.getDefault(), info.distance),
                color = iconColor,
                fontSize = fontSize,
                lineHeight = fontSize,
            )
        }
    }
}

/**
 * This can only be called where an AnimatedVisibilityScope is the receiver, such as inside
 * AnimatedVisibility content. The body uses nothing from that scope and only passes the timestamp
 * on with fixed padding.
 */
@Composable
internal fun AnimatedVisibilityScope.NetworkOfflineNotice(info: NetworkInfo) {
    NetworkOffline(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
        info.timestamp,
    )
}

/**
 * The row's look is fixed by the three constructor values. rssiIndex and color are used only by
 * the WifiLevel call in the online branch.
 */
class NetworkItemContent(val rssiIndex : Int,val color : Color,val networkInfo: NetworkInfo) {

    /**
     * As an operator, invoke lets a caller build the object and then call it like a composable,
     * for example item(). Each call recomposes Content from the stored values.
     */
    @Composable
    operator fun invoke() {
        Content()

    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Content() {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives this column the width left after the right column is measured. Long
            // text therefore takes space from this column and never squeezes the signal column.
            Column(
                modifier = Modifier
                    .weight(1f)
            )
            {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A null name is shown as the hidden-network string in italics. This keeps it
                    // apart from a real network whose name happens to match that text.
                    Text(
                        text = networkInfo.name ?: stringResource(R.string.hidden_network),
                        fontSize = 17.sp,
                        fontStyle = if (networkInfo.name == null) FontStyle.Italic else null,
                        fontWeight = FontWeight.Medium,
                    )
                    // The home badge is added only for the connected network. Other rows have
                    // nothing after the name.
                    if (networkInfo.connected)
                        Box(
                            Modifier
                                .height(20.dp)
                                .padding(start = 2.dp)
                                .background(
                                    MaterialTheme.colorScheme.secondaryContainer,
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .padding(0.dp, 0.dp)
                        ) {
                            Icon(
                                Icons.Filled.Home,
                                contentDescription = null,
                                modifier = Modifier.padding(2.dp),
                                tint = MaterialTheme.colorScheme.onSecondaryContainer
                            )
                        }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 0.5.dp, 0.dp, 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Text(
                        fontSize = 13.sp,
                        text = networkInfo.bssid,
                        lineHeight = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The vendor is copied into a local so the null check also covers the Text
                    // below. When it is null, both the bullet and the vendor are left out.
                    val bssidVendor = networkInfo.bssidVendor
                    if (bssidVendor != null) {
                        Text(
                            fontSize = 13.sp,
                            lineHeight = 13.sp,
                            text = "•",
                            modifier = Modifier.padding(2.dp, 0.dp, 2.dp, 0.dp)
                        )

                        // The vendor is kept to one line with an ellipsis. A long vendor name is
                        // cut short instead of making this row taller.
                        Text(
                            fontSize = 13.sp,
                            lineHeight = 13.sp,
                            text = bssidVendor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                // FlowRow lets the security, frequency and location groups move onto extra lines
                // when the row is too narrow to hold them together.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 0.5.dp, 0.dp, 0.dp)
                ) {
                    // NetworkDetails needs the FlowRowScope receiver, which is why it can only be
                    // called inside a FlowRow like this one.
                    NetworkDetails(networkInfo)
                }


            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(8.dp, 0.dp, 0.dp, 0.dp),

                ) {
                // The offline branch tints its icon with RssiColors[0] and ignores the rssiIndex
                // and color passed to the class. The dBm value is not shown for offline networks.
                if (networkInfo.offline) {
                    Icon(
                        Icons.Filled.SignalWifiOff,
                        contentDescription = null,
                        tint= RssiColors[0]
                    )
                    Text(
                        text = stringResource(R.string.offline),
                        fontSize = 10.sp,
                    )

                } else {
                        // RSSI Chart
                        WifiLevel(Modifier.size(22.dp), rssiIndex, color)

                    // db Value
                    Text(
                        fontSize = 10.sp,
                        text = stringResource(R.string.dbm, networkInfo.db)
                    )
                }
            }
        }

    }
}
