package net.sydalor.android.account2;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import mnn.Android.R;

import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.fields.ResultChecks;
import net.sydalor.android.typography2.FontWeights;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.foundation.ScrollState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.labels.CharUtils;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import net.sydalor.android.loading.AutoStartHelper;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.measure.LayoutModifiers;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.node.NodeAction;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.reflect.BlueskyAuthRepository;
import net.sydalor.android.resources.WelredorHolder;
import net.sydalor.android.routes.PageLocations;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.signin2.SheetStateHolder2;
import net.sydalor.android.signin2.SignInSheetKt;
import net.sydalor.android.ui.state.EmailSignInUiState;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.style.ImeAction;
import net.sydalor.android.style.TextDecorations;
import net.sydalor.android.text.AnnotatedBuilder;
import net.sydalor.android.text.AnnotatedSpan;
import net.sydalor.android.text.AnnotatedText;
import net.sydalor.android.text.StringAnnotation;
import net.sydalor.android.text.StyledString;
import net.sydalor.android.text.TextSpanStyle;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.typography.ReplyModel;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.dao.Preconditions2;

/**
 * Composable UI for the email sign-in / registration sheet and its loading state, written against
 * the composer API directly. Every start*Group call must be matched by an end call in the same
 * branch, or the slot table goes out of balance.
 */
public abstract class AccountScreenKt {

