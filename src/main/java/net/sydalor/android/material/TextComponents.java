package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Material's Text in the compiled callers' form (SponsoredByView: an author's name and
 * description): text, modifier, packed color, font size, weight, family, letter spacing,
 * decoration, line height, overflow, soft wrap, max and min lines, style, then the composer and
 * its flags. The callers give only the text, modifier, color, weight and style (the rest at their
 * defaults); those go to MaterialCalls.materialText.
 */
public final class TextComponents {
    private TextComponents() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        MaterialCalls.materialText(text, modifier, color, fontWeight, style, composer, 0);
    }
}
