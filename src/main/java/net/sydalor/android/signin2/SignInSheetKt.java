/*
 * Builds the sign-in and registration sheet as a Compose composable, plus the dialog that hosts
 * it. SignInBottomSheet resolves a RegistrationViewModel, collects its auth state and launches
 * effects for errors, the gate and the requested event. It keeps one remembered SignInHandlers
 * that routes each user action to view model methods or caller callbacks. With a gate variant it
 * shows content through showSignInSheet, which wraps it in a Dialog once its open flag is true;
 * otherwise it places content in a full-screen or regular container. Both functions register a
 * restart lambda so Compose can recompose them alone.
 */
package net.sydalor.android.signin2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;

import java.util.Objects;

import androidx.activity.ComponentActivity;
import com.facebook.CallbackManager;
import net.sydalor.android.controllers.SheetControllers;
import androidx.lifecycle.viewmodel.CreationExtras;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.flowstate.FlowStates;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.holder.ValueHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.references.TernaryReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.lambdas2.ActionCallback;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.InitialAuthEvent;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class SignInSheetKt {
    /**
     * Passed as the peekHeight argument of showSignInSheet on the gate path.
     */
    public static final float SHEET_SIZE;

    static {
        SHEET_SIZE = 520;
    }

    /**
     * Each call runs inside one restart group: it either skips when nothing changed or recomposes
     * the whole body, and at the end it registers a lambda that calls it again with the resolved
     * controller and view model. Remembered slots are read in a fixed order, so adding, removing
     * or reordering rememberedValue calls shifts every slot after them.
     */
    public static final void SignInBottomSheet(boolean isVisible, boolean isFullScreen, AuthEvent requestedEvent,
            Boolean signedIn, boolean isCompact, Function0 onComplete, RegistrationGateVariant variant,
            Function0 onGateDismiss, Function0 onGateShown, Function0 onSheetHidden, Function1 onSignedIn,
            Function0 onSignedOut, Function0 onDismiss, Function0 onResend, Function0 onUserNameCreated,
            Function0 showSignInUpFlowIfNotShown, CallbackManager sheetController,
            RegistrationViewModel viewModel, Composer composer, int changedFlags) {
        // Only these six callbacks are null-checked; requestedEvent, signedIn, variant,
        // onComplete, the gate callbacks and onSheetHidden are not checked here.
        Intrinsics.checkNotNullParameter(onSignedIn, "onSignedIn");
        Intrinsics.checkNotNullParameter(onSignedOut, "onSignedOut");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onResend, "onResend");
        Intrinsics.checkNotNullParameter(onUserNameCreated, "onUserNameCreated");
        Intrinsics.checkNotNullParameter(showSignInUpFlowIfNotShown, "showSignInUpFlowIfNotShown");
        Composer composerImpl = composer;
        // The group key identifies this call's slots and must stay stable for remembered values to
        // survive recomposition.
        composerImpl.startRestartGroup(2141828196);
        // Change flags for the first ten parameters, three bits each.
        int dirty = changedFlags | (composerImpl.changed(isVisible) ? 4 : 2)
                | (composerImpl.changed(isFullScreen) ? 32 : 16);
        dirty |= composerImpl.changed(requestedEvent) ? 256 : 128;
        dirty |= composerImpl.changed(signedIn) ? 2048 : 1024;
        dirty |= composerImpl.changed(isCompact) ? 16384 : 8192;
        // The variant is compared by ordinal, with -1 for null, so switching between null and a
        // variant, or between two variants, counts as a change.
        dirty |= (composerImpl.changedInstance(onComplete) ? 131072 : 65536)
                | (composerImpl.changed(variant == null ? -1 : variant.ordinal()) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onGateDismiss) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onGateShown) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSheetHidden) ? 536870912 : 268435456);
        // Change flags for the callback parameters.
        int dirtyCallbacks = (composerImpl.changedInstance(onSignedIn) ? 4 : 2)
                | (composerImpl.changedInstance(onSignedOut) ? 32 : 16)
                | (composerImpl.changedInstance(onDismiss) ? 256 : 128)
                | (composerImpl.changedInstance(onResend) ? 2048 : 1024)
                | (composerImpl.changedInstance(onUserNameCreated) ? 16384 : 8192)
                | (composerImpl.changedInstance(showSignInUpFlowIfNotShown) ? 131072 : 65536) | 0x480000;
        // The constant 0x480000 OR'd into dirtyCallbacks marks the controller and view model slots
        // as unchanged, so only the six callbacks and the ten leading parameters decide whether
        // the body runs.
        RegistrationViewModel resolvedViewModel;
        CallbackManager resolvedController;
        // Each parameter owns three bits from bit 1 upward. It gets the lower of its two values
        // when unchanged (2 for isVisible) and the higher when changed (4). The mask keeps the
        // unchanged bit of every slot plus bit 0, so the body is skipped only when every masked
        // slot reads unchanged and bit 0 is clear. A changed isVisible puts 4 instead of 2 in the
        // lowest slot; the masked value then no longer matches the all-unchanged pattern, and the
        // body runs.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x492493) != 4793490, dirty & 1)) {
            composerImpl.startDefaults();
            // Bit 0 of changedFlags, with valid defaults, means the caller's values stand: the
            // passed view model is kept and no default is computed.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // In this branch the caller's sheetController is always replaced by the remembered
                // default, whatever was passed.
                CallbackManager defaultController = SheetControllers.remember(composerImpl);
                // The view model is first scoped to the hosting ComponentActivity found from the
                // local context, so every caller under that activity asking for
                // RegistrationViewModel through it gets the same instance.
                android.app.Activity found = DisplayUtils
                        .findActivity(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                ComponentActivity activity = found instanceof ComponentActivity ? (ComponentActivity) found : null;
                if (activity == null) {
                    activity = null;
                }
                if (activity == null) {
                    // Distinct group keys keep the remembered state of the two branches apart when
                    // the result of the activity lookup changes.
                    composerImpl.startReplaceGroup(1170512450);
                    composerImpl.endReplaceGroup();
                    sheetController = defaultController;
                    resolvedViewModel = null;
                } else {
                    sheetController = defaultController;
                    composerImpl.startReplaceGroup(1170512451);
                    // The activity's own default creation extras are used, so the view model is
                    // created as the activity's default factory would create it.
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    resolvedViewModel = (RegistrationViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), activity, null, null,
                            defaultViewModelCreationExtras, composerImpl, 0, 0);
                    composerImpl.endReplaceGroup();
                }
                // Without a ComponentActivity, the view model comes from LocalViewModelStoreOwner,
                // using that owner's default creation extras when it has them. With no owner at
                // all, composition fails with IllegalStateException.
                if (resolvedViewModel == null) {
                    composerImpl.startReplaceGroup(1007590771);
                    ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    resolvedViewModel = (RegistrationViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), storeOwner, null, null,
                            creationExtras, composerImpl, 0, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1007587392);
                    composerImpl.endReplaceGroup();
                }
            }
            // endDefaults closes the defaults block before any state is read, on both the default
            // path and the caller-supplied path.
            composerImpl.endDefaults();
            LogTree logger = LogTree.logger;
            Objects.toString(requestedEvent);
            Object[] logArgs = new Object[0];
            logger.getClass();
            LogTree.log(logArgs);
            // uiState is the view model's auth state as Compose state; reading it below makes this
            // composable recompose when it changes.
            State uiState = FlowStates.collectAsState(resolvedViewModel.getUiState(), composerImpl);
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope is created on first composition and then reused, since later
            // passes find the remembered slot filled.
            Object rememberedScope = composerImpl.rememberedValue();
            resolvedController = sheetController;
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = ComposerUtils.createCompositionScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // effectKey is a constant TRUE: it keys the error-collection effect and is reused
            // below to test signedIn against TRUE.
            Boolean effectKey = Boolean.TRUE;
            // The error-collection lambda is rebuilt when the scope, view model or context
            // instance changes, since it captures all three.
            boolean startChanged = composerImpl.changedInstance(coroutineScope)
                    | composerImpl.changedInstance(resolvedViewModel) | composerImpl.changedInstance(context);
            Object rememberedStartEffect = composerImpl.rememberedValue();
            if (startChanged || rememberedStartEffect == empty) {
                rememberedStartEffect = SignInSheetEffects.collectErrors(coroutineScope,
                        resolvedViewModel, context);
                composerImpl.updateRememberedValue(rememberedStartEffect);
            }
            ComposerUtils.launchedEffect(effectKey, composerImpl, (Function2) rememberedStartEffect);
            // Wrapping each callback in rememberUpdatedState lets the long-lived lambdas below
            // read the latest callback from the state, instead of being rebuilt whenever a caller
            // passes a new instance.
            MutableState onSignedInState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onSignedIn, composerImpl, 0));
            MutableState onSignedOutState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onSignedOut, composerImpl, 0));
            MutableState onDismissState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onDismiss, composerImpl, 0));
            MutableState onResendState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onResend, composerImpl, 0));
            MutableState onUserNameCreatedState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onUserNameCreated, composerImpl, 0));
            MutableState showFlowState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(showSignInUpFlowIfNotShown, composerImpl, 0));
            MutableState gateDismissState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onGateDismiss, composerImpl, 0));
            MutableState gateShownState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onGateShown, composerImpl, 0));
            // hasGateState is true whenever a variant is set.
            MutableState hasGateState = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(variant != null, composerImpl, 0));
            // showGateState is true only when a variant is set and signedIn is not TRUE. A variant
            // with signedIn null or false gives true; signedIn TRUE or a null variant gives false.
            MutableState showGateState = (MutableState) androidx.compose.runtime.SnapshotStateKt
                    .rememberUpdatedState(variant != null && !Intrinsics.areEqual(signedIn, effectKey), composerImpl, 0);
            // currentEvent is read once per pass and used as a key of the gate effect.
            AuthEvent currentEvent = (AuthEvent) uiState.getValue();
            int signedInBits = dirty & 0x1c00;
            // signedInBits holds signedIn's three flag bits. 2048 there, like 1048576 in the
            // variant slot, means that parameter changed, so the gate lambda is rebuilt on a
            // change of variant, signedIn, uiState or gateShownState.
            boolean gateChanged = (dirty & 0x380000) == 1048576 | signedInBits == 2048
                    | composerImpl.changed(uiState) | composerImpl.changed(gateShownState);
            Object rememberedGateEffect = composerImpl.rememberedValue();
            if (gateChanged || rememberedGateEffect == empty) {
                rememberedGateEffect = SignInSheetEffects.gateShown(variant, signedIn,
                        gateShownState, uiState);
                composerImpl.updateRememberedValue(rememberedGateEffect);
            }
            Function2 gateEffect = (Function2) rememberedGateEffect;
            // Shifting by 18 moves onSheetHidden's flag bits, bits 28 to 30, down to bits 10 to
            // 12. That is the slot of showSignInSheet's fourth parameter, onPresented, to which
            // onSheetHidden is passed.
            int shiftedDirty = dirty >> 18;
            // The gate effect is keyed on variant, signedIn and the current auth event.
            ComposerUtils.launchedEffect3(variant, signedIn, currentEvent, gateEffect, composerImpl);
            boolean gateDismissChanged = composerImpl.changedInstance(resolvedViewModel)
                    | composerImpl.changed(gateDismissState);
            Object rememberedGateDismiss = composerImpl.rememberedValue();
            if (gateDismissChanged || rememberedGateDismiss == empty) {
                // Kind 0 of SignInActionRunner pairs the view model with the latest onGateDismiss;
                // the result feeds gateCloseAction on the gate path.
                rememberedGateDismiss = new SignInActionRunner(resolvedViewModel, gateDismissState, 0);
                composerImpl.updateRememberedValue(rememberedGateDismiss);
            }
            Function0 gateDismissAction = (Function0) rememberedGateDismiss;
            Boolean visibleKey = isVisible;
            // 0x380 holds requestedEvent's flag bits and 256 there means changed. So the
            // requested-event lambda is rebuilt when requestedEvent or the view model changes, and
            // its effect is keyed on isVisible, requestedEvent and signedIn.
            boolean eventChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(resolvedViewModel);
            Object rememberedEventEffect = composerImpl.rememberedValue();
            if (eventChanged || rememberedEventEffect == empty) {
                rememberedEventEffect = SignInSheetEffects.showRequestedEvent(resolvedViewModel,
                        requestedEvent);
                composerImpl.updateRememberedValue(rememberedEventEffect);
            }
            ComposerUtils.launchedEffect3(visibleKey, requestedEvent, signedIn, (Function2) rememberedEventEffect,
                    composerImpl);
            boolean dismissChanged = composerImpl.changedInstance(resolvedViewModel)
                    | composerImpl.changed(onDismissState);
            Object rememberedDismiss = composerImpl.rememberedValue();
            if (dismissChanged || rememberedDismiss == empty) {
                // dismissAction, kind 1 with the latest onDismiss, is shared by closeAction,
                // gateCloseAction and both full-flow containers.
                rememberedDismiss = new SignInActionRunner(resolvedViewModel, onDismissState, 1);
                composerImpl.updateRememberedValue(rememberedDismiss);
            }
            Function0 dismissAction = (Function0) rememberedDismiss;
            CompositionLocal sheetLocal = sheetSpec;
            Object rememberedSheetState = composerImpl.rememberedValue();
            // The sheet state holder is created once and shared by closeAction and
            // showSignInSheet, so both work on the same holder.
            if (rememberedSheetState == empty) {
                rememberedSheetState = new SheetStateHolder2();
                composerImpl.updateRememberedValue(rememberedSheetState);
            }
            SheetStateHolder2 sheetStateHolder = (SheetStateHolder2) rememberedSheetState;
            boolean closeChanged = composerImpl.changed(showGateState) | composerImpl.changed(sheetStateHolder)
                    | composerImpl.changed(dismissAction);
            Object rememberedClose = composerImpl.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                // closeAction is kind 4 of SignInSheetAction over showGateState, the sheet state
                // and dismissAction, and becomes the third argument of SignInHandlers.
                rememberedClose = new SignInSheetAction(showGateState, 4, sheetStateHolder, dismissAction);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            Function0 closeAction = (Function0) rememberedClose;
            // All handlers are rebuilt together whenever signedIn, onComplete, onDismiss, the view
            // model, the controller or the context changes. Keeping them in one remembered object
            // keeps them consistent with each other.
            boolean handlersChanged = signedInBits == 2048 | (dirty & 0x70000) == 131072
                    | (dirtyCallbacks & 0x380) == 256 | (composerImpl.changed(resolvedViewModel)
                    | composerImpl.changed(resolvedController) | composerImpl.changed(context));
            // onDismiss and onComplete are checked here directly rather than through remembered
            // state, because CreateUserNameCallback, SheetCallbacks and SignInDataHandler receive
            // the raw callbacks.
            Object rememberedHandlers = composerImpl.rememberedValue();
            if (handlersChanged || rememberedHandlers == empty) {
                // References to view model methods, wired into the sheet's handlers.
                net.sydalor.android.references.NullaryReference backToPreviousScreenRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "backToPreviousScreen",
                        "backToPreviousScreen()V", 0, 10);
                net.sydalor.android.references.NullaryReference clearSensitiveDataRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "clearSensitiveData",
                        "clearSensitiveData()V", 0, 11);
                net.sydalor.android.references.NullaryReference moveToInitialStateRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "moveToInitialState",
                        "moveToInitialState()V", 0, 12);
                ActionCallback moveToStateRef = new ActionCallback(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToState",
                        "moveToState(Lnet/sydalor/android/ui/state/AuthEvent;ZZ)V",
                        0, 1);
                net.sydalor.android.references.NullaryReference moveToAccountDetailsStateRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "moveToAccountDetailsState",
                        "moveToAccountDetailsState()V", 0, 13);
                UnaryReference moveToCreateAccountStateRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToCreateAccountState",
                        "moveToCreateAccountState(Ljava/lang/String;)V", 0, 19);
                UnaryReference sendOtpToEmailSignUpRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "sendOtpToEmailSignUp",
                        "sendOtpToEmailSignUp(Ljava/lang/String;)V", 0, 20);
                UnaryReference moveToSignUpOtpStateRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToSignUpOtpState",
                        "moveToSignUpOtpState(Lnet/sydalor/android/ui/state/OtpUiState;)V",
                        0, 21);
                UnaryReference isValidOtpRef = new UnaryReference(1, resolvedViewModel, RegistrationViewModel.class,
                        "isValidOtp",
                        "isValidOtp(Lnet/sydalor/android/ui/state/OtpUiState;)V",
                        0, 22);
                UnaryReference moveToSignUpPasswordCreationRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToSignUpPasswordCreation",
                        "moveToSignUpPasswordCreation(Lnet/sydalor/android/ui/state/CreatePasswordUiState;)V",
                        0, 7);
                net.sydalor.android.references.NullaryReference clearSessionRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "clearSession", "clearSession()V", 0, 8);
                UnaryReference moveToCompleteAccountPasswordCreationRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToCompleteAccountPasswordCreation",
                        "moveToCompleteAccountPasswordCreation(Lnet/sydalor/android/ui/state/CreatePasswordUiState;)V",
                        0, 8);
                UnaryReference goToResetPwStepRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "goToResetPwStep", "goToResetPwStep(Ljava/lang/String;)V", 0, 9);
                UnaryReference sendOtpToEmailResetPwRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "sendOtpToEmailResetPW",
                        "sendOtpToEmailResetPW(Ljava/lang/String;)V", 0, 10);
                TernaryReference resetPasswordRef = new TernaryReference(3, resolvedViewModel,
                        RegistrationViewModel.class, "resetPassword",
                        "resetPassword(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 2);
                UnaryReference moveToResetPasswordRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToResetPassword",
                        "moveToResetPassword(Lnet/sydalor/android/ui/state/ResetPasswordUiState;)V",
                        0, 11);
                UnaryReference moveToSignInWithEmailStateRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToSignInWithEmailState",
                        "moveToSignInWithEmailState(Lnet/sydalor/android/ui/state/EmailSignInUiState;)V",
                        0, 12);
                UnaryReference moveToSignInWithEmailAndPwStateRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToSignInWithEmailAndPwState",
                        "moveToSignInWithEmailAndPwState(Lnet/sydalor/android/ui/state/EmailPwSignInUiState;)V",
                        0, 13);
                net.sydalor.android.references.NullaryReference moveToWebAccountDetailRef = new net.sydalor.android.references.NullaryReference(
                        0, resolvedViewModel, RegistrationViewModel.class, "moveToWebAccountDetail",
                        "moveToWebAccountDetail()V", 0, 9);
                UnaryReference logoutRef = new UnaryReference(1, resolvedViewModel, RegistrationViewModel.class,
                        "logout", "logout(Lkotlin/jvm/functions/Function0;)V", 0, 14);
                ConsentFunctionReference deleteAccountRef = new ConsentFunctionReference(4, resolvedViewModel,
                        RegistrationViewModel.class, "deleteAccount",
                        "deleteAccount(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V",
                        0, 0);
                ConsentFunctionReference completeAccountRef = new ConsentFunctionReference(4, resolvedViewModel,
                        RegistrationViewModel.class, "completeAccount",
                        "completeAccount(Ljava/lang/String;ZLkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;)V",
                        0, 1);
                UnaryReference onOtpScreenShownRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "onOtpScreenShown",
                        "onOtpScreenShown(Lnet/sydalor/android/otpevents/OtpFlowEvent;)V",
                        0, 15);
                UnaryReference onOtpScreenExitedRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "onOtpScreenExited", "onOtpScreenExited(Ljava/lang/String;)V", 0,
                        16);
                UnaryReference canAutoFillOtpRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "canAutoFillOtp",
                        "canAutoFillOtp(Lnet/sydalor/android/otpevents/OtpPermissionEvent;)Z",
                        0, 17);
                UnaryReference moveToUserNameRef = new UnaryReference(1, resolvedViewModel,
                        RegistrationViewModel.class, "moveToUserName",
                        "moveToUserName(Lnet/sydalor/android/ui/state/UserNameUiState;)V",
                        0, 18);
                // SignInHandlers takes its callbacks by position, and many share a type. Swapping
                // two of them still compiles but routes an action to the wrong view model method
                // or callback. The view model, context and controller are captured here, which is
                // why the object is rebuilt when any of them changes.
                rememberedHandlers = new SignInHandlers(backToPreviousScreenRef, clearSensitiveDataRef, closeAction,
                        new StateSetterCallback(onSignedInState, 0),
                        new SignInActionRunner(resolvedViewModel, onSignedOutState, 2),
                        new SheetStateActions(showFlowState, 1), moveToInitialStateRef, moveToStateRef,
                        moveToAccountDetailsStateRef, new SheetCallbacks(17, resolvedViewModel, context),
                        new SignInSheetAction(resolvedViewModel, 5, context, onSignedInState),
                        new SignInSheetAction(resolvedController, 6, resolvedViewModel, context),
                        new SheetThunks(resolvedViewModel, context, onSignedInState), moveToCreateAccountStateRef,
                        sendOtpToEmailSignUpRef, moveToSignUpOtpStateRef, isValidOtpRef, onOtpScreenShownRef,
                        onOtpScreenExitedRef, canAutoFillOtpRef, moveToSignUpPasswordCreationRef,
                        new SignInDataHandler(resolvedViewModel, onComplete, onSignedInState, 0), clearSessionRef,
                        moveToCompleteAccountPasswordCreationRef,
                        new SignInDataHandler(resolvedViewModel, onComplete, onSignedInState, 1),
                        sendOtpToEmailResetPwRef, goToResetPwStepRef, resetPasswordRef, moveToResetPasswordRef,
                        moveToSignInWithEmailStateRef, moveToSignInWithEmailAndPwStateRef,
                        new SignInResultHandler(resolvedViewModel, onResendState, 1), moveToWebAccountDetailRef,
                        moveToUserNameRef,
                        new CreateUserNameCallback(resolvedViewModel, 13, onUserNameCreatedState, onDismiss),
                        new SheetCallbacks(18, resolvedViewModel, onDismiss), logoutRef, deleteAccountRef,
                        completeAccountRef, new SignInResultHandler(resolvedViewModel, onSignedInState, 2),
                        new SignInResultHandler(resolvedViewModel, hasGateState, 0));
                composerImpl.updateRememberedValue(rememberedHandlers);
            }
            SignInHandlers signInHandlers = (SignInHandlers) rememberedHandlers;
            boolean eventReady;
            // eventReady is false only while the view model is still at its initial event and a
            // specific event was requested. In that case the shown event is not updated, the gate
            // sheet is passed as not visible, and the full flow is not composed.
            if ((AuthEvent) uiState.getValue() instanceof InitialAuthEvent && requestedEvent != null) {
                eventReady = false;
            } else {
                eventReady = true;
            }
            boolean hasGate;
            // hasGate mirrors variant != null and chooses the gate path over the full flow.
            if (variant != null) {
                hasGate = true;
            } else {
                hasGate = false;
            }
            Object rememberedHolder = composerImpl.rememberedValue();
            if (rememberedHolder == empty) {
                rememberedHolder = new ValueHolder();
                composerImpl.updateRememberedValue(rememberedHolder);
            }
            // Holds the last event that opened the sheet.
            ValueHolder shownEvent = (ValueHolder) rememberedHolder;
            // The holder is written only while the sheet should be open. After isVisible turns
            // false, the sheet keeps rendering the last event while showSignInSheet receives
            // false.
            if (isVisible && hasGate && eventReady) {
                shownEvent.value = (AuthEvent) uiState.getValue();
            }
            AuthEvent sheetEvent = shownEvent.value;
            // Before the first qualifying show the holder is null, and no sheet is composed at
            // all.
            if (sheetEvent == null) {
                composerImpl.startReplaceGroup(1177888807);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1177888808);
                boolean sheetVisible = isVisible && hasGate && eventReady;
                boolean gateCloseChanged = composerImpl.changed(showGateState)
                        | composerImpl.changed(gateDismissAction) | composerImpl.changed(dismissAction);
                Object rememberedGateClose = composerImpl.rememberedValue();
                if (gateCloseChanged || rememberedGateClose == empty) {
                    // Kind 3 combines showGateState with the gate-dismiss and dismiss actions, and
                    // serves as the onExit of showSignInSheet.
                    rememberedGateClose = new SignInSheetAction(showGateState, 3, gateDismissAction, dismissAction);
                    composerImpl.updateRememberedValue(rememberedGateClose);
                }
                Function0 gateCloseAction = (Function0) rememberedGateClose;
                // The sheet content is built from the held event, not the live uiState, so it
                // keeps showing that event after the live state has moved on.
                ComposableLambda sheetContent = ComposableLambdaFactory.rememberComposableLambda(-383442589,
                        new SignInContentLambda(sheetEvent, signInHandlers, isCompact), composerImpl);
                // 0x36000 fills the peekHeight and content slots with nonzero flags, so
                // showSignInSheet skips comparing those two parameters; the onPresented slot comes
                // from shiftedDirty.
                showSignInSheet(sheetStateHolder, sheetVisible, gateCloseAction, onSheetHidden,
                        SHEET_SIZE, (androidx.compose.runtime.internal.ComposableLambdaImpl) sheetContent, composerImpl, shiftedDirty & 0x1c00 | 0x36000);
                composerImpl.endReplaceGroup();
            }
            // The full flow runs only without a gate and with a ready event. isFullScreen selects
            // which container lambda wraps the content, and each container has its own group key,
            // which keeps their remembered state apart.
            if (eventReady && !hasGate) {
                composerImpl.startReplaceGroup(1178620067);
                ComposableLambda container;
                if (isFullScreen) {
                    composerImpl.startReplaceGroup(1007853854);
                    container = ComposableLambdaFactory.rememberComposableLambda(2095266635,
                            new ComposeContentLambda(isVisible, dismissAction, 0), composerImpl);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1007862396);
                    container = ComposableLambdaFactory.rememberComposableLambda(352890850,
                            new ComposeContentLambda(isVisible, dismissAction, 1), composerImpl);
                    composerImpl.endReplaceGroup();
                }
                // The content lambda receives the handlers, isFullScreen, isCompact and the auth
                // state, and is passed to the chosen container, which already holds isVisible and
                // dismissAction.
                container.invoke(ComposableLambdaFactory.rememberComposableLambda(1917169549,
                        new SignInSheetContent(signInHandlers, isFullScreen, isCompact, (MutableState) uiState), composerImpl),
                        composerImpl, 6);
            } else {
                // This branch only opens a group, so the single endReplaceGroup below closes
                // exactly one group on either path.
                composerImpl.startReplaceGroup(1168025662);
            }
            composerImpl.endReplaceGroup();
        } else {
            // On skip, the caller's controller and view model are carried into the restart lambda
            // unchanged.
            composerImpl.skipToGroupEnd();
            resolvedController = sheetController;
            resolvedViewModel = viewModel;
        }
        // The restart lambda calls SignInBottomSheet again with the same arguments, except for the
        // resolved controller and view model, and with the original changedFlags.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new RegistrationGateSheet(isVisible, isFullScreen, requestedEvent, signedIn,
                    isCompact, onComplete, variant, onGateDismiss, onGateShown, onSheetHidden, onSignedIn,
                    onSignedOut, onDismiss, onResend, onUserNameCreated, showSignInUpFlowIfNotShown,
                    resolvedController, resolvedViewModel, changedFlags));
        }
    }

    /**
     * Holds the sheet spec and peek height plus the composable that shows the sign-in sheet once it
     * has been opened.
     */
    // Its default (ValueProvider's kind 28) is null.
    public static final androidx.compose.runtime.ProvidableCompositionLocal sheetSpec = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> null);

    public static final float peekHeight = 96;

    /**
     * Shows the sheet in a Dialog once its own open flag is true, and composes nothing until then.
     * isModal keys the effect that receives the open flag, and it decides whether a dismiss
     * request from the dialog marks sheetState visible.
     */
    public static final void showSignInSheet(SheetStateHolder2 sheetState, boolean isModal,
            kotlin.jvm.functions.Function0 onExit, kotlin.jvm.functions.Function0 onPresented, float peekHeight,
            androidx.compose.runtime.internal.ComposableLambdaImpl containerColor, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetState, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onExit, "onExit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPresented, "onPresented");
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(-367987056);

        // Collect which parameters changed since the last composition.
        int dirty;
        // A slot the caller already filled is taken as given, and only a zero slot is compared
        // here. For example, the 0x36000 passed by SignInBottomSheet spares peekHeight and the
        // content lambda from comparison.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(sheetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // isModal yields 32 when changed and 16 when unchanged, both inside the 0x30 slot.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(isModal) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onExit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onPresented) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(peekHeight) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(containerColor) ? 131072 : 65536;
        }
        // Skipping needs the unchanged bit set in all six slots and bit 0 clear, which is the
        // all-unchanged pattern this comparison checks.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composerImpl.startDefaults();
            // With bit 0 set and valid defaults, the defaults block is skipped; this function has
            // no defaults to compute either way.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();

            Object remembered = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                // The open flag starts false on first composition and persists across
                // recompositions.
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState isOpen = (MutableState) remembered;
            Boolean modalKey = isModal;
            int modalBits = dirty & 0x70;
            // 32 in isModal's slot means changed, so the visibility effect is rebuilt with the new
            // isModal; the effect is keyed on isModal and receives the open flag.
            boolean modalChanged = modalBits == 32;
            Object visibilityEffect = composerImpl.rememberedValue();
            if (modalChanged || visibilityEffect == empty) {
                visibilityEffect = new VisibilityEffect(0, isOpen, null, isModal);
                composerImpl.updateRememberedValue(visibilityEffect);
            }
            net.sydalor.android.state3.ComposerUtils.launchedEffect(modalKey, composerImpl, (kotlin.jvm.functions.Function2) visibilityEffect);

            // Nothing is shown until the sheet has been opened.
            if (!(Boolean) isOpen.getValue()) {
                // This early exit closes the restart group itself and registers its own restart
                // lambda, because it returns before the shared endRestartGroup at the bottom;
                // leaving the group open would unbalance the composer.
                ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new ConsentDialogLambda(sheetState, isModal, onExit, onPresented, peekHeight, containerColor, changed, 0));
                    return;
                }
                return;
            }
            // Only the dialog path tracks the latest onExit and onPresented, so the content lambda
            // reads the current callbacks.
            MutableState currentOnExit = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onExit, composerImpl, 0));
            MutableState currentOnPresented = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onPresented, composerImpl, 0));

            // The dismiss handler is rebuilt when isModal or sheetState changes; 4 in sheetState's
            // slot means changed.
            boolean dismissInvalid = modalChanged | ((dirty & 0xe) == 4);
            Object onDismissRequest = composerImpl.rememberedValue();
            if (dismissInvalid || onDismissRequest == empty) {
                // Kind 0 of ActionInvoker: when isModal is true, a dismiss request sets
                // sheetState.isVisible to true; when it is false, the request does nothing.
                onDismissRequest = new ActionInvoker(0, sheetState, isModal);
                composerImpl.updateRememberedValue(onDismissRequest);
            }

            androidx.compose.ui.window.DialogProperties sheetConfig = new androidx.compose.ui.window.DialogProperties(true, false, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, false, "");

            // SheetContent gets the sheet state, the latest callbacks, isModal, peekHeight, the
            // open flag and the content lambda.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDismissRequest, sheetConfig,
                    (kotlin.jvm.functions.Function2) net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-2022481959, new SheetContent(sheetState, currentOnPresented, isModal, currentOnExit, peekHeight, isOpen, containerColor), composerImpl),
                    composerImpl, 432, 0);
        } else {
            // On skip, the open flag and effects keep their remembered values.
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Kind 1 of ConsentDialogLambda recomposes this function after a full pass, and kind 0
            // after the early exit; both carry the caller's original changed flags.
            restartScope.updateScope(new ConsentDialogLambda(sheetState, isModal, onExit, onPresented, peekHeight, containerColor, changed, 1));
        }
    }
}
