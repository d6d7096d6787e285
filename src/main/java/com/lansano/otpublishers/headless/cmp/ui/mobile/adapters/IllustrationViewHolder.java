/*
 * Looks up the views of an illustration row: a purpose text, a header container, a divider, and
 * the same description, SDK-list title and powered-by texts that GeneralVendorViewHolder uses.
 * Every lookup runs once at construction and is checked with Intrinsics, so a missing id throws
 * before the holder exists. A view of the wrong type fails its cast.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class IllustrationViewHolder extends RecyclerView.ViewHolder {
    public final TextView description;
    public final View itemDivider;
    public final RelativeLayout itemHeader;
    public final TextView poweredByLogo;
    public final TextView purposeItem;
    public final TextView sdkListTitle;

    public IllustrationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.iab_illustration_purpose_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.purposeItem = (TextView) findViewById;
        // The header is cast to RelativeLayout, so the layout must declare that class or a
        // subclass under this id.
        View findViewById2 = itemView.findViewById(R.id.iab_illustration_item_header);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.itemHeader = (RelativeLayout) findViewById2;
        // The divider is stored uncast, so any view type may carry this id.
        View findViewById3 = itemView.findViewById(R.id.iab_illustration_purpose_item_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.itemDivider = findViewById3;
        // These last three ids are the ones GeneralVendorViewHolder also looks up, so both row
        // layouts must define them with matching view types.
        View findViewById4 = itemView.findViewById(R.id.general_vendor_description);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.description = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.sdkListTitle = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.view_powered_by_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.poweredByLogo = (TextView) findViewById6;
    }
}
