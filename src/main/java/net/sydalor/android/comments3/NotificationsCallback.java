package net.sydalor.android.comments3;

import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;

import java.util.function.Consumer;

/**
 * The signed-in user's notifications (CommentsController.loadNotifications, request code 15) to
 * the preview's bell: every broadcast counts once, and a notification group counts once when any
 * of its notifications has the status "new", as the left-out core.TaskHandler (kind 15) counts
 * them. No answer, or one with both lists empty, shows zero.
 */
public final class NotificationsCallback implements Consumer<AllNotificationsResponse> {
    public final CommentsController controller;

    public NotificationsCallback(CommentsController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(AllNotificationsResponse response) {
        PreviewCommentsFragment fragment = controller.containerFragment;
        if (response == null || (response.notifications.size() == 0 && response.broadcasts.size() == 0)) {
            fragment.updateBellIndicator(0);
            return;
        }
        int count = response.broadcasts.size();
        for (AllNotificationsResponse.NotificationResponse group : response.notifications) {
            boolean hasNew = false;
            for (AllNotificationsResponse.NotificationPayload notification : group.notifications) {
                // Called on the status, so a null status throws here, as in TaskHandler.
                if (notification.status.equals("new")) {
                    hasNew = true;
                }
            }
            if (hasNew) {
                count++;
            }
        }
        fragment.updateBellIndicator(count);
    }
}
