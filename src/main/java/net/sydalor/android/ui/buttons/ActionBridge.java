/*
 * Captures the arguments of a GradientButton call and replays them when invoked with a Composer.
 * This lets the button be drawn again with the same text, modifier, colors and click handler.
 */
package net.sydalor.android.ui.buttons;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import net.sydalor.android.startup.AutoStartHelper;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBridge implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final long $startColor;
    public final long $endColor;
    public final Function0 $onClick;

    public ActionBridge(String text, Modifier modifier, boolean enabled, long startColor, long endColor, Function0 onClick, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags come from the constant 49, so every replay passes the same flags
        // whatever values were captured.
        int changedFlags = ComposerUtils.updateChangedFlags(49);
        AutoStartHelper.GradientButton(this.$text, this.$modifier, this.$enabled, this.$startColor, this.$endColor, this.$onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
