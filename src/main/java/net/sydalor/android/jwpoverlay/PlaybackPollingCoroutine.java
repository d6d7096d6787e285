/*
 * A suspend lambda taking a long timestamp that hides the overlay's controls during playback.
 * create copies the captured lifecycle owner, overlay and player into a fresh instance and stores
 * the timestamp in J$0, and invoke builds that instance and runs invokeSuspend at once. The body
 * never suspends and always returns Unit. It acts only while the lifecycle is resumed, the overlay
 * is active and the player is playing.
 */
package net.sydalor.android.jwpoverlay;

import androidx.lifecycle.Lifecycle;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.PlayerState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.logging.LogTree;
import kotlin.Unit;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.views.ViewFinder;
import kotlin.jvm.functions.Function2;

public final class PlaybackPollingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullScreenVerticalVideoJwpOverlay $tmp0;
    public long J$0;
    public final LifecycleOwner $this_launchWhileStarted;
    public final JWPlayer $tmp1;

    public PlaybackPollingCoroutine(LifecycleOwner lifecycleOwner, FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay, JWPlayer playerController, Continuation continuation) {
        super(2, continuation);
        this.$this_launchWhileStarted = lifecycleOwner;
        this.$tmp0 = verticalVideoJwpOverlay;
        this.$tmp1 = playerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaybackPollingCoroutine coroutine = new PlaybackPollingCoroutine(this.$this_launchWhileStarted, this.$tmp0, this.$tmp1, continuation);
        // Each call gets its own instance, so the timestamp of one invocation never leaks into
        // another.
        coroutine.J$0 = ((Number) obj).longValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackPollingCoroutine) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j = this.J$0;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with one, before any view work.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$this_launchWhileStarted.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.$tmp0;
            // Hide the controls while playing once the last interaction is old enough.
            if (verticalVideoJwpOverlay.isActive && ((StandInPlayer) this.$tmp1).playerState.state == PlayerState.PLAYING) {
                // The current time is compared against the timestamp in J$0. With J$0 at 1000 and
                // the clock at 1005, the difference of 5 is at least 3, so the controls are
                // hidden. At 1002 the difference is 2 and nothing happens in this invocation.
                if (System.currentTimeMillis() - j >= 3L) {
                    net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                    LogTree.e();
                    ViewFinder.hide(verticalVideoJwpOverlay.binding.controls);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
