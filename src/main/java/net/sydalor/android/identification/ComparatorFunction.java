/*
 * Comparator that either compares Pairs by their Integer second element through a SortKeySelector,
 * or breaks ties left by another comparator on RankedItem values. Kind 2 expects its delegate to
 * be another ComparatorFunction, so wrapping a kind 1 instance orders items by the inner
 * comparator, then by format, then by index.
 */
package net.sydalor.android.identification;

import java.util.Comparator;

import kotlin.Pair;
import net.sydalor.android.media.MediaFormat;
import kotlin.comparisons.ComparisonsKt;
import net.sydalor.android.selection.RankedItem;
import net.sydalor.android.sorting.SortKeySelector;

/**
 * Comparator variants selected by {@code kind}; kinds 1 and 2 break ties of the delegate.
 */
public final class ComparatorFunction implements Comparator {
    public final int kind;
    public final Comparator delegate;

    /**
     * The single-argument constructor always makes a kind 1 comparator.
     */
    public ComparatorFunction(Comparator comparator) {
        this.kind = 1;
        this.delegate = comparator;
    }

    public ComparatorFunction(Comparator comparator, int i) {
        this.kind = i;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return ((SortKeySelector) this.delegate).compare((Integer) ((Pair) left).getSecond(), (Integer) ((Pair) right).getSecond());
            case 1:
                int compare = this.delegate.compare(left, right);
                if (compare == 0) {
                    // MediaFormat.ORDERING is consulted only when the delegate returns 0.
                    return MediaFormat.ORDERING.compare(((RankedItem) left).format, ((RankedItem) right).format);
                }
                return compare;
            default:
                int compare2 = ((ComparatorFunction) this.delegate).compare(left, right);
                // A remaining tie falls back to the index field. For example, equal items at
                // indices 2 and 5 give a negative result, so the lower index sorts first.
                return compare2 == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((RankedItem) left).index), Integer.valueOf(((RankedItem) right).index)) : compare2;
        }
    }
}
