/*
 * Checks that MainActivity's window follows Settings while the app runs. The night theme and
 * keep-screen-on values change the system bars and the window flags. The location permission
 * screen gives way to the tabs once both permissions are granted, and a theme change keeps the
 * selected tab. The activity comes from startMain, and waitForIdle lets the composition react to
 * each settings change before the window is read.
 */
package ru.cynetra.wifiscanner

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The main window follows the settings, the permission gate, the tabs. */
@RunWith(StartupTestRunner::class)
class StartupWindowTest {
    /**
     * An empty rule launches nothing itself; it waits on and queries the compositions of the
     * activity that startMain created.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun nightThemeAndKeepScreenOnChangeTheWindow() {
        val activity = startMain().get()
        val window = activity.window
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        // An infix call binds tighter than !=, so this reads (flags and FLAG_KEEP_SCREEN_ON) != 0.
        fun keepsScreenOn() = window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0

        assertTrue(keepsScreenOn())                         // on by default
        assertTrue(bars.isAppearanceLightStatusBars)        // AUTO, and the system is in light mode
        // Only the settings fields are written; the window must change in response to them.
        activity.settings.nightTheme = NightTheme.ENABLED
        activity.settings.keepScreenOn = false
        compose.waitForIdle()
        assertFalse(bars.isAppearanceLightStatusBars)
        assertFalse(bars.isAppearanceLightNavigationBars)
        assertFalse(keepsScreenOn())
        activity.settings.nightTheme = NightTheme.DISABLED
        activity.settings.keepScreenOn = true
        compose.waitForIdle()
        assertTrue(bars.isAppearanceLightStatusBars)
        assertTrue(keepsScreenOn())
    }

    @Test
    fun permissionScreenUntilGrantedThenTabs() {
        val activity = startMain().get()
        compose.onNodeWithText(activity.getString(R.string.permissions_required)).assertIsDisplayed()
        compose.onNodeWithText(activity.getString(R.string.grant_permissions)).performClick()

        // Robolectric records the request, and fine and coarse location must be asked for
        // together, fine first.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // The grant is recorded for later permission checks, and the result is delivered by hand,
        // as the system would after its dialog.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        compose.waitForIdle()

        // Tabs are matched as selectable nodes with the string's text, so a title with the same
        // text is not picked.
        fun tab(id: Int) = compose.onNode(hasText(activity.getString(id)) and isSelectable())
        compose.onNodeWithText(activity.getString(R.string.permissions_required)).assertDoesNotExist()
        tab(R.string.networks).assertIsSelected()
        tab(R.string.channels).performClick()
        compose.waitForIdle()
        tab(R.string.channels).assertIsSelected()
        tab(R.string.networks).assertIsNotSelected()
        assertTrue(logText().contains("[ Navigation ]: New navigation: channels"))

        // A recolouring keeps the window where it is (the navigation state survives the theme).
        tab(R.string.settings).performClick()
        // On the settings tab, the first toggleable node is the dynamic colours switch.
        compose.onAllNodes(isToggleable())[0].performClick()    // dynamic colours, the first switch
        compose.waitForIdle()
        assertTrue(activity.settings.useDynamicColors)
        // The settings tab is still selected after the recolouring.
        tab(R.string.settings).assertIsSelected()
    }
}
