/*
 * Both variants act the same way: variant 0 is installed on a TraceableWebView and variant 1 on
 * the text view's selection action mode in ArticleHtmlStringItem. The selected string is
 * null-checked before it is passed on.
 */
package net.sydalor.android.article4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards text selected in an article item to the item's share callback.
 */
public final class SelectedTextShareListener implements Function1 {
    public final int variant;
    public final ArticleHtmlStringItem item;

    public SelectedTextShareListener(ArticleHtmlStringItem articleHtmlStringItem, int i) {
        this.variant = i;
        this.item = articleHtmlStringItem;
    }

    /**
     * Returns Unit to satisfy Kotlin's Function1 contract; a null selection throws before the
     * callback runs.
     */
    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "selected");
                this.item.onShareSelectedText.invoke(it);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "selected");
                this.item.onShareSelectedText.invoke(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
