// Stand-in for the unserved player SDK's public API: the view that holds a player. Here the
// video plays through Media3 (ExoPlayer in a PlayerView); see StandInPlayer.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class JWPlayerView extends FrameLayout {
    private final PlayerView videoView;
    private final ControlsContainerView controlsContainer;
    private StandInPlayer player;
    private final Set<LifecycleOwner> owners = Collections.newSetFromMap(new WeakHashMap<>());

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.videoView = new PlayerView(context);
        this.videoView.setUseController(false);
        addView(this.videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.controlsContainer = new ControlsContainerView(context);
        addView(this.controlsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final ControlsContainerView getControlsContainer() {
        return this.controlsContainer;
    }

    /** The player of this view, made on first use. */
    public final JWPlayer getPlayer() {
        if (this.player == null) {
            this.player = new StandInPlayer(getContext(), this.videoView);
        }
        return this.player;
    }

    /** The player, paused when the owner pauses and released when it is destroyed. */
    public final JWPlayer getPlayer(LifecycleOwner owner) {
        final StandInPlayer standIn = (StandInPlayer) getPlayer();
        if (!this.owners.add(owner)) {
            return standIn;
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                standIn.pause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                standIn.release();
                if (this.player == standIn) {
                    this.player = null;
                    this.owners.clear();
                }
            }
        });
        return standIn;
    }

    /** Makes this view's player now, tied to the owner's lifecycle. */
    public final void a(LifecycleOwner owner) {
        getPlayer(owner);
    }

    public final JWPlayer b(LifecycleOwner owner) {
        return getPlayer(owner);
    }

    /** Hands the player to the listener once this view's queue runs. */
    public final void c(Context context, LifecycleOwner owner, PlayerInitializationListener listener) {
        post(() -> listener.onPlayerReady(getPlayer(owner)));
    }

    public interface PlayerInitializationListener {
        void onPlayerReady(JWPlayer player);
    }
}
