// Stands in for the unserved consent SDK: the search bar of its lists
package com.lansano.otpublishers.headless.UI.UIProperty;

public class b {
    public String a;
    public String b;
    public String c;
    public String d;
    public String f;
    public String i;
    public String j;
    public b(int kind) {
    }
}
