/*
 * Callback with two hooks: bind receives a CommentContainerByIdResponse, and onRefresh takes no
 * data.
 */
package net.sydalor.android.commentslistener;

import net.sydalor.android.comments8.CommentContainerByIdResponse;

public interface CommentsCallback {
  void bind(CommentContainerByIdResponse commentContainerByIdResponse);
  
  void onRefresh();
}
