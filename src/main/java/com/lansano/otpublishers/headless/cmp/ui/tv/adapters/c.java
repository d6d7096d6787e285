/*
 * Turns a JSON array of group objects into focusable list rows, each showing the object's
 * groupName in the menu text and background colors taken from the UI property object. Binding
 * colors the row, sets its text and content description, replaces its focus and key listeners, and
 * then sets directional focus targets in o. The field k holds the position set through a. When the
 * row at that position is attached, it requests focus, so a has to be called before rows attach if
 * focus is to be restored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import mnn.Android.R;

import net.sydalor.android.accessibility.AccessibilityUtils;
import net.sydalor.android.layout.LayoutDirectionUtils;
import net.sydalor.android.model.Container;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import net.sydalor.android.uiutil.UiHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c extends Adapter {
    public final androidx.fragment.app.FragmentActivity e;
    public final JSONArray f;
    public final com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h g_2;
    public final com.lansano.otpublishers.headless.UI.UIProperty.p h;
    public final boolean i;
    public final boolean j_2;
    /**
     * This is the position that takes focus when its row is attached. It defaults to 0, so the
     * first row does this until a sets another value.
     */
    public int k;

    /**
     * The array reference is kept, not copied, and is read on every call, so changing it without
     * notifying the adapter makes getItemCount and the bound rows disagree.
     */
    public c(androidx.fragment.app.FragmentActivity context, JSONArray jsonArray,
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h groupClick,
            com.lansano.otpublishers.headless.UI.UIProperty.p otPCUIProperty, boolean showBackBtn,
            boolean isSelectionEnabled) {
        this.e = context;
        this.f = jsonArray;
        this.g_2 = groupClick;
        this.h = otPCUIProperty;
        this.i = showBackBtn;
        this.j_2 = isSelectionEnabled;
    }

    @Override
    public final int getItemCount() {
        return f.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder, which only builds b.
        b holder = (b) viewHolder;
        View groupLayout = holder.b;
        TextView groupNameText = holder.a;
        try {
            Container menuProperty = this.h.Q;
            // The holder's current adapter position drives both the JSON lookup here and the focus
            // routing in o.
            int adapterPosition = holder.getAdapterPosition();
            holder.itemView.setFocusable(true);
            JSONObject jSONObject = f.getJSONObject(adapterPosition);
            // Both menu colors are cast to String and parsed as color strings such as "#RRGGBB".
            groupNameText.setTextColor(Color.parseColor((String) menuProperty.textColor));
            groupLayout.setBackgroundColor(Color.parseColor((String) menuProperty.backgroundColor));
            // Clears any name left over from a recycled row before the helper writes the new one.
            groupNameText.setText("");
            // A missing groupName key yields an empty string instead of throwing.
            String groupName = jSONObject.optString("groupName", "");
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(groupLayout.getContext(), groupNameText, groupName);
            // An empty name gets a zero-width space as content description
            if (groupName.length() == 0) {
                holder.itemView.setContentDescription("\u200b");
            } else {
                holder.itemView.setContentDescription(null);
            }
            // Only right-to-left contexts change the alignment. A recycled row keeps whatever
            // alignment it was given earlier.
            if (LayoutDirectionUtils.isRtl(groupLayout.getContext())) {
                // 5 = View.TEXT_ALIGNMENT_VIEW_START
                groupNameText.setTextAlignment(5);
            }
            // Both listeners are replaced on every bind, so a recycled row carries no handlers
            // from its previous item. The trailing 3 and 1 are passed through to the listener
            // classes unchanged.
            holder.itemView.setOnFocusChangeListener(new com.lansano.otpublishers.headless.UI.TVUI.adapter.h(holder,
                    this, jSONObject, menuProperty, 3));
            holder.itemView.setOnKeyListener(new com.lansano.otpublishers.headless.UI.TVUI.adapter.i(this, holder,
                    menuProperty, 1));
            // Focus routing runs last and reads the same adapter position as the lookup above.
            o(holder);
        } catch (JSONException e) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w("TV PC: error in rendering groups ", e.getMessage(),
                    "OneTrust");
        } catch (StringIndexOutOfBoundsException e2) {
            OTLogger.h("OneTrust", "TV PC: error in rendering groups due to corrupted data,  " + e2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attach is needed because RecyclerView adds the row to the parent
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ot_pc_list_item_tv_wcag, viewGroup, false);
        return new b(inflate);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        b holder = (b) viewHolder;
        // Only the row whose position equals k grabs focus. With the default k of 0, the first row
        // does so when it is attached.
        if (holder.getAdapterPosition() == this.k) {
            holder.itemView.requestFocus();
        }
    }

    /**
     * Sets the directional focus targets from the row's position. NO_ID hands the choice back to
     * the framework, which clears targets a recycled row kept from an earlier position.
     */
    public final void o(b holder) {
        // The right-side bridge is set only while accessibility is enabled, and this method does
        // not clear it otherwise.
        if (AccessibilityUtils.isEnabled(this.e)) {
            View view = holder.itemView;
            UiHelper.setNextFocusRight(view, R.id.accessibility_focus_bridge_right);
        }
        // With three groups, position 2 routes down to the bottom focus bridge, while positions 0
        // and 1 clear their down target.
        if (holder.getAdapterPosition() == f.length() - 1) {
            holder.itemView.setNextFocusDownId(R.id.accessibility_focus_bridge_down);
        } else {
            holder.itemView.setNextFocusDownId(View.NO_ID);
        }
        // The first row routes up to the back button when it is shown, and to the navigation title
        // otherwise.
        if (holder.getAdapterPosition() == 0) {
            if (this.i) {
                holder.itemView.setNextFocusUpId(R.id.ot_pc_tv_back);
            } else {
                holder.itemView.setNextFocusUpId(R.id.ot_tv_pc_navigation_layer_title);
            }
        } else {
            holder.itemView.setNextFocusUpId(View.NO_ID);
        }
    }

    /**
     * Records which position should take focus when attached. Rows that are already attached are
     * not refocused by this call.
     */
    public final void a(int position) {
        this.k = position;
    }
}
