/*
 * Builds the "TaboolaRecommendationModule" schema type with empty lists, implementing nothing, in
 * the static initializer that the first read of taboolaRecommendationModuleTypeId runs, as
 * ColumnContainerFields does.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class TaboolaRecommendationModuleType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int taboolaRecommendationModuleTypeId;

    static {
        taboolaRecommendationModuleTypeId = 0;
        new net.sydalor.android.schemamodel.SchemaType(
                "TaboolaRecommendationModule",
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                1);
    }
}
