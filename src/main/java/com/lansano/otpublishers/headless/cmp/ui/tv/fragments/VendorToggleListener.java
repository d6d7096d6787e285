/*
 * Pushes a vendor toggle change from a ConsentDetailsFragment2 into the SDK and, when enabled, to
 * the registered event listener. Mode 0 routes the change through updateVendorConsent, and any
 * other mode through updateVendorLegitInterest. Both read the vendor id from the fragment's
 * vendorJson, trim it, and call the matching SDK method when sdk is set. If the fragment's
 * matching send flag is on, they then build a ConsentEvent carrying the id and the new state.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Event.ConsentEvent;
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class VendorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsentDetailsFragment2 tvFragment;
    /**
     * 0 pairs updateVendorConsent with sendVendorConsentEvents; any other value pairs
     * updateVendorLegitInterest with sendVendorLegIntEvents.
     */
    public final int mode;

    public VendorToggleListener(ConsentDetailsFragment2 tvFragment, int mode) {
        this.mode = mode;
        this.tvFragment = tvFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null when vendorJson is null, which ends the call with no SDK update and no event.
        String vendorId = null;
        PCUIProperty unused;
        switch (this.mode) {
            case 0:
                unused = ConsentDetailsFragment2.pcUiProperty;
                JSONObject jSONObject2 = this.tvFragment.vendorJson;
                if (jSONObject2 != null) {
                    // optString yields an empty string for a missing id, and that trims to empty.
                    String rawId = jSONObject2.optString("id");
                    if (rawId != null) {
                        // strip leading and trailing characters up to ' '
                        int end = rawId.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // Moves start forward past characters at or below the space code, then
                        // moves end backward, stopping at the first non-blank from each side. For
                        // " v12 ", start ends at 1 and end at 3, giving "v12". For all blanks,
                        // start passes end and the result is empty.
                        while (start <= end) {
                            boolean isBlank = Intrinsics.compare(rawId.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        vendorId = rawId.subSequence(start, end + 1).toString();
                    }
                }
                // An empty id ends the call here, so neither the SDK nor the listener hears of the
                // change.
                if (vendorId != null && vendorId.length() != 0) {
                    ConsentDetailsFragment2 consentDetailsFragment22 = this.tvFragment;
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK2 = consentDetailsFragment22.sdk;
                    // A null sdk skips only the update; the event below can still be sent.
                    if (oTPublishersHeadlessSDK2 != null) {
                        oTPublishersHeadlessSDK2.updateVendorConsent(vendorId, isChecked);
                    }
                    if (consentDetailsFragment22.sendVendorConsentEvents) {
                        ConsentEvent consentEvent2 = new ConsentEvent(15, 0);
                        consentEvent2.id = vendorId;
                        // The status is 1 for checked and 0 for unchecked.
                        consentEvent2.consentStatus = isChecked ? 1 : 0;
                        OTEventListener2 oTEventListener22 = consentDetailsFragment22.eventListener;
                        if (oTEventListener22 != null) {
                            oTEventListener22.onEvent(consentEvent2);
                            return;
                        } else {
                            // Without a listener, the event is dropped and a line is logged at
                            // level 6; the SDK update above has already happened.
                            OTLogger.d("OneTrust", 6,
                                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                unused = ConsentDetailsFragment2.pcUiProperty;
                JSONObject jSONObject = this.tvFragment.vendorJson;
                if (jSONObject != null) {
                    String rawId = jSONObject.optString("id");
                    if (rawId != null) {
                        // strip leading and trailing characters up to ' '
                        int end = rawId.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isBlank = Intrinsics.compare(rawId.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        vendorId = rawId.subSequence(start, end + 1).toString();
                    }
                }
                // Proceeds for any non-null id. It calls updateVendorLegitInterest and, if
                // sendVendorLegIntEvents is set, sends a ConsentEvent built the same way as in
                // mode 0.
                if (vendorId != null) {
                    ConsentDetailsFragment2 consentDetailsFragment2 = this.tvFragment;
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK = consentDetailsFragment2.sdk;
                    if (oTPublishersHeadlessSDK != null) {
                        oTPublishersHeadlessSDK.updateVendorLegitInterest(vendorId, isChecked);
                    }
                    if (consentDetailsFragment2.sendVendorLegIntEvents) {
                        ConsentEvent consentEvent = new ConsentEvent(16, 0);
                        consentEvent.id = vendorId;
                        consentEvent.consentStatus = isChecked ? 1 : 0;
                        OTEventListener2 oTEventListener2 = consentDetailsFragment2.eventListener;
                        if (oTEventListener2 != null) {
                            oTEventListener2.onEvent(consentEvent);
                            return;
                        } else {
                            OTLogger.d("OneTrust", 6,
                                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
