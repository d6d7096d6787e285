/*
 * Declares the rows of the article lazy column in a fixed order. First comes a sync-error row when
 * a sync error is set, then an empty-state row when nothing is pending, then one row per article
 * whose title is not blank. Each row type gets its own composable lambda built from the captured
 * dimensions, typography, colours and callbacks.
 */
package net.sydalor.android.articles;

import com.torvalix.app.core.common.model.article.Article;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.theme3.ApThemeColors;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.empty.EmptyContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.items.ItemLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.style.SelectorLambda;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.lambdas2.SwitchLambda;

public final class LazyArticleList implements Function1 {

    public final String syncError;

    public final List items;

    public final boolean isRefreshing;

    public final Dimens dimens;

    public final ApTypography typography;

    public final ApThemeColors colors;

    public final Function0 onRefresh;

    public final String errorMessage;

    public final String subtitle;

    public final String footer;

    public final Function1 content;

    public LazyArticleList(Dimens dimens, String syncError, ApTypography typography, ApThemeColors colors,
            Function0 onRefresh, String errorMessage, List items, boolean isRefreshing, String subtitle, String footer, Function1 content) {
        this.syncError = syncError;
        this.items = items;
        this.isRefreshing = isRefreshing;
        this.dimens = dimens;
        this.typography = typography;
        this.colors = colors;
        this.onRefresh = onRefresh;
        this.errorMessage = errorMessage;
        this.subtitle = subtitle;
        this.footer = footer;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        String syncError = this.syncError;
        Dimens dimens = this.dimens;
        ApTypography typography = this.typography;
        ApThemeColors colors = this.colors;
        // The sync-error row receives onRefresh and errorMessage along with the error text, under
        // the fixed key sync-error.
        if (syncError != null) {
            SyncErrorItem syncErrorItem = new SyncErrorItem(dimens, syncError, typography, colors, this.onRefresh, this.errorMessage);
            LazyListScope.item(LazyColumn, "sync-error", new ComposableLambdaImpl(-246690810, true, syncErrorItem), 2);
        }
        List list = this.items;
        // The empty row appears only when the raw list is empty, no refresh is running and there
        // is no sync error. The check uses the unfiltered list, so a list holding only blank-title
        // articles shows neither this row nor any article rows.
        if (list.isEmpty() && !this.isRefreshing && syncError == null) {
            EmptyContent emptyContent = new EmptyContent(dimens, typography, colors, this.subtitle, 2);
            LazyListScope.item(LazyColumn, "empty", new ComposableLambdaImpl(1622089199, true, emptyContent), 2);
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList<>();
        // Articles with a blank title are dropped. The size, keys, content types and ArticleItems
        // all index this filtered list, so all of them must keep using the same arrayList.
        for (Object obj2 : iterable) {
            if (!StringUtils.isBlank(((Article) obj2).getTitle())) {
                arrayList.add(obj2);
            }
        }
        SelectorLambda selectorLambda = new SelectorLambda(10);
        int size = arrayList.size();
        SwitchLambda keyLambda = new SwitchLambda(13, selectorLambda, arrayList);
        ItemLambda contentTypeLambda = new ItemLambda(arrayList, 12);
        ArticleItems articleItems = new ArticleItems(arrayList, this.footer, this.content, dimens, colors);
        LazyColumn.items(size, keyLambda, contentTypeLambda, new ComposableLambdaImpl(2039820996, true, articleItems));
        return Unit.INSTANCE;
    }
}
