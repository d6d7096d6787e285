/*
 * Captures the full argument set of a button call and, when invoked with a Composer, replays it to
 * one of two button implementations chosen by kind. Kind 0 goes to WidgetButtons.button and every
 * other value goes to ControlButtons.button. Both targets receive the same captured fields in the
 * same order, so the two paths differ only in their target. The object cannot change once built,
 * so one instance can be replayed any number of times.
 */
package net.sydalor.android.ui.buttons;

import net.sydalor.android.controls.ControlButtons;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.v4.g;
import net.sydalor.android.widgets.WidgetButtons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonDispatcher implements Function2 {
    public final int kind;
    public final int $$changed$$module;
    public final int $$changed1$$module;
    public final int $$default$$module;
    public final String $text;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final g $icon;
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $contentColor;
    public final long $disabledColor;
    public final TextStyle $shape;
    public final float $elevation;
    public final float $borderWidth;
    public final Function0 $content;

    /**
     * The changed, changed1 and defaults values are stored as given. Only the first one is
     * adjusted, and only at replay time.
     */
    public ButtonDispatcher(String text, Modifier modifier, boolean enabled, g icon, long backgroundColor, long borderColor, long contentColor, long disabledColor, TextStyle shape, float elevation, float borderWidth, Function0 content, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;

        this.$text = text;

        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$icon = icon;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$contentColor = contentColor;
        this.$disabledColor = disabledColor;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$borderWidth = borderWidth;
        this.$content = content;
        this.$$changed$$module = changed;
        this.$$changed1$$module = changed1;
        this.$$default$$module = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Bit 0 is set before conversion on every replay. For example, a stored changed of
                // 6 becomes 7 before updateChangedFlags sees it, and a value that already has bit
                // 0 set is unaffected.
                int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed$$module | 1);
                // The second flag word is passed through without the bit-0 change.
                int changedFlags1 = ComposerUtils.updateChangedFlags(this.$$changed1$$module);
                Function0 content = this.$content;
                TextStyle shape = this.$shape;
                String text = this.$text;
                WidgetButtons.button(text, this.$modifier, this.$enabled, this.$icon, this.$backgroundColor, this.$borderColor, this.$contentColor, this.$disabledColor, shape, this.$elevation, this.$borderWidth, content, composer, changedFlags, changedFlags1, this.$$default$$module);
                break;
            default:
                // The flags are handled the same way as for kind 0, so moving a caller between the
                // two targets does not alter the flags it sends.
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.$$changed$$module | 1);
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.$$changed1$$module);
                ControlButtons.button(this.$text, this.$modifier, this.$enabled, this.$icon, this.$backgroundColor, this.$borderColor, this.$contentColor, this.$disabledColor, this.$shape, this.$elevation, this.$borderWidth, this.$content, composer, changedFlags2, changedFlags3, this.$$default$$module);
                break;
        }
        return Unit.INSTANCE;
    }
}
