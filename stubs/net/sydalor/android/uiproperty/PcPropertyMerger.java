// Stands in for the unserved consent SDK: merges the preference centre's settings from the app
// (none here) over the ones read from the consent data.
package net.sydalor.android.uiproperty;

import com.lansano.otpublishers.headless.UI.UIProperty.n;
import com.lansano.otpublishers.headless.UI.UIProperty.p;

public final class PcPropertyMerger {
    private PcPropertyMerger() {
    }

    /** The app's settings win where it gives them; it gives none, so the data's settings stand. */
    public static p merge(p fromApp, p fromData, n uiProperty) {
        return fromData != null ? fromData : fromApp;
    }
}
