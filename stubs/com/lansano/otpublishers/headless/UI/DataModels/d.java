// Stands in for the unserved consent SDK: an option of a custom preference
package com.lansano.otpublishers.headless.UI.DataModels;

public class d {
    public String a;
    public String e;
    public String order;
    public String g;
    public String h;
    public String j;
    public String k;
}
