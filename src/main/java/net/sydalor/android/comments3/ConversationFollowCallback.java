package net.sydalor.android.comments3;

import com.dorvolia.src.services.network.services.NotificationApiService;
import com.dorvolia.src.view.VFFollowView;

import net.sydalor.android.subscription5.ContentContainerSubscribeRequest;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The preview sheet's "follow the conversation" button for a signed-in user (CommentsClickListener
 * id 6), in the roles of the left-out merged version/TaskWrapper. Kind 15 takes the answer of the
 * container subscription asked for on the tap and hands its owner, a kind 14, whether it exists.
 * Kind 14 (owner: the click listener) shows the button's spinner and flips the subscription: an
 * existing one is cancelled and the button goes back to "follow"; otherwise the container is
 * subscribed to and the button shows "following" once that succeeds.
 */
public final class ConversationFollowCallback implements Callback {
    public final Object owner;
    public final int kind;

    public ConversationFollowCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 14: the subscription exists (following) or not. */
    public void setLoading(boolean following) {
        PreviewCommentsFragment fragment = ((CommentsClickListener) owner).fragment;
        CommentsController controller = fragment.viewModel;
        VFFollowView button = fragment.followView;
        button.setLoading(true);
        NotificationApiService service = controller.consent.service;
        String container = controller.containerUuid.toString();
        if (following) {
            button.setLoadingColor(controller.themeState.source.loadingColor);
            service.unsuscribeContentContainer(DorvoLia.appKey, container).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    followed(button, false);
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    followed(button, false);
                }
            });
            return;
        }
        button.setLoadingColor(ColorPalette.getInstance().getText2Color(controller.themeState.source.theme));
        // The request's body names the container as its path does (as the code gives it).
        service.subscribeContentContainer(DorvoLia.appKey, container, new ContentContainerSubscribeRequest(container))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        followed(button, response.isSuccessful());
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        followed(button, false);
                    }
                });
    }

    static void followed(VFFollowView button, boolean following) {
        button.setLoading(false);
        button.setFollowButtonActive(following);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((ConversationFollowCallback) owner).setLoading(response.isSuccessful());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((ConversationFollowCallback) owner).setLoading(false);
    }
}
