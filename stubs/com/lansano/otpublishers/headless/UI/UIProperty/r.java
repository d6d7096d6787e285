// Stands in for the unserved consent SDK: the vendor details screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.l8;

public class r {
    public String a_4;
    public String b;
    public String c_3;
    public l8 i;
    public l8 j;
    public l8 f;
    public l8 g;
    public l8 h;
    public i k;
    public h l;
    public r(int kind) {
    }
}
