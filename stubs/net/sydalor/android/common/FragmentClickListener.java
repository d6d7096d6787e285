// Stand-in for the unserved comments SDK: its screens' click listener; kind 1 is the new-comment
// screen's post button.
package net.sydalor.android.common;

import android.view.View;

import net.sydalor.android.newcomment.NewCommentFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final NewCommentFragment fragment;
    public final int kind;

    public FragmentClickListener(NewCommentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.setPostEnabled(false);
        fragment.viewModel.post(fragment.getInputText());
    }
}
