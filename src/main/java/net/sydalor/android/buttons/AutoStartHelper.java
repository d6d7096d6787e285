package net.sydalor.android.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's text button as the compiled screens call it here; see DesignCalls.textButton. */
public final class AutoStartHelper {
    private AutoStartHelper() {
    }

    /**
     * The caller passes no default mask; its false and 0 colors are the placeholders of the
     * defaulted enabled and colors, which AppUtils.ActionButton's caller marks as such (bits 2-4).
     */
    public static void textButton(String text, Modifier modifier, boolean enabled, long containerColor,
            long contentColor, Function0 onClick, Composer composer, int changed) {
        DesignCalls.textButton(text, modifier, enabled, containerColor, contentColor, onClick, 0x1c, composer, 0);
    }
}
