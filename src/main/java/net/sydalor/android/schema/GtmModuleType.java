/*
 * Loading this class sets version to 0 and builds a GtmModule ObjectType with three empty lists.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class GtmModuleType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("GtmModule", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
