/*
 * Turns a story body object into StoryBodyV3. It first scans out __typename, rewinds, and lets the
 * StoryPageViewStoryBodyFieldFragment response adapter parse the whole object again. toJson writes
 * __typename and has the fragment adapter append its fields to the same open object.
 * ConfigurationAdapter reaches this adapter through a buffered ObjectAdapter for each about
 * element, which is what makes the rewind possible.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;
import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import net.sydalor.android.graphql.StoryBodyV3;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class StoryPageViewStoryBodyAdapter implements Adapter {
    public static final StoryPageViewStoryBodyAdapter INSTANCE = new StoryPageViewStoryBodyAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Any result other than 0 from selectName ends the scan and leaves the remaining fields
        // for the fragment adapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Returns the reader to the start of this object. Without it, the fragment adapter would
        // begin mid-object and miss fields already passed.
        reader.rewind();
        StoryPageViewStoryBodyFieldFragment fromJson = StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Checked after the fragment parse, so an object without __typename fails only once the
        // fragment has been read.
        if (typename == null) {
            Assertions.missingField(reader, "__typename");
            throw null;
        }
        return new StoryBodyV3(typename, fromJson);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        StoryBodyV3 value = (StoryBodyV3) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        // The model's field is named __typename here, unlike AuthorImage's typename.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
        StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, value.storyPageViewStoryBodyFieldFragment);
    }
}
