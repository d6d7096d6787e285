package net.sydalor.android.unit;

/**
 * The shared step of the generated toString of the dimension sets: a Dp value in Compose's text
 * form, then the label of the next field.
 */
public final class DpText {
    private DpText() {
    }

    public static void appendDp(float value, StringBuilder builder, String nextLabel) {
        builder.append(Dp.format(value));
        builder.append(nextLabel);
    }
}
