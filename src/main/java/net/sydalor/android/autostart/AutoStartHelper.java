package net.sydalor.android.autostart;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.view.JWPlayerView;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoSettings;

import java.util.Collections;

import net.sydalor.android.ads6.BaseAdConfig;

/**
 * The player helpers the video screens call: start or pause a player, and take the audio focus
 * when a playing video is unmuted, so other audio pauses.
 */
public final class AutoStartHelper {

    private AutoStartHelper() {
    }

    /** A video starts by itself only when its settings say so; missing settings say no. */
    public static boolean shouldAutostart(JwVideoModel video) {
        VideoSettings settings = video.getVideoSettings();
        return settings != null && Boolean.TRUE.equals(settings.getAppAutoStart());
    }

    public static void startPlayback(JWPlayer player) {
        player.play();
    }

    public static void resumePlayback(JWPlayer player) {
        player.play();
    }

    public static void pausePlayback(JWPlayer player) {
        player.pause();
    }

    public static void stop(JWPlayer player) {
        player.stop();
    }

    /** Pauses the player of view, the one it hands to owner. */
    public static void pause(JWPlayerView view, LifecycleOwner owner) {
        view.getPlayer(owner).pause();
    }

    /** A playing video was unmuted: asks for the audio focus for as long as it plays. */
    public static void start(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build();
            audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(attributes)
                    .build());
        } else {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * The ad schedule of a pooled video: one break with the video's Android ad tag, at the
     * video's ad offset (a preroll when none is given). A video without settings or tag, or one
     * whose settings remove ads, gets none.
     */
    public static BaseAdConfig buildAdvertisingConfig(JwVideoModel video) {
        VideoSettings settings = video.getVideoSettings();
        if (settings == null || Boolean.TRUE.equals(settings.getAppRemoveAds())) {
            return null;
        }
        String tag = settings.getAppAdScheduleTagAndroid();
        if (tag == null || tag.isEmpty()) {
            return null;
        }
        String offset = settings.getAppAdOffset();
        AdBreak adBreak = new AdBreak.Builder()
                .tag(tag)
                .offset(offset == null || offset.isEmpty() ? "pre" : offset)
                .build();
        return new VastAdvertisingConfig.Builder()
                .schedule(Collections.singletonList(adBreak))
                .build();
    }
}
