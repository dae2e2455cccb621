/*
 * Draws settings-screen pieces as composable bodies invoked with a scope, a composer and a change
 * mask. The rate-app branch builds its layout directly against the composer: a column node holds a
 * title text and a row node, and the row holds a description text and a button. Each node is
 * opened with startReusableNode and then given its measure policy, composition locals, key hash
 * and modifier. It must later be closed by a matching end call in reverse order. The click
 * callback is remembered in a replace group, so recompositions reuse it until action changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.*

import ru.cynetra.compat.ImageKt
import androidx.compose.foundation.layout.Arrangement
import ru.cynetra.compat.ColumnKt
import ru.cynetra.compat.RowKt
import ru.cynetra.compat.RowScopeInstance
import ru.cynetra.compat.SizeKt
import ru.cynetra.compat.SpacerKt
import ru.cynetra.compat.VerticalAlignElement
import ru.cynetra.compat.RoundedCornerShapeKt
import ru.cynetra.compat.ButtonKt
import ru.cynetra.compat.TextKt
import ru.cynetra.compat.TopAppBarDefaults
import androidx.compose.material3.Typography
import ru.cynetra.compat.TypographyKt
import ru.cynetra.compat.AnchoredGroupPath
import androidx.compose.runtime.Composer
import ru.cynetra.compat.ComposerImpl
import ru.cynetra.compat.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.cynetra.compat.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import ru.cynetra.compat.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import ru.cynetra.compat.ByteStreamsKt
import androidx.compose.ui.unit.sp
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.ui.dialogs.ChannelDialogCallback

/**
 * One invokable serves two composable bodies. classId 0 draws the feedback icon button, and any
 * other value draws the rate-app card. In both, clicks call action.
 */
class SettingsScreenContentLambda(
    val classId: Int,
    val action: () -> Unit,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * scope is not read in either branch. composerArg must be a ComposerImpl and changed a Number,
     * or the casts throw.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val flags = (changed as Number).toInt()
                // Skips only when the mask has the 0x10 bit set, the 0x01 bit clear, and the
                // composer allows skipping. A mask of 16 gives 16 and may skip, while 17 gives 17
                // and always draws.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonKt.IconButton(action, null, false, null, ComposableSingletonsSettingsScreenKt.feedbackIconContent, composer, 196608)
                }
            }
            else -> {
                val composer = composerArg as ComposerImpl
                // The inner padding of 13 spaces the text and button inside the card. The outer 16
                // is both the card's margin and its corner radius.
                val innerPadding = 13f
                val companion = Modifier.Companion
                val outerPadding = 16f
                // Padding comes before the full-width fill, so the card stretches across the width
                // left after the 16 margin on each side.
                val cardModifier = SpacerKt.padding_qDBjuR0(companion, outerPadding, outerPadding, outerPadding, outerPadding)
                    .then(SizeKt.FillWholeMaxWidth)
                val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(composer)
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(outerPadding)
                val background = ImageKt.background_bw27NRU(cardModifier, colors.scrolledContainerColor, shape)
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Alignment.Start, composer, 0)
                // The key hash, composition locals and materialized modifier are read before
                // startReusableNode opens the node, and are written into it below.
                val compoundKeyHash = composer.compoundKeyHash
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materializeModifier = Actual_jvmKt.materializeModifier(composer, background)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                // When inserting, a new node is created; otherwise the node from the last
                // composition is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs from the current hash, so it is not rewritten on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                AnchoredGroupPath.set_impl(composer, materializeModifier, setModifier)
                // The bottom padding is a quarter of 13, which is 3.25, keeping the title close to
                // the description row below.
                val titleModifier = SpacerKt.padding_qDBjuR0(companion, innerPadding, innerPadding, innerPadding, innerPadding / 4)
                val title = ByteStreamsKt.stringResource(R.string.rate_app_title, composer)
                val weight = FontWeight.Medium
                TextKt.Text__4IGK_g(title, titleModifier, 0L, 17.sp, null, weight, 0L, null, 0L, 2, false, 1, 0, null, composer, 199728, 3120, 120788)
                val padding = SpacerKt.padding_qDBjuR0(companion, innerPadding, 0.0f, innerPadding, innerPadding)
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val compoundKeyHash2 = composer.compoundKeyHash
                val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                val materializeModifier2 = Actual_jvmKt.materializeModifier(composer, padding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash2) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializeModifier2, setModifier)
                val rowScope = RowScopeInstance
                val description = ByteStreamsKt.stringResource(R.string.rate_app_descr, composer)
                val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                // weight makes the description take all the row width the button leaves over, with
                // 13 of end padding before the button.
                TextKt.Text__4IGK_g(description,
                    SpacerKt.padding_qDBjuR0(rowScope.weight(companion), 0.0f, 0.0f, innerPadding, 0.0f)
                        .then(VerticalAlignElement()), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    bodyMedium, composer, 0, 0, 65532)
                val buttonModifier = VerticalAlignElement()
                composer.startReplaceGroup(1631160554)
                val function = action
                // changed reports whether action differs from the value stored at this slot in the
                // previous composition.
                val functionChanged = composer.changed(function)
                var onClick = composer.rememberedValue()
                // Cache the click callback across recompositions until the function changes
                if (functionChanged || onClick === Composer.Empty) {
                    // Wraps action in ChannelDialogCallback with selector 1, and the resulting
                    // object is what Button receives as its click handler.
                    onClick = ChannelDialogCallback(1, function)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val rememberedOnClick = onClick as () -> Unit
                // Closes the replace group, so the button is emitted outside it.
                composer.end(false)
                ButtonKt.Button(rememberedOnClick, buttonModifier, false, null, null, null, null,
                    ComposableSingletonsNetworksScreenKt.rateButtonContent, composer, 805306368, 508)
                // The two node ends close the row and then the column, matching the two
                // startReusableNode calls. Dropping or reordering them leaves the composer's
                // groups unbalanced.
                composer.end(true)
                composer.end(true)
            }
        }
    }
}
