package net.sydalor.android.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Suspension state for clearing cookies; it holds the lock and index across a resume.
 */
public final class FetchContinuation extends ContinuationImpl {
    public final CookieSessionManager owner;

    public Mutex key;
    public int index;
    public Object result;
    public int state;

    public FetchContinuation(CookieSessionManager cookieSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cookieSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the re-entered call reuses
        // it instead of making a new one.
        this.state |= Integer.MIN_VALUE;
        return this.owner.clearCookies(this);
    }
}
