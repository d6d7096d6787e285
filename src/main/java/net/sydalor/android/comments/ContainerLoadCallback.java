/*
 * Turns a fetched comment container into the editable settings list. bind records the container
 * UUID and settings on the view model and appends one SettingItem each for hidden state,
 * premoderation and expiration. It then hides the fragment's loading view and refreshes its list
 * adapter. onRefresh does nothing.
 */
package net.sydalor.android.comments;

import android.view.View;

import com.dorvolia.src.model.local.ContainerSettingKey;
import com.dorvolia.src.model.local.ContainerSettingType;

import java.util.UUID;

import net.sydalor.android.commentslistener.CommentsCallback;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.viafour.SettingItem;

public final class ContainerLoadCallback implements CommentsCallback {

    public final CommentContainerViewModel viewModel;

    public ContainerLoadCallback(CommentContainerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bind(CommentContainerByIdResponse response) {
        // UUID.fromString throws on a malformed id before any view model state changes.
        UUID id = UUID.fromString(response.contentContainerUUID);

        viewModel.containerUuid = id;
        viewModel.containerSettings = response.settings;
        // Items are appended, not replaced: a second bind leaves duplicates, and
        // saveContainerSettings then uses the later ones.
        viewModel.settingsList.add(new SettingItem(ContainerSettingKey.isHidden, ContainerSettingType.booleanValue, String.valueOf(viewModel.containerSettings.isHidden)));

        viewModel.settingsList.add(new SettingItem(ContainerSettingKey.premodEnabled, ContainerSettingType.booleanValue, String.valueOf(viewModel.containerSettings.isContentPremoderationEnabled)));
        if (viewModel.containerSettings.expiryTime != null) {
            viewModel.settingsList.add(new SettingItem(ContainerSettingKey.expirationTime, ContainerSettingType.date, String.valueOf(viewModel.containerSettings.expiryTime)));
        } else {
            // A null expiry is stored as "0", which saveContainerSettings turns back into a null
            // expiration.
            viewModel.settingsList.add(new SettingItem(ContainerSettingKey.expirationTime, ContainerSettingType.date, "0"));
        }
        // Uses the fragment set in onCreate; its loadingView and commentsList are assigned only in
        // onViewCreated.
        CommentContainerFragment fragment = viewModel.fragment;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.commentsList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // no-op
    }

}
