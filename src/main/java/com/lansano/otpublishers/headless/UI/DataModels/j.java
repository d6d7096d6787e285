package com.lansano.otpublishers.headless.UI.DataModels;

import android.graphics.Typeface;

/**
 * A holder of five untyped slots that the obfuscated build shares between several small classes;
 * each caller reads a slot as its own type. y() gives the one instance the comment views take
 * their typefaces from: e_3 the body face, d_3 the medium face of buttons and labels, b_3 the
 * title face, c_3 the header face and f the icon face. Until a caller sets a slot, each holds the
 * platform face of that weight.
 */
public final class j {
    private static j shared;

    public Object b_3;
    public Object c_3;
    public Object d_3;
    public Object e_3;
    public Object f;

    public static synchronized j y() {
        if (shared == null) {
            j fonts = new j();
            fonts.e_3 = Typeface.DEFAULT;
            fonts.d_3 = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            fonts.b_3 = Typeface.DEFAULT_BOLD;
            fonts.c_3 = Typeface.DEFAULT_BOLD;
            fonts.f = Typeface.DEFAULT;
            shared = fonts;
        }
        return shared;
    }
}
