/*
 * Builds the disclaimer view model from the application and the theme state set on its public
 * fields, so both must be assigned before the provider calls create. The saved-state handle keeps
 * the theme source under "settings". A recreated view model rebuilds its theme from that entry
 * instead of the passed-in model.
 */
package net.sydalor.android.disclaimer;

import android.app.Application;

import androidx.savedstate.SavedStateRegistryOwner;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class DisclaimerViewModelFactory extends AbstractSavedStateViewModelFactory {
    public Application application;
    public ThemeState model;

    public DisclaimerViewModelFactory(SavedStateRegistryOwner savedStateOwner) {
        // Passes null as the default arguments bundle.
        super(savedStateOwner, null);
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle savedState) {
        Application application = this.application;
        ThemeState themeState = this.model;
        DisclaimerViewModel disclaimerViewModel = new DisclaimerViewModel(application);
        disclaimerViewModel.disclaimerModel = themeState;
        disclaimerViewModel.viewState = savedState;
        // Settings kept in the saved state win over the passed-in model.
        if (savedState.contains("settings")) {
            disclaimerViewModel.disclaimerModel = new ThemeState((ThemeColors) disclaimerViewModel.viewState.get("settings"));
        }
        // Writes the chosen source back every time, so the handle holds the current settings for
        // the next recreation.
        disclaimerViewModel.viewState.set("settings", disclaimerViewModel.disclaimerModel.source);
        return (T) disclaimerViewModel;
    }
}
