/*
 * Restart lambda for ComposeHelper.textWithInlineContent. The constructor stores every argument of
 * one call, and invoke repeats that call with the Composer handed to it. The changed mask is
 * passed with bit 1 set, and the defaults mask is passed unchanged. The second invoke argument is
 * not used.
 */
package net.sydalor.android.compose4;

import java.util.Map;

public final class ComposeParamsInvoker implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final net.sydalor.android.textlayout.StyledText $text;
    public final kotlin.jvm.functions.Function1 $onTextLayout;
    public final boolean $hasInlineContent;
    public final Map $inlineContent;
    public final net.sydalor.android.textlayout.TextStyle $style;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final int $minLines;
    public final net.sydalor.android.font.FontResolver $fontResolver;
    public final kotlin.jvm.functions.Function1 $modifierCallback;
    /**
     * Changed mask from the original call; invoke ORs in bit 1 and runs it through
     * updateChangedFlags before passing it on.
     */
    public final int $$changed;
    /**
     * Bit mask of the parameters that took their default values in the original call; it is
     * forwarded as the last argument.
     */
    public final int $$default;

    public ComposeParamsInvoker(androidx.compose.ui.Modifier modifier, net.sydalor.android.textlayout.StyledText text,
            kotlin.jvm.functions.Function1 onTextLayout, boolean hasInlineContent, Map inlineContent,
            net.sydalor.android.textlayout.TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines,
            net.sydalor.android.font.FontResolver fontResolver, kotlin.jvm.functions.Function1 modifierCallback,
            int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$onTextLayout = onTextLayout;
        this.$hasInlineContent = hasInlineContent;
        this.$inlineContent = inlineContent;
        this.$style = style;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$fontResolver = fontResolver;
        this.$modifierCallback = modifierCallback;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        // Only the Composer in the first argument is read.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) var1;
        int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$$changed | 1);
        // The defaults mask is passed as stored so that default parameters are worked out
        // again in the same way.
        int defaults = this.$$default;
        ComposeHelper.textWithInlineContent(
                this.$modifier, this.$text, this.$onTextLayout, this.$hasInlineContent, this.$inlineContent,
                this.$style, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$fontResolver,
                this.$modifierCallback, $composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
