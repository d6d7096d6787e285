/*
 * Wraps one nullable nested object, keyed "Screen", in a PageData2 and writes it back under that
 * key. Both directions hand the nested object to PageAdapter3.instance through a nullable,
 * unbuffered object wrapper.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.PageData2;
import net.sydalor.android.graphql.Screen;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class ScreenAdapter2 implements com.apollographql.apollo.api.Adapter {
    public static final ScreenAdapter2 INSTANCE = new ScreenAdapter2();

    public static final List<String> TYPE_NAMES = CollectionsKt.listOf("Screen");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        Screen screen = null;

        // Loops while the next key is "Screen", at index 0. The last occurrence wins, and without
        // the key screen stays null, so PageData2 holds null.
        while (reader.selectName(TYPE_NAMES) == 0) {
            screen = (Screen) new NullableAdapter(new ObjectAdapter(PageAdapter3.instance, false))
                    .fromJson(reader, customScalarAdapters);
        }

        return new PageData2(screen);
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object object) throws IOException {
        // The cast runs before the null checks, so an argument that is not a PageData2 fails with
        // ClassCastException rather than a null-parameter error.
        PageData2 value = (PageData2) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        // Only this pair is written, so the caller must have begun the enclosing object.
        writer.name("Screen");
        new NullableAdapter(new ObjectAdapter(PageAdapter3.instance, false))
            .toJson(writer, customScalarAdapters, value.screen);
    }
}
