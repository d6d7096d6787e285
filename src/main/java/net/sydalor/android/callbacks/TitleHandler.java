/*
 * Opens a title picked from a content list. Given the picked title, it converts every held list
 * item to an article and asks the navigation helper to open the title with that list. The helper
 * may be null, and then nothing opens after the title check.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.author.ContentItem;
import net.sydalor.android.cookies.CookieParser;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uiutil.UiHelper;

public final class TitleHandler implements Function1 {
    /**
     * Selects a branch in invoke; both branches run the same steps, so any mode value gives the
     * same outcome.
     */
    public final int mode;
    public final NavigationHelper callback;
    public final ImmutableList items;

    public TitleHandler(NavigationHelper callback, ImmutableList items, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int currentMode = mode;
        ContentItem title = (ContentItem) value;
        switch (currentMode) {
            case 0: {
                // Throws if the picked title is null, even when no navigation helper is present.
                Intrinsics.checkNotNullParameter(title, "title");
                NavigationHelper navigation = this.callback;
                if (navigation != null) {
                    Iterable source;
                    // Presized to the item count, or to 10 when the list is not a Collection;
                    // items are converted in order, so article positions match list positions.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source = this.items, 10));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) source) {
                        list.add(UiHelper.toArticle(item));
                    }
                    // The helper receives the picked title together with the full converted list,
                    // not only the matching entry.
                    CookieParser.openTitle(navigation, title, list);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(title, "title");
                NavigationHelper navigation = this.callback;
                if (navigation != null) {
                    Iterable source;
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source = this.items, 10));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) source) {
                        list.add(UiHelper.toArticle(item));
                    }
                    CookieParser.openTitle(navigation, title, list);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
