/*
 * View model that carries the theme state for the disclaimer dialog; DisclaimerViewModelFactory
 * fills disclaimerModel after construction.
 */
package net.sydalor.android.disclaimer;

import android.app.Application;

import net.sydalor.android.ui5.AppViewModel;
import net.sydalor.android.viafour.ThemeState;

public final class DisclaimerViewModel extends AppViewModel {
    public ThemeState disclaimerModel;

    public DisclaimerViewModel(Application application) {
        super(application);
    }
}
