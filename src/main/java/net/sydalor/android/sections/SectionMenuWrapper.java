package net.sydalor.android.sections;

import androidx.compose.runtime.MutableState;

/**
 * Forwards its captured arguments to ArticleToolbar.ActionBar; the changed argument is accepted
 * but not stored.
 */
public final class SectionMenuWrapper implements kotlin.jvm.functions.Function2 {
    public final u0 $bookmarkedState;
public final class SectionMenuWrapper implements kotlin.jvm.functions.Function2 {
    public final MutableState $bookmarkedState;
    public final boolean $isExpanded;
    public final boolean $isMenuEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final kotlin.jvm.functions.Function0 $onShareClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;
    public final net.sydalor.android.i4.s $this_run;

    public SectionMenuWrapper(u0 bookmarkedState, boolean showComments, boolean showBookmarks, boolean isMenuEnabled, boolean isExpanded, kotlin.jvm.functions.Function0 onBookmarkClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onMoreClick, net.sydalor.android.i4.s thisRun, int changed) {
    public SectionMenuWrapper(MutableState bookmarkedState, boolean showComments, boolean showBookmarks, boolean isMenuEnabled, boolean isExpanded, kotlin.jvm.functions.Function0 onBookmarkClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onMoreClick, net.sydalor.android.i4.s thisRun, int changed) {
        this.$bookmarkedState = bookmarkedState;
        this.$showComments = showComments;
        this.$showBookmarks = showBookmarks;
        this.$isMenuEnabled = isMenuEnabled;
        this.$isExpanded = isExpanded;
        this.$onBookmarkClick = onBookmarkClick;
        this.$onShareClick = onShareClick;
        this.$onMoreClick = onMoreClick;
        this.$this_run = thisRun;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        // Passes 1 as the forced change flag so ActionBar always recomposes from this call.
        ArticleToolbar.ActionBar(this.$bookmarkedState, this.$showComments, this.$showBookmarks, this.$isMenuEnabled, this.$isExpanded, this.$onBookmarkClick, this.$onShareClick, this.$onMoreClick, this.$this_run, composer, net.sydalor.android.t3.p.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
