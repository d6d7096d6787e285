/*
 * Renders the sign-in and consent sheets with Jetpack Compose. ConsentUiStateContent turns the
 * current AuthEvent into one screen. ConsentDialog puts caller content into a modal bottom sheet,
 * ConsentBottomSheet puts it into a dialog, and TintedBox draws a small rounded bar. Each entry
 * point opens a restart group and reads its change bit mask to decide whether its body must run.
 * On exit it registers a restart object that calls it again with the same arguments. Callbacks
 * handed to child screens sit in remembered slots and are rebuilt only when an input they capture
 * changes, so children get stable instances across recompositions.
 */
package net.sydalor.android.signin2;

import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.tracking.FilteringFunction;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.callbacks5.MaterialBottomSheet;
import androidx.compose.material3.SheetState;
import net.sydalor.android.compose.SheetFrameLambda;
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
import net.sydalor.android.authstate.Loading;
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
import net.sydalor.android.title.SheetFrameRestart;

public abstract class ConsentDialogKt {
    /**
     * Built once in the static initializer and handed to every modal sheet that ConsentDialog
     * shows, so the sheet receives the same lambda instance on each call instead of a new one per
     * composition.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableCache;

    static {
        // SheetDragHandle supplies the lambda's body; creating it here, outside any composable,
        // means no remembered slot is needed to keep it stable.
        SheetDragHandle function2 = new SheetDragHandle();
        composableCache = new androidx.compose.runtime.internal.ComposableLambdaImpl(909517440, false, function2);
    }

    /**
     * Draws a rounded bar of one color, centered in a box padded above and below by the handle
     * dimensions. Bit 1 of defaults means the caller omitted modifier. Whenever the defaults block
     * runs, color is replaced by the theme's sheetHandle value. The passed color is kept only on a
     * forced call with valid defaults, where that block is skipped. The lowest bit of changed
     * forces execution, and the higher bits carry the caller's change state for each parameter.
     */
    public static final void TintedBox(androidx.compose.ui.Modifier modifier, long color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.ui.Modifier modifier2;
        androidx.compose.runtime.Composer composerImpl = composer;
        // The restart group lets the runtime re-run this function alone when state read inside it
        // changes; it must be closed by the endRestartGroup at the end on every path.
        composerImpl.startRestartGroup(-103388931);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            modifier2 = modifier;
            // A defaulted modifier is marked static (6 in slot 0) and so never counts as changed.
            // A passed one is compared by the composer, which records 4 when different and 2 when
            // same.
            dirty = changed | 6;
        } else {
            modifier2 = modifier;
            dirty = (composerImpl.changed(modifier2) ? 4 : 2) | changed;
        }
        // The color slot is always marked same (16 in slot 1), so only the modifier and the force
        // bit can make the body run. For example, an unchanged modifier gives dirty 2 | 16 = 18;
        // with the force bit clear, (18 & 19) == 18 and composition may skip.
        int dirtyWithColor = dirty | 16;
        if (composerImpl.shouldExecute((dirtyWithColor & 19) != 18, dirtyWithColor & 1)) {
            composerImpl.startDefaults();
            androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.Modifier.Companion;
            // Defaults are recomputed on a normal call, or when the runtime reports them invalid.
            // On a forced restart with valid defaults, the block skips to its end and keeps the
            // values captured for the restart.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if (defaultModifier != 0) {
                    modifier2 = modifier3;
                }
                color = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).sheetHandle;
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Padding is vertical only: start and end stay 0, so the bar's own width comes solely
            // from handleWidth below.
            androidx.compose.ui.Modifier paddedModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifier2, 0.0f, Dimens.handleTopPadding, 0.0f, Dimens.handleBottomPadding, 5);
            MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash and the current composition locals are read before the node opens, so
            // they describe this call site; both are written into the node further down.
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(paddedModifier, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created from the ComposeUiNode
            // constructor. On recomposition the existing node is reused, and the setters below
            // apply the current values to it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, locals, key hash and modifier must all be applied between
            // startReusableNode and endNode, so they land on this box node and not on the child
            // bar.
            net.sydalor.android.state3.ComposerUtils.set(boxMeasurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(composerState, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materializedModifier, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Builds the child bar: width, then height from Dimens, then a clip to a shape whose
            // corners are 50 percent of the size, which fully rounds the short ends, then a fill
            // in color.
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.foundation.FoundationModifiers.background(LayoutModifiers.clip(LayoutModifiers.height(LayoutModifiers.width(modifier3, Dimens.handleWidth), Dimens.handleHeight), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50)), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group read state that can invalidate it. SheetSlot then
        // calls TintedBox again with the resolved modifier and color and the original changed and
        // defaults values.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SheetSlot(modifier2, color, changed, defaults));
        }
    }

    /**
     * Picks the screen for uiState by its type and calls it with a height modifier and callbacks
     * taken from handlers. When fillWidth is true, every branch fills the height except Deeplink,
     * which fills the whole size; when false, all wrap their content height. isProcessing is
     * forwarded to the screens that show progress. Each state type gets its own replace group, so
     * moving between types drops the previous screen's remembered values instead of reusing them.
     */
    public static final void ConsentUiStateContent(AuthEvent uiState, SignInHandlers handlers, boolean fillWidth, boolean isProcessing, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handlers, "handlers");
        // Handlers used by several branches are read once up front; the three OTP handlers go to
        // both the sign-up OTP screen and the reset-password screen.
        UnaryReference otpErrorHandler = handlers.canOtpAutoFill;
        UnaryReference otpResendHandler = handlers.onOtpScreenExited;
        UnaryReference otpInputHandler = handlers.onOtpScreenShow;
        net.sydalor.android.references.NullaryReference onClearSensitiveData = handlers.onClearSensitiveData;
        SignInResultHandler screenViewEvent = handlers.screenViewEvent;
        net.sydalor.android.references.NullaryReference onBack = handlers.onBack;
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(1406076179);
        // Each parameter has three change bits: uiState in mask 14, handlers in 112, fillWidth in
        // 896 and isProcessing in 7168. Each comparison writes 4, shifted into its slot, when
        // different and 2 when same; for example, handlers gives 32 when different and 16 when
        // same.
        int dirty = changed | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changed(handlers) ? 32 : 16);
        // fillWidth is compared only when the caller left its slot empty; a caller that already
        // knows the state of that slot keeps the bits it passed.
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(fillWidth) ? 256 : 128;
        }
        int flags = dirty | (composerImpl.changed(isProcessing) ? 2048 : 1024);
        // 1171 selects the "same" bit of all four slots plus the force bit. The result equals 1170
        // only when every parameter is the same and the force bit is clear, which is the one case
        // where the body may be skipped.
        if (composerImpl.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
            uiState.toString();
            Object[] logArgs = new Object[0];
            logger.getClass();
            net.sydalor.android.logging.LogTree.e(logArgs);
            // The plain Modifier is the base for the height modifiers built in each branch.
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            if (uiState instanceof SignInWithEmail) {
                composerImpl.startReplaceGroup(-400280878);
                androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                AccountScreenKt.RegistrationGateContent(((SignInWithEmail) uiState).data, modifier, onBack, handlers.onDismiss, handlers.moveToSignInWithEmail, handlers.checkIfAccountState, handlers.signInWithGoogle, handlers.signInWithFacebook, handlers.signInWithApple, handlers.moveToCreateAccount, screenViewEvent, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else if (uiState.equals(Loading.INSTANCE)) {
                composerImpl.startReplaceGroup(-1675456254);
                // The loading sheet receives only the height modifier and onDismiss, so it offers
                // dismissal and no other action.
                AccountScreenKt.SignInLoadingSheet(0, fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion), composerImpl, handlers.onDismiss);
                composerImpl.endReplaceGroup();
            } else if (uiState instanceof SignUpOtp) {
                composerImpl.startReplaceGroup(-399306765);
                // The sign-up OTP screen gets back, dismiss and clear handlers, the send and move
                // handlers, the validity check and the three OTP handlers, all passed straight
                // from handlers without remembering.
                net.sydalor.android.account2.OtpVerifyScreenKt.OtpVerifyScreen(((SignUpOtp) uiState).data, fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion), onBack, onClearSensitiveData, handlers.onDismiss, handlers.sendOtpToEmailSignUp, handlers.moveToSignUpOtp, screenViewEvent, handlers.isValidOtp, otpInputHandler, otpResendHandler, otpErrorHandler, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                boolean isPasswordCreation = uiState instanceof SignUpPasswordCreation;
                // getEmpty marks a slot that has never been written, so each remembered callback
                // below is built on first use or when an input it captures has changed.
                java.lang.Object emptyKey = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (isPasswordCreation) {
                    composerImpl.startReplaceGroup(-398565896);
                    CreatePasswordUiState data = ((SignUpPasswordCreation) uiState).data;
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    UnaryReference moveToSignUpPassword = handlers.moveToSignUpPassword;
                    // This callback captures isProcessing as well as handlers, so it is rebuilt
                    // when either has changed: isProcessing different gives 2048 in mask 7168, and
                    // handlers different gives 32 in mask 112.
                    boolean invalid = (2048 == (flags & 7168)) | (32 == (flags & 112));
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new FilteringFunction(handlers, isProcessing);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // (flags >> 3) & 896 moves isProcessing's bits from slot 3 here to slot 2, its
                    // position in the callee. For example, 2048 >> 3 = 256, which stays 256 after
                    // & 896 and reads there as "different".
                    AccountScreenKt.CreatePasswordScreen(data, modifier, isProcessing, onBack, onDismiss, moveToSignUpPassword, screenViewEvent, (kotlin.jvm.functions.Function1) remembered, composerImpl, (flags >> 3) & 896);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof SignUpCreateUsername) {
                    composerImpl.startReplaceGroup(-398018963);
                    UserNameUiState data = ((SignUpCreateUsername) uiState).data;
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    // Username callbacks are taken straight from handlers, so no slot is
                    // remembered in this branch.
                    AccountScreenKt.UsernameScreen(data, modifier, onDismiss, handlers.moveToUserName, screenViewEvent, handlers.usernameSkipped, handlers.createUserName, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof CompleteAccountUrl) {
                    composerImpl.startReplaceGroup(-1675392411);
                    // This state draws nothing itself: the completeAccount reference is invoked
                    // directly during composition with the url, the boxed isProcessing and two
                    // callbacks. Its work runs again each time this branch is recomposed.
                    ConsentFunctionReference completeAccount = handlers.completeAccount;
                    String url = ((CompleteAccountUrl) uiState).url;
                    Boolean processing = Boolean.valueOf(isProcessing);
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) remembered;
                    // Consecutive rememberedValue calls read consecutive slots, so each pair must
                    // keep its order. Swapping them would hand each cast the other slot's object
                    // on the next recomposition.
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.rememberedValue();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInActionHandler(handlers, 6);
                        composerImpl.updateRememberedValue(rememberedSecond);
                    }
                    // ConsentFunctionReference routes this four-argument call by its switchId; its
                    // non-zero branch casts to exactly these types (String, Boolean, Function1,
                    // Function0).
                    completeAccount.invoke(url, processing, eventCallback, (kotlin.jvm.functions.Function0) rememberedSecond);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof CompleteAccountPasswordCreation) {
                    composerImpl.startReplaceGroup(-397304165);
                    CreatePasswordUiState data = ((CompleteAccountPasswordCreation) uiState).data;
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    UnaryReference moveToCompleteAccountPassword = handlers.moveToCompleteAccountPassword;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 7);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) remembered;
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.rememberedValue();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        // This slot holds a two-argument callback, cast to Function2 below, unlike
                        // the Function0 in the slot before it.
                        rememberedSecond = new CompleteAccountPasswordAction(handlers, 5);
                        composerImpl.updateRememberedValue(rememberedSecond);
                    }
                    AccountScreenKt.createPasswordContent(data, modifier, isProcessing, onBack, actionCallback, moveToCompleteAccountPassword, screenViewEvent, (kotlin.jvm.functions.Function2) rememberedSecond, composerImpl, (flags >> 3) & 896);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof ResetPassword) {
                    composerImpl.startReplaceGroup(-396602387);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    ResetPasswordUiState data = ((ResetPassword) uiState).data;
                    // The reset screen combines the OTP request, step navigation and the
                    // three-argument resetPassword handler with the shared OTP handlers captured
                    // above.
                    UnaryReference resetPwRequestOtpCode = handlers.resetPwRequestOtpCode;
                    UnaryReference goToResetPwStep = handlers.goToResetPwStep;
                    net.sydalor.android.references.TernaryReference resetPassword = handlers.resetPassword;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    AccountScreenKt.resetPasswordScreen(modifier, data, onBack, onClearSensitiveData, onDismiss, (kotlin.jvm.functions.Function1) remembered, resetPwRequestOtpCode, goToResetPwStep, resetPassword, screenViewEvent, otpInputHandler, otpResendHandler, otpErrorHandler, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState.equals(NoAccountFound.INSTANCE)) {
                    composerImpl.startReplaceGroup(-1675335982);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Only the third callback is remembered; back and dismiss are passed through
                    // unchanged.
                    AccountScreenKt.showNoAccountFound(modifier, onBack, onDismiss, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof SignInWithEmailAndPassword) {
                    composerImpl.startReplaceGroup(-395484868);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    EmailPwSignInUiState data = ((SignInWithEmailAndPassword) uiState).data;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    UnaryReference moveToSignInWithEmailAndPw = handlers.moveToSignInWithEmailAndPw;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInEventHandler(handlers, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) remembered;
                    boolean invalidSecond = 32 == (flags & 112);
                    Object rememberedSecond = composerImpl.rememberedValue();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInEventHandler(handlers, 2);
                        composerImpl.updateRememberedValue(rememberedSecond);
                    }
                    // Both remembered Function1 callbacks depend on handlers alone, so a new
                    // EmailPwSignInUiState with the same handlers reuses them.
                    AccountScreenKt.signInEmailPasswordScreen(data, modifier, onBack, onDismiss, eventCallback, moveToSignInWithEmailAndPw, screenViewEvent, (kotlin.jvm.functions.Function1) rememberedSecond, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof ConfirmEmail) {
                    composerImpl.startReplaceGroup(-394766133);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    ConfirmEmailUiState data = ((ConfirmEmail) uiState).data;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    // These callbacks capture uiState too, so a new ConfirmEmail value (4 in mask
                    // 14) rebuilds them even when handlers is unchanged.
                    boolean invalid = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SheetCallbacks(16, handlers, uiState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 dispatchCallback = (kotlin.jvm.functions.Function1) remembered;
                    boolean invalidSecond = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object rememberedSecond = composerImpl.rememberedValue();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInStateAction(handlers, uiState, 0);
                        composerImpl.updateRememberedValue(rememberedSecond);
                    }
                    AccountScreenKt.showCheckYourInbox(data, modifier, onBack, onDismiss, dispatchCallback, (kotlin.jvm.functions.Function0) rememberedSecond, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof AccountDetails) {
                    composerImpl.startReplaceGroup(-1675288077);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    // Only the profile from the account details is shown; the rest of the data is
                    // not passed on.
                    CarouselItemWithIndex carouselItemWithIndex = ((AccountDetails) uiState).data.profile;
                    kotlin.jvm.functions.Function0 onDismiss = handlers.onDismiss;
                    // The first callback depends on handlers only, while the second captures
                    // uiState as well and is rebuilt when either changes.
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) remembered;
                    boolean invalidSecond = (32 == (flags & 112)) | (4 == (flags & 14));
                    Object rememberedSecond = composerImpl.rememberedValue();
                    if (invalidSecond || rememberedSecond == emptyKey) {
                        rememberedSecond = new SignInStateAction(handlers, uiState, 1);
                        composerImpl.updateRememberedValue(rememberedSecond);
                    }
                    // isProcessing is again shifted from slot 3 to slot 2, matching its third
                    // position in showMyAccountScreen.
                    AccountScreenKt.showMyAccountScreen(modifier, carouselItemWithIndex, isProcessing, onDismiss, actionCallback, (kotlin.jvm.functions.Function0) rememberedSecond, screenViewEvent, composerImpl, (flags >> 3) & 896);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof SignUpSuccess) {
                    composerImpl.startReplaceGroup(-393467853);
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0f) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    AccountDetailsUiState data = ((SignUpSuccess) uiState).data;
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The success screen receives back and one remembered action; it has no
                    // dismiss handler of its own.
                    AccountScreenKt.signUpSuccessScreen(data, modifier, screenViewEvent, onBack, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else if (uiState instanceof Deeplink) {
                    composerImpl.startReplaceGroup(-1675247061);
                    // Deeplink is the one branch that fills the whole size when fillWidth is true;
                    // the others fill height only.
                    androidx.compose.ui.Modifier modifier = fillWidth ? LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion) : LayoutModifiers.wrapContentHeight(modifierCompanion);
                    boolean invalid = 32 == (flags & 112);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == emptyKey) {
                        remembered = new SignInActionHandler(handlers, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    AccountScreenKt.showDeeplinkSheet(0, modifier, composerImpl, (kotlin.jvm.functions.Function0) remembered);
                    composerImpl.endReplaceGroup();
                } else {
                    // Any AuthEvent subtype not handled above ends here. The empty group keeps
                    // groups balanced before the exception leaves composition, so an unhandled
                    // state fails at once rather than showing a blank sheet.
                    composerImpl.startReplaceGroup(-1675475432);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart object repeats this call with the same four arguments and the original
        // changed bits.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SignInSheetRenderer(uiState, handlers, fillWidth, isProcessing, changed));
        }
    }

    /**
     * Shows content in a platform dialog that closes on back press and on outside clicks. With
     * usePlatformDefaultWidth false, the dialog is not held to the platform's default dialog
     * width. The body is a remembered composable lambda wrapping content, so the dialog receives a
     * stable instance. Only onDismiss is compared here; the content slot's bits come from the
     * caller.
     */
    public static final void ConsentBottomSheet(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1090212530);
        int dirty = changed | (composerImpl.changedInstance(onDismiss) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // (dirty & 14) passes onDismiss's change state through. 432 is 48 | 384, marking the
            // dialog properties and the body lambda as static in Dialog's slots 1 and 2.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismiss, new androidx.compose.ui.window.DialogProperties(true, true, false), (kotlin.jvm.functions.Function2) net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1255382231, new SheetFrameLambda(content, 3), composerImpl), composerImpl, (dirty & 14) | 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object calls ConsentBottomSheet again with the same onDismiss and
            // content and the original bits.
            scope.updateScope(new SheetFrameRestart(onDismiss, content, changed));
        }
    }

    /**
     * Shows content in a modal bottom sheet while visible is true and emits nothing otherwise. The
     * sheet state and a coroutine scope are remembered before the visible check, so they persist
     * while the sheet is hidden and are reused each time it is shown again. Dismissal from the
     * sheet goes through SheetActionLambda, which holds the scope, onDismiss and the sheet state.
     */
    public static final void ConsentDialog(boolean visible, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1867808570);
        int dirty = changed | (composerImpl.changed(visible) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16);
        // 147 selects the "same" bits of visible, onDismiss and content plus the force bit. 146
        // means all three are the same with no force, which is the only case that may skip.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            SheetState sheetState = MaterialBottomSheet.rememberSheetState(6, 2, composerImpl);
            Object remembered = composerImpl.rememberedValue();
            java.lang.Object emptyKey = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered without keys: the scope is created on first composition and kept for as
            // long as this call stays in the composition.
            if (remembered == emptyKey) {
                remembered = net.sydalor.android.state3.ComposerUtils.createCompositionScope(composerImpl);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) remembered;
            // Both branches open a replace group, each with its own key, and the single
            // endReplaceGroup after them closes whichever was opened. Hiding drops the sheet's own
            // slots while the state remembered above survives.
            if (visible) {
                composerImpl.startReplaceGroup(1711497160);
                // The sheet is padded by the status bar insets so its top stays below the status
                // bar.
                androidx.compose.foundation.layout.WindowInsets insets = androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composerImpl, 6).getStatusBars();
                androidx.compose.ui.Modifier modifier2 = net.sydalor.android.layout.LayoutModifiers.windowInsetsPadding(androidx.compose.ui.Modifier.Companion, insets);
                // The container color comes from the theme and the corner shape from the shared
                // PlaybackControl, both read through composition locals.
                long containerColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).sheetBackground;
                androidx.compose.foundation.shape.RoundedCornerShape secondaryCurve = ((PlaybackControl) composerImpl.consume(SharedHolder.shared)).getSecondaryCurve();
                // The dismiss action is rebuilt when the scope instance, the sheet state or
                // onDismiss (32 in mask 112) has changed.
                boolean invalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(sheetState) | (32 == (dirty & 112));
                Object rememberedAction = composerImpl.rememberedValue();
                if (invalid || rememberedAction == emptyKey) {
                    rememberedAction = new SheetActionLambda(coroutineScope, onDismiss, sheetState);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) rememberedAction;
                // Content is wrapped in SheetColumnContent inside a remembered lambda, so the
                // sheet receives a stable body across recompositions.
                androidx.compose.runtime.internal.ComposableLambdaImpl sheetContent = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-2074616787, new SheetColumnContent(content), composerImpl);
                // composableCache fills one slot of the sheet, next to the remembered content
                // lambda.
                MaterialBottomSheet.modalBottomSheet(dismissAction, modifier2, sheetState, 0.0f, false, secondaryCurve, containerColor, 0L, 0.0f, 0L, composableCache, null, null, sheetContent, composerImpl, 0, 7064);
            } else {
                composerImpl.startReplaceGroup(1709780380);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object repeats the call with visible, onDismiss, content and the
            // original bits.
            scope.updateScope(new SignInContentLambda(visible, onDismiss, content, changed));
        }
    }
}
