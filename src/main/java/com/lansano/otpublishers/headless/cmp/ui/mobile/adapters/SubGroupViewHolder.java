/*
 * Holds the views of one sub-group row in the details list: name, description, vendor count, an
 * illustration text, consent and legitimate-interest labels, three switches, two always-active
 * texts, a divider and the name container. Every view is looked up once in the constructor. A
 * missing id throws from the Intrinsics check and a wrong view type fails its cast, so the layout
 * and this class must change together. The listeners in this package read the switches through
 * these fields when the user acts on a row.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubGroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView alwaysActiveChildText;
    public final TextView alwaysActiveNonIabText;
    public final TextView consentText;
    /**
     * PurposeConsentListener reads this switch for code 0 and ParentToggleClickListener reads it
     * for code 1.
     */
    public final SwitchCompat consentToggle;
    /**
     * PurposeConsentListener reads this switch for code 1, and ParentToggleClickListener reads it
     * for any code other than 0 and 1.
     */
    public final SwitchCompat consentToggleNonIab;
    public final LinearLayout groupNameLayout;
    public final TextView iabIllustration;
    public final View itemDivider;
    /**
     * ParentToggleClickListener reads this switch for code 0, and PurposeConsentListener reads it
     * for any code other than 0 and 1.
     */
    public final SwitchCompat legIntToggle;
    public final TextView legIntText;
    public final TextView subGroupDesc;
    public final TextView subGroupName;
    public final TextView vendorCount;

    public SubGroupViewHolder(View itemView) {
        super(itemView);
        // Lookups run in a different order from the field declarations. Each one assigns a final
        // field, so all thirteen must succeed before the holder can be built.
        View findViewById = itemView.findViewById(R.id.view_iab_illustration);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iabIllustration = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_consent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.consentText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_legit_Int);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.legIntText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.sub_group_name);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.subGroupName = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.pc_details_group_vendor_count);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.vendorCount = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.sub_group_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.subGroupDesc = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.alwaysActiveTextChild);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.alwaysActiveChildText = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.alwaysActiveText_non_iab);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.alwaysActiveNonIabText = (TextView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.consent_toggle);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.consentToggle = (SwitchCompat) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.legitInt_toggle);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.legIntToggle = (SwitchCompat) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.consent_toggle_non_iab);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.consentToggleNonIab = (SwitchCompat) findViewById11;
        // The divider is kept as a plain View with no cast, so any view type may carry this id.
        View findViewById12 = itemView.findViewById(R.id.item_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.itemDivider = findViewById12;
        // The container is cast to LinearLayout, so the layout must use that class or a subclass
        // under this id.
        View findViewById13 = itemView.findViewById(R.id.group_name_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.groupNameLayout = (LinearLayout) findViewById13;
    }
}
