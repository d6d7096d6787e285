/*
 * Continuation object for CookieSessionManager.fetchCookies. On resume it stores the incoming
 * value in result, sets the top bit of state and calls fetchCookies again with itself so it can
 * continue.
 */
package net.sydalor.android.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final CookieSessionManager owner;

    public Object result;
    public int state;

    public LoadContinuation(CookieSessionManager cookieSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cookieSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchCookies(this);
    }
}
