/*
 * Shows a JSONArray of purpose objects as rows of names, inflating one PurposeItemViewHolder per
 * row. Binding reads the "name" of the object at the row's adapter position, sets it as the text
 * and content description, colours it from the colour string, and then wires D-pad focus through
 * applyFocusRules. The constructor flags decide focus moves: whether each row targets itself or a
 * given id, which view lies above the first row, and where down leads from the last row.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2;
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import mnn.Android.R;

import net.sydalor.android.common.EntryPoints;
import net.sydalor.android.device.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import net.sydalor.android.uiutil.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurposeListAdapter extends Adapter {

    public final JSONArray purposes;

    public final String textColor;
    public final Context context;
    public final boolean focusSelf;
    /**
     * Only used for the last row, and only when focusSelf is false; it makes pressing down stay on
     * that row.
     */
    public final boolean keepDownFocus;
    /**
     * A value of -1 means rows fall back to R.id.tv_btn_vl_confirm as their focus target.
     */
    public final int focusId;
    /**
     * A value of -1 leaves nextFocusUp of the first row unset.
     */
    public final int upFocusId;

    public PurposeListAdapter(JSONArray pur, String textColor, Context context,
            int focusId, boolean focusSelf, int upFocusId, boolean keepDownFocus) {
        this.purposes = pur;
        this.textColor = textColor;
        this.context = context;
        this.focusId = focusId;
        this.focusSelf = focusSelf;
        this.upFocusId = upFocusId;
        this.keepDownFocus = keepDownFocus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView =
                inflater.inflate(R.layout.ot_tv_vendor_details_purpose_item, parent, false);
        return new PurposeItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurposeItemViewHolder purposeViewHolder = (PurposeItemViewHolder) holder;
        final String textColor = this.textColor;
        final TextView purposeText = purposeViewHolder.purposeText;
        // The holder is kept out of the recycle pool, so its view is never rebound to another
        // position and the focus ids set on it, which are never cleared, stay with this row.
        purposeViewHolder.setIsRecyclable(false);
        // The position can be NO_POSITION (-1); getJSONObject then throws, and the catch below
        // logs the error.
        int itemPos = holder.getAdapterPosition();
        try {
            // A missing or non-object entry, or a missing "name", throws JSONException. Because
            // text is set before colour, a later colour failure still leaves the name shown.
            JSONObject purpose = purposes.getJSONObject(itemPos);
            String name = purpose.getString("name");
            purposeText.setText(name);
            holder.itemView.setContentDescription(name);
            purposeText.setTextColor(EntryPoints.parseColor(Color.DKGRAY, textColor));
            KeyEventHelper.applyTextColor(purposeText, textColor);
            applyFocusRules(purposeViewHolder);
        } catch (Exception e) {
            OTLogger2.w("error while rendering purpose items in Vendor detail screen ",
                    e.getMessage(), "OneTrust");
        }
    }

    // Wires D-pad focus navigation between the purpose items and the surrounding buttons.
    public void applyFocusRules(PurposeItemViewHolder holder) {
        // When focus navigation is disabled, no focus ids are touched at all.
        if (DeviceUtils.isFocusNavigationEnabled(context)) {
            if (!focusSelf) {
                // For example, focusId -1 targets R.id.tv_btn_vl_confirm, while focusId 42 targets
                // 42.
                UiHelper.setFocusTarget(holder.itemView, focusId == -1 ? R.id.tv_btn_vl_confirm : focusId);
            } else {
                UiHelper.setFocusTarget(holder.itemView, holder.itemView.getId());
            }
            UiHelper.setFocusRedirect(holder.itemView, R.id.vl_focus_redirector);
            // Only the row at position 0 gets an explicit up target.
            if (holder.getAdapterPosition() == 0 && upFocusId != -1) {
                holder.itemView.setNextFocusUpId(upFocusId);
            }

            // With three purposes, this is the row at position 2. If focusSelf and keepDownFocus
            // are both false, down is left unset, but forward is still pinned to the row itself.
            if (holder.getAdapterPosition() == purposes.length() - 1) {
                if (focusSelf) {
                    int id = TvButtonLayout.getFirstButtonId();
                    // Falls back to R.id.tv_btn_confirm when TvButtonLayout reports no first
                    // button (-1).
                    holder.itemView.setNextFocusDownId(id == -1 ? R.id.tv_btn_confirm : id);
                } else if (keepDownFocus) {
                    holder.itemView.setNextFocusDownId(holder.itemView.getId());
                }
                holder.itemView.setNextFocusForwardId(holder.itemView.getId());
            }
        }

    }

    @Override
    public int getItemCount() {
        // purposes must be non-null; an empty array yields no rows, so nothing is bound.
        return purposes.length();
    }
}
