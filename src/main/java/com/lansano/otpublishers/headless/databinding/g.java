package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of the consent screens' SDK list header: its root and the switch that selects every SDK
 * (read by the list's click listener).
 */
public final class g implements androidx.viewbinding.ViewBinding {
    public final View b;
    public final SwitchCompat g;

    public g(View root, SwitchCompat switchCompat) {
        this.b = root;
        this.g = switchCompat;
    }

    @Override
    public final View getRoot() {
        return this.b;
    }
}
