package net.sydalor.android.sharecard;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

/**
 * Restart lambda for styledText; both kind branches make the same call.
 */
public final class ShareTextLambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final String $label;
    public final TextStyle $textStyle;
    public final long $contentColor;
    public final int $fontSize;
    public final net.sydalor.android.i4.s $modifier;
    public final float $size;
    public final float $paddingVertical;
    public final int $$changed;
    public final int $$default;

    public ShareTextLambda(String label, TextStyle textStyle, long contentColor, int fontSize, net.sydalor.android.i4.s modifier,
            float size, float paddingVertical, int changed, int defaults, int kind) {
        $kind = kind;
        $label = label;
        $textStyle = textStyle;
        $contentColor = contentColor;
        $fontSize = fontSize;
        $modifier = modifier;
        $size = size;
        $paddingVertical = paddingVertical;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind does not change the output; every value runs styledText with the same arguments.
        switch ($kind) {
            case 0:
                {
                    net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting bit 1 forces recomposition; the default mask passes through so
                    // omitted parameters keep their defaults.
                    int updatedChanged = net.sydalor.android.t3.p.C($$changed | 1);
                    ShareSheetKt.styledText(this.$label, $textStyle, $contentColor, $fontSize, $modifier, $size,
                            this.$paddingVertical, composer, updatedChanged, $$default);
                    break;
                }
            default:
                {
                    net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = net.sydalor.android.t3.p.C($$changed | 1);
                    ShareSheetKt.styledText(this.$label, $textStyle, $contentColor, $fontSize, $modifier, $size,
                            this.$paddingVertical, composer, updatedChanged, $$default);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
