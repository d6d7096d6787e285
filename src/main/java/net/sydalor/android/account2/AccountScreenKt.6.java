package net.sydalor.android.account2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;
import net.sydalor.android.ui.state.AccountDetailsUiState;
import net.sydalor.android.buttons.AutoStartHelper;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.composehelpers.ComposeNodeHelpers;
import net.sydalor.android.checks.LayoutPreconditions;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.draw.DrawModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.graphics.Size;
import net.sydalor.android.graphics.SolidBrush;
import net.sydalor.android.icons.ArrowForwardIcon;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.au0.BiFunction2;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.node.ComposeNodeCallback;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.painter.Painter;
import net.sydalor.android.profile.UserProfile;
import net.sydalor.android.resources.DisplayUtils;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.TagChunker;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.ActionLambda;
import net.sydalor.android.signin.ArticleShareLambda;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.strings.WelredorHolder;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textstyle.ImeAction;
import net.sydalor.android.textui.CharUtils;
import net.sydalor.android.theme3.AccentScheme;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalAccentScheme;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import net.sydalor.android.vector.EmptyPathData;
import net.sydalor.android.vector.ImageVector;
import net.sydalor.android.vector.ImageVectorBuilder;
import net.sydalor.android.vector.PathStroke;
import net.sydalor.android.vectorpath.PathBuilder;

public abstract class AccountScreenKt {

    public static final ComposableLambdaImpl contentModifier;

