/*
 * Composes the fixed header of the network details screen. It emits an outer column padded only by
 * the scaffold's top inset, then a centered top app bar, then an inner column with a BSSID row, a
 * flow row of chips and the RSSI bar. Every layout node is emitted by hand in one fixed order:
 * start a reusable node, create or reuse it, set the measure policy, composition locals, key hash
 * and modifier, emit the children, then close it with end(true). The three node starts are closed
 * by the three end(true) calls, innermost first. Any node that is added or removed must keep that
 * pairing, or the composer's group structure no longer matches.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.*

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import ru.cynetra.compat.ColumnKt
import ru.cynetra.compat.FixedIntInsets
import ru.cynetra.compat.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import ru.cynetra.compat.RowKt
import ru.cynetra.compat.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import ru.cynetra.compat.InlineClassHelperKt
import androidx.compose.foundation.layout.padding
import ru.cynetra.compat.AppBarKt
import androidx.compose.material3.ColorScheme
import ru.cynetra.compat.ColorSchemeKt
import ru.cynetra.compat.TextKt
import ru.cynetra.compat.TopAppBarDefaults
import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.compat.Utils_jvmKt
import ru.cynetra.compat.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.cynetra.compat.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import ru.cynetra.wifiscanner.r8.RequestBody
import ru.cynetra.wifiscanner.`MainActivity$AppNavigation$2$1$1$1$3`
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.ui.dialogs.`ChannelDialogKt$ChannelDialog$3`
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/** Header of the network details screen: top bar, BSSID row, info chips and the RSSI bar. */
class CurrentNetworkContent(
    val paddingValues: PaddingValues,
    val background: Long,
    val networkInfo: NetworkInfo,
    val goBack: Function0<Unit>,
    val model: NetworkDetailsViewModel,
    val context: Context,
    val distance: String,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * All inputs are the fields captured at construction; the composer and the changed bits come
     * from whoever invokes this lambda as composable content.
     */
    override operator fun invoke(composer: ComposerImpl, changed: Int) {
        // When the low two bits of changed equal 2 (not forced, nothing reported as changed) and
        // the composer allows skipping, the whole body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the top inset is applied here, so the header sits below the scaffold's top area
            // without taking its bottom padding.
            val modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
            val start = Alignment.Start
            val columnPolicy = ColumnKt.columnMeasurePolicy(start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val columnModifier = Actual_jvmKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Outer column node: it is created while inserting on the first composition; otherwise
            // the existing node is reused and only the properties set below are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in the slot table and pushed to the node only on
            // insertion or when it differs from the remembered value, so an unchanged
            // recomposition skips that apply.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
            val insets = FixedIntInsets()
            // The default center-aligned bar colors with only the container color replaced.
            // Color(background.toULong()) reads the Long as Color's packed value, so background
            // must already hold a packed Color.
            val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(composer)
                .copy(containerColor = Color(background.toULong()))
            val info = networkInfo
            // The third lambda is a NetworkDetailsContent of kind 1, which renders the copy
            // button, so that action lives in this bar. The other two lambdas wrap info and
            // goBack.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(
                Utils_jvmKt.rememberComposableLambda(-1210668651, `ChannelDialogKt$ChannelDialog$3`(info, 1), composer),
                null,
                Utils_jvmKt.rememberComposableLambda(-1552347565, `DebugScreeenKt$DebugScreen$1`(3, goBack), composer),
                Utils_jvmKt.rememberComposableLambda(1628386314, NetworkDetailsContent(model, context, info), composer),
                0.0f,
                insets,
                colors,
                composer,
                3462,
                146,
            )
            // Inner column: full width with 16dp padding on the sides and bottom, holding the
            // BSSID row, the chips and the RSSI bar under the app bar.
            val contentModifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            val contentPolicy = ColumnKt.columnMeasurePolicy(start, composer, 0)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocalMap = composer.currentCompositionLocalScope()
            val contentMaterialized = Actual_jvmKt.materializeModifier(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, contentPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, contentLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                composer.updateRememberedValue(contentKeyHash)
                composer.apply(contentKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, contentMaterialized, setModifier)
            // Row of BSSID text and badge. Alignment.Bottom lines both children up on their bottom
            // edges, and the 4dp bottom padding separates the row from the chips.
            val rowModifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)
            val bottom = Alignment.Bottom
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, bottom, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalScope()
            val rowMaterialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)
            val bssid = info.bssid
            val weight = 1.0f
            // A row weight must be positive. The constant 1.0 always passes, but changing it to
            // zero or a negative value would throw here during composition.
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // coerceAtMost keeps the weight finite. With fill set to true, the BSSID text takes
            // all the width the badge leaves, which pushes the badge to the row's end.
            val weightModifier = LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true)
            val fontSize = 18.sp
            val lineHeight = 18.sp
            // BSSID in 18sp with a matching line height, colored with onSurfaceVariant from the
            // color scheme read through the composition local.
            TextKt.Text__4IGK_g(
                bssid, weightModifier,
                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, fontSize, null,
                null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3072, 6, 130032,
            )
            // The row's second child is a badge built from the Wi-Fi icon and info.wifiStandard.
            RequestBody.IconBadge(Icons.Filled.Wifi, info.wifiStandard, composer, 0)
            // Closes the row node; the calls that follow emit into the inner column.
            composer.end(true)
            // Chips wrap across lines in a full-width FlowRow with 6dp below it. Its content
            // lambda captures info and distance, and in this class distance is read only there.
            SpacerKt.FlowRow(
                Modifier.fillMaxWidth().padding(top = 0.dp, bottom = 6.dp), null, null, null, 0, 0,
                Utils_jvmKt.rememberComposableLambda(
                    1009870111,
                    `MainActivity$AppNavigation$2$1$1$1$3`(1, info, distance),
                    composer,
                ),
                composer, 1572870,
            )
            // RSSI bar for info, called with a null modifier.
            RequestBody.Rssi(null, info, composer, 0)
            // Closes the inner column and then the outer column, in reverse order of their starts.
            composer.end(true)
            composer.end(true)
        }
    }
}
