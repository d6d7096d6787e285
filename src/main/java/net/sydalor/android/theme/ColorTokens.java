package net.sydalor.android.theme;

import net.sydalor.android.theme3.Palette;

/**
 * The fixed colors of the sign-in sheet's rows: the separator line above a link row and the
 * neutral light grey behind secondary texts and the "account not complete" notice; both are the
 * palette's light greys.
 */
public final class ColorTokens {
    public static final long separator = Palette.colorE6E6E7;
    public static final long neutral = Palette.colorF2F2F2;

    private ColorTokens() {
    }
}
