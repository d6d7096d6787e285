/*
 * Holds the arguments of one ArticleToolbar.ActionBar call so the composer can run that call
 * again: invoke casts its first argument to the composer and calls ActionBar with the captured
 * state, flags, callbacks and modifier, then returns Unit.
 */
package net.sydalor.android.sections;

import androidx.compose.runtime.MutableState;

public final class SectionMenuWrapper implements kotlin.jvm.functions.Function2 {
    public final MutableState $bookmarkedState;
    public final boolean $isExpanded;
    public final boolean $isMenuEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final kotlin.jvm.functions.Function0 $onShareClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;
    /**
     * Modifier passed last to ActionBar, kept under the name the call site gave it.
     */
    public final androidx.compose.ui.Modifier $this_run;

    public SectionMenuWrapper(MutableState bookmarkedState, boolean showComments, boolean showBookmarks, boolean isMenuEnabled, boolean isExpanded, kotlin.jvm.functions.Function0 onBookmarkClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onMoreClick, androidx.compose.ui.Modifier thisRun, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // ActionBar's flags are computed here through ComposerUtils.updateChangedFlags(1) rather
        // than taken from invoke's second argument.
        ArticleToolbar.ActionBar(this.$bookmarkedState, this.$showComments, this.$showBookmarks, this.$isMenuEnabled, this.$isExpanded, this.$onBookmarkClick, this.$onShareClick, this.$onMoreClick, this.$this_run, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
