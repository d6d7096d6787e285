/*
 * Gives views of a VendorDetailsFragment accessibility behaviour selected by kind. Kinds 0 and 1
 * turn a click into openLink and pass it two candidate URLs: one from the urls object of the
 * vendor JSON and one from the VendorData model. Kinds 2 and 3 present their host as a checkable
 * CheckBox that mirrors consentCheckbox or legIntCheckbox. On a click, when the context is set and
 * d.u passes, they flip that checkbox and set the matching toggled flag on the fragment. Actions
 * other than a handled click go to the platform default.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorData;

import org.json.JSONObject;

public final class ConsentCheckboxAccessibilityDelegate extends View.AccessibilityDelegate {

    // 0: privacy link, 1: legitimate interest link, 2: consent checkbox, otherwise: legitimate interest checkbox
    public final int kind;

    public final VendorDetailsFragment fragment;

    public ConsentCheckboxAccessibilityDelegate(VendorDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Kinds 0, 1 and values above 3 fall to default and keep the platform node info; only the
        // two checkbox kinds expose a checked state.
        switch (this.kind) {
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setCheckable(true);
                info.setClassName("android.widget.CheckBox");
                // consentCheckbox must be assigned before any accessibility query reaches this
                // host, or the uninitialized-property exception is thrown; the throw null after it
                // is never reached.
                CompoundButton compoundButton = this.fragment.consentCheckbox;
                if (compoundButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                    throw null;
                }
                // isChecked is read at query time, so the announced state stays in step with the
                // real checkbox after each toggle.
                info.setChecked(compoundButton.isChecked());
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setCheckable(true);
                info.setClassName("android.widget.CheckBox");
                CompoundButton compoundButton2 = this.fragment.legIntCheckbox;
                if (compoundButton2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("legIntCheckbox");
                    throw null;
                }
                info.setChecked(compoundButton2.isChecked());
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                break;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int i, Bundle bundle) {
        boolean handled;
        // str is shared by kinds 0 and 1 and starts null, so openLink gets null as its second
        // argument when vendorData is null.
        String str = null;
        JSONObject urls;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    VendorDetailsFragment detailsFragment = this.fragment;
                    JSONObject jSONObject = detailsFragment.vendorJson;
                    // Null when vendorJson is null or has no urls object; otherwise the value
                    // under the privacy key.
                    String url = (jSONObject == null || (urls = jSONObject.optJSONObject("urls")) == null) ? null : urls.optString("privacy");
                    VendorData vendorData = detailsFragment.vendorData;
                    if (vendorData != null) {
                        str = vendorData.privacyPolicyUrl;
                    }
                    // Both sources are passed even when both are null, and the click is reported
                    // handled whether or not a link ends up opening.
                    detailsFragment.openLink(url, str);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                if (i == 16) {
                    VendorDetailsFragment detailsFragment2 = this.fragment;
                    JSONObject jSONObject2 = detailsFragment2.vendorJson;
                    // Same lookup as kind 0, but with the legIntClaim key and the model's
                    // legIntClaimUrl.
                    String url2 = (jSONObject2 == null || (urls = jSONObject2.optJSONObject("urls")) == null) ? null : urls.optString("legIntClaim");
                    VendorData vendorData2 = detailsFragment2.vendorData;
                    if (vendorData2 != null) {
                        str = vendorData2.legIntClaimUrl;
                    }
                    detailsFragment2.openLink(url2, str);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                VendorDetailsFragment detailsFragment3 = this.fragment;
                Context context = detailsFragment3.context;
                // Unlike in the other delegate, the context is null-checked here rather than
                // asserted, so a click with no context, or with d.u false, falls through to super
                // instead of throwing.
                if (context != null && net.sydalor.android.ct0.d.u(context) && i == 16) {
                    handled = true;
                    // consentToggled is set to true on every handled click and never cleared here,
                    // so it records that the box was changed at least once.
                    detailsFragment3.consentToggled = true;
                    CompoundButton compoundButton = detailsFragment3.consentCheckbox;
                    if (compoundButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                    // The new state is the inverse of the current one, so a checked box becomes
                    // unchecked and the reverse; the field is read again before setChecked, but it
                    // is the same field.
                    boolean z2 = !compoundButton.isChecked();
                    CompoundButton compoundButton2 = detailsFragment3.consentCheckbox;
                    if (compoundButton2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                    compoundButton2.setChecked(z2);
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                VendorDetailsFragment detailsFragment4 = this.fragment;
                Context context2 = detailsFragment4.context;
                // Mirrors kind 2 for legIntCheckbox and legIntToggled; kind 3 and any value above
                // it land here.
                if (context2 != null && net.sydalor.android.ct0.d.u(context2) && i == 16) {
                    handled = true;
                    detailsFragment4.legIntToggled = true;
                    CompoundButton compoundButton3 = detailsFragment4.legIntCheckbox;
                    if (compoundButton3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("legIntCheckbox");
                        throw null;
                    }
                    boolean z3 = !compoundButton3.isChecked();
                    CompoundButton compoundButton4 = detailsFragment4.legIntCheckbox;
                    if (compoundButton4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("legIntCheckbox");
                        throw null;
                    }
                    compoundButton4.setChecked(z3);
                } else {
                    handled = super.performAccessibilityAction(host, i, bundle);
                }
                break;
        }
        return handled;
    }
}
