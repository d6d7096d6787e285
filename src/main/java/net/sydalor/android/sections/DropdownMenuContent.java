/*
 * Fills a menu with two entries by calling net.sydalor.android.n3.o.b twice, each time with a
 * MenuItemLabel text, a click handler, a height of ArticleToolbar.TouchTargetSize, an icon lambda,
 * the shared $textStyle and ArticleToolbar.ButtonShape. The first entry pairs the comments label
 * with an EmptyStateContent icon and a handler built from $bookmarkedState and $onBookmarkClick.
 * The second pairs the bookmark label with a BookmarkIconContent icon and a handler built from
 * $bookmarkedState and $onMoreClick. Both handlers are cached in the composer, so recomposition
 * reuses them until their inputs change.
 */
package net.sydalor.android.sections;

import net.sydalor.android.account2.StateToggleAction;
import net.sydalor.android.comments4.EmptyStateContent;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import net.sydalor.android.callbacks5.t2;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.typography.ApTypography;

public final class DropdownMenuContent implements kotlin.jvm.functions.Function3 {
    /**
     * Read by both click handlers, so a change to this state object rebuilds both cached handlers.
     */
    public final MutableState $bookmarkedState;
    public final ApTypography $commentsAction;
    public final boolean $isEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;
    public final t2 $textStyle;

    public DropdownMenuContent(MutableState bookmarkedState, kotlin.jvm.functions.Function0 onBookmarkClick, t2 textStyle, kotlin.jvm.functions.Function0 onMoreClick, ApTypography commentsAction, boolean showComments, boolean showBookmarks, boolean isEnabled) {
        this.$bookmarkedState = bookmarkedState;
        this.$onBookmarkClick = onBookmarkClick;
        this.$textStyle = textStyle;
        this.$onMoreClick = onMoreClick;
        this.$commentsAction = commentsAction;
        this.$showComments = showComments;
        this.$showBookmarks = showBookmarks;
        this.$isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return i(obj, obj2, obj3);
    }

    /**
     * Does the work for invoke: the composer arrives as the second argument and the changed bits
     * as the third, and the body runs only when shouldExecute allows it.
     */
    public final Object i(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = (Integer) obj3;
        boolean shouldCompose = (changed & 0x11) != 16;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            float touchTargetSize = ArticleToolbar.TouchTargetSize;
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier sizeModifier = LayoutModifiers.height(modifierCompanion, touchTargetSize);
            PaddingValues shape = ArticleToolbar.ButtonShape;
            ApTypography commentsAction = this.$commentsAction;
            // Variant 0 makes MenuItemLabel render the comments string, as its own code shows.
            androidx.compose.runtime.internal.ComposableLambdaImpl firstLabel = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1016464069, new MenuItemLabel(commentsAction, 0), composerImpl);
            // The handler is rebuilt only when the composer reports a change in the state object
            // or the callback, or when nothing has been stored in this slot yet; otherwise the
            // stored instance is reused, so the entry sees the same lambda across recompositions.
            boolean firstChanged = composerImpl.changed(this.$bookmarkedState) | composerImpl.changed(this.$onBookmarkClick);
            Object firstItemClick = composerImpl.rememberedValue();
            // Fetched once and reused for the second slot check below.
            java.lang.Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (firstChanged || firstItemClick == emptyValue) {
                firstItemClick = new StateToggleAction(this.$bookmarkedState, this.$onBookmarkClick, 2);
                composerImpl.updateRememberedValue(firstItemClick);
            }
            kotlin.jvm.functions.Function0 firstClick = (kotlin.jvm.functions.Function0) firstItemClick;
            androidx.compose.runtime.internal.ComposableLambdaImpl firstIcon = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1071744328, new EmptyStateContent(this.$showComments), composerImpl);
            t2 itemColors = this.$textStyle;
            net.sydalor.android.n3.o.b(firstLabel, firstClick, sizeModifier, firstIcon, false, itemColors, shape, composerImpl, 12586374, 304);
            // A separate height modifier of the same size is built for the second entry.
            androidx.compose.ui.Modifier secondSizeModifier = LayoutModifiers.height(modifierCompanion, touchTargetSize);
            androidx.compose.runtime.internal.ComposableLambdaImpl secondLabel = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-192341508, new MenuItemLabel(commentsAction, 1), composerImpl);
            // Same caching rule as the first handler, keyed on $onMoreClick instead of
            // $onBookmarkClick; the composer matches remembered values by call order, so these
            // reads must keep their sequence.
            boolean secondChanged = composerImpl.changed(this.$bookmarkedState) | composerImpl.changed(this.$onMoreClick);
            Object secondItemClick = composerImpl.rememberedValue();
            if (secondChanged || secondItemClick == emptyValue) {
                secondItemClick = new StateToggleAction(this.$bookmarkedState, this.$onMoreClick, 3);
                composerImpl.updateRememberedValue(secondItemClick);
            }
            // The icon receives $showBookmarks as its bookmarked flag together with $isEnabled, so
            // the filled or empty drawable follows $showBookmarks.
            net.sydalor.android.n3.o.b(secondLabel, (kotlin.jvm.functions.Function0) secondItemClick, secondSizeModifier, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1392379839, new BookmarkIconContent(this.$showBookmarks, this.$isEnabled), composerImpl), false, itemColors, shape, composerImpl, 12586374, 304);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
