/*
 * Singleton comparator that AdRequestFactory passes to Collections.max to pick between candidate
 * strings.
 */
package net.sydalor.android.ads2;

import java.util.Comparator;
import java.util.List;

import net.sydalor.android.config.RequestConfig;

/**
 * Orders strings by their position in {@link RequestConfig#priorityOrder}.
 */
public final class ListIndexComparator implements Comparator {

    public static final ListIndexComparator INSTANCE = new ListIndexComparator();

    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List<String> list = RequestConfig.priorityOrder;
        // A string that is not in the list gets index -1, so it ranks below every listed string
        // and ties with any other unlisted one. For example, indexes 2 and 0 give 2, which ranks
        // the first string higher.
        return list.indexOf(str) - list.indexOf(str2);
    }

}
