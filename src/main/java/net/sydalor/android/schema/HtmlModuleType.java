/*
 * Holds the HtmlModule ObjectType, which lists Module_Interface as its interface. Building it
 * initializes ModuleInterfaceType first.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class HtmlModuleType {
    public static final ObjectType type = new ObjectType("HtmlModule", CollectionsKt.emptyList(), CollectionsKt.listOf(ModuleInterfaceType.type), CollectionsKt.emptyList());
}
