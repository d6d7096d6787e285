/*
 * Handles back presses for MainActivity in one of two ways, chosen by kind. Kind 0 clears
 * shouldShowTopNews and pops the navigation back stack, finishing the activity when nothing is
 * left to pop. Any other kind launches a coroutine on the video screen holder's scope to handle
 * the back press there.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.activity.MainActivity;

import androidx.activity.OnBackPressedCallback;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.videoactions.VideoStateLambda;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity, int kind) {
        // Passing true creates the callback enabled, so it takes back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                {
                    MainActivity mainActivity = this.activity;
                    mainActivity.shouldShowTopNews = false;
                    NavController navController = mainActivity.getNavController();
                    // A null controller does nothing; finish runs only when popBackStack returns
                    // false, meaning there was no entry to pop.
                    if (navController != null && !navController.popBackStack()) {
                        mainActivity.finish();
                    }
                    return;
                }
            default:
                {
                    VideoScreenHolder videoState = this.activity.videoState;
                    // videoState is a late-initialized property, so reading it before assignment
                    // throws instead of continuing.
                    if (videoState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoState");
                        throw null;
                    }
                    // launch returns at once, so the back press is handled without waiting for the
                    // video coroutine to finish.
                    kotlinx.coroutines.BuildersKt.launch(videoState.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoStateLambda(videoState, null, 23));
                    return;
                }
        }
    }
}
