/*
 * Caches the single TextView of one purpose row, looked up once by id, which PurposeListAdapter
 * fills with the purpose name.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class PurposeItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView purposeText;

    public PurposeItemViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.tv_vd_purpose_item);
        this.purposeText = (TextView) findViewById;
    }
}
