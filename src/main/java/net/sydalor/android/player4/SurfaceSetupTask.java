/*
 * Carries a kind that selects the work. Kinds 0 and 1 apply the enabled and forced flags to a
 * PlayerController's InputHandler or a SurfaceHandle's controller, with no pending flag involved.
 * Any other kind rebuilds a player view's video area: it replaces the state's frame with a new
 * AspectRatioFrameLayout holding a surface and a black shutter. It then inserts the new frame
 * after the last AspectRatioFrameLayout still in the container. That branch changes views, so it
 * must run on the UI thread.
 */
package net.sydalor.android.player4;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.media3.ui.AspectRatioFrameLayout;

import net.sydalor.android.ads4.InputHandler;
import net.sydalor.android.playerview.PlayerViewState;
import net.sydalor.android.surface.SurfaceViewSurface;
import net.sydalor.android.surface.TextureViewSurface;
import net.sydalor.android.surface.VideoSurface;

public final class SurfaceSetupTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final boolean forced;

    public SurfaceSetupTask(int kind, Object target, boolean enabled, boolean forced) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // PlayerController posts this kind when both flags are true, so no pending flag is
                // needed.
                PlayerController ctrl = (PlayerController) this.target;
                boolean isPlaying = this.enabled;
                boolean muted = this.forced;

                InputHandler.update(ctrl.engine, isPlaying, muted);
                return;

            case 1:
                SurfaceHandle handle = (SurfaceHandle) this.target;
                boolean playing = this.enabled;
                boolean isMuted = this.forced;

                handle.controller.updateState(playing, isMuted);
                return;

            default:
                PlayerViewState state = (PlayerViewState) this.target;

                // Always use MATCH_PARENT with gravity CENTER to fill the container
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );

                params.gravity = Gravity.CENTER;

                ViewGroup container = state.container;
                // The old frame is removed first so the search below finds only other
                // AspectRatioFrameLayouts. ViewGroup.removeView does nothing for a view that is
                // not a child.
                container.removeView(state.frameLayout);

                Context ctx = state.context;
                state.frameLayout = new AspectRatioFrameLayout(ctx, null);
                state.frameLayout.setLayoutParams(params);

                View surfaceView;
                VideoSurface videoTarget;

                // enabled selects a TextureViewSurface and otherwise a SurfaceViewSurface. Each
                // registers itself as its own texture listener or holder callback.
                if (this.enabled) {
                    TextureViewSurface texSurface = new TextureViewSurface(ctx, null, 0, 0);

                    surfaceView = texSurface;
                    videoTarget = texSurface;
                    texSurface.setSurfaceTextureListener(texSurface);
                } else {
                    SurfaceViewSurface holderSurface = new SurfaceViewSurface(ctx);

                    surfaceView = holderSurface;
                    videoTarget = holderSurface;
                    holderSurface.getHolder().addCallback(holderSurface);
                }

                state.surfaceView = surfaceView;

                // The surface gets the same params as the frame before it receives the state's
                // video source.
                videoTarget.getView().setLayoutParams(params);
                ((VideoSurface) state.surfaceView).setSource(state.videoSource);

                View shutter = new View(ctx);
                state.shutter = shutter;

                // MEASURED_STATE_MASK is opaque black. The shutter is added after the surface, so
                // it draws on top of it.
                shutter.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
                shutter.setLayoutParams(params);

                ((FrameLayout) state.frameLayout).addView(((VideoSurface) state.surfaceView).getView());
                ((FrameLayout) state.frameLayout).addView(state.shutter);

                // Ends as the index of the last AspectRatioFrameLayout child, or -1 when there is
                // none, which puts the new frame at index 0. Children [controls, frameA, overlay]
                // give insertAt 1, so the new frame goes in at index 2.
                int insertAt = -1;

                for (int i1 = 0; i1 < container.getChildCount(); i1++) {
                    if (container.getChildAt(i1) instanceof AspectRatioFrameLayout) {
                        insertAt = i1;
                    }
                }

                // With forced set and no video yet, the new frame starts hidden; visibility 8 is
                // View.GONE.
                if (this.forced && !state.hasVideo) {
                    ((FrameLayout) state.frameLayout).setVisibility(8);
                }

                container.addView(state.frameLayout, insertAt + 1);
        }
    }
}
