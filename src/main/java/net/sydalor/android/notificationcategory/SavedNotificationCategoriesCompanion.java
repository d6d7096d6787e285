/*
 * Hands out the single SavedNotificationCategoriesSerializer instance that reads and writes
 * SavedNotificationCategories.
 */
package net.sydalor.android.notificationcategory;

import kotlinx.serialization.KSerializer;

public final class SavedNotificationCategoriesCompanion {
    public final KSerializer serializer() {
        return SavedNotificationCategoriesSerializer.INSTANCE;
    }
}
