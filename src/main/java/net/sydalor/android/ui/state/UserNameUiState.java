/*
 * UI state for choosing a user name: email, the typed name, an optional response message, a check
 * state, a thank-you flag, analytics data and a mutable error. Changes go through copy, whose bit
 * mask keeps chosen fields, while the thank-you flag and analytics data always carry over from the
 * source. clearError nulls the error in place, which changes equals and hashCode.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import net.sydalor.android.analytics3.AnalyticsData;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.y1.f0;

public final class UserNameUiState implements UiState2, ClearableError {

    public final String email;

    public final String userName;

    public final String responseMessage;

    public final UserNameCheckState userNameCheckState;

    public final boolean shouldShowThankYouScreen;

    public final AnalyticsData analyticsData;

    public RegistrationError error;

    /**
     * A set bit 16 turns shouldShowThankYouScreen on rather than keeping a default. The name
     * starts empty, the message null, the check state IDLE and there is no error; e.g. mask = 16
     * builds a state that will show the thank-you screen.
     */
    public UserNameUiState(String email, AnalyticsData analyticsData, int mask) {
        this(email, "", null, UserNameCheckState.IDLE, (mask & 16) != 0, analyticsData, null);
    }

    /**
     * Only email and userNameCheckState are checked; userName, responseMessage and analyticsData
     * may be null here.
     */
    public UserNameUiState(String email, String userName, String responseMessage, UserNameCheckState userNameCheckState, boolean shouldShowThankYouScreen, AnalyticsData analyticsData, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(userNameCheckState, "userNameCheckState");
        this.email = email;
        this.userName = userName;
        this.responseMessage = responseMessage;
        this.userNameCheckState = userNameCheckState;
        this.shouldShowThankYouScreen = shouldShowThankYouScreen;
        this.analyticsData = analyticsData;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps the current value over the argument: 1 email, 2 userName, 4
     * responseMessage, 8 check state, 64 error. E.g. mask = 71 (1+2+4+64) with a new check state
     * updates only that state; mask = 0 takes every argument, so a null error clears it.
     */
    public static UserNameUiState copy(UserNameUiState userNameUiState, String email, String userName, String responseMessage, UserNameCheckState checkState, RegistrationError error, int mask) {
        if ((mask & 1) != 0) {
            email = userNameUiState.email;
        }
        String newEmail = email;
        if ((mask & 2) != 0) {
            userName = userNameUiState.userName;
        }
        String newUserName = userName;
        if ((mask & 4) != 0) {
            responseMessage = userNameUiState.responseMessage;
        }
        String newResponseMessage = responseMessage;
        if ((mask & 8) != 0) {
            checkState = userNameUiState.userNameCheckState;
        }
        UserNameCheckState newCheckState = checkState;
        boolean shouldShowThankYouScreen = userNameUiState.shouldShowThankYouScreen;
        AnalyticsData analyticsData = userNameUiState.analyticsData;
        if ((mask & 64) != 0) {
            error = userNameUiState.error;
        }
        // Checked after the merge, so a copy needs non-null userName and analyticsData even though
        // the constructor takes null for both.
        Intrinsics.checkNotNullParameter(newEmail, "email");
        Intrinsics.checkNotNullParameter(newUserName, "userName");
        Intrinsics.checkNotNullParameter(newCheckState, "userNameCheckState");
        Intrinsics.checkNotNullParameter(analyticsData, "analyticsData");
        return new UserNameUiState(newEmail, newUserName, newResponseMessage, newCheckState, shouldShowThankYouScreen, analyticsData, error);
    }

    @Override
    public final void clearError() {
        error = null;
    }

    /**
     * userNameCheckState and error are compared by identity with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof UserNameUiState)) {
            return false;
        }

        UserNameUiState userNameUiState = (UserNameUiState) obj;
        if (!Intrinsics.areEqual(email, userNameUiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(userName, userNameUiState.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(responseMessage, userNameUiState.responseMessage)) {
            return false;
        }
        if (userNameCheckState != userNameUiState.userNameCheckState) {
            return false;
        }
        if (shouldShowThankYouScreen != userNameUiState.shouldShowThankYouScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(analyticsData, userNameUiState.analyticsData)) {
            return false;
        }
        return error == userNameUiState.error;
    }

    /**
     * Builds the hash in declaration order: email's hash times 31 and userName through a helper,
     * then responseMessage, check state, the flag through a helper, analyticsData and error, with
     * each nullable part adding 0 when null.
     */
    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.combineHash(email.hashCode() * 31, 31, userName);
        String message = responseMessage;
        int partialHash = f0.combineHash((userNameCheckState.hashCode() + ((hash + (message == null ? 0 : message.hashCode())) * 31)) * 31, 31, shouldShowThankYouScreen);
        int hashCode = ((analyticsData == null ? 0 : analyticsData.hashCode()) + partialHash) * 31;
        RegistrationError registrationError = error;
        return hashCode + (registrationError != null ? registrationError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserNameUiState(email=" + email + ", userName=" + userName + ", responseMessage=" + responseMessage + ", userNameCheckState=" + userNameCheckState + ", shouldShowThankYouScreen=" + shouldShowThankYouScreen + ", analyticsData=" + analyticsData + ", error=" + error + ")";
    }
}
