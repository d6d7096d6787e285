/*
 * Captures the arguments of an AppUtils.ActionButton call and replays them with the Composer it
 * receives. The button can then be drawn again with the same text, colors, enabled state and
 * handler.
 */
package net.sydalor.android.ui.buttons;

import net.sydalor.android.helpers.AppUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeBridge implements Function2 {
    public final long $backgroundColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed$$module;
    public final String $text;

    public BadgeBridge(String text, Modifier modifier, boolean enabled, long backgroundColor, long contentColor, Function0 onClick, int changed, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$onClick = onClick;
        // The defaults argument is kept in this field and passed as the final argument of
        // ActionButton on each replay.
        this.$$changed$$module = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 49, not from the captured inputs, so they are the same
        // on every invoke.
        int changedFlags = ComposerUtils.updateChangedFlags(49);
        AppUtils.ActionButton(this.$text, this.$modifier, this.$enabled, this.$backgroundColor, this.$contentColor, this.$onClick, composer, changedFlags, this.$$changed$$module);
        return Unit.INSTANCE;
    }
}
