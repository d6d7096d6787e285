/*
 * Wraps one nullable nested object, found under the key "LiveBlogPage", in a LiveBlogData, and
 * writes it back out under the same key. Reading and writing both pass the nested object to
 * PageDataAdapter.instance through the same nullable, unbuffered object wrapper, so the two
 * directions match.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.models.LiveBlogData;
import net.sydalor.android.graphql.LiveBlogPage;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class LiveBlogPageAdapter implements com.apollographql.apollo.api.Adapter {
    /**
     * The adapter has no instance fields, so this one shared instance can serve every read and
     * write.
     */
    public static final LiveBlogPageAdapter INSTANCE = new LiveBlogPageAdapter();

    public static final List<String> TYPE_NAMES = CollectionsKt.listOf("LiveBlogPage");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        LiveBlogPage liveBlogPage = null;

        // selectName returns 0 only when the next key is "LiveBlogPage", and any other result ends
        // the loop. A repeated key keeps its last value, and a missing key leaves liveBlogPage
        // null, which gives LiveBlogData(null).
        while (reader.selectName(TYPE_NAMES) == 0) {
            liveBlogPage = (LiveBlogPage) new NullableAdapter(new ObjectAdapter(PageDataAdapter.instance, false))
                    .fromJson(reader, customScalarAdapters);
        }

        return new LiveBlogData(liveBlogPage);
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object object) throws IOException {
        // The cast runs before the null checks, so an argument that is not a LiveBlogData fails
        // with ClassCastException.
        LiveBlogData value = (LiveBlogData) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        // Only this name/value pair is written, so the enclosing object must already be open in
        // the writer.
        writer.name("LiveBlogPage");
        new NullableAdapter(new ObjectAdapter(PageDataAdapter.instance, false))
            .toJson(writer, customScalarAdapters, value.liveBlogPage);
    }
}
