// Stands in for the unserved consent SDK: an icon button of its screens (back, copy): colour b, voice-over text c, visibility d
package com.lansano.otpublishers.headless.UI.UIProperty;

public class h {
    public String b;
    public String c;
    public int d;

    /** The voice-over text. */
    public String a() {
        return c;
    }
}
