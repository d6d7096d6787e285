/*
 * Shows and edits a comment container's settings in a dialog. onCreate gets a
 * CommentContainerViewModel through CommentContainerViewModelFactory, passing along the
 * containerId, sectionUuid and settings fields, which must be set on the fragment beforehand, and
 * then points the view model back at this fragment. onViewCreated gives the view model's
 * settingsList to a list adapter and themes the views. ContainerLoadCallback later fills that list
 * and hides the loading view. saveContainerSettings reads the edited list back into an update
 * request sent through the view model's ApiClient.
 */
package net.sydalor.android.comments;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sydalor.android.datepicker.ContainerSettingsAdapter;
import com.dorvolia.src.model.local.ContainerSettingKey;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.view.VFLoadingView;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.callbacks.RequestCallback;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import net.sydalor.android.callbacks.RequestResultHandler;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.comments2.UpdateCommentContainerSettingsRequest;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import androidx.fragment.app.DialogFragment;

public class CommentContainerFragment extends DialogFragment {

    /**
     * Read only in onCreate, where it is copied into the factory; a value kept in saved state
     * takes precedence over it when the view model is built.
     */
    public String containerId;
    public UUID sectionUuid;

    /**
     * Must be non-null before onCreate: the factory saves settings.source, and onViewCreated reads
     * its theme through the view model.
     */
    public ThemeState settings;

    public CommentContainerViewModel viewModel;

    public VFLoadingView loadingView;
    public View rootView;
    public RecyclerView commentsList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is the SavedStateRegistryOwner, so the SavedStateHandle passed to create
        // belongs to this fragment.
        CommentContainerViewModelFactory factory = new CommentContainerViewModelFactory(this);
        factory.application = (Application) DorvoLia.appContext.getApplicationContext();
        factory.sectionUuid = sectionUuid;
        factory.containerId = containerId;
        factory.settings = settings;

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
        KClass<CommentContainerViewModel> modelClass = Reflection.getOrCreateKotlinClass(CommentContainerViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, so no key could be built
        // for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key has the same form as ViewModelProvider's default key, so a retained instance
        // comes back after a configuration change and the factory runs only when none exists yet.
        CommentContainerViewModel _viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);

        // Reassigned on every onCreate, including for a reused view model, so
        // ContainerLoadCallback reaches this fragment's views.
        _viewModel.fragment = this;
        viewModel = _viewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mnn.Android.R.layout.fragment_comment_container_settings, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;

        View commentsList_holder = rootView.findViewById(mnn.Android.R.id.comment_container_settings_holder);
        commentsList_holder.setBackgroundColor(
                ColorPalette.getInstance().getBackgroundColor(
                        viewModel.settings.source.theme
                )
        );

        commentsList = rootView.findViewById(mnn.Android.R.id.comment_container_settings_list);
        commentsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        // The adapter is given the view model's settingsList by reference, so items that
        // ContainerLoadCallback adds later show up once it calls notifyDataSetChanged.
        ContainerSettingsAdapter adapter = new ContainerSettingsAdapter(7);
        new ArrayList<>();
        adapter.h = context;
        adapter.i = viewModel.settingsList;
        adapter.f_2 = viewModel.settings;
        adapter.g_2 = CommentContainerFragment.this;
        commentsList.setAdapter(adapter);

        loadingView = rootView.findViewById(mnn.Android.R.id.comment_container_settings_loading);
        loadingView.setThemeColor(viewModel.settings);

        // A retained view model may already hold the loaded items; otherwise the loading view
        // stays visible until ContainerLoadCallback.bind hides it.
        if (viewModel.settingsList.size() > 0) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * A flag stays true, and the expiry stays null, when its key is missing from the list; when a
     * key appears more than once, the last entry wins.
     */
    public final void saveContainerSettings() {
        CommentContainerViewModel viewModel = this.viewModel;
        Boolean isLocked = true;
        Boolean isPremoderated = true;
        Long expTime = null;
        for(SettingItem item:viewModel.settingsList) {
            if (item.key == ContainerSettingKey.isHidden) {
                // Boolean.valueOf gives true only for "true", ignoring case, so any other text
                // reads as false.
                isLocked = Boolean.valueOf(item.value);
            } else if (item.key == ContainerSettingKey.premodEnabled) {
                isPremoderated = Boolean.valueOf(item.value);
            } else if (item.key == ContainerSettingKey.expirationTime) {
                // "0" stands for no expiration time
                if (!item.value.equals("0")) {
                    // A value of "1234" becomes 1234L; text that is not a plain long throws
                    // NumberFormatException before any request is sent.
                    expTime = Long.parseLong(item.value);
                }
            }
        }
        ApiClient apiClient = viewModel.tracker;
        RequestResultHandler handler = new RequestResultHandler(11);
        // The section UUID is sent upper-cased and the container UUID as it is. containerUuid is
        // set only by ContainerLoadCallback, so calling this before the load has finished throws
        // NullPointerException.
        apiClient.service
                .updateCommentContainerSettings(viewModel.sectionUuid.toString().toUpperCase(), viewModel.containerUuid.toString(),
                        new UpdateCommentContainerSettingsRequest(isLocked, expTime, isPremoderated))
                .enqueue(new RequestCallback(handler, 19));
    }
}
