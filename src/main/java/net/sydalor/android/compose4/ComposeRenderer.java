package net.sydalor.android.compose4;

/**
 * Holds the arguments of a secureTextField call for recomposition.
 */
public final class ComposeRenderer implements kotlin.jvm.functions.Function2 {
    public final net.sydalor.android.textinput.FieldState $state;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final net.sydalor.android.textlayout.TextStyle $textStyle;
    public final KeyboardSettings $keyboardOptions;
    public final net.sydalor.android.transforms.InputFilter $inputFilter;
    public final net.sydalor.android.interaction.InteractionSource $interactionSource;
    public final net.sydalor.android.graphics.SolidBrush $cursorBrush;
    public final net.sydalor.android.textinput.FieldDecorator $decorator;
    public final int $obfuscationMode;
    public final char $obfuscationChar;

    public ComposeRenderer(net.sydalor.android.textinput.FieldState state, androidx.compose.ui.Modifier modifier,
            boolean enabled, net.sydalor.android.textlayout.TextStyle textStyle, KeyboardSettings keyboardOptions,
            net.sydalor.android.transforms.InputFilter inputFilter,
            net.sydalor.android.interaction.InteractionSource interactionSource,
            net.sydalor.android.graphics.SolidBrush cursorBrush, net.sydalor.android.textinput.FieldDecorator decorator,
            int obfuscationMode, char obfuscationChar, int changed) {
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$inputFilter = inputFilter;
        this.$interactionSource = interactionSource;
        this.$cursorBrush = cursorBrush;
        this.$decorator = decorator;
        this.$obfuscationMode = obfuscationMode;
        this.$obfuscationChar = obfuscationChar;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        // Only the force bit goes through: the $changed flags this object was given are not kept,
        // so the callee checks every argument again.
        int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
        ComposeHelper.secureTextField(this.$state, this.$modifier, this.$enabled, this.$textStyle,
                this.$keyboardOptions, this.$inputFilter, this.$interactionSource, this.$cursorBrush,
                this.$decorator, this.$obfuscationMode, this.$obfuscationChar, $composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
