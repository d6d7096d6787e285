package net.sydalor.android.theme;

import mnn.Android.R;

/**
 * The drawables of the sign-in sheet's header and link rows, for the light and the dark theme:
 * the row chevron, the back arrow and the close cross.
 */
public final class ThemeIcons {
    public static final ThemeIcons LIGHT = new ThemeIcons(R.drawable.ic_signin_chevron_black,
            R.drawable.ic_signin_back_black, R.drawable.ic_signin_close_black);
    public static final ThemeIcons DARK = new ThemeIcons(R.drawable.ic_signin_chevron_white,
            R.drawable.ic_signin_back_white, R.drawable.ic_signin_close_white);

    public final int chevron;
    public final int back;
    public final int close;

    public ThemeIcons(int chevron, int back, int close) {
        this.chevron = chevron;
        this.back = back;
        this.close = close;
    }
}
