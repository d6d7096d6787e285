/*
 * Reads and writes the two optional string fields of a search-results page, graphqlQueryType and
 * cmsTypeName, as a SearchResultsPage. SearchResultsPageAdapter uses this adapter for the object
 * under its "SearchResultsPage" key. Both fields are nullable, so no input field is required.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.SearchResultsPage;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class QueryTypeAdapter implements Adapter<SearchResultsPage> {
  public static final QueryTypeAdapter INSTANCE = new QueryTypeAdapter();

  /**
   * The positions in this list are the indexes selectName returns: 0 for graphqlQueryType and 1
   * for cmsTypeName.
   */
  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"graphqlQueryType", "cmsTypeName"});

  @Override
  public SearchResultsPage fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String graphqlQueryType = null;
    String cmsTypeName = null;
    // Loops until selectName returns neither index, then builds the result from the values seen,
    // with fields in any order. For example, {"cmsTypeName":"A"} yields 1 and then a non-matching
    // result, giving SearchResultsPage(null, "A").
    while (true) {
      int i = reader.selectName(RESPONSE_NAMES);
      if (i != 0) {
        if (i != 1) {
          return new SearchResultsPage(graphqlQueryType, cmsTypeName);
        }
        // NullableStringAdapter accepts a JSON null, so an explicit null and an absent key both
        // end up as null.
        cmsTypeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
      } else {
        graphqlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      SearchResultsPage value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    // Both keys are always written, with null where a field is null. A round trip therefore turns
    // an absent key into an explicit JSON null.
    writer.name("graphqlQueryType");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType);
    writer.name("cmsTypeName");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cmsTypeName);
  }
}
