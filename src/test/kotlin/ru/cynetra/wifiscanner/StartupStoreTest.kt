/*
 * Drives the Play in-app update and review flows through MainActivity using Play Core's fake
 * managers, placed into the app's StoreSpecific before the activity starts. The update flow's
 * intent-sender request is answered with a cancellation. The review sheet is answered through its
 * result receiver.
 */
package ru.cynetra.wifiscanner

import android.app.Activity.RESULT_CANCELED
import android.os.ResultReceiver
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cynetra.StoreSpecific

/** Google Play's in-app update and review, through Play Core's own fakes. */
@RunWith(StartupTestRunner::class)
class StartupStoreTest {
    /**
     * Each read goes back to the Hilt component, and the fakes set through it have to reach the
     * activity, so they must be set before startMain.
     */
    private val store get() = (app.generatedComponent() as `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`)
        .storeSpecificProvider.get() as StoreSpecific

    @Test
    fun anAvailableUpdateStartsTheFlowAndPostponingItShowsTheToast() {
        // The fake reports version 2 as available, which the first start must log.
        store.appUpdateManager = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        val activity = startMain().get()
        assertTrue(logText().contains("Update available! New version: (2)"))

        val request = shadowOf(activity).lastIntentSenderRequest
        // A cancelled update result counts as a postponed update: the toast shows,
        // updatePostponedAt is stamped, and the notify flag ends up false.
        activity.activityResultRegistry.dispatchResult(request.requestCode, RESULT_CANCELED, null)
        idleUntil()
        assertEquals(activity.getString(R.string.update_postponed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.settings.updatePostponedAt > 0)
        assertFalse(activity.model.notifyUpdatePostponed.value)
    }

    @Test
    fun rateTheAppRunsTheReviewFlow() {
        store.reviewManager = FakeReviewManager(app)
        val activity = startMain().get()
        activity.model.rateApp(activity)
        idleUntil()
        // rateNeeded is already cleared while the sheet has not answered yet.
        assertFalse(activity.settings.rateNeeded)
        val sheet = shadowOf(activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, sheet.component!!.className)
        // Nothing is logged as done until the sheet's receiver has been called.
        assertFalse(logText().contains("ReviewFlow is done!"))
        // Sending result code 0 through the sheet's receiver completes the fake review flow.
        sheet.getParcelableExtra("result_receiver", ResultReceiver::class.java)!!.send(0, null)
        idleUntil()
        // Either of the two tag formats in the log line is accepted.
        assertTrue(logText().contains("[ rateApp ]: ReviewFlow is done!") || logText().contains("rateApp: ReviewFlow is done!"))
    }
}
