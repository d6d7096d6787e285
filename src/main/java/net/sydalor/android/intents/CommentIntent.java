package net.sydalor.android.intents;

/** An intent of the comments screens: view an article's comments, or write a new comment. */
public interface CommentIntent {
}
