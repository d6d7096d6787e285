// Stands in for the unserved consent SDK: the preference centre's list of purpose groups (the
// groups stored in "OT_CMP_PC_GROUPS"): each row shows the group's name and its consent switch,
// which reads the choice the user has made (saved or not yet saved) and hands a flip to the SDK as
// an unsaved change; a group whose consent toggle status is -1 is always active and has no switch.
// Nothing is switched on for the user.
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.b;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UIProperty.p;
import com.lansano.otpublishers.headless.UI.adapter.s;

import mnn.Android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class h extends RecyclerView.Adapter<GroupViewHolder> {
    /** The preference centre data the rows are styled from. */
    public static JSONObject q;

    public final Context e;
    public final OTPublishersHeadlessSDK sdk;
    public final com.lansano.otpublishers.headless.Internal.Event.a eventListener;
    public final s listener;
    public final OTConfiguration configuration;
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.a pcData;
    public JSONArray j;

    public h(Context context, OTPublishersHeadlessSDK sdk, com.lansano.otpublishers.headless.Internal.Event.a eventListener,
             s listener, OTConfiguration configuration, JSONArray groups,
             com.lansano.otpublishers.headless.cmp.ui.datamodels.a pcData) {
        this.e = context;
        this.sdk = sdk;
        this.eventListener = eventListener;
        this.listener = listener;
        this.configuration = configuration;
        this.j = groups != null ? groups : new JSONArray();
        this.pcData = pcData;
    }

    /** The groups changed: the list shows the new ones. */
    public void e(int count) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return j.length();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_pc_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        JSONObject group = j.optJSONObject(position);
        if (group == null) {
            group = new JSONObject();
        }
        String groupId = group.optString("groupId");
        holder.groupName.setText(group.optString("groupName"));
        p property = pcData != null ? pcData.k : null;
        Integer textColor = property != null ? parse(property.h) : null;
        if (textColor != null) {
            holder.groupName.setTextColor(textColor);
        }
        holder.consentSwitch.setOnCheckedChangeListener(null);
        if (group.optInt("consentToggleStatus", 0) == -1) {
            holder.consentSwitch.setVisibility(View.GONE);
            holder.alwaysActiveText.setVisibility(View.VISIBLE);
            holder.alwaysActiveText.setText(property != null && property.J != null && property.J.text != null
                    ? String.valueOf(property.J.text) : "Always Active");
            return;
        }
        holder.alwaysActiveText.setVisibility(View.GONE);
        holder.consentSwitch.setVisibility(View.VISIBLE);
        holder.consentSwitch.setContentDescription(group.optString("groupName"));
        holder.consentSwitch.setChecked(sdk.getPurposeConsentLocal(groupId) == 1);
        holder.consentSwitch.setOnCheckedChangeListener((button, checked) -> {
            sdk.updatePurposeConsent(groupId, checked);
            b event = new b(7, checked ? 1 : 0);
            event.d = groupId;
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(event, eventListener);
        });
    }

    private static Integer parse(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
