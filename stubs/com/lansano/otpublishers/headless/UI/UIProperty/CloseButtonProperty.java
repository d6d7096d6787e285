// Stands in for the unserved consent SDK: the close control of its screens: visibility, icon h, text button i, shown-as-link flag g
package com.lansano.otpublishers.headless.UI.UIProperty;

public class CloseButtonProperty {
    public String d;
    public String e;
    public int visibility;
    public boolean g;
    public h h = new h();
    public ButtonProperty i = new ButtonProperty();
}
