package com.ap.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ap.Enums;
import com.ap.model.Content;
import com.ap.ui.FrontpageActivity;

import mnn.Android.R;

public class NotificationManager {

    /**
     * Shows a breaking news notification in the status bar for the given content
     * 
     * @param context the application context
     * @param content the Content object that contains the story for the notification
     * 
     */
    public static void showNotification(Context context, Content content) {
        android.app.NotificationManager mNotificationManager = getNotificationManager(context);

        int icon = R.drawable.notification_icon;

        CharSequence contentTitle = context.getString(R.string.application_name) + ": "
                + context.getString(R.string.breaking_news);
        CharSequence contentText = content.getTitle();
        CharSequence tickerText = content.getTitle();

        long when = System.currentTimeMillis();

        // activity intent
        Class<?> clazz = FrontpageActivity.class;
        Intent notificationIntent = new Intent(context, clazz);

        // add the story id as an extra so that we can navigate to the correct page
        notificationIntent.putExtra(Enums.AppIntent.NOTIFICATION_ID.toString(), content.getId());

        // Request code 0 means an existing PendingIntent for FrontpageActivity is reused.
        // FLAG_UPDATE_CURRENT replaces its extras, so the story id stays current.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification(icon, tickerText, when);
        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // The raw 8 is ORed into the defaults alongside DEFAULT_LIGHTS; its meaning is left as
        // written.
        notification.defaults |= 8;
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // A fixed id of 0 means each new breaking story replaces the previous one.
        // dismissNotification depends on the same id.
        int id = 0;
        mNotificationManager.notify(id, notification);
    }

    /**
     * Dismiss notification
     * 
     * @param context
     */
    public static void dismissNotification(Context context) {
        android.app.NotificationManager mNotificationManager = getNotificationManager(context);
        // Must match the id used in showNotification.
        int id = 0;
        mNotificationManager.cancel(id);
    }

    /**
     * @param context
     * @return the system notification manager
     */
    private static android.app.NotificationManager getNotificationManager(Context context) {
        String ns = Context.NOTIFICATION_SERVICE;
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) context
                .getSystemService(ns);
        return mNotificationManager;
    }

}
