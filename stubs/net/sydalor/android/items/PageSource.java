// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. A source of the items of a line: given
// the line, the list of (index, constraints) pairs to prefetch.
package net.sydalor.android.items;

import kotlin.jvm.functions.Function1;

public class PageSource {
    public final Function1 itemsProvider;

    public PageSource(Function1 itemsProvider) {
        this.itemsProvider = itemsProvider;
    }
}
