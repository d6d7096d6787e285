/*
 * Creates the ColumnContainerField schema field after forcing initialization of each type that can
 * appear in a column container. Each read of a type's static field runs that type's static
 * initializer if it has not run yet, in the listed order, and the read values go only into unused
 * locals. For example, the first access to columnContainerField runs CarouselType's initializer,
 * which builds "Carousel", then ListItemType's, and so on down the list, and only then constructs
 * the field.
 */
package net.sydalor.android.schema;

public abstract class ColumnContainerFields {

    public static final net.sydalor.android.schemamodel.SchemaField columnContainerField;

    static {
        // Initialize the possible member types first.
        net.sydalor.android.schemamodel.SchemaType carousel = CarouselType.carouselDescriptor;
        net.sydalor.android.schemamodel.SchemaType listItem = ListItemType.listItemDescriptor;
        net.sydalor.android.schemamodel.SchemaType pagePromoModule = PagePromoModuleType.pagePromoModuleDescriptor;
        net.sydalor.android.schemamodel.SchemaType pageListModule = PageListModuleType.pageListModuleDescriptor;
        int listGroup = ListGroupType.listGroupTypeId;
        int teamModule = TeamModuleType.teamModuleTypeId;
        int columnContainerModule = ColumnContainerModuleType.columnContainerModuleTypeId;
        int listBlock = ListBlockType.listBlockTypeId;
        int columnWidget = ColumnWidgetType.columnWidgetTypeId;
        int taboolaRecommendationModule = TaboolaRecommendationModuleType.taboolaRecommendationModuleTypeId;
        int columnFeed = ColumnFeedType.columnFeedTypeId;
        int sovrnAd = SovrnAdType.sovrnAdTypeId;
        int bracketModule = BracketModuleType.bracketModuleTypeId;
        net.sydalor.android.schemamodel.SchemaType commonType = SchemaTypes.commonType;
        int columnPanel = ColumnPanelType.columnPanelTypeId;
        net.sydalor.android.schemamodel.SchemaType iframeModule = IframeModuleType.iframeModuleDescriptor;
        int columnBlock = ColumnBlockType.columnBlockTypeId;
        int columnCard = ColumnCardType.columnCardTypeId;
        int pollModule = PollModuleType.pollModuleTypeId;
        int todayInHistoryModule = TodayInHistoryModuleType.todayInHistoryModuleTypeId;
        int listSection = ListSectionType.listSectionTypeId;
        int columnTile = ColumnTileType.columnTileTypeId;
        // If any type read above fails to initialize, the error propagates out of this block, this
        // field is never set, and the class cannot be used afterwards.
        columnContainerField = new net.sydalor.android.schemamodel.SchemaField("ColumnContainerField");
    }
}
