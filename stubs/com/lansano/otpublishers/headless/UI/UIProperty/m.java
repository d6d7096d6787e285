// Stands in for the unserved consent SDK: the banner's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.l8;

public class m {
    public String a_4;
    public String b;
    public String q;
    public String r;
    public String w;
    public String x;
    public String y;
    public String z;
    public l8 c;
    public l8 d;
    public l8 e;
    public l8 f;
    public l8 g;
    public f h = new f();
    public e i = new e();
    public e j = new e();
    public e k = new e();
    public i l = new i(0);
    public i m = new i(0);
    public g n = new g(1);
    public e s = new e();
}
