/*
 * Draws an upward-pointing triangle on a horizontal track at the position of the network's RSSI.
 * Kind 0 wraps a kind 1 instance in onDrawBehind on a cache scope, so the marker is drawn behind
 * the content on each draw pass.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ru.cynetra.wifiscanner.NetworkInfo
import kotlin.math.sqrt

/**
 * Draws a triangular marker at the network's signal level.
 * Kind 0 installs the drawing on a cache scope, any other kind draws the marker.
 */
class NetworkDetailsLambda13(
    kind: Int,
    color: Long,
    info: NetworkInfo,
) : Function1<Any, Any> {
    val kind: Int = kind
    val info: NetworkInfo = info
    val color: Long = color

    override operator fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val scope = p1 as CacheDrawScope
                val marker = NetworkDetailsLambda13(1, color, info)
                return scope.onDrawBehind { marker.invoke(this) }
            }
            else -> {
                val scope = p1 as DrawScope
                // The width is split into 100 steps. For example, a 300px width and rssi 60 give a
                // step of 3 and x 180; an offline network always sits at x 0. Values outside
                // 0..100 land off the track.
                val step = scope.size.width / 100
                val x = step * (if (info.offline) 0 else info.rssi)
                val side = with(scope) { 9.dp.toPx() }
                val top = with(scope) { 0.dp.toPx() }
                val path = Path()
                // Equilateral height is √3/2 times the side. At density 2 the 9dp side is 18px,
                // the height is about 15.6px and the base runs from x−9 to x+9.
                val height = (sqrt(3.0) * side / 2).toFloat()
                val tip = Offset(x, top)
                val half = side / 2
                val left = Offset(tip.x - half, tip.y + height)
                val right = Offset(tip.x + half, tip.y + height)
                path.moveTo(tip.x, tip.y)
                path.lineTo(left.x, left.y)
                path.lineTo(right.x, right.y)
                // The default fill style closes the open three-point path; the color is the
                // captured packed Color value.
                scope.drawPath(path, Color(color.toULong()))
                return Unit
            }
        }
    }
}
