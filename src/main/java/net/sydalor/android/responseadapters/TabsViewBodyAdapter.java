/*
 * Converts between a JSON object and a BodyV2 that pairs the __typename with one fragment read
 * unconditionally. fromJson scans for the typename, rewinds, and has the fragment adapter parse
 * the whole object before checking that a typename was found; toJson writes both back into the
 * caller's open object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.TabsViewBodyFieldFragment;
import com.torvalix.app.fragment.TabsViewBodyFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.BodyV2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class TabsViewBodyAdapter implements Adapter {
   public static final TabsViewBodyAdapter INSTANCE = new TabsViewBodyAdapter();
   /**
    * Only "__typename" is listed, so the scan below picks out that key and stops at any other.
    */
   public static final List<String> RESPONSE_NAMES;

   @Override
   public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
      String typename = null;

      while(reader.selectName(RESPONSE_NAMES) == 0) {
         typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
      }

      // The fragment is always read, from the start of the object.
      reader.rewind();
      // The fragment is parsed even when no typename was found, so the missing-field check runs
      // only after this whole pass.
      TabsViewBodyFieldFragment tabsViewBodyFieldFragment = TabsViewBodyFieldFragmentImpl_ResponseAdapter.TabsViewBodyFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
      if (typename != null) {
         return new BodyV2(typename, tabsViewBodyFieldFragment);
      } else {
         // If missingField returns instead of throwing, the throw null that follows raises a
         // NullPointerException, so this branch never yields a BodyV2.
         Assertions.missingField(reader, "__typename");
         throw null;
      }
   }

   @Override
   public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
      BodyV2 value = (BodyV2) o;
      writer.name("__typename");
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
      // The fragment is written without a null check, adding its fields after __typename in the
      // object the caller opened.
      TabsViewBodyFieldFragmentImpl_ResponseAdapter.TabsViewBodyFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, value.tabsViewBodyFieldFragment);
   }

   static {
      RESPONSE_NAMES = CollectionsKt.listOf("__typename");
   }
}
