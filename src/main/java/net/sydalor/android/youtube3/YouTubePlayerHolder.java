package net.sydalor.android.youtube3;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.torvalix.app.core.common.model.video.YtVideoModel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.playerstate.YouTubeState;
import net.sydalor.android.youtube2.YouTubePoolItem;

/**
 * Holds the one YouTube player of a screen (the obfuscated build shared its name with a consent
 * UI property class): the player view in use (b), the player once ready (h), its playing state
 * (i), the visibility of each video key (f), the view that went full screen with its full-screen
 * view and exit block (j, k, l), and the jobs started per view (g). The fields keep the names and
 * untyped form the callers read.
 */
public final class YouTubePlayerHolder {
    /** The screen's shared video state (VideoScreenHolder); full-screen changes are published to it. */
    public final Object a_4;
    /** The player view now showing a video. */
    public Object b;
    /** The owner whose lifecycle the player views follow. */
    public final Object c_3;
    public final Context context;
    /** Called when the video ends (a Function0); the view's composable sets its own. */
    public Object e;
    /** Video key to its YouTubePoolItem. */
    public final Object f = new LinkedHashMap();
    /** Player view to the job started for it. */
    public final Object g = new LinkedHashMap();
    /** The ready player of view b, or null. */
    public Object h;
    /** YouTubeState: playing flag, full-screen view and player. */
    public Object i = new YouTubeState(false, null, null);
    /** The view that entered full screen, its full-screen view and the block that leaves it. */
    public Object j;
    public Object k;
    public Object l;

    public YouTubePlayerHolder(VideoScreenHolder videoState, LifecycleOwner owner, Context context) {
        this(videoState, null, owner, context, null);
    }

    public YouTubePlayerHolder(VideoScreenHolder videoState, YouTubePlayerView playerView, LifecycleOwner owner,
                               Context context, Function0<Unit> onEnded) {
        this.a_4 = videoState;
        this.b = playerView;
        this.c_3 = owner;
        this.context = context;
        this.e = onEnded != null ? onEnded : (Function0<Unit>) () -> Unit.INSTANCE;
    }

    /** Full screen was left: drops the full-screen view and publishes the state without it. */
    public final void b() {
        this.j = null;
        this.k = null;
        this.l = null;
        YouTubeState state = YouTubeState.copy$default((YouTubeState) this.i, false, null, (YouTubePlayer) this.h, 1);
        this.i = state;
        ((VideoScreenHolder) this.a_4).state.setValue(state);
    }

    /** Leaves full screen for the view being removed, through the player's own exit block. */
    public final void c() {
        Object exit = this.l;
        if (exit instanceof Function0) {
            ((Function0) exit).invoke();
        }
        b();
    }

    /**
     * Shows video in view b: a ready player cues it at its start position (and plays it when the
     * video's settings ask for auto start); otherwise the view is initialised and the video is
     * shown once the player is ready.
     */
    public final void d(YtVideoModel video) {
        YouTubePlayerView view = (YouTubePlayerView) this.b;
        if (view == null) {
            return;
        }
        String videoId = video.getPlayer().getVideoId();
        if (videoId == null) {
            videoId = "";
        }
        Double seek = video.getPlayer().getSeekSeconds();
        float start = seek != null ? seek.floatValue() : 0.0f;
        boolean autoStart = video.getVideoSettings() != null
                && Boolean.TRUE.equals(video.getVideoSettings().getAppAutoStart());
        YouTubePlayer player = (YouTubePlayer) this.h;
        if (player != null) {
            if (autoStart) {
                player.loadVideo(videoId, start);
            } else {
                player.cueVideo(videoId, start);
            }
            return;
        }
        ((LifecycleOwner) this.c_3).getLifecycle().addObserver(view);
        final String id = videoId;
        view.addFullscreenListener(new PlayerSetupHandler(this, view));
        view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer ready) {
                if (YouTubePlayerHolder.this.b != view) {
                    return;
                }
                YouTubePlayerHolder.this.h = ready;
                if (autoStart) {
                    ready.loadVideo(id, start);
                } else {
                    ready.cueVideo(id, start);
                }
            }

            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                if (YouTubePlayerHolder.this.b != view) {
                    return;
                }
                if (state == PlayerConstants.PlayerState.ENDED) {
                    ((Function0) YouTubePlayerHolder.this.e).invoke();
                } else if (state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.PLAYING) {
                    YouTubePoolItem item = (YouTubePoolItem) ((LinkedHashMap) YouTubePlayerHolder.this.f).get(id);
                    boolean playing = state == PlayerConstants.PlayerState.PLAYING && item != null && item.youTubeComponentIsVisible;
                    if (state == PlayerConstants.PlayerState.PLAYING && !playing) {
                        player.pause();
                    }
                    YouTubePlayerHolder.this.i = YouTubeState.copy$default((YouTubeState) YouTubePlayerHolder.this.i, playing, null, null, 6);
                }
            }
        });
    }

    /** Records whether the component of video key is on screen; a hidden one stops playing. */
    public final void e(String key, boolean visible) {
        ((LinkedHashMap) this.f).put(key, new YouTubePoolItem(visible));
        YouTubePlayer player = (YouTubePlayer) this.h;
        if (!visible && player != null) {
            player.pause();
        }
    }
}
