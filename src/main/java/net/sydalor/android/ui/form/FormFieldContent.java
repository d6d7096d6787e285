/*
 * Captures every argument of one WelredorComposables.LabeledFormField call, including its three
 * trailing flag integers, so the same call can be made again against whichever Composer is passed
 * to invoke. Nothing changes after construction, so every invocation passes identical values apart
 * from the Composer and the adjusted flags.
 */
package net.sydalor.android.ui.form;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.Unit;
import net.sydalor.android.colors.TextFieldColors;
import net.sydalor.android.tasks3.WelredorComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
/** Re-invokes the form field with the captured arguments. */
public final class FormFieldContent implements Function2 {
    public final Shape $shape;
    public final Function0 $this_run;
    /**
     * $changed, $changed1 and $default are the three trailing integers of the call, in that order.
     */
    public final int $changed;
    public final int $default;
    public final long $backgroundColor;
    public final float $borderWidth;
    public final TextStyle $currentStyle;
    public final boolean $enabled;
    public final Modifier $fieldModifier;
    public final String $fieldState;
    public final Function1 $mask;
    public final int $changed1;
    public final TextFieldColors $outlinedTextFieldColors;
    public final boolean $passwordVisible;
    public final String $placeholder;
    public final RegistrationError $registrationError;
    public final String $text;
    public final long $textColor;

    /**
     * Parameters come in the same order as LabeledFormField's arguments, and invoke passes them
     * back in that order, so adding a field means changing both lists together.
     */
    public FormFieldContent(String str, String str2, Modifier modifier, boolean z, String str3, long j, RegistrationError registrationError, boolean z2, long j2, TextStyle textStyle, Shape shape, float f, TextFieldColors colors, Function0 function0, Function1 function1, int i, int i2, int i3) {
        this.$fieldState = str;
        this.$placeholder = str2;
        this.$fieldModifier = modifier;
        this.$enabled = z;
        this.$text = str3;
        this.$backgroundColor = j;
        this.$registrationError = registrationError;
        this.$passwordVisible = z2;
        this.$textColor = j2;
        this.$currentStyle = textStyle;
        this.$shape = shape;
        this.$borderWidth = f;
        this.$outlinedTextFieldColors = colors;
        // $this_run and $mask are the Function0 and Function1 passed as the call's last two
        // non-flag arguments.
        this.$this_run = function0;
        this.$mask = function1;
        this.$changed = i;
        this.$changed1 = i2;
        this.$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $changed is ORed with 1 before going through ComposerUtils.changedFlags, $changed1 goes
        // through it without the OR, and $default is passed exactly as captured.
        int changed = ComposerUtils.changedFlags(this.$changed | 1);
        int changedUntilSeventh2 = ComposerUtils.changedFlags(this.$changed1);
        WelredorComposables.LabeledFormField(this.$fieldState, this.$placeholder, this.$fieldModifier, this.$enabled, this.$text, this.$backgroundColor, this.$registrationError, this.$passwordVisible, this.$textColor, this.$currentStyle, this.$shape, this.$borderWidth, this.$outlinedTextFieldColors, this.$this_run, this.$mask, composer, changed, changedUntilSeventh2, this.$default);
        return Unit.INSTANCE;
    }
}
