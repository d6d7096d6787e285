/*
 * UI state holding one required profile item; equality, hash and toString all go through that
 * profile, so two states are equal exactly when their profiles are.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.registration4.CarouselItemWithIndex;

public final class AccountDetailsUiState implements UiState2 {

    public final CarouselItemWithIndex profile;

    /**
     * Refuses a null profile.
     */
    public AccountDetailsUiState(CarouselItemWithIndex profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof AccountDetailsUiState)) {
            return false;
        }

        AccountDetailsUiState accountDetailsUiState = (AccountDetailsUiState) obj;

        return Intrinsics.areEqual(profile, accountDetailsUiState.profile);
    }

    /**
     * Returns the profile's own hash, matching equals, which also compares only the profile.
     */
    @Override
    public final int hashCode() {
        return profile.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountDetailsUiState(profile=" + profile + ")";
    }
}
