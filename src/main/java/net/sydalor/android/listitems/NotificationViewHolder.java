/*
 * Holds the headline text and close icon of one notification row. Both views are looked up once,
 * when the holder is created, so binding does not search for them again. Each lookup throws if the
 * layout lacks that id.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView headlineView;
    public final ImageView closeView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.textHeadline);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.headlineView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.imageClose);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.closeView = (ImageView) findViewById2;
    }
}
