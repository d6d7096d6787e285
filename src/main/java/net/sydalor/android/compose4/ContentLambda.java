package net.sydalor.android.compose4;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $autoHide;
    public final AutoHideController $controller;
    public final net.sydalor.android.textinput.FieldState $state;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final net.sydalor.android.textlayout.TextStyle $textStyle;
    public final KeyboardSettings $keyboardOptions;
    public final net.sydalor.android.transforms.InputFilter $inputFilter;
    public final net.sydalor.android.interaction.InteractionSource $interactionSource;
    public final net.sydalor.android.graphics.SolidBrush $cursorBrush;
    public final net.sydalor.android.edits.CharTransformation $charTransformation;
    public final net.sydalor.android.textinput.FieldDecorator $decorator;
    public final net.sydalor.android.foundation.ScrollerState $scrollState;

    public ContentLambda(boolean autoHide, AutoHideController controller, net.sydalor.android.textinput.FieldState state,
            androidx.compose.ui.Modifier modifier, boolean enabled, net.sydalor.android.textlayout.TextStyle textStyle,
            KeyboardSettings keyboardOptions, net.sydalor.android.transforms.InputFilter inputFilter,
            net.sydalor.android.interaction.InteractionSource interactionSource,
            net.sydalor.android.graphics.SolidBrush cursorBrush,
            net.sydalor.android.edits.CharTransformation charTransformation,
            net.sydalor.android.textinput.FieldDecorator decorator, net.sydalor.android.foundation.ScrollerState scrollState) {
        this.$autoHide = autoHide;
        this.$controller = controller;
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$inputFilter = inputFilter;
        this.$interactionSource = interactionSource;
        this.$cursorBrush = cursorBrush;
        this.$charTransformation = charTransformation;
        this.$decorator = decorator;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int $force = (Integer) p2;
        // The low two bits being 2 means the params did not change and the caller asks to skip;
        // bit 0 forces the work to run.
        boolean shouldRun = ($force & 3) != 2;
        int forceBit = $force & 1;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        if ($composer.shouldExecute(forceBit, shouldRun)) {
            // Only with auto-hide does the tracker get edits; without it, nothing records the
            // typed index.
            SelectionTracker scheduler = this.$autoHide ? this.$controller.visibilityController : null;
            net.sydalor.android.textinput.LineLimits lineLimits = net.sydalor.android.textinput.LineLimits.DEFAULT;
            // The last three ints are fixed changed/default masks for TextFieldCore.render; they
            // depend on its parameter order, so reordering its arguments means changing them too.
            TextFieldCore.render(this.$state, this.$modifier, this.$enabled, scheduler, this.$textStyle,
                    this.$keyboardOptions, this.$inputFilter, lineLimits, this.$interactionSource, this.$cursorBrush,
                    this.$charTransformation, this.$decorator, this.$scrollState, true, $composer, 100663296,
                    1572864, 8192);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
