/*
 * Creates the PageListViewTrendingField schema field after reading PageListModuleType's
 * descriptor, which first builds the "PageListModule" type and its module interface dependency if
 * needed.
 */
package net.sydalor.android.schema;

public abstract class PageListViewTrendingFields {

    public static final net.sydalor.android.schemamodel.SchemaField pageListViewTrendingField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType pageListModule = PageListModuleType.pageListModuleDescriptor;
        pageListViewTrendingField = new net.sydalor.android.schemamodel.SchemaField("PageListViewTrendingField");
    }
}
