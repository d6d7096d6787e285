package net.sydalor.android.comments;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.model.local.VFCommentsContainerType;

import java.util.UUID;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.receivers.UserAuthReceiver;
import net.sydalor.android.ui5.AppViewModel;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafoura3.TaskWrapper;

/**
 * The new-comment screen's view model as bottompicker.PickerViewModelFactory (its other kind)
 * builds it: the article's container (created or read when the model is made), the action (create,
 * reply, edit) and the text the screen observes.
 */
public final class CommentsViewModel extends AppViewModel {
    public VFCommentsContainerType containerType;
    public MutableLiveData observedText;
    public long timestamp;
    public UserAuthReceiver authReceiver;
    public UserSession shared;
    public ArticleMetadata articleMetadata;
    public String containerId;
    public NewCommentAction newCommentActionType;
    public String syndicationKey;
    public UUID sectionUuid;
    public ThemeState settings;
    /** The live-comments service (AppViewModel's tracker) that creates a conversations container. */
    public final ApiClient commentsService = DorvoLia.liveCommentsRepository;
    /** The live-reviews service (AppViewModel's config) that creates a reviews container. */
    public final TaskWrapper reviewsRepository = DorvoLia.liveReviewsRepository;
    /** The article's container as the service answered (null while none came, or on failure). */
    public CommentContainerByIdResponse container;

    public CommentsViewModel(Application application) {
        super(application);
    }

    /** The text typed before the screen was recreated, kept in the saved state (a guess). */
    public String getStoredText() {
        return viewState == null ? null : (String) viewState.get("storedText");
    }

    /** The container the create request answered with (kinds 9 and 12 of callbacks.MultiCallback). */
    public void onContainerLoaded(CommentContainerByIdResponse response) {
        container = response;
    }

    @Override
    public void cleanUp() {
        if (authReceiver != null) {
            LocalBroadcastManager.getInstance(DorvoLia.appContext).unregisterReceiver(authReceiver);
        }
    }
}
