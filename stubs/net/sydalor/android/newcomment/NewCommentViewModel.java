// Stand-in for the unserved comments SDK: the new-comment screen's view model (what
// NewCommentFragment reads and calls). A comment is posted to the SDK's live-comments service.
package net.sydalor.android.newcomment;

import java.util.UUID;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.translations.StringKey;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura3.DorvoLia;

public final class NewCommentViewModel extends ViewModel {
    public NewCommentFragment hostFragment;
    public Object ctaOverlay;
    public Object appInteractionListener;
    public final VFCommentsContainerType containerType;
    public final NewCommentAction newCommentAction;
    public final String containerId;
    public final ThemeState themeState;
    /** The page commented on, sent with each comment and reply. */
    public final ArticleMetadata articleMetadata;
    public final UserSession userSession = UserSession.getInstance();
    /** What the screen shows above the input: the article commented on (an ArticleMetadata). */
    public final MutableLiveData<Object> uiState = new MutableLiveData<>();
    /** The comment the service returned for the last post. */
    public final MutableLiveData<CommentResponse> posted = new MutableLiveData<>();

    public NewCommentViewModel(VFCommentsContainerType containerType, NewCommentAction newCommentAction, String containerId,
            ArticleMetadata articleMetadata, ThemeState themeState) {
        this.containerType = containerType;
        this.newCommentAction = newCommentAction;
        this.containerId = containerId;
        this.themeState = themeState;
        this.articleMetadata = articleMetadata;
        if (articleMetadata != null && newCommentAction.type == VFNewCommentAction$VFNewCommentActionType.create) {
            uiState.setValue(articleMetadata);
        }
    }

    public String getHint() {
        return DorvoLia.cacheStore.translate(newCommentAction.type == VFNewCommentAction$VFNewCommentActionType.reply ? StringKey.addReply : StringKey.postPrompt);
    }

    public boolean isValidComment(String text) {
        return !text.trim().isEmpty();
    }

    /**
     * Posts [text] to the comment container (a reply when the action replies to a comment): the
     * page's container is looked up first, and the comment goes to its uuid, where the list reads it.
     */
    public void post(String text) {
        String parent = newCommentAction.commentId == null ? null : newCommentAction.commentId.toString();
        DorvoLia.liveCommentsRepository.fetchContainer(UUID.fromString(DorvoLia.appKey), containerId, null, container -> {
            if (container != null) {
                DorvoLia.liveCommentsRepository.createComment(DorvoLia.appKey, container.contentContainerUUID, parent, text, articleMetadata, posted::postValue);
            }
        });
    }
}
