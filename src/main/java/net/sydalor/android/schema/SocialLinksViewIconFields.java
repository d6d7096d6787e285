/*
 * Creates the SocialLinksViewIconField schema field after reading SchemaTypes.commonType, which
 * initializes SchemaTypes first if that has not happened yet.
 */
package net.sydalor.android.schema;

public abstract class SocialLinksViewIconFields {

    public static final net.sydalor.android.schemamodel.SchemaField socialLinksViewIconField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType commonType = SchemaTypes.commonType;
        socialLinksViewIconField = new net.sydalor.android.schemamodel.SchemaField("SocialLinksViewIconField");
    }
}
