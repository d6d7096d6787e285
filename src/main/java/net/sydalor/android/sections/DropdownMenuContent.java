package net.sydalor.android.sections;

import net.sydalor.android.account2.StateToggleAction;
import net.sydalor.android.comments4.EmptyStateContent;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.q1;
import net.sydalor.android.callbacks5.t2;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.typography.ReplyModel;

/**
 * Two dropdown items: the comments item and the bookmark item; each click runs its callback
 * together with $bookmarkedState, which also backs the menu's open state.
 */
public final class DropdownMenuContent implements kotlin.jvm.functions.Function3 {
    public final u0 $bookmarkedState;
public final class DropdownMenuContent implements kotlin.jvm.functions.Function3 {
    public final MutableState $bookmarkedState;
    public final ReplyModel $commentsAction;
    public final boolean $isEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;
    public final t2 $textStyle;

    public DropdownMenuContent(u0 bookmarkedState, kotlin.jvm.functions.Function0 onBookmarkClick, t2 textStyle, kotlin.jvm.functions.Function0 onMoreClick, ReplyModel commentsAction, boolean showComments, boolean showBookmarks, boolean isEnabled) {
    public DropdownMenuContent(MutableState bookmarkedState, kotlin.jvm.functions.Function0 onBookmarkClick, t2 textStyle, kotlin.jvm.functions.Function0 onMoreClick, ReplyModel commentsAction, boolean showComments, boolean showBookmarks, boolean isEnabled) {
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
    public final Object i(Object obj, Object obj2, Object obj3) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj2;
        int changed = (Integer) obj3;
        // This lambda has three params, so the skip mask is 0x11 rather than 3.
        boolean shouldCompose = (changed & 0x11) != 16;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        if (composerImpl.R(changed & 1, shouldCompose)) {
            float touchTargetSize = ArticleToolbar.TouchTargetSize;
            net.sydalor.android.i4.p modifierCompanion = net.sydalor.android.i4.p.b;
            net.sydalor.android.i4.s sizeModifier = b2.d(modifierCompanion, touchTargetSize);
            q1 shape = ArticleToolbar.ButtonShape;
            ReplyModel commentsAction = this.$commentsAction;
            net.sydalor.android.b4.h firstLabel = net.sydalor.android.b4.i.d(1016464069, new MenuItemLabel(commentsAction, 0), composerImpl);
            boolean firstChanged = composerImpl.g(this.$bookmarkedState) | composerImpl.g(this.$onBookmarkClick);
            Object firstItemClick = composerImpl.O();
            net.sydalor.android.t3.e emptyValue = net.sydalor.android.t3.k.a;
            // Each item's click is remembered separately and rebuilt only when its own state or
            // callback changes.
            if (firstChanged || firstItemClick == emptyValue) {
                firstItemClick = new StateToggleAction(this.$bookmarkedState, this.$onBookmarkClick, 2);
                composerImpl.m0(firstItemClick);
            }
            kotlin.jvm.functions.Function0 firstClick = (kotlin.jvm.functions.Function0) firstItemClick;
            net.sydalor.android.b4.h firstIcon = net.sydalor.android.b4.i.d(1071744328, new EmptyStateContent(this.$showComments), composerImpl);
            t2 itemColors = this.$textStyle;
            net.sydalor.android.n3.o.b(firstLabel, firstClick, sizeModifier, firstIcon, false, itemColors, shape, composerImpl, 12586374, 304);
            net.sydalor.android.i4.s secondSizeModifier = b2.d(modifierCompanion, touchTargetSize);
            net.sydalor.android.b4.h secondLabel = net.sydalor.android.b4.i.d(-192341508, new MenuItemLabel(commentsAction, 1), composerImpl);
            boolean secondChanged = composerImpl.g(this.$bookmarkedState) | composerImpl.g(this.$onMoreClick);
            Object secondItemClick = composerImpl.O();
            if (secondChanged || secondItemClick == emptyValue) {
                secondItemClick = new StateToggleAction(this.$bookmarkedState, this.$onMoreClick, 3);
                composerImpl.m0(secondItemClick);
            }
            // The bookmark icon takes $showBookmarks as its filled flag and $isEnabled for its
            // enabled look.
            net.sydalor.android.n3.o.b(secondLabel, (kotlin.jvm.functions.Function0) secondItemClick, secondSizeModifier, net.sydalor.android.b4.i.d(1392379839, new BookmarkIconContent(this.$showBookmarks, this.$isEnabled), composerImpl), false, itemColors, shape, composerImpl, 12586374, 304);
        } else {
            composerImpl.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
