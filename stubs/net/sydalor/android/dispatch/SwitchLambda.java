// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. The callback a line prefetch hands
// to each item it schedules, run once the item is premeasured; the ItemFactory stand-in schedules
// nothing, so this callback is never run and does nothing.
package net.sydalor.android.dispatch;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import net.sydalor.android.items.PageSource;

public final class SwitchLambda implements Function1 {
    public final Object owner;
    public final IntRef page;
    public final List items;
    public final int line;
    public final PageSource source;

    public SwitchLambda(Object owner, IntRef page, List items, int line, PageSource source) {
        this.owner = owner;
        this.page = page;
        this.items = items;
        this.line = line;
        this.source = source;
    }

    @Override
    public Object invoke(Object premeasured) {
        return Unit.INSTANCE;
    }
}
