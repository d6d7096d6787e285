/*
 * Holds a filter row's purpose label, its checkbox and the card layout around them, found once
 * from the row view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class g extends RecyclerView.ViewHolder {
    public final CheckBox b;
    public final LinearLayout c;
    public final TextView a;

    public g(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.ot_tv_filter_purpose);
        this.a = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.ot_tv_filter_item_cb);
        // A missing id leaves the field null, since casting null succeeds, while a wrong view type
        // throws ClassCastException here.
        this.b = (CheckBox) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.ot_tv_filter_item_card);
        this.c = (LinearLayout) findViewById3;
    }
}
