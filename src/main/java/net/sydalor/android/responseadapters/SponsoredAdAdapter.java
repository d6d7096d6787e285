/*
 * Converts a sponsored module object to and from Sponsored2. fromJson reads __typename, rewinds to
 * the object's start and passes the same object to the sponsored ad fragment adapter. toJson
 * writes __typename, then has that fragment adapter write its own names into the same object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.SponsoredAdFragment;
import com.torvalix.app.fragment.SponsoredAdFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.Sponsored2;
import java.io.IOException;

public final class SponsoredAdAdapter implements Adapter {

    /**
     * Stateless, so the one instance serves every call, including the sponsored field in
     * PageAdapter.
     */
    public static final SponsoredAdAdapter INSTANCE = new SponsoredAdAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // Only the __typename index 0 keeps this loop running; if the name appears twice, the
        // later value replaces the earlier one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        SponsoredAdFragment fromJson = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The fragment is parsed before this check, so a missing __typename is reported only after
        // that parse completes.
        if (str != null) {
            return new Sponsored2(str, fromJson);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Sponsored2 sponsored2 = (Sponsored2) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, sponsored2.typename);
        SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, sponsored2.sponsoredAdFragment);
    }
}
