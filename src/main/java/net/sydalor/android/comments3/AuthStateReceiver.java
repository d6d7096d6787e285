package net.sydalor.android.comments3;

import android.content.BroadcastReceiver;

/**
 * A receiver of the comments sheet's local broadcasts that CommentsController.cleanUp unregisters
 * (its loginReceiver, logoutReceiver and userUpdateReceiver); CommentsLoader makes them as
 * ContainerReceiver.
 */
public abstract class AuthStateReceiver extends BroadcastReceiver {
}
