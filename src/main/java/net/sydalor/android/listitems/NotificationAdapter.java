/*
 * A RecyclerView adapter that lists notifications either collapsed to a single row or expanded to
 * show them all. The notifications list and the expanded and darkTheme flags are public and
 * mutable. getItemCount reads them on every call, so any code that changes them must notify the
 * adapter before the list updates. Each row shows one notification's body. Taps on its close icon
 * and on its text go to ClickDispatcher instances that carry the row position.
 */
package net.sydalor.android.listitems;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalix.app.core.common.model.notification.NotificationData;

import java.util.ArrayList;
import java.util.Locale;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import net.sydalor.android.text.StringUtils;

public final class NotificationAdapter extends Adapter {
    public final Function1 onDismissAction;
    public final Function1 onOpenAction;
    public boolean darkTheme;
    public boolean expanded;
    public ArrayList notifications;

    public NotificationAdapter(Function1 onDismiss, Function1 onOpen, boolean darkTheme) {
        this.onDismissAction = onDismiss;
        this.onOpenAction = onOpen;
        this.darkTheme = darkTheme;
        this.notifications = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Collapsed, the count is 1 when any notification exists and 0 otherwise. For example, 5
        // notifications give 1 row collapsed and 5 expanded.
        if (this.expanded) {
            return this.notifications.size();
        }
        return this.notifications.size() > 0 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        TextView textView = viewHolder.headlineView;
        ImageView imageView = viewHolder.closeView;
        // A position past the end of the list leaves the holder untouched.
        if (position < this.notifications.size()) {
            // The breaking check reads the first notification in the list. It upper-cases the type
            // with Locale.ROOT and tests it first, then tests the title the same way.
            String upperCase = ((NotificationData) this.notifications.get(0)).getNotificationType().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (!StringUtils.contains(upperCase, "BREAKING", false)) {
                String upperCase2 = ((NotificationData) this.notifications.get(0)).getTitle().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                if (StringUtils.contains(upperCase2, "BREAKING", false)) {
                    imageView.setImageTintList(ColorStateList.valueOf(viewHolder.itemView.getContext().getColor(R.color.breakingRed)));
                } else {
                    imageView.setImageTintList(ColorStateList.valueOf(viewHolder.itemView.getContext().getColor(R.color.lightBlue)));
                }
            } else {
                imageView.setImageTintList(ColorStateList.valueOf(viewHolder.itemView.getContext().getColor(R.color.breakingRed)));
            }
            textView.setText(((NotificationData) this.notifications.get(position)).getBody());
            // Each bind replaces both listeners with ones that capture the current position.
            imageView.setOnClickListener(new ClickDispatcher(position, this, 0));
            textView.setOnClickListener(new ClickDispatcher(position, this, 1));
            // The text colour is set in both branches, so recycled rows follow the current theme.
            if (this.darkTheme) {
                textView.setTextColor(viewHolder.itemView.getContext().getColor(R.color.white));
                imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(R.color.white)));
            } else {
                imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(R.color.neutral900)));
                textView.setTextColor(viewHolder.itemView.getContext().getColor(R.color.neutral900));
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NotificationViewHolder(inflate);
    }
}
