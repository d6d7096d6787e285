/*
 * Builds view models for a ViewModelProvider and chooses the type by kind. Kind 0 gives a
 * PickerViewModel, and any other kind gives a CommentsViewModel. The caller fills the public
 * fields before create runs, and the loosely typed extras mean different things per branch. For
 * the picker, typeExtra is the picker type, listExtra the options and objectExtra the listener.
 * For comments, objectExtra is the container type, typeExtra the new-comment action, listExtra the
 * article metadata and title the container id. Each branch starts from the fields and replaces
 * them with any values in the SavedStateHandle. It then writes the final values back so a later
 * recreation can restore them.
 */
package net.sydalor.android.bottompicker;

import android.app.Application;
import android.content.IntentFilter;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sydalor.android.hm0.ViewBinder;
import net.sydalor.android.bridge.ReviewContainerCallback;
import net.sydalor.android.bridge.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.callbacks.MultiCallback;
import net.sydalor.android.comment2.CreateCommentContainerRequest;
import net.sydalor.android.comments.CommentsViewModel;
import net.sydalor.android.lifecycle.BaseLoader;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.receivers.UserAuthReceiver;
import net.sydalor.android.viafoura3.TaskWrapper;
import androidx.savedstate.SavedStateRegistryOwner;
import net.sydalor.android.viafoura3.DorvoLia;

public final class PickerViewModelFactory extends BaseLoader {

    public String title;
    public ThemeState settings;
    public Object objectExtra;
    public Serializable listExtra, typeExtra;
    public Application application;
    /**
     * Zero selects the picker branch; every other value falls to the comments branch.
     */
    public final int kind;

    public PickerViewModelFactory(SavedStateRegistryOwner config, int kind) {
        super(config);
        this.kind = kind;
    }

