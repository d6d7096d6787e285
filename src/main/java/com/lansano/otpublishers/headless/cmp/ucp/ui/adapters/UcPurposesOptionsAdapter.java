/*
 * Binds a list of PreferenceOption items to option rows shown either as check boxes or as radio
 * buttons, depending on selectionStyle. Binding reads each option's stored consent from
 * UcPurposesDataHandler, or uses selectedPosition after a radio tap, to set the control's checked
 * state. It also attaches an OptionClickListener that writes changes back through the same handler
 * and updates the items in the shared list.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler;
import com.lansano.otpublishers.headless.UI.DataModels.PreferenceOption;
import com.lansano.otpublishers.headless.UI.RecyclerItemHandler;

import java.util.ArrayList;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks.p0;

public final class UcPurposesOptionsAdapter extends p0 implements RecyclerItemHandler {
    public final boolean enabled;
    public final UcPurposesDataHandler dataHandler;
    /**
     * The caller's list is stored as is, not copied. OptionClickListener reads it and changes the
     * consentStatus of its items.
     */
    public final ArrayList purposes;
    public final String optionType;
    public final String selectionStyle;
    /**
     * -1 means no radio button has been tapped since the adapter was created. OptionClickListener
     * sets this to the tapped position.
     */
    public int selectedPosition;

    public UcPurposesOptionsAdapter(ArrayList list, String selectionStyle, UcPurposesDataHandler dataHandler, boolean enabled) {
        this.dataHandler = dataHandler;
        this.enabled = enabled;
        // This is fixed at construction, so the type check in g always passes.
        this.optionType = "customPrefOptionType";
        this.selectionStyle = selectionStyle;
        this.selectedPosition = -1;
        purposes = list;
    }

    @Override
    public final int a() {
        return purposes.size();
    }

    @Override
    public final void g(ViewHolder viewHolder, int position) {
        SelectionViewHolder holder = (SelectionViewHolder) viewHolder;
        int adapterPosition = holder.getAdapterPosition();
        holder.multiSelectBox.setEnabled(this.enabled);
        holder.singleSelectButton.setEnabled(this.enabled);
        if (Intrinsics.areEqual(this.optionType, "customPrefOptionType")) {
            String style = this.selectionStyle;
            // A style other than "CHECKBOXES" or "BUTTONS" leaves the text and visibility of both
            // controls untouched.
            if ("CHECKBOXES".equals(style)) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                holder.singleSelectButton.setVisibility(8);
                holder.multiSelectBox.setVisibility(0);
                PreferenceOption option = (PreferenceOption) purposes.get(adapterPosition);
                holder.multiSelectBox.setText(option.optionName);
                CheckBox cb = holder.multiSelectBox;
                // Consent is looked up only when all three ids are non-null. The box is checked
                // only when the result is exactly 1, so a null id, a null result or any other
                // value shows it unchecked.
                Integer statusResult = option.optionId != null && option.customPreferenceId != null && option.purposeId != null
                        ? this.dataHandler.getOptionConsent(option.optionId, option.customPreferenceId, option.purposeId) : null;
                boolean z = statusResult != null && statusResult.intValue() == 1;
                cb.setChecked(z);
                CheckBox cb2 = holder.multiSelectBox;
                // Type 1 sends taps into the listener's multiple-choice branch.
                cb2.setOnClickListener(new OptionClickListener(holder, this, adapterPosition, 1));
            } else if ("BUTTONS".equals(style)) {
                PreferenceOption option = (PreferenceOption) purposes.get(adapterPosition);
                holder.singleSelectButton.setText(option.optionName);
                holder.singleSelectButton.setTag(Integer.valueOf(adapterPosition));
                holder.multiSelectBox.setVisibility(8);
                holder.singleSelectButton.setVisibility(0);
                if (this.selectedPosition == -1) {
                    // Nothing selected in this session yet: show the stored consent
                    RadioButton radioButton = holder.singleSelectButton;
                    Integer statusResult2 = option.optionId != null && option.customPreferenceId != null && option.purposeId != null
                            ? this.dataHandler.getOptionConsent(option.optionId, option.customPreferenceId, option.purposeId) : null;
                    radioButton.setChecked(statusResult2 != null && statusResult2.intValue() == 1);
                } else {
                    RadioButton radioButton2 = holder.singleSelectButton;
                    // Once a radio button has been tapped, stored consent is ignored and only the
                    // tapped row is shown as checked.
                    radioButton2.setChecked(adapterPosition == this.selectedPosition);
                }
            }
            RadioButton radioButton3 = holder.singleSelectButton;
            // This runs for every style, so a radio listener is attached even when the radio
            // button is hidden in check-box mode.
            radioButton3.setOnClickListener(new OptionClickListener(holder, this, adapterPosition, 0));
        }
    }

    @Override
    public final ViewHolder i(ViewGroup parent, int viewType) {
        // The option layout contains both controls, and g decides which one is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_purposes_options_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SelectionViewHolder(view);
    }

    @Override
    public final void onItemChanged(int i) {
        throw null;
    }
}
