/*
 * Runs one of several unrelated bodies behind a single three-argument function, picked by the
 * integer kind; each body reads its two captured values and three call arguments through casts, so
 * a caller passing the wrong types for a kind fails at the cast. Three bodies are plain callbacks:
 * applying a resolved typeface span to text, forwarding an undelivered-element callback, and
 * choosing a pager snap bound from fling velocity. The others run inside composition and share one
 * pattern: read remembered slots, create and store a value when the slot is empty or an input
 * changed, then use it. The composer matches remembered slots by position, so each body must read
 * its slots in the same order on every recomposition.
 */
package net.sydalor.android.sheets

import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import net.sydalor.android.animation.AnimatedValue
import net.sydalor.android.channels.UndeliveredElements
import net.sydalor.android.composable.ComposableContent
import net.sydalor.android.content.ContentBuilder
import net.sydalor.android.content.ContentStyle
import kotlin.coroutines.CoroutineContext
import net.sydalor.android.core.UnitValue
import net.sydalor.android.coroutines.TaskScope
import net.sydalor.android.dialog.DialogWindowHolder
import net.sydalor.android.effects.MagnifierTargetCollector
import net.sydalor.android.font.FontResolver
import net.sydalor.android.font.FontWeightValue
import net.sydalor.android.font.ImmutableTypeface
import net.sydalor.android.foundationlayout.ColumnContentScope
import net.sydalor.android.geometry.BoxedOffset
import net.sydalor.android.gestures.PointerHandler
import net.sydalor.android.input.PointerInputModifiers
import net.sydalor.android.interaction.InteractionTracker
import net.sydalor.android.layout.LayoutModifiers
import net.sydalor.android.material.StateUpdateLambda
import androidx.compose.ui.node.ComposeUiNode
import net.sydalor.android.pager.PagerController
import net.sydalor.android.pager.PagerThresholds
import net.sydalor.android.pagerutil.PagerOffsets
import net.sydalor.android.paragraph.ParagraphHolder
import net.sydalor.android.paragraph.TextIntrinsics
import net.sydalor.android.state3.ComposerUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.sydalor.android.selection.AnimatedValueReader
import net.sydalor.android.selection.MagnifierAnimation
import net.sydalor.android.sheethost.SheetHost
import net.sydalor.android.sheetstate.SheetUiState
import net.sydalor.android.sheetui.SheetBodies
import net.sydalor.android.snapping.SnapValues
import net.sydalor.android.spans.TypefaceStyleSpan
import net.sydalor.android.text.TextSpanStyle
import net.sydalor.android.typefaces.TypefaceHolder
import androidx.compose.ui.Alignment
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import net.sydalor.android.windowing.WindowInsetsEffect

/**
 * Three-argument lambda shared by several composables and callbacks.
 * [kind] selects the body; [captured] and [extra] hold the captured values.
 * Kinds 2 and 3 (the sign-in sheet's body and scrim) live in signin2/SheetBodyLambda.
 */
class ComposeSheetLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Side-effect kinds return UnitValue.INSTANCE, kinds 5 and 8 return a Modifier, kind 7 returns
     * a Float bound, and every kind not listed, whatever its value, runs the sheet-content body in
     * the else branch.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        0 -> {
            // Applies the resolved typeface of a span style to a text range
            val text = captured as Spannable
            val holder = extra as ParagraphHolder
            val spanStyle = arg1 as TextSpanStyle
            val start = arg2 as Int
            val end = arg3 as Int
            val fontFamily = spanStyle.fontFamily
            // Absent weight, style and synthesis are replaced by fixed defaults so the resolver
            // always receives non-null values.
            val fontWeight = spanStyle.fontWeight ?: FontWeightValue.NORMAL
            val fontStyle = spanStyle.fontStyle?.value ?: 0
            val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
            val intrinsics = holder.intrinsics as TextIntrinsics
            val result = (intrinsics.fontFamilyResolver as FontResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface
            // A result that is not an ImmutableTypeface is wrapped in a TypefaceHolder linked to
            // the previous resolvedTypefaces, and that holder becomes the new head, so each such
            // result stays reachable from the intrinsics while the span uses the typeface read
            // back from the holder.
            if (result !is ImmutableTypeface) {
                val previous = intrinsics.resolvedTypefaces
                val tracked = TypefaceHolder(result, previous)
                intrinsics.resolvedTypefaces = tracked
                typeface = tracked.typeface as Typeface
            } else {
                typeface = result.value as Typeface
            }
            // The span covers start up to end and is set directly on the captured Spannable.
            text.setSpan(TypefaceStyleSpan(typeface, 1), start, end, 33)
            UnitValue.INSTANCE
        }
        1 -> {
            val launchOnlyOnce = captured as ((Any?) -> Any?)?
            val handler = extra
            val throwable = arg1 as Throwable?
            UndeliveredElements.callUndeliveredElement(launchOnlyOnce, handler, arg3 as CoroutineContext?)
            UnitValue.INSTANCE
        }
        4 -> {
            val builderBlock = captured as (Any?) -> Any?
            val style = extra as ContentStyle?
            val columnScope = arg1 as ColumnContentScope?
            val composer = arg2 as Composer
            val changed = arg3 as Int
            val composerImpl = composer as Composer
            // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
            // output of the previous composition.
            if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // One ContentBuilder is remembered per call site and reused on every
                // recomposition.
                var remembered = composerImpl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ContentBuilder()
                    composerImpl.updateRememberedValue(remembered)
                }
                val contentBuilder = remembered as ContentBuilder
                // The reused builder is emptied first; without this, each recomposition would
                // append the block's items again on top of the old ones.
                contentBuilder.items.clear()
                builderBlock.invoke(contentBuilder)
                contentBuilder.render(style, composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        5 -> {
            // Animates the magnifier position towards its target
            val targetProvider = captured as (() -> Any?)?
            val magnifier = extra as (Any?) -> Any?
            val modifier = arg1 as Modifier?
            val composer = arg2 as Composer
            arg3 as Int
            val composerImpl = composer as Composer
            // The replace group wraps the four remembered slots below so their positions stay
            // stable.
            composerImpl.startReplaceGroup(759876635)
            var rememberedTarget = composerImpl.rememberedValue()
            if (rememberedTarget === Composer.Empty) {
                // derivedStateOf means readers of targetState are notified only when the computed
                // target actually changes, not on every read of the provider.
                rememberedTarget = androidx.compose.runtime.derivedStateOf(targetProvider)
                composerImpl.updateRememberedValue(rememberedTarget)
            }
            val targetState = rememberedTarget as State
            var rememberedAnimation = composerImpl.rememberedValue()
            if (rememberedAnimation === Composer.Empty) {
                // The animation starts at the current target rather than at zero, so the magnifier
                // does not sweep in from the origin on first composition.
                val packedTarget = (targetState.getValue() as BoxedOffset).packedValue
                val initialValue = BoxedOffset(packedTarget)
                val converter = MagnifierAnimation.offsetConverter
                val threshold = MagnifierAnimation.displacementThreshold
                val visibilityThreshold = BoxedOffset(threshold)
                rememberedAnimation = AnimatedValue(initialValue, converter, visibilityThreshold, 8)
                composerImpl.updateRememberedValue(rememberedAnimation)
            }
            val animation = rememberedAnimation as AnimatedValue
            val animationChanged = composerImpl.changedInstance(animation)
            var collector = composerImpl.rememberedValue()
            // The collector is rebuilt when the remembered animation is a different instance from
            // the one last seen.
            if (animationChanged || collector === Composer.Empty) {
                collector = MagnifierTargetCollector(targetState, animation, null, 2)
                composerImpl.updateRememberedValue(collector)
            }
            // The effect key is the constant UnitValue.INSTANCE, so the collector is launched once
            // and is not restarted by recomposition.
            ComposerUtils.launchedEffect(UnitValue.INSTANCE, composerImpl, collector as (Any?, Any?) -> Any?)
            val animationState = animation.state
            val stateChanged = composerImpl.changed(animationState)
            var reader = composerImpl.rememberedValue()
            // The reader is passed as a lambda so the magnifier reads the animated position when
            // it needs it instead of at composition time.
            if (stateChanged || reader === Composer.Empty) {
                reader = AnimatedValueReader(animationState, 0)
                composerImpl.updateRememberedValue(reader)
            }
            val result = magnifier.invoke(reader as () -> Any?) as Modifier?
            composerImpl.endReplaceGroup()
            result
        }
        6 -> {
            val host = captured as SheetHost?
            val uiState = extra as MutableState
            val animatedClose = arg1 as () -> Any?
            val composer = arg2 as Composer
            var changed = arg3 as Int
            // When changed carries no information for animatedClose, this ORs in 4 if
            // animatedClose is a different instance from last time and 2 otherwise.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as Composer).changedInstance(animatedClose)) 4 else 2)
            }
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val fillModifier = LayoutModifiers.fillMaxSize
                val measurePolicy = LayoutModifiers.measurePolicy(Alignment.TopStart, false)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ComposedModifierFactory.materialize(fillModifier, composerImpl)
                val nodeFactory = ComposeUiNode.Constructor
                // Emit the box's layout node
                composerImpl.startReusableNode()
                // When inserting, a new layout node is created with ComposeUiNode.Constructor;
                // otherwise the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, composition locals, key hash and modifier are all set on the
                // node before its children are composed inside it.
                ComposerUtils.set(measurePolicy, composerImpl, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(localMap, composerImpl, ComposeUiNode.SetResolvedCompositionLocals)
                ComposerUtils.updateKeyHash(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposerUtils.set(materialized, composerImpl, ComposeUiNode.SetModifier)
                // Reading uiState here ties this scope to the state, and (changed shl 6) and 0x380
                // moves bits 1 to 3 of changed up to bits 7 to 9 and drops all others.
                SheetBodies.sheetBody(uiState.getValue() as SheetUiState?, host, animatedClose, composerImpl, (changed shl 6) and 0x380)
                // Closes the node opened by startReusableNode, so sheetBody's content becomes its
                // children.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        7 -> {
            // Picks the snap bound for a pager fling
            val pagerState = captured as PagerController
            val direction = extra as LayoutDirection
            val velocity = arg1 as Float
            var lowerBound = arg2 as Float
            val upperBound = arg3 as Float
            var isForward = PagerOffsets.isScrollingForward(pagerState, velocity)
            // Horizontal pagers in right-to-left layouts scroll the other way
            if (pagerState.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                // Example: a horizontal pager in a right-to-left layout with velocity reported
                // forward ends up with isForward false.
                isForward = !isForward
            }
            val pageSize = pagerState.layoutInfo().pageSize
            // A zero page size yields offset 0 instead of a division that would give an infinite
            // or NaN offset.
            val pageOffset = if (pageSize == 0) {
                0.0f
            } else {
                PagerOffsets.dragGestureDelta(pagerState) / pageSize
            }
            // toInt truncates toward zero, so a pageOffset of 1.7 gives 0.7 and -0.3 gives -0.3,
            // keeping the sign of the offset.
            val offsetFraction = pageOffset - pageOffset.toInt()
            val density = pagerState.density
            // 0: no fling, 1: positive velocity, 2: negative velocity
            var flingDirection = 0
            // Because the comparison is negated, a NaN velocity also counts as a fling, and since
            // NaN is not above zero it gets direction 2.
            if (!(Math.abs(velocity) < density.toPx(SnapValues.minFlingVelocity))) {
                flingDirection = if (velocity > 0.0f) 1 else 2
            }
            if (flingDirection == 0) {
                // Without a fling, an offset past half a page follows the scroll direction; for
                // example, fraction 0.7 with isForward true picks the upper bound.
                val useUpperBound = if (Math.abs(offsetFraction) > 0.5f) {
                    isForward
                } else if (Math.abs(pageOffset) >= Math.abs(Math.min(pagerState.density.toPx(PagerThresholds.positionalThreshold),
                        pagerState.pageSizeWithSpacing() / 2.0f) / pagerState.pageSizeWithSpacing())) {
                    !isForward
                } else {
                    // Otherwise the bound nearer zero wins: with lower -40 and upper 100, abs(-40)
                    // < abs(100), so the lower bound -40 is kept.
                    !(Math.abs(lowerBound) < Math.abs(upperBound))
                }
                if (useUpperBound) {
                    lowerBound = upperBound
                }
            } else if (flingDirection != 1) {
                if (flingDirection != 2) {
                    lowerBound = 0.0f
                }
            } else {
                // A positive fling always snaps to the upper bound; a negative fling keeps the
                // lower bound as received.
                lowerBound = upperBound
            }
            lowerBound
        }
        8 -> {
            val onEvent = captured as ((Any?) -> Any?)?
            val interactionSource = extra as InteractionTracker?
            val modifier = arg1 as Modifier?
            val composer = arg2 as Composer
            arg3 as Int
            val composerImpl = composer as Composer
            // The replace group keeps the four remembered slots of this body at stable positions.
            composerImpl.startReplaceGroup(-102778667)
            var rememberedScope = composerImpl.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ComposerUtils.createCompositionScope(composerImpl)
                composerImpl.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as TaskScope
            var rememberedState = composerImpl.rememberedValue()
            if (rememberedState === Composer.Empty) {
                // The press state starts as null and is shared by the disposer and the pointer
                // handler created below.
                rememberedState = androidx.compose.runtime.mutableStateOf(null)
                composerImpl.updateRememberedValue(rememberedState)
            }
            val pressState = rememberedState as MutableState
            val currentOnEvent = androidx.compose.runtime.d.k(onEvent, composerImpl)
            val sourceChanged = composerImpl.changed(interactionSource)
            var disposer = composerImpl.rememberedValue()
            if (sourceChanged || disposer === Composer.Empty) {
                // The disposer is recreated whenever interactionSource changes, so it always
                // refers to the current source.
                disposer = StateUpdateLambda(22, pressState, interactionSource)
                composerImpl.updateRememberedValue(disposer)
            }
            // Keyed on interactionSource, so the effect is disposed and run again when the source
            // changes.
            ComposerUtils.disposableEffect(interactionSource, disposer as (Any?) -> Any?, composerImpl)
            // The non-short-circuit or makes every changed check run, keeping the composer's slot
            // reads in the same order even when an earlier check is already true.
            val handlerChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(interactionSource) or composerImpl.changed(currentOnEvent)
            var handler = composerImpl.rememberedValue()
            if (handlerChanged || handler === Composer.Empty) {
                handler = PointerHandler(coroutineScope, pressState, interactionSource, currentOnEvent)
                composerImpl.updateRememberedValue(handler)
            }
            // The pointer input is keyed on interactionSource and driven by the remembered
            // handler.
            val result = PointerInputModifiers.pointerInput(Modifier.Companion, interactionSource, handler as PointerInputEventHandler)
            composerImpl.endReplaceGroup()
            result
        }
        else -> {
            val sheetContent = captured as ComposableContent
            val onDismiss = extra as (() -> Any?)?
            val columnScope = arg1 as ColumnContentScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The consumed composition local is used as the hosting View; only a parent that
                // is a DialogWindowHolder can supply a window.
                val view = composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View
                val parent: ViewParent? = view.parent
                val dialogHolder = if (parent is DialogWindowHolder) parent else null
                var window: Window? = null
                if (dialogHolder != null) {
                    window = dialogHolder.getDialogWindow()
                }
                // The two branches open groups with different keys, so when the window appears or
                // disappears the composer replaces the group and drops the effect's slots.
                if (window == null) {
                    composerImpl.startReplaceGroup(825189430)
                } else {
                    composerImpl.startReplaceGroup(825189431)
                    val insetsController = io.reactivex.internal.functions.a(window, view)
                    val effectChanged = composerImpl.changedInstance(window) or composerImpl.changedInstance(insetsController)
                    var effect = composerImpl.rememberedValue()
                    // The effect is rebuilt when either the window or the controller is a
                    // different instance.
                    if (effectChanged || effect === Composer.Empty) {
                        effect = WindowInsetsEffect(3, window, insetsController)
                        composerImpl.updateRememberedValue(effect)
                    }
                    // sideEffect runs the effect after each successful composition of this group.
                    ComposerUtils.sideEffect(effect as () -> Any?, composerImpl)
                }
                composerImpl.endReplaceGroup()
                // The sheet content is composed after the group closes, whether or not a window
                // was found, with onDismiss and no changed bits.
                sheetContent.invoke(onDismiss, composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
    }
}
