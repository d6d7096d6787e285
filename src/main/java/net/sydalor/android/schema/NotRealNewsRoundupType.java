/*
 * Holds the NotRealNewsRoundup ObjectType, created with three empty lists during class
 * initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class NotRealNewsRoundupType {
    public static final ObjectType type = new ObjectType("NotRealNewsRoundup", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
