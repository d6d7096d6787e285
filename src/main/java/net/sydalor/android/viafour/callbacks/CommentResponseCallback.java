package net.sydalor.android.viafour.callbacks;

import com.dorvolia.src.model.network.comments.CommentResponse;

//passes a new comment or reply back
public interface CommentResponseCallback {
void onCommentResponse(CommentResponse comment);
}
