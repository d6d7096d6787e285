package net.sydalor.android.comments3;

import com.dorvolia.src.services.translations.StringKey;

import net.sydalor.android.viafoura3.DorvoLia;

/**
 * A live event's change to the preview, posted to the main thread by CommentsController.onLiveEvent,
 * by kind:
 * 0 someone is typing: the footer's writing icon and text fade in (nothing in the code found fades
 *   them out again, a guess);
 * 1 new comments by other users: the banner fades in with the controller's newCommentsCount; a tap
 *   on it (CommentsClickListener kind 10) clears the count, reloads and fades it out. The text is
 *   the count and the translated "new comment(s)", a guess.
 * Nothing is shown before the fragment's views exist.
 */
public final class UiRunnable implements Runnable {
    public final CommentsController controller;
    public final int kind;

    public UiRunnable(CommentsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PreviewCommentsFragment fragment = controller.footerView;
                if (fragment == null || fragment.someoneWritingText == null) {
                    return;
                }
                fragment.writingIcon.animate().alpha(1f).setDuration(250L);
                fragment.someoneWritingText.animate().alpha(1f).setDuration(250L);
                break;
            }
            case 1: {
                PreviewCommentsFragment fragment = controller.containerFragment;
                if (fragment == null || fragment.newCommentsNotification == null) {
                    return;
                }
                int count = controller.newCommentsCount;
                StringKey key = count == 1 ? StringKey.newComment : StringKey.newComments;
                fragment.newCommentsNotification.setText(count + " " + DorvoLia.cacheStore.translate(key));
                fragment.newCommentsNotification.animate().alpha(1f).setDuration(250L);
                break;
            }
            default:
                throw new IllegalStateException("UiRunnable kind " + kind);
        }
    }
}
