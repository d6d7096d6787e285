/*
 * Lifecycle observer that pauses players and releases resources for a target whose type depends on
 * kind. For kind 0 it pauses a PlayerPool on pause and stop, clearing the keep-screen-on flag, and
 * on destroy calls detachAll(true) and empties the pool's view cache entries. For kind 1 it
 * reports the end to an overlay's analytics on destroy and cancels its pending jobs. onCreate,
 * onResume and onStart return without acting for any kind.
 */
package net.sydalor.android.player3;

import android.view.Window;
import android.view.WindowManager;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;


import java.util.ArrayList;


import kotlinx.coroutines.Job;
import net.sydalor.android.logging.LogTree;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * One class serves several owners: kind picks how target is cast and which lifecycle callbacks
 * act. Kind 0 expects a PlayerPool and kind 1 a FullScreenVerticalVideoJwpOverlay. (The
 * application's own process observer, which the obfuscated build merged in here, is
 * com.torvalix.app.application.AppProcessObserver.)
 */
public final class LifecycleHandler implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;




    public LifecycleHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void startPlayback(LifecycleOwner lifecycleOwner) {
    }

    private final void showControls(LifecycleOwner lifecycleOwner) {
    }

    private final void hideControls(LifecycleOwner lifecycleOwner) {
    }

    private final void pausePlayback(LifecycleOwner lifecycleOwner) {
    }

    private final void resumePlayback(LifecycleOwner lifecycleOwner) {
    }

    private final void releaseOverlay(LifecycleOwner lifecycleOwner) {
    }

    private final void loadMedia(LifecycleOwner lifecycleOwner) {
    }

    private final void updateProgress(LifecycleOwner lifecycleOwner) {
    }

    private final void handleError(LifecycleOwner lifecycleOwner) {
    }

    private final void seekTo(LifecycleOwner lifecycleOwner) {
    }

    private final void enterFullScreen(LifecycleOwner lifecycleOwner) {
    }

    private final void exitFullScreen(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                // With a non-empty current key, pauseOthers is given that key; with an empty key
                // pauseAll runs on the whole pool instead.
                if (((PlayerPool) this.target).currentKey.length() > 0) {
                    ((PlayerPool) this.target).pauseOthers(((PlayerPool) this.target).currentKey);
                } else {
                    PlayerPool.pauseAll((PlayerPool) this.target);
                }
                // getWindow may return null, and then the flag is left as it is.
                Window window = ((PlayerPool) this.target).hostFragment.getWindow();
                if (window != null) {
                    // Clearing FLAG_KEEP_SCREEN_ON lets the screen sleep again
                    // once playback is paused.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                PlayerPool playerPool = (PlayerPool) this.target;
                // Destroy is final for a pool: detachAll(true) runs first, then the cached view
                // entries are dropped.
                playerPool.detachAll(true);
                playerPool.viewCache.entries.clear();
                break;
            case 1:
                FullScreenVerticalVideoJwpOverlay fullScreenVerticalVideoJwpOverlay = (FullScreenVerticalVideoJwpOverlay) this.target;
                // notifyEnd reports the end to the overlay's analytics before its jobs are
                // cancelled.
                fullScreenVerticalVideoJwpOverlay.analytics.notifyEnd();
                ArrayList pendingJobs = fullScreenVerticalVideoJwpOverlay.pendingJobs;
                // Each pending coroutine Job is cancelled with a null cause, which means the
                // default cancellation exception; the list is cleared only after the loop, since
                // removing during the for-each would throw ConcurrentModificationException.
                for (Job job : (ArrayList<Job>) pendingJobs) {
                    job.cancel(null);
                }
                pendingJobs.clear();
                LogTree.logger.info("FullScreenVerticalVideoJwp");
                LogTree.flush();
                break;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Both branches return, so starting does nothing for any kind.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                PlayerPool playerPool = (PlayerPool) this.target;
                // On stop every player in the pool is paused, unlike onPause, which calls
                // pauseOthers when a current key is set.
                PlayerPool.pauseAll(playerPool);
                Window window = playerPool.hostFragment.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Both breaks end the same case; the flag is cleared only when the window is
                    // non-null.
                    break;
                }
                break;
            case 1:
                break;
            default:
                // Kinds other than 0 and 1 only flush the log on stop, passing an empty argument
                // array.
                LogTree.flush(new Object[0]);
                break;
        }
    }
}
