package net.sydalor.android.account2;

import java.util.List;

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
                // When the low two bits of changed equal 2, no parameter changed. Then the call
                // can skip the body and go to the skip path below.
                boolean shouldRender = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    String string = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.otp_enable_notifications_access_title);
                    androidx.compose.ui.text.TextStyle titleStyle = this.replyModel.titleStyle();
                    long apThemePrimary = this.themeColors.primary;
                    long apThemeText = this.themeColors.text;
                    // The title is drawn at full width in the theme text colour. The primary
                    // colour is passed separately as its own colour argument.
                    net.sydalor.android.ix0.b.b(net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), string, null,
                            titleStyle, apThemeText, 0.0F, false, new net.sydalor.android.d6.j(3), false,
                            new net.sydalor.android.p4.r(apThemePrimary), null, composerImpl, 6, 0, 2764);
                } else {
                    // On the skip path nothing is emitted, and the previous output is kept.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                boolean shouldRender2 = (changed2 & 3) != 2;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute(shouldRender2, changed2 & 1)) {
                    // The row is built at full width with horizontal padding, and the scroll state
                    // is remembered through the composer.
                    androidx.compose.ui.Modifier rowModifier = net.sydalor.android.b2.p.r(
                            net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F),
                                    Dimens.horizontalPadding, 0.0F, 2),
                            net.sydalor.android.b2.p.q(composerImpl2), true);
                    androidx.compose.ui.Alignment.Horizontal verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            verticalAlignment, composerImpl2, 48);
                    // The composer key hash is read before the node starts, so it matches the node
                    // about to be opened.
                    int hash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composerImpl2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused instead.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, locals, key hash and the modifier are written into the node
                    // after it is opened. The matching close is the q(true) call at the end of
                    // this branch.
                    net.sydalor.android.state3.ComposerUtils.set(rowMeasurePolicy, composerImpl2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl2, hash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    net.sydalor.android.state3.ComposerUtils.set(materializedModifier, composerImpl2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Builds the outlined notifications icon once and caches it.
                    net.sydalor.android.v4.g notificationsIcon = net.sydalor.android.y0.a.a_4;
                    // The static cache is filled on first use only. Later calls reuse the same
                    // vector and skip the path building.
                    if (notificationsIcon == null) {
                        net.sydalor.android.v4.e iconBuilder = new net.sydalor.android.v4.e("Outlined.Notifications", 24.0F,
                                24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        List emptyPathData = net.sydalor.android.v4.h0.a;
                        net.sydalor.android.p4.o0 fill = new net.sydalor.android.p4.o0(net.sydalor.android.p4.r.b);
                        net.sydalor.android.eg.c path = new net.sydalor.android.eg.c(2);
                        path.h(12.0F, 22.0F);
                        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.e(-4.0F);
                        path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.b();
                        path.h(18.0F, 16.0F);
                        path.j(-5.0F);
                        path.d(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                        path.f(13.5F, 4.0F);
                        path.d(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.i(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.j(0.68F);
                        path.c(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.j(5.0F);
                        path.g(-2.0F, 2.0F);
                        path.j(1.0F);
                        path.e(16.0F);
                        path.j(-1.0F);
                        path.g(-2.0F, -2.0F);
                        path.b();
                        path.h(16.0F, 17.0F);
                        path.f(8.0F, 17.0F);
                        path.j(-6.0F);
                        path.d(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                        path.i(4.0F, 2.02F, 4.0F, 4.5F);
                        path.j(6.0F);
                        path.b();
                        net.sydalor.android.v4.e.a(iconBuilder, path.b, fill);
                        notificationsIcon = iconBuilder.b();
                        net.sydalor.android.y0.a.a_4 = notificationsIcon;
                    }
                    long apThemeText2 = this.themeColors.text;
                    // The icon uses the theme text colour. It has the icon size plus trailing
                    // spacing, which separates it from the description text.
                    net.sydalor.android.n3.n2.b(notificationsIcon, null,
                            net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.layout.LayoutModifiers.size(modifierCompanion, Dimens.iconSize), 0.0F,
                                    0.0F, 0.0F, Dimens.iconSpacing, 7),
                            apThemeText2, composerImpl2, 432, 0);
                    String string2 = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl2, R.string.otp_enable_notifications_access_desc);
                    androidx.compose.ui.text.TextStyle bodyStyle = this.replyModel.bodyStyle();
                    long apThemePrimary2 = this.themeColors.primary;
                    // The description takes no explicit modifier. It sits in the row to the right
                    // of the icon.
                    net.sydalor.android.ix0.b.b(null, string2, null, bodyStyle, this.themeColors.text, 0.0F, false,
                            new net.sydalor.android.d6.j(3), false, new net.sydalor.android.p4.r(apThemePrimary2), null,
                            composerImpl2, 0, 0, 2765);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
