package net.sydalor.android.comments3;

import android.content.Context;
import android.content.Intent;

import com.dorvolia.src.model.local.VFFilterType;

import java.util.ArrayList;

/**
 * The comments sheet's local broadcasts, registered by CommentsLoader, by kind:
 * 0 USER_MUTED / USER_UNMUTED: the all list is loaded again, so a muted user's comments go or
 *   come back (a guess: nothing in the tree says what the sheet does on them);
 * 1 REFRESH_NOTIFICATIONS: the bell's count is asked for again;
 * 2 USER_AUTH_CHANGE: the write prompt and login controls show the new user, and the all list is
 *   loaded again for that user's likes (the reload a guess).
 */
public final class ContainerReceiver extends AuthStateReceiver {
    public final CommentsController controller;
    public final int kind;

    public ContainerReceiver(CommentsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                controller.loadNotifications();
                return;
            case 2:
                controller.containerFragment.updateUserState();
                // fall through: the all list again
            default:
                if (controller.containerUuid == null) {
                    return;
                }
                controller.allCells = new ArrayList<>();
                controller.loadComments(null, VFFilterType.allComments);
        }
    }
}
