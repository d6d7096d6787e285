/*
 * Converts a page-promo object into MigrationResult, which holds the __typename and a
 * PagePromoFragment read from the same JSON object. fromJson finds __typename, rewinds the reader
 * and passes the entire object to the fragment adapter. toJson writes __typename and then lets the
 * fragment adapter add its own fields. Callers must supply a reader that can rewind to the start
 * of the current object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.PagePromoFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.MigrationResult;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class PagePromoAdapter implements Adapter<MigrationResult> {
  public static final PagePromoAdapter INSTANCE = new PagePromoAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  @Override
  public MigrationResult fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String __typename = null;
    // Only __typename is captured here; a repeated key keeps the last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
    }
    // The fragment adapter needs every field of the object, including any the scan already passed,
    // so the reader is rewound first.
    reader.rewind();
    PagePromoFragment pagePromoFragment = PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.INSTANCE.fromJson(reader, customScalarAdapters);

    // The fragment has already been decoded when this check runs. A missing __typename then makes
    // missingField throw, and no MigrationResult is returned.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename");
      throw null;
    }
    return new MigrationResult(__typename, pagePromoFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MigrationResult value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName);
    PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pagePromoFragment);
  }
}
