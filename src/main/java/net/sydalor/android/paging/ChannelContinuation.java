/*
 * Holds the suspension state of PagingChannel.send and calls back into send when resumed.
 */
package net.sydalor.android.paging;

public final class ChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PagingChannel channel;
    public Object result;

    public ChannelContinuation(PagingChannel pagingChannel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.channel = pagingChannel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value and sets the sign bit of label, keeping its low bits. It then
        // calls send with null arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.channel.send(null, null, this);
    }
}
