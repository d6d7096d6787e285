package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;
import net.sydalor.android.animation.StepAnimator;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.fields.ResultChecks;
import net.sydalor.android.au0.CallbackDispatcher;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.lambdas.ScreenLambda;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.HorizontalAlignModifier;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.links.TextLink;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.node.ComposeNodeCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.password.PasswordFields;
import net.sydalor.android.resources.WelredorHolder;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.TagChunker;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.util2.CharUtils;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;

public abstract class AccountScreenKt {
    public static final ComposableLambdaImpl carouselAccessibility;

    public static final void resetPasswordScreen(Modifier modifier, ResetPasswordUiState data, Function0 onBack,
            Function0 onHelp, Function0 onDismiss, Function1 onEnterEmail,
            Function1 onNavigate, Function1 onResetPw, Function3 onPasswordChanged,
            Function1 onResend, CallbackDispatcher onPasswordFieldChange, CallbackDispatcher onConfirmFieldChange,
            CallbackDispatcher onErrorDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        ResetPwStep step = data.step;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2141719695);
        // Each parameter owns a three-bit slot in the dirty word: 4 (or 32, 256…) means changed, 2
        // (or 16, 128…) means the same as last time; bit 0 is left to the caller's
        // forced-recompose flag.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(data) ? 32 : 16);
        int dirty1 = dirty | (composerImpl.changedInstance(onBack) ? 256 : 128)
                | (composerImpl.changedInstance(onHelp) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDismiss) ? 16384 : 8192)
                | (composerImpl.changedInstance(onEnterEmail) ? 131072 : 65536)
                | (composerImpl.changedInstance(onNavigate) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onResetPw) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPasswordChanged) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onResend) ? 536870912 : 268435456);
        // The last three callbacks overflow the first word's ten slots, so they start a second
        // dirty word at slot zero; its mask 0x93 with expected value 146 plays the same role as
        // the first word's check.
        int dirty2 = (composerImpl.changedInstance(onPasswordFieldChange) ? 4 : 2)
                | (composerImpl.changedInstance(onConfirmFieldChange) ? 32 : 16)
                | (composerImpl.changedInstance(onErrorDismiss) ? 256 : 128);
        // The mask 0x12492493 picks the low bit of each three-bit parameter slot plus the force
        // bit; it equals 306783378 only when every checked slot reports "unchanged", so the body
        // is skipped only if no parameter in either word changed and no forced recompose was
        // requested.
        if (composerImpl.shouldExecute((dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146, dirty1 & 1)) {
            // The same switch map is read twice below, so both the tracking call and the title
            // must agree on how ResetPwStep ordinals map to branches; a new step value falls into
            // the default branch and throws.
            int[] switchMap = ResetPwStepMappings.$SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$ui$screens$ResetPwStep;
            switch (switchMap[step.ordinal()]) {
                case 1:
                    {
                        composerImpl.startReplaceGroup(-2061948286);
                        AppRoutes.Companion.getClass();
                        // onResend is passed as the screen-event callback; the shift by 18 moves
                        // its changed bits from slot nine (bits 27–29) into trackScreen's fourth
                        // slot (bits 10–12), masked by 0x1c00, and 0x186 marks the three string
                        // arguments as static.
                        trackScreen("1-Forgot password - email", TagChunker.loginUrl, "Login", onResend, composerImpl,
                                dirty1 >> 18 & 0x1c00 | 0x186);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 2:
                    {
                        composerImpl.startReplaceGroup(-2061675486);
                        AppRoutes.Companion.getClass();
                        trackScreen("2-Forgot password - reset", TagChunker.loginUrl, "Login", onResend, composerImpl,
                                dirty1 >> 18 & 0x1c00 | 0x186);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                // The group is opened and closed before throwing so the composer's group stack
                // stays balanced even on the unreachable path.
                default:
                    composerImpl.startReplaceGroup(903315472);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            CompositionLocal localTheme = LocalApTheme.LOCAL;
            long themeColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            Shape rectangleShape = ColorValues.RECTANGLE;
            Modifier background = FoundationModifiers.background(modifier, themeColor, rectangleShape);
            CompositionLocal localSpacing = SharedHolder.LOCAL;
            Modifier padded = LayoutModifiers.padding(background,
                    ((PlaybackControl) composerImpl.consume(localSpacing)).horizontalPadding(),
                    ((PlaybackControl) composerImpl.consume(localSpacing)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, local map and materialized modifier are read before startNode so they
            // describe this position in the tree; the setters after createNode or useNode then
            // apply them to the new or reused node.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(padded, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            // On first composition a fresh layout node is created; on recomposition the existing
            // node at this slot is reused and only changed properties are written.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Vertical.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            // The inner column reuses the caller's modifier rather than the padded background one,
            // so any size or padding in modifier is applied at two levels.
            Modifier materialized1 = ComposedModifierFactory.materialize(modifier, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap1, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash1, composerImpl, setKeyHash);
            ComposerUtils.set(materialized1, composerImpl, setModifier);
            // The slot for onDismiss sits at bits 13–15; the value 16384 means it changed, so the
            // remembered dispatcher is rebuilt only when the callback instance changes or on first
            // use.
            int dismissChanged = (dirty1 & 0xe000) == 16384 ? 1 : 0;
            Object dismissAction = composerImpl.rememberedValue();
            if (dismissChanged != 0 || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionDispatcher(14, onDismiss);
                composerImpl.updateRememberedValue(dismissAction);
            }
            // Shifting dirty1 left by 3 lines the onBack, onHelp slots up with signInTopBar's
            // parameter slots; 0xfc00 keeps just those two slots, and the final 7 marks the first
            // three arguments as defaulted.
            SignInComposablesKt.signInTopBar(null, null, null, onBack, onHelp, (Function0) dismissAction, composerImpl,
                    dirty1 << 3 & 0xfc00, 7);
            Modifier scrollable = LayoutModifiers.insetsPadding(FoundationModifiers.verticalScroll(modifier,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollable, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap2, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, composerImpl, setKeyHash);
            ComposerUtils.set(materialized2, composerImpl, setModifier);
            float titleTop = Dimens.titleTopPadding;
            Modifier companion = Modifier.Companion;
            Modifier titleModifier = LayoutModifiers.padding(companion, 0.0F, titleTop, 0.0F, 0.0F, 13);
            long titleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            String title;
            // Both known steps currently resolve to the same title string; the switch is kept per
            // step so each branch has its own replace group.
            switch (switchMap[step.ordinal()]) {
                case 1:
                    composerImpl.startReplaceGroup(-1010964694);
                    title = WelredorHolder.getString(composerImpl, R.string.reset_password_title);
                    composerImpl.endReplaceGroup();
                    break;
                case 2:
                    composerImpl.startReplaceGroup(-1010961686);
                    title = WelredorHolder.getString(composerImpl, R.string.reset_password_title);
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    composerImpl.startReplaceGroup(-1010966748);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            CharUtils.themedText(titleModifier, title, null,
                    ((ReplyModel) composerImpl.consume(LocalTextColors.LOCAL)).getTextStyle(), 0L, 0.0F, false, null,
                    false, new ColorFilter2(titleColor), null, composerImpl, 6, 0, 3052);
            Modifier contentModifier = LayoutModifiers.padding(FoundationModifiers.background(companion,
                    ((ApThemeColors) composerImpl.consume(localTheme)).themeColor, rectangleShape), 0.0F,
                    Dimens.contentTopPadding, 0.0F, 0.0F, 13);
            // The step is the animation target, so switching step animates between contents;
            // "reset-pw-step" labels the transition, and 27648 flags the label and content lambda
            // as static.
            StepAnimator.animateStep(data.step, contentModifier, null, "reset-pw-step",
                    ComposableLambdaFactory.composableLambda(892132996,
                            new ResetPwStepContent(data, onEnterEmail, onResetPw, onNavigate, onPasswordChanged,
                                    onPasswordFieldChange, onConfirmFieldChange, onErrorDismiss),
                            composerImpl),
                    composerImpl, 27648, 4);
            // Three ends close, innermost first, the scroll column, the outer column and the
            // background box opened above; removing one unbalances the composer.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can trigger a recompose;
        // otherwise the block re-invokes the screen with the same arguments and the original
        // changed flags.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ResetPasswordSubmitLambda(modifier, data, onBack, onHelp, onDismiss,
                    onEnterEmail, onNavigate, onResetPw, onPasswordChanged, onResend, onPasswordFieldChange,
                    onConfirmFieldChange, onErrorDismiss, changed));
        }
    }

    public static final void trackScreen(String screenName, String pageLocation, String pageType,
            Function1 onScreenEvent, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(33963744);
        int dirty;
        // A nonzero slot in changed means the caller already knows whether that argument changed,
        // so the composer comparison is only made when the slot is zero.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(screenName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(pageLocation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(pageType) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onScreenEvent) ? 2048 : 1024;
        }
        // 0x493 picks the "changed" bit of each of the four slots plus the force bit; 1170 means
        // all four are unchanged, which allows skipping.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The effect block is rebuilt when any of the four inputs changed, so it never
            // captures a stale callback or page value.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object rememberedValue = composerImpl.rememberedValue();
            if (inputsChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                com.lansano.otpublishers.headless.cmp.api.g effectBlock = new com.lansano.otpublishers.headless.cmp.api.g(
                        onScreenEvent, screenName, pageLocation, pageType, null);
                composerImpl.updateRememberedValue(effectBlock);
                rememberedValue = effectBlock;
            }
            // The effect is keyed only on screenName, so it relaunches when the screen name
            // changes, not when only the page location, type or callback change.
            ComposerUtils.effect(screenName, composerImpl, (Function2) rememberedValue);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenLambda(screenName, pageLocation, pageType, onScreenEvent, changed, 1));
        }
    }

    public static final void signInEmailPasswordScreen(EmailPwSignInUiState data, Modifier modifier, Function0 onBack,
            Function0 onHelp, Function1 onEmailChanged, Function1 onPasswordChanged,
            Function1 onForgot, Function1 onSignInClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onSignInClicked, "onSignInClicked");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-197326960);
        // data uses changedInstance, so a new state object counts as changed even if equal; its
        // slot is bits 0–2 alongside the caller's flags.
        int dirty = changed | (composerImpl.changedInstance(data) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onBack) ? 256 : 128)
                | (composerImpl.changedInstance(onHelp) ? 2048 : 1024)
                | (composerImpl.changedInstance(onEmailChanged) ? 16384 : 8192)
                | (composerImpl.changedInstance(onPasswordChanged) ? 131072 : 65536)
                | (composerImpl.changedInstance(onForgot) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSignInClicked) ? 8388608 : 4194304);
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            AppRoutes.Companion.getClass();
            // The shift by 9 moves onForgot's slot (bits 18–20) to trackScreen's fourth slot (bits
            // 10–12), so onForgot becomes the screen-event callback.
            trackScreen("2-Login password", TagChunker.loginUrl, "Login", onForgot, composerImpl,
                    dirty >> 9 & 0x1c00 | 0x186);
            // Computed once per composition and used both as the button's enabled flag and as a
            // key of the IME action below, so the two always agree.
            boolean containsOnlyDigits = Preconditions2.containsOnlyDigits(data.pw);
            CompositionLocal localTheme = LocalApTheme.LOCAL;
            Modifier background = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(localTheme)).themeColor, ColorValues.RECTANGLE);
            CompositionLocal localSpacing = SharedHolder.LOCAL;
            Modifier padded = LayoutModifiers.padding(background,
                    ((PlaybackControl) composerImpl.consume(localSpacing)).horizontalPadding(),
                    ((PlaybackControl) composerImpl.consume(localSpacing)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(padded, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Vertical.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            // Unlike the reset screen, the inner column is built on the empty modifier, so the
            // caller's modifier applies only to the outer box.
            Modifier materialized1 = ComposedModifierFactory.materialize(companion, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap1, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash1, composerImpl, setKeyHash);
            ComposerUtils.set(materialized1, composerImpl, setModifier);
            int helpChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmptyKey = Composer.Companion.getEmpty();
            if (helpChanged != 0 || rememberedValue == composerEmptyKey) {
                rememberedValue = new ActionDispatcher(15, onHelp);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Only the onBack slot survives the 0x1c00 mask after the shift; help goes through the
            // remembered dispatcher and the 23 default mask marks the skipped arguments.
            SignInComposablesKt.signInTopBar(null, null, null, onBack, null, (Function0) rememberedValue, composerImpl,
                    dirty << 3 & 0x1c00, 23);
            Modifier scrollable = LayoutModifiers.insetsPadding(FoundationModifiers.verticalScroll(companion,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollable, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap2, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, composerImpl, setKeyHash);
            ComposerUtils.set(materialized2, composerImpl, setModifier);
            Modifier titleModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.titleTopPadding, 0.0F,
                    0.0F, 13);
            String title = WelredorHolder.getString(composerImpl, R.string.welcome_back);
            CompositionLocal localTextStyles = LocalTextColors.LOCAL;
            TextStyle titleStyle = ((ReplyModel) composerImpl.consume(localTextStyles)).getTextStyle();
            long titleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            CharUtils.themedText(titleModifier, title, null, titleStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(titleColor), null, composerImpl, 6, 0, 3052);
            Modifier subtitleModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.contentTopPadding,
                    0.0F, 0.0F, 13);
            long subtitleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            CharUtils.themedText(subtitleModifier, WelredorHolder.getString(composerImpl, R.string.sign_in_email_pw_subtitle),
                    null, ((ReplyModel) composerImpl.consume(localTextStyles)).getContentStyle(), 0L, 0.0F, false,
                    null, false, new ColorFilter2(subtitleColor), null, composerImpl, 6, 0, 3052);
            Modifier emailModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.fieldTopPadding, 0.0F,
                    0.0F, 13);
            String email = data.email;
            String emailLabel = WelredorHolder.getString(composerImpl, R.string.email);
            long emailColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            // Both text handlers are keyed on the onPasswordChanged slot (bits 15–17, 131072
            // meaning changed) and on the data instance, because each captures both.
            int passwordChangedBits = dirty & 0x70000;
            boolean emailHandlerChanged = passwordChangedBits == 131072 | composerImpl.changedInstance(data);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (emailHandlerChanged || rememberedValue2 == composerEmptyKey) {
                // The last argument selects which field the mapper serves: 0 for email here, 1 for
                // the password below.
                rememberedValue2 = new TextEventMapper(onPasswordChanged, data, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ResultChecks.textField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (Function1) rememberedValue2, composerImpl, 24960, 200);
            float itemTop = Dimens.itemTopPadding;
            Modifier passwordPadding = LayoutModifiers.padding(companion, 0.0F, itemTop, 0.0F, 0.0F, 13);
            // This semantics block captures nothing, so it is created once and never rebuilt.
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == composerEmptyKey) {
                rememberedValue3 = new QueryDispatcher(0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Modifier passwordModifier = SemanticsModifierKt.semantics(passwordPadding, false, (Function1) rememberedValue3);
            String pw = data.pw;
            RegistrationError error = data.error;
            String passwordLabel = WelredorHolder.getString(composerImpl, R.string.password);
            long passwordColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            boolean passwordHandlerChanged = passwordChangedBits == 131072 | composerImpl.changedInstance(data);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (passwordHandlerChanged || rememberedValue4 == composerEmptyKey) {
                rememberedValue4 = new TextEventMapper(onPasswordChanged, data, 1);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 passwordHandler = (Function1) rememberedValue4;
            boolean enabledChanged = composerImpl.changed(containsOnlyDigits);
            int signInBits = dirty & 0x1c00000;
            // The IME action captures data, onSignInClicked and containsOnlyDigits, so a change in
            // any of the three must rebuild it; the non-short-circuit OR keeps every changed call
            // running so the composer's slot order stays fixed.
            boolean imeActionChanged = enabledChanged | signInBits == 8388608 | composerImpl.changedInstance(data);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (imeActionChanged || rememberedValue5 == composerEmptyKey) {
                rememberedValue5 = new SignInImeAction(0, data, onSignInClicked, containsOnlyDigits);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            PasswordFields.passwordField(pw, passwordLabel, passwordModifier, false, error, passwordColor, 7, 0.0F,
                    passwordHandler, (Function0) rememberedValue5, composerImpl, 1572864, 136);
            Modifier forgotPadding = LayoutModifiers.padding(companion, 0.0F, itemTop, 0.0F, 0.0F, 13);
            Horizontal end = Alignment.Companion.getEnd();
            Modifier forgotModifier = forgotPadding.then(new HorizontalAlignModifier(end));
            String forgotText = WelredorHolder.getString(composerImpl, R.string.forgot_password);
            // The forgot link is keyed on the onEmailChanged slot (bits 12–14 value 16384) because
            // that callback, not onForgot, is the one it invokes.
            boolean forgotBitsChanged = (dirty & 0xe000) == 16384;
            boolean forgotChanged = composerImpl.changedInstance(data) | forgotBitsChanged;
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (forgotChanged || rememberedValue6 == composerEmptyKey) {
                rememberedValue6 = new ValueCallback2(onEmailChanged, data, 0);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            TextLink.textLink(forgotModifier, forgotText, null, 0L, 0L, (Function0) rememberedValue6, composerImpl, 0);
            Modifier buttonModifier = LayoutModifiers.fillMaxWidth(
                    LayoutModifiers.padding(companion, 0.0F, itemTop, 1), 1.0F);
            String signInText = WelredorHolder.getString(composerImpl, R.string.sign_in);
            boolean signInBitsChanged = signInBits == 8388608;
            boolean signInChanged = composerImpl.changedInstance(data) | signInBitsChanged;
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (signInChanged || rememberedValue7 == composerEmptyKey) {
                rememberedValue7 = new ValueCallback2(onSignInClicked, data, 1);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            // containsOnlyDigits is passed as the button's enabled argument, so the sign-in button
            // state follows the same check as the IME action.
            com.uber.rxdogtag.p.a(signInText, buttonModifier, containsOnlyDigits, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (Function0) rememberedValue7, composerImpl, 48, 0, 1016);
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContent(data, modifier, onBack, onHelp, onEmailChanged,
                    onPasswordChanged, onForgot, onSignInClicked, changed));
        }
    }
}
