/*
 * Turns each comments intent passed to invoke into an action on the activity held as receiver. The
 * action is a login or profile-setup screen, a call to the function held as argument, or a height
 * reset of the comments container. The handler keeps no state of its own: it reads UserSession and
 * MainActivity.savedHeight at call time, and it writes UserSession.pendingCommentsLogin.
 * CommentsSheetLambda builds it with case 20 and remembers it across recompositions.
 */
package net.sydalor.android.compose2;

import android.view.View;

import com.torvalix.app.activity.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.comments.CommentsIntent;
import net.sydalor.android.comments.LoginRequired;
import net.sydalor.android.comments.ResetLayout;
import net.sydalor.android.comments.Retry;
import net.sydalor.android.session.UserSession;
import net.sydalor.android.text.StringUtils;

/**
 * Kind 20 of dispatch/DispatchLambda, split out of the merged class: the comments sheet's intent
 * handler (CommentsSheetLambda), which shows login or profile setup, retries, or resets the
 * comments container's layout.
 */
public final class CommentsIntentHandler implements Function1 {
    /**
     * Selects the branch of invoke. 20 is the only case handled, so any other value makes every
     * call throw.
     */
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    public CommentsIntentHandler(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 20:
                MainActivity activity = (MainActivity) this.receiver;
                Function0 onRetry = (Function0) this.argument;
                CommentsIntent intent = (CommentsIntent) obj;
                // Kotlin's null check: a null intent throws here, before any branch runs.
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (intent instanceof LoginRequired) {
                    UserSession session = UserSession.INSTANCE;
                    CarouselItemWithIndex user;
                    // The assignment sits inside the condition, so the profile is read only for a
                    // logged-in user. A logged-in user whose profile has a non-blank name gets no
                    // action. A logged-in user with no profile falls to the else branch and is
                    // sent to login like a logged-out one.
                    if (UserSession.isLoggedIn() && (user = UserSession.getProfile()) != null) {
                        String displayName = user != null ? user.username : null;
                        // A logged-in user without a display name is sent to set one up
                        if ((displayName == null || StringUtils.isBlank(displayName)) && activity != null) {
                            Map shortcuts = MainActivity.shortcutPaths;
                            activity.showProfileSetup(null, null);
                        }
                    } else {
                        // The flag is set before the screen opens, even when activity is null and
                        // no screen is shown.
                        UserSession.pendingCommentsLogin = true;
                        if (activity != null) {
                            MainActivity.showLoginRegister(activity, "comments", 2);
                        }
                    }
                } else if (intent instanceof Retry) {
                    // Runs whatever function was passed as argument. Unlike the other two
                    // branches, Retry needs no activity.
                    onRetry.invoke();
                } else if (intent instanceof ResetLayout && activity != null) {
                    View commentsContainer = activity.getBinding().commentsContainer;
                    // -1 marks that no height was saved. In that case the current height is kept
                    // and only a new layout pass is requested.
                    if (activity.savedHeight != -1) {
                        commentsContainer.getLayoutParams().height = activity.savedHeight;
                    }
                    // Changing LayoutParams alone does not re-measure the view: requestLayout
                    // schedules the pass and invalidate schedules the redraw.
                    commentsContainer.requestLayout();
                    commentsContainer.invalidate();
                }
                // Every handled intent yields Unit, including an intent that matches none of the
                // listed types.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.caseId);
        }
    }
}
