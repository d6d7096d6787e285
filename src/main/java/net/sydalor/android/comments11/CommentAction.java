/*
 * Abstract base with no members; NativeComments and NativeNewComment both extend it.
 */
package net.sydalor.android.comments11;

public abstract class CommentAction {
}
