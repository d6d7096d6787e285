/*
 * Lays out a carousel inside a BoxWithConstraints. It takes the maximum width minus padding on
 * both sides and from it picks 1 to 4 columns, a gap and a per-item width. It then hands two
 * composable lambdas to UiHelper.twoSlotLayout. RowItemsContent draws every item in sequence,
 * while ItemHeaderContent builds a lazy row whose slots LazyRowContent and LazyItemContent fill
 * in. The padding, gap, width, compact flag and the caller's content function all travel down that
 * chain through constructor fields.
 */
package net.sydalor.android.flow;

import net.sydalor.android.content.CarouselListBData;
import net.sydalor.android.unit.Dp;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lazy.LazyListStates;
import net.sydalor.android.lazy.SizeValue;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.common.CompanionParser;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConstrainedFlowContent implements Function3 {
    public final boolean $compact;
    public final Function1 $content;
    public final float $horizontalPadding;
    public final CarouselListBData $items;
    public final boolean $scrollable;

    public ConstrainedFlowContent(float horizontalPadding, boolean compact, CarouselListBData items, boolean scrollable, Function1 content) {
        this.$horizontalPadding = horizontalPadding;
        this.$compact = compact;
        this.$items = items;
        this.$scrollable = scrollable;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // The bits masked by 6 hold the receiver's change state; when the caller left them 0, the
        // composer is asked, and 4 is stored for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed($this$BoxWithConstraints) ? 4 : 2;
        }
        Composer composerImpl = (Composer) composer;
        // The first argument is false only when the flags masked by 19 equal 18, meaning unchanged
        // (2), bit 16 set and bit 1 clear; in every other case the composer is told the parameters
        // changed.
        if (!composerImpl.shouldExecute(((changed & 19) ^ 18) != 0, changed & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // This variable first holds the usable width and is reused below for the column count; a
        // negative width is clamped to 0 dp on the next line.
        float columns = $this$BoxWithConstraints.getMaxWidth() - (this.$horizontalPadding * 2);
        float availableWidth = ((Dp) RangesKt.coerceAtLeast(new Dp(columns), new Dp(0))).value;
        // Column count from width breakpoints
        if (Dp.compare(availableWidth, 1360) >= 0) {
            columns = 4;
        } else if (Dp.compare(availableWidth, 760) >= 0) {
            columns = 3;
        } else if (Dp.compare(availableWidth, 584) >= 0) {
            columns = 2;
        } else {
            columns = 1;
        }
        // Compact mode uses gapSmall for one column and gapLarge for more; non-compact mode always
        // uses 25 dp.
        float spacing = this.$compact ? columns == 1 ? Dimens.gapSmall : Dimens.gapLarge : 25;
        int itemCount = this.$items.data.items.size();
        float cappedWidth = availableWidth;
        // A single item keeps the full width. Otherwise, at 768 dp with 3 columns and a 25 dp gap,
        // the non-scrollable branch gives (768 - 75) / 3.3 = 210 dp and the scrollable one gives
        // (768 - 50) / 3 ≈ 239.3 dp.
        if (itemCount != 1) {
            if (this.$scrollable) {
                cappedWidth = (availableWidth - ((columns - 1) * spacing)) / columns;
            } else if (columns == 1) {
                Dp width = new Dp(availableWidth);
                // One non-scrollable column is capped at 280 dp when compact and at 260 dp
                // otherwise.
                Dp maxWidth = new Dp(this.$compact ? 280 : 260);
                cappedWidth = ((Dp) CompanionParser.coerceAtMost(width, maxWidth)).value;
            } else {
                // Leaves a fraction of the next item visible
                cappedWidth = (availableWidth - (columns * spacing)) / (columns + 0.3F);
            }
        }
        CarouselListBData items = this.$items;
        boolean compact = this.$compact;
        Function1 content = this.$content;
        float rawRowWidth = cappedWidth;
        // Clamped again so that a gap wider than the space cannot yield a negative item width;
        // both lambdas receive this value.
        float horizontal = ((Dp) RangesKt.coerceAtLeast(new Dp(rawRowWidth), new Dp(0))).value;
        // Remembered value handed to ItemHeaderContent, which uses it to remember the lazy list
        // state and also passes it to lazyRow.
        SizeValue headerPortal = LazyListStates.remember(0, 0, composerImpl, 3);
        // RowItemsContent gets compact as its divider-hiding flag; ItemHeaderContent receives the
        // horizontal padding as its corner radius and the gap as its arrangement spacing.
        UiHelper.twoSlotLayout(horizontal, ComposableLambdaFactory.rememberLambda(1303834159, new RowItemsContent(items, horizontal, compact), composerImpl), ComposableLambdaFactory.rememberLambda(-1570342834, new ItemHeaderContent(headerPortal, this.$horizontalPadding, spacing, items, horizontal, compact, content), composerImpl), composerImpl, 432);
        return Unit.INSTANCE;
    }
}
