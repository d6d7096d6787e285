/*
 * Defines the NavigationItemViewItemsField union. Its four member classes are initialized before
 * the union is built from its name.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

public abstract class NavigationItemViewItemsFieldType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        int navigationItem = NavigationItemType.version;
        // SocialLinkType is read through its ObjectType field and the others through version.
        // Either kind of read starts that class's static setup.
        ObjectType socialLink = SocialLinkType.type;
        int navigationLink = NavigationLinkType.version;
        int navigationGroup = NavigationGroupType.version;
        type = new UnionType("NavigationItemViewItemsField");
    }
}
