/*
 * A static forwarder to MaterialCalls.alertDialog. It passes the thirteen dialog arguments in
 * their order, then the mask, then the composer, and 0 for both changed flags. The caller's
 * changed and changed1 are never read.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.callbacks5.MaterialCalls;

/** Material 3's AlertDialog in the compiled call shape; the mask follows MaterialCalls.alertDialog. */
public final class Dialogs {
    /**
     * Private, so the class is used only through dialog.
     */
    private Dialogs() {
    }

    public static void dialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int mask) {
        // The colors stay longs and tonalElevation a float; nothing is converted or defaulted
        // before the call.
        MaterialCalls.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, mask,
                composer, 0, 0);
    }
}
