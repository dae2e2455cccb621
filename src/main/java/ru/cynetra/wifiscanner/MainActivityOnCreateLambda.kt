/*
 * Renders four Compose UIs from one Function3 object: a permission prompt with an animated vector
 * image, the channels settings menu, a scrolling debug screen and the networks settings menu.
 * invoke receives a content parameter, the composer and the changed bitmask, and classId picks the
 * branch. Each branch casts state to the type it needs, which is MultiplePermissionsState,
 * ChannelsViewModel, DebugViewModel or NetworksScreenViewModel. A branch either skips to its group
 * end when its inputs report no change, or emits layout nodes and child composables, caching
 * callbacks and loaded resources in the composer's remembered slots. Start and end calls must stay
 * balanced and in the same order on every pass, because remembered values are matched by their
 * position inside each group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
package ru.cynetra.wifiscanner

import ru.cynetra.compat.*

import android.content.Context
import android.util.TypedValue
import android.util.Xml
import ru.cynetra.compat.`AnimatedVectorPainterResources_androidKt$rememberAnimatedVectorPainter$1`
import ru.cynetra.compat.AnimatorResources_androidKt
import ru.cynetra.compat.AnimatedImageVector
import ru.cynetra.compat.AnimatedVectorTarget
import ru.cynetra.compat.AndroidVectorResources
import ru.cynetra.compat.ImageKt
import androidx.compose.foundation.layout.Arrangement
import ru.cynetra.compat.BoxKt
import ru.cynetra.compat.BoxScopeInstance
import ru.cynetra.compat.ColumnKt
import ru.cynetra.compat.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import ru.cynetra.compat.RowKt
import ru.cynetra.compat.SizeKt
import ru.cynetra.compat.SpacerKt
import ru.cynetra.compat.`AndroidCursorHandle_androidKt$CursorHandle$1`
import ru.cynetra.compat.AndroidMenu_androidKt
import ru.cynetra.compat.ButtonKt
import androidx.compose.material3.ColorScheme
import ru.cynetra.compat.ColorSchemeKt
import ru.cynetra.compat.MenuDefaults
import ru.cynetra.compat.TextKt
import ru.cynetra.compat.AnchoredGroupPath
import ru.cynetra.compat.`Composer$Companion`
import ru.cynetra.compat.ComposerImpl
import androidx.compose.runtime.Composition
import ru.cynetra.compat.CompositionImpl
import androidx.compose.runtime.MutableState
import ru.cynetra.compat.ComposableLambdaImpl
import ru.cynetra.compat.Utils_jvmKt
import ru.cynetra.compat.Actual_jvmKt
import ru.cynetra.compat.`Alignment$Companion`
import ru.cynetra.compat.`Modifier$Companion`
import ru.cynetra.compat.BlendModeColorFilter
import ru.cynetra.compat.GroupComponent
import ru.cynetra.compat.PathParserKt
import ru.cynetra.compat.VectorApplier
import ru.cynetra.compat.VectorPainter
import ru.cynetra.compat.`ComposeUiNode$Companion`
import ru.cynetra.compat.AndroidCompositionLocals_androidKt
import ru.cynetra.compat.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import ru.cynetra.compat.`Navigator$navigate$1`
import ru.cynetra.compat.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import ru.cynetra.compat.`RoomDatabase$closeBarrier$1`
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import com.google.accompanist.permissions.MultiplePermissionsState
import ru.cynetra.wifiscanner.r8.`ArraysKt___ArraysKt$$ExternalSyntheticLambda0`
import ru.cynetra.compat.ByteStreamsKt
import ru.cynetra.compat.CloseableKt
import ru.cynetra.wifiscanner.r8.`MultipartBody$Companion`
import androidx.compose.ui.unit.sp
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.cynetra.wifiscanner.ui.`ComposableSingletons$ChannelsScreenKt`
import ru.cynetra.wifiscanner.ui.`ComposableSingletons$DebugScreeenKt`
import ru.cynetra.wifiscanner.ui.`ComposableSingletons$NetworksScreenKt`
import ru.cynetra.wifiscanner.ui.`DebugScreeenKt$DebugScreen$2$$ExternalSyntheticLambda0`
import ru.cynetra.wifiscanner.ui.`DebugScreeenKt$DebugScreen$2$1$2`
import ru.cynetra.wifiscanner.ui.`NetworkDetailsScreenKt$$ExternalSyntheticLambda4`
import ru.cynetra.wifiscanner.ui.`NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`
import ru.cynetra.wifiscanner.ui.`NetworksScreenKt$SettingsPopup$2$14`
import ru.cynetra.wifiscanner.ui.`NetworksScreenKt$SettingsPopup$2$16`
import ru.cynetra.wifiscanner.ui.`NetworksScreenKt$SettingsPopup$2$3`
import ru.cynetra.wifiscanner.ui.`NetworksScreenKt$SettingsPopup$2$9$1`
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.DebugViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

/**
 * Composable content lambdas; [classId] selects which one runs and [state] is the object it works on.
 */
