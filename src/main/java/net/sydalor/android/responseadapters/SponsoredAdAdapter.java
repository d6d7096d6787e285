package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.SponsoredAdFragment;
import com.torvalix.app.fragment.SponsoredAdFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.api.Adapter;
import net.sydalor.android.api.Adapters;
import net.sydalor.android.api.CustomScalarAdapters;
import net.sydalor.android.checks.EntryPoints;
import net.sydalor.android.json.JsonReader;
import net.sydalor.android.json.JsonWriter2;
import net.sydalor.android.graphql.Sponsored2;

/**
 * Reads and writes a Sponsored2: a required __typename plus a SponsoredAdFragment from the same
 * JSON object.
 */
public final class SponsoredAdAdapter implements Adapter {

    public static final SponsoredAdAdapter INSTANCE = new SponsoredAdAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // The loop ends at the first name other than __typename; a repeated __typename keeps the
        // last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        // The fragment is parsed before the __typename check, so a missing typename surfaces only
        // afterwards.
        SponsoredAdFragment fromJson = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (str != null) {
            return new Sponsored2(str, fromJson);
        }
        EntryPoints.missingField(reader, "__typename");
        // missingField is expected to throw; this only ends the method for the compiler.
        throw null;
    }

    @Override
    public void toJson(JsonWriter2 jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) {
        Sponsored2 sponsored2 = (Sponsored2) value;
        jsonWriter2.name("__typename");
        Adapters.stringAdapter.toJson(jsonWriter2, customScalarAdapters, sponsored2.__typename);
        // The fragment fields are written into the same object, after __typename.
        SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, sponsored2.sponsoredAdFragment);
    }
}
