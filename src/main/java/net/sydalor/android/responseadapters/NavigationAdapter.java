/*
 * Maps an object with a single optional Navigation key to a Navigation value. The nested object is
 * delegated to ItemsAdapter in both directions.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Navigation;
import net.sydalor.android.graphql.SectionTopicStore;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class NavigationAdapter implements Adapter {
    public static final NavigationAdapter INSTANCE = new NavigationAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("Navigation");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null if the Navigation key is absent or null. No field is required, so no
        // missing-field check follows.
        SectionTopicStore sectionTopicStore = null;
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Parsed with an unbuffered object adapter. A repeated Navigation key overwrites the
            // earlier value.
            sectionTopicStore = (SectionTopicStore) new NullableAdapter(new ObjectAdapter(ItemsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // An empty object yields Navigation(null), not an error.
        return new Navigation(sectionTopicStore);
    }

    /**
     * obj is cast before the null checks, so a wrong type fails with ClassCastException.
     */
    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        Navigation value = (Navigation) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key is always written, as JSON null when sectionTopicStore is null, so reading the
        // output back gives null again.
        writer.name("Navigation");
        new NullableAdapter(new ObjectAdapter(ItemsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.sectionTopicStore);
    }
}
