/*
 * Replays one SignInComposablesKt.ActionButton call with a label, enabled state, modifier, two
 * long values, text style, Function1 callback and single flag word, all fixed at construction.
 * invoke casts its arguments to Composer and Integer and returns Unit after the call.
 */
package net.sydalor.android.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldSheetLambda implements Function2 {

    public final boolean enabled;

    /**
     * onClick is a one-argument Function1 stored for ActionButton. This class never calls it, so
     * what it receives is up to ActionButton.
     */
    public TextFieldSheetLambda(String label, boolean enabled, Modifier modifier, long color, long borderColor, TextStyle style, Function1 onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.borderColor = borderColor;
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer, before ActionButton
        // is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in changedFlags before it goes through ComposerUtils.updateChangedFlags, e.g. 0 becomes 1.
        SignInComposablesKt.ActionButton(this.label, this.enabled, this.modifier, this.color, this.borderColor, this.style, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final String label;
    public final Modifier modifier;
    public final long color;
    public final long borderColor;
    public final TextStyle style;
    public final Function1 onClick;
    public final int changedFlags;
}
