/*
 * Builds the player setup for a full-screen vertical video page on the first pre-draw, so that the
 * still image can be sized to the player view's measured width and height. The item's video model
 * supplies the stream URL, an optional captions track, a thumbnail, a start offset and its video
 * settings. These fill a PlaylistConfig, whose single item becomes the playlist of a
 * PlayerSettings, and the resulting PlayerConfig is applied to the player the lambda receives. The
 * item's binding and fragment are read only inside that lambda, so the overlay is attached after
 * the player is set up.
 */
package net.sydalor.android.listitems;

import android.view.ViewTreeObserver;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.pub.view.StandInPlayer;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.captions.CaptionBuilder;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.playerconfig.PlayerSettings;
import net.sydalor.android.playerconfig.UiGroupVisibility;
import net.sydalor.android.playlist2.PlaylistConfig;
import net.sydalor.android.viewbinding.FullScreenVideoBinding;

/**
 * A full-screen vertical video page's player setup (kind 2 of the pre-draw listener that
 * FullScreenVideoItem names, declared nowhere): once the page's player view is measured, the page's
 * video is set up in it (its stream, captions, a still sized to the view, its start time and
 * player settings, as the player screen sets up its video), and the page's overlay is attached to
 * the player.
 */
public final class FullScreenVideoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final JWPlayerView playerView;
    public final FullScreenVideoItem item;

    public FullScreenVideoPreDrawListener(JWPlayerView playerView, FullScreenVideoItem item) {
        this.playerView = playerView;
        this.item = item;
    }

    @Override
    public final boolean onPreDraw() {
        JWPlayerView view = this.playerView;
        // Once only: the measured size is known from the first pre-draw on.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        JwVideoModel video = this.item.videoModel;
        PlaylistConfig itemBuilder = new PlaylistConfig();
        itemBuilder.file = video.getPlayer().getVideoSourceUrl();
        String captionsUrl = video.getPlayer().getClosedCaptionsUrl();
        // A null captions URL leaves tracks unset; otherwise exactly one English caption track is
        // added, not marked default.
        if (captionsUrl != null) {
            CaptionBuilder captionBuilder = new CaptionBuilder();
            captionBuilder.file = captionsUrl;
            captionBuilder.label = "English";
            captionBuilder.kind = CaptionType.CAPTIONS;
            captionBuilder.isDefault = Boolean.FALSE;
            itemBuilder.tracks = CollectionsKt.listOf(new Caption(captionBuilder));
        }
        NewsImage thumbnail = video.getThumbnailImage();
        ApImage apImage = thumbnail != null ? thumbnail.getApImage() : null;
        if (apImage != null) {
            // The measured size is used here, and it is known because this runs in a pre-draw
            // pass; a null URL leaves the image unset.
            String imageUrl = AppUtils.buildDimsUrl(apImage, view.getMeasuredWidth(), view.getMeasuredHeight(), false);
            if (imageUrl != null) {
                itemBuilder.image = imageUrl;
            }
        }
        Double seekSeconds = video.getPlayer().getSeekSeconds();
        // A missing seek offset starts playback at 0.0 seconds.
        itemBuilder.startTime = seekSeconds != null ? seekSeconds.doubleValue() : 0.0d;
        PlayerSettings settings = new PlayerSettings();
        settings.useTextureView = Boolean.TRUE;
        // listOfNotNull gives an empty playlist if toPlaylistItem returns null, rather than a list
        // holding null.
        settings.playlist = CollectionsKt.listOfNotNull(itemBuilder.toPlaylistItem());
        UiGroupVisibility groups = new UiGroupVisibility();
        // Reset runs before the marks, so the four groups marked below are the ones the UiConfig
        // is built from.
        groups.reset();
        groups.markVisible(UiGroup.ADS_CONTROL);
        groups.markVisible(UiGroup.OVERLAY);
        groups.markVisible(UiGroup.SETTINGS_MENU);
        groups.markVisible(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        settings.uiConfig = new UiConfig(groups);
        VideoSettings videoSettings = video.getVideoSettings();
        Boolean muteOnStart = videoSettings != null ? videoSettings.getAppMuteOnStart() : null;
        // Null video settings or a null flag both give an unmuted start.
        settings.mute = muteOnStart != null && muteOnStart.booleanValue();
        settings.repeat = Boolean.FALSE;
        String playerId = videoSettings != null ? videoSettings.getAppPlayerId() : null;
        // A missing player id is passed as an empty string, never as null.
        settings.playerId = playerId != null ? playerId : "";
        settings.autostart = AutoStartHelper.shouldAutostart(video);
        PlayerConfig config = settings.toPlayerConfig();
        FullScreenVideoItem item = this.item;
        view.c(view.getContext(), item.playerSession, (JWPlayer player) -> {
            ((StandInPlayer) player).setup(config);
            FullScreenVideoBinding binding = item.binding;
            // A page unbound before its player came has no overlay to attach.
            if (binding != null) {
                FullScreenVerticalVideoJwpOverlay.attachPlayer(binding.customOverlay, player, item.playerSession, item.fragment);
            }
        });
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
