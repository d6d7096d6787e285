// Stands in for the unserved consent SDK: a button of its screens: visibility b, order c, font style d, colour e, text colour textColor, border colour g, corner radius i, text j, focus colours l/m/n
package com.lansano.otpublishers.headless.UI.UIProperty;

public class ButtonProperty {
    public int b;
    public int c;
    public Object d = new g(1);
    public String e;
    public Object textColor;
    public String g;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;

    public String c() {
        return j;
    }

    public void a(int visibility) {
        b = visibility;
    }
}
