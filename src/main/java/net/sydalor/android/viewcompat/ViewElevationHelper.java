package net.sydalor.android.viewcompat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** The window-insets hook as the bottom picker calls it: ViewCompat's insets listener. */
public final class ViewElevationHelper {
    private ViewElevationHelper() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
