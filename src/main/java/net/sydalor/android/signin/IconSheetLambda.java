/*
 * Replays one SignInComposablesKt.CheckmarkMessage call with the label, enabled state, modifier,
 * two long values, text style and flag words fixed at construction. Each invoke casts its first
 * argument to Composer and its second to Integer, makes the call and returns Unit.
 */
package net.sydalor.android.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class IconSheetLambda implements Function2 {

    public final boolean enabled;
    public final Modifier modifier;
    public final long color;

    /**
     * Arguments are stored without checks, so every later invoke passes exactly these values. Both
     * longs are kept as raw long values.
     */
    public IconSheetLambda(String label, boolean enabled, Modifier modifier, long color, long contentColor, TextStyle style, int changedFlags, int changedFlags2) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word is ORed with 1 and goes through ComposerUtils.updateChangedFlags; changedFlags2 is passed on
        // unchanged.
        SignInComposablesKt.CheckmarkMessage(this.label, this.enabled, this.modifier, this.color, this.contentColor, this.style, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }

    public final String label;
    public final long contentColor;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags2;
}
