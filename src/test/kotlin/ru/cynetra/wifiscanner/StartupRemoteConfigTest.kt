/*
 * Starts MainActivity with no remote config server behind it, so every value comes from defaults.
 * It checks the fallback on a failed fetch, the gates in front of the interstitial, the
 * certificate check and where feedback is posted. Values are swapped in by setting new defaults
 * and then toggling remoteConfigReady off and on, which makes the activity's consumers read the
 * config again. Ad requests are counted from their log lines.
 */
package ru.cynetra.wifiscanner

import android.content.pm.Signature
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.shadows.ShadowToast
import ru.cynetra.wifiscanner.viewmodel.FeedbackDialogState
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel
import java.util.concurrent.TimeUnit

/** Remote config without Firebase's servers, the interstitial's gates, the signature check. */
@RunWith(StartupTestRunner::class)
class StartupRemoteConfigTest {

    /** Remote values as the server would hand them, then the config's consumers run again. */
    private fun remote(activity: MainActivity, vararg values: Pair<String, Any>) {
        // setDefaultsAsync returns a Task, and await idles the main looper until it completes, so
        // the new values are in place before the flag is toggled.
        await(activity.remoteConfig.setDefaultsAsync(mapOf(*values)))
        // The flag drops to false first, so the later true arrives as a new value and not as the
        // same one set again.
        activity.model.remoteConfigReady.value = false
        idleUntil()
        activity.model.remoteConfigReady.value = true
        idleUntil()
    }

    /**
     * Each request logs one Loading ad line, and the count spans the whole log, so within a test
     * it only grows.
     */
    private fun adRequests() = Regex("Loading ad").findAll(logText()).count()

    @Test
    fun defaultsApplyWhenTheFetchFails() {
        val activity = startMain().get()
        val log = logText()
        // No server answers, so the fetch fails and the defaults stand.
        assertTrue(log, log.contains("W [Firebase]: Can't load remote configuration"))
        // The config dump lists each key with its value and source, and feedback_url must show as
        // coming from the defaults.
        assertTrue(log, Regex("""feedback_url +: http://127\.0\.0\.1:8080/feedback +\[ default ]""").containsMatchIn(log))
        assertEquals("http://127.0.0.1:8080/feedback", activity.remoteConfig.getString("feedback_url"))
        // check_signature has no default set at all, so its source is the static one.
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_STATIC, activity.remoteConfig.getValue("check_signature").source)
        // A fresh install is inside the grace period of show_fullscreen_delay (24 h)
        assertTrue(log, log.contains("Skip AD loading. (waiting for 23:59:"))
        // While the 24 h grace period runs, not one ad is requested.
        assertEquals(0, adRequests())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adGates() {
        val activity = startMain().get()
        val settings = activity.settings
        // A delay of -1 turns the interstitial off before any other gate is looked at.
        remote(activity, "show_fullscreen_delay" to -1L)
        assertTrue(logText().contains("Skip AD loading. (disabled)"))
        settings.adsEnabled = false
        // With ads disabled in settings, even a zero delay requests nothing and the start event
        // stays unsent.
        remote(activity, "show_fullscreen_delay" to 0L)
        assertTrue(logText().contains("Ads disabled by purchase"))
        assertEquals(0, adRequests())
        assertFalse(settings.startAdsEventSent)

        // Past the grace period: one request, shown at once; its dismissal loads the next one
        settings.adsEnabled = true
        // A zero delay means the grace period is over, so the ad is requested and shown at once.
        remote(activity, "show_fullscreen_delay" to 0L)
        val log = logText()
        // The count is two: the ad that was shown, and the one loaded after its dismissal.
        assertEquals(2, adRequests())
        assertTrue(log, Regex("Loading ad(.|\n)*Ad loaded(.|\n)*Ad shown(.|\n)*Ad dismissed, clearing and loading another(.|\n)*Loading ad(.|\n)*Ad loaded").containsMatchIn(log))
        assertTrue(settings.startAdsEventSent)
        assertTrue(settings.adLastTime.value > 0)
        assertFalse(activity.model.adLoadingNeeded)
        // Once shown, no further request this visit
        remote(activity, "show_fullscreen_delay" to 0L)
        // After an ad has been shown, a further refresh logs already shown and leaves the count at
        // 2.
        assertTrue(logText().contains("Skip AD loading. (already shown)"))
        assertEquals(2, adRequests())
    }

    @Test
    fun signatureCheckClosesTheAppOnAWrongCertificate() {
        val activity = startMain().get()
        // The package's signatures are replaced through the shadow package manager, so the
        // installed certificate differs from the expected one.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a1b2c3d"))
        // With check_signature false, the mismatch is ignored.
        remote(activity, "show_fullscreen_delay" to -1L, "check_signature" to "false")
        assertFalse(activity.isFinishing)
        // Once the check is on, the refresh finishes the activity, logs Wrong signature! and shows
        // the wtf_error toast.
        remote(activity, "show_fullscreen_delay" to -1L, "check_signature" to "true")
        assertTrue(activity.isFinishing)
        assertTrue(logText().contains("Wrong signature!"))
        assertEquals(activity.getString(R.string.wtf_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackIsPostedToTheFeedbackUrlSetting() {
        // A local MockWebServer receives the post, and its URL becomes feedback_url.
        val server = MockWebServer().apply { start() }
        val activity = startMain().get()
        // The model is created after the default is set, so it is built with the server's URL.
        await(activity.remoteConfig.setDefaultsAsync(mapOf("feedback_url" to server.url("/feedback").toString())))
        // The app's own view-model factory builds the feedback model from the setting
        val model = ViewModelProvider(activity)[FeedbackViewModel::class.java]
        model.sendLogs("", "Hello")
        // The post completes off the main thread, so the looper is idled until the dialog state
        // reaches DONE.
        idleUntil { model.state.value == FeedbackDialogState.DONE }
        // takeRequest waits at most 5 seconds and yields null if nothing arrived, which fails the
        // assertion instead of hanging.
        assertEquals("/feedback", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        server.shutdown()
    }
}
