/*
 * Maps a trending object to and from Trending2. fromJson collects __typename, rewinds to the
 * object's start and reads the page list module fragment from that same object. toJson writes
 * __typename, followed by the fragment adapter's own names in the same object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.Trending2;
import java.io.IOException;

public final class PageListModuleAdapter implements Adapter {

    /**
     * Carries no per-call state, so one instance is shared by every caller, including the trending
     * field in PageAdapter.
     */
    public static final PageListModuleAdapter INSTANCE = new PageListModuleAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // Only index 0, the single entry __typename, keeps the loop going; if the name repeats,
        // the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        PageListModuleFragment fromJson = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // A missing __typename is detected only after the fragment read, so a failure inside the
        // fragment read surfaces first.
        if (str != null) {
            return new Trending2(str, fromJson);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Trending2 trending2 = (Trending2) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, trending2.typename);
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, trending2.pageListModuleFragment);
    }
}
