/*
 * Reacts to a sub-group switch changing state in three steps: it saves the new choice, logs a
 * consent event and recolours the switch. toggleType picks both the switch and the store. Codes 0
 * and 1 both write purpose consent, from the IAB and the non-IAB switch, and any other code writes
 * legitimate interest. These codes do not match the codes ParentToggleClickListener uses for the
 * same switches. Every branch runs in the same order: read "groupId", update through the adapter's
 * consentUpdater, log through its eventLogger, then set the switch colour from the adapter's
 * onColor or offColor.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Internal.Event.ConsentEvent;
import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2;
import com.lansano.otpublishers.headless.UI.Helper.ConsentUiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurposeConsentListener implements CompoundButton.OnCheckedChangeListener {
    public final DetailsAdapter adapter;
    public final JSONObject groupJson;
    public final SubGroupViewHolder holder;
    // 0: consent toggle, 1: non-IAB consent toggle, otherwise legitimate interest toggle
    public final int toggleType;

    public PurposeConsentListener(int i, SubGroupViewHolder holder, DetailsAdapter adapter, JSONObject groupJson) {
        this.toggleType = i;
        this.groupJson = groupJson;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value starts at 0 and becomes 1 only when the switch is checked, giving the event
        // status. Each branch returns, so it is set at most once per call.
        int i = 0;
        switch (this.toggleType) {
            case 0:
                JSONObject json = this.groupJson;
                DetailsAdapter detailsAdapter = this.adapter;
                String str = detailsAdapter.optionTag;
                Context context = detailsAdapter.context;
                SwitchCompat switchCompat = this.holder.consentToggle;
                try {
                    // getString throws when "groupId" is missing. The catch below then skips the
                    // update, the event and the recolouring together, so the switch shows its new
                    // checked state with its old colour.
                    String consentStatus = json.getString("groupId");
                    // The store is updated before the event is logged, so the logged event matches
                    // a change already saved. Example: unchecking the consent switch of group "G"
                    // calls updatePurposeConsent("G", false), then logs an event with status 0,
                    // then applies offColor.
                    detailsAdapter.consentUpdater.updatePurposeConsent(consentStatus, isChecked);
                    // The consent branches build their event with type 7; only the
                    // legitimate-interest branch uses 11. Both pass 0 as the second argument.
                    ConsentEvent consentEvent = new ConsentEvent(7, 0);
                    consentEvent.groupId = consentStatus;
                    if (isChecked) {
                        i = 1;
                    }
                    consentEvent.status = i;
                    ConsentUiHelper.logEvent(consentEvent, detailsAdapter.eventLogger);
                    if (isChecked) {
                        // The colour call also takes the adapter's context and optionTag, so the
                        // same colour value may render differently depending on that tag.
                        ConsentUiHelper.setSwitchColor(context, switchCompat, str, detailsAdapter.onColor);
                        return;
                    } else {
                        ConsentUiHelper.setSwitchColor(context, switchCompat, str, detailsAdapter.offColor);
                        return;
                    }
                } catch (JSONException e) {
                    OTLogger2.logError("Error while updating consent status ", e.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
            case 1:
                JSONObject json2 = this.groupJson;
                DetailsAdapter detailsAdapter2 = this.adapter;
                String str2 = detailsAdapter2.optionTag;
                Context context2 = detailsAdapter2.context;
                // This branch matches the consent branch except that it recolours the non-IAB
                // switch; both write to the same purpose-consent store.
                SwitchCompat switchCompat2 = this.holder.consentToggleNonIab;
                try {
                    String consentStatus2 = json2.getString("groupId");
                    detailsAdapter2.consentUpdater.updatePurposeConsent(consentStatus2, isChecked);
                    ConsentEvent consentEvent2 = new ConsentEvent(7, 0);
                    consentEvent2.groupId = consentStatus2;
                    if (isChecked) {
                        i = 1;
                    }
                    consentEvent2.status = i;
                    ConsentUiHelper.logEvent(consentEvent2, detailsAdapter2.eventLogger);
                    if (isChecked) {
                        ConsentUiHelper.setSwitchColor(context2, switchCompat2, str2, detailsAdapter2.onColor);
                        return;
                    } else {
                        ConsentUiHelper.setSwitchColor(context2, switchCompat2, str2, detailsAdapter2.offColor);
                        return;
                    }
                } catch (JSONException e2) {
                    OTLogger2.logError("Error while updating consent status ", e2.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
            default:
                JSONObject json3 = this.groupJson;
                DetailsAdapter detailsAdapter3 = this.adapter;
                String str3 = detailsAdapter3.optionTag;
                Context context3 = detailsAdapter3.context;
                // Any toggleType other than 0 or 1 is handled here, as the legitimate-interest
                // switch.
                SwitchCompat switchCompat3 = this.holder.legIntToggle;
                try {
                    String legitStatus = json3.getString("groupId");
                    // This branch writes the legitimate-interest store instead of consent, using
                    // the same "groupId" lookup.
                    detailsAdapter3.consentUpdater.updatePurposeLegitInterest(legitStatus, isChecked);
                    ConsentEvent consentEvent3 = new ConsentEvent(11, 0);
                    consentEvent3.groupId = legitStatus;
                    if (isChecked) {
                        i = 1;
                    }
                    consentEvent3.status = i;
                    ConsentUiHelper.logEvent(consentEvent3, detailsAdapter3.eventLogger);
                    if (isChecked) {
                        ConsentUiHelper.setSwitchColor(context3, switchCompat3, str3, detailsAdapter3.onColor);
                        return;
                    } else {
                        ConsentUiHelper.setSwitchColor(context3, switchCompat3, str3, detailsAdapter3.offColor);
                        return;
                    }
                } catch (JSONException e3) {
                    OTLogger2.logError("Error while updating LI status ", e3.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
        }
    }
}
