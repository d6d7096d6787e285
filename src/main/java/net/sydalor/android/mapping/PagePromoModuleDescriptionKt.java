/*
 * Concatenates a promo module's descriptionV2 parts into one string with no separator, taking each
 * part's text from DescriptionPartLambda. Returns null when the module has no part list.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.fragment.PagePromoModuleFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class PagePromoModuleDescriptionKt {
    public static final String joinDescriptionV2(PagePromoModuleFragment joinDescription) {
        Intrinsics.checkNotNullParameter(joinDescription, "<this>");
        List<PagePromoModuleFragment.DescriptionV2> descriptionV2 = joinDescription.getDescriptionV2();
        if (descriptionV2 != null) {
            // An empty part list yields an empty string, not null.
            return CollectionsKt.joinToString((Iterable) descriptionV2, "", "", "", -1, "...", new DescriptionPartLambda(5));
        }
        return null;
    }
}
