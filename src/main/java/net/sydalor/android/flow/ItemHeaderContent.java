package net.sydalor.android.flow;

import net.sydalor.android.content.CarouselListBData;
import net.sydalor.android.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.RoundedCornerShape;
import net.sydalor.android.lazy.SizeValue;
import kotlin.Unit;
import net.sydalor.android.scroll.CookieParser;
import androidx.compose.runtime.Composer;
import net.sydalor.android.uiutil.UiHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds a horizontally scrolling lazy row of items with rounded corners and fixed spacing.
 */
public final class ItemHeaderContent implements Function2 {
    public final CarouselListBData $items;
    public final SizeValue $modifier;
    public final Function1 $onItemClick;
    public final float cornerRadius;
    public final boolean enabled;
    public final float itemWidth;

    public ItemHeaderContent(SizeValue modifier, float cornerRadius, float verticalPadding, CarouselListBData items, float itemWidth, boolean enabled, Function1 onItemClick) {
        this.$modifier = modifier;
        this.cornerRadius = cornerRadius;
        // verticalPadding is used as the horizontal gap between row items.
        this.verticalPadding = verticalPadding;
        this.$items = items;
        this.itemWidth = itemWidth;
        this.enabled = enabled;
        this.$onItemClick = onItemClick;
    }

    public final float verticalPadding;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        Composer composerImpl = (Composer) composer;
        if (!composerImpl.shouldExecute(((changed & 3) ^ 2) != 0, changed & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        RoundedCornerShape shape = LayoutModifiers.roundedCorners(this.cornerRadius, 2);
        Horizontal arrangement = Arrangement.spacedBy(this.verticalPadding);
        SizeValue modifier = this.$modifier;
        // Lazy list state is remembered against the given modifier value, so scroll position
        // survives recomposition.
        FlingBehavior state = CookieParser.rememberLazyListState(modifier, composerImpl);
        CarouselListBData carouselListBData = this.$items;
        // Any change in items, width, enabled flag or click callback rebuilds the row content;
        // otherwise the remembered builder is reused.
        boolean changed2 = composerImpl.changedInstance(carouselListBData) | composerImpl.changed(this.itemWidth);
        boolean enabled = this.enabled;
        boolean changed3 = changed2 | composerImpl.changed(enabled);
        Function1 onItemClick = this.$onItemClick;
        boolean invalid = changed3 | composerImpl.changed(onItemClick);
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new LazyRowContent(carouselListBData, this.itemWidth, enabled, onItemClick);
            composerImpl.updateRememberedValue(remembered);
        }
        // Flags 0 and 425 tell lazyRow which of the defaulted parameters (the nulls and false) use
        // their defaults.
        UiHelper.lazyRow(null, modifier, shape, arrangement, null, state, false, null, (Function1) remembered, composerImpl, 0, 425);
        return Unit.INSTANCE;
    }
}
