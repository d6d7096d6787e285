/*
 * Handles TV accessibility actions on the vendor details screen, and kind picks the behaviour. On
 * a click, kind 0 opens a QR-code fragment built from the vendor's policy URL and name, and every
 * other kind toggles the consent checkbox. Only kind 1 also describes its host to accessibility
 * services as a checkable CheckBox. Its announced and toggled states both come from
 * consentCheckbox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorData;

import org.json.JSONObject;

public final class CheckboxAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;
    public final VendorDetailsTvFragment owner;

    public CheckboxAccessibilityDelegate(VendorDetailsTvFragment vendorDetailsTvFragment, int i) {
        this.kind = i;
        this.owner = vendorDetailsTvFragment;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        String str;
        int i2 = this.kind;
        // Starts true so handled clicks report success; other actions fall through to the platform
        // default.
        boolean z = true;
        VendorDetailsTvFragment vendorDetailsTvFragment = this.owner;
        switch (i2) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                if (i == 16) {
                    PCUIProperty pCUIProperty = VendorDetailsTvFragment.uiProperties;
                    JSONObject jSONObject = vendorDetailsTvFragment.vendorDetails;
                    String str2 = null;
                    if (jSONObject != null) {
                        // optString yields an empty string when policyUrl is absent, so qrCodeData
                        // is null only when vendorDetails itself is null.
                        str = jSONObject.optString("policyUrl");
                    } else {
                        str = null;
                    }
                    VendorData vendorData = vendorDetailsTvFragment.vendorData;
                    if (vendorData != null) {
                        str2 = vendorData.name;
                    }
                    TvVendorQrCodeFragment tvVendorQrCodeFragment = new TvVendorQrCodeFragment();
                    Bundle bundle2 = new Bundle();
                    // The arguments bundle holds the fixed pair OTTVQrCode to QRCode, and the same
                    // QRCode string is the tag passed to n0.
                    bundle2.putString("OTTVQrCode", "QRCode");
                    tvVendorQrCodeFragment.Z(bundle2);
                    tvVendorQrCodeFragment.qrCodeData = str;
                    tvVendorQrCodeFragment.vendorName = str2;
                    // propertyConfig is static, so this assignment affects every
                    // TvVendorQrCodeFragment, not only the one created here.
                    TvVendorQrCodeFragment.propertyConfig = VendorDetailsTvFragment.uiProperties;
                    tvVendorQrCodeFragment.n0(vendorDetailsTvFragment.k(), "QRCode");
                } else {
                    z = super.performAccessibilityAction(view, i, bundle);
                }
                return z;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                if (i == 16) {
                    PCUIProperty pCUIProperty2 = VendorDetailsTvFragment.uiProperties;
                    // consentUpdated is set before the checkbox lookup, so it stays true even if
                    // the lookup below throws.
                    vendorDetailsTvFragment.consentUpdated = true;
                    CompoundButton compoundButton = vendorDetailsTvFragment.consentCheckbox;
                    // An unset consentCheckbox throws Kotlin's
                    // UninitializedPropertyAccessException rather than ignoring the click.
                    if (compoundButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                    if (compoundButton != null) {
                        // Toggles relative to the current state, so two clicks return the checkbox
                        // to where it started.
                        compoundButton.setChecked(!compoundButton.isChecked());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                } else {
                    z = super.performAccessibilityAction(view, i, bundle);
                }
                return z;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.kind) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                // Checkable plus the CheckBox class name make services announce the host as a
                // checkbox. The checked state is read from consentCheckbox on each node refresh,
                // and an unset field throws.
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                CompoundButton compoundButton = this.owner.consentCheckbox;
                if (compoundButton != null) {
                    accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                    throw null;
                }
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }
}
