package net.sydalor.android.tasks;

import com.longtailvideo.jwplayer.h.z;

/**
 * What the player's licence check (z) posts once a check passes: the checked script runs in the
 * player's web view. (The obfuscated build had merged this class into hls.TaskRunnable as its
 * kind 10.)
 */
public final class FeatureCheckRunnable implements Runnable {
    public final Object target;
    public final Object payload;

    public FeatureCheckRunnable(z target, String payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        z webViewHolder = (z) this.target;
        String js = (String) this.payload;
        // The script's result is discarded because no callback is given.
        webViewHolder.c.evaluateJavascript(js, null);
    }
}
