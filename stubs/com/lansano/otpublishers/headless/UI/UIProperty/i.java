// Stands in for the unserved consent SDK: a link of its screens: visibility c, text d (a text property), url e, shown flag f, voice-over text g
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class i {
    public int c;
    public Object d = new TextProperty(1);
    public String e;
    public String f;
    public String g;
    public i(int kind) {
    }

    /** The voice-over text. */
    public String d() {
        return g;
    }
}
