/*
 * Function0 that tells whether a LayoutScope's last layout matches its current text. Kinds 0 and 1
 * return false for a missing scope and otherwise delegate to a fresh kind 2 lambda. Kind 2
 * compares the scope's text with the text stored in its layout result.
 */
package net.sydalor.android.compose4;

public final class StateValueLambda implements kotlin.jvm.functions.Function0 {
    public final int $anchor;
    public final LayoutScope $block;

    public StateValueLambda(LayoutScope block, int anchor) {
        this.$anchor = anchor;
        this.$block = block;
    }

    @Override
    public final Object invoke() {
        switch (this.$anchor) {
            case 0:
                {
                    LayoutScope layoutScope = this.$block;
                    // A new kind 2 lambda is made on each call just to run its check once; kind 1
                    // does the same.
                    return layoutScope != null
                            ? ((Boolean) new StateValueLambda(layoutScope, 2).invoke()).booleanValue() : false;
                }
            case 1:
                {
                    LayoutScope layoutScope2 = this.$block;
                    return layoutScope2 != null
                            ? ((Boolean) new StateValueLambda(layoutScope2, 2).invoke()).booleanValue() : false;
                }
            default:
                {
                    // True while the last layout was made for the current text.
                    LayoutScope layoutScope3 = this.$block;
                    net.sydalor.android.textlayout.StyledText text = layoutScope3.text;
                    net.sydalor.android.textlayout.LayoutResult value =
                            (net.sydalor.android.textlayout.LayoutResult) layoutScope3.layoutResult.getValue();
                    // With no layout yet, the text is compared with null, so the answer is false
                    // unless the text itself is null.
                    return kotlin.jvm.internal.Intrinsics.areEqual(text, value != null ? value.input.text : null);
                }
        }
    }
}
