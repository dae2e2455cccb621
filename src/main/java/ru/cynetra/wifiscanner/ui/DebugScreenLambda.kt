/*
 * Holds a fixed set of small composable lambdas, each emitting one Text or one Icon, kept as
 * fields of a single object so every caller shares the same instance instead of building a new
 * lambda on each composition. A file-private extension property adds a Feedback vector icon to
 * Icons.Filled. It is built on first read and cached in a top-level nullable field. Text labels
 * come either from string resources, resolved against the current configuration when composed, or
 * from literals that read the same in every locale.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.cynetra.wifiscanner.R

/**
 * The receiver only lets the icon be written as Icons.Filled.Feedback; the getter never reads it,
 * hence the suppression.
 */
@Suppress("UnusedReceiverParameter")
private val Icons.Filled.Feedback: ImageVector
    get() {
        // After the first read the stored vector is returned, so the path below is built once per
        // process.
        if (_feedback != null) return _feedback!!

        // materialIcon uses a 24 by 24 viewport, so every coordinate below lies within 0 to 24.
        _feedback = materialIcon(name = "Filled.Feedback") {
            path(fill = SolidColor(Color.Black)) {
                // Outer outline: from (20,2) left to (4,2), rounded corner down to about (2,4),
                // down to (2,22), diagonally to (6,18), right to (20,18), rounded to (22,16), then
                // up to (22,4) and back to the start.
                moveTo(20.0f, 2.0f)
                lineTo(4.0f, 2.0f)
                curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                lineTo(2.0f, 22.0f)
                lineToRelative(4.0f, -4.0f)
                horizontalLineToRelative(14.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                lineTo(22.0f, 4.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                close()
                // Square from (11,12) to (13,14), drawn in the opposite turning direction to the
                // outline, so under the default non-zero fill rule it shows as a hole.
                moveTo(13.0f, 14.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                close()
                // Bar from (11,6) to (13,10), wound like the square, giving a second cut-out above
                // it.
                moveTo(13.0f, 10.0f)
                horizontalLineToRelative(-2.0f)
                lineTo(11.0f, 6.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(4.0f)
                close()
            }
        }
        // The !! cannot fail here because the field was assigned just above.
        return _feedback!!
    }

/**
 * Null until the first read of Icons.Filled.Feedback; the getter is the only code that writes it.
 */
private var _feedback: ImageVector? = null

internal object DebugScreenLambda {
    @JvmField
    var lambda0: @Composable () -> Unit = {
        Text(
            text = "Debug",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The explicit tint replaces the inherited content color; the leading FF alpha byte makes it
     * fully opaque.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            tint = Color(0xFFE3C03A)
        )
    }

    @JvmField
    var lambda2: @Composable () -> Unit = {
    }

    @JvmField
    var lambda3: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.FilterList, contentDescription = null)
    }

    @JvmField
    var lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Wifi,
            contentDescription = null
        )
    }

    /**
     * lambda5, lambda6 and lambda7 draw the same back arrow but are separate objects, so
     * reassigning one leaves the others unchanged.
     */
    @JvmField
    var lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    @JvmField
    var lambda6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    @JvmField
    var lambda7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    /**
     * This icon alone gets a content description from a string resource, so screen readers
     * announce it; the others pass null and are skipped.
     */
    @JvmField
    var lambda8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(R.string.copy)
        )
    }

    /**
     * stringResource resolves at composition, so the label follows the current locale and falls
     * back to the default resources when no translation exists.
     */
    @JvmField
    var lambda9: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.by_network_name),
        )
    }

    @JvmField
    var lambda10: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.show_unavailable),
        )
    }

    @JvmField
    var lambda11: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.WifiOff,
            contentDescription = null
        )
    }

    /**
     * Same icon and tint as lambda1, held as an independent field.
     */
    @JvmField
    var lambda12: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            tint = Color(0xFFE3C03A)
        )
    }

    @JvmField
    var lambda13: @Composable () -> Unit = {
    }

    @JvmField
    var lambda14: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.FilterList, contentDescription = null)
    }

    @JvmField
    var lambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.SortByAlpha,
            contentDescription = null
        )
    }

    @JvmField
    var lambda16: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.by_signal_level),
        )
    }

    @JvmField
    var lambda17: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.SignalCellularAlt,
            contentDescription = null
        )
    }

    @JvmField
    var lambda18: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.all_wifi_bands),
        )
    }

    @JvmField
    var lambda19: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Wifi,
            contentDescription = null
        )
    }

    @JvmField
    var lambda20: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Wifi,
            contentDescription = null
        )
    }

    @JvmField
    var lambda21: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.always_on_top),
        )
    }

    @JvmField
    var lambda22: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.PushPin,
            contentDescription = null
        )
    }

    /**
     * Icons.Default refers to the same object as Icons.Filled, so this reaches the private
     * Feedback property above; the first composition here builds and caches the vector.
     */
    @JvmField
    var lambda23: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Feedback, contentDescription = null)
    }

    /**
     * The language labels are literals rather than resources: escaped characters, two spaces, then
     * the name, shown unchanged whatever the app locale.
     */
    @JvmField
    var lambda24: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDE6\uD83C\uDDFF  Azərbaycan",
        )
    }

    @JvmField
    var lambda25: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDE7\uD83C\uDDE6  Bosanski",
        )
    }

    @JvmField
    var lambda26: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDE8\uD83C\uDDFF  Čeština",
        )
    }

    @JvmField
    var lambda27: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDE9\uD83C\uDDF0  Dansk",
        )
    }

    @JvmField
    var lambda28: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDE9\uD83C\uDDEA  Deutsch",
        )
    }

    @JvmField
    var lambda29: @Composable () -> Unit = {
        Text(
            text = "\uD83C\uDDEA\uD83C\uDDEA  Eesti",
        )
    }
}
