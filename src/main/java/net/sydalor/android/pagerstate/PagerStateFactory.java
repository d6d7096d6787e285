package net.sydalor.android.pagerstate;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.pager.DefaultPagerState;

/** Makes the share card pager's state when none was saved: first page, no offset. */
public final class PagerStateFactory implements Function0 {
    public final int kind;
    public final Function0 pageCount;

    public PagerStateFactory(int kind, Function0 pageCount) {
        this.kind = kind;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke() {
        return new DefaultPagerState(0, 0.0F, this.pageCount);
    }
}
