/*
 * Keeps a row's group-name text and the linear layout around it, found by id from the inflated
 * view once per holder.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class h extends RecyclerView.ViewHolder {
    public final TextView a;
    public final LinearLayout b;

    public h(View itemView) {
        super(itemView);
        // Uses the same ids as the other group holders, so it suits any row layout containing
        // tv_grp_name and tv_grp_layout.
        View findViewById = itemView.findViewById(R.id.tv_grp_name);
        this.a = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_grp_layout);
        this.b = (LinearLayout) findViewById2;
    }
}
