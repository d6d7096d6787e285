/*
 * Composes the header row of the share-article sheet. The row holds a title, a weighted spacer
 * that pushes the rest to the end, and a 40 circular button with a close icon that calls the back
 * callback. The row and the inner box are emitted as layout nodes by hand. Each node is started,
 * then created or reused, then given its measure policy, composition locals, key hash and modifier
 * before its children are emitted and the node is ended. The colors and the back callback are
 * fixed at construction. When the changed flags allow it, the whole group is skipped.
 */
package net.sydalor.android.sharecard;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.click.ClickAction;
import net.sydalor.android.dimens.Dimens;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.callbacks5.MaterialText;
import net.sydalor.android.callbacks5.MaterialIcon;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;

public final class ShareArticleHeader implements kotlin.jvm.functions.Function2 {
    public final long $titleColor;
    public final long $alertTextColor;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final long $buttonColor;

    public ShareArticleHeader(long titleColor, long alertTextColor, kotlin.jvm.functions.Function0 onBack, long buttonColor) {
        this.$titleColor = titleColor;
        this.$alertTextColor = alertTextColor;
        this.$onBack = onBack;
        this.$buttonColor = buttonColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits of changed decide skipping. changed=2 gives shouldCompose false,
        // which lets shouldExecute skip. changed=3 gives true, and bit 0 also sets forceFlag so
        // the body runs.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            androidx.compose.ui.Modifier modifierBase = androidx.compose.ui.Modifier.Companion;
            float horizontalPadding = 0;
            androidx.compose.ui.Modifier paddedRow = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(modifierBase, 1.0F), horizontalPadding,
                    0.0F, horizontalPadding, 0.0F, 10);
            float topPadding = 6;
            androidx.compose.ui.Modifier rowModifier = net.sydalor.android.layout.LayoutModifiers.padding(paddedRow, 0.0F, topPadding, 0.0F, 10, 5);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            // The key hash and the local map are read before the node starts, so they describe the
            // position and locals at which the row is emitted.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // This node must be closed by the second of the two endNode calls at the end.
            // createNode runs only while the composer is inserting; otherwise useNode reuses the
            // node that already exists.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setters are applied in a fixed order: measure policy, locals, key hash, then
            // modifier. The same setter objects are reused for the inner box below.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer hashKey = hashCode;
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hashKey, setHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, setModifier);
            // The title style is read from the typography composition local, so a change to that
            // local recomposes the title with the new style.
            TextStyle titleStyle = ((ApTypography) composerImpl.consume(TypographyLocals.LOCAL)).sheetTitle();
            MaterialText.text("Share article", net.sydalor.android.layout.LayoutModifiers.padding(modifierBase, 0.0F, topPadding, 0.0F, 0.0F, 13),
                    this.$titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 54, 0,
                    131064);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.checks.LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill set makes the spacer take all remaining row width, which
            // pushes the close button to the row's end.
            net.sydalor.android.layout.LayoutModifiers.spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composerImpl);
            // The box is clipped to a circle before the background is applied. The background
            // therefore shows as a circle even though it is given a rectangle shape.
            androidx.compose.ui.Modifier circle = net.sydalor.android.drawing.Clipping.clip(LayoutModifiers.size(modifierBase, 40),
                    net.sydalor.android.shapes.RoundedShapes.CIRCLE);
            Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier background = net.sydalor.android.foundation.FoundationModifiers.background(circle, this.$alertTextColor, rectangle);
            kotlin.jvm.functions.Function0 onBack = this.$onBack;
            // The ClickAction that wraps onBack is remembered. It is rebuilt only when onBack
            // changes or nothing is stored yet, so recompositions hand clickable the same
            // instance.
            boolean backChanged = composerImpl.changed(onBack);
            Object clickAction = composerImpl.rememberedValue();
            if (backChanged || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new ClickAction(10, onBack);
                composerImpl.updateRememberedValue(clickAction);
            }
            androidx.compose.ui.Modifier clickable = net.sydalor.android.foundation.FoundationModifiers.clickable(background, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(clickable, composerImpl);
            // The inner box is a second node nested inside the row. It reuses nodeFactory and the
            // four setters fetched for the row.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(boxLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(boxHashCode, composerImpl, setHash);
            net.sydalor.android.state3.ComposerUtils.set(boxModifier, composerImpl, setModifier);
            // Close icon vector (Material's Filled.Close, built once and cached by the icons library)
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            // The content description comes from the dismiss string resource. The tint is the
            // button color captured at construction, and the icon size is Dimens.iconSize rather
            // than the 40 of the circle.
            MaterialIcon.icon(closeIcon, net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.dismiss), LayoutModifiers.size(modifierBase, Dimens.iconSize),
                    this.$buttonColor, composerImpl, 3456, 0);
            // The two endNode calls close the box first and then the row, matching the two
            // startReusableNode calls in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When the group is skipped, the row and button already in the composition stay as
            // they are.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
