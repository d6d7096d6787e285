/*
 * Reads the same "SearchResultsPage" key as SearchResultsPageAdapter, but decodes its object with
 * MigrationResultsAdapter into MigrationResults, wrapped in SearchResultsPageWrapper. The adapter
 * a caller picks decides which Java type that JSON key becomes. Reading and writing use an
 * identical nullable, unbuffered wrapper chain, so the two directions mirror each other.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.MigrationResults;
import net.sydalor.android.graphql.SearchResultsPageWrapper;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class SearchResultsPageWrapperAdapter implements Adapter<SearchResultsPageWrapper> {
  public static final SearchResultsPageWrapperAdapter INSTANCE = new SearchResultsPageWrapperAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("SearchResultsPage");

  @Override
  public SearchResultsPageWrapper fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    MigrationResults searchResultsData = null;
    // A missing key yields a wrapper holding null, and a repeated key keeps the last parsed
    // object.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      searchResultsData = (MigrationResults) new NullableAdapter(new ObjectAdapter(MigrationResultsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
    }
    return new SearchResultsPageWrapper(searchResultsData);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      SearchResultsPageWrapper value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("SearchResultsPage");
    // The key is written unconditionally; NullableAdapter turns a null searchResults into JSON
    // null.
    new NullableAdapter(new ObjectAdapter(MigrationResultsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.searchResults);
  }
}
