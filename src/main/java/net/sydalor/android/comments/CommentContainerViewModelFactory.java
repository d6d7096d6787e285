/*
 * Builds a CommentContainerViewModel from the values a CommentContainerFragment puts in its public
 * fields, letting entries in the SavedStateHandle override them. create then starts the container
 * fetch with a ContainerLoadCallback and writes the current values back to the handle, so a later
 * recreation can restore them.
 */
package net.sydalor.android.comments;

import android.app.Application;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

public final class CommentContainerViewModelFactory extends AbstractSavedStateViewModelFactory {

    public Application application;
    public String containerId;
    public UUID sectionUuid;
    public ThemeState settings;

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle params) {
        Application application = this.application;
        String containerId = this.containerId;
        UUID sectionUuid = this.sectionUuid;
        ThemeState settings = this.settings;
        CommentContainerViewModel renderContainerViewModel = new CommentContainerViewModel(application);

        // Created empty here so that the fragment's adapter and ContainerLoadCallback share one
        // list from the start.
        renderContainerViewModel.settingsList = new ArrayList<>();
        renderContainerViewModel.viewState = params;
        renderContainerViewModel.containerId = containerId;
        renderContainerViewModel.sectionUuid = sectionUuid;
        renderContainerViewModel.settings = settings;
        ContainerLoadCallback loadCallback = new ContainerLoadCallback(renderContainerViewModel);

        // restore saved state
        if (renderContainerViewModel.viewState.contains("containerId")) {
            // Each restored entry replaces the value the fragment passed to the factory, so the
            // fetch and the fragment use the saved ids.
            renderContainerViewModel.containerId = (String) renderContainerViewModel.viewState.get("containerId");
        }
        if (renderContainerViewModel.viewState.contains("sectionUUID")) {
            renderContainerViewModel.sectionUuid = (UUID) renderContainerViewModel.viewState.get("sectionUUID");
        }
        if (renderContainerViewModel.viewState.contains("containerSettings")) {
            renderContainerViewModel.containerSettings = (CommentContainerByIdResponse.CommentContainerSettings) renderContainerViewModel.viewState.get("containerSettings");
        }
        if (renderContainerViewModel.viewState.contains("settings")) {
            // The saved entry must be AbstractSavedStateViewModelFactory ThemeColors, because only the source is stored and it is
            // rewrapped in a new ThemeState.
            ThemeColors s_settings = (ThemeColors) renderContainerViewModel.viewState.get("settings");
            ThemeState tema = new ThemeState(s_settings);
            renderContainerViewModel.settings = tema;
        }
        // The fetch uses sectionUuid and containerId after saved values are restored above, so
        // after recreation the request uses the saved ids.
        renderContainerViewModel.tracker.getCommentContainer(renderContainerViewModel.sectionUuid, renderContainerViewModel.containerId, null, loadCallback);
        // These writes happen after the fetch has started, so each entry holds the field's value
        // at this moment.
        renderContainerViewModel.viewState.set("sectionUUID", renderContainerViewModel.sectionUuid);
        // Only the ThemeColors source is saved, and it is wrapped in a new ThemeState when
        // restored; a null settings throws NullPointerException here.
        renderContainerViewModel.viewState.set("settings", renderContainerViewModel.settings.source);
        renderContainerViewModel.viewState.set("containerSettings", renderContainerViewModel.containerSettings);
        renderContainerViewModel.viewState.set("containerId", renderContainerViewModel.containerId);

        return (T) renderContainerViewModel;
    }

    public CommentContainerViewModelFactory(SavedStateRegistryOwner owner) {
        super(owner, null);
    }
}
