/*
 * Shows ChannelDialog for one BSSID over a paused WifiScanner whose network list the test sets
 * directly, and checks either the channel details or the empty state. WithViewModel serves the
 * model, so no Hilt graph is involved. The host rule has order 0 so that ComponentActivity is
 * registered before the compose rule launches it.
 */
package ru.cynetra.wifiscanner.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.ui.dialogs.ChannelDialog
import ru.cynetra.wifiscanner.viewmodel.ChannelDialogViewModel

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ChannelsDialogTest {
    @get:Rule(order = 0) val host = ChannelsHostRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    private val scanner = channelsScanner()
    private var closed = 0

    private fun dialog(bssid: String) = rule.setContent {
        // The close callback counts its calls, and OK must call it exactly once.
        WithViewModel(ChannelDialogViewModel(Logger(null), scanner)) { ChannelDialog(bssid) { closed++ } }
    }

    @Test
    fun showsTheTappedNetworksChannelSpan() {
        scanner.networks.value = listOf(
            channelsNetwork("AA:00:00:00:00:03", "Fast", WifiBand.BAND_5_GHZ, -60, listOf(34, 42, 50), listOf(5170, 5210, 5250), 80),
            channelsNetwork("AA:00:00:00:00:04", "Other", WifiBand.BAND_5_GHZ, -50, listOf(149, 153, 157), listOf(5735, 5765, 5795), 40),
        )
        // Only Fast has this BSSID, so its span of channels 34 to 50 around 42, 5170 to 5250 MHz
        // and its 80 MHz width must all be shown.
        dialog("AA:00:00:00:00:03")
        for (text in listOf("Channel 42", "Fast", "Frequency range", "5170 MHz - 5250 MHz", "Center frequency", "5210 MHz", "Channel width", "80 MHz"))
            rule.onNodeWithText(text).assertExists()
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, closed)
    }

    @Test
    fun aNetworkGoneFromTheListShowsNoData() {
        // No networks are published, so the BSSID matches nothing and both empty texts show.
        dialog("AA:00:00:00:00:09")
        rule.onNodeWithText("No data").assertExists()
        rule.onNodeWithText("No channel information").assertExists()
    }
}
