/*
 * Creates the PageListViewModuleMediaLeadField schema field after initializing CarouselType,
 * MediaLeadType and VideoLeadType in that order, so their descriptors are built before the field.
 */
package net.sydalor.android.schema;

public abstract class PageListViewModuleMediaLeadFields {

    public static final net.sydalor.android.schemamodel.SchemaField pageListViewModuleMediaLeadField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType carousel = CarouselType.carouselDescriptor;
        int mediaLead = MediaLeadType.mediaLeadTypeId;
        int videoLead = VideoLeadType.videoLeadTypeId;
        pageListViewModuleMediaLeadField = new net.sydalor.android.schemamodel.SchemaField("PageListViewModuleMediaLeadField");
    }
}
