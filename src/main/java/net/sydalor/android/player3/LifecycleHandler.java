package net.sydalor.android.player3;

import android.content.Context;
import android.provider.Settings;
import android.view.Window;

import com.torvalix.app.application.MyApplication;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.comscore.Analytics;
import com.comscore.ClientConfiguration;
import com.comscore.PublisherConfiguration;

import io.paperdb.Paper;

import java.util.ArrayList;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.logging.LogTree;
import kotlin.Pair;
import net.sydalor.android.v9.g;
import androidx.lifecycle.LifecycleOwner;

/**
 * One class serves several owners: kind picks how target is cast and which lifecycle callbacks
 * act. Kind 0 expects a PlayerPool, kind 1 a FullScreenVerticalVideoJwpOverlay, and any other
 * value a MyApplication.
 */
public final class LifecycleHandler implements g {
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
    public final void a(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void e(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                // With a current key, every player but that one is paused; an empty key pauses all
                // players.
                if (((PlayerPool) this.target).currentKey.length() > 0) {
                    ((PlayerPool) this.target).pauseOthers(((PlayerPool) this.target).currentKey);
                } else {
                    PlayerPool.pauseAll((PlayerPool) this.target);
                }
                // getWindow() may return null when the host has no window, so the flag is only
                // cleared when one exists.
                Window window = ((PlayerPool) this.target).hostFragment.getWindow();
                if (window != null) {
                    // Flag 128 is FLAG_KEEP_SCREEN_ON; clearing it lets the screen sleep again
                    // once playback is paused.
                    window.clearFlags(128);
                }
                break;
        }
    }

    @Override
    public final void f(LifecycleOwner lifecycleOwner) {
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
                // Players are detached before the view cache is emptied, so no cached view is left
                // attached to a player.
                playerPool.detachAll(true);
                playerPool.viewCache.entries.clear();
                break;
            case 1:
                FullScreenVerticalVideoJwpOverlay fullScreenVerticalVideoJwpOverlay = (FullScreenVerticalVideoJwpOverlay) this.target;
                fullScreenVerticalVideoJwpOverlay.analytics.notifyEnd();
                ArrayList pendingJobs = fullScreenVerticalVideoJwpOverlay.pendingJobs;
                // Each pending job is cancelled with a null cause, then the list is emptied so no
                // job is cancelled twice.
                for (Job job : (ArrayList<Job>) pendingJobs) {
                    job.a(null);
                }
                pendingJobs.clear();
                LogTree.logger.info("FullScreenVerticalVideoJwp");
                LogTree.flush();
                break;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                MyApplication myApplication = (MyApplication) this.target;
                // This guard makes the Comscore setup run once per process, even though onStart
                // fires on every return to the foreground.
                if (myApplication.initialized2) {
                    return;
                }
                myApplication.initialized2 = true;
                ClientConfiguration.Builder publisherId = new PublisherConfiguration.Builder().publisherId("COMSCORE_PUBLISHER_ID");
                String str = null;
                // A failed read leaves str null, which makes the consent label "0" below.
                try {
                    str = (String) Paper.book().read("targeting");
                } catch (Exception e) {
                    LogTree.logger.info("OneTrustConsentBook");
                    LogTree.open();
                }
                // Only a stored value equal to "1" yields "1"; null, empty or any other value
                // yields "0".
                String str2 = Intrinsics.areEqual(str, "1") ? "1" : "0";
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("cs_ucfr", str2);
                Context appContext = MyApplication.appContext;
                // The first-party id label carries the device's ANDROID_ID.
                pairs[1] = new Pair("cs_fpid", Settings.Secure.getString(LanguageParser.getAppContext().getContentResolver(), "android_id"));
                PublisherConfiguration build = ((PublisherConfiguration.Builder) publisherId.persistentLabels(MapsKt.hashMapOf(pairs))).build();
                Analytics.getConfiguration().addClient(build);
                Analytics.getConfiguration().enableImplementationValidationMode();
                // 20500 is the update interval in milliseconds, so usage properties refresh every
                // 20.5 seconds.
                Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);
                Analytics.start(myApplication);
                return;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                PlayerPool playerPool = (PlayerPool) this.target;
                // All players are paused on stop, whatever the current key.
                PlayerPool.pauseAll(playerPool);
                Window window = playerPool.hostFragment.getWindow();
                if (window != null) {
                    window.clearFlags(128);
                    break;
                }
                break;
            case 1:
                break;
            default:
                // Kinds other than 0 and 1 only flush the log on stop.
                LogTree.flush(new Object[0]);
                break;
        }
    }
}
