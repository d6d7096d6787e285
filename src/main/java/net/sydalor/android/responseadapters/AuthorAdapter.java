/*
 * Reads and writes an Author3 from a single JSON object. fromJson collects the __typename string,
 * rewinds, and lets the author fragment adapter read that same object. toJson writes __typename
 * and then has the fragment adapter add its own names to the same object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.AuthorFragment;
import com.torvalix.app.fragment.AuthorFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.Author3;
import java.io.IOException;

public final class AuthorAdapter implements Adapter {

    /**
     * Holds no state between calls, so one shared instance serves every read and write.
     */
    public static final AuthorAdapter INSTANCE = new AuthorAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // The loop runs while selectName returns 0, the index of __typename; if the name repeats,
        // the later value overwrites the earlier one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        AuthorFragment fromJson = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The fragment has already been read at this point, so a missing __typename is reported
        // only after that read succeeds.
        if (str != null) {
            return new Author3(str, fromJson);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Author3 author3 = (Author3) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, author3.__typename);
        AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, author3.authorFragment);
    }
}
