/*
 * Holds a user id storage and an event DAO together, and the constructor throws on null for
 * either. The class has no methods, so callers use the two fields directly.
 */
package net.sydalor.android.tracking;

import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.identification.UserIdStorage;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdEventStore {
    public final UserIdStorage userIdStorage;
    public final EventUpdateCallback eventDao;

    public UserIdEventStore(UserIdStorage userIdStorage, EventUpdateCallback eventDao) {
        Intrinsics.checkNotNullParameter(userIdStorage, "userIdStorage");
        Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        this.userIdStorage = userIdStorage;
        this.eventDao = eventDao;
    }
}
