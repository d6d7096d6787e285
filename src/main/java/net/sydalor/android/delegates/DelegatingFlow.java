/*
 * Wraps a DelegateSource as a SharedSource. The constructor picks a base flow once, based on the
 * delegate's type, and getFlow passes that base flow through FlowBuilder.build with the call
 * context, the delegate's timeout and the scope function. Timeout, timeline and emitter are read
 * from the delegate on each call, so changes in the delegate show through.
 */
package net.sydalor.android.delegates;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.builders.Builders;
import net.sydalor.android.channels.Flow;
import net.sydalor.android.channels.FlowHolder;
import net.sydalor.android.content.ChannelFlow;
import net.sydalor.android.content.FlowBuilder;
import kotlin.coroutines.CoroutineContext;
import net.sydalor.android.coroutines.Dispatchers;
import net.sydalor.android.au0.Job;
import net.sydalor.android.emitters.Emitter;
import androidx.media3.common.Timeline;
import net.sydalor.android.entry.EntryPoints;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.pageloader.DelegateBuilder;
import net.sydalor.android.sources.DelegateSource;
import net.sydalor.android.sources.FlowSource;
import net.sydalor.android.sources.LazySource;
import net.sydalor.android.sources.SharedSource;

public final class DelegatingFlow extends SharedSource {
    public final DelegateSource delegate;
    public final CoroutineContext callContext;
    public final Function3 scope;
    public final Flow flow;

    public DelegatingFlow(DelegateSource delegate, Job callContext, Function3 scope) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.delegate = delegate;
        this.callContext = callContext;
        this.scope = scope;
        Flow flow;
        // The instanceof checks run in order and the first match wins; a delegate matching none of
        // the four throws NoWhenBranchMatchedException, and no object is built.
        if (delegate instanceof FlowSource) {
            flow = EntryPoints.wrap(((FlowSource) delegate).getFlow());
        } else if (delegate instanceof ChannelFlow) {
            // A ChannelFlow delegate uses the value of FlowHolder.lazy rather than a flow of its
            // own.
            flow = (Flow) FlowHolder.lazy.getValue();
        } else if (delegate instanceof SharedSource) {
            // Another DelegatingFlow lands here, since it is a SharedSource, and passes on the
            // flow its own getFlow builds.
            flow = ((SharedSource) delegate).getFlow();
        } else if (delegate instanceof LazySource) {
            // Lazy sources are written out by a builder running in the call context
            DelegateBuilder delegateBuilder = new DelegateBuilder(this, null, 18);
            // startWriter runs here in the constructor, once per object, on Dispatchers.global
            // with the call context; getFlow later reuses the flow it returns and starts no
            // further writers.
            flow = Builders.startWriter(Dispatchers.global, callContext, true, delegateBuilder).flow;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.flow = flow;
    }

    @Override
    public final Long getTimeoutMillis() {
        return this.delegate.getTimeoutMillis();
    }

    @Override
    public final Timeline getTimeline() {
        return this.delegate.getTimeline();
    }

    @Override
    public final Emitter getEmitter() {
        return this.delegate.getEmitter();
    }

    @Override
    public final Flow getFlow() {
        // The timeout is read again on every call, and each call builds a new flow around the same
        // base flow.
        Long timeoutMillis = this.delegate.getTimeoutMillis();
        Function3 scope = this.scope;
        return FlowBuilder.build(this.flow, this.callContext, timeoutMillis, scope);
    }
}
