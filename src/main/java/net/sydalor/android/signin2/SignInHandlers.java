/*
 * Bundles every callback the sign-in sheet needs into one value object whose fields are all final.
 * It is built once and shared by small adapters such as SignInActionHandler, SignInEventHandler
 * and SignInStateAction, which each pick a field by mode and invoke it. Several fields are
 * adapters themselves; for instance, signIn, resendEmail and screenViewEvent are
 * SignInResultHandler instances. equals, hashCode and toString compare, mix and print the fields
 * in constructor-parameter order, so two holders built from equal callbacks compare equal and hash
 * alike.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.references.TernaryReference;
import net.sydalor.android.lambdas2.ActionCallback;

public final class SignInHandlers {
    /**
     * The only field the constructor checks for null. SignInActionHandler calls it in modes 4 and
     * 5, and last in its default branch.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Declared second but taken as the first constructor parameter, so it seeds hashCode.
     */
    public final net.sydalor.android.references.NullaryReference onBack;
    public final net.sydalor.android.references.NullaryReference onClearSensitiveData;
    /**
     * SignInEventHandler's default mode passes it a Boolean.
     */
    public final StateSetterCallback onSignedIn;
    /**
     * SignInActionHandler calls it directly in modes 1 and 2. Those same handlers are what logout
     * and deleteAccount receive as their callback argument.
     */
    public final SignInActionRunner onSignedOut;
    /**
     * Invoked by SignInActionHandler mode 6.
     */
    public final SheetStateActions showSignInUpFlowIfNotShown;
    /**
     * Invoked by SignInActionHandler mode 0.
     */
    public final net.sydalor.android.references.NullaryReference moveToInitialState;
    public final ActionCallback moveToState;
    /**
     * Invoked by SignInActionHandler mode 4, always after onDismiss.
     */
    public final net.sydalor.android.references.NullaryReference moveToAccountDetails;
    /**
     * SignInStateAction mode 0 passes it the email from a ConfirmEmail state.
     */
    public final SheetCallbacks checkIfAccountState;
    public final SignInSheetAction signInWithGoogle;
    public final SignInSheetAction signInWithFacebook;
    public final SheetThunks signInWithApple;
    public final UnaryReference moveToCreateAccount;
    public final UnaryReference sendOtpToEmailSignUp;
    public final UnaryReference moveToSignUpOtp;
    public final UnaryReference isValidOtp;
    public final UnaryReference onOtpScreenShow;
    public final UnaryReference onOtpScreenExited;
    public final UnaryReference canOtpAutoFill;
    public final UnaryReference moveToSignUpPassword;
    public final SignInDataHandler setupPassword;
    /**
     * SignInActionHandler's default branch calls it before onDismiss.
     */
    public final net.sydalor.android.references.NullaryReference clearSession;
    public final UnaryReference moveToCompleteAccountPassword;
    public final SignInDataHandler completeAccountCreatePassword;
    public final UnaryReference resetPwRequestOtpCode;
    public final UnaryReference goToResetPwStep;
    public final TernaryReference resetPassword;
    /**
     * Shared target of SignInEventHandler modes 0 and 1. Mode 1 first builds an ENTER_EMAIL state
     * from a bare email.
     */
    public final UnaryReference moveToResetPassword;
    public final UnaryReference moveToSignInWithEmail;
    public final UnaryReference moveToSignInWithEmailAndPw;
    /**
     * A SignInResultHandler; that class's modes decide which view-model call it makes.
     */
    public final SignInResultHandler resendEmail;
    public final net.sydalor.android.references.NullaryReference moveToWebAccountDetail;
    public final UnaryReference moveToUserName;
    public final CreateUserNameCallback createUserName;
    public final SheetCallbacks usernameSkipped;
    /**
     * Invoked with a mode-1 SignInActionHandler as its single argument.
     */
    public final UnaryReference logout;
    /**
     * SignInStateAction's default mode calls it with three strings: email, tracking id and
     * username, each replaced by an empty string when null. A mode-2 SignInActionHandler is passed
     * as the fourth argument.
     */
    public final ConsentFunctionReference deleteAccount;
    public final ConsentFunctionReference completeAccount;
    /**
     * SignInEventHandler mode 2 passes it an EmailPwSignInUiState.
     */
    public final SignInResultHandler signIn;
    /**
     * Also a SignInResultHandler; which of its modes this instance uses is set by whoever builds
     * the holder.
     */
    public final SignInResultHandler screenViewEvent;

    /**
     * The parameters run onBack, onClearSensitiveData and then onDismiss before the remaining
     * fields, which differs from the declaration order. Positional callers must follow this
     * signature rather than the field list.
     */
    public SignInHandlers(net.sydalor.android.references.NullaryReference onBack, net.sydalor.android.references.NullaryReference onClearSensitiveData, kotlin.jvm.functions.Function0 onDismiss, StateSetterCallback onSignedIn, SignInActionRunner onSignedOut, SheetStateActions showSignInUpFlowIfNotShown, net.sydalor.android.references.NullaryReference moveToInitialState, ActionCallback moveToState, net.sydalor.android.references.NullaryReference moveToAccountDetails, SheetCallbacks checkIfAccountState, SignInSheetAction signInWithGoogle, SignInSheetAction signInWithFacebook, SheetThunks signInWithApple, UnaryReference moveToCreateAccount, UnaryReference sendOtpToEmailSignUp, UnaryReference moveToSignUpOtp, UnaryReference isValidOtp, UnaryReference onOtpScreenShow, UnaryReference onOtpScreenExited, UnaryReference canOtpAutoFill, UnaryReference moveToSignUpPassword, SignInDataHandler setupPassword, net.sydalor.android.references.NullaryReference clearSession, UnaryReference moveToCompleteAccountPassword, SignInDataHandler completeAccountCreatePassword, UnaryReference resetPwRequestOtpCode, UnaryReference goToResetPwStep, TernaryReference resetPassword, UnaryReference moveToResetPassword, UnaryReference moveToSignInWithEmail, UnaryReference moveToSignInWithEmailAndPw, SignInResultHandler resendEmail, net.sydalor.android.references.NullaryReference moveToWebAccountDetail, UnaryReference moveToUserName, CreateUserNameCallback createUserName, SheetCallbacks usernameSkipped, UnaryReference logout, ConsentFunctionReference deleteAccount, ConsentFunctionReference completeAccount, SignInResultHandler signIn, SignInResultHandler screenViewEvent) {
        // Only onDismiss is rejected when null. Any other null is stored and prints as "null" in
        // toString. hashCode, however, dereferences every field, and equals dereferences every
        // field it reaches, so either throws NullPointerException on such a holder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.onBack = onBack;
        this.onClearSensitiveData = onClearSensitiveData;
        this.onDismiss = onDismiss;
        this.onSignedIn = onSignedIn;
        this.onSignedOut = onSignedOut;
        this.showSignInUpFlowIfNotShown = showSignInUpFlowIfNotShown;
        this.moveToInitialState = moveToInitialState;
        this.moveToState = moveToState;
        this.moveToAccountDetails = moveToAccountDetails;
        this.checkIfAccountState = checkIfAccountState;
        this.signInWithGoogle = signInWithGoogle;
        this.signInWithFacebook = signInWithFacebook;
        this.signInWithApple = signInWithApple;
        this.moveToCreateAccount = moveToCreateAccount;
        this.sendOtpToEmailSignUp = sendOtpToEmailSignUp;
        this.moveToSignUpOtp = moveToSignUpOtp;
        this.isValidOtp = isValidOtp;
        this.onOtpScreenShow = onOtpScreenShow;
        this.onOtpScreenExited = onOtpScreenExited;
        this.canOtpAutoFill = canOtpAutoFill;
        this.moveToSignUpPassword = moveToSignUpPassword;
        this.setupPassword = setupPassword;
        this.clearSession = clearSession;
        this.moveToCompleteAccountPassword = moveToCompleteAccountPassword;
        this.completeAccountCreatePassword = completeAccountCreatePassword;
        this.resetPwRequestOtpCode = resetPwRequestOtpCode;
        this.goToResetPwStep = goToResetPwStep;
        this.resetPassword = resetPassword;
        this.moveToResetPassword = moveToResetPassword;
        this.moveToSignInWithEmail = moveToSignInWithEmail;
        this.moveToSignInWithEmailAndPw = moveToSignInWithEmailAndPw;
        this.resendEmail = resendEmail;
        this.moveToWebAccountDetail = moveToWebAccountDetail;
        this.moveToUserName = moveToUserName;
        this.createUserName = createUserName;
        this.usernameSkipped = usernameSkipped;
        this.logout = logout;
        this.deleteAccount = deleteAccount;
        this.completeAccount = completeAccount;
        this.signIn = signIn;
        this.screenViewEvent = screenViewEvent;
    }

    /**
     * Checks identity first, then instanceof, which also returns false for null. After that,
     * fields are compared in constructor order with &&, so the first mismatch ends the check. Each
     * comparison uses the field's own equals, so two holders match only when every callback does.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInHandlers)) {
            return false;
        }
        SignInHandlers signInHandlers = (SignInHandlers) other;
        // For onDismiss, Intrinsics.areEqual is used in place of a direct equals call; unlike the
        // direct calls, it accepts null on either side.
        return onBack.equals(signInHandlers.onBack) && onClearSensitiveData.equals(signInHandlers.onClearSensitiveData) && kotlin.jvm.internal.Intrinsics.areEqual(onDismiss, signInHandlers.onDismiss) && onSignedIn.equals(signInHandlers.onSignedIn) && onSignedOut.equals(signInHandlers.onSignedOut) && showSignInUpFlowIfNotShown.equals(signInHandlers.showSignInUpFlowIfNotShown) && moveToInitialState.equals(signInHandlers.moveToInitialState) && moveToState.equals(signInHandlers.moveToState) && moveToAccountDetails.equals(signInHandlers.moveToAccountDetails) && checkIfAccountState.equals(signInHandlers.checkIfAccountState) && signInWithGoogle.equals(signInHandlers.signInWithGoogle) && signInWithFacebook.equals(signInHandlers.signInWithFacebook) && signInWithApple.equals(signInHandlers.signInWithApple) && moveToCreateAccount.equals(signInHandlers.moveToCreateAccount) && sendOtpToEmailSignUp.equals(signInHandlers.sendOtpToEmailSignUp) && moveToSignUpOtp.equals(signInHandlers.moveToSignUpOtp) && isValidOtp.equals(signInHandlers.isValidOtp) && onOtpScreenShow.equals(signInHandlers.onOtpScreenShow) && onOtpScreenExited.equals(signInHandlers.onOtpScreenExited) && canOtpAutoFill.equals(signInHandlers.canOtpAutoFill) && moveToSignUpPassword.equals(signInHandlers.moveToSignUpPassword) && setupPassword.equals(signInHandlers.setupPassword) && clearSession.equals(signInHandlers.clearSession) && moveToCompleteAccountPassword.equals(signInHandlers.moveToCompleteAccountPassword) && completeAccountCreatePassword.equals(signInHandlers.completeAccountCreatePassword) && resetPwRequestOtpCode.equals(signInHandlers.resetPwRequestOtpCode) && goToResetPwStep.equals(signInHandlers.goToResetPwStep) && resetPassword.equals(signInHandlers.resetPassword) && moveToResetPassword.equals(signInHandlers.moveToResetPassword) && moveToSignInWithEmail.equals(signInHandlers.moveToSignInWithEmail) && moveToSignInWithEmailAndPw.equals(signInHandlers.moveToSignInWithEmailAndPw) && resendEmail.equals(signInHandlers.resendEmail) && moveToWebAccountDetail.equals(signInHandlers.moveToWebAccountDetail) && moveToUserName.equals(signInHandlers.moveToUserName) && createUserName.equals(signInHandlers.createUserName) && usernameSkipped.equals(signInHandlers.usernameSkipped) && logout.equals(signInHandlers.logout) && deleteAccount.equals(signInHandlers.deleteAccount) && completeAccount.equals(signInHandlers.completeAccount) && signIn.equals(signInHandlers.signIn) && screenViewEvent.equals(signInHandlers.screenViewEvent);
    }

    /**
     * Folds the field hashes in constructor order with the usual multiplier 31, and int arithmetic
     * wraps silently on overflow. For example, if onBack hashes to 1 and onClearSensitiveData to
     * 2, the result is 1 * 31 + 2 = 33 before onDismiss is mixed in. equals compares the same
     * fields, so equal holders get equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = onBack.hashCode();
        result = result * 31 + onClearSensitiveData.hashCode();
        result = result * 31 + this.onDismiss.hashCode();
        result = result * 31 + this.onSignedIn.hashCode();
        result = result * 31 + this.onSignedOut.hashCode();
        result = result * 31 + this.showSignInUpFlowIfNotShown.hashCode();
        result = result * 31 + this.moveToInitialState.hashCode();
        result = result * 31 + this.moveToState.hashCode();
        result = result * 31 + this.moveToAccountDetails.hashCode();
        result = result * 31 + this.checkIfAccountState.hashCode();
        result = result * 31 + this.signInWithGoogle.hashCode();
        result = result * 31 + this.signInWithFacebook.hashCode();
        result = result * 31 + this.signInWithApple.hashCode();
        result = result * 31 + this.moveToCreateAccount.hashCode();
        result = result * 31 + this.sendOtpToEmailSignUp.hashCode();
        result = result * 31 + this.moveToSignUpOtp.hashCode();
        result = result * 31 + this.isValidOtp.hashCode();
        result = result * 31 + this.onOtpScreenShow.hashCode();
        result = result * 31 + this.onOtpScreenExited.hashCode();
        result = result * 31 + this.canOtpAutoFill.hashCode();
        result = result * 31 + this.moveToSignUpPassword.hashCode();
        result = result * 31 + this.setupPassword.hashCode();
        result = result * 31 + this.clearSession.hashCode();
        result = result * 31 + this.moveToCompleteAccountPassword.hashCode();
        result = result * 31 + this.completeAccountCreatePassword.hashCode();
        result = result * 31 + this.resetPwRequestOtpCode.hashCode();
        result = result * 31 + this.goToResetPwStep.hashCode();
        result = result * 31 + this.resetPassword.hashCode();
        result = result * 31 + this.moveToResetPassword.hashCode();
        result = result * 31 + this.moveToSignInWithEmail.hashCode();
        result = result * 31 + this.moveToSignInWithEmailAndPw.hashCode();
        result = result * 31 + this.resendEmail.hashCode();
        result = result * 31 + this.moveToWebAccountDetail.hashCode();
        result = result * 31 + this.moveToUserName.hashCode();
        result = result * 31 + this.createUserName.hashCode();
        result = result * 31 + this.usernameSkipped.hashCode();
        result = result * 31 + this.logout.hashCode();
        result = result * 31 + this.deleteAccount.hashCode();
        result = result * 31 + this.completeAccount.hashCode();
        result = result * 31 + this.signIn.hashCode();
        return result * 31 + this.screenViewEvent.hashCode();
    }

    /**
     * Prints each field through string concatenation, which calls that field's toString. The order
     * matches equals and hashCode.
     */
    @Override
    public final String toString() {
        return "SignInHandlers(onBack=" + this.onBack + ", onClearSensitiveData=" + this.onClearSensitiveData + ", onDismiss=" + this.onDismiss + ", onSignedIn=" + this.onSignedIn + ", onSignedOut=" + this.onSignedOut + ", showSignInUpFlowIfNotShown=" + this.showSignInUpFlowIfNotShown + ", moveToInitialState=" + this.moveToInitialState + ", moveToState=" + this.moveToState + ", moveToAccountDetails=" + this.moveToAccountDetails + ", checkIfAccountState=" + this.checkIfAccountState + ", signInWithGoogle=" + this.signInWithGoogle + ", signInWithFacebook=" + this.signInWithFacebook + ", signInWithApple=" + this.signInWithApple + ", moveToCreateAccount=" + this.moveToCreateAccount + ", sendOtpToEmailSignUp=" + this.sendOtpToEmailSignUp + ", moveToSignUpOtp=" + this.moveToSignUpOtp + ", isValidOtp=" + this.isValidOtp + ", onOtpScreenShow=" + this.onOtpScreenShow + ", onOtpScreenExited=" + this.onOtpScreenExited + ", canOtpAutoFill=" + this.canOtpAutoFill + ", moveToSignUpPassword=" + this.moveToSignUpPassword + ", setupPassword=" + this.setupPassword + ", clearSession=" + this.clearSession + ", moveToCompleteAccountPassword=" + this.moveToCompleteAccountPassword + ", completeAccountCreatePassword=" + this.completeAccountCreatePassword + ", resetPwRequestOtpCode=" + this.resetPwRequestOtpCode + ", goToResetPwStep=" + this.goToResetPwStep + ", resetPassword=" + this.resetPassword + ", moveToResetPassword=" + this.moveToResetPassword + ", moveToSignInWithEmail=" + this.moveToSignInWithEmail + ", moveToSignInWithEmailAndPw=" + this.moveToSignInWithEmailAndPw + ", resendEmail=" + this.resendEmail + ", moveToWebAccountDetail=" + this.moveToWebAccountDetail + ", moveToUserName=" + this.moveToUserName + ", createUserName=" + this.createUserName + ", usernameSkipped=" + this.usernameSkipped + ", logout=" + this.logout + ", deleteAccount=" + this.deleteAccount + ", completeAccount=" + this.completeAccount + ", signIn=" + this.signIn + ", screenViewEvent=" + this.screenViewEvent + ")";
    }
}
