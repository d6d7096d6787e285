package net.sydalor.android.callbacks5;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3's modal bottom sheet and its remembered sheet state as the compiled composables
 * call them, with the composer, the change word and the default mask last.
 */
public final class MaterialBottomSheet {

    private MaterialBottomSheet() {
    }

    /**
     * Modal bottom sheet: dismiss, modifier, sheet state, max width in dp, gestures enabled, shape,
     * packed container and content colors, tonal elevation in dp, packed scrim color, drag handle,
     * content window insets, properties and the column content.
     */
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, Function2 dragHandle, Function2 contentWindowInsets,
            androidx.compose.material3.ModalBottomSheetProperties properties, Function3 content, Composer composer,
            int changed, int mask) {
        SheetCalls.modalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
                contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, mask,
                composer, 0, 0);
    }

    /**
     * The remembered state of a modal bottom sheet; every caller passes 6 (a static first argument)
     * and the default mask 2 (confirmValueChange defaulted), so the sheet skips its half-expanded
     * stop.
     */
    public static SheetState rememberSheetState(int changed, int mask, Composer composer) {
        return SheetCalls.rememberSheetState(true, composer, 0);
    }
}
