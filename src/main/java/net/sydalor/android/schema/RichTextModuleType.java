/*
 * Loading this class sets version to 0 and builds a RichTextModule ObjectType that lists
 * Module_Interface as its interface, which initializes ModuleInterfaceType first.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class RichTextModuleType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("RichTextModule", CollectionsKt.emptyList(), CollectionsKt.listOf(ModuleInterfaceType.type), CollectionsKt.emptyList());
    }
}
