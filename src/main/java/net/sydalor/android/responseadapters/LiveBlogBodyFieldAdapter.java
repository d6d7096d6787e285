/*
 * Reads and writes a BlogBody value, which pairs __typename with a
 * LiveBlogPageViewBlogBodyFieldFragment built from the same JSON object. fromJson scans for
 * __typename, rewinds, and always parses the fragment before checking that a typename was found.
 * toJson writes __typename and then the fragment fields into the object the caller has open.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment;
import com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.BlogBody;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class LiveBlogBodyFieldAdapter implements Adapter {
    public static final LiveBlogBodyFieldAdapter INSTANCE = new LiveBlogBodyFieldAdapter();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Keeps reading while selectName returns 0 for __typename; if the field appears more than
        // once the last value stays.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The scan consumed fields the fragment needs, so the reader goes back to the start of the
        // object. The fragment is read even when no typename was seen.
        reader.rewind();
        LiveBlogPageViewBlogBodyFieldFragment liveBlogBodyFragment = LiveBlogPageViewBlogBodyFieldFragmentImpl_ResponseAdapter.LiveBlogPageViewBlogBodyFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Tested only after the fragment read, so a failure inside the fragment is raised before a
        // missing __typename.
        if (typename != null) {
            return new BlogBody(typename, liveBlogBodyFragment);
        }
        // missingField reports the absent __typename. The throw null that follows raises
        // NullPointerException if reached, so this path never returns a value.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of another type fails this cast with ClassCastException, and null passes it and
        // is then rejected by the value check.
        BlogBody blogBody = (BlogBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(blogBody, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, blogBody.__typename);
        // No null check, since fromJson creates BlogBody only after reading this fragment.
        LiveBlogPageViewBlogBodyFieldFragmentImpl_ResponseAdapter.LiveBlogPageViewBlogBodyFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, blogBody.liveBlogPageViewBlogBodyFieldFragment);
    }
}
