/*
 * Handles a tap on one preference-option row and writes the choice through the adapter's data
 * handler. clickType picks the behaviour: 0 is used for the radio button (single choice) and any
 * other value for the check box (multiple choice). The single-choice path also records the tapped
 * row in the adapter's selectedPosition, which the adapter's binding code reads when it redraws
 * the radio buttons.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler;
import com.lansano.otpublishers.headless.UI.DataModels.PreferenceOption;

import java.util.List;

public final class OptionClickListener implements View.OnClickListener {
    public final int clickType;
    public final SelectionViewHolder holder;
    public final UcPurposesOptionsAdapter adapter;
    public final int position;

    public OptionClickListener(SelectionViewHolder selectionViewHolder, UcPurposesOptionsAdapter ucPurposesOptionsAdapter, int i, int i2) {
        this.clickType = i2;
        this.holder = selectionViewHolder;
        this.adapter = ucPurposesOptionsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // The adapter creates its radio-button listeners with 0 and its check-box listeners with
        // 1.
        switch (clickType) {
            case 0: {
                // Single selection: opt in to this option and opt out of all others
                this.holder.singleSelectButton.setChecked(true);
                UcPurposesOptionsAdapter ucPurposesOptionsAdapter = this.adapter;
                int i = this.position;
                // When selectedPosition is set, the adapter's binding code checks only this row
                // instead of reading stored consent, so the other radio buttons show as cleared
                // when they are rebound.
                ucPurposesOptionsAdapter.selectedPosition = i;
                UcPurposesDataHandler dataHandler = ucPurposesOptionsAdapter.dataHandler;
                List purposes = ucPurposesOptionsAdapter.purposes;
                // Example: with three options and a tap on position 1, option 1 is set to true,
                // and the loop below sets options 0 and 2 to false.
                dataHandler.setOptionConsent(((PreferenceOption) purposes.get(i)).customPreferenceId, ((PreferenceOption) purposes.get(i)).optionId, true);
                int size = purposes.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (i2 != i) {
                        dataHandler.setOptionConsent(((PreferenceOption) purposes.get(i2)).customPreferenceId, ((PreferenceOption) purposes.get(i2)).optionId, false);
                    }
                }
                ((PreferenceOption) purposes.get(i)).consentStatus = "OPT_IN";
                ucPurposesOptionsAdapter.d();
                return;
            }
            default: {
                // Multiple selection: follow the check box state
                UcPurposesOptionsAdapter ucPurposesOptionsAdapter = this.adapter;
                UcPurposesDataHandler dataHandler = ucPurposesOptionsAdapter.dataHandler;
                List purposes = ucPurposesOptionsAdapter.purposes;
                // CompoundButton toggles its checked state before the click listener runs, so this
                // reads the new state after the tap.
                boolean checked = this.holder.multiSelectBox.isChecked();
                int i = this.position;
                // Each row is handled on its own in this mode, so other options keep their stored
                // consent.
                if (checked) {
                    dataHandler.setOptionConsent(((PreferenceOption) purposes.get(i)).customPreferenceId, ((PreferenceOption) purposes.get(i)).optionId, true);
                    ((PreferenceOption) purposes.get(i)).consentStatus = "OPT_IN";
                } else {
                    dataHandler.setOptionConsent(((PreferenceOption) purposes.get(i)).customPreferenceId, ((PreferenceOption) purposes.get(i)).optionId, false);
                    ((PreferenceOption) purposes.get(i)).consentStatus = "OPT_OUT";
                }
                return;
            }
        }
    }
}
