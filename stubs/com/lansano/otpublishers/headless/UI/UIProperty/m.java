// Stands in for the unserved consent SDK: the banner's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class m {
    public String backgroundColor;
    public String b;
    public String q;
    public String r;
    public String w;
    public String x;
    public String y;
    public String z;
    public TextProperty c;
    public TextProperty d;
    public TextProperty e;
    public TextProperty f;
    public TextProperty g;
    public CloseButtonProperty h = new CloseButtonProperty();
    public ButtonProperty i = new ButtonProperty();
    public ButtonProperty j = new ButtonProperty();
    public ButtonProperty k = new ButtonProperty();
    public i l = new i(0);
    public i m = new i(0);
    public g n = new g(1);
    public ButtonProperty s = new ButtonProperty();
}
