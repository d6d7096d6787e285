/*
 * Captures the arguments of one SignInComposablesKt.OtpEmailSubtitle call and replays that call
 * when invoked with a Composer and an Integer, then returns Unit. The label, modifier, both
 * styles, both long values and both flag words are fixed at construction, so only the Composer
 * differs from one invoke to the next.
 */
package net.sydalor.android.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ActionSheetLambda implements Function2 {

    public final long color;
    public final long contentColor;
    public final TextStyle style;
    public final TextStyle titleStyle;
    public final int changedFlags;
    public final int changedFlags2;
    public final Modifier modifier;
    public final String label;

    public ActionSheetLambda(String label, Modifier modifier, TextStyle style, TextStyle titleStyle, long color, long contentColor, int changedFlags, int changedFlags2) {
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.titleStyle = titleStyle;
        this.color = color;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changedFlags is forced on before ComposerUtils.updateChangedFlags, so 4 becomes
        // 5, while changedFlags2 passes through untouched. The incoming Integer is not forwarded.
        SignInComposablesKt.OtpEmailSubtitle(this.label, this.modifier, this.style, this.titleStyle, this.color, this.contentColor, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
