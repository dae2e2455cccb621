package ru.cynetra

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ru.cynetra.wifiscanner.MainActivity
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings

/**
 * Holds the logger, settings and context that the store callbacks below read through their
 * captured values.
 */
class StoreSpecific (
    val log: Logger,
    val settings: Settings,
    val context: Context
) {
    // Google Play's clients, made on first use. Without the Play Store their tasks fail, which is
    // only logged; tests put Play Core's FakeAppUpdateManager / FakeReviewManager here.
    var appUpdateManager: AppUpdateManager? = null
    var reviewManager: ReviewManager? = null

    /** Asks Play for an update; an available one starts Play's update flow through [launcher]. */
    fun checkForUpdates(activity: MainActivity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(context).also { appUpdateManager = it }
        val onInfo = StoreSpecificExternalSyntheticLambda1(this, activity, launcher, 0)
        manager.appUpdateInfo
            .addOnSuccessListener { onInfo(it) }
            .addOnFailureListener(StoreSpecificExternalSyntheticLambda3(this))
    }

    /** Play's in-app review: request the review info, then launch the review sheet over [activity]. */
    fun requestReview(activity: Activity) {
        val manager = reviewManager ?: ReviewManagerFactory.create(context).also { reviewManager = it }
        log.d("Requesting review flow", true, "rateApp")
        // The listener takes any task result (it is shared with other callbacks), hence the cast.
        @Suppress("UNCHECKED_CAST")
        (manager.requestReviewFlow() as Task<Any?>).addOnCompleteListener(StoreSpecificExternalSyntheticLambda0(manager, activity, this, 0))
    }
}
