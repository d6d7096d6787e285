/*
 * Handles the top-level Screen key of a feed response. fromJson parses it with PageAdapter into a
 * Screen2 and returns a FeedResult, and toJson writes the same key back from FeedResult.screen.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.FeedResult;
import net.sydalor.android.graphql.Screen2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class ScreenAdapter implements Adapter {
    public static final ScreenAdapter INSTANCE = new ScreenAdapter();
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("Screen");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Screen2 screen2 = null;
        // The loop runs once for each Screen key it sees. When the key is absent, screen2 stays
        // null and FeedResult holds null; when it repeats, the last value read wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // ObjectAdapter gets false here, so the Screen object is handed to PageAdapter without
            // being buffered first.
            screen2 = (Screen2) new NullableAdapter(new ObjectAdapter(PageAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new FeedResult(screen2);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        FeedResult value = (FeedResult) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("Screen");
        // A null screen is written as JSON null under Screen.
        new NullableAdapter(new ObjectAdapter(PageAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.screen);
    }
}
