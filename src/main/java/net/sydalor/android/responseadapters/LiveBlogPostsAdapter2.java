/*
 * Converts one JSON object into a PinnedPost and back. The object is read twice: a first scan
 * keeps only the __typename string, then the reader is rewound so the LiveBlogPostsFragment
 * adapter parses the same object, and both results are wrapped together. PageDataAdapter uses the
 * shared instance for each element of its pinnedPosts list. Writing emits __typename first and
 * then hands the same writer to the fragment adapter.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.LiveBlogPostsFragment;
import com.torvalix.app.fragment.LiveBlogPostsFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.PinnedPost;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class LiveBlogPostsAdapter2 implements com.apollographql.apollo.api.Adapter {
    public static final LiveBlogPostsAdapter2 instance = new LiveBlogPostsAdapter2();
    public static final List<String> typenameKeys = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Each __typename hit overwrites the previous value. The loop ends as soon as selectName
        // returns anything but index 0, which leaves typename null if the key never appeared.
        while (reader.selectName(typenameKeys) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind();
        LiveBlogPostsFragment fragment = LiveBlogPostsFragmentImpl_ResponseAdapter.LiveBlogPostsFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typename != null) {
            return new PinnedPost(typename, fragment);
        }
        // A missing __typename is reported only after the fragment has been parsed, so errors from
        // the fragment adapter surface first.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        PinnedPost pinnedPost = (PinnedPost) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinnedPost, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, pinnedPost.__typename);
        LiveBlogPostsFragmentImpl_ResponseAdapter.LiveBlogPostsFragment.INSTANCE.toJson(writer, customScalarAdapters, pinnedPost.liveBlogPostsFragment);
    }
}
