// Stands in for the unserved consent SDK: the preference centre's properties (as its data parser cmp.a fills them).
// The preference centre (cmp/ui/mobile/fragments/j.kt) reads: backgroundColor, b divider colour,
// h link colour, z/A summary title and description, H purposes header, K vendor/SDK section title,
// S/T/U the policy, vendor list and SDK list links, L/M/N allow all, reject all, confirm, O the
// close control, P the logo, B/C/G the DSID title, id and description, D/E the timestamp title and
// value, X whether the DSID shows, J the always-active label.
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class p {
    public String backgroundColor;
    public String b;
    public String c;
    public String d;
    public String g;
    public String h;
    public String i;
    public String l;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String c0;
    public String d0;
    public String e0;
    public String X;
    public boolean m;
    public boolean j;
    public boolean a0;
    public TextProperty B = new TextProperty(1);
    public TextProperty C = new TextProperty(1);
    public TextProperty D = new TextProperty(1);
    public TextProperty E = new TextProperty(1);
    public TextProperty F = new TextProperty(1);
    public TextProperty G = new TextProperty(1);
    public TextProperty H = new TextProperty(1);
    public TextProperty I = new TextProperty(1);
    public TextProperty J = new TextProperty(1);
    public TextProperty K = new TextProperty(1);
    public TextProperty z = new TextProperty(1);
    public TextProperty A = new TextProperty(1);
    public ButtonProperty L = new ButtonProperty();
    public ButtonProperty M = new ButtonProperty();
    public ButtonProperty N = new ButtonProperty();
    public CloseButtonProperty O = new CloseButtonProperty();
    public g P = new g(2);
    public net.sydalor.android.ww.MenuColors Q;
    public i S = new i(0);
    public i T = new i(0);
    public i U = new i(0);
    public h V = new h();
    public h b0;

    /** The sheet's title, which the preference centre's show listener sets: the summary title's text (z). */
    public String getTitle() {
        return z != null && z.text != null ? z.text.toString() : null;
    }
}
