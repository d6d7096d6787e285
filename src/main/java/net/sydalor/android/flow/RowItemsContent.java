/*
 * Composable body that renders every item in order without laziness, each as a selected
 * carouselItem. Each item gets a divider except the last one, and none at all when dividers are
 * hidden. The click handler for each item is a remembered IndexedProvider, created once in its own
 * slot.
 */
package net.sydalor.android.flow;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.content.CarouselListBData;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.coroutine2.IndexedProvider;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.uiutil.CarouselComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowItemsContent implements Function2 {
    public final boolean $hideDivider;
    public final CarouselListBData $items;
    public final float $spacing;

    public RowItemsContent(CarouselListBData items, float spacing, boolean hideDivider) {
        this.$items = items;
        this.$spacing = spacing;
        this.$hideDivider = hideDivider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        Composer composerImpl = (Composer) composer;
        // The body can be skipped only when the flags masked by 3 read 2.
        if (!composerImpl.shouldExecute(((changed & 3) ^ 2) != 0, changed & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CarouselListBData carouselListBData = this.$items;
        float spacing = this.$spacing;
        boolean hideDivider = this.$hideDivider;
        Iterator it = carouselListBData.data.items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The running index is checked for int overflow, which throws before any item past
            // Integer.MAX_VALUE is drawn.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NewsItemData item = (NewsItemData) next;
            // With hideDivider true, no item gets a divider; otherwise, with 2 items, index 0 gets
            // one and index 1 does not.
            boolean showDivider = (hideDivider || index == CollectionsKt.getLastIndex(carouselListBData.data.items)) ? false : true;
            // Each loop pass reads the next remembered slot, so every item gets its own
            // IndexedProvider, created on first composition with the argument 8 rather than the
            // index.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new IndexedProvider(8);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            CarouselComposables.carouselItem(item, spacing, showDivider, true, onClick, composerImpl, 27648, 0);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
