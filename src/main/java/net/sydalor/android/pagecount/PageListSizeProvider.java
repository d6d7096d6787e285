package net.sydalor.android.pagecount;

import java.util.List;
import kotlin.jvm.functions.Function0;

/** The pager's page count: the size of the current list of card variants. */
public final class PageListSizeProvider implements Function0 {
    public final List list;
    public final int kind;

    public PageListSizeProvider(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.list.size();
    }
}
