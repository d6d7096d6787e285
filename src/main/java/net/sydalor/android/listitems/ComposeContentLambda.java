/*
 * Compose content for a titled live-updates section, with every value read from a shared
 * ComposeState. Kind 0 draws a TitledSection with the state's title. Its body is a remembered
 * lambda of kind 1 over the same state, and that lambda renders the LiveUpdatesFeed with the
 * state's live updates and its item, link and retry callbacks. Each kind returns Unit. When the
 * composer says the group may be skipped, it skips to the group end instead of drawing.
 */
package net.sydalor.android.listitems;

import net.sydalor.android.liveblog.LiveUpdatesFeed;
import net.sydalor.android.liveupdates.LiveUpdatesState;
import net.sydalor.android.ui4.PageTypes;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final ComposeState owner;


    public ComposeContentLambda(ComposeState composeState, int kind) {
        this.kind = kind;
        this.owner = composeState;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) parameter1;
        // The changed bitmask arrives boxed as the second argument, and its low bits drive the
        // skip decision below.
        int changed = (Integer) parameter2;
        switch (kind) {
            case 0: {
                // Run the content unless the composer allows skipping this group
                boolean shouldRun = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    ComposeState owner = this.owner;
                    // The nested lambda shares this owner, so the title and the feed always come
                    // from the same ComposeState.
                    PageTypes.TitledSection(owner.title,
                            null,
                            net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-568876217, new ComposeContentLambda(owner, 1), composerImpl),
                            composerImpl,
                            384,
                            2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0 lands here. The owner's fields are cast to the types the
            // feed expects, so a ComposeState holding other types fails with ClassCastException.
            default: {
                boolean shouldRun = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    ComposeState owner = this.owner;
                    LiveUpdatesFeed.render(
                            (LiveUpdatesState) owner.liveUpdates,
                            null,
                            false,
                            (kotlin.jvm.functions.Function1) owner.onItemClick,
                            (kotlin.jvm.functions.Function1) owner.onLinkClick,
                            (kotlin.jvm.functions.Function1) owner.onRetry,
                            composerImpl,
                            0,
                            6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
