// Stands in for the unserved consent SDK: the menu colours of its TV screens
package net.sydalor.android.ww;

public class MenuColors {
    public String color;
    public String textColor;
    public String focusColor;
    public String focusTextColor;
    public String activeColor;
    public String activeTextColor;
    public MenuColors(int kind) {
    }
}
