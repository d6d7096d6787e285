/*
 * Turns a name into a ListType by exact, case-sensitive comparison with each constant's name,
 * taking the first match and falling back to ListType.Default.
 */
package net.sydalor.android.lists;

import com.torvalix.app.core.common.model.graphql.enums.ListType;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypeParser {

    public static ListType fromName(String name) {
        Object next;
        Iterator it = ListType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((ListType) next).name(), name)) {
                break;
            }
        }
        ListType listType = (ListType) next;
        // A null or unrecognised name, including one that differs only in letter case, yields
        // Default rather than null.
        return listType == null ? ListType.Default : listType;
    }
}
