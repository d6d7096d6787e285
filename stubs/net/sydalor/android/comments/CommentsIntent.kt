// Stand-in for the unserved comments SDK's comments-sheet intents, as the app's handler
// (compose2/CommentsIntentHandler) tells them apart.
package net.sydalor.android.comments

sealed interface CommentsIntent

/** The sheet needs a signed-in user (or one with a display name). */
object LoginRequired : CommentsIntent

/** The sheet failed to load and asks to be loaded again. */
object Retry : CommentsIntent

/** The sheet asks its container to take back its saved height. */
object ResetLayout : CommentsIntent
