/*
 * Maps a news-alert group object to NewsAlertGroup, pairing the required __typename with the
 * object's NewsAlertGroupFragment. The object is read twice: once to pick out __typename, then in
 * full by the fragment adapter after reader.rewind(). Writing emits __typename followed by the
 * fragment's fields in the same object, so the output stays flat.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.NewsAlertGroupFragment;
import com.torvalix.app.fragment.NewsAlertGroupFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.NewsAlertGroup;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class NewsAlertGroupAdapter implements Adapter<NewsAlertGroup> {
  public static final NewsAlertGroupAdapter INSTANCE = new NewsAlertGroupAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  @Override
  public NewsAlertGroup fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String __typename = null;
    // The loop keeps reading while selectName reports index 0. A repeated __typename overwrites
    // the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
    }
    // The rewind returns to the object's first field. Without it the fragment adapter would start
    // where the scan stopped and miss fields.
    reader.rewind();
    NewsAlertGroupFragment newsAlertGroupFragment = NewsAlertGroupFragmentImpl_ResponseAdapter.NewsAlertGroupFragment.INSTANCE.fromJson(reader, customScalarAdapters);

    // missingField throws, so a NewsAlertGroup is never built with a null typename. The check runs
    // only after the fragment has been read.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename");
      throw null;
    }
    return new NewsAlertGroup(__typename, newsAlertGroupFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      NewsAlertGroup value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
    // The fragment writes its fields into the current object rather than under a key of its own.
    NewsAlertGroupFragmentImpl_ResponseAdapter.NewsAlertGroupFragment.INSTANCE.toJson(writer, customScalarAdapters, value.newsAlertGroup);
  }
}
