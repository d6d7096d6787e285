package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

/**
 * Union "BasicRte" of heading, HTML string and link.
 */
public abstract class BasicRteType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        int richTextHeading = RichTextHeadingType.version;
        int htmlString = HtmlStringType.version;
        ObjectType link = LinkType.type;
        // Its three member classes are initialized by the reads above.
        type = new UnionType("BasicRte");
    }
}
