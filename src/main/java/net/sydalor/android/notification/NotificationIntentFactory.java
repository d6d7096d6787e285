/*
 * Creates the intent that opens OneSignal's notification-opened activity for one notification id,
 * built against the context given at construction.
 */
package net.sydalor.android.notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.notifications.activities.NotificationOpenedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationIntentFactory {
    public final Context context;

    public NotificationIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The id travels in the androidNotificationId extra, and the flags reuse an activity instance
     * already on top and drop activities above an existing one instead of stacking copies.
     */
    public final Intent buildOpenIntent(int notificationId) {
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        Intent addFlags = new Intent(this.context, NotificationOpenedActivity.class).putExtra("androidNotificationId", notificationId).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");
        return addFlags;
    }
}
