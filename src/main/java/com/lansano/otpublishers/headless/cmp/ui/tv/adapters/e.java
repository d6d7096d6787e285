/*
 * Caches five views of a group row: the name, the always-active label, the status text, the
 * show-more icon and the row layout. All five are found from the item view once, when the holder
 * is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class e extends RecyclerView.ViewHolder {
    public final TextView c;
    public final LinearLayout e;
    public final TextView b;
    public final TextView a;
    public final ImageView d;

    public e(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.tv_grp_name);
        // The field names do not follow the lookup order: b holds the name, c the always-active
        // label and a the status text.
        this.b = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.always_active_textview);
        this.c = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.group_status_text);
        this.a = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.group_show_more);
        this.d = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.tv_grp_layout);
        this.e = (LinearLayout) findViewById5;
    }
}
