/*
 * Turns accessibility click actions on a ConsentDetailsFragment's TV controls into the fragment's
 * own operations, with the mode fixed at construction deciding which control a delegate serves.
 * For ACTION_CLICK, each mode calls into the fragment or its list fragment and reports the action
 * as handled. Any other action goes to the platform's default handling, and that result is
 * returned. Modes 3 and 4 drive the consent checkboxes, and mode 5 opens an illustration dialog.
 * onInitializeAccessibilityNodeInfo adds the click action for modes 3 and 4 only.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class TvClickActionDelegate extends View.AccessibilityDelegate {
    public final ConsentDetailsFragment fragment;
    /**
     * 0 is accept all, 1 and 2 are list actions 17 and 18, 3 is consent on, 4 is consent off and 5
     * is the illustration dialog; any other value rejects all.
     */
    public final int mode;

    public TvClickActionDelegate(ConsentDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    this.fragment.onAcceptAll();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 1:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    TvListFragment listFragment = this.fragment.listFragment;
                    // listFragment must be set before a click arrives, or this throws instead of
                    // forwarding the action.
                    Intrinsics.checkNotNull(listFragment);
                    listFragment.performListAction(17);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 2:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    TvListFragment listFragment2 = this.fragment.listFragment;
                    Intrinsics.checkNotNull(listFragment2);
                    listFragment2.performListAction(18);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 3:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, action, args);
                }
                ConsentDetailsFragment consentDetailsFragment = this.fragment;
                // With useSingleToggle, one box carries the state and each click flips it;
                // otherwise the on and off pair act like radio buttons.
                if (consentDetailsFragment.useSingleToggle) {
                    CompoundButton compoundButton = consentDetailsFragment.singleToggleCheckBox;
                    Intrinsics.checkNotNull(compoundButton);
                    // The state is read before the flip. A checked box gives z false, so the box
                    // is unchecked, false is logged and updateConsentStatus(false) is called.
                    boolean z = !compoundButton.isChecked();
                    CompoundButton compoundButton2 = consentDetailsFragment.singleToggleCheckBox;
                    Intrinsics.checkNotNull(compoundButton2);
                    compoundButton2.setChecked(z);
                    OTLogger.d(consentDetailsFragment.logTag, 3, "updateStatusForConsentCheckBox: " + z);
                    consentDetailsFragment.updateConsentStatus(z);
                } else {
                    CompoundButton compoundButton3 = consentDetailsFragment.consentOnCheckBox;
                    Intrinsics.checkNotNull(compoundButton3);
                    // Changes happen only while the on box is unchecked. A second click leaves
                    // both boxes and the status as they are but still returns true.
                    if (!compoundButton3.isChecked()) {
                        // The status is updated first, then the pair is set so on is checked and
                        // off is unchecked, leaving exactly one of them checked.
                        consentDetailsFragment.updateConsentStatus(true);
                        CompoundButton compoundButton4 = consentDetailsFragment.consentOnCheckBox;
                        Intrinsics.checkNotNull(compoundButton4);
                        compoundButton4.setChecked(true);
                        CompoundButton compoundButton5 = consentDetailsFragment.consentOffCheckBox;
                        Intrinsics.checkNotNull(compoundButton5);
                        compoundButton5.setChecked(false);
                    }
                }
                return true;
            case 4:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, action, args);
                }
                ConsentDetailsFragment consentDetailsFragment2 = this.fragment;
                if (consentDetailsFragment2.useSingleToggle) {
                    CompoundButton compoundButton6 = consentDetailsFragment2.legIntCheckBox;
                    Intrinsics.checkNotNull(compoundButton6);
                    CompoundButton compoundButton7 = consentDetailsFragment2.legIntCheckBox;
                    Intrinsics.checkNotNull(compoundButton7);
                    // Flips legIntCheckBox only; this path neither logs nor calls
                    // updateConsentStatus.
                    compoundButton6.setChecked(!compoundButton7.isChecked());
                } else {
                    CompoundButton compoundButton8 = consentDetailsFragment2.consentOffCheckBox;
                    Intrinsics.checkNotNull(compoundButton8);
                    // Mirrors mode 3: it acts only while the off box is not yet checked, and
                    // updates the status to false before swapping the pair.
                    if (!compoundButton8.isChecked()) {
                        consentDetailsFragment2.updateConsentStatus(false);
                        CompoundButton compoundButton9 = consentDetailsFragment2.consentOnCheckBox;
                        Intrinsics.checkNotNull(compoundButton9);
                        compoundButton9.setChecked(false);
                        CompoundButton compoundButton10 = consentDetailsFragment2.consentOffCheckBox;
                        Intrinsics.checkNotNull(compoundButton10);
                        compoundButton10.setChecked(true);
                    }
                }
                return true;
            case 5:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, action, args);
                }
                ConsentDetailsFragment consentDetailsFragment3 = this.fragment;
                androidx.fragment.app.j childFragmentManager = consentDetailsFragment3.k();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // Looks up a fragment under the same tag that is later passed to n0. A new dialog
                // is built only when F finds none, or when v() returns false on the one it found.
                androidx.fragment.app.Fragment existingDialog = childFragmentManager.F("OT_IAB_ILLUSTRATION_DETAILS_TAG");
                if (existingDialog == null || !existingDialog.v()) {
                    TvIllustrationDetailFragment illustrationDetailFragment = new TvIllustrationDetailFragment();
                    illustrationDetailFragment.uiConfig = consentDetailsFragment3.uiConfig;
                    JSONObject jSONObject = consentDetailsFragment3.pendingGroupJson;
                    if (jSONObject != null) {
                        // Read before the assignment, so populateDetails runs only if the new
                        // fragment already held a groupJson. A null pendingGroupJson leaves
                        // groupJson untouched.
                        boolean z2 = illustrationDetailFragment.groupJson != null;
                        illustrationDetailFragment.groupJson = jSONObject;
                        if (z2) {
                            illustrationDetailFragment.populateDetails();
                        }
                    }
                    illustrationDetailFragment.n0(childFragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                }
                // Returns true even when an existing dialog kept a new one from being shown.
                return true;
            default:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    this.fragment.onRejectAll();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 3:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Adds the click action so accessibility services list it for the modes whose
                // clicks drive the consent checkboxes.
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            default:
                // Other modes keep the default node info and skip the null checks on host and
                // info.
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }
}
