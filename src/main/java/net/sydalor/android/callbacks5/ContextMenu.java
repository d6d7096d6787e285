package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's Text (text) and ProvideTextStyle (show) as the compiled composables call them;
 * text takes the same values and default mask as MaterialText.text.
 */
public final class ContextMenu {

    private ContextMenu() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int mask) {
        MaterialCalls.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    /** Provides the text style to the content. */
    public static void show(TextStyle style, Function2 content, Composer composer, int changed) {
        MaterialCalls.provideTextStyle(style, content, composer, 0);
    }
}
