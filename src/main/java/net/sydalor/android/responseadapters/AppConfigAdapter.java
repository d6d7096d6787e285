/*
 * Converts the top-level response object to and from AppConfigData. The object has one field,
 * "AppConfig", which may be null; ConfigurationAdapter decodes it, wrapped in NullableAdapter and
 * an unbuffered ObjectAdapter. fromJson and toJson use the same key and the same wrapper chain, so
 * a change to one must be made in the other.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.graphql.AppConfigData;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class AppConfigAdapter implements Adapter<AppConfigData> {
  /**
   * The adapter has no instance fields, so every caller can share this one object.
   */
  public static final AppConfigAdapter INSTANCE = new AppConfigAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("AppConfig");

  @Override
  public AppConfigData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    AppConfig appConfig = null;
    // The loop reads only while selectName reports index 0. If the key is absent, appConfig stays
    // null. If the key repeats, the later value overwrites the earlier one.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // NullableAdapter turns a JSON null into a Java null. Any other value goes to
      // ConfigurationAdapter and is read straight from the stream.
      appConfig = (AppConfig) new NullableAdapter(new ObjectAdapter(ConfigurationAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
    }
    return new AppConfigData(appConfig);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      AppConfigData value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    // The key is written even when appConfig is null, so the output always has an "AppConfig"
    // entry.
    writer.name("AppConfig");
    new NullableAdapter(new ObjectAdapter(ConfigurationAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.appConfig);
  }
}
