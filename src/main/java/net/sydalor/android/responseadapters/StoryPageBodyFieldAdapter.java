/*
 * Reads and writes a StoryBodyV3 value, which pairs __typename with a
 * StoryPageViewStoryBodyFieldFragment parsed from the same JSON object. fromJson scans for
 * __typename, rewinds, reads the fragment, and only then insists that a typename was present.
 * toJson writes __typename and then the fragment fields into the object opened by the caller.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;
import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.StoryBodyV3;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class StoryPageBodyFieldAdapter implements Adapter {
    public static final StoryPageBodyFieldAdapter INSTANCE = new StoryPageBodyFieldAdapter();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Runs while selectName returns 0 for __typename; a second occurrence replaces the first
        // value.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The scan moved past fields the fragment needs, so the reader returns to the object
        // start. The fragment read happens even when no typename was seen.
        reader.rewind();
        StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment = StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Placed after the fragment read, so a fragment parse error is reported ahead of a missing
        // __typename.
        if (typename != null) {
            return new StoryBodyV3(typename, storyPageViewStoryBodyFieldFragment);
        }
        // missingField reports the absent __typename. The throw null that follows raises
        // NullPointerException if reached, ending this path without a value.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of the wrong type throws ClassCastException here, while null passes the cast and
        // is then rejected by the value check.
        StoryBodyV3 storyBody = (StoryBodyV3) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(storyBody, "value");
        // No object is opened or closed here; the fields are added to the caller's object.
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, storyBody.__typename);
        // No null check, because fromJson returns StoryBodyV3 only after reading this fragment.
        StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, storyBody.storyPageViewStoryBodyFieldFragment);
    }
}
