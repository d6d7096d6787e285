/*
 * Holds both selection controls of one option row, a check box and a radio button. The options
 * adapter shows one control and hides the other depending on the selection style.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionViewHolder extends ViewHolder {
    public final CheckBox multiSelectBox;
    public final RadioButton singleSelectButton;

    public SelectionViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated layout, otherwise the null check throws during
        // construction.
        View multiView = view.findViewById(R.id.multi_selection);
        Intrinsics.checkNotNullExpressionValue(multiView, "findViewById(...)");
        multiSelectBox = (CheckBox) multiView;
        View singleView = view.findViewById(R.id.single_selection);
        Intrinsics.checkNotNullExpressionValue(singleView, "findViewById(...)");
        singleSelectButton = (RadioButton) singleView;
    }
}
