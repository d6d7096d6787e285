// Stands in for the unserved consent SDK: small view settings of its screens (layout direction,
// the "powered by" logo).
package net.sydalor.android.views;

import android.view.View;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.UIProperty.p;

public final class ViewBinder {
    private ViewBinder() {
    }

    /** Lays the screen out right to left when the data asks for it. */
    public static void bindRoot(String tag, boolean useRtl, View root) {
        if (useRtl) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /** The "powered by" logo shows only when the data asks for it (showOTLogo). */
    public static void bindPoweredByLogo(TextView logo, OTConfiguration configuration, p property) {
        logo.setVisibility(property != null && property.j ? View.VISIBLE : View.GONE);
    }
}
