/*
 * Hands every argument to ContextMenu.text in the same order, including the caller's changed,
 * changed1 and mask. The other forwarders here pass 0 for the changed flags instead.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import net.sydalor.android.callbacks5.ContextMenu;

/** Material 3's Text in the compiled call shape (the values and mask of ContextMenu.text). */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int mask) {
        // Font size, letter spacing and line height stay longs and overflow an int; nothing is
        // converted or defaulted before the call.
        ContextMenu.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
