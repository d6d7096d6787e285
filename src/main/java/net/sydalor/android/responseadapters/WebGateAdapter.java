/*
 * Decodes an object with two nullable fields into Data: "Web" is parsed by ArticlePageAdapter into
 * Web, and "gate" by RequiresLoginAdapter into Gate. The class implements the raw Adapter type, so
 * toJson receives an Object and casts it to Data. Passing any other type fails with
 * ClassCastException before the null checks run.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Data;
import net.sydalor.android.graphql.Gate;
import net.sydalor.android.graphql.Web;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class WebGateAdapter implements Adapter {
  public static final WebGateAdapter INSTANCE = new WebGateAdapter();

  /**
   * Index 0 is "Web" and index 1 is "gate", matching the branches in fromJson.
   */
  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"Web", "gate"});

  @Override
  public Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Web web = null;
    Gate gate = null;
    // Reads fields in any order until selectName matches neither name, then returns. For example,
    // an object with only a "gate" object gives Data(null, gate); a repeated key keeps its last
    // value.
    while (true) {
      int i = reader.selectName(RESPONSE_NAMES);
      if (i != 0) {
        if (i != 1) {
          return new Data(web, gate);
        }
        // Each nested object goes through NullableAdapter, so a JSON null leaves that field null
        // instead of reaching RequiresLoginAdapter.
        gate = (Gate) new NullableAdapter(new ObjectAdapter(RequiresLoginAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
      } else {
        web = (Web) new NullableAdapter(new ObjectAdapter(ArticlePageAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      Object obj) throws IOException {
    Data value = (Data) obj;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    // Both keys are always written, in the fixed order Web then gate. A null field becomes JSON
    // null.
    writer.name("Web");
    new NullableAdapter(new ObjectAdapter(ArticlePageAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.web);
    writer.name("gate");
    new NullableAdapter(new ObjectAdapter(RequiresLoginAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.gate);
  }
}
