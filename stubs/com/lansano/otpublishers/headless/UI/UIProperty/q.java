// Stands in for the unserved consent SDK: the SDK list screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class q {
    public String backgroundColor;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String o;
    public String u;
    public String v;
    public g t = new g(1);
    public b n;
    public TextProperty k;
    public TextProperty l;
    public TextProperty m;
    public TextProperty p;
    public TextProperty q;
    public ButtonProperty r;
    public h s;
}
