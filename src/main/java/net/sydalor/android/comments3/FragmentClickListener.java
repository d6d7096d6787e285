package net.sydalor.android.comments3;

import android.view.View;

/**
 * The preview's bell once the container has loaded (kind 6): the follow-conversation click of the
 * fragment's click listener (CommentsClickListener kind 6: a signed-out user is asked to sign in,
 * a signed-in one gets the container's subscription state).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final PreviewCommentsFragment fragment;
    public final int kind;

    public FragmentClickListener(PreviewCommentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new CommentsClickListener(fragment, kind).onClick(view);
    }
}
