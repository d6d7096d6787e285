package net.sydalor.android.signin2;

import net.sydalor.android.content.NewsItemData;

/**
 * Restart lambda of a news item composable, mode 2 of SignInContentLambda in the obfuscated build
 * (which had merged them): it renders the item again with the same arguments.
 */
public final class NewsItemContentLambda implements kotlin.jvm.functions.Function2 {
    public final Object target;
    public final Object arg;
    public final boolean enabled;

    /**
     * The changed argument is not stored; rendering always forces recomposition with mask 1.
     */
    public NewsItemContentLambda(NewsItemData item, boolean enabled, kotlin.jvm.functions.Function1 callback, int changed) {
        target = item;
        this.enabled = enabled;
        arg = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        NewsItemData item = (NewsItemData) target;
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) arg;
        int flags = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
        com.uber.rxdogtag.p.b(item, enabled, callback, (androidx.compose.runtime.Composer) p0, flags);
        return kotlin.Unit.INSTANCE;
    }
}
