/*
 * Holds the state of the container settings screen so it survives fragment recreation.
 * CommentContainerViewModelFactory fills the ids and theme, ContainerLoadCallback fills
 * containerUuid, containerSettings and settingsList, and CommentContainerFragment.onCreate points
 * fragment at the current fragment.
 */
package net.sydalor.android.comments;

import android.app.Application;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.ui5.AppViewModel;

public final class CommentContainerViewModel extends AppViewModel {

    public String containerId;
    public UUID sectionUuid;
    public UUID containerUuid;

    public CommentContainerByIdResponse.CommentContainerSettings containerSettings;
    public ArrayList<SettingItem> settingsList;

    public ThemeState settings;
    public CommentContainerFragment fragment;

    public CommentContainerViewModel( final Application app ) {
        super(app);
    }

}
