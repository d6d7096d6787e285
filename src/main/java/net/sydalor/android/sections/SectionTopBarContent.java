package net.sydalor.android.sections;

import net.sydalor.android.account2.StateToggleAction;
import net.sydalor.android.g5.o0;
import net.sydalor.android.lambdas.SwitchLambda0;
import net.sydalor.android.callbacks5.g1;
import net.sydalor.android.callbacks5.i1;
import net.sydalor.android.callbacks5.s2;
import net.sydalor.android.callbacks5.t2;
import net.sydalor.android.callbacks5.t4;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.theme.LocalThemeColors;
import net.sydalor.android.theme.ThemeColors;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;

/**
 * Top bar content: a bookmark button that toggles $bookmarkedState, and a dropdown menu whose
 * expanded flag is that same state.
 */
public final class SectionTopBarContent implements kotlin.jvm.functions.Function2 {
    public final u0 $bookmarkedState;
public final class SectionTopBarContent implements kotlin.jvm.functions.Function2 {
    public final MutableState $bookmarkedState;
    public final boolean $isMenuEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final kotlin.jvm.functions.Function0 $onShareClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;

    public SectionTopBarContent(kotlin.jvm.functions.Function0 onBookmarkClick, u0 bookmarkedState, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onMoreClick, boolean isMenuEnabled, boolean showComments, boolean showBookmarks) {
    public SectionTopBarContent(kotlin.jvm.functions.Function0 onBookmarkClick, MutableState bookmarkedState, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onMoreClick, boolean isMenuEnabled, boolean showComments, boolean showBookmarks) {
        this.$onBookmarkClick = onBookmarkClick;
        this.$bookmarkedState = bookmarkedState;
        this.$onShareClick = onShareClick;
        this.$onMoreClick = onMoreClick;
        this.$isMenuEnabled = isMenuEnabled;
        this.$showComments = showComments;
        this.$showBookmarks = showBookmarks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        int changed = (Integer) obj2;
        // Skipping is allowed only when the low two change bits equal 2; otherwise the body is
        // composed.
        boolean shouldCompose = (changed & 3) != 2;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        if (composerImpl.R(changed & 1, shouldCompose)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.k(LocalThemeColors.local);
            ReplyModel replyModel = (ReplyModel) composerImpl.k(LocalTextColors.local);
            float menuDefault = s2.a;
            long itemColor = themeColors.menuItemColor;
            long unspecifiedColor = net.sydalor.android.p4.r.i;
            t2 defaultColors = s2.a((g1) composerImpl.k(i1.a));
            // 16 marks an unspecified color, which falls back to the default colors
            long textColor = itemColor != 16L ? itemColor : defaultColors.a_4;
            long leadingIconColor = itemColor == 16L ? defaultColors.b : itemColor;
            long trailingIconColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.c;
            long disabledTextColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.d;
            long disabledLeadingIconColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.e;
            long disabledTrailingIconColor = unspecifiedColor == 16L ? defaultColors.f : unspecifiedColor;
            t2 itemColors = new t2(textColor, leadingIconColor, trailingIconColor, disabledTextColor,
                    disabledLeadingIconColor, disabledTrailingIconColor);
            o0 boxMeasurePolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.b, false);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap state = composerImpl.m();
            net.sydalor.android.i4.s modifier = net.sydalor.android.i4.a.c(net.sydalor.android.i4.p.b, composerImpl);
            net.sydalor.android.i5.f updater = net.sydalor.android.i5.g.b;
            // Node creation differs between first insertion (S set) and recomposition, where the
            // existing node is reused.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(updater);
            } else {
                composerImpl.p0();
            }
            net.sydalor.android.t3.p.A(boxMeasurePolicy, composerImpl, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(state, composerImpl, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composerImpl, hashCode, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composerImpl, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(modifier, composerImpl, net.sydalor.android.i5.g.d_3);
            // The click lambda is remembered and rebuilt only when the callback or state instance
            // changes, or on first composition.
            boolean inputsChanged = composerImpl.g(this.$onBookmarkClick) | composerImpl.g(this.$bookmarkedState);
            Object onButtonClick = composerImpl.O();
            net.sydalor.android.t3.e emptyValue = net.sydalor.android.t3.k.a;
            if (inputsChanged || onButtonClick == emptyValue) {
                onButtonClick = new StateToggleAction(this.$onBookmarkClick, this.$bookmarkedState, 1);
                composerImpl.m0(onButtonClick);
            }
            t4.h((kotlin.jvm.functions.Function0) onButtonClick, null, false, null, null, ActionBarIcons.menuIcon, composerImpl, 1572864, 62);
            // The menu's expanded state reads the bookmarked state holder, so the button above
            // opens it.
            boolean expanded = (Boolean) this.$bookmarkedState.getValue();
            long containerColor = themeColors.menuContainerColor;
            net.sydalor.android.r2.d menuShape = net.sydalor.android.r2.e.b(ArticleToolbar.Spacing);
            float menuElevation = 6;
            boolean stateChanged = composerImpl.g(this.$bookmarkedState);
            Object onDismiss = composerImpl.O();
            // Dismiss gets its own remembered lambda, keyed only on the state holder.
            if (stateChanged || onDismiss == emptyValue) {
                onDismiss = new SwitchLambda0(this.$bookmarkedState, 18);
                composerImpl.m0(onDismiss);
            }
            net.sydalor.android.n3.o.a(expanded, (kotlin.jvm.functions.Function0) onDismiss, null, 0L, null, null, menuShape, containerColor, 0.0f, menuElevation, net.sydalor.android.b4.i.d(940673781, new DropdownMenuContent(this.$bookmarkedState, this.$onShareClick, itemColors, this.$onMoreClick, replyModel, this.$isMenuEnabled, this.$showComments, this.$showBookmarks), composerImpl), composerImpl, 805306368, 1340);
            // Closes the box node opened by f0 above; they must stay paired.
            composerImpl.q(true);
        } else {
            composerImpl.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
