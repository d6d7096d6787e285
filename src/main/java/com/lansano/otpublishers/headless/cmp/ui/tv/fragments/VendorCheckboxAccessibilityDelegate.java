/*
 * Gives views of a PcFragment accessibility behaviour, with kind choosing among five behaviours
 * over its vendor filter and vendor checkboxes. Kinds 3 and 4 report their host as a CheckBox
 * mirroring googleVendorCheckBox or iabVendorCheckBox, and route a click to toggleGoogleVendor or
 * toggleIabVendor. Kind 0 passes the current filter map to vendorListFragment under a GOOGLE or
 * IAB key and then calls e0. Kind 1 resets the filter maps in the adapter and the fragment, and
 * kind 2 calls e0. The shared vendorFilterMap field links kinds 0 and 1: once kind 1 runs, it
 * holds a fresh empty map that kind 0 would then pass on.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty;
import com.lansano.otpublishers.headless.UI.adapter.VendorAdapter;

import java.util.HashMap;

public final class VendorCheckboxAccessibilityDelegate extends View.AccessibilityDelegate {

    // Selects which view of the fragment this delegate serves
    public final int kind;

    public final PcFragment fragment;

    public VendorCheckboxAccessibilityDelegate(PcFragment pcFragment, int i) {
        this.kind = i;
        this.fragment = pcFragment;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Kind 2 only advertises a click; kinds 0 and 1 and values above 4 keep the platform node
        // info unchanged.
        switch (this.kind) {
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setCheckable(true);
                // The checked state is read on every query, so the node matches the checkbox after
                // each toggle; googleVendorCheckBox must be set first or the
                // uninitialized-property exception is thrown.
                CompoundButton compoundButton = this.fragment.googleVendorCheckBox;
                if (compoundButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleVendorCheckBox");
                    throw null;
                }
                info.setChecked(compoundButton.isChecked());
                info.setClassName("android.widget.CheckBox");
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setCheckable(true);
                // Same as kind 3, but read from iabVendorCheckBox, which must likewise be
                // initialized before a query.
                CompoundButton compoundButton2 = this.fragment.iabVendorCheckBox;
                if (compoundButton2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iabVendorCheckBox");
                    throw null;
                }
                info.setChecked(compoundButton2.isChecked());
                info.setClassName("android.widget.CheckBox");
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
                if (i == 16) {
                    CompoundButton compoundButton = this.fragment.googleVendorCheckBox;
                    if (compoundButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleVendorCheckBox");
                        throw null;
                    }
                    // The filter source follows the Google checkbox alone: checked gives GOOGLE
                    // and unchecked gives IAB, whatever iabVendorCheckBox shows.
                    String str = compoundButton.isChecked() ? "GOOGLE" : "IAB";
                    PcFragment pcFragment = this.fragment;
                    HashMap map = pcFragment.vendorFilterMap;
                    // With no filter map or no vendor list fragment the update is skipped, yet e0
                    // still runs and the click is reported handled.
                    if (map != null) {
                        VendorListFragment vendorListFragment = pcFragment.vendorListFragment;
                        if (vendorListFragment != null) {
                            vendorListFragment.updateVendorFilter(str, map);
                        }
                    }
                    this.fragment.e0();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    PcFragment pcFragment2 = this.fragment;
                    VendorAdapter vendorAdapter = pcFragment2.vendorAdapter;
                    if (vendorAdapter != null) {
                        // The adapter gets its own empty map, a different object from the one
                        // assigned to vendorFilterMap below, so later changes to one do not reach
                        // the other.
                        vendorAdapter.filterMap = new HashMap<>(new HashMap());
                    }
                    VendorAdapter vendorAdapter2 = pcFragment2.vendorAdapter;
                    if (vendorAdapter2 != null) {
                        vendorAdapter2.d();
                    }
                    this.fragment.vendorFilterMap = new HashMap<>();
                    // The d.l call with the button colour runs only if the activity, the
                    // uiProperty and its buttonColor are all non-null; if any is missing it is
                    // skipped, and the filter reset above still stands.
                    androidx.fragment.app.FragmentActivity activity = this.fragment.activity;
                    if (activity != null) {
                        // uiProperty is a static field of PcFragment, so this reads a value shared
                        // by every instance, not one held by this fragment.
                        PcUIProperty pcUiProperty = PcFragment.uiProperty;
                        if (pcUiProperty != null) {
                            String buttonColor = pcUiProperty.buttonColor;
                            if (buttonColor != null) {
                                net.sydalor.android.ct0.d.l(activity, buttonColor);
                            }
                        }
                    }
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    this.fragment.e0();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    this.fragment.toggleGoogleVendor();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            // Kind 4 and any value above it reach this branch, where a click toggles the IAB
            // vendor.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    this.fragment.toggleIabVendor();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
        }
        return handled;
    }
}
