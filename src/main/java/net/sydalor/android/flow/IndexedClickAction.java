/*
 * Click callback bound to one position: invoking it passes the stored index, boxed as an Integer,
 * to onSelect and returns Unit.
 */
package net.sydalor.android.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickAction implements Function0 {
    public final int $index;
    public final Function1 $onSelect;

    public IndexedClickAction(int index, Function1 onSelect) {
        this.$onSelect = onSelect;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        Integer value = this.$index;
        this.$onSelect.invoke(value);
        return Unit.INSTANCE;
    }
}
