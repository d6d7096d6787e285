/*
 * Reads and writes a Sponsored2 value: the __typename together with a SponsoredAdFragment taken
 * from the same JSON object. fromJson scans for __typename, rewinds, parses the fragment, and only
 * then requires that a typename was found. toJson writes __typename and then the fragment fields
 * into the object the caller opened.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.SponsoredAdFragment;
import com.torvalix.app.fragment.SponsoredAdFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Sponsored2;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class SponsoredAdAdapter2 implements Adapter {
    public static final SponsoredAdAdapter2 INSTANCE = new SponsoredAdAdapter2();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Loops while selectName returns 0 for __typename; when the field repeats, the last value
        // is kept.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Returns the reader to the start of the object, since the scan moved past fields the
        // fragment must read. This runs whether or not a typename was found.
        reader.rewind();
        SponsoredAdFragment sponsoredAdFragment = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // Because this test follows the fragment read, errors in the fragment are raised ahead of
        // a missing __typename.
        if (typename != null) {
            return new Sponsored2(typename, sponsoredAdFragment);
        }
        // missingField reports the absent __typename. The throw null after it raises
        // NullPointerException if reached, so no value is returned on this path.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A mismatched type fails here with ClassCastException, and null passes the cast and is
        // rejected by the value check.
        Sponsored2 sponsoredItem = (Sponsored2) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(sponsoredItem, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, sponsoredItem.typename);
        // Written unconditionally, since fromJson builds Sponsored2 only after reading the
        // fragment.
        SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.toJson(writer, customScalarAdapters, sponsoredItem.sponsoredAdFragment);
    }
}
