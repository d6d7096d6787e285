/*
 * Turns a tap on a content item into navigation for a List1HeaderItem, choosing by kind: kind 0
 * opens the header's section, and any other kind opens the header's data as an article. Both
 * branches read the listener, data and articles from the header passed in. They do nothing when
 * the listener is null, and they return Unit so the object can serve as a one-argument Kotlin
 * callback.
 */
package net.sydalor.android.listitems2;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.author.ContentItem;
import net.sydalor.android.callbacks.NavigationHelper;
import kotlin.Unit;
import net.sydalor.android.uiutil.UiHelper;
import kotlin.jvm.functions.Function1;

public final class HeaderClickAction implements Function1 {
    public final int kind;
    public final List1HeaderItem header;

    public HeaderClickAction(List1HeaderItem header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationHelper navigationHelper;
        // The argument is cast to ContentItem and only null-checked; its contents are never used,
        // so the navigation target comes entirely from the header.
        ContentItem contentItem = (ContentItem) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(contentItem, "it");
                navigationHelper = this.header.listener;
                if (navigationHelper != null) {
                    // openSection requires the listener to be a MainActivity, because the listener
                    // is cast to it before the call.
                    KitchenSinkData kitchenSinkData = this.header.data;
                    ((MainActivity) navigationHelper).openSection(kitchenSinkData);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(contentItem, "it");
                navigationHelper = this.header.listener;
                KitchenSinkData kitchenSinkData2 = this.header.data;
                if (navigationHelper != null) {
                    Article article2 = UiHelper.toArticle(kitchenSinkData2);
                    List arrayList2 = this.header.articles;
                    // When the header has no article list, for example because it was built with
                    // flag bit 32 set, a one-element list holding the same converted article is
                    // used instead.
                    if (arrayList2 == null) {
                        arrayList2 = CollectionsKt.listOf(UiHelper.toArticle(kitchenSinkData2));
                    }
                    NavigationHelper.openArticle(navigationHelper, article2, null, arrayList2, 2);
                    break;
                } else if (navigationHelper != null) {
                    NavigationHelper.openArticle(navigationHelper, UiHelper.toArticle(kitchenSinkData2), null, null, 6);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
