// Stands in for the unserved consent SDK: a universal consent purpose
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

public class c {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String g;
    public String k;
    public ArrayList j = new ArrayList<>();
}