    public static final void RegistrationGateContent(
            final EmailSignInUiState uiState,
            final Modifier modifier,
            final Function0 onLeadingClick,
            final Function0 onTrailingClick,
            final Function1 onEmailChange,
            final DispatchLambda dispatch,
            final Function0 onFacebookClick,
            final Function0 onGoogleClick,
            final Function0 onOtherClick,
            final Function1 onUriOpen,
            final Function1 onTrackEvent,
            Composer composer,
            final int $changed) {
        String email = uiState.email;
        boolean isSignUp = uiState.isSignUp;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(458250989);
        // Each parameter gets a pair of change bits in dirty. The higher value means it changed,
        // the lower value means it did not. For example, uiState sets 4 or 2, modifier 32 or 16,
        // and onUriOpen 536870912 or 268435456. A new parameter needs its own pair and matching
        // masks wherever dirty is tested.
        int dirty = (impl.changedInstance(uiState) ? 4 : 2) | $changed | (impl.changed(modifier) ? 32 : 16) | (impl.changedInstance(onLeadingClick) ? 256 : 128) | (impl.changedInstance(onTrailingClick) ? 2048 : 1024) | (impl.changedInstance(onEmailChange) ? 16384 : 8192) | (impl.changedInstance(dispatch) ? 131072 : 65536) | (impl.changedInstance(onFacebookClick) ? 1048576 : 524288) | (impl.changedInstance(onGoogleClick) ? 8388608 : 4194304) | (impl.changedInstance(onOtherClick) ? 67108864 : 33554432) | (impl.changedInstance(onUriOpen) ? 536870912 : 268435456);
        int dirty1 = impl.changedInstance(onTrackEvent) ? 4 : 2;
        // The body is skipped only when the composer allows it and every parameter is reported
        // unchanged. 306783379 keeps the low "unchanged" bit of each two-bit pair plus bit 0; it
        // equals 306783378 only when all ten pairs read "unchanged" and bit 0 is clear.
        // onTrackEvent lives in dirty1 because the first mask is full.
        if (impl.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            RegistrationGateVariant registrationGateVariant = uiState.gateVariant;
            if (isSignUp) {
                impl.startReplaceGroup(-1945239805);
                // Screen tracking runs inside its own replace group, so switching between sign-up
                // and login swaps the tracked group instead of reusing the other branch's slots.
                // The onTrackEvent bits from dirty1 are shifted into the fourth parameter's slot:
                // (dirty1 << 9) & 7168.
                trackScreen("1-Signup email", PageLocations.register, "Register", onTrackEvent, impl, 390 | ((dirty1 << 9) & 7168));
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1945025750);
                trackScreen("1-Login email", PageLocations.login, "Login", onTrackEvent, impl, 390 | ((dirty1 << 9) & 7168));
                impl.endReplaceGroup();
            }
            CompositionLocal colorsLocal = LocalApTheme.localApTheme;
            Modifier modifierE = FoundationModifiers.background(modifier, ((ApThemeColors) impl.consume(colorsLocal)).surface, ColorValues.rectangleShape);
            CompositionLocal spacingLocal = SharedHolder.localPlaybackControl;
            Modifier modifierPadding = LayoutModifiers.padding(modifierE, ((PlaybackControl) impl.consume(spacingLocal)).horizontalPadding(), ((PlaybackControl) impl.consume(spacingLocal)).verticalPadding());
            BiasAlignment biasAlignment = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, biasAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM = impl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierFactory.materialize(modifierPadding, impl);
            Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
            // The column node is created on first composition and reused afterwards. Its setters
            // must run in this order: policy, locals, key hash, deactivation check, then modifier.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, impl, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerStateM, impl, setCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(impl, Integer.valueOf(keyHash), setCompositeKeyHash);
            NodeAction applyDeactivationCheck = ComposeUiNode.applyDeactivationCheck;
            ComposerUtils.applyAction(impl, applyDeactivationCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(modifierC, impl, setModifier);
            // The AP header is shown only for a plain login with no gate variant. Sign-up, or any
            // gate variant, gets a back arrow instead.
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = (registrationGateVariant == null && !isSignUp) ? BottomSheetHeaderLeftConfig.AP : BottomSheetHeaderLeftConfig.BACK;
            // When a gate variant is present, the left header action also calls onTrailingClick,
            // so both header buttons lead to the same place.
            Function0 function0 = registrationGateVariant != null ? onTrailingClick : onLeadingClick;
            // This is true only when the onTrailingClick pair reads "changed" (2048 out of 7168).
            // In that case the remembered wrapper is rebuilt so it never holds a stale callback.
            boolean trailingChanged = (dirty & 7168) == 2048;
            Object headerAction = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (trailingChanged || headerAction == empty) {
                headerAction = new ActionDispatcher(16, onTrailingClick);
                impl.updateRememberedValue(headerAction);
            }
            // The trailing value 21 marks the first, third and fifth parameters as defaulted;
            // those are the ones passed as null.
            SignInComposablesKt.sheetHeader(null, bottomSheetHeaderLeftConfig, null, function0, null, (Function0) headerAction, impl, 0, 21);
            ScrollState scrollState = FoundationModifiers.rememberScrollState(impl);
            Modifier baseModifier = Modifier.Companion;
            // The inner column scrolls independently of the outer one, so the header stays fixed
            // while the form content scrolls beneath it.
            Modifier modifierU = LayoutModifiers.insetsPadding(FoundationModifiers.verticalScroll(baseModifier, scrollState, true));
            MeasurePolicy columnPolicy2 = LayoutModifiers.measurePolicy(top, biasAlignment, impl, 48);
            int keyHash2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM2 = impl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierFactory.materialize(modifierU, impl);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(columnPolicy2, impl, setMeasurePolicy);
            ComposerUtils.set(composerStateM2, impl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, impl, setCompositeKeyHash, impl, applyDeactivationCheck);
            ComposerUtils.set(modifierC2, impl, setModifier);
            Modifier modifierF = LayoutModifiers.padding(baseModifier, 0.0f, Dimens.titleSpacing, 0.0f, 0.0f, 13);
            long surface = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            // Title priority: a gate variant's title wins, then the sign-up title, then the
            // welcome-back title.
            String title = WelredorHolder.stringResource(impl, registrationGateVariant != null ? R.string.registration_gate_title : isSignUp ? R.string.create_account_title : R.string.welcome_back);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            CharUtils.text(modifierF, title, null, ((ReplyModel) impl.consume(typographyLocal)).headline(), 0L, 0.0f, false, null, false, new ColorFilter2(surface), null, impl, 6, 0, 3052);
            float sectionSpacing = Dimens.sectionSpacing;
            Modifier modifierF2 = LayoutModifiers.padding(baseModifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13);
            DynamicProvidableCompositionLocal sheetStateLocal = SignInSheetKt.localSignInSheetState;
            // This group is always closed in both branches. Without a sheet state holder, the
            // subtitle keeps its plain padding and no positioning callback is remembered.
            impl.startReplaceGroup(-1687035254);
            SheetStateHolder2 sheetStateHolder2 = (SheetStateHolder2) impl.consume(SignInSheetKt.localSignInSheetState);
            if (sheetStateHolder2 == null) {
                impl.endReplaceGroup();
            } else {
                boolean holderChanged = impl.changed(sheetStateHolder2);
                Object anchorCallback = impl.rememberedValue();
                if (holderChanged || anchorCallback == empty) {
                    // The callback is rebuilt whenever the holder instance changes, so positions
                    // are never reported to a sheet that is no longer shown.
                    anchorCallback = new BlueskyAuthRepository(1, sheetStateHolder2, SheetStateHolder2.class, "onPeekAnchorPositioned", "onPeekAnchorPositioned$designsystem_productionRelease(Landroidx/compose/ui/layout/LayoutCoordinates;)V", 0, 6);
                    impl.updateRememberedValue(anchorCallback);
                }
                // Reports where the subtitle sits so the sheet can size its peek height
                modifierF2 = LayoutModifiers.onGloballyPositioned(modifierF2, (Function1) anchorCallback);
                impl.endReplaceGroup();
            }
            long surface2 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            // The subtitle follows the same priority as the title. A gate variant supplies its own
            // string resource ID.
            int subtitleResId = registrationGateVariant != null ? registrationGateVariant.getSubtitle() : isSignUp ? R.string.get_started : R.string.sign_in_or_register_to_continue;
            CharUtils.text(modifierF2, WelredorHolder.stringResource(impl, subtitleResId), null, ((ReplyModel) impl.consume(typographyLocal)).body(), 0L, 0.0f, false, null, false, new ColorFilter2(surface2), null, impl, 0, 0, 3052);
            // Validity is recomputed from the email on every recomposition. It is passed into the
            // submit action, so the action has to be re-remembered whenever the result flips.
            boolean emailValid = Preconditions2.isValidEmail(email);
            float itemSpacing = Dimens.itemSpacing;
            Modifier modifierF3 = LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 0.0f, 0.0f, 13);
            String fieldValue = uiState.email;
            RegistrationError registrationError = uiState.error;
            String emailLabel = WelredorHolder.stringResource(impl, R.string.email);
            long surface3 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            boolean validChanged = impl.changed(emailValid);
            // These bits hold dispatch's change pair; 131072 means dispatch changed.
            int dispatchBits = dirty & 458752;
            // The non-short-circuit | is used on purpose. Every changed() call must run so the
            // composer's slot positions stay aligned.
            boolean submitChanged = dispatchBits == 131072 | validChanged | impl.changedInstance(uiState);
            Object submitAction = impl.rememberedValue();
            if (submitChanged || submitAction == empty) {
                submitAction = new EmailSubmitAction(1, uiState, dispatch, emailValid);
                impl.updateRememberedValue(submitAction);
            }
            Function0 onSubmit = (Function0) submitAction;
            // 57344 holds onEmailChange's pair; 16384 means it changed.
            boolean emailChangeChanged = (dirty & 57344) == 16384 | impl.changedInstance(uiState);
            Object emailChangeAction = impl.rememberedValue();
            if (emailChangeChanged || emailChangeAction == empty) {
                emailChangeAction = new DispatchLambda(22, onEmailChange, uiState);
                impl.updateRememberedValue(emailChangeAction);
            }
            // 1573248 carries the fixed-argument bits for this call. The trailing 16 marks the
            // fifth argument as defaulted.
            ResultChecks.emailField(fieldValue, emailLabel, modifierF3, registrationError, false, surface3, 7, onSubmit, (Function1) emailChangeAction, impl, 1573248, 16);
            Modifier modifierC3 = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(baseModifier, 0.0f, Dimens.buttonSpacing, 0.0f, 0.0f, 13), 1.0f);
            String continueLabel = WelredorHolder.stringResource(impl, R.string.continue_with_email);
            // This is the same check as emailValid, kept separate here. The button stays disabled
            // until the email passes validation.
            boolean continueEnabled = Preconditions2.isValidEmail(email);
            // The continue action captures uiState and dispatch, so it is rebuilt whenever either
            // one changes.
            boolean continueChanged = dispatchBits == 131072 | impl.changedInstance(uiState);
            Object continueAction = impl.rememberedValue();
            if (continueChanged || continueAction == empty) {
                continueAction = new DispatchingThunk(20, dispatch, uiState);
                impl.updateRememberedValue(continueAction);
            }
            ButtonRenderer.primaryButton(continueLabel, modifierC3, continueEnabled, null, 0L, 0L, 0L, 0L, null, 0.0f, 0.0f, (Function0) continueAction, impl, 48, 0, 2040);
            SignInComposablesKt.orDivider(LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 0.0f, 0.0f, 13), impl, 6);
            // dirty >> 18 moves the Facebook, Google and other callback pairs down to the first
            // three parameter slots. 1022 keeps exactly those six bits plus one spare.
            SignInComposablesKt.socialButtons(onFacebookClick, onGoogleClick, onOtherClick, impl, (dirty >> 18) & 1022);
            // Sign-up and gate flows end with a spacer. Only a plain login shows the divider and
            // the create-account link text.
            if (isSignUp || registrationGateVariant != null) {
                impl.startReplaceGroup(369715118);
                // The caller's modifier is reused here, so any padding or background it carries
                // also lands on this spacer.
                LayoutModifiers.spacer(LayoutModifiers.height(modifier, sectionSpacing), impl);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(368124787);
                CarouselBuilder.divider(LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 1), 0.0f, 0L, impl, 6, 6);
                impl.startReplaceGroup(2090088970);
                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                impl.startReplaceGroup(2090090285);
                // The caption style covers both the link and the trailing sentence. The finally
                // blocks pop the style and the link even if appending throws, so the builder's
                // stack stays balanced.
                int styleIndex = annotatedBuilder.pushStyle(((ReplyModel) impl.consume(typographyLocal)).caption().spanStyle);
                try {
                    impl.startReplaceGroup(2090094556);
                    AnnotatedText annotatedText = new AnnotatedText(new TextSpanStyle(0L, 0L, FontWeights.mediumWeight, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 61435), null, null, null);
                    // 1879048192 holds onUriOpen's pair; 536870912 means it changed.
                    boolean linkChanged = (dirty & 1879048192) == 536870912 | impl.changedInstance(uiState);
                    Object linkAction = impl.rememberedValue();
                    if (linkChanged || linkAction == empty) {
                        linkAction = new CreateAccountLinkAction(0, onUriOpen, uiState);
                        impl.updateRememberedValue(linkAction);
                    }
                    StringAnnotation stringAnnotation = (StringAnnotation) linkAction;
                    // "create_account" is the annotation tag. The span's style adds medium weight
                    // and an underline on top of the caption.
                    int linkIndex = annotatedBuilder.pushLink(new AnnotatedSpan("create_account", annotatedText, stringAnnotation));
                    try {
                        annotatedBuilder.append(WelredorHolder.stringResource(impl, R.string.create_account));
                    } finally {
                        annotatedBuilder.pop(linkIndex);
                    }
                    impl.endReplaceGroup();
                    // The space is added by hand so the link text and the following sentence don't
                    // run together.
                    annotatedBuilder.append(" " + WelredorHolder.stringResource(impl, R.string.stay_connected));
                } finally {
                    annotatedBuilder.pop(styleIndex);
                }
                impl.endReplaceGroup();
                StyledString linkText = annotatedBuilder.toStyledString();
                impl.endReplaceGroup();
                Modifier modifierF4 = LayoutModifiers.padding(baseModifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7);
                TextStyle textStyleD = ((ReplyModel) impl.consume(typographyLocal)).caption();
                long surface4 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
                // The text is passed as annotated content, not as a plain string, so the link
                // annotation survives.
                CharUtils.text(modifierF4, null, linkText, textStyleD, 0L, 0.0f, false, new ImeAction(3), false, new ColorFilter2(surface4), null, impl, 6, 0, 2794);
                impl.endReplaceGroup();
            }
            // This first end closes the scrolling column and the second closes the outer column.
            // Both are node groups, hence true.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeU = impl.endRestartGroup();
        if (scopeUpdateScopeU != null) {
            // When recomposition is needed, the composable is re-invoked with the same arguments.
            // $changed is passed through unchanged.
            scopeUpdateScopeU.updateBlock = new ComposerUiKtSignInEmailPreview2(uiState, modifier, onLeadingClick, onTrailingClick, onEmailChange, dispatch, onFacebookClick, onGoogleClick, onOtherClick, onUriOpen, onTrackEvent, $changed);
        }
    }

    /**
     * Loading-state sheet: a header with a dismiss action above a centered progress indicator.
     */
    public static final void SignInLoadingSheet(
            final int $changed,
            final Modifier modifier,
            Composer composer,
            final Function0 onDismiss) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1851899618);
        int dirty = (impl.changed(modifier) ? 4 : 2) | $changed | (impl.changedInstance(onDismiss) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and both the modifier and onDismiss pairs
        // read "unchanged"; (dirty & 19) equals 18 only in that case.
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Height is capped at 60% of the screen. For example, a screen height of 800 dp gives
            // a maximum of 480 dp.
            float maxHeight = ((Configuration) impl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenHeightDp * 0.6f;
            Modifier modifierF = LayoutModifiers.heightIn(FoundationModifiers.background(modifier, ((ApThemeColors) impl.consume(LocalApTheme.localApTheme)).surface, ColorValues.rectangleShape), 0.0f, maxHeight, 1);
            CompositionLocal spacingLocal = SharedHolder.localPlaybackControl;
            Modifier modifierPadding = LayoutModifiers.padding(modifierF, ((PlaybackControl) impl.consume(spacingLocal)).horizontalPadding(), ((PlaybackControl) impl.consume(spacingLocal)).verticalPadding());
            BiasAlignment biasAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), biasAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM = impl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierFactory.materialize(modifierPadding, impl);
            Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, impl, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerStateM, impl, setCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(impl, Integer.valueOf(keyHash), setCompositeKeyHash);
            NodeAction applyDeactivationCheck = ComposeUiNode.applyDeactivationCheck;
            ComposerUtils.applyAction(impl, applyDeactivationCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(modifierC, impl, setModifier);
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = BottomSheetHeaderLeftConfig.AP;
            // 112 holds onDismiss's pair; 32 means it changed, which forces a new wrapper.
            boolean dismissChanged = (dirty & 112) == 32;
            Object dismissAction = impl.rememberedValue();
            if (dismissChanged || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionDispatcher(17, onDismiss);
                impl.updateRememberedValue(dismissAction);
            }
            // The value 48 is the fixed-argument flag for the AP config. The mask 29 marks
            // parameters one, three, four and five as defaulted.
            SignInComposablesKt.sheetHeader(null, bottomSheetHeaderLeftConfig, null, null, null, (Function0) dismissAction, impl, 48, 29);
            Modifier modifierR = LayoutModifiers.fillMaxSize(Modifier.Companion);
            // The box fills all remaining space under the header, so the indicator sits at its
            // top-start inside the capped height.
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM2 = impl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierFactory.materialize(modifierR, impl);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(boxPolicy, impl, setMeasurePolicy);
            ComposerUtils.set(composerStateM2, impl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, impl, setCompositeKeyHash, impl, applyDeactivationCheck);
            ComposerUtils.set(modifierC2, impl, setModifier);
            AutoStartHelper.loadingIndicator(null, false, impl, 0, 3);
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeU = impl.endRestartGroup();
        if (scopeUpdateScopeU != null) {
            // The final argument, 1, selects this composable's restart path inside the shared
            // lambda class.
            scopeUpdateScopeU.updateBlock = new RestartLambda(modifier, onDismiss, $changed, 1);
        }
    }

}
