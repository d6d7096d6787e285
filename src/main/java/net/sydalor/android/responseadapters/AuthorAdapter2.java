/*
 * Reads and writes an Author2 value, which pairs the __typename string with one AuthorFragment
 * that covers the whole JSON object. fromJson scans for __typename, rewinds, and hands the full
 * object to the AuthorFragment adapter. toJson writes __typename, then the fragment's fields, into
 * the object the caller opened.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.AuthorFragment;
import com.torvalix.app.fragment.AuthorFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Author2;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class AuthorAdapter2 implements Adapter {
    public static final AuthorAdapter2 INSTANCE = new AuthorAdapter2();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Runs while selectName returns 0 for __typename; if the field repeats, the last value is
        // kept.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The scan has advanced past fields the fragment must read, so the reader returns to the
        // start of the object. The fragment is parsed whether or not a typename was seen.
        reader.rewind();
        AuthorFragment authorFragment = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Because this check comes after the fragment read, an error inside the fragment surfaces
        // before a missing __typename is reported.
        if (typename != null) {
            return new Author2(typename, authorFragment);
        }
        // missingField reports the absent field. The throw null after it, which raises
        // NullPointerException if reached, closes this path so no value is returned.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Author2 author = (Author2) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(author, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, author.typename);
        // Written without a null check because fromJson builds Author2 only after the fragment has
        // been read.
        AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.toJson(writer, customScalarAdapters, author.authorFragment);
    }
}
