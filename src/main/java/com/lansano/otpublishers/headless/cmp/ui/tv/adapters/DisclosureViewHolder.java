/*
 * Holds direct references to the views of one disclosure row, so binding code can fill them
 * without looking them up again. The constructor finds each view once by resource id in the
 * inflated item view and casts it to its expected widget type. Views come in five groups: id,
 * type, ls, domain and purpose. Each group has a label, a LinearLayout container and either a
 * value TextView or, for purpose, a nested RecyclerView. All fields are public and final, so
 * callers set text or visibility on them directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class DisclosureViewHolder extends RecyclerView.ViewHolder {

    public final TextView idLabel;
    public final TextView idValue;
    public final TextView typeLabel;
    public final TextView typeValue;
    public final TextView lsLabel;
    public final TextView lsValue;
    public final TextView domainLabel;
    public final TextView domainValue;
    public final TextView purposeLabel;
    /**
     * The purpose group has no value TextView; its content goes into this nested list, which needs
     * its own adapter and layout manager set by the caller.
     */
    public final RecyclerView purposeList;
    /**
     * There is one container per group, found in the same item view as its label and value.
     */
    public final LinearLayout idLayout;
    public final LinearLayout typeLayout;
    public final LinearLayout lsLayout;
    public final LinearLayout domainLayout;
    public final LinearLayout purposeLayout;

    /**
     * itemView must come from a layout holding all fifteen ids. A missing id leaves that field
     * null, and a view of another widget type fails the cast with ClassCastException.
     */
    public DisclosureViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.disclosure_id_label);
        this.idLabel = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.disclosure_type_label);
        this.typeLabel = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.disclosure_ls_label);
        this.lsLabel = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(R.id.disclosure_domain_label);
        this.domainLabel = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.disclosure_purpose_label);
        this.purposeLabel = (TextView) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.disclosure_id_val);
        this.idValue = (TextView) findViewById6;

        View findViewById7 = itemView.findViewById(R.id.disclosure_type_val);
        this.typeValue = (TextView) findViewById7;

        View findViewById8 = itemView.findViewById(R.id.disclosure_ls_val);
        this.lsValue = (TextView) findViewById8;

        View findViewById9 = itemView.findViewById(R.id.disclosure_domain_val);
        this.domainValue = (TextView) findViewById9;

        View findViewById10 = itemView.findViewById(R.id.disclosure_purpose_listview);
        this.purposeList = (RecyclerView) findViewById10;

        /*
         Id Layout
         */
        View findViewById11 = itemView.findViewById(R.id.disclosure_id_lyt);
        this.idLayout = (LinearLayout) findViewById11;

        View findViewById12 = itemView.findViewById(R.id.disclosure_type_lyt);
        this.typeLayout = (LinearLayout) findViewById12;

        View findViewById13 = itemView.findViewById(R.id.disclosure_ls_lyt);
        this.lsLayout = (LinearLayout) findViewById13;

        View findViewById14 = itemView.findViewById(R.id.disclosure_domain_lyt);
        this.domainLayout = (LinearLayout) findViewById14;

        View findViewById15 = itemView.findViewById(R.id.disclosure_purpose_lyt);
        this.purposeLayout = (LinearLayout) findViewById15;
    }
}
