/*
 * Maps the top-level SearchResultsPage key to SiteSearchData and back, handing the page body to
 * SearchResultsPageDataAdapter through unbuffered object and nullable wrappers.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.SiteSearchData;
import net.sydalor.android.graphql.SearchResultsPage2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class SearchResultsPageAdapter2 implements Adapter {
    public static final SearchResultsPageAdapter2 INSTANCE = new SearchResultsPageAdapter2();
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("SearchResultsPage");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        SearchResultsPage2 searchResultsPage2 = null;
        // This is the same single-key loop: a missing key leaves the page null, and a repeated key
        // keeps the last page read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Buffering is off at this level; the page's results list turns it on for each item,
            // which is where PagePromoItemAdapter rewinds.
            searchResultsPage2 = (SearchResultsPage2) new NullableAdapter(new ObjectAdapter(SearchResultsPageDataAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new SiteSearchData(searchResultsPage2);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        SiteSearchData value = (SiteSearchData) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("SearchResultsPage");
        // value.page is written under SearchResultsPage, and a null page becomes JSON null.
        new NullableAdapter(new ObjectAdapter(SearchResultsPageDataAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.page);
    }
}
