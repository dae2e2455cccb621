/*
 * Exercises DebugScreen inside SettingsTestActivity, against a DebugViewModel built by hand over
 * Settings, an in-memory vendor database and a StoreSpecific. The switch test reads adsEnabled
 * back through new Settings instances. The populate test polls the Vendor row count until the load
 * lands. The review test swaps in Play Core's fake review manager and checks which activity is
 * started.
 */
package ru.cynetra.wifiscanner.ui

import org.robolectric.Shadows.shadowOf
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import ru.cynetra.wifiscanner.StartupTestRunner
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.db.VendorDatabase
import ru.cynetra.wifiscanner.viewmodel.DebugViewModel

@RunWith(StartupTestRunner::class)  // the app starts as Android starts it (FirebaseInitProvider)
class DebugScreenTest {
    /**
     * The compose rule is passed to hostedIn, and only what that returns is registered as the
     * rule.
     */
    val rule = createAndroidComposeRule<SettingsTestActivity>()

    @get:Rule
    val host = hostedIn(rule)

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val settings = Settings(context)
    private val log = Logger(null)
    /**
     * Each test gets a new in-memory database, so the Vendor table starts empty; closeDb releases
     * it afterwards.
     */
    private val vendors = Room.inMemoryDatabaseBuilder(context, VendorDatabase::class.java).build()
    private val model = DebugViewModel(log, settings, vendors, StoreSpecific(log, settings, context), context)

    @After
    fun closeDb() = vendors.close()

    /**
     * Counts rows with raw SQL through the open helper, outside any DAO.
     */
    private fun vendorCount() = vendors.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Vendor").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun adsSwitchFlipsAdsEnabled() {
        rule.setContent { MaterialTheme { DebugScreen({}, model) } }
        // The single switch starts on, and one click turns it off and saves adsEnabled as false.
        rule.onNode(isToggleable()).assertIsOn().performClick().assertIsOff()
        assertEquals(false, Settings(context).adsEnabled)
        // Clicking the label toggles the switch as well.
        rule.onNodeWithText("Ads enabled").performClick()
        rule.onNode(isToggleable()).assertIsOn()
        assertEquals(true, Settings(context).adsEnabled)
    }

    @Test
    fun populateFillsTheVendorTableFromTheShippedData() {
        rule.setContent { MaterialTheme { DebugScreen({}, model) } }
        assertEquals(0, vendorCount())
        rule.onNodeWithText("Populate vendor db").performClick()
        // The table fills asynchronously, and waitUntil fails the test if no row appears within 10
        // seconds.
        rule.waitUntil(10_000) { vendorCount() > 0 }
    }

    @Test
    fun requestReviewOpensThePlayReviewSheet() {
        // The fake must be in place before the screen is composed.
        model.storeSpecific.reviewManager = FakeReviewManager(context)
        rule.setContent { MaterialTheme { DebugScreen({}, model) } }
        rule.onNodeWithText("Request review ⭐️").performClick()
        rule.waitForIdle()
        // The review sheet opens as Play Core's dialog wrapper activity.
        val sheet = shadowOf(rule.activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, sheet.component!!.className)
    }
}
