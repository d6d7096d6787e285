package net.sydalor.android.notificationcategory;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Companion whose serializer() always returns the SavedNotificationCategoriesSerializer singleton.
 */
public final class SavedNotificationCategoriesCompanion {
    public final ContextHandler serializer() {
        return SavedNotificationCategoriesSerializer.INSTANCE;
    }
}
