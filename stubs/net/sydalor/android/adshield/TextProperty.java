// Stands in for the unserved consent SDK: a text property of its screens: visibility d, font style e (UIProperty.g), colour f, shown flag g, text h_2, alignment c_3
package net.sydalor.android.adshield;

import com.lansano.otpublishers.headless.UI.UIProperty.g;

public class TextProperty {
    public int d;
    public Object e = new g(1);
    public Object f;
    public String g;
    public Object h_2;
    public Object c_3;
    public TextProperty(int kind) {
    }
}
