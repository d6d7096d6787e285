/*
 * Defines the SearchResultsModuleViewInitialContentField union. Its static block initializes
 * sixteen module classes, then builds the union from its name.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

public abstract class SearchResultsModuleViewInitialContentFieldType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        ObjectType iframeModule = IframeModuleType.type;
        int searchResults = SearchResultsType.version;
        ObjectType htmlModule = HtmlModuleType.type;
        ObjectType pagePromoModule = PagePromoModuleType.type;
        int columnContainerModule = ColumnContainerModuleType.version;
        ObjectType pageListModule = PageListModuleType.type;
        int gtmModule = GtmModuleType.version;
        int pollModule = PollModuleType.version;
        int todayInHistoryModule = TodayInHistoryModuleType.version;
        int teamModule = TeamModuleType.version;
        int richTextModule = RichTextModuleType.version;
        int videoPlaylistModule = VideoPlaylistModuleType.version;
        int linkModule = LinkModuleType.version;
        int articleModule = ArticleModuleType.version;
        int record = RecordType.version;
        // BracketModuleType is read through bracketModuleTypeId, not through a field named
        // version.
        int bracketModule = BracketModuleType.bracketModuleTypeId;
        type = new UnionType("SearchResultsModuleViewInitialContentField");
    }
}
