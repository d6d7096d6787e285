/*
 * Defines the toolbar's size constants and a composable ActionBar that shows its buttons inside
 * ToolbarContainer. ActionBar checks that its state and callbacks are non-null and opens a restart
 * group. It then folds a change flag for each argument into one bitmask. From that mask it either
 * builds the ActionBarContent lambda or skips the group. Last, it registers ActionBarRecompose so
 * the runtime can run it again with the same arguments.
 */
package net.sydalor.android.sections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.SpacingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import net.sydalor.android.widgets.ToolbarContainer;

public abstract class ArticleToolbar {
    public static final float FontSize;
    public static final float IconPadding;
    public static final float Spacing;
    public static final float TouchTargetSize;
    public static final float ButtonSize = 36;
    public static final SpacingValues ButtonShape = LayoutModifiers.create(16, 2);

    static {
        float f = 44;
        TouchTargetSize = f;
        IconPadding = 24;
        FontSize = 18.5f;
        Spacing = 4;
    }

    /**
     * Composable entry point. The four state and callback arguments must be non-null. The composer
     * must be a Composer, because it is cast below.
     */
    public static final void ActionBar(MutableState expanded, boolean visible, boolean bookmarked, boolean moreVisible, boolean commentsEnabled, Function0 onMoreClick, Function0 onCommentsClick, Function0 onBookmarkClick, Modifier modifier, Composer composer, int flags) {
        Modifier resultModifier;
        Intrinsics.checkNotNullParameter(expanded, "expanded");
        Intrinsics.checkNotNullParameter(onMoreClick, "onMoreClick");
        Intrinsics.checkNotNullParameter(onCommentsClick, "onCommentsClick");
        Intrinsics.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        Composer composerImpl = (Composer) composer;
        // The fixed group key has to match from one composition to the next, and this group has to
        // be closed by the endRestartGroup call further down.
        composerImpl.startRestartGroup(859404006);
        // Change flags for every parameter, as the compose runtime expects them
        int dirty = flags | (composerImpl.changed(expanded) ? 4 : 2) | (composerImpl.changed(visible) ? 32 : 16)
                | (composerImpl.changed(bookmarked) ? 256 : 128) | (composerImpl.changed(moreVisible) ? 2048 : 1024)
                | (composerImpl.changed(commentsEnabled) ? 16384 : 8192) | (composerImpl.changedInstance(onMoreClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onCommentsClick) ? 1048576 : 524288) | (composerImpl.changedInstance(onBookmarkClick) ? 8388608 : 4194304) | 0x6000000;
        // The mask keeps the low "unchanged" bit of each argument's pair, plus bit 0. Trace with
        // flags 0 and every argument unchanged: dirty holds 2, 16, 128, 1024, 8192, 65536, 524288,
        // 4194304 and 0x6000000, so the masked value equals 0x2492492 (38347922). The first
        // argument is then false, and the body may be skipped.
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // Shifting right by 3 moves the change bits of visible (bits 4 and 5) down to bits 1
            // and 2, and 0xe keeps only that slot for ToolbarContainer's first parameter.
            ToolbarContainer.show(visible, null,
                    ComposableLambdaFactory.create(-492622016,
                    new ActionBarContent(onMoreClick, expanded, onCommentsClick, onBookmarkClick, moreVisible, bookmarked, commentsEnabled), composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x180, 2);
            // Once the body has run, the restart lambda holds Modifier.Companion and not the
            // modifier argument.
            resultModifier = Modifier.Companion;
        } else {
            // When skipping, the runtime keeps the output from the last composition.
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup gives null when there is no scope to restart, so nothing is registered
        // in that case.
        if (scope != null) {
            // The restart gets the caller's original flags, not dirty, so change detection starts
            // over on the next run.
            scope.updateScope(new ActionBarRecompose(expanded, visible, bookmarked, moreVisible, commentsEnabled, onMoreClick, onCommentsClick, onBookmarkClick, resultModifier, flags));
        }
    }
}
