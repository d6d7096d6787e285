package net.sydalor.android.flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.compose2.IndexedListGetter;
import net.sydalor.android.content.CarouselListBData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.compose2.IndexedListGetter;
import net.sydalor.android.content.CarouselListBData;
import androidx.compose.foundation.lazy.LazyListScope;


/**
 * Registers one lazy item per entry, keyed by position, each rendered through LazyItemContent.
 */
public final class LazyRowContent implements Function1 {
    public final CarouselListBData $items;
    public final Function1 $itemContent;
    public final boolean $compact;
    public final float $spacing;

    public LazyRowContent(CarouselListBData items, float spacing, boolean compact, Function1 itemContent) {
        this.$items = items;
        this.$spacing = spacing;
        this.$compact = compact;
        this.$itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope LazyRow = (LazyListScope) p1;
        Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
        // size is read once; a later change to the list only shows after this builder is rebuilt.
        List list = this.$items.data.items;
        int size = list.size();
        IndexedListGetter key = new IndexedListGetter(list, 10);
        LazyItemContent content = new LazyItemContent(list, this.$spacing, this.$compact, this.$items, this.$itemContent);
        ComposableLambdaImpl composable = new ComposableLambdaImpl(2039820996, content, true);
        // Keys come from IndexedListGetter, so items keep identity across scroll and reorder.
        LazyRow.items(size, null, key, composable);
        return Unit.INSTANCE;
    }
}
