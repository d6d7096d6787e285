/*
 * Holds the arguments for the article swipe screen: a selected string and the array of articles to
 * page through. Both are required at construction, and equality, hashing and printing combine the
 * two.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.Article;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class ArticleSwipeFragmentArgs {
    public final Article[] list;

    public final String selected;

    /**
     * Fails at once on a null argument, so the value methods below need no null checks.
     */
    public ArticleSwipeFragmentArgs(String selected, Article[] list) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(list, "list");
        this.selected = selected;
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleSwipeFragmentArgs)) {
            return false;
        }
        ArticleSwipeFragmentArgs articleSwipeContainerFragmentArgs = (ArticleSwipeFragmentArgs) obj;
        return Intrinsics.areEqual(this.selected, articleSwipeContainerFragmentArgs.selected) && Intrinsics.areEqual(this.list, articleSwipeContainerFragmentArgs.list);
    }

    @Override
    public final int hashCode() {
        // Multiplies the string's hash by 31 and adds the element-wise array hash, e.g. string
        // hash 2 and array hash 5 give 67.
        return (this.selected.hashCode() * 31) + Arrays.hashCode(this.list);
    }

    @Override
    public final String toString() {
        StringBuilder sbV = new StringBuilder("ArticleSwipeContainerFragmentArgs(selected=").append(this.selected).append(", list=");
        return StringUtils.appendTail(sbV, Arrays.toString(this.list), ')');
    }
}
