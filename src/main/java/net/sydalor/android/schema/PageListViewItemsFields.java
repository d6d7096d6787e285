/*
 * Creates the PageListViewItemsField schema field after initializing each type that can appear
 * among page list items, in the listed order, so their static initializers have run first. For
 * example, reading PagePromoModuleType.pagePromoModuleDescriptor also initializes
 * ModuleInterfaceType through that class's own initializer.
 */
package net.sydalor.android.schema;

public abstract class PageListViewItemsFields {

    public static final net.sydalor.android.schemamodel.SchemaField pageListViewItemsField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType listItem = ListItemType.listItemDescriptor;
        net.sydalor.android.schemamodel.SchemaType pagePromoModule = PagePromoModuleType.pagePromoModuleDescriptor;
        int listBlock = ListBlockType.listBlockTypeId;
        int sovrnAd = SovrnAdType.sovrnAdTypeId;
        net.sydalor.android.schemamodel.SchemaType pagePromo = PagePromoType.pagePromoDescriptor;
        int listGroup = ListGroupType.listGroupTypeId;
        int listEntry = ListEntryType.listEntryTypeId;
        int listSection = ListSectionType.listSectionTypeId;
        pageListViewItemsField = new net.sydalor.android.schemamodel.SchemaField("PageListViewItemsField");
    }
}
