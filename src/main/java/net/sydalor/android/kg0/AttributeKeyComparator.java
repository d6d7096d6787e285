/*
 * Orders map entries by their String keys using Kotlin compareValues, which places null keys
 * first; OtlpLogEncoder sorts boolean log attributes with it.
 */
package net.sydalor.android.kg0;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class AttributeKeyComparator implements Comparator{
    @Override
    public final int compare(Object obj, Object obj2){
        Map.Entry a=(Map.Entry)obj;
        Map.Entry b=(Map.Entry)obj2;
        return ComparisonsKt.compareValues((String)a.getKey(), (String)b.getKey());
    }
}
