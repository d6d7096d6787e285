/*
 * Creates the PagePromoModuleViewTitleIconField schema field after reading IconElement's
 * descriptor, so the "Icon" type is built before this field if it was not already.
 */
package net.sydalor.android.schema;

public abstract class PagePromoModuleViewTitleIconFields {

    public static final net.sydalor.android.schemamodel.SchemaField pagePromoModuleViewTitleIconField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType icon = IconElement.iconElementDescriptor;
        pagePromoModuleViewTitleIconField = new net.sydalor.android.schemamodel.SchemaField("PagePromoModuleViewTitleIconField");
    }
}
