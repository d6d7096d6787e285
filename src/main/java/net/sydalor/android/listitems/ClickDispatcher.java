/*
 * Routes a click on a notification row to one of two callbacks held by the NotificationAdapter,
 * passing the notification stored at this listener's position. The type fixed at construction
 * picks the callback: 0 runs onDismissAction, and every other value runs onOpenAction.
 */
package net.sydalor.android.listitems;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which of the owner's actions a click runs
    public final int type;

    /**
     * Index into owner.notifications, fixed when the listener is created and not updated if the
     * list changes afterwards.
     */
    public final int position;

    public final NotificationAdapter owner;

    public ClickDispatcher(int position, NotificationAdapter owner, int type) {

        this.type = type;

        this.position = position;

        this.owner = owner;

    }

    @Override
    public void onClick(View view) {

        switch (this.type) {

            case 0:

                // Checked against the list's current size, so if the list has shrunk and position
                // is at or past its end, the click does nothing.
                if (this.position < this.owner.notifications.size()) {

                    NotificationAdapter notificationAdapter = this.owner;

                    kotlin.jvm.functions.Function1 notificationAction = notificationAdapter.onDismissAction;

                    Object dimissData = notificationAdapter.notifications.get(this.position);

                    // Throws if the stored element is null, so the callback is only invoked with a
                    // non-null notification.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dimissData, "get(...)");

                    notificationAction.invoke(dimissData);

                }

                break;

            // Any type other than 0, not just 1, lands here.
            default:

                if (this.position < this.owner.notifications.size()) {

                    NotificationAdapter notificationAdapter2 = this.owner;

                    kotlin.jvm.functions.Function1 notificationAction2 = notificationAdapter2.onOpenAction;

                    Object clickData = notificationAdapter2.notifications.get(this.position);

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clickData, "get(...)");

                    notificationAction2.invoke(clickData);

                }

                break;

        }

    }

}
