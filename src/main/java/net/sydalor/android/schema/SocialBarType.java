package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import net.sydalor.android.graphql.ObjectType;

/**
 * Object type "SocialBar", held in a static field.
 */
public abstract class SocialBarType {
    public static final ObjectType type = new ObjectType("SocialBar", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 1);
}
