/*
 * Handles a click on one of a sub-group row's switches by asking the DetailsAdapter to recompute
 * the parent group's status. The holder, adapter and group JSON are captured at construction. On a
 * click the listener reads the group's "parent" id and its own "groupId", then reads the checked
 * state of the switch chosen by toggleType. It passes all of these to updateParentStatus. A JSON
 * error is logged under the adapter's tag, and the click then changes nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParentToggleClickListener implements View.OnClickListener {
    public final DetailsAdapter adapter;
    public final JSONObject groupJson;
    public final SubGroupViewHolder holder;
    // 0: legitimate interest toggle, 1: consent toggle, otherwise non-IAB consent toggle
    public final int toggleType;

    /**
     * The constructor takes the toggle code first, then holder, adapter and JSON, which is not the
     * order of the field declarations.
     */
    public ParentToggleClickListener(int i, SubGroupViewHolder holder, DetailsAdapter adapter, JSONObject groupJson) {
        this.toggleType = i;
        this.adapter = adapter;
        this.groupJson = groupJson;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.toggleType) {
            case 0:
                DetailsAdapter detailsAdapter = this.adapter;
                JSONObject json = this.groupJson;
                SubGroupViewHolder subGroupViewHolder = this.holder;
                try {
                    // getString throws JSONException when the group JSON has no "parent" key. The
                    // catch below then logs it and skips the parent update entirely.
                    String parentId = json.getString("parent");
                    Intrinsics.checkNotNullExpressionValue(parentId, "getString(...)");
                    // This local holds the group's own id, not a status, and falls back to an
                    // empty string when "groupId" is absent.
                    String consentStatus = json.optString("groupId", "");
                    Intrinsics.checkNotNullExpressionValue(consentStatus, "optString(...)");
                    // Only this branch reads the legitimate-interest switch and passes true as the
                    // last argument; both other branches pass false. A CompoundButton toggles
                    // before its click listener runs, so isChecked gives the new state.
                    detailsAdapter.updateParentStatus(parentId, consentStatus, subGroupViewHolder.legIntToggle.isChecked(), true);
                    return;
                } catch (JSONException e) {
                    OTLogger2.logError("Error while updating parent status ", e.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
            case 1:
                DetailsAdapter detailsAdapter2 = this.adapter;
                JSONObject json2 = this.groupJson;
                SubGroupViewHolder subGroupViewHolder2 = this.holder;
                try {
                    // The lookup is the same as in the branch above, but this branch reads the IAB
                    // consent switch and marks the update as not legitimate interest.
                    String parentId2 = json2.getString("parent");
                    Intrinsics.checkNotNullExpressionValue(parentId2, "getString(...)");
                    String consentStatus2 = json2.optString("groupId", "");
                    Intrinsics.checkNotNullExpressionValue(consentStatus2, "optString(...)");
                    detailsAdapter2.updateParentStatus(parentId2, consentStatus2, subGroupViewHolder2.consentToggle.isChecked(), false);
                    return;
                } catch (JSONException e2) {
                    OTLogger2.logError("Error while setting parent status ", e2.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
            default:
                DetailsAdapter detailsAdapter3 = this.adapter;
                JSONObject json3 = this.groupJson;
                SubGroupViewHolder subGroupViewHolder3 = this.holder;
                try {
                    // Any toggleType other than 0 or 1 lands here and reads the non-IAB consent
                    // switch.
                    String parentId3 = json3.getString("parent");
                    Intrinsics.checkNotNullExpressionValue(parentId3, "getString(...)");
                    String consentStatus3 = json3.optString("groupId", "");
                    Intrinsics.checkNotNullExpressionValue(consentStatus3, "optString(...)");
                    detailsAdapter3.updateParentStatus(parentId3, consentStatus3, subGroupViewHolder3.consentToggleNonIab.isChecked(), false);
                    return;
                } catch (JSONException e3) {
                    OTLogger2.logError("Error while setting parent status ", e3.getMessage(), "OTPCDetailsAdapter");
                    return;
                }
        }
    }
}
