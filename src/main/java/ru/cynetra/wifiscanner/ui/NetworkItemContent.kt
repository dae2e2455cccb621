package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
    // Line height equals font size so each label stays close to the height of its 13 dp icon.
    val fontSize = 12.sp
    val iconColor = MaterialTheme.colorScheme.onSurfaceVariant
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The open lock appears if any entry is OPEN or OPEN_OWE, even when the first entry is a
        // secured type.
        Icon(
            if (info.security.contains(Security.OPEN_OWE) || info.security.contains(Security.OPEN)) Icons.Filled.LockOpen
            else Icons.Filled.Lock,
            null,
            Modifier
                .size(13.dp)
                .padding(end = 2.dp),
            iconColor
        )
        // Requires at least one security entry, since first() throws on an empty collection; only
        // that first entry is named, whatever the icon shows.
        Text(info.security.first().name, color = iconColor, fontSize = fontSize, lineHeight = fontSize)
    }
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
        // The frequency value is inserted into the mhz string resource.
        Text(
            stringResource(R.string.mhz, info.frequency),
            color = iconColor,
            fontSize = fontSize,
            lineHeight = fontSize,
        )
    }
    Text("•", Modifier.padding(start = 2.dp, end = 1.dp), fontSize = fontSize, lineHeight = fontSize)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An offline network shows "unavailable" in place of a distance.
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
            // Distance is formatted for the device's default locale.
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
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content.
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
