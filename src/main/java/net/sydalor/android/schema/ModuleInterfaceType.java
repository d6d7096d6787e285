package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import net.sydalor.android.graphql.ObjectType;

/**
 * Object type "Module_Interface"; unlike the module types it is built with 0 as its last argument,
 * not 1.
 */
public abstract class ModuleInterfaceType {
    public static final ObjectType type = new ObjectType("Module_Interface", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0);
}
