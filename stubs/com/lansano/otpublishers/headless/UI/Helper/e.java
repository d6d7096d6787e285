// Stands in for the unserved consent SDK: the tint of its link texts' icons.
package com.lansano.otpublishers.headless.UI.Helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class e {
    private e() {
    }

    /** Tints the text's side icons in the link colour (Color.parseColor: a malformed colour throws). */
    public static void h(TextView view, String color) {
        int parsed = Color.parseColor(color);
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setTint(parsed);
            }
        }
    }
}
