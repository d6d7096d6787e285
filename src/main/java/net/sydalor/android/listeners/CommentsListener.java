package net.sydalor.android.listeners;

/**
 * The host's listener on a comments list (CommentsController.listener); the list tells it nothing
 * of its own: the host's actions go through the controller's actionCallback.
 */
public interface CommentsListener {
}
