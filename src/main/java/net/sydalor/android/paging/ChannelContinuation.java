package net.sydalor.android.paging;

/**
 * Suspension state for PagingChannel.send.
 */
public final class ChannelContinuation extends net.sydalor.android.rq0.c {
    public int label;
    public final PagingChannel channel;
    public Object result;

    public ChannelContinuation(PagingChannel pagingChannel, net.sydalor.android.rq0.c continuation) {
        super(continuation);
        this.channel = pagingChannel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks re-entry so send picks up at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.channel.send(null, null, this);
    }
}
