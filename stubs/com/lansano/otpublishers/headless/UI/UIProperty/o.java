// Stands in for the unserved consent SDK: a purpose group detail screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class o {
    public String b;
    public String d;
    public String e;
    public String h_2;
    public String i_2;
    public String j_2;
    public String k_2;
    public TextProperty l_2;
    public TextProperty m;
    public TextProperty n;
    public TextProperty o;
    public TextProperty p_2;
    public TextProperty q;
    public i r_2;
    public i s;
    public i t_2;
    public h u_2;
}
