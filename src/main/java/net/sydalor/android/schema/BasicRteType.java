package net.sydalor.android.schema;

import net.sydalor.android.graphql.ObjectType;
import net.sydalor.android.graphql.UnionType;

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
