package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.ui.sections.LocalNewsFragment;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.LocationHelper;

/**
 * The local news set-up prompt's button (case 6, {@link MultiTypeAdapter}), taken out of the rows'
 * shared click listener, where the obfuscated build had merged it.
 */
public final class LocationPromptClickAction implements View.OnClickListener {
	public final int caseIndex;
	public final Object captured;

	public LocationPromptClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 6: {
				MultiTypeAdapter this_ = (MultiTypeAdapter) receiver;
				LocalNewsFragment localNewsFragment = (LocalNewsFragment) this_.listener;
                LocationHelper locationRequester = localNewsFragment.locationHelper;
                if (locationRequester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
                LocationHelper.requestLocation(locationRequester, null, 3);
				return;
			}
			default:
				return;
		}
	}
}
