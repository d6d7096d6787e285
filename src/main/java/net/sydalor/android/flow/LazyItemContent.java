/*
 * Per-index item body for a lazy list. It reads the entry at the given index, decides whether a
 * divider follows it, and renders it with CarouselComposables.carouselItem. A remembered
 * IndexedClickAction ties a click to this index and the shared onSelect, and is rebuilt only when
 * either of them changes.
 */
package net.sydalor.android.flow;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.content.CarouselListBData;
import net.sydalor.android.content.NewsItemData;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.uiutil.CarouselComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public final boolean $compact;
    public final List $entries;
    public final CarouselListBData $items;
    public final Function1 $onSelect;
    public final float $spacing;

    public LazyItemContent(List entries, float spacing, boolean compact, CarouselListBData items, Function1 onSelect) {
        this.$entries = entries;
        this.$spacing = spacing;
        this.$compact = compact;
        this.$items = items;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope items = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int intValue = ((Number) p4).intValue();
        // The bits masked by 6 track the item scope and those masked by 48 track the index;
        // undecided states are resolved through the composer, with 4 or 32 meaning changed and 2
        // or 16 meaning unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(items) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        Composer composerImpl = (Composer) composer;
        // The first argument is false only when the flags masked by 147 equal 146: scope unchanged
        // (2), index unchanged (16), bit 128 set and bit 1 clear.
        if (!composerImpl.shouldExecute(((intValue & 147) ^ 146) != 0, intValue & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        NewsItemData item = (NewsItemData) this.$entries.get(index);
        composerImpl.startReplaceGroup(-1534718084);
        // There is no divider in compact mode or after the last item; with 3 items and compact
        // false, indices 0 and 1 get one and index 2 does not.
        boolean showDivider = (this.$compact || index == CollectionsKt.getLastIndex(this.$items.data.items)) ? false : true;
        Function1 onSelect = this.$onSelect;
        // The index counts as changed when its dirty bits say so, or when it is uncertain and differs
        boolean changed = composerImpl.changed(onSelect) | ((((intValue & 112) ^ 48) > 32 && composerImpl.changed(index)) || (intValue & 48) == 32);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new IndexedClickAction(index, onSelect);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        // The float field, which LazyRowContent fills with the computed item width, is the second
        // argument, and the selected flag is always false here.
        CarouselComposables.carouselItem(item, this.$spacing, showDivider, false, onClick, composerImpl, 0, 8);
        composerImpl.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
