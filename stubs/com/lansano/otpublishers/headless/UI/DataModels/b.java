// Stands in for the unserved consent SDK: a custom preference of a universal consent purpose
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

public class b {
    public String a;
    public String b;
    public String c;
    public String d;
    public ArrayList<d> e = new ArrayList<>();

    public void a(String id) {
        a = id;
    }

    public void b(String name) {
        b = name;
    }

    public void c(String description) {
        c = description;
    }

    public void d(String type) {
        d = type;
    }

    public void a(ArrayList<d> options) {
        e = options;
    }
}
