// Stand-in for the unserved comments SDK: the new-comment screen's input watcher; posting is
// enabled while the input is a valid comment.
package net.sydalor.android.newcomment;

import android.text.Editable;
import android.text.TextWatcher;

public final class CommentTextWatcher implements TextWatcher {
    public final NewCommentFragment fragment;
    public final int kind;

    public CommentTextWatcher(NewCommentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.setPostEnabled(fragment.viewModel.isValidComment(s.toString()));
    }
}
