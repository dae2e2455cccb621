/*
 * Renders ChannelsScreen over a ChannelsViewModel fed by a paused WifiScanner. It checks the
 * semantics tree and also the chart data, read back from the model's Vico producer. Networks are
 * published by setting scanner.networks; the band list, pausing and the Wi-Fi state go through the
 * scanner's flows or a system broadcast. show registers the model receiver before setting the
 * content, so models built from then on are captured.
 */
package ru.cynetra.wifiscanner.ui

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ChannelsScreenTest {
    @get:Rule(order = 0) val host = ChannelsHostRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val scanner = channelsScanner()
    /**
     * Settings and the scanner share the application context.
     */
    private val model = ChannelsViewModel(Logger(null), ctx, scanner, Settings(ctx))
    /**
     * Home and the hidden network are on 2.4 GHz and Fast is on 5 GHz. Each gets rssi 2 * (db +
     * 100), so -45 gives 110.
     */
    private val home = channelsNetwork("AA:00:00:00:00:01", "Home", WifiBand.BAND_2_4_GHZ, -45, listOf(4, 6, 8), listOf(2427, 2437, 2447), 20)
    /**
     * The name is null, so the screen must label this network Hidden network.
     */
    private val cafe = channelsNetwork("AA:00:00:00:00:02", null, WifiBand.BAND_2_4_GHZ, -70, listOf(1, 3, 5), listOf(2412, 2422, 2432), 40)
    private val fast = channelsNetwork("AA:00:00:00:00:03", "Fast", WifiBand.BAND_5_GHZ, -60, listOf(34, 42, 50), listOf(5170, 5210, 5250), 80)
    /**
     * The most recent chart model the producer handed over, or null before any.
     */
    private var chart: CartesianChartModel? = null
    /**
     * The warning clicks and the BSSIDs the screen asked to show.
     */
    private var warnings = 0
    private val shown = mutableListOf<String>()

    private fun show() {
        // The producer hands every model it builds to its receivers; this one keeps the last.
        runBlocking {
            // Only the model callback does anything; the other arguments are no-ops, and NoRanges
            // fills the ranges argument.
            model.modelProducer.registerForUpdates(this@ChannelsScreenTest, {}, {}, { m, _, _ -> chart = m }, { _, _ -> },
                MutableExtraStore(), { NoRanges }, { _, _ -> })
        }
        rule.setContent { WithViewModel(model) { ChannelsScreen({ warnings++ }, { shown += it }) } }
        rule.waitForIdle()
    }

    /** Each series of the chart as (x, y) points. */
    private fun series() = (chart?.models?.single() as LineCartesianLayerModel?)?.series?.map { s -> s.map { it.x to it.y } }

    private fun assertSeries(expected: List<List<Pair<Double, Double>>>?) {
        // The producer builds its models on a background dispatcher.
        runCatching { rule.waitUntil(5_000) { series() == expected } }
        assertEquals(expected, series())
    }

    /**
     * The band menu and the warning icon both carry the Button role; clickability separates the
     * menu from plain text.
     */
    private val menuButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun chartHoldsTheBandsNetworksOverTheirChannelsAndTheMenuChangesTheBand() {
        // Published out of order, the chart must still put Home at -45 ahead of the network at
        // -70.
        scanner.networks.value = listOf(cafe, fast, home)
        show()
        // Strongest first: a peak at its level over its channel span, on the -100 dBm floor.
        assertSeries(listOf(
            listOf(4.0 to -100.0, 6.0 to -45.0, 8.0 to -100.0),
            listOf(1.0 to -100.0, 3.0 to -70.0, 5.0 to -100.0),
        ))
        rule.onNodeWithText("Home").assertExists()
        // Clicking a network's label hands its BSSID to the second callback.
        rule.onNodeWithText("Hidden network").performClick()
        assertEquals(listOf(cafe.bssid), shown)
        // The 5 GHz network is left out while 2.4 GHz is selected.
        rule.onAllNodesWithText("Fast").assertCountEquals(0)
        rule.onNodeWithText("2.4 GHz").assertExists()          // the title names the band

        // The 5 GHz band has to be available before the menu can offer it.
        scanner.availableBands.value = listOf(WifiBand.BAND_2_4_GHZ, WifiBand.BAND_5_GHZ)
        rule.onNode(hasClickAction() and menuButton).performClick()
        rule.onNodeWithText(WifiBand.BAND_5_GHZ.getWifiBandName()).performClick()
        rule.waitForIdle()
        assertEquals(WifiBand.BAND_5_GHZ, model.selectedBand.value)
        assertSeries(listOf(listOf(34.0 to -100.0, 42.0 to -60.0, 50.0 to -100.0)))
        rule.onNodeWithText("Fast").assertExists()
        // The 5 GHz text that is not clickable is the title, not the menu's row.
        rule.onNode(hasText("5 GHz") and !hasClickAction()).assertExists()   // the title, not the menu's row
        rule.onAllNodesWithText("Home").assertCountEquals(0)

        // A band with no network gives an empty chart rather than a failing feed.
        scanner.networks.value = listOf(home)
        assertSeries(null)
    }

    @Test
    fun menuPausesAndResumesScanning() {
        // The scanner starts paused; toggling it resumes scanning, so the menu offers Pause
        // scanning first.
        scanner.toggleNetworkScan()
        show()
        rule.onNode(hasClickAction() and menuButton).performClick()
        rule.onNodeWithText("Pause scanning").performClick()
        assertTrue(scanner.scanPaused.value)
        // While paused, the screen shows scanning paused.
        rule.onNodeWithText("scanning paused").assertExists()
        rule.onNodeWithText("Resume scanning").performClick()
        assertFalse(scanner.scanPaused.value)
        rule.onNodeWithText("Pause scanning").assertExists()
    }

    @Test
    fun warningIconShowsWhileWifiIsOffAndOpensTheNoWifiDialog() {
        show()
        // With Wi-Fi on, the menu button is the only node with the Button role.
        rule.onAllNodes(menuButton).assertCountEquals(1)
        // The scanner learns that Wi-Fi went off from the same system broadcast a device would
        // send.
        ctx.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        rule.waitForIdle()
        assertFalse(scanner.wifiEnabled.value)
        // The warning is the top bar's navigation icon, left of the menu button.
        rule.onAllNodes(menuButton).assertCountEquals(2)[0].performClick()
        assertEquals(1, warnings)
    }
}

/**
 * Only minX, maxX, xStep and xLength carry values; getYRange throws if it is ever called.
 */
private object NoRanges : CartesianChartRanges {
    override val minX = 0.0
    override val maxX = 0.0
    override val xStep = 1.0
    override val xLength = 0.0
    override fun getYRange(axisPosition: Axis.Position.Vertical?) = error("unused")
}
