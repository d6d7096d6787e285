/*
 * Handles the top-level object whose only field, "SearchResultsPage", holds a nullable object that
 * QueryTypeAdapter decodes, producing SearchResultsPageData. Both directions use the same
 * NullableAdapter over an unbuffered ObjectAdapter. The nested object is therefore read straight
 * from the stream; QueryTypeAdapter does not rewind, so no buffering is needed.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.SearchResultsPage;
import net.sydalor.android.graphql.SearchResultsPageData;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class SearchResultsPageAdapter implements Adapter<SearchResultsPageData> {
  public static final SearchResultsPageAdapter INSTANCE = new SearchResultsPageAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("SearchResultsPage");

  @Override
  public SearchResultsPageData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    SearchResultsPage searchResultsPage = null;
    // An absent key leaves searchResultsPage null. NullableAdapter maps a JSON null to null rather
    // than failing, and a repeated key keeps the last object.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      searchResultsPage = (SearchResultsPage) new NullableAdapter(new ObjectAdapter(QueryTypeAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
    }
    return new SearchResultsPageData(searchResultsPage);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      SearchResultsPageData value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    // The key is written even when searchResultsPage is null, which produces an explicit JSON
    // null.
    writer.name("SearchResultsPage");
    new NullableAdapter(new ObjectAdapter(QueryTypeAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.searchResultsPage);
  }
}
