// Stands in for the unserved consent SDK: the app's general UI settings for its screens (the
// link style: underlined unless the app says otherwise).
package com.lansano.otpublishers.headless.UI.UIProperty;

public class n {
    public boolean underlineLinks = true;
}
