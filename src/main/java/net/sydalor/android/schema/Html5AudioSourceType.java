/*
 * Holds the Html5AudioSource ObjectType, created with three empty lists during class
 * initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class Html5AudioSourceType {
    public static final ObjectType type = new ObjectType("Html5AudioSource", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
