/*
 * Converts an object with one required boolean, requiresLogin, to and from Gate. This field must
 * be present: fromJson fails through Assertions.missingField when it is absent. WebGateAdapter
 * uses this adapter for its "gate" field.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Gate;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class RequiresLoginAdapter implements Adapter<Gate> {
  public static final RequiresLoginAdapter INSTANCE = new RequiresLoginAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("requiresLogin");

  @Override
  public Gate fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Boolean bool = null;
    // The loop reads while selectName reports index 0. A repeated key keeps the last value read.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // BooleanAdapter is the non-null variant, so the value is expected to be a JSON boolean
      // rather than null.
      bool = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
    }
    // bool stays null only if the key never appeared. In that case missingField throws instead of
    // a Gate being built.
    if (bool == null) {
      Assertions.missingField(reader, "requiresLogin");
      throw null;
    }
    return new Gate(bool);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Gate value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("requiresLogin");
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresLogin);
  }
}
