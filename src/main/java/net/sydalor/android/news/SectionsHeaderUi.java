/*
 * Builds the sections screen header as a Compose row: a black, full-width bar 56 high with the
 * SECTIONS title and one action button. SectionsHeader lays out the row node by hand, draws the
 * title, then calls ActionButton with the Done text and onDoneClick while isEditing, or with the
 * Edit text and onEditClick otherwise. ActionButton provides a white ripple around a text-button
 * lambda from SectionsHeaderStyles. Each function registers a restart lambda that calls it again
 * with the same arguments.
 */
package net.sydalor.android.news;

import mnn.Android.R;

import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.callbacks5.MaterialText;

/**
 * The sections screen's header (SECTIONS with its Edit or Done action) and its action button,
 * moved as they stood out of SectionsUiKt, which is not in the build yet.
 */
public abstract class SectionsHeaderUi {
    /**
     * Black 56-unit header with "SECTIONS" and one action button. It shows "Done" while editing
     * and "Edit" otherwise.
     */
    public static final void SectionsHeader(boolean isEditing, kotlin.jvm.functions.Function0 onEditClick,
            kotlin.jvm.functions.Function0 onDoneClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed) {
        // Only the two click lambdas are checked here; modifier may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEditClick, "onEditClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDoneClick, "onDoneClick");
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(-580614470);
        // Each argument has its own bits: 16 or 32 for isEditing, 128 or 256 for onEditClick, and
        // 1024 or 2048 for onDoneClick. The higher value means the argument changed since the last
        // composition. 0x6000 is ORed in without any comparison.
        int dirty = changed | (composerImpl.changed(isEditing) ? 32 : 16) | (composerImpl.changedInstance(onEditClick) ? 256 : 128)
                | (composerImpl.changedInstance(onDoneClick) ? 2048 : 1024) | 0x6000;
        androidx.compose.ui.Modifier resolvedModifier;
        // The masked bits equal 0x2492 only when every slot reports unchanged and bit 0, which
        // forces a run, is clear. For example, unchanged arguments give 16, 128, 1024 and 0x6000,
        // which mask to 0x2490, so the body is skipped only if the caller's flags add 2 and not 1.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier background = net.sydalor.android.foundation.FoundationModifiers.background(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(companion, 1.0F), 56),
                    net.sydalor.android.colors.ColorOps.colorResource(composerImpl, R.color.black), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // This is a row policy: children are placed from the start and centred vertically.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // Composed modifiers in the background chain are resolved against this composer before
            // the chain is set on the node.
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // A weight of 1 meets LayoutWeightElement's rule that a weight be greater than zero,
            // so this never throws.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill, the title takes the row width that the action button leaves,
            // and it gets a padding of 16.
            androidx.compose.ui.Modifier titleModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 16, 0.0F, 0.0F, 0.0F, 14);
            long titleColor = net.sydalor.android.colors.ColorOps.colorResource(composerImpl, R.color.white);
            androidx.compose.ui.text.font.FontFamily font = SectionsHeaderStyles.titleFont;
            long titleSize = SectionsHeaderStyles.fontSize(22.0F);
            // Assigned before the text call so the restart lambda gets the companion even though
            // modifier is not used.
            resolvedModifier = companion;
            MaterialText.text("SECTIONS", titleModifier, titleColor, titleSize, null, font, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 12582918, 0, 261992);
            // The branches use different replace-group keys, so toggling isEditing swaps one
            // button's group for the other's instead of reusing its slots.
            if (isEditing) {
                composerImpl.startReplaceGroup(325767958);
                // dirty >> 6 moves onDoneClick's 1024 or 2048 to 16 or 32, which is ActionButton's
                // onClick slot, so ActionButton does not compare the lambda again. The title bits
                // stay zero, so ActionButton compares the text itself.
                ActionButton(net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.sections_action_done), onDoneClick,
                        composerImpl, dirty >> 6 & 0x70);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(325890966);
                // This works as above for onEditClick: its 128 or 256, shifted by 3, become 16 or
                // 32.
                ActionButton(net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.sections_action_edit), onEditClick,
                        composerImpl, dirty >> 3 & 0x70);
                composerImpl.endReplaceGroup();
            }
            // Closes the row node opened by startReusableNode once both children are emitted.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            // A skip emits nothing new, and the caller's modifier goes on to the restart lambda.
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The scope is null when nothing can invalidate the group. Otherwise it reruns
        // SectionsHeader with the same arguments and the caller's flags plus bit 0, which forces
        // the body to run.
        if (scope != null) {
            scope.updateScope(SectionsHeaderStyles.headerRestart(isEditing, onEditClick, onDoneClick, resolvedModifier, changed));
        }
    }

    /**
     * Text button whose ripple uses the button's white content colour while keeping the current
     * ripple alpha.
     */
    public static final void ActionButton(String title, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(-724609354);
        int dirty;
        // Arguments whose bits the caller already set are not compared again.
        if ((changed & 6) == 0) {
            // With no bits from the caller for title, it is compared here: 4 if it differs from
            // the last composition, 2 if not.
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onClick is compared only when the caller left its slot (0x30) empty; SectionsHeader
        // fills that slot from its own comparison.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        // Masking with 0x13 keeps bit 0 and the low bits of both slots. The result is 18 only for
        // an unchanged title (2) and an unchanged onClick (16) with no forced run, and then the
        // body is skipped.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The same white is used for both the ripple and the button's content colour, so the
            // two match.
            long contentColor = net.sydalor.android.colors.ColorOps.colorResource(composerImpl, R.color.white);
            // If no ripple is provided, the alpha is null and the new ripple uses its own default.
            net.sydalor.android.state3.ComposerUtils.provide(SectionsHeaderStyles.ripple(contentColor, composerImpl),
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1771445110, SectionsHeaderStyles.actionButtonContent(onClick, contentColor, title),
                    composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // Reruns ActionButton with the same title and onClick, with bit 0 added to force the run.
        if (scope != null) {
            scope.updateScope(SectionsHeaderStyles.actionButtonRestart(title, onClick, changed));
        }
    }
}
