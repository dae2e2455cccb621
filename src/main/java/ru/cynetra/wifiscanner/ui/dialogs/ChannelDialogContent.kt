/*
 * Draws one piece of the channel dialog through direct Composer calls, with classId choosing which
 * piece a given instance draws. The title and name pieces each emit one Text. The details piece
 * lays out a start-aligned column of three ChannelDialogItem rows: frequency range, center
 * frequency and channel width. Each branch opens a replace group under its own key and closes it
 * before returning, so group starts and ends stay balanced. Two of the row icons are built from
 * vector paths on first use and kept in static fields for later compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ru.cynetra.wifiscanner.ui.dialogs

import ru.cynetra.compat.*

import ru.cynetra.compat.ColumnKt
import ru.cynetra.compat.ColumnMeasurePolicy
import ru.cynetra.compat.TextKt
import ru.cynetra.compat.AnchoredGroupPath
import androidx.compose.runtime.Composer
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.compat.PersistentCompositionLocalMap
import ru.cynetra.compat.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import ru.cynetra.compat.ImageVector
import ru.cynetra.compat.ComposeUiNode
import androidx.compose.ui.text.font.FontStyle
import ru.cynetra.compat.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import ru.cynetra.wifiscanner.r8.SQLite

import ru.cynetra.compat.ByteStreamsKt
import ru.cynetra.wifiscanner.r8.HexFormatKt
import ru.cynetra.wifiscanner.r8.Headers
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiChannel

import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R

// Composable parts of the channel dialog: 0 - channel title, 1 - network name, other - channel details.
internal class ChannelDialogContent(private val info: NetworkInfo?, private val classId: Int) : Function2<Composer, Int, Unit> {
    /**
     * Every path through this method has to leave the composer at the depth it found it, so each
     * startReplaceGroup or startReusableNode below is matched by an end call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1 as ComposerImpl
        // When the changed flags report no new input and the composer may skip, the earlier output
        // is kept by jumping to the end of the group.
        if ((p2 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // classId is fixed at construction, so an instance always draws the same piece. Any value
        // other than 0 or 1 falls through to the details.
        when (classId) {
            0 -> {
                val text: String
                // The two branches use distinct group keys, so content remembered under one is not
                // reused under the other when info switches between null and non-null.
                if (info == null) {
                    composer.startReplaceGroup(-711309652)
                    text = ByteStreamsKt.stringResource(R.string.no_data, composer)
                } else {
                    composer.startReplaceGroup(-711308418)
                    // The channel number is the format argument. For example, channel 6 formats
                    // the channel string with 6.
                    text = ByteStreamsKt.stringResource(R.string.channel, arrayOf<Any>(info.channel), composer)
                }
                // Closes whichever of the two groups was opened. The Text is then emitted outside
                // that group.
                composer.end(false)
                TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            1 -> {
                composer.startReplaceGroup(914873640)
                val name = info!!.name
                // A null name falls back to the hidden_network text. name itself stays null so the
                // style argument below can still tell the two cases apart.
                val text = name ?: ByteStreamsKt.stringResource(R.string.hidden_network, composer)
                composer.end(false)
                // Hidden networks are shown in italics
                TextKt.Text__4IGK_g(
                    text, null, 0L, 0L, if (name == null) FontStyle.Italic else null, null, 0L, null, 0L,
                    2, false, 1, 0, null, composer, 0, 3120, 120814
                )
            }
            else -> {
                // Without info, the details piece is just a single no_channel_information text,
                // emitted inside its own group.
                if (info == null) {
                    composer.startReplaceGroup(-575618022)
                    TextKt.Text__4IGK_g(
                        ByteStreamsKt.stringResource(R.string.no_channel_information, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-575497649)
                    val modifier = Modifier.Companion
                    // Children of this node are measured as a column aligned to the start edge.
                    val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current compoundKeyHash. An unchanged node therefore skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the measure policy, composition locals and
                    // key hash.
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)

                    val rangeLabel = ByteStreamsKt.stringResource(R.string.freq_range, composer)
                    // The range is two mhz-formatted values joined by " - ". For example,
                    // freqStart 2401 and freqEnd 2423 give the mhz text for 2401, then " - ", then
                    // the mhz text for 2423.
                    val rangeValue = ByteStreamsKt.stringResource(R.string.mhz, arrayOf<Any>(info.freqStart), composer) + " - " +
                            ByteStreamsKt.stringResource(R.string.mhz, arrayOf<Any>(info.freqEnd), composer)
                    // The icon is built once and cached
                    var ssidChart = SQLite._ssidChart
                    // The builder runs only while the SQLite._ssidChart field is null. After that,
                    // every composition reads the stored vector.
                    if (ssidChart == null) {
                        val builder = ImageVector.Builder("Outlined.SsidChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        // The path is built from two closed subpaths, each ended by close(), and
                        // is filled in solid black.
                        val path = Headers.Builder(1, false)
                        path.moveTo(21.0f, 5.47f)
                        path.lineTo(12.0f, 12.0f)
                        path.lineTo(7.62f, 7.62f)
                        path.lineTo(3.0f, 11.0f)
                        path.verticalLineTo(8.52f)
                        path.lineTo(7.83f, 5.0f)
                        path.lineToRelative(4.38f, 4.38f)
                        path.lineTo(21.0f, 3.0f)
                        path.lineTo(21.0f, 5.47f)
                        path.close()
                        path.moveTo(21.0f, 15.0f)
                        path.horizontalLineToRelative(-4.7f)
                        path.lineToRelative(-4.17f, 3.34f)
                        path.lineTo(6.0f, 12.41f)
                        path.lineToRelative(-3.0f, 2.13f)
                        path.lineTo(3.0f, 17.0f)
                        path.lineToRelative(2.8f, -2.0f)
                        path.lineToRelative(6.2f, 6.0f)
                        path.lineToRelative(5.0f, -4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineTo(15.0f)
                        path.close()
                        // The collected path commands are added to the builder with the black fill
                        // before build() produces the vector.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                        ssidChart = builder.build()
                        SQLite._ssidChart = ssidChart
                    }
                    // The first row of the column: label, formatted range and the cached icon.
                    HexFormatKt.ChannelDialogItem(rangeLabel, rangeValue, ssidChart, composer, 0)

                    val centerLabel = ByteStreamsKt.stringResource(R.string.center_frequency, composer)
                    val centerValue = ByteStreamsKt.stringResource(R.string.mhz, arrayOf<Any>(info.freqMiddle), composer)
                    // The icon is built once and cached
                    var showChart = HexFormatKt._showChart
                    // Same caching as above, but this icon is stored in HexFormatKt._showChart.
                    if (showChart == null) {
                        val builder = ImageVector.Builder("Outlined.ShowChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = Headers.Builder(1, false)
                        path.moveTo(3.5f, 18.49f)
                        path.lineToRelative(6.0f, -6.01f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.lineTo(22.0f, 6.92f)
                        path.lineToRelative(-1.41f, -1.41f)
                        path.lineToRelative(-7.09f, 7.97f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.lineTo(2.0f, 16.99f)
                        path.lineToRelative(1.5f, 1.5f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                        showChart = builder.build()
                        HexFormatKt._showChart = showChart
                    }
                    // The second row pairs the center_frequency label with freqMiddle formatted
                    // through the mhz string.
                    HexFormatKt.ChannelDialogItem(centerLabel, centerValue, showChart, composer, 0)

                    // The third row uses the library icon Icons.Outlined.WifiChannel, so no path
                    // is built here. channelWidth is formatted through the same mhz string.
                    HexFormatKt.ChannelDialogItem(
                        ByteStreamsKt.stringResource(R.string.channel_width, composer),
                        ByteStreamsKt.stringResource(R.string.mhz, arrayOf<Any>(info.channelWidth), composer),
                        Icons.Outlined.WifiChannel, composer, 0
                    )
                    // end(true) closes the reusable node group opened above. It must come before
                    // end(false), which closes this branch's replace group; swapping them would
                    // unbalance the composer's groups.
                    composer.end(true)
                    composer.end(false)
                }
            }
        }
    }
}
