/*
 * One click listener serves five unrelated targets, and variant chooses both how target is cast
 * and which action runs, so a variant paired with the wrong target type throws ClassCastException.
 * Variant 0 passes a hub row's promo URL to that row's extra function. Variant 1 hands the
 * vertical videos fragment to CompanionParser.close, and variant 2 navigates up from the non-news
 * web fragment. Variant 3 toggles a notification section. Any other value casts target to
 * DeviceAuthDialog and calls r0 on it.
 */
package net.sydalor.android.article4;

import android.view.View;

import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;
import com.torvalix.app.ui.web.NonNewsWebFragment;
import com.facebook.login.DeviceAuthDialog;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listitems.NotificationAdapter;
import net.sydalor.android.navigation.ColorOps;
import net.sydalor.android.notifications.NotificationSectionHolder;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.video.CompanionParser;

public final class ViewClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                HubRowItem hubRowItem = (HubRowItem) this.target;
                ((SwitchingFunction) hubRowItem.extra).invoke(((ArticlePromo) hubRowItem.content).getUrl());
                break;
            case 1:
                CompanionParser.close((VerticalVideosFragment) this.target);
                break;
            case 2:
                ColorOps.navController((NonNewsWebFragment) this.target).navigateUp();
                break;
            case 3:
                // Flips expanded and keeps three things in step with it: arrow rotation, list
                // visibility and the adapter flag. For example, a collapsed section becomes
                // expanded, the arrow turns to 180 degrees, and refresh runs with the new flag.
                // Collapsing sets 360 degrees, which looks the same as 0.
                NotificationSectionHolder holder = (NotificationSectionHolder) this.target;
                boolean expanded = holder.expanded;
                holder.expanded = !expanded;
                holder.arrow.setRotation(!expanded ? 180.0f : 360.0f);
                // The list becomes VISIBLE (0) when expanded and GONE (8) when collapsed, matching
                // the arrow and adapter state.
                holder.list.setVisibility(holder.expanded ? 0 : 8);
                NotificationAdapter notificationAdapter = holder.adapter;
                notificationAdapter.expanded = holder.expanded;
                notificationAdapter.refresh();
                break;
            default:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.r0();
                break;
        }
    }
}
