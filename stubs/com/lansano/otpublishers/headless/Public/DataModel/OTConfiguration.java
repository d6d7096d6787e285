// Stands in for the unserved consent SDK: the UI configuration handed to the consent screens.
// The preference centre reads the logo it shows when the device is offline (none set here).
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTConfiguration {
    public android.graphics.drawable.Drawable pcLogo;
}
