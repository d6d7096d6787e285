package net.sydalor.android.comments;

import android.app.Application;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.td.f;
import net.sydalor.android.v9.a;
import androidx.lifecycle.ViewModel;
import net.sydalor.android.v9.r0;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

/**
 * Builds CommentContainerViewModel and starts the container fetch.
 */
public final class CommentContainerViewModelFactory extends a {

    public Application application;
    public String containerId;
    public UUID sectionUuid;
    public ThemeState settings;

    @Override
    public final ViewModel e(r0 params) {
        Application application = this.application;
        String containerId = this.containerId;
        UUID sectionUuid = this.sectionUuid;
        ThemeState settings = this.settings;
        CommentContainerViewModel renderContainerViewModel = new CommentContainerViewModel(application);

        renderContainerViewModel.settingsList = new ArrayList<>();
        renderContainerViewModel.viewState = params;
        renderContainerViewModel.containerId = containerId;
        renderContainerViewModel.sectionUuid = sectionUuid;
        renderContainerViewModel.settings = settings;
        ContainerLoadCallback loadCallback = new ContainerLoadCallback(renderContainerViewModel);
        // The fetch uses the incoming sectionUuid and containerId before saved values are restored
        // below, so after recreation the request can use stale or null ids.
        renderContainerViewModel.tracker.getCommentContainer(sectionUuid, containerId, null, loadCallback);

        // restore saved state
        if (renderContainerViewModel.viewState.a("containerId")) {
            renderContainerViewModel.containerId = (String) renderContainerViewModel.viewState.b("containerId");
        }
        if (renderContainerViewModel.viewState.a("sectionUUID")) {
            renderContainerViewModel.sectionUuid = (UUID) renderContainerViewModel.viewState.b("sectionUUID");
        }
        if (renderContainerViewModel.viewState.a("containerSettings")) {
            renderContainerViewModel.containerSettings = (CommentContainerByIdResponse.CommentContainerSettings) renderContainerViewModel.viewState.b("containerSettings");
        }
        if (renderContainerViewModel.viewState.a("settings")) {
            // The saved entry must be a ThemeColors, because only the source is stored and it is
            // rewrapped in a new ThemeState.
            ThemeColors s_settings = (ThemeColors) renderContainerViewModel.viewState.b("settings");
            ThemeState tema = new ThemeState(s_settings);
            renderContainerViewModel.settings = tema;
        }
        // Everything is written back, so the next restore finds all four keys. settings must be
        // non-null here, or reading source throws.
        renderContainerViewModel.viewState.c(renderContainerViewModel.sectionUuid, "sectionUUID");
        renderContainerViewModel.viewState.c((ThemeColors) renderContainerViewModel.settings.source, "settings");
        renderContainerViewModel.viewState.c(renderContainerViewModel.containerSettings, "containerSettings");
        renderContainerViewModel.viewState.c(renderContainerViewModel.containerId, "containerId");

        return renderContainerViewModel;
    }

    public CommentContainerViewModelFactory(f owner) {
        super(owner);
    }
}
