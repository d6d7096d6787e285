package net.sydalor.android.signin2;

import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.au0.j1;
import net.sydalor.android.carousel.CarouselItemWithIndex;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.filtering.FilteringFunctionUnused;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.o2;
import net.sydalor.android.lambdas.SwitchLambda;
import net.sydalor.android.callbacks5.q3;
import net.sydalor.android.callbacks5.s5;
import net.sydalor.android.compose.RenderLambda;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.ui.state.AccountDetails;
import net.sydalor.android.ui.state.AccountDetailsUiState;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.CompleteAccountPasswordCreation;
import net.sydalor.android.ui.state.CompleteAccountUrl;
import net.sydalor.android.ui.state.ConfirmEmail;
import net.sydalor.android.ui.state.ConfirmEmailUiState;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.signinstate.Deeplink;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import net.sydalor.android.signinstate.Loading;
import net.sydalor.android.signinstate.NoAccountFound;
import net.sydalor.android.ui.state.ResetPassword;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.SignInWithEmail;
import net.sydalor.android.ui.state.SignInWithEmailAndPassword;
import net.sydalor.android.ui.state.SignUpCreateUsername;
import net.sydalor.android.ui.state.SignUpOtp;
import net.sydalor.android.ui.state.SignUpPasswordCreation;
import net.sydalor.android.ui.state.SignUpSuccess;
import net.sydalor.android.ui.state.UserNameUiState;
import net.sydalor.android.account2.AccountScreenKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.title.LambdaWrapper;

public abstract class ConsentDialogKt {
    public static final net.sydalor.android.b4.h composableCache;

    static {
        net.sydalor.android.au0.w function2 = new net.sydalor.android.au0.w((byte) 0, 5);
        composableCache = new net.sydalor.android.b4.h(909517440, function2, false);
    }

