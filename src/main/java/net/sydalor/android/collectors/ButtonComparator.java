/*
 * Provides comparators whose order depends on an object captured at construction. That object is a
 * comparator, an array of key functions, a two-argument function, a button toggle group or a sort
 * key. The captured object and both arguments must match the id, or compare fails with
 * ClassCastException. The multi-key case stops at the first key that differs. The button case
 * compares two boolean states and then falls back to the buttons' positions in the group.
 */
package net.sydalor.android.collectors;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;
import net.sydalor.android.sorting.Sorter;

// Compares two values using the captured object; the id selects the ordering.
public final class ButtonComparator implements Comparator {
    public final int id;
    public final Object capture;

    public ButtonComparator(Object obj, int i) {
        this.id = i;
        this.capture = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ImmutableSortedMap.a((Comparator) this.capture, (Map.Entry) obj, (Map.Entry) obj2);
            case 1:
                Function1[] function1Arr = (Function1[]) this.capture;
                // Keys are compared in array order and the first non-zero result decides. With
                // keys (age, name), ages 30 and 25 are ordered by age alone, and names are
                // compared only when the ages are equal. compareValues puts null before any
                // non-null value.
                for (Function1 function1 : function1Arr) {
                    int result = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            case 2:
                // The function's numeric result is truncated to an int, and only its sign matters
                // to callers.
                return ((Number) ((Function2) this.capture).invoke(obj, obj2)).intValue();
            case 3:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.capture;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean order puts false before true, so buttons with p_2 false come first, and
                // within those, unpressed buttons come before pressed ones. The child index in the
                // group breaks any remaining tie, which gives distinct children of one group a
                // total order.
                int compareTo = Boolean.valueOf(materialButton.p_2).compareTo(Boolean.valueOf(materialButton2.p_2));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        return Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            default:
                return Sorter.compare((Sorter.SortKey) this.capture, obj, obj2);
        }
    }
}
