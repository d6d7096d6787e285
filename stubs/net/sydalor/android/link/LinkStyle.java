// Stands in for the unserved consent SDK: the style of its link texts (underlined unless the
// app's UI settings say otherwise).
package net.sydalor.android.link;

import android.graphics.Paint;
import android.widget.TextView;

import com.lansano.otpublishers.headless.UI.UIProperty.n;

public final class LinkStyle {
    private LinkStyle() {
    }

    public static void applyTo(TextView view, n uiProperty) {
        if (uiProperty == null || uiProperty.underlineLinks) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
