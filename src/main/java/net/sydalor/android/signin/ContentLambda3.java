/*
 * Implements a three-argument function whose caseIndex, fixed at construction, selects one of five
 * unrelated bodies, each reading its inputs from the three captures plus the receiver, composer
 * and flags arguments. Cases 0, 2 and 3 emit Compose UI: a card body with a warning row and a
 * resend button, a dropdown of three feature-flag menu items, and a search-field decoration with a
 * hint and a clear button. Case 1 hands an element to a channel's undelivered-element handler. The
 * default case draws a Glance headline with an optional coloured date line. The composable
 * branches depend on their start and end calls for nodes and groups staying paired in the order
 * shown.
 */
package net.sydalor.android.signin;

import android.content.Context;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import com.torvalix.app.ui.widgets.HomeWidgetNews;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.animation.CurveBasedAnimationSpec;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.callbacks5.ContextMenu;
import net.sydalor.android.callbacks5.DropdownItems;
import net.sydalor.android.callbacks5.ImageRow;
import net.sydalor.android.channels.ChannelBuffer;
import net.sydalor.android.channels.ChannelSymbols;
import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.colors.ColorOps;
import net.sydalor.android.callback.ContextFlow;
import net.sydalor.android.density.Density;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.featureflags.FeatureFlagComposables;
import net.sydalor.android.featureflags.OverrideSelectionAction;
import net.sydalor.android.flags.FeatureFlag;
import net.sydalor.android.fonts.FontFamily;
import net.sydalor.android.foundation.BorderElement;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.glance.GlanceModifierCompanion;
import net.sydalor.android.glancecolor.FixedColorProvider;
import net.sydalor.android.glancelayout.GlanceColumnScope;
import net.sydalor.android.glancetext.GlanceFontWeight;
import net.sydalor.android.glancetext.GlanceTextStyle;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import androidx.compose.ui.graphics.SolidColor;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.interop2.InteropUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.vectorpath.PathBuilder;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.news.SectionsUiKt;
import net.sydalor.android.news.TextStyles;
import net.sydalor.android.selects.SelectTarget;
import net.sydalor.android.selects.SelectTargetImpl;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.undelivered.UndeliveredElements;
import net.sydalor.android.units.ColorMath;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import net.sydalor.android.vector.ImageVectorBuilder;
import net.sydalor.android.widgetutils.ApUtilsKt;

public final class ContentLambda3 implements Function3 {
    /**
     * Values 0 to 3 pick the matching case, and any other value falls through to the Glance text
     * branch.
     */
    public final int caseIndex;
    /**
     * What each capture holds depends on caseIndex; every branch casts them to its own types, so a
     * constructor call that does not match the case fails with ClassCastException when the lambda
     * runs.
     */
    public final Object captureA;
    public final Object captureB;
    public final Object captureC;

