/*
 * A static forwarder to DesignCalls.text that passes the mask ahead of the composer and 0 for both
 * changed flags. The caller's changed and changed1 are never read.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's text as the compiled screens call it here; see DesignCalls.text for its arguments. */
public final class CharUtils {
    /**
     * Private, so the class is used only through its static method.
     */
    private CharUtils() {
    }

    public static void Text(Modifier modifier, String text, Object annotated, TextStyle style, long color,
            float fontScale, boolean secondary, Object textAlign, boolean plain, Object background,
            Function1 onTextLayout, Composer composer, int changed, int changed1, int mask) {
        // Every other argument keeps its position and is not converted.
        DesignCalls.text(modifier, text, annotated, style, color, fontScale, secondary, textAlign, plain, background,
                onTextLayout, mask, composer, 0, 0);
    }
}
