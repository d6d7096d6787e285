/*
 * Converts each entry of a page's main list to and from MainItem. fromJson captures __typename,
 * rewinds the reader to the entry's start and reads the main field fragment from that same object.
 * toJson writes __typename and lets the fragment adapter add its names to the same object, which
 * PageAdapter wraps in a buffered ObjectAdapter.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.ScreenViewMainFieldFragment;
import com.torvalix.app.fragment.ScreenViewMainFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.MainItem;
import java.io.IOException;

public final class ScreenViewMainFieldAdapter implements Adapter {

    /**
     * Holds no state, so PageAdapter reuses this one instance for every entry of the main list.
     */
    public static final ScreenViewMainFieldAdapter INSTANCE = new ScreenViewMainFieldAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // The loop continues only while selectName returns 0, the index of __typename, and a
        // repeated name overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        ScreenViewMainFieldFragment fromJson = ScreenViewMainFieldFragmentImpl_ResponseAdapter.ScreenViewMainFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The fragment has been read before this check, so an entry without __typename still goes
        // through the full fragment read before missingField reports it.
        if (str != null) {
            return new MainItem(str, fromJson);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        MainItem mainItem = (MainItem) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, mainItem.typename);
        ScreenViewMainFieldFragmentImpl_ResponseAdapter.ScreenViewMainFieldFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, mainItem.screenViewMainFieldFragment);
    }
}
