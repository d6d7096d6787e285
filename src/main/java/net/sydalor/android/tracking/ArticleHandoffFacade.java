package net.sydalor.android.tracking;

import kotlin.coroutines.Continuation;

public interface ArticleHandoffFacade {
    /**
     * Hands the signed-in user's id to the tracker; suspends until it is done.
     */
    public Object updateUserId(String userId, Continuation continuation);
}