    /**
     * Renders the confirmation screen shown after sign-up. Its content depends on whether the
     * profile is a recurring donor. `data` must be non-null, and so must `data.profile`, because
     * `isRecurringDonor` is read unguarded.
     */
    public static final void signUpSuccessScreen(AccountDetailsUiState data, Modifier modifier, Function1 onAction,
            Function0 onClose, Function0 onDone, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        UserProfile profile = data.profile;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1031719791);
        // Each parameter takes three bits of the mask, starting at bit 1: data 1–3, modifier 4–6,
        // onAction 7–9, onClose 10–12, onDone 13–15. Within a parameter's slot, the higher bit set
        // (for example 4 for data) means "changed" and the lower bit (2) means "unchanged". These
        // slot positions are relied on by every later mask operation in this method.
        int i = changed | (composerImpl.changedInstance(data) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onAction) ? 256 : 128)
                | (composerImpl.changedInstance(onClose) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDone) ? 16384 : 8192);
        // `0x2493` selects bit 0 plus each parameter's "unchanged" bit. The result equals `9362`
        // only when every parameter is known unchanged and no forced recompose is requested, and
        // only then can the body be skipped.
        if (composerImpl.shouldExecute((i & 0x2493) != 9362, i & 1)) {
            TagChunker.INSTANCE.getClass();
            // Shifting `i` left by 3 moves onAction's bits (7–9) into the fourth-parameter slot
            // (10–12) expected by `trackScreen`. The constant `0x186` fills in the bits for the
            // other arguments.
            trackScreen("5-Signup confirmation", AppRoutes.registerUrl, "Register", onAction, composerImpl,
                    i << 3 & 0x1c00 | 0x186);
            CompositionLocal apThemeKey = LocalApTheme.CURRENT;
            Modifier screenModifier = LayoutModifiers.padding(FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor, RectangleShapeKt.getRectangleShape()),
                    ((PlaybackControl) composerImpl.consume(SharedHolder.shared)).getOrigin(), 0.0F, 2);
            // Outer box node. Every `startReusableNode` must be matched by an `end(true)` further
            // down, in reverse order of opening.
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(screenModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The setters run in this order: measure policy, local map, key hash, attach
            // initializer, then modifier.
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer hashValue = hash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, hashValue, setHash);
            ComposeNodeCallback onAttach = ComposeUiNode.ON_ATTACH;
            ComposerUtils.runInitializer(composerImpl, onAttach);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(boxModifier, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            // Non-scrolling column that holds the header above the scrollable content.
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(verticalArrangement,
                    centerHorizontally, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(columnLocalMap, composerImpl, setLocalMap);
            ComposeNodeHelpers.updateKeyHashAndInitialize(columnHash, composerImpl, setHash, composerImpl, onAttach);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            BottomSheetHeaderLeftConfig headerLeftConfig = BottomSheetHeaderLeftConfig.AP;
            // Bits of the changed mask that belong to onDone
            int onDoneBits = 0xe000 & i;
            boolean onDoneChanged = onDoneBits == 16384;
            // Remembered slots are read positionally, so the order of `rememberedValue` calls in
            // this method must stay the same across recompositions.
            Object closeAction = composerImpl.rememberedValue();
            Object emptyKey = Composer.Companion.getEmpty();
            if (onDoneChanged || closeAction == emptyKey) {
                closeAction = new ActionDispatcher(20, onDone);
                composerImpl.updateRememberedValue(closeAction);
            }
            // `i & 0x1c00` forwards onClose's bits unchanged, since onClose is also the fourth
            // argument here. `0x30` fills in the bits for the second argument, `headerLeftConfig`.
            SignInComposablesKt.BottomSheetHeader(null, headerLeftConfig, null, onClose, null, (Function0) closeAction,
                    composerImpl, i & 0x1c00 | 0x30, 21);
            // Only this inner column scrolls, so the header stays fixed at the top while the
            // content beneath it moves.
            Modifier scrollModifier = LayoutModifiers.applyInsetsPadding(FoundationModifiers.verticalScroll(modifier,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollColumnPolicy = LayoutModifiers.measurePolicy(verticalArrangement,
                    centerHorizontally, composerImpl, 48);
            int scrollColumnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap scrollColumnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier scrollColumnModifier = ComposedModifierFactory.materialize(scrollModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollColumnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(scrollColumnLocalMap, composerImpl, setLocalMap);
            ComposeNodeHelpers.updateKeyHashAndInitialize(scrollColumnHash, composerImpl, setHash, composerImpl,
                    onAttach);
            ComposerUtils.set(scrollColumnModifier, composerImpl, setModifier);
            Modifier logoModifier = LayoutModifiers.size(LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.logoTopPadding, 0.0F, 0.0F, 13), Dimens.logoSize);
            FoundationModifiers.image(DisplayUtils.painterResource(
                    ((AccentScheme) composerImpl.consume(LocalAccentScheme.CURRENT)).logoRes, 0, composerImpl),
                    null, logoModifier, null, null, 0.0F, null, composerImpl, 440, 120);
            float sectionSpacing = Dimens.sectionSpacing;
            Modifier titleModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    0.0F, 13);
            String title = WelredorHolder.stringResource(composerImpl, R.string.sign_up_success_title);
            CompositionLocal textColorsKey = LocalTextColors.CURRENT;
            TextStyle titleTextStyle = ((ReplyModel) composerImpl.consume(textColorsKey)).headline();
            long titleColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor;
            CharUtils.text(titleModifier, title, null, titleTextStyle, 0L, 0.0F, false, new ImeAction(3), false,
                    new ColorFilter2(titleColor), null, composerImpl, 6, 0, 2796);
            Modifier subtitleModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    0.0F, 13);
            // Both values read the same profile field. One chooses the subtitle text; the other
            // chooses whether to show the donate button and which continue label to use.
            boolean showsRecurringSubtitle = profile.isRecurringDonor;
            boolean isRecurringDonor = profile.isRecurringDonor;
            String subtitle = WelredorHolder.stringResource(composerImpl,
                    showsRecurringSubtitle ? R.string.sign_up_success_subtitle_recurring_donor
                    : R.string.sign_up_success_subtitle_not_recurring_donor);
            TextStyle subtitleTextStyle = ((ReplyModel) composerImpl.consume(textColorsKey)).body();
            long subtitleColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor;
            CharUtils.text(subtitleModifier, subtitle, null, subtitleTextStyle, 0L, 0.0F, false, new ImeAction(3),
                    false, new ColorFilter2(subtitleColor), null, composerImpl, 6, 0, 2796);
            // The two branches use different group keys, so toggling donor status replaces this
            // part of the slot table instead of mismatching its remembered donate action. Both
            // branches are closed by the single `end(false)` below.
            if (!isRecurringDonor) {
                composerImpl.startReplaceGroup(-1510893662);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
                Modifier donateModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing,
                        0.0F, 0.0F, 13);
                long buttonContainer = Palette.buttonContainer;
                long buttonContent = Palette.buttonContent;
                ImageVector arrowForward = ArrowForwardIcon.cachedVector;
                // Builds the arrow icon once and caches it for later compositions
                if (arrowForward == null) {
                    // Default and viewport size are both 24×24, so the path coordinates below lie
                    // in the range 0–24.
                    ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0F,
                            24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    List emptyPathData = EmptyPathData.EMPTY;
                    SolidBrush solidBrush = new SolidBrush(ColorFilter2.BLACK);
                    PathBuilder pathBuilder = new PathBuilder(2);
                    pathBuilder.moveTo(12.0F, 4.0F);
                    pathBuilder.lineToRelative(-1.41F, 1.41F);
                    pathBuilder.lineTo(16.17F, 11.0F);
                    PathStroke pathStroke = new PathStroke(4.0F);
                    ArrayList nodes = pathBuilder.nodes;
                    nodes.add(pathStroke);
                    pathBuilder.verticalLineToRelative(2.0F);
                    pathBuilder.horizontalLineToRelative(12.17F);
                    pathBuilder.lineToRelative(-5.58F, 5.59F);
                    pathBuilder.lineTo(12.0F, 20.0F);
                    pathBuilder.lineToRelative(8.0F, -8.0F);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, nodes, solidBrush);
                    arrowForward = builder.build();
                    ArrowForwardIcon.cachedVector = arrowForward;
                }
                String donateText = WelredorHolder.stringResource(composerImpl, R.string.sign_up_success_donate_to_ap);
                // The donate action captures both the context and onDone, so a change to either
                // one rebuilds it.
                boolean donateChanged = composerImpl.changedInstance(context) | onDoneBits == 16384;
                Object donateAction = composerImpl.rememberedValue();
                if (donateChanged || donateAction == emptyKey) {
                    donateAction = new ActionLambda(context, onDone, 1);
                    composerImpl.updateRememberedValue(donateAction);
                }
                com.uber.rxdogtag.p.a(donateText, donateModifier, false, arrowForward, buttonContainer, buttonContent,
                        0L, 0L, null, 0.0F, (Function0) donateAction, composerImpl, 221232, 0, 964);
            } else {
                composerImpl.startReplaceGroup(-1516461665);
            }
            composerImpl.endReplaceGroup();
            // Unlike the earlier padded elements, this button also adds bottom padding, so the
            // last element keeps space below it.
            Modifier continueModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    Dimens.bottomPadding, 5);
            // When a donate button has been shown above, the continue label changes to the
            // "without donating" wording.
            String continueText = WelredorHolder.stringResource(composerImpl,
                    isRecurringDonor ? R.string.sign_up_success_continue_reading
                    : R.string.sign_up_success_continue_without_donating);
            boolean continueChanged = onDoneBits == 16384;
            Object continueAction = composerImpl.rememberedValue();
            if (continueChanged || continueAction == emptyKey) {
                continueAction = new ActionDispatcher(21, onDone);
                composerImpl.updateRememberedValue(continueAction);
            }
            AutoStartHelper.textButton(continueText, continueModifier, false, 0L, 0L, (Function0) continueAction,
                    composerImpl, 48);
            // These three calls close, in order, the scroll column, the header column and the
            // outer box.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing has changed, the whole body is skipped and the previous output is kept.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's original `changed` mask, not `i`, so the
            // change flags are recomputed when the restart runs.
            scope.updateBlock = new ArticleShareLambda(data, modifier, onAction, onClose, onDone, changed);
        }
    }

    /**
     * Draws a full-width rounded banner: a weighted thank-you text on the left and a centred
     * heart-and-label column on the right.
     */
    public static final void recurringDonorBanner(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1130021557);
        // With no parameters, the body runs only on a forced recompose (bit 0 set) or when the
        // caller passes a nonzero mask. Otherwise it is skipped.
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // Clipping is applied before the background so the background fill takes the rounded
            // corners.
            Modifier clippedModifier = DrawModifiers.clip(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F),
                    RoundedShapes.rounded(Dimens.cornerRadius));
            CompositionLocal apThemeKey = LocalApTheme.CURRENT;
            Modifier backgroundModifier = FoundationModifiers.background(clippedModifier,
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).bannerBackground, RectangleShapeKt.getRectangleShape());
            float verticalPadding = Dimens.bannerVerticalPadding;
            float horizontalPadding = Dimens.bannerHorizontalPadding;
            // Horizontal padding goes on both sides and vertical padding on top and bottom, giving
            // symmetric insets.
            Modifier paddedModifier = LayoutModifiers.padding(backgroundModifier, horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
                    composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierFactory.materialize(paddedModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(rowPolicy, composerImpl, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap);
            Integer hashValue = rowHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, hashValue, setHash);
            ComposeNodeCallback onAttach = ComposeUiNode.ON_ATTACH;
            ComposerUtils.runInitializer(composerImpl, onAttach);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            // A row weight must be strictly positive. This check runs before the `LayoutWeightElement`
            // is built.
            if (!(1.0F > 0.0)) {
                LayoutPreconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the thank-you text take all the width the icon column
            // leaves free, so the column ends up at the right edge.
            LayoutWeightElement columnWeight = new LayoutWeightElement(1.0F, true);
            String thankYouText = WelredorHolder.stringResource(composerImpl, R.string.thank_you_for_your_support);
            CompositionLocal textColorsKey = LocalTextColors.CURRENT;
            TextStyle textStyle = ((ReplyModel) composerImpl.consume(textColorsKey)).bannerTitle();
            long bannerTextColor = Palette.bannerText;
            CharUtils.text(columnWeight, thankYouText, null, textStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(bannerTextColor), null, composerImpl, 0, 6, 3052);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(columnLocalMap, composerImpl, setLocalMap);
            ComposeNodeHelpers.updateKeyHashAndInitialize(columnHash, composerImpl, setHash, composerImpl, onAttach);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            Painter heartIcon = DisplayUtils.painterResource(R.drawable.heart, 0, composerImpl);
            long accentColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).accentColor;
            FoundationModifiers.image(heartIcon, null, null, null, null, 0.0F, new Size(accentColor, 5), composerImpl,
                    56, 60);
            // `Locale.ROOT` gives the same uppercase output on every device locale, avoiding
            // locale-specific mappings such as the Turkish dotted I.
            String recurringDonorLabel = WelredorHolder.stringResource(composerImpl, R.string.recurring_donor)
                    .toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(recurringDonorLabel, "toUpperCase(...)");
            CharUtils.text(null, recurringDonorLabel, null, ((ReplyModel) composerImpl.consume(textColorsKey)).label(),
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).accentColor, 0.0F, false, new ImeAction(3),
                    false, new ColorFilter2(bannerTextColor), null, composerImpl, 0, 6, 2765);
            // These calls close the icon column first and then the row.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures only `changed`, because the banner takes no other
            // inputs.
            scope.updateBlock = new BiFunction2(changed);
        }
    }
}
