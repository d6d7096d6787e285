package net.sydalor.android.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Suspension state for saveCookies; it keeps the name, lock and index across suspension.
 */
public final class QueryContinuation extends ContinuationImpl {
    public final CookieSessionManager owner;

    public String name;
    public Mutex key;
    public int index;
    public Object result;
    public int state;

    public QueryContinuation(CookieSessionManager cookieSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cookieSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The argument is null on resume because the real value is restored from this
        // continuation's fields.
        return this.owner.saveCookies(null, this);
    }
}
