// Stands in for the unserved consent SDK: a purpose group detail screen's properties
package com.lansano.otpublishers.headless.UI.UIProperty;

import net.sydalor.android.adshield.TextProperty;

public class o {
    public String b;
    public String d;
    public String e;
    public String subCategoryHeaderText;
    public String interactionChoiceText;
    public String inactiveText;
    public String activeText;
    public TextProperty title;
    public TextProperty m;
    public TextProperty n;
    public TextProperty o;
    public TextProperty legitInterestText;
    public TextProperty q;
    public i sdkListLink;
    public i s;
    public i fullLegalLink;
    public h backButton;
}