    /**
     * Generic constructor: the caller supplies caseIndex, and the parameter order (first, index,
     * second, third) differs from the field order.
     */
    public ContentLambda3(Object first, int caseIndex, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.captureA = first;
        this.captureB = second;
        this.captureC = third;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        // Sentinel compared with rememberedValue to tell a slot that was never written; that
        // comparison makes the remembered actions get created on first composition.
        Object composerEmptyKey = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object third = this.captureC;
        Object second = this.captureB;
        Object first = this.captureA;
        switch (i) {
            case 0: {
                Function0 function0 = (Function0) first;
                RegistrationError registrationError = (RegistrationError) second;
                Density density = (Density) third;
                LayoutModifiers boxLayouts = (LayoutModifiers) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxLayouts, "$this$Card");
                // Skip test on the flags: with intValue 16, 16 & 17 is 16, so changed is false and
                // shouldExecute may skip the body; with 0 or 17 the masked value differs from 16
                // and the body runs.
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    float padding = Dimens.paddingLarge;
                    Modifier modifierCompanion = Modifier.Companion;
                    // Outer column: large padding on every side, children stacked from the top and
                    // aligned to the start.
                    Modifier paddedModifier = LayoutModifiers.padding(modifierCompanion, padding);
                    MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierFactory.materialize(paddedModifier, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
                    // Node pattern repeated below. On first composition inserting is true and a
                    // new layout node is built from the constructor; on recomposition the existing
                    // node is reused. Either way the measure policy, composition locals, key hash
                    // and modifier are then written onto it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeModifier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposerUtils.setIfChanged(composerImpl, Integer.valueOf(hashCode), keyHashSetter);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    ComposerUtils.set(columnModifier, composerImpl, modifierSetter);
                    // Inner row inside the column, laid out from the start and aligned to the top,
                    // holding the icon and the message text.
                    MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 48);
                    int rowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeModifier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(rowPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(rowLocalMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setKeyHashAndApply(rowHashCode, composerImpl, keyHashSetter);
                    ComposerUtils.set(rowModifier, composerImpl, modifierSetter);
                    // The warning icon is built once and cached for later compositions.
                    ImageVector imageVector = ApplicationContexts.warningIcon;
                    if (imageVector == null) {
                        // Builds a 24 by 24 viewport icon filled black. It has a triangle from
                        // (1,21) across 22 units to (23,21), up to the apex (12,2) and back. It
                        // also has a 2 by 2 rectangle spanning x 11 to 13 and y 16 to 18, and a 2
                        // by 4 rectangle spanning x 11 to 13 and y 10 to 14.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list = VectorKt.getEmptyPath();
                        long black = ColorFilter2.black;
                        SolidColor solidBrush = new SolidColor(black);
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.moveTo(1.0f, 21.0f);
                        pathBuilder.horizontalLineToRelative(22.0f);
                        pathBuilder.lineTo(12.0f, 2.0f);
                        pathBuilder.lineTo(1.0f, 21.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 14.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.close();
                        // The three closed subpaths are added as one path with the solid black
                        // brush before the vector is built.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
                        ImageVector builtIcon = imageVectorBuilder.build();
                        ApplicationContexts.warningIcon = builtIcon;
                        imageVector = builtIcon;
                    }
                    long iconTint;
                    // A non-null registration error tints the icon with the theme's error colour,
                    // otherwise the theme's icon colour is used. Each branch opens its own replace
                    // group, so the two states occupy separate groups.
                    if (registrationError != null) {
                        composerImpl.startReplaceGroup(181590301);
                        iconTint = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).errorColor;
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(181592198);
                        iconTint = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).iconColor;
                        composerImpl.endReplaceGroup();
                    }
                    // The icon is 24 units square, with small padding only after it, and precedes
                    // the message text in the row.
                    ImageRow.icon(imageVector, null, LayoutModifiers.size(LayoutModifiers.padding(modifierCompanion, 0.0f, 0.0f, Dimens.paddingSmall, 0.0f, 11), 24), iconTint, composerImpl, 432, 0);
                    long textColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).textColor;
                    long transparent = Palette.colorTransparent;
                    // The message text uses the body style and the theme text colour; the third
                    // capture is passed straight into this call.
                    CharUtils.themedText(null, null, density, ((ApTypography) composerImpl.consume(TypographyLocals.LOCAL)).bodyStyle(), textColor, 0.0f, false, null, false, new ColorFilter2(transparent), null, composerImpl, 0, 6, 3019);
                    // Closes the row, so the button that follows is a sibling of the row inside
                    // the column, placed below it.
                    composerImpl.endNode();
                    String buttonText = Strings.stringResource(composerImpl, R.string.resend_verification_link);
                    // The button spans the full width under the row, separated from it by medium
                    // top padding.
                    Modifier buttonModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(modifierCompanion, 0.0f, Dimens.paddingMedium, 0.0f, 0.0f, 13), 1.0f), 30, 0.0f, 0.0f, 0.0f, 14);
                    // The click action wrapping function0 is remembered. It is rebuilt only when
                    // function0 changes or the slot is still empty, so other recompositions keep
                    // the same instance.
                    boolean actionChanged = composerImpl.changed(function0);
                    Object action = composerImpl.rememberedValue();
                    if (actionChanged || action == composerEmptyKey) {
                        action = new ActionDispatcher(2, function0);
                        composerImpl.updateRememberedValue(action);
                    }
                    AppUtils.ActionButton(buttonText, buttonModifier, false, 0L, 0L, (Function0) action, composerImpl, 48, 60);
                    // Closes the outer column opened at the start of this case.
                    composerImpl.endNode();
                } else {
                    // The flags allowed skipping, so the group is skipped and the previous output
                    // is kept.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ContextFlow contextFlow = (ContextFlow) changedArg;
                ChannelBuffer channelBuffer = (ChannelBuffer) second;
                Throwable error = (Throwable) receiver;
                SelectTarget selectTarget = (SelectTarget) third;
                // Hands the element to the undelivered-element handler unless it is the channel's marker value.
                if (first != ChannelSymbols.emptyMarker) {
                    // The handler call uses the context carried by the select target; the cast
                    // requires the target to be a SelectTargetImpl.
                    UndeliveredElements.callUndelivered(channelBuffer.onUndeliveredElement, first, ((SelectTargetImpl) selectTarget).context);
                }
                return unit;
            }
            case 2: {
                Function2 function2 = (Function2) first;
                FeatureFlag featureFlag = (FeatureFlag) second;
                MutableState booleanState = (MutableState) third;
                LayoutModifiers boxLayouts2 = (LayoutModifiers) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxLayouts2, "$this$DropdownMenu");
                // Same skip test as case 0: the body is skipped only when intValue2 & 17 equals
                // 16.
                boolean changed2 = (intValue2 & 17) != 16;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed2, intValue2 & 1)) {
                    // Each menu item gets its own remembered OverrideSelectionAction, keyed on
                    // function2 and featureFlag; only the last argument differs: 0 for the first
                    // item, 1 for the second, 2 for the third. Remembered slots are read by
                    // position, so these three blocks must stay in this order.
                    boolean firstChanged = composerImpl2.changed(function2) | composerImpl2.changedInstance(featureFlag);
                    Object firstAction = composerImpl2.rememberedValue();
                    if (firstChanged || firstAction == composerEmptyKey) {
                        firstAction = new OverrideSelectionAction(function2, featureFlag, booleanState, 0);
                        composerImpl2.updateRememberedValue(firstAction);
                    }
                    Function0 function02 = (Function0) firstAction;
                    // First item; the content lambda and the remembered action are its only
                    // non-default arguments, and the next two items follow the same pattern.
                    DropdownItems.menuItem(FeatureFlagComposables.itemRowContent, function02, null, null, false, null, null, composerImpl2, 6, 508);
                    boolean secondChanged = composerImpl2.changed(function2) | composerImpl2.changedInstance(featureFlag);
                    Object secondAction = composerImpl2.rememberedValue();
                    if (secondChanged || secondAction == composerEmptyKey) {
                        secondAction = new OverrideSelectionAction(function2, featureFlag, booleanState, 1);
                        composerImpl2.updateRememberedValue(secondAction);
                    }
                    Function0 function03 = (Function0) secondAction;
                    DropdownItems.menuItem(FeatureFlagComposables.overrideListContent, function03, null, null, false, null, null, composerImpl2, 6, 508);
                    boolean thirdChanged = composerImpl2.changed(function2) | composerImpl2.changedInstance(featureFlag);
                    Object thirdAction = composerImpl2.rememberedValue();
                    if (thirdChanged || thirdAction == composerEmptyKey) {
                        thirdAction = new OverrideSelectionAction(function2, featureFlag, booleanState, 2);
                        composerImpl2.updateRememberedValue(thirdAction);
                    }
                    Function0 function04 = (Function0) thirdAction;
                    DropdownItems.menuItem(FeatureFlagComposables.overridesScreenContent, function04, null, null, false, null, null, composerImpl2, 6, 508);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                CurveBasedAnimationSpec shape = (CurveBasedAnimationSpec) second;
                String query = (String) third;
                Function0 clearAction = (Function0) first;
                Function2 innerTextField = (Function2) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                // If the caller left the innerTextField bits unset (intValue3 & 6 is 0), this
                // lambda works them out itself: 4 when the instance changed, 2 when it did not.
                // With an incoming 0 and a changed field this gives 4, and 4 & 19 is 4, not 18, so
                // the body runs.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((Composer) composer3).changedInstance(innerTextField) ? 4 : 2;
                }
                // The body may be skipped only when the masked flags equal 18. For example, an
                // incoming 16 with an unchanged field becomes 16 | 2 = 18.
                boolean changed3 = (intValue3 & 19) != 18;
                int skipFlag = intValue3 & 1;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(changed3, skipFlag)) {
                    Modifier modifierCompanion2 = Modifier.Companion;
                    Modifier fullWidth = LayoutModifiers.fillMaxWidth(modifierCompanion2, 1.0f);
                    int whiteRes = R.color.white;
                    // The field row gets a full-width white background and then a black border,
                    // both shaped by the captured shape, then padding of 12, 12, 4 and 12.
                    Modifier backgroundModifier = FoundationModifiers.background(fullWidth, ColorOps.colorResource(composerImpl3, whiteRes), shape);
                    int blackRes = R.color.black;
                    Modifier borderModifier = backgroundModifier.then(new BorderElement(1, new SolidColor(ColorOps.colorResource(composerImpl3, blackRes)), shape));
                    Modifier fieldModifier = LayoutModifiers.padding(borderModifier, 12, 12, 4, 12);
                    // The row centres its children vertically; it holds the weighted text box and
                    // the optional clear button.
                    MeasurePolicy fieldPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl3, 48);
                    int fieldHashCode = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap fieldLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier materializedField = ComposedModifierFactory.materialize(fieldModifier, composerImpl3);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeModifier2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(composeModifier2);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposerUtils.set(fieldPolicy, composerImpl3, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(fieldLocalMap, composerImpl3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposerUtils.setIfChanged(composerImpl3, Integer.valueOf(fieldHashCode), keyHashSetter2);
                    Function2 modifierSetter2 = ComposeUiNode.Companion.getSetModifier();
                    ComposerUtils.set(materializedField, composerImpl3, modifierSetter2);
                    if (1.0f <= 0.0d) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the text box all the row width left after the
                    // clear button.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                    // The box stacks the hint and the text field from the top start, so the hint
                    // lies under the area where text is typed.
                    MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxHashCode = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier materializedBox = ComposedModifierFactory.materialize(weightModifier, composerImpl3);
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(composeModifier2);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposerUtils.set(boxPolicy, composerImpl3, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(boxLocalMap, composerImpl3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setKeyHashAndApply(boxHashCode, composerImpl3, keyHashSetter2);
                    ComposerUtils.set(materializedBox, composerImpl3, modifierSetter2);
                    // The hint is shown only while the query is empty.
                    if (query.length() == 0) {
                        // Both branches open a replace group with a different key, and the shared
                        // endReplaceGroup below closes whichever one was opened.
                        composerImpl3.startReplaceGroup(-1871110156);
                        String hint = Strings.stringResource(composerImpl3, R.string.sections_search_hint);
                        long hintColor = ColorOps.colorResource(composerImpl3, blackRes);
                        FontFamily fontFamily = TextStyles.variableFont;
                        // The hint is drawn in black at 16 sp with the variable font.
                        ContextMenu.text(hint, null, hintColor, ColorOps.sp(16), null, fontFamily, 0L, null, 0L, 2, false, 1, 0, null, composerImpl3, 12607488, 24960, 241514);
                    } else {
                        composerImpl3.startReplaceGroup(-1876997273);
                    }
                    composerImpl3.endReplaceGroup();
                    // The text field is drawn after the hint inside the same box. Only the flag
                    // bits under mask 14 are forwarded; an incoming 18 becomes 2.
                    innerTextField.invoke(composerImpl3, Integer.valueOf(intValue3 & 14));
                    // Closes the box, so the clear button that follows becomes the row's second
                    // child.
                    composerImpl3.endNode();
                    // The clear button appears only when the query has text; it is 24 units square
                    // and runs the captured clear action. The replace-group pairing matches the
                    // hint above.
                    if (query.length() > 0) {
                        composerImpl3.startReplaceGroup(-1886342278);
                        CarouselBuilder.iconButton(clearAction, LayoutModifiers.size(modifierCompanion2, 24), false, null, null, SectionsUiKt.composableLambda, composerImpl3, 1572912, 60);
                    } else {
                        composerImpl3.startReplaceGroup(-1892798431);
                    }
                    composerImpl3.endReplaceGroup();
                    // Closes the field row.
                    composerImpl3.endNode();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                GlanceColumnScope columnScope = (GlanceColumnScope) receiver;
                // Default branch: the receiver must be a non-null Glance column scope, the first
                // capture the news item, the second the date text and the third the context.
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                HomeWidgetNews homeWidgetNews = (HomeWidgetNews) first;
                String headLine = homeWidgetNews.getHeadLine();
                // A null headline is drawn as empty text rather than being left out.
                if (headLine == null) {
                    headLine = "";
                }
                // Headline in black at 13 sp with font weight 700.
                ApUtilsKt.glanceText(headLine, null, new GlanceTextStyle(new FixedColorProvider(ColorFilter2.black), new ColorMath(ColorOps.sp(13)), new GlanceFontWeight(700), null, 120), 3, composer4, 3072, 2);
                Composer composerImpl4 = (Composer) composer4;
                String dateText = (String) second;
                // The spacer and date line are emitted only when a date string was captured. The
                // else branch opens an empty replace group so both paths close on the same
                // endReplaceGroup.
                if (dateText != null) {
                    composerImpl4.startReplaceGroup(-1526894508);
                    Context context = (Context) third;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Recent dates ("now" or a minute or two ago) are shown in red.
                    String string = context.getResources().getString(R.string.now);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    int colorRes;
                    // The tests run in order and stop at the first match: the resource string now,
                    // then the mins_ago plural form for quantity 1, then for quantity 2. If none
                    // matches, the date uses the black date colour.
                    if (StringUtils.contains(dateText, string, false)) {
                        colorRes = R.color.home_widget_item_date_red;
                    } else {
                        String quantityString = context.getResources().getQuantityString(R.plurals.mins_ago, 1);
                        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                        if (StringUtils.contains(dateText, quantityString, false)) {
                            colorRes = R.color.home_widget_item_date_red;
                        } else {
                            String quantityString2 = context.getResources().getQuantityString(R.plurals.mins_ago, 2);
                            Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
                            colorRes = StringUtils.contains(dateText, quantityString2, false) ? R.color.home_widget_item_date_red : R.color.home_widget_item_date_black;
                        }
                    }
                    // The chosen resource resolves to a packed ARGB int, which toColorLong
                    // converts for the Glance colour provider.
                    int color = context.getColor(colorRes);
                    // A 4-unit spacer separates the headline from the date.
                    UiHelper.spacer(InteropUtils.height(GlanceModifierCompanion.INSTANCE, 4), composerImpl4, 0);
                    // The date text is drawn at 12 sp in the selected colour.
                    ApUtilsKt.glanceText(dateText, null, new GlanceTextStyle(new FixedColorProvider(ColorValues.toColorLong(color)), new ColorMath(ColorOps.sp(12)), null, null, 124), 1, composerImpl4, 3072, 2);
                } else {
                    composerImpl4.startReplaceGroup(-1532120333);
                }
                composerImpl4.endReplaceGroup();
                return unit;
            }
        }
    }

    /**
     * Constructor for the search-field decoration: sets case 3 and stores the clear action, the
     * shape and the current query in the slots that branch reads.
     */
    public ContentLambda3(Function0 function0, String query, CurveBasedAnimationSpec curveBasedAnimationSpec) {
        this.caseIndex = 3;
        this.captureB = curveBasedAnimationSpec;
        this.captureC = query;
        this.captureA = function0;
    }
}
