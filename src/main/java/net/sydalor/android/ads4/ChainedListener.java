/*
 * Wraps an optional downstream VideoEventListener. Prepared, started, completed and frame-rendered
 * events are passed on when a next listener exists, and the last two also call back into the
 * owning view. Error, seek, reset, pause, stop, buffering and idle events are dropped.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.video.VideoEventListener;

/**
 * Forwards selected events to the next listener and notifies the owning view.
 */
public final class ChainedListener implements VideoEventListener {
    public final AdWebView owner;
    public final VideoEventListener next;

    public ChainedListener(DefaultAdWebView owner, VideoEventListener next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final void onPrepared() {
        VideoEventListener next = this.next;
        if (next != null) {
            next.onPrepared();
        }
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSeeking() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onFrameRendered(int elapsedMs) {
        VideoEventListener next = this.next;
        if (next != null) {
            next.onFrameRendered(elapsedMs);
        }
        // This runs after forwarding and even when next is null, so the owner is called on every
        // rendered frame.
        this.owner.onAdFailed();
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onStarted() {
        VideoEventListener next = this.next;
        if (next != null) {
            next.onStarted();
        }
    }

    @Override
    public final void onCompleted() {
        VideoEventListener next = this.next;
        if (next != null) {
            next.onCompleted();
        }
        // This is called only after the downstream listener has handled completion.
        this.owner.resumeAd();
    }

    @Override
    public final void onBuffering() {
    }

    @Override
    public final void onIdle() {
    }
}