class `MainActivity$onCreate$1$1$1`(
    val classId: Int,
    val state: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on classId. p1 is the content parameter: PaddingValues for branches 0 and 2, and
     * not read by the other two. p2 must be a ComposerImpl and p3 a Number holding the changed
     * bitmask. A state or argument of the wrong type throws ClassCastException at its cast. Every
     * branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that was never written. Each remember
        // step below compares against it by identity, so it builds its value on the first pass or
        // when its own keys report a change.
        val empty = `Composer$Companion`.Empty
        // Shared scope used to align children inside the box-layout nodes emitted by the branches.
        val boxScope = BoxScopeInstance.INSTANCE
        // Bare starting modifier for the chains that add only padding, alignment or clickability.
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
        // Values 0, 1 and 2 select fixed screens. Any other value falls through to the networks
        // settings menu.
        when (this.classId) {
            // Permission request screen: animated icon, description and a request button
            0 -> {
                // Scaffold-style inner padding; this branch applies all of it to the outer box.
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are 0, the caller did not report padding's state,
                // so it is compared here: 4 means it differs from the last pass and 2 means it is
                // the same. Example: changed = 0 with the same padding as before gives dirty = 2.
                // When the caller already set those bits, changed is used as is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                // Skips only when dirty masked with 0x13 equals 18: the padding bits say unchanged
                // (2), bit 0x10 is set and bit 0 is clear, and the composer allows skipping.
                // Example: dirty = 18 gives 18 and 19 = 18, so the pass is skipped. dirty = 4
                // gives 4, so the screen is recomposed in full.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer box fills the available space, inset by the padding, with a top-start
                    // box policy for its single child column.
                    val boxModifier = SpacerKt.padding(SizeKt.FillWholeMaxSize, padding)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    // Key hash, current composition locals and the materialized modifier are
                    // captured before the node group opens. They are written into the node after
                    // it is created or reused.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxMaterialized = Actual_jvmKt.materializeModifier(composer, boxModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens a reusable node group. While inserting, meaning on first composition
                    // or for newly added content, a new layout node is created. Otherwise the node
                    // already at this position is reused, and only the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    // Setters run in a fixed order: measure policy, resolved composition locals,
                    // key hash, then modifier. set_impl is handed each value together with the
                    // setter that applies it.
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, boxLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key-hash setter runs only when inserting or when the remembered hash
                    // differs. A reused node whose hash is unchanged is left alone.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, boxMaterialized, setModifier)

                    // The column is centered in the box with 16 of horizontal padding, so the
                    // prompt sits in the middle of the screen with side margins.
                    val columnModifier = boxScope.align(
                        SpacerKt.`padding_VpY3zN4$default`(modifierCompanion, 16f, 0.0f, 2),
                        `Alignment$Companion`.Center
                    )
                    // Column policy with start alignment; the children below override it with
                    // their own horizontal alignment.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(`Alignment$Companion`.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    // Same node sequence as the box. This column stays nested in the box until the
                    // two end(true) calls at the close of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnMaterialized, setModifier)

                    // Load the animated vector drawable once per resource id
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    // Resources and theme come from the current LocalContext and are used for
                    // every XML read and typed-array lookup below.
                    val resources = context.resources
                    val theme = context.theme
                    // The cached vector is keyed on the resource id. changed returns true only
                    // when the id differs from the previous pass, so the XML is parsed on first
                    // composition and reused afterwards.
                    val resourceChanged = composer.changed(R.drawable.no_wifi_anim)
                    var rememberedVector = composer.rememberedValue()
                    if (resourceChanged || rememberedVector === empty) {
                        // The parser is moved to the root animated-vector tag, and its attributes
                        // are read as an attribute set for the styleable lookup.
                        val parser = resources.getXml(R.drawable.no_wifi_anim)
                        AndroidVectorResources.seekToStartTag(parser)
                        val attrs = Xml.asAttributeSet(parser)
                        // Typed attributes are read through the theme when one exists, and from
                        // plain resources otherwise. Index 0 of this styleable holds the reference
                        // to the static vector drawable.
                        val vectorStyleable = AndroidVectorResources.STYLEABLE_ANIMATED_VECTOR_DRAWABLE
                        val vectorAttrs = theme?.obtainStyledAttributes(attrs, vectorStyleable, 0, 0)
                            ?: resources.obtainAttributes(attrs, vectorStyleable)
                        // vectorAttrs is recycled in finally, so a parse failure still releases
                        // the typed array. The exception itself still propagates out of
                        // composition.
                        val loaded = try {
                            val drawableId = vectorAttrs.getResourceId(0, 0)
                            val targets = ArrayList<AnimatedVectorTarget>()
                            // Walks the events after the root until the document ends or the
                            // closing animated-vector tag appears. Tags other than target are
                            // passed over without action.
                            parser.next()
                            while (!AndroidVectorResources.isAtEnd(parser)
                                && (parser.eventType != XmlPullParser.END_TAG || parser.name != "animated-vector")
                            ) {
                                // Each target start tag yields one AnimatedVectorTarget. Targets
                                // are added in document order, and a file without target tags
                                // gives an empty list.
                                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "target") {
                                    val targetStyleable = AndroidVectorResources.STYLEABLE_ANIMATED_VECTOR_DRAWABLE_TARGET
                                    val targetAttrs = theme?.obtainStyledAttributes(attrs, targetStyleable, 0, 0)
                                        ?: resources.obtainAttributes(attrs, targetStyleable)
                                    val target = try {
                                        // The name comes from index 0, or is an empty name when
                                        // the attribute is absent. The animation resource comes
                                        // from index 1, with 0 when absent, and is loaded with the
                                        // same theme and resources.
                                        val targetName = targetAttrs.getString(0) ?: ""
                                        val animator = AnimatorResources_androidKt.loadAnimatorResource(
                                            targetAttrs.getResourceId(1, 0), theme, resources
                                        )
                                        AnimatedVectorTarget(targetName, animator)
                                    } finally {
                                        // Recycled even when loading the animator throws.
                                        targetAttrs.recycle()
                                    }
                                    targets.add(target)
                                }
                                parser.next()
                            }
                            // Resolves drawableId with references followed, so its
                            // changingConfigurations can be handed to the vector loader.
                            val value = TypedValue()
                            resources.getValue(drawableId, value, true)
                            val vectorParser = resources.getXml(drawableId)
                            // Advances the vector XML past any leading events to its first start
                            // tag, or stops at END_DOCUMENT.
                            var event = vectorParser.next()
                            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                                event = vectorParser.next()
                            }
                            // A document with no start tag throws XmlPullParserException. The
                            // finally below still recycles vectorAttrs.
                            if (event != XmlPullParser.START_TAG) {
                                throw XmlPullParserException("No start tag found")
                            }
                            // Only the ImageVector from the load result is kept. It is paired with
                            // the collected targets to form the animated vector that is
                            // remembered.
                            val loadedVector = CloseableKt.loadVectorResourceInner(
                                theme, resources, vectorParser, value.changingConfigurations
                            ).imageVector
                            AnimatedImageVector(loadedVector, targets)
                        } finally {
                            vectorAttrs.recycle()
                        }
                        // Stores the new object in the slot, so later passes with the same
                        // resource id take the cached value.
                        composer.updateRememberedValue(loaded)
                        rememberedVector = loaded
                    }
                    val animatedVector = rememberedVector as AnimatedImageVector

                    // Group -877409250 holds a Boolean state that starts as true and is created
                    // once. The launched effect receives it, and the painter below is rebuilt from
                    // its current value.
                    composer.startReplaceGroup(-877409250)
                    var rememberedAtEnd = composer.rememberedValue()
                    if (rememberedAtEnd === empty) {
                        rememberedAtEnd = AnchoredGroupPath.`mutableStateOf$default`(java.lang.Boolean.TRUE)
                        composer.updateRememberedValue(rememberedAtEnd)
                    }
                    val atEndState = rememberedAtEnd as MutableState<*>
                    // Closes group -877409250. Each replace group here must end before the next
                    // starts so that slot positions stay fixed.
                    composer.end(false)
                    // The effect object is created once with atEndState and a null second
                    // argument. It is not rebuilt on later passes.
                    composer.startReplaceGroup(-877406380)
                    var rememberedEffect = composer.rememberedValue()
                    if (rememberedEffect === empty) {
                        rememberedEffect = `MainActivity$onCreate$1$1$1$1$1$1$1`(atEndState, null)
                        composer.updateRememberedValue(rememberedEffect)
                    }
                    val effect = rememberedEffect as Function2<Any?, Any?, Any?>
                    composer.end(false)
                    // Keyed on Unit, so recompositions do not restart the effect. It starts when
                    // this content enters composition.
                    AnchoredGroupPath.LaunchedEffect(composer, Unit, effect)

                    // Build the vector painter for the animated image
                    val atEnd = atEndState.value as Boolean
                    // Reading atEndState.value just above ties this part of the pass to the state:
                    // when the effect writes a new value, this scope recomposes with it.
                    val imageVector = animatedVector.imageVector
                    // The content lambda is remembered under key 10512245 and is given the current
                    // atEnd value and the animated vector on each pass.
                    val content = Utils_jvmKt.rememberComposableLambda(
                        10512245,
                        `AnimatedVectorPainterResources_androidKt$rememberAnimatedVectorPainter$1`(atEnd, animatedVector),
                        composer
                    )
                    // Density converts the vector's default size from dp to pixels.
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    // Example: a 24 by 24 dp vector at density 2 gives 48f for each side. 48f has
                    // raw bits 0x42400000, so defaultSize below becomes 0x4240000042400000, with
                    // width in the high 32 bits and height in the low 32.
                    val widthPx = density.toPx_0680j_4(imageVector.defaultWidth)
                    val heightPx = density.toPx_0680j_4(imageVector.defaultHeight)
                    // Width and height packed into a single Size value
                    val defaultSize = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xffffffffL)
                    val viewportWidth = imageVector.viewportWidth
                    val viewportHeight = imageVector.viewportHeight
                    // The viewport size is derived from the vector's viewport and defaultSize. It
                    // feeds both the painter configuration and the sub-composition content.
                    val viewportSize = PathParserKt.obtainViewportSize_Pq9zytI(viewportWidth, viewportHeight, defaultSize)
                    val tintColor = imageVector.tintColor
                    // Both changed calls run on every pass because or does not short-circuit. This
                    // keeps the number of slots consumed fixed.
                    val tintColorChanged = composer.changed(tintColor)
                    val tintBlendMode = imageVector.tintBlendMode
                    val tintChanged = tintColorChanged or composer.changed(tintBlendMode)
                    var rememberedFilter = composer.rememberedValue()
                    // The filter is rebuilt only when the tint color or blend mode changes, or on
                    // first pass. A null filter means the painter draws untinted.
                    if (tintChanged || rememberedFilter === empty) {
                        // 16L is the unspecified color: no tint
                        val filter = if (tintColor != 16L) {
                            BlendModeColorFilter(tintBlendMode, tintColor)
                        } else {
                            null
                        }
                        composer.updateRememberedValue(filter)
                        rememberedFilter = filter
                    }
                    // Nullable, because the remembered filter may be null when the vector has no
                    // tint.
                    val colorFilter = rememberedFilter as BlendModeColorFilter?
                    composer.startReplaceGroup(-1837507429)
                    // Group -1837507429 creates the painter and its GroupComponent root once, with
                    // no keys. They are not rebuilt while this content stays composed, and each
                    // pass only reconfigures the painter.
                    var rememberedPainter = composer.rememberedValue()
                    if (rememberedPainter === empty) {
                        val root = GroupComponent()
                        rememberedPainter = VectorPainter(root)
                        composer.updateRememberedValue(rememberedPainter)
                    }
                    val painter = rememberedPainter as VectorPainter
                    // Applies this pass's default size, viewport size, vector name and color
                    // filter to the remembered painter.
                    PathParserKt.configureVectorPainter_T4PVSW8(
                        painter, defaultSize, viewportSize, imageVector.name, colorFilter, true
                    )
                    // The composition context taken here links the vector's sub-composition to
                    // this composition.
                    val compositionContext = AnchoredGroupPath.rememberCompositionContext(composer)
                    val viewportChanged = composer.changed(viewportWidth) or composer.changed(viewportHeight)
                    var rememberedComposition = composer.rememberedValue()
                    // A sub-composition is set up only on first pass or when the viewport width or
                    // height changes. Both changed calls run because or does not short-circuit.
                    if (viewportChanged || rememberedComposition === empty) {
                        val existing = painter.composition
                        // A painter composition that exists and is not yet disposed is reused.
                        // Only its content is replaced.
                        val vectorComposition: Composition = if (existing != null && !existing.isDisposed) {
                            existing
                        } else {
                            CompositionImpl(compositionContext, VectorApplier(painter.vector.root))
                        }
                        rememberedComposition = vectorComposition
                        val vectorContent = `AndroidCursorHandle_androidKt$CursorHandle$1`(content, viewportSize)
                        // Content is wrapped with the viewport size and set under key 2008312779.
                        // setContent runs only inside this branch, so a later change to atEnd
                        // reaches the vector through the content lambda remembered above, not
                        // through a new setContent call.
                        vectorComposition.setContent(ComposableLambdaImpl(2008312779, vectorContent, true))
                        composer.updateRememberedValue(rememberedComposition)
                    }
                    val composition = rememberedComposition as Composition
                    // Reassigned on every pass, so the painter always points at the remembered
                    // composition.
                    painter.composition = composition
                    val compositionChanged = composer.changedInstance(composition)
                    var rememberedDispose = composer.rememberedValue()
                    // The disposal callback is rebuilt only when the composition instance changes.
                    // The DisposableEffect that runs it is keyed on the painter.
                    if (compositionChanged || rememberedDispose === empty) {
                        rememberedDispose = `Navigator$navigate$1`(4, composition)
                        composer.updateRememberedValue(rememberedDispose)
                    }
                    AnchoredGroupPath.DisposableEffect(painter, rememberedDispose as Function1<Any?, Any?>, composer)
                    // Closes group -1837507429, which was opened before the painter was
                    // remembered.
                    composer.end(false)

                    val centerHorizontally = `Alignment$Companion`.CenterHorizontally
                    // Draws the animated painter centered horizontally in the column.
                    ImageKt.Image(painter, HorizontalAlignElement(centerHorizontally), null, null, 0.0f, composer, 48)
                    // Title text from permissions_required at 25 sp with medium weight, also
                    // centered horizontally.
                    val title = ByteStreamsKt.stringResource(R.string.permissions_required, composer)
                    val titleModifier = HorizontalAlignElement(centerHorizontally)
                    val titleWeight = FontWeight.Medium
                    TextKt.Text__4IGK_g(
                        title, titleModifier, 0L, 25.sp, null, titleWeight, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 199680, 0, 131028
                    )
                    // Description text uses onSurfaceVariant from the current color scheme, 8 of
                    // vertical padding and centered text alignment.
                    TextKt.Text__4IGK_g(
                        ByteStreamsKt.stringResource(R.string.permissions_required_descr, composer),
                        SpacerKt.`padding_VpY3zN4$default`(modifierCompanion, 0.0f, 8f, 1),
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                        null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 48, 0, 130552
                    )
                    val buttonModifier = HorizontalAlignElement(centerHorizontally)
                    // Group -877376333 holds the button's click handler. The handler is keyed on
                    // the permission state object and rebuilt when a different state is passed.
                    composer.startReplaceGroup(-877376333)
                    val permissions = state as MultiplePermissionsState
                    val permissionsChanged = composer.changed(permissions)
                    var rememberedRequest = composer.rememberedValue()
                    if (permissionsChanged || rememberedRequest === empty) {
                        // The handler is built from the permission state and the method name
                        // launchMultiplePermissionRequest, and is used as the button's onClick.
                        val request = `RoomDatabase$closeBarrier$1`(
                            0, permissions,
                            MultiplePermissionsState::class.java, "launchMultiplePermissionRequest",
                            "launchMultiplePermissionRequest()V", 0, 11
                        )
                        composer.updateRememberedValue(request)
                        rememberedRequest = request
                    }
                    val launchRequest = rememberedRequest as Function0<Unit>
                    composer.end(false)
                    // The button is centered horizontally and takes its label from
                    // `ComposableSingletons$MainActivityKt`.lambda_1.
                    ButtonKt.Button(
                        launchRequest, buttonModifier, false, null, null, null, null,
                        `ComposableSingletons$MainActivityKt`.lambda_1, composer, 805306368, 508
                    )
                    // The first end(true) closes the column node and the second closes the box
                    // node. They must match the two startReusableNode calls in reverse order.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            // Channels screen settings menu: band filter and scan pause/resume
            1 -> {
                // This branch does not read p1.
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Skips when changed masked with 0x11 equals 16, meaning bit 0x10 is set, bit 0 is
                // clear and the composer allows skipping. Example: changed = 16 gives 16 and can
                // be skipped. changed = 17 gives 17 and always composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Group 1341512396 wraps the optional band section, so the slots after it keep
                    // their positions whether or not the section is shown. The end(false) after
                    // the if closes it.
                    composer.startReplaceGroup(1341512396)
                    val model = state as ChannelsViewModel
                    val bands = model.availableBands
                    // The band header and band items appear only when availableBands holds at
                    // least one band. An empty list emits nothing inside the group.
                    val bandsEmpty = bands.value.isEmpty()
                    val bottomStart = `Alignment$Companion`.BottomStart
                    val topStart = `Alignment$Companion`.TopStart
                    if (!bandsEmpty) {
                        // Section header: a full-width box 30 high with the menu item content
                        // padding. Its label sits at bottom-start in the menu's disabled text
                        // color at 13 sp.
                        val bandHeaderModifier = SpacerKt.padding(
                            SizeKt.height_3ABfNKs(SizeKt.FillWholeMaxWidth, 30f),
                            MenuDefaults.DropdownMenuItemContentPadding
                        )
                        val bandHeaderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                        val bandKeyHash = composer.compoundKeyHash
                        val bandLocals = composer.currentCompositionLocalScope()
                        val bandMaterialized = Actual_jvmKt.materializeModifier(composer, bandHeaderModifier)
                        val bandConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(bandConstructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, bandHeaderPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, bandLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        val bandSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != bandKeyHash) {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(bandKeyHash, composer, bandKeyHash, bandSetKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, bandMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        val bandTitle = ByteStreamsKt.stringResource(R.string.wifi_band, composer)
                        val bandTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                        val bandTitleColors = MenuDefaults.itemColors(composer)
                        val bandTitleSize = 13.sp
                        TextKt.Text__4IGK_g(
                            bandTitle, bandTitleModifier, bandTitleColors.disabledTextColor, bandTitleSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                        )
                        composer.end(true)
                        // One menu item per band, in list order. Slots inside the loop are matched
                        // by position, so if the list shifts, each position compares a different
                        // band and rebuilds its click handler.
                        for (band in bands.value) {
                            val bandText = Utils_jvmKt.rememberComposableLambda(
                                531188083,
                                `NetworksScreenKt$SettingsPopup$2$9$1`(band, 1),
                                composer
                            )
                            composer.startReplaceGroup(-285929884)
                            // Both checks run on every pass because or does not short-circuit. The
                            // handler is rebuilt when the model instance or the band at this
                            // position changes, and is built from the model and band with 2.
                            val bandChanged = composer.changedInstance(model) or composer.changed(band)
                            var rememberedClick = composer.rememberedValue()
                            if (bandChanged || rememberedClick === empty) {
                                rememberedClick = `NetworkDetailsScreenKt$$ExternalSyntheticLambda4`(2, model, band)
                                composer.updateRememberedValue(rememberedClick)
                            }
                            val onBandClick = rememberedClick as Function0<Unit>
                            composer.end(false)
                            // Leading content is `ComposableSingletons$ChannelsScreenKt`.lambda_6.
                            // Trailing content is built from the model and band under key
                            // 921055471 with selector 1.
                            AndroidMenu_androidKt.DropdownMenuItem(
                                bandText,
                                onBandClick,
                                null,
                                `ComposableSingletons$ChannelsScreenKt`.lambda_6,
                                Utils_jvmKt.rememberComposableLambda(
                                    921055471,
                                    `MainActivity$onCreate$1`(1, model, band),
                                    composer
                                ),
                                false,
                                null,
                                null,
                                composer,
                                27654,
                                484
                            )
                        }
                    }
                    // Closes group 1341512396 whether or not the band section was emitted.
                    composer.end(false)

                    // Scanning header, always shown and laid out like the band header.
                    val scanHeaderModifier = SpacerKt.padding(
                        SizeKt.height_3ABfNKs(SizeKt.FillWholeMaxWidth, 30f),
                        MenuDefaults.DropdownMenuItemContentPadding
                    )
                    val scanHeaderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val scanKeyHash = composer.compoundKeyHash
                    val scanLocals = composer.currentCompositionLocalScope()
                    val scanMaterialized = Actual_jvmKt.materializeModifier(composer, scanHeaderModifier)
                    val scanConstructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(scanConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, scanHeaderPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, scanLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val scanSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != scanKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(scanKeyHash, composer, scanKeyHash, scanSetKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, scanMaterialized, `ComposeUiNode$Companion`.SetModifier)
                    val scanTitle = ByteStreamsKt.stringResource(R.string.network_scanning, composer)
                    val scanTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                    val scanTitleColors = MenuDefaults.itemColors(composer)
                    val scanTitleSize = 13.sp
                    TextKt.Text__4IGK_g(
                        scanTitle, scanTitleModifier, scanTitleColors.disabledTextColor, scanTitleSize, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                    )
                    composer.end(true)
                    // Icon and label follow scanPaused. When not paused, the item shows Pause with
                    // scan_pause; when paused, it shows PlayArrow with scan_reusme. Both are
                    // recomputed on every pass.
                    val pair = if (!model.scanPaused.value) {
                        Pair(Icons.Filled.Pause, R.string.scan_pause)
                    } else {
                        Pair(Icons.Filled.PlayArrow, R.string.scan_reusme)
                    }
                    val scanIcon = pair.first
                    val labelId = pair.second
                    // The label lambda is remembered under key 881086799 and takes the string id
                    // chosen above.
                    val scanText = Utils_jvmKt.rememberComposableLambda(
                        881086799,
                        `NetworksScreenKt$SettingsPopup$2$14`(labelId, 1),
                        composer
                    )
                    // The toggle handler is keyed only on the model instance, so a change to
                    // scanPaused alters the icon and label but not the handler.
                    composer.startReplaceGroup(1341557689)
                    val modelChanged = composer.changedInstance(model)
                    var rememberedToggle = composer.rememberedValue()
                    if (modelChanged || rememberedToggle === empty) {
                        rememberedToggle = `ArraysKt___ArraysKt$$ExternalSyntheticLambda0`(6, model)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onToggleScan = rememberedToggle as Function0<Unit>
                    composer.end(false)
                    // Here the icon lambda fills the leading slot and no trailing content is
                    // passed, unlike the band items.
                    AndroidMenu_androidKt.DropdownMenuItem(
                        scanText,
                        onToggleScan,
                        null,
                        Utils_jvmKt.rememberComposableLambda(
                            1370043858,
                            `NetworksScreenKt$SettingsPopup$2$16`(scanIcon, 1),
                            composer
                        ),
                        null,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500
                    )
                }
                return Unit
            }
            // Debug screen content: ads toggle and two debug buttons
            2 -> {
                // This padding is applied to the column's top only.
                val innerPadding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val viewModel = state as DebugViewModel
                // Same padding check as branch 0: bits 1 and 2 of changed unset lead to a compare
                // that yields 4 for changed or 2 for unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
                // The same test as branch 0 written the other way round: it composes unless dirty
                // masked with 0x13 equals 18 and the composer may skip.
                if ((dirty and 0x13) != 18 || !composer.skipping) {
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    val scrollState = ImageKt.rememberScrollState(composer)
                    // The column fills the space and scrolls vertically. Mask 13 (1 + 4 + 8)
                    // leaves start, end and bottom at their defaults, so only the top of
                    // innerPadding is applied. Example: a top inset of 64 gives a 64 gap above the
                    // content and none on the other sides.
                    val columnModifier = ImageKt.`verticalScroll$default`(
                        SpacerKt.`padding_qDBjuR0$default`(
                            SizeKt.FillWholeMaxSize,
                            0.0f,
                            innerPadding.calculateTopPadding_D9Ej5fM(),
                            0.0f,
                            0.0f,
                            13
                        ), scrollState
                    )
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(`Alignment$Companion`.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, columnMaterialized, setModifier)
                    // Group 195674686 holds the list item's click handler. It is keyed on the view
                    // model instance and built from it with 0.
                    composer.startReplaceGroup(195674686)
                    val adsChanged = composer.changedInstance(viewModel)
                    var rememberedAdsClick = composer.rememberedValue()
                    if (adsChanged || rememberedAdsClick === empty) {
                        rememberedAdsClick = `DebugScreeenKt$DebugScreen$2$$ExternalSyntheticLambda0`(viewModel, 0)
                        composer.updateRememberedValue(rememberedAdsClick)
                    }
                    val onAdsClick = rememberedAdsClick as Function0<Unit>
                    composer.end(false)
                    // A clickable list item labelled Ads enabled. Tapping anywhere on it runs
                    // onAdsClick, and its extra content is built from the view model under key
                    // 1541605839.
                    `MultipartBody$Companion`.ListItem(
                        ImageKt.`clickable_XHw0xAI$default`(modifierCompanion, null, onAdsClick, 7),
                        "Ads enabled",
                        null,
                        null,
                        Utils_jvmKt.rememberComposableLambda(
                            1541605839,
                            `DebugScreeenKt$DebugScreen$2$1$2`(0, viewModel),
                            composer
                        ),
                        composer,
                        24624,
                        12
                    )

                    // A row of two buttons with 16 of horizontal padding, start arrangement and
                    // top alignment. It is a child of the scrolling column.
                    val rowModifier = SpacerKt.`padding_VpY3zN4$default`(modifierCompanion, 16f, 0.0f, 2)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)
                    // Each button has its own replace group and handler, built from the view model
                    // with 1 and 2. Both handlers are keyed on the view model instance.
                    composer.startReplaceGroup(1277690170)
                    val firstChanged = composer.changedInstance(viewModel)
                    var rememberedFirst = composer.rememberedValue()
                    if (firstChanged || rememberedFirst === empty) {
                        rememberedFirst = `DebugScreeenKt$DebugScreen$2$$ExternalSyntheticLambda0`(viewModel, 1)
                        composer.updateRememberedValue(rememberedFirst)
                    }
                    val onFirstClick = rememberedFirst as Function0<Unit>
                    composer.end(false)
                    ButtonKt.Button(
                        onFirstClick, null, false, null, null, null, null,
                        `ComposableSingletons$DebugScreeenKt`.lambda_3, composer, 805306368, 510
                    )
                    // Mask 14 (2 + 4 + 8) defaults top, end and bottom, so only a start padding of
                    // 4 separates the second button from the first.
                    val secondModifier = SpacerKt.`padding_qDBjuR0$default`(modifierCompanion, 4f, 0.0f, 0.0f, 0.0f, 14)
                    composer.startReplaceGroup(1277695800)
                    val secondChanged = composer.changedInstance(viewModel)
                    var rememberedSecond = composer.rememberedValue()
                    if (secondChanged || rememberedSecond === empty) {
                        rememberedSecond = `DebugScreeenKt$DebugScreen$2$$ExternalSyntheticLambda0`(viewModel, 2)
                        composer.updateRememberedValue(rememberedSecond)
                    }
                    val onSecondClick = rememberedSecond as Function0<Unit>
                    composer.end(false)
                    ButtonKt.Button(
                        onSecondClick, secondModifier, false, null, null, null, null,
                        `ComposableSingletons$DebugScreeenKt`.lambda_4, composer, 805306416, 508
                    )
                    // Closes the row node, then the column node, in reverse order of opening.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Networks screen settings menu: sorting, band filter, current network and scanning
            else -> {
                // As in branch 1, p1 is not read here.
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Same skip test as branch 1: changed masked with 0x11 must equal 16 and the
                // composer must allow skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full width, header height 30 and the menu item padding are shared by all
                    // four section headers in this menu.
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val headerHeight = 30f
                    val itemPadding = MenuDefaults.DropdownMenuItemContentPadding
                    // The sorting header is emitted first, as a box node with its label at
                    // bottom-start.
                    val sortingModifier = SpacerKt.padding(SizeKt.height_3ABfNKs(fillMaxWidth, headerHeight), itemPadding)
                    val topStart = `Alignment$Companion`.TopStart
                    val sortingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val sortingKeyHash = composer.compoundKeyHash
                    val sortingLocals = composer.currentCompositionLocalScope()
                    val sortingMaterialized = Actual_jvmKt.materializeModifier(composer, sortingModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, sortingPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, sortingLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != sortingKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(sortingKeyHash, composer, sortingKeyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, sortingMaterialized, setModifier)
                    val sortingTitle = ByteStreamsKt.stringResource(R.string.list_sorting, composer)
                    val bottomStart = `Alignment$Companion`.BottomStart
                    val sortingTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                    val sortingTitleColors = MenuDefaults.itemColors(composer)
                    val sortingTitleSize = 13.sp
                    TextKt.Text__4IGK_g(
                        sortingTitle, sortingTitleModifier, sortingTitleColors.disabledTextColor, sortingTitleSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                    )
                    composer.end(true)

                    // state is cast after the sorting header has been emitted.
                    val model = state as NetworksScreenViewModel
                    // Each of the two sorting items has its own replace group and handler, built
                    // from the model with 0 and 1, and trailing content built from the model with
                    // 0 and 4.
                    composer.startReplaceGroup(698638372)
                    val firstSortChanged = composer.changedInstance(model)
                    var rememberedFirstSort = composer.rememberedValue()
                    if (firstSortChanged || rememberedFirstSort === empty) {
                        rememberedFirstSort = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 0)
                        composer.updateRememberedValue(rememberedFirstSort)
                    }
                    val onFirstSort = rememberedFirstSort as Function0<Unit>
                    composer.end(false)
                    AndroidMenu_androidKt.DropdownMenuItem(
                        `ComposableSingletons$NetworksScreenKt`.lambda_1,
                        onFirstSort,
                        null,
                        `ComposableSingletons$NetworksScreenKt`.lambda_2,
                        Utils_jvmKt.rememberComposableLambda(
                            -199661337,
                            `NetworksScreenKt$SettingsPopup$2$3`(model, 0),
                            composer
                        ),
                        false,
                        null,
                        null,
                        composer,
                        27654,
                        484
                    )

                    // The second sorting item uses lambda_3 and lambda_4 for its text and leading
                    // content.
                    composer.startReplaceGroup(698649413)
                    val secondSortChanged = composer.changedInstance(model)
                    var rememberedSecondSort = composer.rememberedValue()
                    if (secondSortChanged || rememberedSecondSort === empty) {
                        rememberedSecondSort = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 1)
                        composer.updateRememberedValue(rememberedSecondSort)
                    }
                    val onSecondSort = rememberedSecondSort as Function0<Unit>
                    composer.end(false)
                    AndroidMenu_androidKt.DropdownMenuItem(
                        `ComposableSingletons$NetworksScreenKt`.lambda_3,
                        onSecondSort,
                        null,
                        `ComposableSingletons$NetworksScreenKt`.lambda_4,
                        Utils_jvmKt.rememberComposableLambda(
                            -468637552,
                            `NetworksScreenKt$SettingsPopup$2$3`(model, 4),
                            composer
                        ),
                        false,
                        null,
                        null,
                        composer,
                        27654,
                        484
                    )

                    // Group 698656856 wraps the band section. The end(false) after the if closes
                    // it, keeping later slots stable when the section is absent.
                    composer.startReplaceGroup(698656856)
                    val bands = model.availableBands
                    if (!bands.value.isEmpty()) {
                        val bandHeaderModifier = SpacerKt.padding(SizeKt.height_3ABfNKs(fillMaxWidth, headerHeight), itemPadding)
                        val bandHeaderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                        val bandKeyHash = composer.compoundKeyHash
                        val bandLocals = composer.currentCompositionLocalScope()
                        val bandMaterialized = Actual_jvmKt.materializeModifier(composer, bandHeaderModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, bandHeaderPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, bandLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != bandKeyHash) {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(bandKeyHash, composer, bandKeyHash, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, bandMaterialized, setModifier)
                        val bandTitle = ByteStreamsKt.stringResource(R.string.wifi_band, composer)
                        val bandTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                        val bandTitleColors = MenuDefaults.itemColors(composer)
                        val bandTitleSize = 13.sp
                        TextKt.Text__4IGK_g(
                            bandTitle, bandTitleModifier, bandTitleColors.disabledTextColor, bandTitleSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                        )
                        composer.end(true)
                        // The all-bands item comes before the per-band items. Its handler is built
                        // from the model with 2 and its trailing content from the model with 5.
                        composer.startReplaceGroup(698672204)
                        val allBandsChanged = composer.changedInstance(model)
                        var rememberedAllBands = composer.rememberedValue()
                        if (allBandsChanged || rememberedAllBands === empty) {
                            rememberedAllBands = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 2)
                            composer.updateRememberedValue(rememberedAllBands)
                        }
                        val onAllBands = rememberedAllBands as Function0<Unit>
                        composer.end(false)
                        AndroidMenu_androidKt.DropdownMenuItem(
                            `ComposableSingletons$NetworksScreenKt`.lambda_5,
                            onAllBands,
                            null,
                            `ComposableSingletons$NetworksScreenKt`.lambda_6,
                            Utils_jvmKt.rememberComposableLambda(
                                678009068,
                                `NetworksScreenKt$SettingsPopup$2$3`(model, 5),
                                composer
                            ),
                            false,
                            null,
                            null,
                            composer,
                            27654,
                            484
                        )
                        // One item per band, as in branch 1, with slots matched by position. Here
                        // the handler is built from the model and band with 3.
                        for (band in bands.value) {
                            val bandText = Utils_jvmKt.rememberComposableLambda(
                                11082439,
                                `NetworksScreenKt$SettingsPopup$2$9$1`(band, 0),
                                composer
                            )
                            composer.startReplaceGroup(-347116815)
                            // Both checks run on every pass because or does not short-circuit. The
                            // handler is rebuilt when the model instance or this position's band
                            // changes.
                            val bandChanged = composer.changedInstance(model) or composer.changed(band)
                            var rememberedBandClick = composer.rememberedValue()
                            if (bandChanged || rememberedBandClick === empty) {
                                rememberedBandClick = `NetworkDetailsScreenKt$$ExternalSyntheticLambda4`(3, model, band)
                                composer.updateRememberedValue(rememberedBandClick)
                            }
                            val onBandClick = rememberedBandClick as Function0<Unit>
                            composer.end(false)
                            // Trailing content for each band item is built from the model and band
                            // under key 688088779 with selector 3.
                            AndroidMenu_androidKt.DropdownMenuItem(
                                bandText,
                                onBandClick,
                                null,
                                `ComposableSingletons$NetworksScreenKt`.lambda_7,
                                Utils_jvmKt.rememberComposableLambda(
                                    688088779,
                                    `MainActivity$onCreate$1`(3, model, band),
                                    composer
                                ),
                                false,
                                null,
                                null,
                                composer,
                                27654,
                                484
                            )
                        }
                    }
                    // Closes group 698656856 whether or not the band section was emitted.
                    composer.end(false)

                    // Current-network header, always shown, followed by one item whose handler and
                    // trailing content are both built from the model with 3 and 2 respectively.
                    val currentModifier = SpacerKt.padding(SizeKt.height_3ABfNKs(fillMaxWidth, headerHeight), itemPadding)
                    val currentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val currentKeyHash = composer.compoundKeyHash
                    val currentLocals = composer.currentCompositionLocalScope()
                    val currentMaterialized = Actual_jvmKt.materializeModifier(composer, currentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, currentPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, currentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != currentKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(currentKeyHash, composer, currentKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, currentMaterialized, setModifier)
                    val currentTitle = ByteStreamsKt.stringResource(R.string.current_network, composer)
                    val currentTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                    val currentTitleColors = MenuDefaults.itemColors(composer)
                    val currentTitleSize = 13.sp
                    TextKt.Text__4IGK_g(
                        currentTitle, currentTitleModifier, currentTitleColors.disabledTextColor, currentTitleSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                    )
                    composer.end(true)
                    // Group 698706918 holds the current-network item's handler, keyed on the model
                    // instance.
                    composer.startReplaceGroup(698706918)
                    val currentChanged = composer.changedInstance(model)
                    var rememberedCurrent = composer.rememberedValue()
                    if (currentChanged || rememberedCurrent === empty) {
                        rememberedCurrent = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 3)
                        composer.updateRememberedValue(rememberedCurrent)
                    }
                    val onCurrentClick = rememberedCurrent as Function0<Unit>
                    composer.end(false)
                    AndroidMenu_androidKt.DropdownMenuItem(
                        `ComposableSingletons$NetworksScreenKt`.lambda_8,
                        onCurrentClick,
                        null,
                        `ComposableSingletons$NetworksScreenKt`.lambda_9,
                        Utils_jvmKt.rememberComposableLambda(
                            478529391,
                            `NetworksScreenKt$SettingsPopup$2$3`(model, 2),
                            composer
                        ),
                        false,
                        null,
                        null,
                        composer,
                        27654,
                        484
                    )

                    // Scanning header, always shown, laid out like the other headers.
                    val scanModifier = SpacerKt.padding(SizeKt.height_3ABfNKs(fillMaxWidth, headerHeight), itemPadding)
                    val scanPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val scanKeyHash = composer.compoundKeyHash
                    val scanLocals = composer.currentCompositionLocalScope()
                    val scanMaterialized = Actual_jvmKt.materializeModifier(composer, scanModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, scanPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, scanLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != scanKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(scanKeyHash, composer, scanKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, scanMaterialized, setModifier)
                    val scanTitle = ByteStreamsKt.stringResource(R.string.network_scanning, composer)
                    val scanTitleModifier = boxScope.align(modifierCompanion, bottomStart)
                    val scanTitleColors = MenuDefaults.itemColors(composer)
                    val scanTitleSize = 13.sp
                    TextKt.Text__4IGK_g(
                        scanTitle, scanTitleModifier, scanTitleColors.disabledTextColor, scanTitleSize, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                    )
                    composer.end(true)
                    // Same pause or resume choice as branch 1, read from scanPaused on every pass.
                    // The toggle handler below is built from the model with 4.
                    val pair = if (!model.scanPaused.value) {
                        Pair(Icons.Filled.Pause, R.string.scan_pause)
                    } else {
                        Pair(Icons.Filled.PlayArrow, R.string.scan_reusme)
                    }
                    val scanIcon = pair.first
                    val labelId = pair.second
                    val scanText = Utils_jvmKt.rememberComposableLambda(
                        214146770,
                        `NetworksScreenKt$SettingsPopup$2$14`(labelId, 0),
                        composer
                    )
                    // Group 698739590 holds the toggle handler, keyed only on the model instance.
                    composer.startReplaceGroup(698739590)
                    val scanChanged = composer.changedInstance(model)
                    var rememberedToggle = composer.rememberedValue()
                    if (scanChanged || rememberedToggle === empty) {
                        rememberedToggle = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 4)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onToggleScan = rememberedToggle as Function0<Unit>
                    composer.end(false)
                    AndroidMenu_androidKt.DropdownMenuItem(
                        scanText,
                        onToggleScan,
                        null,
                        Utils_jvmKt.rememberComposableLambda(
                            1122808943,
                            `NetworksScreenKt$SettingsPopup$2$16`(scanIcon, 0),
                            composer
                        ),
                        null,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500
                    )

                    // The last item follows the scanning toggle. Its handler is built from the
                    // model with 5, its text and leading content are lambda_11 and lambda_12, and
                    // its trailing content is built from the model with 3.
                    composer.startReplaceGroup(698746603)
                    val lastChanged = composer.changedInstance(model)
                    var rememberedLast = composer.rememberedValue()
                    if (lastChanged || rememberedLast === empty) {
                        rememberedLast = `NetworksScreenKt$SettingsPopup$2$$ExternalSyntheticLambda0`(model, 5)
                        composer.updateRememberedValue(rememberedLast)
                    }
                    val onLastClick = rememberedLast as Function0<Unit>
                    composer.end(false)
                    AndroidMenu_androidKt.DropdownMenuItem(
                        `ComposableSingletons$NetworksScreenKt`.lambda_11,
                        onLastClick,
                        null,
                        `ComposableSingletons$NetworksScreenKt`.lambda_12,
                        Utils_jvmKt.rememberComposableLambda(
                            -1922104019,
                            `NetworksScreenKt$SettingsPopup$2$3`(model, 3),
                            composer
                        ),
                        false,
                        null,
                        null,
                        composer,
                        27654,
                        484
                    )
                }
                // Returns after the last menu item. This branch opens no node groups that are
                // still pending at this point.
                return Unit
            }
        }
    }
}
