/*
 * Caches the purpose label, checkbox and card container of one filter row. Each view is looked up
 * once by id in the inflated item view and cast, and the fields are public and final, so binding
 * code works on them directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class FilterItemViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout itemCard;

    public final CheckBox checkBox;

    public final TextView purposeLabel;

    public FilterItemViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.ot_tv_filter_purpose);
        this.purposeLabel = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.ot_tv_filter_item_cb);
        this.checkBox = (CheckBox) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.ot_tv_filter_item_card);
        this.itemCard = (LinearLayout) findViewById3;
    }
}
