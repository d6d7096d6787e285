/*
 * Holds the NotificationCategory ObjectType, created with three empty lists during class
 * initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class NotificationCategoryType {
    public static final ObjectType type = new ObjectType("NotificationCategory", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
