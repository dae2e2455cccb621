/*
 * Holds three small functions behind one invoke(), with classId choosing which runs and first,
 * second and third cast per branch. classId 0 handles the AppUpdateInfo that
 * StoreSpecific.checkForUpdates receives and may start Play's update flow once. classId 1 rebuilds
 * a VicoZoomState from a saved pair. Any other classId appends the channel chart items to a lazy
 * grid's intervals.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT", "EXPOSED_PARAMETER_TYPE")
package ru.cynetra
import ru.cynetra.compat.*

import android.app.PendingIntent
import android.text.format.Formatter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.`LazyGridScope$items$1`
import androidx.compose.foundation.lazy.grid.`LazyGridState$Companion$Saver$1`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.zzg
import com.google.android.play.core.install.model.UpdateAvailability
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.core.cartesian.Zoom
import io.appmetrica.analytics.AppMetrica
import ru.cynetra.wifiscanner.MainActivity
import ru.cynetra.wifiscanner.ui.`ChannelsScreenKt$ChannelsChartScreen$2$1$1$1`

/**
 * Shared function object; [classId] selects which of the bundled functions runs.
 */
class StoreSpecificExternalSyntheticLambda1(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int
) : (Any?) -> Any? {

    constructor(
        specific: StoreSpecific, activity: MainActivity, updateManager: zzg?,
        launcher: ActivityResultLauncher<IntentSenderRequest>?
    ) : this(specific, activity, launcher, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (classId) {
            // Handles the result of the update availability check
            0 -> {
                val info = input as AppUpdateInfo
                val specific = first as StoreSpecific
                // Only UPDATE_AVAILABLE goes further; every other availability logs "No updates
                // available".
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Options are built with both required properties set
                    val optionFlags = (0 or 1 or 2).toByte()
                    if (optionFlags.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((optionFlags.toInt() and 1) == 0) {
                            missing.append(" appUpdateType")
                        }
                        if ((optionFlags.toInt() and 2) == 0) {
                            missing.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + missing)
                    }
                    val updateIntent: PendingIntent? = info.zzk
                    // An available update with a null info.zzk is logged the same way as no
                    // update.
                    if (updateIntent != null) {
                        // The update is reported to AppMetrica. The log shows availableVersionCode
                        // and totalBytesToDownload, formatted as a readable size by
                        // Formatter.formatFileSize with the MainActivity as context.
                        AppMetrica.reportEvent("update_available")
                        specific.log.d(
                            "Update available! New version: (" + info.availableVersionCode() + "). Size: "
                                    + Formatter.formatFileSize(second as MainActivity, info.totalBytesToDownload()), true, "[Google Play]"
                        )
                        val launchFlags = (0 or 1 or 2).toByte()
                        if (launchFlags.toInt() != 3) {
                            val missing = StringBuilder()
                            if ((launchFlags.toInt() and 1) == 0) {
                                missing.append(" appUpdateType")
                            }
                            if ((launchFlags.toInt() and 2) == 0) {
                                missing.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + missing)
                        }
                        val launcher = third as ActivityResultLauncher<IntentSenderRequest>?
                        if (launcher != null && !info.zzp) {
                            info.zzp = true
                            val intentSender = updateIntent.intentSender
                            // The request carries the update's IntentSender with no fill-in intent
                            // and zero flags; its result arrives through the launcher's own
                            // callback.
                            launcher.launch(IntentSenderRequest(intentSender, null, 0, 0))
                        }
                    } else {
                        specific.log.d("No updates available", true, "[Google Play]")
                    }
                } else {
                    specific.log.d("No updates available", true, "[Google Play]")
                }
                return Unit
            }

            // Restores the zoom state from its saved value and enabled flag
            1 -> {
                // The input is a pair of zoom value and enabled flag. For example, Pair(2.5, true)
                // gives zoom 2.5f, enabled. The three captured Zoom values are passed in the order
                // first, second, third.
                val pair = input as Pair<*, *>
                val zoomValue = (pair.first as Number).toFloat()
                val zoomEnabled = pair.second as Boolean
                return VicoZoomState(first as Zoom, second as Zoom, third as Zoom, zoomValue, zoomEnabled)
            }

            // Adds the channel chart items to the grid
            else -> {
                val content = input as LazyGridIntervalContent
                val items = first as List<*>
                val size = items.size
                // The item content captures the item list, the list in second and the function in
                // third.
                val itemContent = `ChannelsScreenKt$ChannelsChartScreen$2$1$1$1`(
                    items, second as List<*>, third as Function1<*, *>
                )
                val composable = ComposableLambdaImpl(276494570, itemContent, true)
                val interval = LazyGridInterval(
                    `LazyGridState$Companion$Saver$1`.`INSTANCE$1`, `LazyGridScope$items$1`.INSTANCE, composable
                )
                // addInterval appends one interval of items.size entries after any intervals
                // already present, so an empty list adds an interval of size 0.
                content.intervals.addInterval(size, interval)
                return Unit
            }
        }
    }
}
