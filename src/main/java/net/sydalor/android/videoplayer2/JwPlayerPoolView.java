/*
 * A FrameLayout that hosts a pooled JWPlayerView and moves it between pool views. Ownership is
 * tracked in two static WeakHashMaps shared by all instances: viewOwners records which pool view
 * owns each player view, and hiddenViews marks player views that were detached on purpose.
 * updatePlayerView pulls the owned view back into this container when conditions allow.
 * onViewAdded clears the hidden mark and asks a different owner to reclaim the view. release gives
 * up ownership and runs the onReleased callback once. fullscreenCheck and onReleased must be
 * assigned before a player view is set, because they are invoked without null checks.
 */
package net.sydalor.android.videoplayer2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.jwplayer.pub.view.JWPlayerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import net.sydalor.android.account2.SwitchSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class JwPlayerPoolView extends FrameLayout {
    // Player view -> weak reference to the pool view that owns it
    public static final WeakHashMap viewOwners = new WeakHashMap();
    // Player views that were detached from their owner on purpose
    public static final WeakHashMap hiddenViews = new WeakHashMap();
    public String poolId;
    public JWPlayerView playerView;
    public Function0 fullscreenCheck;
    public Function0 onReleased;

    /**
     * Reattaches only when this view is the recorded owner, the player is not fullscreen, and the
     * view is not already a child here. The flag forces a reattach out of an unrelated parent.
     * Otherwise the view is taken from another pool view, or picked up when it is detached and not
     * marked hidden. For example, a view with a null parent and hiddenViews TRUE stays detached
     * unless the flag is true.
     */
    public final void updatePlayerView(boolean z) {
        View view = this.playerView;
        if (view != null) {
            Reference reference = (WeakReference) viewOwners.get(view);
            if ((reference != null ? (JwPlayerPoolView) reference.get() : null) == this
                    && !((Boolean) this.fullscreenCheck.invoke()).booleanValue()
                    && view.getParent() != this) {
                ViewParent parent = view.getParent();
                if (z || (parent instanceof JwPlayerPoolView) || (parent == null && !Intrinsics.areEqual(hiddenViews.get(view), Boolean.TRUE))) {
                    // A View can have only one parent and addView throws if it already has one, so
                    // the view is removed from its old parent first.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    // -1 is MATCH_PARENT, so the player fills this container in both dimensions.
                    addView(view, new FrameLayout.LayoutParams(-1, -1));
                }
            }
        }
    }

    public final void release() {
        View view = this.playerView;
        if (view == null) {
            return;
        }
        Reference reference = (WeakReference) viewOwners.get(view);
        if ((reference != null ? (JwPlayerPoolView) reference.get() : null) == this) {
            // In fullscreen the view is left where it is and only marked hidden, so a later
            // non-forced update does not grab it back.
            boolean isFullscreen = ((Boolean) this.fullscreenCheck.invoke()).booleanValue();
            if (isFullscreen) {
                hiddenViews.put(view, Boolean.TRUE);
            }
            viewOwners.remove(view);
            if (view.getParent() == this && !isFullscreen) {
                removeView(view);
            }
        }
        this.playerView = null;
        // Both callbacks are replaced before the old onReleased runs, so a release triggered from
        // inside that callback does not invoke it a second time.
        this.fullscreenCheck = new SwitchSupplier(22);
        Function0 function0 = this.onReleased;
        this.onReleased = new SwitchSupplier(23);
        // Runs even when this view was not the owner, so onReleased must already be set whenever
        // playerView is non-null.
        function0.invoke();
    }

    public final View getPlayerView() {
        return this.playerView;
    }

    public final String getPoolId() {
        return this.poolId;
    }

    @Override
    public final void onViewAdded(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.onViewAdded(child);
        // Being attached anywhere means the view is no longer deliberately hidden.
        hiddenViews.remove(child);
        Reference reference = (WeakReference) viewOwners.get(child);
        JwPlayerPoolView jwPlayerPoolView;
        if (reference != null) {
            jwPlayerPoolView = (JwPlayerPoolView) reference.get();
        } else {
            jwPlayerPoolView = null;
        }
        // The owner is posted a runnable that calls updatePlayerView(false) on a later pass. Since
        // this container is a JwPlayerPoolView, the owner then satisfies its parent check and
        // pulls the view back.
        if (jwPlayerPoolView != null && jwPlayerPoolView != this) {
            jwPlayerPoolView.post(new PlaybackRunnable(jwPlayerPoolView, 1));
        }
    }

    @Override
    public final void onViewRemoved(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.onViewRemoved(child);
        // Only this view's own player is tracked. Marking it hidden stops a later non-forced
        // update from reattaching a view this owner just lost.
        if (child == this.playerView) {
            Reference reference = (WeakReference) viewOwners.get(child);
            if ((reference != null ? (JwPlayerPoolView) reference.get() : null) == this) {
                hiddenViews.put(child, Boolean.TRUE);
            }
        }
    }

    public final void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    /**
     * poolId, playerView and both callbacks start null and must be assigned before use.
     */
    public JwPlayerPoolView(Context context) {
        super(context);
    }
}
