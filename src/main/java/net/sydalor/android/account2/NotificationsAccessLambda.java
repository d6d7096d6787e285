/*
 * Composable content for a notifications-access prompt, invoked with a Composer and changed flags.
 * Both branches take their colours and text styles from the two fields and load their strings from
 * resources by id. Branch 0 emits the title text at full width. Branch 1 opens a scrollable,
 * horizontally padded layout node holding an outlined notifications icon followed by the
 * description text. When the composer allows skipping, either branch skips its group instead of
 * emitting anything.
 */
package net.sydalor.android.account2;


import mnn.Android.R;

import net.sydalor.android.dimens.Dimens;
import kotlin.Unit;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.typography.ApTypography;
import kotlin.jvm.functions.Function2;

/**
 * The constructor overload picks the branch. The (ApTypography, ApThemeColors) order builds the
 * title text as branch 0, and the (ApThemeColors, ApTypography) order builds the
 * icon-and-description row as branch 1.
 */
public final class NotificationsAccessLambda implements Function2 {
    /**
     * 0 selects the title content, and any other value selects the icon-and-description layout.
     */
    public final int branch;
    public final ApThemeColors themeColors;
    public final ApTypography replyModel;

    public NotificationsAccessLambda(ApTypography replyModel, ApThemeColors apThemeColors) {
        this.branch = 0;
        this.replyModel = replyModel;
        this.themeColors = apThemeColors;
    }

    public NotificationsAccessLambda(ApThemeColors apThemeColors, ApTypography replyModel) {
        this.branch = 1;
        this.themeColors = apThemeColors;
        this.replyModel = replyModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
        switch (this.branch) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Composition is forced when the low two bits of changed are anything other than
                // 2. With changed = 2 the composer may skip, and skipToGroupEnd then keeps the
                // composition in step.
                boolean shouldRender = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    String string = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.otp_enable_notifications_access_title);
                    androidx.compose.ui.text.TextStyle titleStyle = this.replyModel.titleStyle();
                    long apThemePrimary = this.themeColors.primary;
                    long apThemeText = this.themeColors.text;
                    // The title fills the full width and uses the theme text colour. The theme
                    // primary colour is wrapped in a ColorFilter2, and the remaining arguments are
                    // fixed values.
                    net.sydalor.android.ix0.b.b(net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), string, null,
                            titleStyle, apThemeText, 0.0F, false, new net.sydalor.android.input.ImeAction(3), false,
                            new net.sydalor.android.graphics.ColorFilter2(apThemePrimary), null, composerImpl, 6, 0, 2764);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    // The modifier first fills the width, then adds horizontal padding from
                    // Dimens, then makes the content scroll vertically with a scroll state
                    // remembered across recompositions.
                    androidx.compose.ui.Modifier rowModifier = net.sydalor.android.foundation.FoundationModifiers.verticalScroll(
                            net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F),
                                    Dimens.horizontalPadding, 0.0F, 2),
                            net.sydalor.android.foundation.FoundationModifiers.rememberScrollState(composerImpl), true);
                    androidx.compose.ui.Alignment.Horizontal verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    // Children are laid out from the top and centred horizontally.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            verticalAlignment, composerImpl, 48);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is opened, because the setters below apply them to that node.
                    int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composerImpl);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. endNode below must close this same node.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    net.sydalor.android.state3.ComposerUtils.set(rowMeasurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    net.sydalor.android.state3.ComposerUtils.set(materializedModifier, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Builds the outlined notifications icon once and caches it.
                    // Material's Outlined.Notifications vector; the icons library builds it once and
                    // caches it.
                    androidx.compose.ui.graphics.vector.ImageVector notificationsIcon = androidx.compose.material.icons.outlined.NotificationsKt.getNotifications(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                    long apThemeText = this.themeColors.text;
                    // The icon is sized by Dimens.iconSize, padded by Dimens.iconSpacing and
                    // tinted with the theme text colour.
                    net.sydalor.android.callbacks5.MaterialCalls.icon(notificationsIcon, null,
                            net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.layout.LayoutModifiers.size(modifierCompanion, Dimens.iconSize), 0.0F,
                                    0.0F, 0.0F, Dimens.iconSpacing, 7),
                            apThemeText, 0, composerImpl, 432);
                    String description = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.otp_enable_notifications_access_desc);
                    androidx.compose.ui.text.TextStyle bodyStyle = this.replyModel.bodyStyle();
                    long apThemePrimary = this.themeColors.primary;
                    // The description uses the body style, no modifier of its own and the theme
                    // text colour. Like the title, it wraps the primary colour in a ColorFilter2.
                    net.sydalor.android.ix0.b.b(null, description, null, bodyStyle, this.themeColors.text, 0.0F, false,
                            new net.sydalor.android.input.ImeAction(3), false, new net.sydalor.android.graphics.ColorFilter2(apThemePrimary), null,
                            composerImpl, 0, 0, 2765);
                    // Closes the node opened by startReusableNode, so the icon and description
                    // emitted above sit inside it.
                    composerImpl.endNode();
                } else {
                    // Reached when the composer allows skipping; the node keeps its last composed
                    // content.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
