package net.sydalor.android.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Suspension state for getSessionId; it keeps the lock, worker and index alive across suspension.
 */
public final class SaveContinuation extends ContinuationImpl {
    public final CookieSessionManager owner;

    public Mutex key;
    public CookieSessionManager worker;
    public int index;
    public Object result;
    public int state;

    public SaveContinuation(CookieSessionManager cookieSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cookieSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, so getSessionId picks up from the saved state rather than
        // restarting.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getSessionId(this);
    }
}
