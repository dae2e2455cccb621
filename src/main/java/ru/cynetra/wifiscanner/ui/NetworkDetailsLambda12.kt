/*
 * Restarts IpItem by replaying every captured argument. The changed flags come from
 * updateChangedFlags(1), while defaults is passed through unchanged as the last argument, so
 * IpItem sees the same defaults bits on every restart.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import ru.cynetra.wifiscanner.r8.RequestBody

/** Restart callback for IpItem. */
class NetworkDetailsLambda12(
    modifier: Modifier,
    title: String,
    value: String,
    icon: ImageVector,
    painter: Painter,
    changed: Int,
    defaults: Int,
) : Function2<ComposerImpl, Int, Unit> {
    val modifier: Modifier = modifier
    val title: String = title
    val value: String = value
    val icon: ImageVector = icon
    val painter: Painter = painter
    val defaults: Int = defaults

    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        RequestBody.IpItem(modifier, title, value, icon, painter, composer, updateChangedFlags, defaults)
    }
}
