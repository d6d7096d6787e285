package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

/**
 * Union "SocialLinksViewDarkIconField" with one member.
 */
public abstract class SocialLinksViewDarkIconFieldType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        ObjectType socialLinksView = SocialLinksViewType.type;
        // SocialLinksViewType is initialized first by the read above.
        type = new UnionType("SocialLinksViewDarkIconField");
    }
}
