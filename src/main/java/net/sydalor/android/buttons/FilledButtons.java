/*
 * Sends FilledButton calls to DesignCalls.primaryButton, so a filled button is drawn as the
 * primary button. The default mask is passed on before the composer, and 0 stands in for both of
 * the caller's changed words.
 */
package net.sydalor.android.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's primary button as the compiled screens call it here; see DesignCalls.primaryButton. */
public final class FilledButtons {
    private FilledButtons() {
    }

    public static void FilledButton(String text, Modifier modifier, boolean enabled, ImageVector icon, long containerColor,
            long contentColor, long disabledContainerColor, long borderColor, TextStyle textStyle, float iconSize,
            float borderWidth, Function0 onClick, Composer composer, int changed, int changed1, int mask) {
        // The mask is forwarded unchanged, so the parameters it marks as defaulted are left to
        // DesignCalls.
        DesignCalls.primaryButton(text, modifier, enabled, icon, containerColor, contentColor, disabledContainerColor,
                borderColor, textStyle, iconSize, borderWidth, onClick, mask, composer, 0, 0);
    }
}
