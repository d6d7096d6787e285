// Stands in for the unserved consent SDK: the preference centre's data as its parser cmp.a reads it
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.UI.UIProperty.o;
import com.lansano.otpublishers.headless.UI.UIProperty.p;

public class a {
    public final boolean a;
    public final boolean b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final boolean g;
    public final String h;
    public final boolean i;
    public final boolean j;
    public p k;
    public o l;
    public b n;

    public a(boolean useRtl, boolean isIab2v2, String consentText, String legitInterestText,
             String illustrationsTitleText, String allowAllConsentText, boolean sdkLevelOptOutShow,
             String sdkListLabel, boolean buttonBorderShow, boolean showOtLogo, p pcProperty) {
        this.a = useRtl;
        this.b = isIab2v2;
        this.c = consentText;
        this.d = legitInterestText;
        this.e = illustrationsTitleText;
        this.f = allowAllConsentText;
        this.g = sdkLevelOptOutShow;
        this.h = sdkListLabel;
        this.i = buttonBorderShow;
        this.j = showOtLogo;
        this.k = pcProperty;
    }
}
