package net.sydalor.android.disclaimer;

/**
 * Posted once the top-comments notice's content is laid out: the content comes up from below its
 * own height over 500 ms, the reverse of TopCommentsDisclaimerFragment.dismissAnimated (a guess:
 * the merged runnable j1 it stands for is declared nowhere).
 */
public final class ContentSlideInRunnable implements Runnable {
    public final TopCommentsDisclaimerFragment fragment;

    public ContentSlideInRunnable(TopCommentsDisclaimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.contentLayout.setTranslationY(fragment.contentLayout.getHeight());
        fragment.contentLayout.animate().translationY(0f).setDuration(500L);
    }
}
