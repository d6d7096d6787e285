/*
 * Builds the player configuration for a video just before the player view is first drawn, when its
 * measured size is known, and starts player setup with it. A playlist item gets the source URL, an
 * optional caption track, a thumbnail URL and a start time. The player settings add the UI groups,
 * mute, repeat, player id and autostart. A PlayerConfigurator carrying the result is then passed
 * to the player view in the binding.
 */
package net.sydalor.android.videoplayer;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.ui.video.player.PlayerDetailsFragment;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.captions.CaptionBuilder;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.imagesettings.ImageSettings;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.playerconfig.PlayerSettings;
import com.jwplayer.pub.api.configuration.UiConfig;
import net.sydalor.android.playerconfig.UiGroupVisibility;
import net.sydalor.android.playlist2.PlaylistConfig;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PlayerDetailsFragment fragment;
    public final JWPlayerView playerView;
    public final JwVideoModel videoModel;

    public PlayerPreDrawListener(JWPlayerView jWPlayerView, JwVideoModel jwVideoModel, PlayerDetailsFragment playerDetailsFragment) {
        this.playerView = jWPlayerView;
        this.videoModel = jwVideoModel;
        this.fragment = playerDetailsFragment;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.playerView;
        // Removing the listener first makes this a one-shot callback, so later redraws do not
        // rebuild the config or call the player view again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        PlaylistConfig itemBuilder = new PlaylistConfig();
        JwVideoModel jwVideoModel = this.videoModel;
        itemBuilder.file = jwVideoModel.getPlayer().getVideoSourceUrl();
        String closedCaptionsUrl = jwVideoModel.getPlayer().getClosedCaptionsUrl();
        // A caption track is added only when the model has a captions URL; it is labelled English,
        // marked as captions and not the default track.
        if (closedCaptionsUrl != null) {
            CaptionBuilder captionBuilder = new CaptionBuilder();
            captionBuilder.file = closedCaptionsUrl;
            captionBuilder.label = "English";
            captionBuilder.kind = CaptionType.CAPTIONS;
            captionBuilder.isDefault = Boolean.FALSE;
            itemBuilder.tracks = CollectionsKt.listOf(new Caption(captionBuilder));
        }
        NewsImage thumbnailImage = jwVideoModel.getThumbnailImage();
        boolean mute = false;
        if (thumbnailImage != null) {
            ApImage apImage = thumbnailImage.getApImage();
            if (apImage != null) {
                // With useDimsUrl the URL is built from the view's measured width and height,
                // which are known by pre-draw time; otherwise the model's getDims4Url value is
                // used.
                String str = ImageSettings.useDimsUrl
                        ? AppUtils.buildDimsUrl(apImage, view.getMeasuredWidth(), view.getMeasuredHeight(), false)
                        : apImage.getDims4Url();
                // Without a URL the item gets no image and nothing is logged.
                if (str != null) {
                    itemBuilder.image = str;
                    LogTree tree = LogTree.tree;
                    Object[] args = {"[Image][DIMS]", view.getMeasuredWidth(), view.getMeasuredHeight(), apImage.getWidth(),
                            apImage.getHeight(), str};
                    tree.getClass();
                    LogTree.log(args);
                }
            }
        }
        Double seekSeconds = jwVideoModel.getPlayer().getSeekSeconds();
        // A missing seek position starts at 0.0 seconds; for example 12.5 starts playback 12.5
        // seconds in.
        itemBuilder.startTime = seekSeconds != null ? seekSeconds.doubleValue() : 0.0d;
        PlaylistItem playlistItem = itemBuilder.toPlaylistItem();
        PlayerSettings configBuilder = new PlayerSettings();
        configBuilder.useTextureView = Boolean.TRUE;
        // listOfNotNull gives a one-item playlist, or an empty one if toPlaylistItem returned
        // null.
        configBuilder.playlist = CollectionsKt.listOfNotNull(playlistItem);
        UiGroupVisibility uiGroupVisibility = new UiGroupVisibility();
        // The reset comes first so the four markVisible calls apply to a fresh state.
        uiGroupVisibility.reset();
        uiGroupVisibility.markVisible(UiGroup.ADS_CONTROL);
        uiGroupVisibility.markVisible(UiGroup.OVERLAY);
        uiGroupVisibility.markVisible(UiGroup.SETTINGS_MENU);
        uiGroupVisibility.markVisible(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        configBuilder.uiConfig = new UiConfig(uiGroupVisibility);
        VideoSettings videoSettings = jwVideoModel.getVideoSettings();
        if (videoSettings != null) {
            Boolean appMuteOnStart = videoSettings.getAppMuteOnStart();
            // Mute defaults to false unless the settings give appMuteOnStart; repeat is always
            // off.
            if (appMuteOnStart != null) {
                mute = appMuteOnStart.booleanValue();
            }
        }
        configBuilder.mute = mute;
        configBuilder.repeat = Boolean.FALSE;
        VideoSettings videoSettings2 = jwVideoModel.getVideoSettings();
        String appPlayerId;
        if (videoSettings2 == null || (appPlayerId = videoSettings2.getAppPlayerId()) == null) {
            // Missing settings or a missing player id fall back to an empty string.
            appPlayerId = "";
        }
        configBuilder.playerId = appPlayerId;
        configBuilder.autostart = AutoStartHelper.shouldAutostart(jwVideoModel);
        PlayerConfig playerConfig = configBuilder.toPlayerConfig();
        PlayerDetailsFragment playerDetailsFragment = this.fragment;
        com.lansano.otpublishers.headless.databinding.f binding = playerDetailsFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((JWPlayerView) binding.e).c(playerDetailsFragment.requireContext(), playerDetailsFragment, new PlayerConfigurator(playerConfig, playerDetailsFragment, jwVideoModel));
        // Returning true lets the current draw pass continue.
        return true;
    }
}
