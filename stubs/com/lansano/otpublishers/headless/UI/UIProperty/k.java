// Stands in for the unserved consent SDK: the universal consent purposes screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class k {
    public String show;
    public String optionsTitle;
    public String pageHeader;
    public Object f = new TextProperty(1);
    public Object g = new TextProperty(1);
    public java.util.ArrayList<Object> i = new java.util.ArrayList<>();
    public k(int kind) {
    }
}
