package net.sydalor.android.ads4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;


/**
 * Keeps the fields runWithLock needs across a suspension; resuming calls it again with this object
 * as the continuation.
 */
public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int state;
    public long offset;
    public String tag;
    public final DataSource owner;
    public Mutex reader;

    public SuspendState(final DataSource owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state so the re-entered call resumes instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return DataSource.runWithLock(this.owner, (Mutex) null, this);
    }
}
