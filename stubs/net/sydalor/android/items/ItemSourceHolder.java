// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. The holder of the page source whose
// items are prefetched: a fixed one, or one built on first use.
package net.sydalor.android.items;

import kotlin.Lazy;
import net.sydalor.android.config.SourceConfig;
import net.sydalor.android.prefetch.ItemFactory;

public class ItemSourceHolder {
    public static SourceConfig defaultConfig;

    public boolean usesDirect;
    public PageSource directSource;
    public Lazy lazySource;
    public ItemFactory itemFactory;
}
