/*
 * Wraps an AccountDetailsUiState as an auth event and exposes it through HasAuthData. equals
 * compares the whole state, while hashCode uses only its profile.
 */
package net.sydalor.android.ui.state;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpSuccess extends AuthEvent implements HasAuthData {

	public final AccountDetailsUiState data;

	public SignUpSuccess() {
		// Reads the shared AdLiteConfig.currentItem when the event is built, and uses a new
		// CarouselItemWithIndex when it is null.
		this(new AccountDetailsUiState(AdLiteConfig.currentItem==null?new CarouselItemWithIndex():AdLiteConfig.currentItem));
	}

	public SignUpSuccess(AccountDetailsUiState accountDetailsUiState) {
		this.data = accountDetailsUiState;
	}

	@Override
	public final UiState2 getData() {
		return this.data;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof SignUpSuccess)) {
				return false;
			}
			SignUpSuccess success = (SignUpSuccess) other;
			if (!Intrinsics.areEqual(this.data, success.data)) {
				return false;
			}
		}
		return true;
	}

	public final int hashCode() {
		// Reads data.profile, so a null data or null profile throws NullPointerException.
		return this.data.profile.hashCode();
	}

	public final String toString() {
		return "SignUpSuccess(data=" + this.data + ")";
	}
}
