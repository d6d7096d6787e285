/*
 * Looks up the four text views of a general-vendor row once, when the holder is built, so an
 * adapter can fill them on each bind without searching the tree again. Each lookup goes through
 * Kotlin's Intrinsics check, which throws at once if the inflated layout lacks that id. The cast
 * to TextView fails if the id names another view type.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralVendorViewHolder extends RecyclerView.ViewHolder {
    public final TextView description;
    public final TextView poweredByLogo;
    public final TextView purposeItem;
    public final TextView sdkListTitle;

    public GeneralVendorViewHolder(View itemView) {
        super(itemView);
        // The layout ids do not match the field names, so a layout change must keep these ids in
        // step, whatever the fields are called.
        View findViewById = itemView.findViewById(R.id.vd_purpose_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.purposeItem = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.general_vendor_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.description = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.sdkListTitle = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.view_powered_by_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.poweredByLogo = (TextView) findViewById4;
    }
}
