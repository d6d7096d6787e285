/*
 * Memberless CommentAction without an equals override, so compare it by identity with INSTANCE.
 */
package net.sydalor.android.comments14;

public final class CommentsLoading extends CommentAction {
    public static final CommentsLoading INSTANCE = new CommentsLoading();
}
