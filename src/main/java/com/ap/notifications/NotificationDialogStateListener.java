/*
 * Notified by Notifications.showOptIntDialog right after the dialog is shown and after either
 * button closes it.
 */
package com.ap.notifications;

public interface NotificationDialogStateListener {
    void onOpened();
    void onClosed();
}
