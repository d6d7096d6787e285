// Stands in for the unserved consent SDK: a text style of its screens (font size c) and, as the logo, its url (c), voice-over text (e) and visibility (d)
package com.lansano.otpublishers.headless.UI.UIProperty;

public class g {
    public String b;
    public String c;
    public String e;
    public int d;
    public g(int kind) {
    }

    /** The logo's voice-over text. */
    public String b() {
        return e;
    }

    /** The logo's url. */
    public String c() {
        return c;
    }
}
