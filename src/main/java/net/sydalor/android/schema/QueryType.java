/*
 * Holds the Query ObjectType, built with three empty lists when the class initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class QueryType {
    public static final ObjectType type = new ObjectType("Query", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
