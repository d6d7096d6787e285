// Stands in for the unserved consent SDK: a text property of its screens: visibility d, font style e (UIProperty.g), colour f, shown flag g, text and textAlignment
package net.sydalor.android.adshield;

import com.lansano.otpublishers.headless.UI.UIProperty.g;

public class TextProperty {
    public int d;
    public Object e = new g(1);
    public Object f;
    public String g;
    public Object text;
    public Object textAlignment;
    public TextProperty(int kind) {
    }
}
