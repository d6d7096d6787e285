/*
 * Captures the arguments of a secondary button call and replays them through p.a when invoked with
 * a Composer. All captured fields are final, so repeated invokes send identical values apart from
 * the Composer.
 */
package net.sydalor.android.ui.buttons;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.v4.g;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryButtonBridge implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $contentColor;
    public final long $disabledColor;
    public final float $elevation;
    public final boolean $enabled;
    public final g $icon;
    public final Function0 $content;
    public final Modifier $modifier;
    /**
     * Holds the first changed flag word, which invoke alters by setting bit 0.
     */
    public final int $$changed$$module;
    public final int $$changed1$$module;
    public final int $$default$$module;
    public final TextStyle $shape;
    public final String $text;

    /**
     * Unlike ButtonDispatcher, this takes no border width, so the replayed call has one float
     * fewer.
     */
    public SecondaryButtonBridge(String text, Modifier modifier, boolean enabled, g icon, long backgroundColor, long borderColor, long contentColor, long disabledColor, TextStyle shape, float elevation, Function0 content, int changed, int changed1, int defaults) {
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
        this.$content = content;
        this.$$changed$$module = changed;
        this.$$changed1$$module = changed1;
        this.$$default$$module = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the first flag word before conversion, so a stored changed of 4 becomes
        // 5. The changed1 word below passes through as stored.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed$$module | 1);
        int changedFlags1 = ComposerUtils.updateChangedFlags(this.$$changed1$$module);
        Function0 content = this.$content;
        String text = this.$text;
        // The arguments follow the captured order, with the content function after elevation and
        // the three flag values last. The defaults value is passed unconverted.
        com.uber.rxdogtag.p.a(text, this.$modifier, this.$enabled, this.$icon, this.$backgroundColor, this.$borderColor, this.$contentColor, this.$disabledColor, this.$shape, this.$elevation, content, composer, changedFlags, changedFlags1, this.$$default$$module);
        return Unit.INSTANCE;
    }
}
