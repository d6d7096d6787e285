/*
 * Empty marker interface with no methods to implement.
 */
package net.sydalor.android.commentslistener;

public interface CommentsMarker {
}
