/*
 * Shows the caller's content in a modal bottom sheet while visible is true. showDialog tracks the
 * change state of its four parameters. It remembers a sheet state, a coroutine scope and a dismiss
 * action built from both, and hands the caller's content to the sheet wrapped with that action.
 * Before returning on either path it registers a DialogWrapper, so the composer can call
 * showDialog again when the scope is invalidated.
 */
package net.sydalor.android.dialog2;

import java.util.WeakHashMap;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.content.SheetContentLambda;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dimens.DimensionLocals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.InsetsHolder;
import net.sydalor.android.layout.InsetsHolders;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.SystemInsets;
import net.sydalor.android.material.BottomSheets;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.signin2.SheetActionLambda;
import net.sydalor.android.style.SelectorLambda;
import androidx.compose.ui.Modifier;

public abstract class DialogComposables {
    /**
     * A shared lambda passed to every bottom sheet in its dialogContent slot, built once when the
     * class is initialised.
     */
    public static final ComposableLambdaImpl dialogContent;

    static {
        SelectorLambda p0 = new SelectorLambda(9);

        dialogContent = (new ComposableLambdaImpl(1549051899, false, p0));
    }

    public static final void showDialog(boolean visible, Function0 onDismiss, long color, ComposableLambdaImpl content, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(328195280);
        int $dirty = $changed;
        // Each parameter owns a group of flag bits: visible uses 2/4, onDismiss 16/32, color
        // 128/256 and content 1024/2048. Any slot the caller left unknown is asked of the
        // composer.
        if (($changed & 6) == 0) {
            if ($composer2.changed(visible)) {
                $dirty |= 4;
            } else {
                $dirty |= 2;
            }
        }
        if (($changed & 0x30) == 0) {
            if ($composer2.changedInstance(onDismiss)) {
                $dirty |= 32;
            } else {
                $dirty |= 16;
            }
        }
        if (($changed & 0x180) == 0) {
            if ($composer2.changed(color)) {
                $dirty |= 256;
            } else {
                $dirty |= 128;
            }
        }
        if (($changed & 0xc00) == 0) {
            if ($composer2.changedInstance(content)) {
                $dirty |= 2048;
            } else {
                $dirty |= 1024;
            }
        }
        ScopeUpdateScope endScope;
        // 0x493 masks the same bit of all four parameters plus the force bit. The result equals
        // 1170 (1024+128+16+2) only when all four report same and force is clear.
        if ($composer2.shouldExecute(($dirty & 0x493) != 1170, $dirty & 0x1)) {
            $composer2.startDefaults();
            if (($changed & 0x1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            }
            $composer2.endDefaults();
            // When hidden, the restart group closes early and a variant-0 wrapper is registered,
            // so a later change to visible re-runs this function and shows the sheet.
            if (!visible) {
                endScope = $composer2.endRestartGroup();
                if (endScope != null) {
                    endScope.updateScope(new DialogWrapper(visible, onDismiss, color, content, $changed, 0));
                    return;
                }
                return;
            }
            SheetState sheetState = BottomSheets.rememberSheetState(6, 2, $composer2);
            Object it = $composer2.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // The coroutine scope is created only when the slot holds nothing yet, and is then
            // kept across recompositions.
            if (it == companion) {
                it = ComposerUtils.createCoroutineScope($composer2);
                $composer2.updateRememberedValue(it);
            }
            CoroutineScope coroutineScope = (CoroutineScope) it;
            // (dirty & 0x70) == 32 means onDismiss was reported changed. The dismiss action is
            // rebuilt then, or when the scope or the sheet state changes.
            boolean changedInputs = $composer2.changedInstance(coroutineScope) | $composer2.changed(sheetState) | (($dirty & 0x70) == 32);
            it = $composer2.rememberedValue();
            if (changedInputs || it == companion) {
                it = new SheetActionLambda(coroutineScope, sheetState, onDismiss);
                $composer2.updateRememberedValue(it);
            }
            Function0 onSheetDismiss = (Function0) it;
            // Reading the map makes sure the insets holder's static state is initialised.
            WeakHashMap viewMap = InsetsHolder.viewMap;
            SystemInsets insets = InsetsHolders.current($composer2).insets;
            Modifier sheetModifier = LayoutModifiers.windowInsetsPadding(Modifier.Companion, insets);
            Shape sheetShape = ((Dimens) $composer2.consume(DimensionLocals.LOCAL)).sheetShape();
            ComposableLambdaImpl sheetContent = ComposableLambdaFactory.rememberComposableLambda(-1924929618, new SheetContentLambda(9, content, onSheetDismiss), $composer2);
            // dirty >> 3 & 14 moves onDismiss's bits (16/32) into the first slot (2/4). dirty <<
            // 12 & 0x380000 moves color's bits 0x380 into the seventh slot, matching their
            // argument positions in the call.
            BottomSheets.modalBottomSheet(onDismiss, sheetModifier, sheetState, 0.0f, false, sheetShape, color, 0L, 0.0f, 0L, dialogContent, null, null, sheetContent, $composer2, $dirty >> 3 & 14 | $dirty << 12 & 0x380000, 7064);
        } else {
            $composer2.skipToGroupEnd();
        }
        endScope = $composer2.endRestartGroup();
        if (endScope == null) {
            return;
        }
        endScope.updateScope(new DialogWrapper(visible, onDismiss, color, content, $changed, 1));
    }
}
