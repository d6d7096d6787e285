/*
 * Supplies accessibility node info for checkboxes of a ConsentDetailsFragment, with the
 * constructor's mode picking which checkbox is described. Every branch runs the same sequence. It
 * calls the default onInitializeAccessibilityNodeInfo on the host with mInfo.a_4, then passes true
 * to h, a boolean taken from the chosen checkbox to i, and the CheckBox class name to j. Modes 0
 * and 1 pass the checkbox's own state, while modes 2, 3 and any other value pass its inverse.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.i7.b;
import net.sydalor.android.j7.c;

public final class CheckBoxAccessibilityDelegate extends b {
    public final ConsentDetailsFragment fragment;
    /**
     * Selects the branch in d: 0 uses singleToggleCheckBox, 1 consentOffCheckBox, 2 legIntCheckBox
     * and 3 consentOnCheckBox; any other value also uses consentOffCheckBox, but inverted.
     */
    public final int mode;

    public CheckBoxAccessibilityDelegate(ConsentDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void d(View host, c mInfo) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, mInfo.a_4);
                mInfo.h(true);
                CompoundButton compoundButton5 = this.fragment.singleToggleCheckBox;
                // A null singleToggleCheckBox gives false here rather than an exception; mode 1
                // treats a null consentOffCheckBox the same way.
                mInfo.i(compoundButton5 != null && compoundButton5.isChecked());
                mInfo.j("android.widget.CheckBox");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, mInfo.a_4);
                mInfo.h(true);
                CompoundButton compoundButton = this.fragment.consentOffCheckBox;
                mInfo.i(compoundButton != null && compoundButton.isChecked());
                mInfo.j("android.widget.CheckBox");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, mInfo.a_4);
                mInfo.h(true);
                CompoundButton compoundButton2 = this.fragment.legIntCheckBox;
                // Unlike modes 0 and 1, a null checkbox throws here. A checked legIntCheckBox
                // passes false to i, and an unchecked one passes true.
                Intrinsics.checkNotNull(compoundButton2);
                mInfo.i(!compoundButton2.isChecked());
                mInfo.j("android.widget.CheckBox");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, mInfo.a_4);
                mInfo.h(true);
                CompoundButton compoundButton3 = this.fragment.consentOnCheckBox;
                Intrinsics.checkNotNull(compoundButton3);
                mInfo.i(!compoundButton3.isChecked());
                mInfo.j("android.widget.CheckBox");
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "host");
                b_3.onInitializeAccessibilityNodeInfo(host, mInfo.a_4);
                mInfo.h(true);
                CompoundButton compoundButton4 = this.fragment.consentOffCheckBox;
                Intrinsics.checkNotNull(compoundButton4);
                mInfo.i(!compoundButton4.isChecked());
                mInfo.j("android.widget.CheckBox");
                return;
        }
    }
}
