/*
 * Composes one selection handle of a text field, the start or end handle by isStartHandle. It
 * remembers a drag observer, an offset provider and a pointer handler for the given manager. It
 * reads the handle's character offset and line height from the manager's current value and layout.
 * It then draws SelectionHandles.selectionHandle with a pointer-input modifier driven by the
 * observer, and registers itself to rerun with the same arguments.
 */
package net.sydalor.android.selection

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.text.style.ResolvedTextDirection
import net.sydalor.android.gestures.PointerLambdas
import net.sydalor.android.handles.SelectionHandles
import net.sydalor.android.pointer.PointerInputModifiers
import androidx.compose.runtime.Composer
import net.sydalor.android.textfield.TextDragObserver
import net.sydalor.android.textfield.TextLayoutHelpers
import net.sydalor.android.textrange.TextRanges
import androidx.compose.ui.Modifier

/**
 * The selection handle of a text field; moved out of overlay/HtmlFormatter, where the obfuscated
 * build had merged it.
 */
object TextFieldSelectionHandles {
    @JvmStatic
    fun textFieldSelectionHandle(
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        manager: TextFieldSelectionManager,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1344558920)
        var dirty: Int
        // Each parameter has a three-bit slot in changed, and a zero slot means unknown, so the
        // composer is asked and the slot set to 4 (changed) or 2 (unchanged); for example, changed
        // 0 with a new isStartHandle gives dirty 4.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(isStartHandle)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(direction.ordinal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(manager)) 256 else 128)
        }
        // The body is skipped only when all three slots read unchanged and nothing forces a run.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val startChanged = dirty and 0xe
            val observerInvalid = (startChanged == 4) or composerImpl.changed(manager)
            var observer = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Remembered values are read back in call order, so the three remember steps must keep
            // this order; the observer is rebuilt when isStartHandle or the manager changes.
            if (observerInvalid || observer === empty) {
                observer = SelectionHandleDragObserver(manager, isStartHandle)
                composerImpl.updateRememberedValue(observer)
            }
            val dragObserver = observer as TextDragObserver
            val providerInvalid = composerImpl.changedInstance(manager) or (startChanged == 4)
            var provider = composerImpl.rememberedValue()
            if (providerInvalid || provider === empty) {
                provider = SelectionHandleOffsetProvider(manager, isStartHandle)
                composerImpl.updateRememberedValue(provider)
            }
            val offsetProvider = provider as OffsetProvider
            val handlesCrossed = TextRanges.isReversed(manager.currentValue().selection)
            val value = manager.currentValue()
            // The selection packs start in the high and end in the low 32 bits
            val offset = (if (isStartHandle) value.selection shr 32 else value.selection and 0xffffffffL).toInt()
            val state = manager.state
            val layoutResult = state?.layoutResult()
            // Before the text has a layout the handle gets a line height of zero.
            val lineHeight: Float = if (layoutResult != null) {
                TextLayoutHelpers.getLineHeight(layoutResult.value, offset)
            } else {
                0.0f
            }
            val handlerInvalid = composerImpl.changedInstance(dragObserver)
            var handler = composerImpl.rememberedValue()
            if (handlerInvalid || handler === empty) {
                handler = PointerLambdas(dragObserver, 5)
                composerImpl.updateRememberedValue(handler)
            }
            // Shifting dirty left by three moves the isStartHandle and direction slots into the
            // slots of the callee's second and third parameters, and the mask drops everything
            // else.
            SelectionHandles.selectionHandle(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                lineHeight,
                PointerInputModifiers.pointerInput(Modifier.Companion, dragObserver, handler as PointerInputEventHandler),
                composerImpl,
                (dirty shl 3) and 0x3f0,
                16
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(SelectionHandleRestarter(isStartHandle, direction, manager, changed))
        }
    }
}
