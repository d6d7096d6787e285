/*
 * Reads a post object in two passes and pairs the results in a CurrentPost. The first pass picks
 * out the "__typename" string. After a rewind, the second pass reads the whole object as a
 * LiveBlogPostsFragment. Writing reverses this: it emits "__typename" and then lets the fragment
 * adapter write its own keys into the same object. The reader passed in has to support rewinding
 * the current object, or the second pass cannot see the keys again.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.LiveBlogPostsFragment;
import com.torvalix.app.fragment.LiveBlogPostsFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.CurrentPost;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class LiveBlogPostsAdapter implements com.apollographql.apollo.api.Adapter {
    /**
     * The adapter holds no state, so this single instance is reused for every call.
     */
    public static final LiveBlogPostsAdapter INSTANCE = new LiveBlogPostsAdapter();

    public static final List<String> TYPENAME_KEY = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        String typeName = null;

        // Only "__typename" matches index 0, and the loop stops at the first other result. A
        // repeated key keeps its last value, and the fragment read after the rewind sees every key
        // again from the start.
        while (reader.selectName(TYPENAME_KEY) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }

        // Read the same object again, this time as the fragment.
        reader.rewind();
        LiveBlogPostsFragment liveBlogPostsFragment = LiveBlogPostsFragmentImpl_ResponseAdapter.LiveBlogPostsFragment.INSTANCE.fromJson(reader, customScalarAdapters);

        // The missing-type check runs after the fragment read, so a failure inside the fragment
        // surfaces before a missing __typename does. Assertions.missingField throws, so throw null
        // is never reached.
        if (typeName == null) {
            Assertions.missingField(reader, "__typename");
            throw null;
        } else {
            return new CurrentPost(typeName, liveBlogPostsFragment);
        }
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object object) throws IOException {
        CurrentPost value = (CurrentPost) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);

        // No key is written for the fragment. Its adapter adds its fields next to __typename in
        // the same object, which the caller opens and closes.
        LiveBlogPostsFragmentImpl_ResponseAdapter.LiveBlogPostsFragment.INSTANCE.toJson(writer, customScalarAdapters, value.liveBlogPostsFragment);
    }
}
