/*
 * Creates the InfoboxViewItemsField schema field after initializing the body text, heading and
 * list types and the link enhancement type, so their descriptors exist before the field.
 */
package net.sydalor.android.schema;

public abstract class InfoboxViewItemsFields {

    public static final net.sydalor.android.schemamodel.SchemaField infoboxViewItemsField;

    static {
        // Initialize the possible member types first.
        int bodyText = BodyTextType.bodyTextTypeId;
        int bodyHeading = BodyHeadingType.bodyHeadingTypeId;
        int bodyList = BodyListType.bodyListTypeId;
        net.sydalor.android.schemamodel.SchemaType linkEnhancement = LinkEnhancementType.linkEnhancementDescriptor;
        infoboxViewItemsField = new net.sydalor.android.schemamodel.SchemaField("InfoboxViewItemsField");
    }
}
