// Stands in for the unserved consent SDK: the universal consent purposes screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class k {
    public String b_3;
    public String c_3;
    public String d_3;
    public Object f = new TextProperty(1);
    public Object g = new TextProperty(1);
    public java.util.ArrayList<Object> i = new java.util.ArrayList<>();
    public k(int kind) {
    }
}
