/*
 * Captures five typefaces when built, casting each from a field reached through j.y(), which is
 * called anew for each field; a value that is not a Typeface throws ClassCastException, and the
 * final fields never change afterwards.
 */
package net.sydalor.android.viafour;

import android.graphics.Typeface;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import java.io.Serializable;

public final class TypefaceSet implements Serializable {
    public final Typeface primaryTypeface;
    public final Typeface secondaryTypeface;
    public final Typeface titleTypeface;
    public final Typeface headerTypeface;
    public final Typeface iconTypeface;

    public TypefaceSet() {
        primaryTypeface = (Typeface) j.y().e_3;
        secondaryTypeface = (Typeface) j.y().d_3;
        titleTypeface = (Typeface) j.y().b_3;
        headerTypeface = (Typeface) j.y().c_3;
        iconTypeface = (Typeface) j.y().f;
    }
}
