/*
 * Supplies two composable bodies for the network details screen, chosen by kind at construction.
 * Kind 0 is scaffold content that receives the padding values. It emits a full-size column holding
 * the CurrentNetwork header and then a scrollable column. That column holds an animated offline
 * banner, the RSSI chart, the network and router sections, IP parameters when known, and, when
 * connected, the usage chart with its legend. Kind 1 renders the copy IconButton, whose click
 * handler is a remembered CurrentNetworkCopyLambda. Both kinds unpack their untyped fields by
 * cast, so each constructor must stay paired with its kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.*

import android.content.Context
import ru.cynetra.compat.CrossfadeKt
import ru.cynetra.compat.ImageKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import ru.cynetra.compat.BoxKt
import ru.cynetra.compat.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import ru.cynetra.compat.RowKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import ru.cynetra.compat.ButtonKt
import ru.cynetra.compat.TextKt
import ru.cynetra.compat.AnchoredGroupPath
import androidx.compose.runtime.Composer
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.compat.Utils_jvmKt
import ru.cynetra.compat.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.cynetra.compat.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.cynetra.wifiscanner.r8.`RoomDatabase$$ExternalSyntheticLambda0`
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import ru.cynetra.compat.ByteStreamsKt
import ru.cynetra.wifiscanner.r8.RequestBody
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/**
 * Kind 0 is the scaffold content of the network details screen.
 * Kind 1 is the top bar action that copies the network summary; there `goBack` holds the view model
 * and `modelProducer` holds the context.
 */
class NetworkDetailsContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Either 0 or 1, fixed by the constructor that ran; invoke branches on it.
     */
    val kind: Int
    /**
     * The network that both kinds read.
     */
    val network: NetworkInfo
    /**
     * This field and the next are typed Any so that one pair of fields serves both kinds. The
     * casts in invoke throw ClassCastException if a kind receives the other kind's objects.
     */
    val goBack: Any
    val modelProducer: Any

    /**
     * Kind 0 constructor: stores the back action and the RSSI chart producer for the scaffold
     * body.
     */
    constructor(network: NetworkInfo, goBack: Function0<Unit>, modelProducer: CartesianChartModelProducer) {
        kind = 0
        this.network = network
        this.goBack = goBack
        this.modelProducer = modelProducer
    }

    /**
     * Kind 1 constructor: the view model and context are later handed to the copy handler.
     */
    constructor(model: NetworkDetailsViewModel, context: Context, network: NetworkInfo) {
        kind = 1
        goBack = model
        modelProducer = context
        this.network = network
    }

    /**
     * Composable entry point. p1 is the content argument (the padding values for kind 0), p2 is
     * the composer and p3 holds the changed bits as a Number; the result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for a slot that has nothing remembered yet.
        val empty = Composer.Empty
        val info = network
        val second = modelProducer
        val first = goBack
        when (kind) {
            0 -> {
                val values = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                // If the caller did not report the padding's state (bits 1 and 2 clear), the
                // padding is compared with its slot: 4 marks it as changed, 2 as unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(values)) 4 else 2)
                }
                // Skips only when the masked bits equal 18: padding unchanged (2) plus bit 16 from
                // the caller, with the force bit clear. For example, changed 0 with an equal
                // padding becomes 2; 2 and 0x13 is 2, so the body still runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val start = Alignment.Start
                    val columnPolicy = ColumnKt.columnMeasurePolicy(start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(composer, fillMaxSize)
                    val constructor = ComposeUiNode.Constructor
                    // Outer full-size column that holds the header and the scrolling area.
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
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    // The header sits outside the scroll column, so it stays in place while the
                    // sections below scroll. Only the padding's change bits (mask 0xe) are
                    // forwarded, for example 4 when the padding changed.
                    @Suppress("UNCHECKED_CAST")
                    RequestBody.CurrentNetwork(values, info, first as Function0<Unit>, composer, changed and 0xe)
                    // The scroll state is remembered across recompositions, so the scroll position
                    // survives updates to info.
                    val scrollModifier = fillMaxSize.verticalScroll(ImageKt.rememberScrollState(composer))
                    // Replace group that remembers the semantics block. The block is created only
                    // when the slot is empty and is reused afterwards, so the semantics modifier
                    // gets the same instance on every pass.
                    composer.startReplaceGroup(-91281966)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = `RoomDatabase$$ExternalSyntheticLambda0`(22)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    // Closes the replace group opened for the semantics block.
                    composer.end(false)
                    val scrollColumnModifier = scrollModifier.semantics(properties = properties)
                    val scrollPolicy = ColumnKt.columnMeasurePolicy(start, composer, 0)
                    val scrollKeyHash = composer.compoundKeyHash
                    val scrollLocalMap = composer.currentCompositionLocalScope()
                    val scrollMaterialized = Actual_jvmKt.materializeModifier(composer, scrollColumnModifier)
                    // Scrolling column for the remaining sections, placed under the header inside
                    // the outer column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, scrollPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, scrollLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != scrollKeyHash) {
                        composer.updateRememberedValue(scrollKeyHash)
                        composer.apply(scrollKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, scrollMaterialized, setModifier)
                    // The banner content captures info, and AnimatedVisibility shows it only while
                    // info.offline is true.
                    val offlineBanner = Utils_jvmKt.rememberComposableLambda(
                        907245549,
                        `NetworksScreenKt$Network$2$1$1$3`(info, 1),
                        composer,
                    )
                    CrossfadeKt.AnimatedVisibility(info.offline, null, null, null, null, offlineBanner, composer, 1572870)
                    // Both charts use this 150dp height.
                    val chartHeight = 150.dp
                    val chartModifier = Modifier.height(chartHeight).fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                    // The second field must be the CartesianChartModelProducer from the kind 0
                    // constructor; this call only displays the producer's data.
                    RequestBody.RssiChart(second as CartesianChartModelProducer, chartModifier, composer, 48)
                    RequestBody.NetworkInfo(
                        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        info,
                        composer,
                        6,
                    )
                    RequestBody.RouterInfo(
                        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        info,
                        composer,
                        6,
                    )
                    // The IP section has its own replace group, so its appearing or disappearing
                    // with ipConfig does not shift the slots of the calls after it.
                    composer.startReplaceGroup(-1369934096)
                    val ipConfig = info.ipConfig
                    if (ipConfig != null) {
                        RequestBody.IpParameters(
                            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            ipConfig,
                            composer,
                            6,
                        )
                    }
                    composer.end(false)
                    // The usage section also has its own group and is emitted only while
                    // info.connected is true: a centered heading, the speed chart and a legend
                    // row.
                    composer.startReplaceGroup(-1369928350)
                    if (info.connected) {
                        TextKt.Text__4IGK_g(
                            ByteStreamsKt.stringResource(R.string.network_usage, composer), Modifier.fillMaxWidth(),
                            0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 48, 0,
                            130556,
                        )
                        // Padding is 16dp on the right against 8dp on the left, unlike the RSSI
                        // chart's 8dp on both sides.
                        RequestBody.SpeedStatsChart(
                            Modifier.height(chartHeight).fillMaxWidth()
                                .padding(start = 8.dp, end = 16.dp, bottom = 0.dp),
                            composer,
                            6,
                        )
                        // Legend row centered horizontally and vertically, with a 12dp colored
                        // circle before each of the receive and transmit labels.
                        val legendModifier = Modifier.fillMaxWidth().padding(top = 2.dp, bottom = 10.dp)
                        val legendPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.Center,
                            Alignment.CenterVertically,
                            composer,
                            54,
                        )
                        val legendKeyHash = composer.compoundKeyHash
                        val legendLocalMap = composer.currentCompositionLocalScope()
                        val legendMaterialized = Actual_jvmKt.materializeModifier(composer, legendModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, legendPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, legendLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != legendKeyHash) {
                            composer.updateRememberedValue(legendKeyHash)
                            composer.apply(legendKeyHash, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, legendMaterialized, setModifier)
                        val markerSize = 12.dp
                        val receiveMarker = Modifier.padding(end = 8.dp).size(markerSize)
                        BoxKt.Box(receiveMarker.background(Color(0xFF3490DE), CircleShape), composer, 0)
                        TextKt.Text__4IGK_g(
                            ByteStreamsKt.stringResource(R.string.receive, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                        )
                        // The transmit marker has horizontal padding, so it is spaced from the
                        // receive label on its left as well as from its own label.
                        BoxKt.Box(
                            Modifier.padding(horizontal = 8.dp).size(markerSize)
                                .background(Color(0xFF6438A7), CircleShape),
                            composer,
                            0,
                        )
                        TextKt.Text__4IGK_g(
                            ByteStreamsKt.stringResource(R.string.transmit, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                        )
                        // Closes the legend row node.
                        composer.end(true)
                    }
                    // Closes the usage group, then the scroll column, then the outer column, in
                    // reverse order of their starts.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                // Kind 1 works only from the composer and the changed bits in p2 and p3.
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Skips when the masked bits equal 16 and the composer allows skipping, which
                // requires the force bit 1 to be clear.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(914890883)
                    val model = first as NetworkDetailsViewModel
                    val changedInstance = composer.changedInstance(model)
                    val context = second as Context
                    // Boolean or evaluates all three changedInstance calls on every pass, so the
                    // comparisons always run in the same order. A change to any of model, context
                    // or info rebuilds the handler.
                    val invalid = changedInstance or composer.changedInstance(context) or composer.changedInstance(info)
                    var onCopy = composer.rememberedValue()
                    // A new CurrentNetworkCopyLambda replaces the stored one on first composition
                    // or after an input changed. Otherwise the same instance is reused, so
                    // IconButton keeps a stable click handler.
                    if (invalid || onCopy === empty) {
                        onCopy = CurrentNetworkCopyLambda(model, context, info)
                        composer.updateRememberedValue(onCopy)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onCopy as Function0<Unit>
                    composer.end(false)
                    // Icon button with the remembered handler and a shared icon content lambda.
                    ButtonKt.IconButton(
                        function, null, false, null,
                        `ComposableSingletons$NetworkDetailsScreenKt`.lambda_4, composer, 196608,
                    )
                }
                return Unit
            }
        }
    }
}
