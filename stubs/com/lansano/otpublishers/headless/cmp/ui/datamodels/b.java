// Stands in for the unserved consent SDK: a purpose group's details
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

public class b {
    public final boolean a;
    public String b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public String g;
    public final boolean h;
    public final String i;
    public final String j;
    public final boolean k;
    public final boolean l;
    public String n;

    public b(boolean consentGiven, String descriptionType, boolean showLegIntToggle, boolean showConsentToggle,
             boolean hasChildren, boolean isIabPurpose, String groupId, boolean showSdkListLink, String purposeId,
             String type, boolean hasIllustrations, boolean hasFirstPartyCookies) {
        this.a = consentGiven;
        this.b = descriptionType;
        this.c = showLegIntToggle;
        this.d = showConsentToggle;
        this.e = hasChildren;
        this.f = isIabPurpose;
        this.g = groupId;
        this.h = showSdkListLink;
        this.i = purposeId;
        this.j = type;
        this.k = hasIllustrations;
        this.l = hasFirstPartyCookies;
    }
}