    /**
     * Restartable composable that draws a rounded bar inside a padded box; when the caller omits
     * it (defaults bit 0), the modifier falls back to the empty modifier companion.
     */
    public static final void TintedBox(net.sydalor.android.i4.s modifier, long color, net.sydalor.android.t3.l composer, int changed, int defaults) {
        net.sydalor.android.i4.s modifier2;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        composerImpl.d0(-103388931);
        // Bit 0 of defaults marks the modifier as omitted; an omitted parameter counts as static
        // (6), so it never forces recomposition.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            modifier2 = modifier;
            dirty = changed | 6;
        } else {
            modifier2 = modifier;
            // A supplied modifier is compared with the previous one: 4 means changed, 2 means
            // same.
            dirty = (composerImpl.g(modifier2) ? 4 : 2) | changed;
        }
        // The color slot is always marked 16 because the incoming color is replaced by the theme
        // color further down whenever defaults are applied.
        int dirtyWithColor = dirty | 16;
        // Work is skipped only when bit 0 of changed is clear and both slots report unchanged (19
        // masked to 18); otherwise the body runs.
        if (composerImpl.R(dirtyWithColor & 1, (dirtyWithColor & 19) != 18)) {
            composerImpl.W();
            net.sydalor.android.i4.p modifier3 = net.sydalor.android.i4.p.b;
            // Defaults are recomputed on a first call or on an invalidation that is not a forced
            // restart; otherwise the remembered values are kept and the default group is skipped.
            if ((changed & 1) == 0 || composerImpl.B()) {
                if (defaultModifier != 0) {
                    modifier2 = modifier3;
                }
                // The color argument is always overwritten here, so any color a caller passes on a
                // fresh composition has no effect.
                color = ((ApThemeColors) composerImpl.k(LocalApTheme.colors)).sheetHandle;
            } else {
                composerImpl.U();
            }
            composerImpl.r();
            // Only top and bottom padding is applied; the trailing 5 is the default mask for the
            // start and end arguments, which stay at 0.
            net.sydalor.android.i4.s paddedModifier = net.sydalor.android.j2.d.F(modifier2, 0.0f, Dimens.handleTopPadding, 0.0f, Dimens.handleBottomPadding, 5);
            MeasurePolicy boxMeasurePolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap composerState = composerImpl.m();
            net.sydalor.android.i4.s materializedModifier = net.sydalor.android.i4.a.c(paddedModifier, composerImpl);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            // Node creation must run between start and the setters below: a fresh node is created
            // while inserting and an existing one is reused otherwise.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // These setters must follow node creation, because each one writes into the node just
            // made or reused.
            net.sydalor.android.t3.p.A(boxMeasurePolicy, composerImpl, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(composerState, composerImpl, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composerImpl, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composerImpl, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materializedModifier, composerImpl, net.sydalor.android.i5.g.d_3);
            // The bar is clipped to a 50 percent rounded shape, which with a fixed width and
            // height gives pill-shaped ends.
            net.sydalor.android.j2.p.a(net.sydalor.android.b2.p.e(net.sydalor.android.m4.g.b(b2.d(b2.p(modifier3, Dimens.handleWidth), Dimens.handleHeight), net.sydalor.android.r2.e.a(50)), color, net.sydalor.android.p4.z.b_3), composerImpl, 0);
            composerImpl.q(true);
        } else {
            composerImpl.U();
        }
        // The restart lambda captures the possibly defaulted modifier and color, so a
        // recomposition of this scope alone reproduces the same call.
        ScopeUpdateScope scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new TintedBoxUpdater(modifier2, color, changed, defaults));
        }
    }

    /**
     * Renders the screen that matches the current AuthEvent; each branch uses its own group key so
     * that switching states replaces the subtree instead of reusing slots.
     */
    public static final void ConsentUiStateContent(AuthEvent uiState, SignInHandlers handlers, boolean fillWidth, boolean isProcessing, net.sydalor.android.t3.l composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handlers, "handlers");
        j1 otpErrorHandler = handlers.otpErrorHandler;
        com.lansano.otpublishers.headless.UI.fragment.s otpResendHandler = handlers.otpResendHandler;
        j1 otpInputHandler = handlers.otpInputHandler;
        com.lansano.otpublishers.headless.UI.fragment.s onClearSensitiveData = handlers.onClearSensitiveData;
        SignInResultHandler screenViewEvent = handlers.screenViewEvent;
        com.lansano.otpublishers.headless.UI.fragment.s onBack = handlers.onBack;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        composerImpl.d0(1406076179);
        // Slots: uiState in bits 1-3, handlers in bits 4-6, fillWidth in bits 7-9, isProcessing in
        // bits 10-12.
        int dirty = changed | (composerImpl.g(uiState) ? 4 : 2) | (composerImpl.g(handlers) ? 32 : 16);
        // A fillWidth state that is already known from the caller (384) is trusted without
        // comparing it again.
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(fillWidth) ? 256 : 128;
        }
        int flags = dirty | (composerImpl.h(isProcessing) ? 2048 : 1024);
        // 1171 and 1170 check that all four slots report "same"; only then, and without a forced
        // bit, is the body skipped.
        if (composerImpl.R(flags & 1, (flags & 1171) != 1170)) {
            net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
            // The string form of the state is built but never passed to the logger call below,
            // which receives an empty argument array.
            uiState.toString();
            Object[] logArgs = new Object[0];
            logger.getClass();
            net.sydalor.android.logging.LogTree.e(logArgs);
            net.sydalor.android.i4.p modifierCompanion = net.sydalor.android.i4.p.b;
            if (uiState instanceof SignInWithEmail) {
                composerImpl.b0(-400280878);
                // fillWidth stretches the content to the full width; otherwise the content wraps
                // to its own width.
                net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                AccountScreenKt.RegistrationGateContent(((SignInWithEmail) uiState).data, modifier, onBack, handlers.onDismiss, handlers.moveToSignInWithEmail, handlers.checkIfAccountState, handlers.signInWithGoogle, handlers.signInWithFacebook, handlers.signInWithApple, handlers.moveToCreateAccount, screenViewEvent, composerImpl, 0);
                composerImpl.q(false);
            } else if (uiState.equals(Loading.INSTANCE)) {
                composerImpl.b0(-1675456254);
                AccountScreenKt.SignInLoadingSheet(0, fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion), composerImpl, handlers.onDismiss);
                composerImpl.q(false);
            } else if (uiState instanceof SignUpOtp) {
                composerImpl.b0(-399306765);
                AccountScreenKt.OtpVerifyScreen(((SignUpOtp) uiState).data, fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion), onBack, onClearSensitiveData, handlers.onDismiss, handlers.sendOtpToEmailSignUp, handlers.moveToSignUpOtp, screenViewEvent, handlers.isValidOtp, otpInputHandler, otpResendHandler, otpErrorHandler, composerImpl, 0);
                composerImpl.q(false);
            } else {
                boolean isPasswordCreation = uiState instanceof SignUpPasswordCreation;
                net.sydalor.android.t3.e emptyKey = net.sydalor.android.t3.k.a;
                if (isPasswordCreation) {
                    composerImpl.b0(-398565896);
                    CreatePasswordUiState data = ((SignUpPasswordCreation) uiState).data;
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    j1 moveToSignUpPassword = handlers.moveToSignUpPassword;
                    // The remembered lambda captures both handlers and isProcessing, so it is
                    // rebuilt when either one's slot reports "changed" (32 of mask 112, 2048 of
                    // mask 7168).
                    boolean invalid = (2048 == (flags & 7168)) | (32 == (flags & 112));
                    Object remembered = composerImpl.O();
                    // The empty key means nothing is remembered yet at this position, as on the
                    // first composition of this branch.
                    if (invalid || remembered == emptyKey) {
                        remembered = new FilteringFunctionUnused(handlers, isProcessing);
                        composerImpl.m0(remembered);
                    }
                    // Shifting the flags right by 3 moves the isProcessing slot (bits 10-12) into
                    // the third parameter slot (bits 7-9) that the callee expects.
                    AccountScreenKt.CreatePasswordScreen(data, modifier, isProcessing, onBack, onDismiss, moveToSignUpPassword, screenViewEvent, (kotlin.jvm.functions.Function1) remembered, composerImpl, (flags >> 3) & 896);
                    composerImpl.q(false);
                } else if (uiState instanceof SignUpCreateUsername) {
                    composerImpl.b0(-398018963);
                    UserNameUiState data = ((SignUpCreateUsername) uiState).data;
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    AccountScreenKt.UsernameScreen(data, modifier, onDismiss, handlers.moveToUserName, screenViewEvent, handlers.usernameSkipped, handlers.createUserName, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState instanceof CompleteAccountUrl) {
                    composerImpl.b0(-1675392411);
                    // This branch renders no composable of its own; it hands the URL, the
                    // processing flag and two remembered callbacks to the completeAccount handler.
                    ConsentFunctionReference completeAccount = handlers.completeAccount;
                    String url = ((CompleteAccountUrl) uiState).url;
                    Boolean processing = Boolean.valueOf(isProcessing);
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 3);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) remembered;
                    // Each remembered callback occupies its own slot, so both reads happen in the
                    // same order on every composition even though they test the same flag.
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.O();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInActionHandler(handlers, 6);
                        composerImpl.m0(rememberedSecond);
                    }
                    completeAccount.e(url, processing, eventCallback, (kotlin.jvm.functions.Function0) rememberedSecond);
                    composerImpl.q(false);
                } else if (uiState instanceof CompleteAccountPasswordCreation) {
                    composerImpl.b0(-397304165);
                    CreatePasswordUiState data = ((CompleteAccountPasswordCreation) uiState).data;
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    j1 moveToCompleteAccountPassword = handlers.moveToCompleteAccountPassword;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 7);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) remembered;
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.O();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SwitchLambda(handlers, 5);
                        composerImpl.m0(rememberedSecond);
                    }
                    AccountScreenKt.createPasswordContent(data, modifier, isProcessing, onBack, actionCallback, moveToCompleteAccountPassword, screenViewEvent, (kotlin.jvm.functions.Function2) rememberedSecond, composerImpl, (flags >> 3) & 896);
                    composerImpl.q(false);
                } else if (uiState instanceof ResetPassword) {
                    composerImpl.b0(-396602387);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    ResetPasswordUiState data = ((ResetPassword) uiState).data;
                    j1 resetPwRequestOtpCode = handlers.resetPwRequestOtpCode;
                    j1 goToResetPwStep = handlers.goToResetPwStep;
                    net.sydalor.android.cu0.b resetPassword = handlers.resetPassword;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 0);
                        composerImpl.m0(remembered);
                    }
                    AccountScreenKt.resetPasswordScreen(modifier, data, onBack, onClearSensitiveData, onDismiss, (kotlin.jvm.functions.Function1) remembered, resetPwRequestOtpCode, goToResetPwStep, resetPassword, screenViewEvent, otpInputHandler, otpResendHandler, otpErrorHandler, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState.equals(NoAccountFound.INSTANCE)) {
                    composerImpl.b0(-1675335982);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 0);
                        composerImpl.m0(remembered);
                    }
                    AccountScreenKt.showNoAccountFound(modifier, onBack, onDismiss, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState instanceof SignInWithEmailAndPassword) {
                    composerImpl.b0(-395484868);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    EmailPwSignInUiState data = ((SignInWithEmailAndPassword) uiState).data;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    j1 moveToSignInWithEmailAndPw = handlers.moveToSignInWithEmailAndPw;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 1);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) remembered;
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.O();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInEventHandler(handlers, 2);
                        composerImpl.m0(rememberedSecond);
                    }
                    AccountScreenKt.signInEmailPasswordScreen(data, modifier, onBack, onDismiss, eventCallback, moveToSignInWithEmailAndPw, screenViewEvent, (kotlin.jvm.functions.Function1) rememberedSecond, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState instanceof ConfirmEmail) {
                    composerImpl.b0(-394766133);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    ConfirmEmailUiState data = ((ConfirmEmail) uiState).data;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    // These lambdas also capture uiState, so a change in the uiState slot (4 of
                    // mask 14) rebuilds them as well.
                    boolean invalid = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new DispatchLambda(16, handlers, uiState);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function1 dispatchCallback = (kotlin.jvm.functions.Function1) remembered;
                    boolean invalidSecond = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object rememberedSecond = composerImpl.O();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInStateAction(handlers, uiState, 0);
                        composerImpl.m0(rememberedSecond);
                    }
                    AccountScreenKt.showCheckYourInbox(data, modifier, onBack, onDismiss, dispatchCallback, (kotlin.jvm.functions.Function0) rememberedSecond, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState instanceof AccountDetails) {
                    composerImpl.b0(-1675288077);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    CarouselItemWithIndex carouselItemWithIndex = ((AccountDetails) uiState).data.profile;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 3);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) remembered;
                    // The first callback depends only on handlers; the second also captures the
                    // state, so it checks the uiState slot too.
                    boolean invalidSecond = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object rememberedSecond = composerImpl.O();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInStateAction(handlers, uiState, 1);
                        composerImpl.m0(rememberedSecond);
                    }
                    AccountScreenKt.showMyAccountScreen(modifier, carouselItemWithIndex, isProcessing, onDismiss, actionCallback, (kotlin.jvm.functions.Function0) rememberedSecond, screenViewEvent, composerImpl, (flags >> 3) & 896);
                    composerImpl.q(false);
                } else if (uiState instanceof SignUpSuccess) {
                    composerImpl.b0(-393467853);
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.b(modifierCompanion, 1.0f) : b2.r(modifierCompanion);
                    AccountDetailsUiState data = ((SignUpSuccess) uiState).data;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 4);
                        composerImpl.m0(remembered);
                    }
                    AccountScreenKt.signUpSuccessScreen(data, modifier, screenViewEvent, onBack, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    composerImpl.q(false);
                } else if (uiState instanceof Deeplink) {
                    composerImpl.b0(-1675247061);
                    // Unlike the other branches, full width here uses a preset modifier rather
                    // than a full-width modifier built from the companion.
                    net.sydalor.android.i4.s modifier = fillWidth ? b2.c : b2.r(modifierCompanion);
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.O();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 5);
                        composerImpl.m0(remembered);
                    }
                    AccountScreenKt.showDeeplinkSheet(0, modifier, composerImpl, (kotlin.jvm.functions.Function0) remembered);
                    composerImpl.q(false);
                } else {
                    // An AuthEvent that matches no known state closes its group first, so the
                    // group stack stays balanced before the exception is thrown.
                    composerImpl.b0(-1675475432);
                    composerImpl.q(false);
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            composerImpl.U();
        }
        ScopeUpdateScope scope = composerImpl.u();
        if (scope != null) {
            // The restart lambda re-invokes this function with the original changed flags, so
            // defaults and stability are worked out again.
            scope.updateScope(new SignInSheetRenderer(uiState, handlers, fillWidth, isProcessing, changed));
        }
    }

    /**
     * Hosts content in a bottom sheet with onDismiss; only onDismiss is tracked for changes, so a
     * new content alone does not invalidate this scope.
     */
    public static final void ConsentBottomSheet(kotlin.jvm.functions.Function0 onDismiss, net.sydalor.android.b4.h content, net.sydalor.android.t3.l composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        composerImpl.d0(-1090212530);
        int dirty = changed | (composerImpl.i(onDismiss) ? 4 : 2);
        if (composerImpl.R(dirty & 1, (dirty & 19) != 18)) {
            // 432 marks the three static arguments as unchanged (3 x 144 pattern) while the
            // onDismiss slot (mask 14) is passed through.
            net.sydalor.android.w40.u.d(onDismiss, new net.sydalor.android.j6.s(3), net.sydalor.android.b4.i.d(1255382231, new RenderLambda(content, 3, (byte) 0), composerImpl), composerImpl, (dirty & 14) | 432);
        } else {
            composerImpl.U();
        }
        ScopeUpdateScope scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new LambdaWrapper(onDismiss, content, changed, 5));
        }
    }

    /**
     * Shows a modal sheet only while visible; the sheet state and the coroutine scope are
     * remembered across both states so that toggling visibility keeps them.
     */
    public static final void ConsentDialog(boolean visible, kotlin.jvm.functions.Function0 onDismiss, net.sydalor.android.b4.h content, net.sydalor.android.t3.l composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        composerImpl.d0(-1867808570);
        int dirty = changed | (composerImpl.h(visible) ? 4 : 2) | (composerImpl.i(onDismiss) ? 32 : 16);
        if (composerImpl.R(dirty & 1, (dirty & 147) != 146)) {
            s5 sheetState = q3.f(6, 2, composerImpl);
            Object remembered = composerImpl.O();
            net.sydalor.android.t3.e emptyKey = net.sydalor.android.t3.k.a;
            // The coroutine scope is created once per composition position and never rebuilt,
            // because this remember has no keys.
            if (remembered == emptyKey) {
                remembered = net.sydalor.android.t3.p.o(composerImpl);
                composerImpl.m0(remembered);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) remembered;
            // Each visibility state gets its own group key, so switching states swaps the subtree
            // while the remembered values above survive.
            if (visible) {
                composerImpl.b0(1711497160);
                WeakHashMap weakHashMap = o2.w;
                net.sydalor.android.j2.b insets = net.sydalor.android.j2.c.e(composerImpl).f;
                // The sheet is padded by the system window insets taken from the current view.
                net.sydalor.android.i4.s modifier2 = net.sydalor.android.j2.d.K(net.sydalor.android.i4.p.b, insets);
                long containerColor = ((ApThemeColors) composerImpl.k(LocalApTheme.colors)).sheetBackground;
                net.sydalor.android.r2.d secondaryCurve = ((PlaybackControl) composerImpl.k(SharedHolder.shared)).getSecondaryCurve();
                // The dismiss action closes over the scope, the sheet state and onDismiss; any of
                // them changing rebuilds it.
                boolean invalid = composerImpl.i(coroutineScope) | composerImpl.g(sheetState) | (32 == (dirty & 112));
                Object rememberedAction = composerImpl.O();
                if (invalid || rememberedAction == emptyKey) {
                    rememberedAction = new SheetActionLambda(coroutineScope, onDismiss, sheetState);
                    composerImpl.m0(rememberedAction);
                }
                kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) rememberedAction;
                net.sydalor.android.b4.h sheetContent = net.sydalor.android.b4.i.d(-2074616787, new net.sydalor.android.au0.k(content, 4), composerImpl);
                // The value 7064 is the default mask for the optional parameters this call leaves
                // out.
                q3.a(dismissAction, modifier2, sheetState, 0.0f, false, secondaryCurve, containerColor, 0L, 0.0f, 0L, composableCache, null, null, sheetContent, composerImpl, 0, 7064);
            } else {
                composerImpl.b0(1709780380);
            }
            composerImpl.q(false);
        } else {
            composerImpl.U();
        }
        ScopeUpdateScope scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new SignInContentLambda(visible, onDismiss, content, changed));
        }
    }
}
