package net.sydalor.android.maintenance;

import java.util.Date;

import net.sydalor.android.config.ConfigStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state for resuming {@link ErrorRepository#deleteOldErrors}. */
public final class ErrorCleanupContinuation extends ContinuationImpl {
    /**
     * Repository whose deleteOldErrors this state resumes.
     */
    public final ErrorRepository host;
    /**
     * Mode passed on to the database action.
     */
    public int mode;
    public ErrorRepository owner;
    public ConfigStore pool;
    public Object result;
    public int state;
    /**
     * Cutoff date kept across suspension.
     */
    public Date time;

    public ErrorCleanupContinuation(ErrorRepository errorRepository, Continuation resultCallback) {
        super(resultCallback);
        this.host = errorRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit flags resumption so deleteOldErrors continues from the saved label.
        this.state |= Integer.MIN_VALUE;
        // Instance call on host; the null and zero arguments are placeholders replaced
        // by saved fields.
        return this.host.deleteOldErrors(null, null, 0, this);
    }
}
