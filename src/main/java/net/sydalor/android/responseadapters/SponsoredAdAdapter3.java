/*
 * Produces the Sponsored value that PageAdapter3 stores under sponsored. It reads and writes in
 * the same two steps as the other fragment-backed adapters here: a scan for __typename, a rewind,
 * and a full read of the same object by the SponsoredAdFragment adapter. toJson writes __typename
 * and then the fragment's fields directly after it, with no nested key.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.SponsoredAdFragment;
import com.torvalix.app.fragment.SponsoredAdFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Sponsored;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class SponsoredAdAdapter3 implements com.apollographql.apollo.api.Adapter {
    public static final SponsoredAdAdapter3 instance = new SponsoredAdAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        // selectName returns 0 only for __typename; a repeated key overwrites the earlier value.
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The rewind is needed because the scan has already moved past the fields the fragment
        // reads.
        reader.rewind();
        SponsoredAdFragment fragment = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new Sponsored(typeName, fragment);
        }
        // This is reached only when no __typename was seen; missingField raises an error naming
        // it, so no Sponsored is built.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        Sponsored value = (Sponsored) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName);
        SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.toJson(writer, customScalarAdapters, value.sponsoredAdFragment);
    }
}
