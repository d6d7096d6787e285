/*
 * Empty abstract base that Comments, NewComment, CommentsIdle and CommentsLoading extend.
 */
package net.sydalor.android.comments14;

public abstract class CommentAction {}
