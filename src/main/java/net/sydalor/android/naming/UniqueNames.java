/*
 * Hands out distinct names by counting, in one process-wide map, how often each base name was
 * requested, and appending that count from the second request on.
 */
package net.sydalor.android.naming;

import java.util.LinkedHashMap;

import net.sydalor.android.logging.LogTree;

public abstract class UniqueNames {
    public static final LinkedHashMap nameCounts = new LinkedHashMap();

    public static String uniqueName(String str) {
        String concat;
        if (str == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = nameCounts;
        Integer num = (Integer) linkedHashMap.get(str);
        // Example: successive requests for foo give foo, foo2, foo3; null returns null without
        // counting, and clear restarts every count.
        int count = (num != null ? num.intValue() : 0) + 1;
        linkedHashMap.put(str, Integer.valueOf(count));
        if (count > 1) {
            concat = str + count;
        } else {
            concat = str;
        }
        LogTree.logger.e(new Object[0]);
        return concat;
    }

    public static void clear() {
        LogTree.logger.e(new Object[0]);
        nameCounts.clear();
    }
}
