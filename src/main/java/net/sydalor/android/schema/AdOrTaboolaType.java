/*
 * Defines the AdOrTaboola union type as one static field. Its static block first reads a static
 * field from each of twenty member classes, then builds the union from its name alone.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

public abstract class AdOrTaboolaType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        ObjectType htmlModule = HtmlModuleType.type;
        ObjectType pagePromoModule = PagePromoModuleType.type;
        ObjectType pageListModule = PageListModuleType.type;
        // Here version is assigned inside a static block, not in its declaration, so it is not a
        // compile-time constant. The read cannot be inlined, and it runs NativoAdType's
        // initializer.
        int nativoAd = NativoAdType.version;
        int teamModule = TeamModuleType.version;
        int columnContainerModule = ColumnContainerModuleType.version;
        int articleModule = ArticleModuleType.version;
        int record = RecordType.version;
        int taboolaRecommendationModule = TaboolaRecommendationModuleType.version;
        int videoPlaylistModule = VideoPlaylistModuleType.version;
        int sovrnAd = SovrnAdType.sovrnAdTypeId;
        int bracketModule = BracketModuleType.bracketModuleTypeId;
        int richTextModule = RichTextModuleType.version;
        ObjectType iframeModule = IframeModuleType.type;
        int searchResults = SearchResultsType.version;
        int gtmModule = GtmModuleType.version;
        int pollModule = PollModuleType.version;
        int todayInHistoryModule = TodayInHistoryModuleType.version;
        int googleDfPAdModule = GoogleDfPAdModuleType.version;
        int linkModule = LinkModuleType.version;
        // UnionType receives only the name. The member values read above stay in locals and are
        // not passed in.
        type = new UnionType("AdOrTaboola");
    }
}
