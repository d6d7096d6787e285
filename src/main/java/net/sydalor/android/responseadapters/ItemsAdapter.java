/*
 * Reads and writes the object holding an "items" array as a SectionTopicStore. Both the list and
 * its entries may be null. Each non-null element is decoded by NavigationItemAdapter, wrapped as a
 * nullable element inside a nullable list. toJson writes the same key with the same adapter chain,
 * so both directions stay symmetric.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Item;
import net.sydalor.android.graphql.SectionTopicStore;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class ItemsAdapter implements Adapter<SectionTopicStore> {
  public static final ItemsAdapter INSTANCE = new ItemsAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("items");

  @Override
  public SectionTopicStore fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    List<Item> items = null;
    // Only index 0, the "items" key, is consumed. A missing key leaves items null, and a repeated
    // key keeps the last array read.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // The true flag makes ObjectAdapter buffer each element. NavigationItemAdapter needs this
      // because it rewinds the element after scanning for __typename.
      items = (List<Item>) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(NavigationItemAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
    }

    return new SectionTopicStore(items);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, SectionTopicStore value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("items");
    new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(NavigationItemAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.items);
  }
}
