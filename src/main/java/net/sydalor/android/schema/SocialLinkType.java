/*
 * Holds the SocialLink ObjectType. NavigationItemViewItemsFieldType reads this field to initialize
 * the class.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class SocialLinkType {
    public static final ObjectType type = new ObjectType("SocialLink", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
