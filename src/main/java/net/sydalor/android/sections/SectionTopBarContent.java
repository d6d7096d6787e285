/*
 * Builds a menu button with an attached menu: it reads the theme colors and typography from
 * composition locals and derives a t2 from the theme's menu item color with fallbacks. It then
 * emits one layout node holding an icon button followed by a call to net.sydalor.android.n3.o.a.
 * That call gets an expanded flag read from $bookmarkedState, a cached dismiss handler, a shape,
 * the container color, elevation 6 and a DropdownMenuContent lambda. The button's click handler
 * and the dismiss handler are both built around $bookmarkedState and cached in the composer.
 */
package net.sydalor.android.sections;

import net.sydalor.android.account2.StateToggleAction;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.lambdas.SwitchLambda0;
import net.sydalor.android.callbacks5.g1;
import net.sydalor.android.callbacks5.i1;
import net.sydalor.android.callbacks5.s2;
import net.sydalor.android.callbacks5.t2;
import net.sydalor.android.callbacks5.MaterialControls;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;

public final class SectionTopBarContent implements kotlin.jvm.functions.Function2 {
    public final MutableState $bookmarkedState;
    public final boolean $isMenuEnabled;
    public final kotlin.jvm.functions.Function0 $onBookmarkClick;
    public final kotlin.jvm.functions.Function0 $onMoreClick;
    public final kotlin.jvm.functions.Function0 $onShareClick;
    public final boolean $showBookmarks;
    public final boolean $showComments;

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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        boolean shouldCompose = (changed & 3) != 2;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            // Both locals are read once per composition: the theme supplies the item and container
            // colors, the typography goes on to the menu entries.
            ApThemeColors themeColors = (ApThemeColors) composerImpl.consume(LocalApTheme.local);
            ApTypography replyModel = (ApTypography) composerImpl.consume(TypographyLocals.LOCAL);
            float menuDefault = s2.a;
            long itemColor = themeColors.menuItemColor;
            long unspecifiedColor = net.sydalor.android.p4.r.i;
            t2 defaultColors = s2.a((g1) composerImpl.consume(i1.a));
            // 16 marks an unspecified color, which falls back to the default colors
            long textColor = itemColor != 16L ? itemColor : defaultColors.a_4;
            long leadingIconColor = itemColor == 16L ? defaultColors.b : itemColor;
            // The first two slots use the theme item color, so a theme value of 16 gives
            // defaultColors a_4 and b while any other value colors text and leading icon alike;
            // the remaining four follow the same rule against unspecifiedColor, falling back to
            // defaultColors c, d, e and f in that order.
            long trailingIconColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.c;
            long disabledTextColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.d;
            long disabledLeadingIconColor = unspecifiedColor != 16L ? unspecifiedColor : defaultColors.e;
            long disabledTrailingIconColor = unspecifiedColor == 16L ? defaultColors.f : unspecifiedColor;
            t2 itemColors = new t2(textColor, leadingIconColor, trailingIconColor, disabledTextColor,
                    disabledLeadingIconColor, disabledTrailingIconColor);
            // The node gets a measure policy aligned to the top start.
            MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The composite key hash, the local map and the materialized modifier are gathered
            // before the node opens; createNode runs only while the composer is inserting,
            // otherwise the existing node is reused, and each ComposerUtils.set call pushes one of
            // these values into it.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap state = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(androidx.compose.ui.Modifier.Companion, composerImpl);
            kotlin.jvm.functions.Function0 updater = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(updater);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(boxMeasurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(state, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(modifier, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The button's handler follows the same caching rule: rebuilt when $onBookmarkClick or
            // $bookmarkedState changes, or when the slot is still empty.
            boolean inputsChanged = composerImpl.changed(this.$onBookmarkClick) | composerImpl.changed(this.$bookmarkedState);
            Object onButtonClick = composerImpl.rememberedValue();
            java.lang.Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (inputsChanged || onButtonClick == emptyValue) {
                onButtonClick = new StateToggleAction(this.$onBookmarkClick, this.$bookmarkedState, 1);
                composerImpl.updateRememberedValue(onButtonClick);
            }
            MaterialControls.iconButton((kotlin.jvm.functions.Function0) onButtonClick, null, false, null, null, ActionBarIcons.menuIcon, composerImpl, 1572864, 62);
            // The state must hold a non-null Boolean, since unboxing null throws
            // NullPointerException.
            boolean expanded = (Boolean) this.$bookmarkedState.getValue();
            long containerColor = themeColors.menuContainerColor;
            androidx.compose.foundation.shape.RoundedCornerShape menuShape = net.sydalor.android.r2.e.b(ArticleToolbar.Spacing);
            // Elevation and container color go with the shape, built from ArticleToolbar.Spacing,
            // to net.sydalor.android.n3.o.a.
            float menuElevation = 6;
            // The dismiss handler depends only on $bookmarkedState, so it is rebuilt only when
            // that state object changes.
            boolean stateChanged = composerImpl.changed(this.$bookmarkedState);
            Object onDismiss = composerImpl.rememberedValue();
            if (stateChanged || onDismiss == emptyValue) {
                onDismiss = new SwitchLambda0(this.$bookmarkedState, 18);
                composerImpl.updateRememberedValue(onDismiss);
            }
            // The content lambda is remembered under a fixed key and receives the derived t2 and
            // the typography read above.
            net.sydalor.android.n3.o.a(expanded, (kotlin.jvm.functions.Function0) onDismiss, null, 0L, null, null, menuShape, containerColor, 0.0f, menuElevation, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(940673781, new DropdownMenuContent(this.$bookmarkedState, this.$onShareClick, itemColors, this.$onMoreClick, replyModel, this.$isMenuEnabled, this.$showComments, this.$showBookmarks), composerImpl), composerImpl, 805306368, 1340);
            // Closes the node opened by startReusableNode, after the button and the menu have been
            // emitted inside it.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
