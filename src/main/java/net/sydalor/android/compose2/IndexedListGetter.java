/*
 * Turns an index into null after reading that position of items; every kind runs the same steps,
 * so kind never changes the result.
 */
package net.sydalor.android.compose2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
    public final int kind;
    public final List items;

    public IndexedListGetter(List items, int i) {
        this.kind = i;
        this.items = items;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.kind) {
            // Handles kind 0 and any kind outside 1 to 10.
            default:
                // The argument must be a Number or the cast throws ClassCastException; a
                // fractional value is truncated, e.g. 2.7 reads index 2, and a value below 0 or at
                // least the size makes items.get throw, so the call fails exactly where get would
                // and otherwise returns null.
                int intValue = ((Number) object).intValue();
                this.items.get(intValue);
                return null;
            // Kinds 1 to 10 repeat the default's steps unchanged.
            case 1:
                int intValue2 = ((Number) object).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) object).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) object).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) object).intValue();
                this.items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) object).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) object).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) object).intValue();
                this.items.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) object).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) object).intValue();
                this.items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) object).intValue();
                this.items.get(intValue11);
                return null;
        }
    }
}
