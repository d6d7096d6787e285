package net.sydalor.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.comments.CommentsViewModel;

/**
 * The USER_AUTH_CHANGE receiver the new-comment view model (comments.CommentsViewModel) registers
 * (kind 1): the signed-in user changed, so the model reads the session again (a guess).
 */
public final class UserAuthReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public UserAuthReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            ((CommentsViewModel) owner).shared = UserSession.getInstance();
        }
    }
}
