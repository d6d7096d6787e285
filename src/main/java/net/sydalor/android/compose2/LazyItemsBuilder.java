package net.sydalor.android.compose2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.lazygrid.GridItemInterval;
import net.sydalor.android.lazygrid.LazyGridContent;
import net.sydalor.android.lazylist.LazyRowContent;
import net.sydalor.android.collections.ItemList;
import kotlin.jvm.functions.Function1;

/**
 * Adds the items of one list to a lazy layout, chosen by kind: 0 adds them as a vertical grid
 * interval, and 1, 2 and any other value add them to a LazyRow. The receiver cast in invoke() must
 * match the layout that kind expects.
 */
public final class LazyItemsBuilder implements Function1 {
    // Selects the lazy layout and item mapping used by invoke()
    public final int kind;
    public final ItemList items;
    public final Function1 content;

    public LazyItemsBuilder(ItemList itemList, Function1 function1, int kind) {
        this.kind = kind;
        this.items = itemList;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                LazyGridContent grid = (LazyGridContent) p;
                Intrinsics.checkNotNullParameter(grid, "$this$LazyVerticalGrid");
                List list = this.items;
                int size = list.size();
                // The getter and the item take separate mode numbers; in the row cases they differ
                // (1/1, 4/2, 5/3), so they cannot be swapped for one another.
                IndexedListGetter getter = new IndexedListGetter(list, 0);
                ComposableListItem item = new ComposableListItem(list, 0, this.content);
                // The integer is a fixed key for this lambda, and true marks it as tracked; the
                // grid and row branches use different keys so each keeps its own identity.
                ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1117249557, item, true);
                // One interval covers every item with the default span; an empty list adds an
                // interval of size 0.
                grid.intervals.addInterval(size, new GridItemInterval(LazyGridContent.DEFAULT_SPAN, getter, lambda));
                break;
            }
            case 1: {
                LazyRowContent row = (LazyRowContent) p;
                Intrinsics.checkNotNullParameter(row, "$this$LazyRow");
                List list = this.items;
                int size = list.size();
                IndexedListGetter getter = new IndexedListGetter(list, 1);
                ComposableListItem item = new ComposableListItem(list, 1, this.content);
                // The null argument passes no key function, so rows are keyed by position and
                // items that move are treated as new ones.
                row.items(size, null, getter, new ComposableLambdaImpl(802480018, item, true));
                break;
            }
            case 2: {
                LazyRowContent row = (LazyRowContent) p;
                Intrinsics.checkNotNullParameter(row, "$this$LazyRow");
                List list = this.items;
                int size = list.size();
                IndexedListGetter getter = new IndexedListGetter(list, 4);
                ComposableListItem item = new ComposableListItem(list, 2, this.content);
                row.items(size, null, getter, new ComposableLambdaImpl(802480018, item, true));
                break;
            }
            default: {
                LazyRowContent row = (LazyRowContent) p;
                Intrinsics.checkNotNullParameter(row, "$this$LazyRow");
                List list = this.items;
                int size = list.size();
                IndexedListGetter getter = new IndexedListGetter(list, 5);
                ComposableListItem item = new ComposableListItem(list, 3, this.content);
                row.items(size, null, getter, new ComposableLambdaImpl(802480018, item, true));
                break;
            }
        }
        // Every branch falls through to here, so the builder always returns Unit after adding its
        // items.
        return Unit.INSTANCE;
    }
}
