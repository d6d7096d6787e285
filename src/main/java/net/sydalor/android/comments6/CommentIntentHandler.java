/*
 * Link in a chain of intent handlers that intercepts comment intents and passes every other intent
 * to the next handler unchanged. The variant picks the behaviour. Variant 0 rewrites a
 * view-comments intent's data to the COMMENTS screen type and opens it on the coordinator. Variant
 * 1 does the same, but first forwards the rewritten intent to the next handler. Any other variant
 * handles a new-comment intent by setting the coordinator's navigation state to a new-comment
 * destination built from the intent's comments.
 */
package net.sydalor.android.comments6;

import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType;

import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.comments11.NativeNewComment;
import net.sydalor.android.commentsui.CommentsCoordinator;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.intents.CommentIntent;
import net.sydalor.android.intents.NewCommentIntent;
import net.sydalor.android.intents.ViewCommentsIntent;
import kotlin.jvm.internal.Intrinsics;

public final class CommentIntentHandler implements Function1 {
    // Selects which of the merged handler bodies runs.
    public final int variant;
    public final CommentsCoordinator tracker;
    public final Function1 $next;

    public CommentIntentHandler(CommentsCoordinator aVar, Function1 function1, int i) {
        this.variant = i;
        this.tracker = aVar;
        this.$next = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentIntent intentData = (CommentIntent) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(intentData, "intentData");
                if (intentData instanceof ViewCommentsIntent) {
                    // Copies the intent's data with the screen type set to COMMENTS; that copy,
                    // not the original, is what gets opened.
                    NativeCommentsData commentsData = NativeCommentsData.copy(((ViewCommentsIntent) intentData).data, null, null,
                            null, null, ViaFouraScreenType.COMMENTS, 511);
                    this.tracker.open(commentsData);
                } else {
                    this.$next.invoke(intentData);
                }
                return Unit.INSTANCE;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(intentData, "intentData");
                    boolean isViewComments = intentData instanceof ViewCommentsIntent;
                    Function1 next = this.$next;
                    if (isViewComments) {
                        NativeCommentsData commentsData = NativeCommentsData.copy(((ViewCommentsIntent) intentData).data, null,
                                null, null, null, ViaFouraScreenType.COMMENTS, 511);
                        // The next handler receives a new intent wrapping the same copy the
                        // coordinator opens right after, so both see the COMMENTS screen type.
                        next.invoke(new ViewCommentsIntent(commentsData));
                        this.tracker.open(commentsData);
                    } else {
                        next.invoke(intentData);
                    }
                    return Unit.INSTANCE;
                }
            default:
                Intrinsics.checkNotNullParameter(intentData, "intentData");
                if (intentData instanceof NewCommentIntent) {
                    NativeCommentsData comments = ((NewCommentIntent) intentData).comments;
                    MutableStateFlow navigation = this.tracker.navigation;
                    NativeNewComment newComment = new NativeNewComment(comments);
                    // Writing the state flow's value is what moves collectors of navigation to the
                    // new-comment destination; the intent goes no further down the chain.
                    navigation.setValue(newComment);
                } else {
                    this.$next.invoke(intentData);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The two-argument form always builds variant 1, the forward-then-open behaviour.
     */
    public CommentIntentHandler(Function1 function1, CommentsCoordinator aVar) {
        this.variant = 1;
        this.$next = function1;
        this.tracker = aVar;
    }
}
