/*
 * Runs one of six no-argument actions chosen by kind. Each branch casts target and argument to the
 * types it needs, so a mismatched pair throws ClassCastException when invoked. Most branches
 * perform an action and return Unit, but kind 1 returns a new VicoZoomState, so callers of that
 * kind use the result as a value.
 */
package ru.cynetra.wifiscanner.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import ru.cynetra.compat.VicoZoomState
import com.patrykandpatrick.vico.core.cartesian.Zoom
import es.dmoral.toasty.Toasty
import kotlin.jvm.internal.Ref
import ru.cynetra.wifiscanner.IpConfig
import ru.cynetra.StoreSpecific
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.FeedbackDialogState
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/** Shared no-argument callback; `kind` selects which action runs on the two captured values. */
class NetworkDetailsLambda4(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // Toggles the flag held in the captured reference only while target's IPv6 address is
                // non-null. Otherwise nothing changes.
                if ((target as IpConfig).ipv6Address != null) {
                    @Suppress("UNCHECKED_CAST")
                    val element = (argument as Ref.ObjectRef<*>).element as MutableState<Boolean>
                    element.value = !element.value
                }
                return Unit
            }
            1 -> {
                // Kind 1 builds a zoom state from target, Zoom.Content and argument (locally named
                // maxZoom), followed by 0 and false in that order.
                val zoom = target as Zoom
                val content = Zoom.Content
                val maxZoom = argument as Zoom
                return VicoZoomState(zoom, content, maxZoom, 0.0f, false)
            }
            2 -> {
                // Kinds 2 and 3 do the same thing on different view models: they write the
                // captured band into selectedBand.
                val model = target as ChannelsViewModel
                val band = argument as WifiBand
                model.selectedBand.value = band
                return Unit
            }
            3 -> {
                val model = target as NetworksScreenViewModel
                val band = argument as WifiBand
                model.selectedBand.value = band
                return Unit
            }
            4 -> {
                val model = target as SettingsViewModel
                val activity = argument as Activity
                model.log.d("Open application page", true, model.tag)
                val storeSpecific: StoreSpecific = model.storeSpecific
                // Opens this app's store page through a market: URI built from the activity's
                // package name. If startActivity throws any Exception, for example when nothing
                // handles the URI, it is logged and a short error toast is shown instead.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    storeSpecific.log.e("Can't open GooglePlay", e)
                    Toasty.error(activity, activity.getString(R.string.wtf_error), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                // Runs the captured action only while the feedback state is not SENDING, so
                // invocations during a send do nothing.
                if ((target as FeedbackViewModel).state.value != FeedbackDialogState.SENDING) {
                    (argument as Function0<*>).invoke()
                }
                return Unit
            }
        }
    }
}
