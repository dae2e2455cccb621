@file:Suppress("FunctionName")

package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import java.util.Locale
import ru.cynetra.StoreSpecificExternalSyntheticLambda1
import ru.cynetra.compat.call
import ru.cynetra.compat.cast
import ru.cynetra.flow.`DistinctFlowImpl$collect$2`
import ru.cynetra.wifiscanner.Channels5ghzFormatter
import ru.cynetra.wifiscanner.ChannelsTopBar
import ru.cynetra.wifiscanner.`MainActivity$onCreate$1$1$1`
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.WifiBand
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel

/**
 * Series colours of the channel chart; the legend under it uses the same list, so series i and
 * legend row i share ChannelColors[i % size].
 */
private val ChannelColors = listOf(
    Color(0xFF1E88E5), Color(0xFFE53935), Color(0xFF43A047), Color(0xFFFB8C00),
    Color(0xFF8E24AA), Color(0xFF00ACC1), Color(0xFFFDD835), Color(0xFF6D4C41),
)

/** Channels tab: top bar with the warning icon and the band menu, then the chart of the band. */
@Composable
fun ChannelsScreen(onNavToSettings: () -> Unit, onShow: (String) -> Unit) {
    val model = hiltViewModel<ChannelsViewModel>()
    Scaffold(
        topBar = {
            // ChannelsTopBar has no actions slot, so the menu button sits over its right end, in
            // the 64 dp row below the status bar.
            Box {
                ChannelsTopBar(model, onNavToSettings, true)()
                Row(
                    modifier = Modifier.align(Alignment.BottomEnd).height(64.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = `ComposableSingletons$ChannelsScreenKt`.lambda_5,
                )
            }
        }
    ) { padding ->
        ChannelsChartScreen(model, onShow, Modifier.padding(padding))
    }
}

/** The channels menu: band choice and pause/resume (MainActivity$onCreate$1$1$1 classId 1). */
@Composable
fun ChannelSettingsPopup(open: MutableState<Boolean>) {
    val model = hiltViewModel<ChannelsViewModel>()
    DropdownMenu(
        expanded = open.value,
        onDismissRequest = { open.value = false },
        content = `MainActivity$onCreate$1$1$1`(1, model).cast(),
    )
}

/**
 * The chart of the selected band (each network is a peak over its channel span, at its level)
 * and under it a legend grid; a tap on a legend row shows that network's channel dialog.
 */
@Composable
fun ChannelsChartScreen(model: ChannelsViewModel, onShow: (String) -> Unit, modifier: Modifier = Modifier) {
    val band = model.selectedBand.value
    // The collector reads the band and the filters when a list arrives; restarting it when they
    // change makes the state flow hand over its current list again.
    LaunchedEffect(band, model.showHiddenChannels.value, model.channelsMinRssi.value) {
        model.networks.collect(`DistinctFlowImpl$collect$2`(model.modelProducer, model, model.selectedBand, 5))
    }
    // The same filter and order as the chart feed, so legend row i is series i.
    val params = model.settings.getChannelInfoFilterParams()
    val networks = model.networks.collectAsState().value
        .filter { (params.showUnavailableChannels || !it.offline) && it.wifiBand == band && it.db >= params.channelsMinRssi }
        .sortedByDescending { it.db }
    val lines = ChannelColors.map { LineCartesianLayer.rememberLine(fill = LineCartesianLayer.LineFill.single(fill(it))) }
    // One x step per channel, the whole span in view; the wide bands get a label every 16 channels.
    val labelSpacing = if (band == WifiBand.BAND_2_4_GHZ || band == WifiBand.BAND_60_GHZ) 1 else 16
    Column(modifier) {
        AnimatedVisibility(
            visible = model.scanPaused.value,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = `ComposableSingletons$ChannelsScreenKt`.lambda_3,
        )
        // The axes keep the arguments of their first composition, so each band gets its own chart.
        key(band) {
            CartesianChartHost(
                chart = rememberCartesianChart(
                    rememberLineCartesianLayer(
                        LineCartesianLayer.LineProvider.series(lines),
                        rangeProvider = CartesianLayerRangeProvider.fixed(minY = -100.0),
                    ),
                    startAxis = VerticalAxis.rememberStart(),
                    bottomAxis = HorizontalAxis.rememberBottom(
                        valueFormatter = if (band == WifiBand.BAND_5_GHZ) Channels5ghzFormatter(Locale.getDefault())
                        else CartesianValueFormatter.decimal(),
                        itemPlacer = remember { HorizontalAxis.ItemPlacer.aligned(spacing = { labelSpacing }) },
                    ),
                    getXStep = { 1.0 },
                ),
                modelProducer = model.modelProducer,
                modifier = Modifier.fillMaxWidth().height(260.dp).padding(8.dp),
                scrollState = rememberVicoScrollState(scrollEnabled = false),
                zoomState = rememberVicoZoomState(zoomEnabled = false, initialZoom = Zoom.Content),
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(horizontal = 8.dp),
            content = StoreSpecificExternalSyntheticLambda1(networks, ChannelColors, onShow, 2).cast(),
        )
    }
}

/** One legend row: the series colour, the network name and its channel. */
@Composable
fun ChannelsChartItem(info: NetworkInfo, color: Color, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick(info.bssid) }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(12.dp).background(color, CircleShape))
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = info.name ?: stringResource(R.string.hidden_network),
                fontStyle = if (info.name == null) FontStyle.Italic else null,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = stringResource(R.string.channel, info.channel),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * R8 name of the grid's item content (StoreSpecificExternalSyntheticLambda1 classId 2): item i of
 * [items] in colour i of [colors], tap → [onClick] with its BSSID. A plain Function4, not a class with
 * a composable invoke: the Compose plugin gives such a class no erased FunctionN bridge.
 */
fun `ChannelsScreenKt$ChannelsChartScreen$2$1$1$1`(items: List<*>, colors: List<*>, onClick: Function1<*, *>): Any =
    ChartItemContent(items, colors, onClick)

private class ChartItemContent(val items: List<*>, val colors: List<*>, val onClick: Function1<*, *>) :
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) =
        composer.call { ChannelsChartItem(items[index] as NetworkInfo, colors[index % colors.size] as Color, onClick.cast()) }
}
