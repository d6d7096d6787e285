package net.sydalor.android.analytics;

import kotlin.coroutines.Continuation;

public interface ArticleNotificationFacade {
    /**
     * Stores the user's profile fields with the tracker; suspends until it is done.
     */
    public Object saveUserProfile(String userId, String email, String firstName, String lastName, Continuation continuation);
}
