package net.sydalor.android.videoactions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.video.VideoScreenHolder;

/**
 * A step on the shared video state, launched in the holder's application scope. Kind 23 closes the
 * video screen (the back button while it is open): the player screen's state goes back to none.
 */
public final class VideoStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoScreenHolder holder;
    public final int kind;

    public VideoStateLambda(VideoScreenHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoStateLambda(this.holder, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoStateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.kind != 23) {
            throw new IllegalStateException("no video state step " + this.kind);
        }
        this.holder.state.setValue(null);
        return Unit.INSTANCE;
    }
}
