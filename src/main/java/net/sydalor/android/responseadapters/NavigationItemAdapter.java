/*
 * Reads and writes a navigation item: its __typename plus one fragment that is always present.
 * fromJson scans for __typename, rewinds, and lets the fragment adapter read the whole object
 * again, so the reader must support rewind. ItemsAdapter provides this by buffering each element
 * it passes here. toJson writes __typename and then the fragment's fields into the same object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment;
import com.torvalix.app.fragment.NavigationItemViewItemsFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Item;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class NavigationItemAdapter implements Adapter<Item> {
  public static final NavigationItemAdapter INSTANCE = new NavigationItemAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  @Override
  public Item fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String __typename = null;
    // A repeated __typename overwrites the earlier value. If the key never matches, the variable
    // stays null until the check below.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
    }
    // The scan above has already moved past fields the fragment needs, so the fragment adapter
    // must start again from the object's first field.
    reader.rewind();
    NavigationItemViewItemsFieldFragment navigationItemViewItemsFieldFragment = NavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.NavigationItemViewItemsFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);

    // The fragment is parsed before this check, so an object without __typename is read in full
    // before missingField throws. An Item is therefore never built with a null typename.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename");
      throw null;
    }
    return new Item(__typename, navigationItemViewItemsFieldFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      Item value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName);
    // No key is written for the fragment; its fields are emitted directly next to __typename.
    NavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.NavigationItemViewItemsFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, value.navigationItemViewItemsFieldFragment);
  }
}
