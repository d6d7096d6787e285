/*
 * Supplies two composable bodies for a bottom sheet driven by a shared SheetStateHolder2. Kind 2
 * emits a full-width column by hand and records its layout coordinates into the holder. Tapping
 * that column expands a collapsed sheet; the column also holds a tap-to-toggle handle and composes
 * the given content with the holder provided under SignInSheetKt.sheetSpec. Kind 3 fills the
 * screen with a scrim whose opacity follows an animated State, and tapping it collapses an
 * expanded sheet. The expand, collapse and toggle helpers read the holder's live sheet state and
 * launch its suspending moves on that holder's scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package net.sydalor.android.signin2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import net.sydalor.android.layout.LayoutModifiers
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.ui.ComposedModifierFactory

/**
 * The sign-in sheet's kinds of sheets/ComposeSheetLambda (2: the sheet body, 3: the scrim behind
 * it), where the obfuscated build had merged them with many others; the kind numbers are the
 * original ones. [captured] is the sheet's SheetStateHolder2, [extra] the body content or the
 * scrim's animated alpha.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetBodyLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any kind other than 2 or 3 throws IllegalArgumentException.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        2 -> {
            val actions = captured as SheetStateHolder2
            // This may be null; then the column holds only the handle.
            val sheetContent = extra as Function2<Any?, Any?, Any?>?
            val columnScope = arg1 as ColumnScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val sheetModifier = LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f)
                // The callback is keyed on the holder, so a different holder gets a new callback.
                // It stores the column's coordinates on every global layout pass.
                val layoutChanged = composerImpl.changed(actions)
                var layoutCallback = composerImpl.rememberedValue()
                if (layoutChanged || layoutCallback === Composer.Empty) {
                    layoutCallback = { coordinates: LayoutCoordinates -> actions.coordinates = coordinates }
                    composerImpl.updateRememberedValue(layoutCallback)
                }
                val positioned = sheetModifier.onGloballyPositioned(layoutCallback as (LayoutCoordinates) -> Unit)
                // This is read on each composition. The body's click is enabled only while the
                // sheet is partially expanded, so a tap on a collapsed sheet expands it and does
                // nothing once the sheet is expanded.
                val collapsed = actions.isPartiallyExpanded()
                // Each remember reads changed and then rememberedValue in the same order on every
                // composition; this repeats the key check for the next slot.
                val expandChanged = composerImpl.changed(actions)
                var expandAction = composerImpl.rememberedValue()
                if (expandChanged || expandAction === Composer.Empty) {
                    val expandReference: () -> Unit = { expand(actions) }
                    composerImpl.updateRememberedValue(expandReference)
                    expandAction = expandReference
                }
                // A null interaction source and a null indication mean the tap draws no ripple.
                val padded = positioned.clickable(null, null, collapsed,
                    onClick = expandAction as () -> Unit).navigationBarsPadding()
                val measurePolicy = LayoutModifiers.measurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ComposedModifierFactory.materialize(padded, composerImpl)
                val nodeFactory = ComposeUiNode.Constructor
                // Emit the column's layout node
                composerImpl.startReusableNode()
                // On first composition the node is created from ComposeUiNode.Constructor; on
                // later ones the existing node is used. The setters below write the measure
                // policy, locals, key hash and modifier onto it before any child is emitted.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.set(measurePolicy, composerImpl, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(localMap, composerImpl, ComposeUiNode.SetResolvedCompositionLocals)
                ComposerUtils.updateKeyHash(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposerUtils.set(materialized, composerImpl, ComposeUiNode.SetModifier)
                val handleModifier = LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f)
                val toggleChanged = composerImpl.changed(actions)
                var toggleAction = composerImpl.rememberedValue()
                if (toggleChanged || toggleAction === Composer.Empty) {
                    toggleAction = { toggle(actions) }
                    composerImpl.updateRememberedValue(toggleAction)
                }
                // The handle is a full-width box that toggles the sheet between its states when
                // tapped.
                ConsentDialogKt.TintedBox(handleModifier.clickable(null, null,
                    onClick = toggleAction as () -> Unit), 0L, composerImpl, 0, 2)
                // The holder is provided under sheetSpec so that content composed inside can read
                // it; the content lambda skips when its change flags allow.
                ComposerUtils.provide(SignInSheetKt.sheetSpec.provides(actions),
                    ComposableLambdaFactory.rememberComposableLambda(-1223348128, { content: Composer, contentChanged: Int ->
                        if (content.shouldExecute((contentChanged and 3) != 2, contentChanged and 1)) sheetContent?.invoke(content, 0)
                        else content.skipToGroupEnd()
                    }, composerImpl),
                    composerImpl, 56)
                // Closes the node opened by startReusableNode, after all children, the handle and
                // the content, have been emitted.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val actions = captured as SheetStateHolder2
            // Its value is read as a Number and converted to Float, so any numeric animated value
            // works.
            val scrimAlpha = extra as State<*>
            val paddingValues = arg1 as PaddingValues
            val composer = arg2 as Composer
            val changed = arg3 as Int
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val faded = LayoutModifiers.fillMaxSize(Modifier.Companion).alpha((scrimAlpha.value as Number).toFloat())
                val sheetDefaults = BottomSheetDefaults
                // The scheme's scrim color is set to alpha 0.32, and the alpha modifier then
                // scales it: a State value of 0.5 gives an effective 0.16.
                val scrim = faded.background((composerImpl.consume(LocalColorScheme) as ColorScheme).scrim.copy(alpha = 0.32f),
                    RectangleShape)
                // The scrim click is enabled only when the sheet is not partially expanded, so a
                // tap outside an expanded sheet collapses it.
                val enabled = !actions.isPartiallyExpanded()
                val collapseChanged = composerImpl.changed(actions)
                var collapseAction = composerImpl.rememberedValue()
                if (collapseChanged || collapseAction === Composer.Empty) {
                    val collapseReference: () -> Unit = { collapse(actions) }
                    composerImpl.updateRememberedValue(collapseReference)
                    collapseAction = collapseReference
                }
                LayoutModifiers.box(scrim.clickable(null, null, enabled,
                    onClick = collapseAction as () -> Unit), composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        else -> throw IllegalArgumentException("SheetBodyLambda kind $kind")
    }
}

// The controller actions the body and scrim call: collapsed is the partially expanded state, so
// expand and collapse move the live sheet between Expanded and PartiallyExpanded; with no sheet
// shown they do nothing.
@OptIn(ExperimentalMaterial3Api::class)
private fun expand(actions: SheetStateHolder2) {
    // With no live SheetStateHolder, the move is skipped.
    val holder = actions.sheetState.value as SheetStateHolder? ?: return
    // expand suspends, so it runs in the holder's scope and this function returns at once.
    holder.scope.launch { holder.sheetState.expand() }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun collapse(actions: SheetStateHolder2) {
    val holder = actions.sheetState.value as SheetStateHolder? ?: return
    // partialExpand moves the sheet to PartiallyExpanded, which is the collapsed state here.
    holder.scope.launch { holder.sheetState.partialExpand() }
}

// The drag handle's click: expands a collapsed sheet and collapses any other.
private fun toggle(actions: SheetStateHolder2) {
    // The state is read at click time, so the handle flips whichever state the sheet is in at that
    // moment.
    if (actions.isPartiallyExpanded()) expand(actions) else collapse(actions)
}
