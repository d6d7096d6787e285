/*
 * Orders map entries by String key with Kotlin compareValues, nulls first; OtlpLogEncoder uses it
 * for resource attributes and string log attributes.
 */
package net.sydalor.android.kg0;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class ResourceKeyComparator implements Comparator{
    @Override
    public final int compare(Object first, Object second){
        Map.Entry a=(Map.Entry)first;
        Map.Entry b=(Map.Entry)second;
        return ComparisonsKt.compareValues((String)a.getKey(), (String)b.getKey());
    }
}
