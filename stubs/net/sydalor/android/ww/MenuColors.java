// Stands in for the unserved consent SDK: the menu colours of its TV screens
package net.sydalor.android.ww;

public class MenuColors {
    public String c_3;
    public String d_3;
    public String e_3;
    public String f_2;
    public String g_2;
    public String h_2;
    public MenuColors(int kind) {
    }
}
