/*
 * Turns clicks on the controls of a VastAdsView into commands on the JwAdController held in its
 * field b, with the final mode choosing mute, play/pause, skip, controls expansion or
 * click-through. Several of these commands are JavaScript statements evaluated against
 * playerInstance through the controller's script bridge, while expansion and click-through also
 * call the controller's player and click-through handler directly.
 */
package net.sydalor.android.playerbinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.ui.views.VastAdsView;

import java.util.Locale;

import net.sydalor.android.playerapi.ClickThroughHandler;
import net.sydalor.android.playerapi.ScriptBridge;
import net.sydalor.android.playerui2.JwAdController;

/**
 * Handles clicks on the controls of a {@link VastAdsView}; {@code mode} selects the control.
 */
public final class VastAdsClickListener implements View.OnClickListener {
    public final int mode;

    public final VastAdsView vastAdsView;

    public VastAdsClickListener(VastAdsView vastAdsView, int mode) {
        this.mode = mode;
        this.vastAdsView = vastAdsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                VastAdsView this_ = this.vastAdsView;
                JwAdController jwAdController = this_.b;
                boolean muted = this_.m;
                // Stores the opposite of the view's current mute flag, then sets the player's mute
                // to it through the script.
                jwAdController.muteState.update(!muted);
                // The boolean is concatenated as text, so the statement reads for example
                // "playerInstance.setMute(true);".
                jwAdController.scriptBridge.script.evaluate("playerInstance.setMute(" + !muted + ");");
                return;
            }

            case 1: {
                VastAdsView this_ = this.vastAdsView;
                JwAdController adInteractionListener = this_.b;
                boolean isPlaying = adInteractionListener.isPlaying;
                ScriptBridge scriptBridge = adInteractionListener.scriptBridge;
                // isPlaying decides the direction: while playing, pauseAd(true, ...) is sent,
                // otherwise pauseAd(false, ...); the reason is the enum's text lowercased with
                // Locale.US, so the result does not depend on the device locale.
                if (isPlaying) {
                    AdPauseReason reason = AdPauseReason.INTERACTION;
                    scriptBridge.script.evaluate("playerInstance.pauseAd(true, {'reason':'"
                            + reason.toString().toLowerCase(Locale.US) + "'});");
                } else {
                    AdPlayReason reason = AdPlayReason.INTERACTION;
                    scriptBridge.script.evaluate("playerInstance.pauseAd(false, {'reason':'"
                            + reason.toString().toLowerCase(Locale.US) + "'});");
                }
                return;
            }

            case 2: {
                this.vastAdsView.b.scriptBridge.script.evaluate("playerInstance.skipAd();");
                return;
            }

            case 3: {
                VastAdsView this_ = this.vastAdsView;
                // The controls count as expanded when e is VISIBLE (0); the flag is set to the
                // opposite, and only on expanding is the player told the controls were shown.
                boolean isExpanded = this_.e.getVisibility() == 0;
                JwAdController jwAdController = this_.b;
                jwAdController.controlsExpanded.set(!isExpanded);
                if (!isExpanded) {
                    jwAdController.player.onControlsShown();
                    return;
                }
                return;
            }

            case 4: {
                this.vastAdsView.b.getClass();
                throw null;
            }

            default: {
                VastAdsView this_ = this.vastAdsView;
                JwAdController jwAdController = this_.b;
                // The player is told of the click every time; the browser opens only when
                // click-through is enabled and clickUrl is neither null nor empty.
                jwAdController.player.onAdClicked();
                ClickThroughHandler clickThroughHandler = jwAdController.clickThroughHandler;
                if (clickThroughHandler.clickThroughEnabled) {
                    String url = clickThroughHandler.clickUrl;
                    if (url != null && !url.isEmpty()) {
                        clickThroughHandler.scriptBridge.script.evaluate("playerInstance.get('instream').trigger('instreamClick');");
                        String target = clickThroughHandler.clickUrl;
                        // A URL starting with "//" gets "https:" prepended before parsing;
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        Intent openURL = new Intent("android.intent.action.VIEW", Uri.parse(target.startsWith("//") ? "https:".concat(target) : target));
                        openURL.addFlags(268435456);
                        clickThroughHandler.context.startActivity(openURL);
                        // Playback is paused only when the tracked state is PLAYING, and
                        // CLICK_THROUGH is recorded in pauseRequest before pause is called with
                        // it.
                        if (clickThroughHandler.stateTracker.state == PlayerState.PLAYING) {
                            PauseReason reason = clickThroughHandler.pauseRequest.reason = PauseReason.CLICK_THROUGH;
                            clickThroughHandler.playerController.pause(reason);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
