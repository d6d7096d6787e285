package net.sydalor.android.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Suspension state for saveSessionCookie; it keeps the path, name, lock and index between resumes.
 */
public final class SearchContinuation extends ContinuationImpl {
    public final CookieSessionManager owner;

    public String path;
    public Mutex key;
    public String name;
    public int index;
    public Object result;
    public int state;

    public SearchContinuation(CookieSessionManager cookieSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cookieSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // A null argument is passed because, once the sign bit is set, the call reads its inputs
        // back from these fields.
        return this.owner.saveSessionCookie(null, this);
    }
}
