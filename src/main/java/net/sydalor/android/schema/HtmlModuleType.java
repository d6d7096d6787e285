package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import net.sydalor.android.graphql.ObjectType;

/**
 * Module type implementing ModuleInterfaceType, exposed as a static field.
 */
public abstract class HtmlModuleType {
    public static final ObjectType type = new ObjectType("HtmlModule", CollectionsKt.emptyList(), CollectionsKt.listOf(ModuleInterfaceType.type), CollectionsKt.emptyList(), 1);
}
