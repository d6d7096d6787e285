/*
 * Holds the status text, title text and outer LinearLayout of one topic row. Each view is found
 * once, checked for null and cast when the holder is built, so a layout missing any of these ids
 * fails at creation time.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TopicViewHolder extends ViewHolder {
    public final TextView statusText;
    public final TextView titleText;
    public final LinearLayout mainLayout;

    /**
     * Every lookup has to succeed, because the fields are final and assigned only here.
     */
    public TopicViewHolder(View view) {
        super(view);
        View statusView = view.findViewById(R.id.item_status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        statusText = (TextView) statusView;
        View titleView = view.findViewById(R.id.item_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        titleText = (TextView) titleView;
        View layoutView = view.findViewById(R.id.main_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        mainLayout = (LinearLayout) layoutView;
    }
}
