/*
 * Flattens a trending list module into one list of TitleData. The list starts with a header entry
 * built from the module's title and call-to-action, then has one entry per item that carries a
 * page promo. Missing titles and URLs become empty strings. Missing query types, and ones
 * ResultChecks cannot convert, become GraphqlQueryType.UNKNOWN, so no entry has null text or type.
 * CollectionUtils.toItemList turns the combined list into the returned immutable list.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.page.TitleData;
import com.torvalix.app.fragment.PageListViewItemsFieldFragment;
import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.PageTrendingListModuleFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.uq.ApImageMapper;
import net.sydalor.android.collections.CollectionUtils;

public abstract class TrendingListModuleMapperKt {
    /**
     * The list handed to toItemList always starts with the header, so it has at least one element
     * even when items is null or empty.
     */
    public static final kotlinx.collections.immutable.ImmutableList<TitleData> toTrendingListModel(PageTrendingListModuleFragment pageTrendingListModuleFragment) {
        List claims;
        GraphqlQueryType ctaQueryType;
        PageListViewItemsFieldFragment pageListViewItemsFieldFragment;
        String title = pageTrendingListModuleFragment.getTitle();
        if (title == null) {
            title = "";
        }
        String ctaUrl = pageTrendingListModuleFragment.getCtaUrl();
        if (ctaUrl == null) {
            ctaUrl = "";
        }
        String ctaGraphqlQueryType = pageTrendingListModuleFragment.getCtaGraphqlQueryType();
        // Both a null type string and a null conversion result fall back to UNKNOWN.
        if (ctaGraphqlQueryType == null || (ctaQueryType = ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType)) == null) {
            ctaQueryType = GraphqlQueryType.UNKNOWN;
        }
        // The header passes no image and a false value in the eighth slot. The sixth and seventh
        // boolean slots get the same false and true that every item entry gets.
        TitleData headerTitleData = new TitleData(title, ctaUrl, null, ctaQueryType, null, false, true, false, false, null);
        List<PageTrendingListModuleFragment.Item> items = pageTrendingListModuleFragment.getItems();
        if (items != null) {
            // The first pass keeps only items whose whole fragment chain down to the promo is
            // present. Null items and items missing either nested fragment are dropped.
            ArrayList<PagePromoFragment> arrayList = new ArrayList<>();
            for (PageTrendingListModuleFragment.Item object : items) {
                PagePromoFragment pagePromoFragment = null;
                if (object != null && (pageListViewItemsFieldFragment = object.getPageListViewItemsFieldFragment()) != null) {
                    pagePromoFragment = pageListViewItemsFieldFragment.getPagePromoFragment();
                }
                if (pagePromoFragment != null) {
                    arrayList.add(pagePromoFragment);
                }
            }
            // The initial capacity equals the filtered list's size, because
            // collectionSizeOrDefault uses the default of 10 only for non-Collection inputs.
            claims = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (PagePromoFragment pagePromoFragment : arrayList) {
                // title and ctaUrl are reused as per-item scratch variables. The header was built
                // before this loop, so overwriting them does not change it.
                title = pagePromoFragment.getTitle();
                if (title == null) {
                    title = "";
                }
                ctaUrl = pagePromoFragment.getUrl();
                if (ctaUrl == null) {
                    ctaUrl = "";
                }
                ctaGraphqlQueryType = pagePromoFragment.getGraphqlQueryType();
                GraphqlQueryType queryType;
                if (ctaGraphqlQueryType == null || (queryType = ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType)) == null) {
                    queryType = GraphqlQueryType.UNKNOWN;
                }
                List<PagePromoFragment.Medium> media = pagePromoFragment.getMedia();
                // The image comes from ApImageMapper only when media is non-null. The live flag is
                // true only for Boolean.TRUE, so a null liveEvent counts as false.
                TitleData itemTitleData = new TitleData(title, ctaUrl, media != null ? ApImageMapper.INSTANCE.extractPagePromoImage(media) : null, queryType, null, false, true, Intrinsics.areEqual(pagePromoFragment.getLiveEvent(), Boolean.TRUE), false, null);
                claims.add(itemTitleData);
            }
        } else {
            claims = CollectionsKt.emptyList();
        }
        // Example: items [promoA, null] give [header, entryA], and a null items list gives
        // [header] alone.
        return CollectionUtils.toItemList((Iterable) CollectionsKt.plus((Collection) CollectionsKt.listOf(headerTitleData), (Iterable) claims));
    }
}
