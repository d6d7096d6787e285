package net.sydalor.android.disclaimer;

import android.app.Application;

import net.sydalor.android.savedstate.SavedStateOwner;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viewmodel.BaseViewModel;
import net.sydalor.android.viewmodel.SavedStateStore;
import net.sydalor.android.viewmodel.SavedStateViewModelFactory;

public final class DisclaimerViewModelFactory extends SavedStateViewModelFactory {
    public Application application;
    public ThemeState model;

    public DisclaimerViewModelFactory(SavedStateOwner savedStateOwner) {
        super(savedStateOwner);
    }

    @Override
    public final BaseViewModel create(SavedStateStore savedState) {
        Application application = this.application;
        ThemeState themeState = this.model;
        DisclaimerViewModel disclaimerViewModel = new DisclaimerViewModel(application);
        disclaimerViewModel.disclaimerModel = themeState;
        disclaimerViewModel.viewState = savedState;
        // Settings kept in the saved state win over the passed-in model.
        if (savedState.contains("settings")) {
            disclaimerViewModel.disclaimerModel = new ThemeState((ThemeColors) disclaimerViewModel.viewState.get("settings"));
        }
        // The settings are written back every time, so a later recreation finds them even on a
        // first creation.
        disclaimerViewModel.viewState.set((ThemeColors) disclaimerViewModel.disclaimerModel.settings, "settings");
        return disclaimerViewModel;
    }
}
