/*
 * Parses an object carrying an image fragment into AuthorImage. It first scans out __typename,
 * rewinds the reader to the start of the same object, and hands the whole object to the
 * ImageFragment response adapter. toJson writes __typename and then lets the fragment adapter add
 * its own fields to the same open object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.ImageFragment;
import com.torvalix.app.fragment.ImageFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import net.sydalor.android.graphql.AuthorImage;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class ImageFragmentAdapter implements Adapter {
    public static final ImageFragmentAdapter INSTANCE = new ImageFragmentAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Reads __typename while selectName reports it; any other result ends the scan without
        // reading the other fields.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment adapter must see the object from its beginning, so the reader has to
        // support rewinding, which a buffered object reader does.
        reader.rewind();
        ImageFragment fromJson = ImageFragmentImpl_ResponseAdapter.ImageFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Checked only after the fragment parse, so a missing __typename fails after the fragment
        // has already been read.
        if (typename == null) {
            Assertions.missingField(reader, "__typename");
            throw null;
        }
        return new AuthorImage(typename, fromJson);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        AuthorImage value = (AuthorImage) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        ImageFragmentImpl_ResponseAdapter.ImageFragment.INSTANCE.toJson(writer, customScalarAdapters, value.imageFragment);
    }
}
