/*
 * Converts a JSON object into Tabs and back. fromJson makes one pass that picks up __typename and
 * bodyV2, a nullable list of nullable objects each parsed by TabsViewBodyAdapter. It then rewinds
 * so LiveBlogTabFragment can read the same object, and Tabs bundles all three values. toJson
 * writes the two named fields, then lets the fragment adapter add its own fields to the same
 * object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.LiveBlogTabFragment;
import com.torvalix.app.fragment.LiveBlogTabFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Tabs;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import java.io.IOException;

public final class LiveBlogAdapter implements com.apollographql.apollo.api.Adapter {
    public static final LiveBlogAdapter instance = new LiveBlogAdapter();
    /**
     * The position of a name here is what selectName returns: 0 for __typename, 1 for bodyV2.
     */
    public static final List<String> responseNames = CollectionsKt.listOf(new String[]{"__typename", "bodyV2"});

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        List bodyV2 = null;
        while (true) {
            int index = reader.selectName(responseNames);
            // Any result other than 0 or 1 ends the loop; a repeated field overwrites its earlier
            // value.
            if (index != 0) {
                if (index == 1) {
                    // From the outside in: the whole list may be null, each element may be null,
                    // and each element object is buffered (the true flag) so TabsViewBodyAdapter
                    // can read it more than once.
                    bodyV2 = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(TabsViewBodyAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                } else {
                    break;
                }
            } else {
                typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        reader.rewind();
        LiveBlogTabFragment fragment = LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // bodyV2 may stay null, either because it is absent or because it is JSON null, but
        // __typename is required; without it missingField reports the error after the fragment was
        // already parsed.
        if (typeName != null) {
            return new Tabs(typeName, bodyV2, fragment);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        Tabs value = (Tabs) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
        writer.name("bodyV2");
        // This adapter chain matches the one in fromJson, so the written JSON reads back the same
        // way.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(TabsViewBodyAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.bodyV2);
        LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.INSTANCE.toJson(writer, customScalarAdapters, value.liveBlogTabFragment);
    }
}