    @Override public final ViewModel create(SavedStateHandle params) {
        switch (kind) {
            case 0: {
                PickerViewModel pickerViewModel = new PickerViewModel(application);
                pickerViewModel.title = title;
                pickerViewModel.viewState = params;
                pickerViewModel.pickerType = (BottomPickerViewModel$BottomPickerType) typeExtra;
                pickerViewModel.listener = (ViewBinder) this.objectExtra;
                // The cast is unchecked. listExtra must hold an ArrayList or null, and its
                // elements are not checked here.
                pickerViewModel.options = (ArrayList<SortOption>) this.listExtra;
                pickerViewModel.settings = this.settings;

                // Saved values override the fields because a dialog recreated by the system starts
                // with its input fields unset, so the earlier instance's saved title, options,
                // type and settings are the ones to use.
                if (params.contains("title")) {
                    pickerViewModel.title = (String) pickerViewModel.viewState.get("title");
                }
                if (pickerViewModel.viewState.contains("optionList")) {
                    pickerViewModel.options = (List<SortOption>) pickerViewModel.viewState.get("optionList");
                }
                if (pickerViewModel.viewState.contains("bottomPickerType")) {
                    pickerViewModel.pickerType = (BottomPickerViewModel$BottomPickerType) pickerViewModel.viewState.get("bottomPickerType");
                }
                if (pickerViewModel.viewState.contains("settings")) {
                    // Settings are saved as their source ThemeColors and wrapped in a new
                    // ThemeState on restore. The write-back below reads .source, so settings must
                    // be non-null either from the field or from saved state.
                    pickerViewModel.settings = new ThemeState(((ThemeColors) pickerViewModel.viewState.get("settings")));
                }

                // Save new or retrieved data into state-holder
                pickerViewModel.viewState.set("settings", pickerViewModel.settings.source);
                // SavedStateHandle.set rejects values of types it cannot save, so the title,
                // option list and picker type must be of savable types such as Serializable.
                pickerViewModel.viewState.set("title", pickerViewModel.title);
                pickerViewModel.viewState.set("optionList", pickerViewModel.options);
                pickerViewModel.viewState.set("bottomPickerType", pickerViewModel.pickerType);
                return pickerViewModel;
            }
            default: {
                VFCommentsContainerType requestedType = (VFCommentsContainerType) objectExtra;
                NewCommentAction actionType = (NewCommentAction) typeExtra;
                ArticleMetadata articleMetadata = (ArticleMetadata) listExtra;
                CommentsViewModel commentsViewModel = new CommentsViewModel(application);
                // The chained assignment sets conversations as the default container type and
                // keeps it for the comparison that chooses which container to create.
                VFCommentsContainerType conversations = commentsViewModel.containerType = VFCommentsContainerType.conversations;
                MutableLiveData observedText = commentsViewModel.observedText = new MutableLiveData();
                commentsViewModel.timestamp = 0L;
                UserAuthReceiver authReceiver = commentsViewModel.authReceiver = new UserAuthReceiver(commentsViewModel, 1);
                commentsViewModel.shared = UserSession.getInstance();
                commentsViewModel.viewState = params;
                // A null requested type keeps the conversations default set above.
                commentsViewModel.containerType = requestedType == null ? commentsViewModel.containerType : requestedType;
                commentsViewModel.articleMetadata = articleMetadata;
                commentsViewModel.containerId = title;
                commentsViewModel.newCommentActionType = actionType;
                commentsViewModel.syndicationKey = null;
                // UUID.fromString throws IllegalArgumentException if the app key is not in UUID
                // form. Saved state may replace this value just below.
                commentsViewModel.sectionUuid = UUID.fromString(DorvoLia.appKey);
                commentsViewModel.settings = settings;

                // As in the picker branch, each saved value replaces what came from the factory
                // fields, so a recreated view model keeps its syndication key, container id,
                // section, metadata, settings, action and container type.
                if (commentsViewModel.viewState.contains("syndicationKey")) {
                    commentsViewModel.syndicationKey = (String) commentsViewModel.viewState.get("syndicationKey");
                }
                if (commentsViewModel.viewState.contains("containerId")) {
                    commentsViewModel.containerId = (String) commentsViewModel.viewState.get("containerId");
                }
                if (commentsViewModel.viewState.contains("sectionUUID")) {
                    commentsViewModel.sectionUuid = (UUID) commentsViewModel.viewState.get("sectionUUID");
                }
                if (commentsViewModel.viewState.contains("articleMetadata")) {
                    commentsViewModel.articleMetadata = (ArticleMetadata) commentsViewModel.viewState.get("articleMetadata");
                }
                if (commentsViewModel.viewState.contains("settings")) {
                    commentsViewModel.settings = new ThemeState(((ThemeColors) commentsViewModel.viewState.get("settings")));
                }
                if (commentsViewModel.viewState.contains("newCommentActionType")) {
                    commentsViewModel.newCommentActionType = (NewCommentAction) commentsViewModel.viewState.get("newCommentActionType");
                }
                if (commentsViewModel.viewState.contains("containerType")) {
                    commentsViewModel.containerType = (VFCommentsContainerType) commentsViewModel.viewState.get("containerType");
                }

                // Save new or retrieved data into state-holder
                commentsViewModel.viewState.set("syndicationKey", commentsViewModel.syndicationKey);
                // Writing every value back, including ones just read, means saved state always
                // holds the final set. As above, settings must be non-null here because its source
                // is read.
                commentsViewModel.viewState.set("containerType", commentsViewModel.containerType);
                commentsViewModel.viewState.set("containerId", commentsViewModel.containerId);
                commentsViewModel.viewState.set("sectionUUID", commentsViewModel.sectionUuid);
                commentsViewModel.viewState.set("articleMetadata", commentsViewModel.articleMetadata);
                commentsViewModel.viewState.set("newCommentActionType", commentsViewModel.newCommentActionType);
                commentsViewModel.viewState.set("settings", commentsViewModel.settings.source);

                // observedText is only seeded when getStoredText returns non-empty text; otherwise
                // it starts with no value.
                if (commentsViewModel.getStoredText() != null && !commentsViewModel.getStoredText().isEmpty()) {
                    observedText.setValue(commentsViewModel.getStoredText());
                }

                // Create the container for the selected container type
                VFCommentsContainerType containerType = commentsViewModel.containerType;
                // The reference comparison works because container types are enum constants.
                // Conversations use the comments service, reviews use the reviews repository, and
                // any other type creates no container here.
                if (containerType == conversations) {
                    UUID sectionUuid = commentsViewModel.sectionUuid;
                    String containerId = commentsViewModel.containerId;
                    String syndicationKey = commentsViewModel.syndicationKey;
                    MultiCallback callback = new MultiCallback(commentsViewModel, 12);
                    commentsViewModel.commentsService.createContainer(sectionUuid, containerId, syndicationKey, callback);
                } else if (containerType == VFCommentsContainerType.reviews) {
                    UUID sectionUuid = commentsViewModel.sectionUuid;
                    String containerId = commentsViewModel.containerId;
                    String syndicationKey = commentsViewModel.syndicationKey;
                    MultiCallback callback = new MultiCallback(commentsViewModel, 9);
                    TaskWrapper repository = commentsViewModel.reviewsRepository;
                    // The section UUID goes in as an upper-cased string, because UUID.toString
                    // gives lowercase hex and this call uppercases its letters. The container id
                    // travels in the request body.
                    repository.service
                            .createReviewContainer(sectionUuid.toString().toUpperCase(), new CreateCommentContainerRequest(containerId), syndicationKey)
                            .enqueue(new ReviewContainerCallback(9, containerId, repository, sectionUuid, callback));
                }
                // The receiver is registered for USER_AUTH_CHANGE on the app's local broadcasts
                // each time this branch builds a view model, after the container request has been
                // started.
                LocalBroadcastManager.getInstance(DorvoLia.appContext).registerReceiver(authReceiver, new IntentFilter("USER_AUTH_CHANGE"));
                return commentsViewModel;
            }
        }
    }
}
