/*
 * Turns a JSON object into an Author and back. fromJson first scans the object for __typename,
 * then rewinds and lets the AuthorFragment adapter read the same object again, and pairs the two
 * results. toJson writes __typename and then hands the same writer to the fragment adapter.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.AuthorFragment;
import com.torvalix.app.fragment.AuthorFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Author;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class AuthorAdapter3 implements com.apollographql.apollo.api.Adapter {
    public static final AuthorAdapter3 instance = new AuthorAdapter3();
    /**
     * Only __typename is read in the first pass; selectName returns 0 for it, and any other result
     * ends the scan.
     */
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Rewinding puts the reader back at the start of the object, so the fragment adapter sees
        // every field again, including __typename, which was already consumed above.
        reader.rewind();
        AuthorFragment fragment = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new Author(typeName, fragment);
        }
        // This is reached only when no __typename came in; the fragment has already been parsed by
        // then, and missingField raises an error naming the absent field.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        Author value = (Author) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        // No name is written before the fragment, so its fields go into the same object right
        // after __typename.
        AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.toJson(writer, customScalarAdapters, value.authorFragment);
    }
}
