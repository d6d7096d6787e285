/*
 * Supplies accessibility node info for checkboxes of a TvGroupDetailFragment, with the mode
 * choosing the checkbox. Each branch calls the default onInitializeAccessibilityNodeInfo on host
 * with info.a_4, then passes true to h, a boolean from the checkbox to i, and the CheckBox class
 * name to j.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.i7.b;
import net.sydalor.android.j7.c;

public final class PurposeCheckBoxAccessibilityDelegate extends b {
    public final TvGroupDetailFragment fragment;
    /**
     * 0 uses consentCheckBox as is, 1 uses consentOnCheckBox inverted, and any other value uses
     * consentOffCheckBox inverted.
     */
    public final int mode;

    public PurposeCheckBoxAccessibilityDelegate(TvGroupDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void d(View host, c info) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, info.a_4);
                info.h(true);
                CompoundButton compoundButton3 = this.fragment.consentCheckBox;
                // Every branch throws if its checkbox is still null when the node is built.
                Intrinsics.checkNotNull(compoundButton3);
                info.i(compoundButton3.isChecked());
                info.j("android.widget.CheckBox");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, info.a_4);
                info.h(true);
                CompoundButton compoundButton = this.fragment.consentOnCheckBox;
                Intrinsics.checkNotNull(compoundButton);
                // Inverted, so a checked consentOnCheckBox passes false and an unchecked one
                // passes true.
                info.i(!compoundButton.isChecked());
                info.j("android.widget.CheckBox");
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, info.a_4);
                info.h(true);
                CompoundButton compoundButton2 = this.fragment.consentOffCheckBox;
                Intrinsics.checkNotNull(compoundButton2);
                info.i(!compoundButton2.isChecked());
                info.j("android.widget.CheckBox");
                return;
        }
    }
}
