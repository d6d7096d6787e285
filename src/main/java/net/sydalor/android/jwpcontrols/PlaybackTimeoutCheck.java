/*
 * A suspend lambda that takes a start time and decides whether the duration label on a
 * JwpControlsView should be hidden. invoke builds a fresh copy through create, carrying the same
 * view and lifecycle owner with startedAt set from the argument, then runs that copy's body at
 * once. The body acts only while the lifecycle owner is at least RESUMED and the view is prepared.
 */
package net.sydalor.android.jwpcontrols;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.views.ViewFinder;

public final class PlaybackTimeoutCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner lifecycleOwner;
    public long startedAt;
    public final JwpControlsView controlsView;

    public PlaybackTimeoutCheck(JwpControlsView jwpControlsView, Continuation resultCallback, LifecycleOwner lifecycleOwner) {
        super(2, resultCallback);
        this.lifecycleOwner = lifecycleOwner;
        this.controlsView = jwpControlsView;
    }

    @Override
    public final Object invoke(Object time, Object completion) {
        long startedAt = ((Number) time).longValue();
        // A new instance per call keeps each start time separate, so this object's own startedAt
        // is never changed here.
        PlaybackTimeoutCheck playbackTimeoutCheck = (PlaybackTimeoutCheck) create(Long.valueOf(startedAt), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        playbackTimeoutCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object time, Continuation resultCallback) {
        PlaybackTimeoutCheck playbackTimeoutCheck = new PlaybackTimeoutCheck(this.controlsView, resultCallback, this.lifecycleOwner);
        playbackTimeoutCheck.startedAt = ((Number) time).longValue();
        return playbackTimeoutCheck;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long start = this.startedAt;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view work is done.
        ResultChecks.throwOnFailure(result);
        LogTree.tree.tag("Jordan");
        LogTree.debug();
        if (((LifecycleRegistry) this.lifecycleOwner.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            JwpControlsView jwpControlsView = this.controlsView;
            // Example: with startedAt 1000 and a current time of 1004 the label stays visible; at
            // 1005 or later it is hidden.
            if (jwpControlsView.isPrepared && System.currentTimeMillis() - start >= 5) {
                ViewFinder.hide(jwpControlsView.binding.jwpDurationTv);
            }
        }
        return Unit.INSTANCE;
    }
}
