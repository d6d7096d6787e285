// Stands in for the unserved consent SDK: the vendor list screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class a {
    public String backgroundColor;
    public String b;
    public String c;
    public String d;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String p;
    public String q;
    public String r;
    public String z;
    public TextProperty s;
    public TextProperty t;
    public TextProperty u;
    public TextProperty v;
    public b w;
    public ButtonProperty x;
    public ButtonProperty y;
    public net.sydalor.android.ne.i A = new net.sydalor.android.ne.i(1);
    public h B = new h();
    public g C = new g(1);
}
