/*
 * Holds the views of one purpose row: name and description text, an on/off switch, and two nested
 * RecyclerViews for the purpose's topic items and child items. Each view is found once in the
 * constructor and cast to its widget type. checkNotNullExpressionValue throws if the layout lacks
 * any id, so a wrong layout fails when the holder is created rather than when the row is bound.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class PurposeViewHolder extends ViewHolder {
    public final TextView descriptionText;
    public final RecyclerView childList;
    public final TextView nameText;
    public final SwitchCompat toggle;
    public final RecyclerView topicList;

    public PurposeViewHolder(View view) {
        super(view);
        View descriptionView = view.findViewById(R.id.purpose_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        descriptionText = (TextView) descriptionView;
        View nameView = view.findViewById(R.id.purpose_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        nameText = (TextView) nameView;
        View toggleView = view.findViewById(R.id.purpose_toggle);
        Intrinsics.checkNotNullExpressionValue(toggleView, "findViewById(...)");
        toggle = (SwitchCompat) toggleView;
        View topicView = view.findViewById(R.id.consent_preferences_list_topic);
        Intrinsics.checkNotNullExpressionValue(topicView, "findViewById(...)");
        topicList = (RecyclerView) topicView;
        View childView = view.findViewById(R.id.consent_preferences_list_child);
        Intrinsics.checkNotNullExpressionValue(childView, "findViewById(...)");
        childList = (RecyclerView) childView;
        // The divider is looked up only so that the same missing-view check applies to it. No
        // field keeps a reference to it.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.purpose_divider), "findViewById(...)");
    }
}
