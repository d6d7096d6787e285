/*
 * Gives views of a TvGroupDetailFragment accessibility behaviour, with kind choosing one of four
 * behaviours. Kind 0 presents its host as a checkable CheckBox and turns a click into
 * toggleFocusedConsent. Its checked flag mirrors the fragment's legIntCheckBox, and both the
 * mirroring and the toggle happen only when d.u passes for the fragment's context. Kinds 1, 2 and
 * any other value reroute a click to showGroupDetailsDialog, showVendorList and showSdkList. Every
 * other accessibility action goes to the platform default.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

public final class CheckboxAccessibilityDelegate2 extends View.AccessibilityDelegate {

    // Selects which view of the fragment this delegate serves
    public final int kind;

    /**
     * The fragment's context, checkbox and action methods are read at each event, not when the
     * delegate is built.
     */
    public final TvGroupDetailFragment fragment;

    public CheckboxAccessibilityDelegate2(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.kind = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Only kind 0 changes the node info; other kinds keep what the platform builds, so they
        // are not reported as checkable.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The click action and CheckBox class name make screen readers announce the host
                // as a checkbox, whatever view it really is.
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setCheckable(true);
                info.setClassName("android.widget.CheckBox");
                Context context = this.fragment.context;
                // Throws NullPointerException if the fragment's context is null, so events must
                // only arrive while it is set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                // When d.u is false the node stays checkable but its checked flag keeps the
                // default false; when true, legIntCheckBox must be non-null or checkNotNull
                // throws.
                if (net.sydalor.android.ct0.d.u(context)) {
                    CompoundButton checkBox = this.fragment.legIntCheckBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(checkBox);
                    info.setChecked(checkBox.isChecked());
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                break;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int i, Bundle bundle) {
        boolean handled;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                Context context = this.fragment.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK; a click is consumed here only when d.u
                // also passes, otherwise super handles it as usual.
                if (net.sydalor.android.ct0.d.u(context) && i == 16) {
                    this.fragment.toggleFocusedConsent();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                // Kinds 1, 2 and default share one pattern: a click calls a fragment method and
                // returns true, so super never sees it, while any other action still goes to
                // super.
                if (i == 16) {
                    this.fragment.showGroupDetailsDialog();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    this.fragment.showVendorList();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    this.fragment.showSdkList();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
        }
        return handled;
    }
}
