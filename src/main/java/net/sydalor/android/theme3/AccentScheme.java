package net.sydalor.android.theme3;

import mnn.Android.R;

/** The app's brand accents that the account screens draw: the logo on the sign-up success screen. */
public final class AccentScheme {
    public static final AccentScheme DEFAULT = new AccentScheme(R.drawable.ap_logo);

    public final int logoRes;

    public AccentScheme(int logoRes) {
        this.logoRes = logoRes;
    }
}
