// Stands in for the unserved consent SDK: the SDK list screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.l8;

public class q {
    public String a_4;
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
    public l8 k;
    public l8 l;
    public l8 m;
    public l8 p;
    public l8 q;
    public e r;
    public h s;
}
