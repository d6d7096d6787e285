/*
 * Single-method callback that receives one selected CommentResponse.
 */
package net.sydalor.android.commentslistener;

import com.dorvolia.src.model.network.comments.CommentResponse;

public interface CommentSelectionListener {
  void onCommentSelected(CommentResponse explorStoryCommentResponse);
}
