// Stands in for the unserved consent SDK: the vendor details screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class r {
    public String backgroundColor;
    public String b;
    public String toggleInactiveColor;
    public TextProperty i;
    public TextProperty j;
    public TextProperty f;
    public TextProperty g;
    public TextProperty h;
    public i k;
    public h l;
    public r(int kind) {
    }
}
