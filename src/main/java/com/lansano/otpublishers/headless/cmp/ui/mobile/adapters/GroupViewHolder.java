/*
 * Holds the views of one top-level group row: name, vendor count, always-active label, consent
 * switch, expand icon and divider. All six are looked up once in the constructor. A missing id
 * throws from the Intrinsics check, and a wrong view type fails the cast, so the row layout and
 * this class must change together.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView alwaysActiveText;
    public final SwitchCompat consentSwitch;
    public final View divider;
    public final TextView groupName;
    public final TextView groupVendorCount;
    public final ImageView showMore;

    public GroupViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.group_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.groupName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.group_vendor_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.groupVendorCount = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.alwaysActiveText);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.alwaysActiveText = (TextView) findViewById3;
        // The switch is kept as a SwitchCompat so callers can read and set its checked state and
        // colours directly.
        View findViewById4 = view.findViewById(R.id.consent_switch);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.consentSwitch = (SwitchCompat) findViewById4;
        View findViewById5 = view.findViewById(R.id.show_more);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.showMore = (ImageView) findViewById5;
        // The divider is stored as a plain View with no cast, so the layout may put any view type
        // under this id; only a missing id fails here.
        View findViewById6 = view.findViewById(R.id.view3);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.divider = findViewById6;
    }
}
