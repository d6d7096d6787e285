/*
 * Holds the NewsAlertGroup ObjectType, created with three empty lists during class initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class NewsAlertGroupType {
    public static final ObjectType type = new ObjectType("NewsAlertGroup", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
