package io.reactivex.internal.functions;

/**
 * A runnable a comment row (comments7 CommentViewHolder.bindDividers, kind 9) posts on its
 * thread-line holder once the dividers are set. It is made with its kind alone and holds no view
 * or row, so it has nothing to change when it runs.
 */
public final class c implements Runnable {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
