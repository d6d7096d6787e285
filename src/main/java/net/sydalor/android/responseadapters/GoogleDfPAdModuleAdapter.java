/*
 * Reads and writes an AdBannerGoogleDfP whose ad fragment is optional. fromJson requires
 * __typename, then reads the fragment from the same object only when that typename matches the
 * GoogleDfPAdModule type condition. toJson writes __typename and adds the fragment's names only
 * when a fragment is present.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.AdBannerGoogleDfP;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class GoogleDfPAdModuleAdapter implements Adapter {

    public static final GoogleDfPAdModuleAdapter INSTANCE = new GoogleDfPAdModuleAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = null;
        // Only __typename is matched here; the loop ends as soon as selectName returns anything
        // other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The typename is checked before any fragment is read, and a missing one raises
        // IllegalStateException rather than going through Assertions.missingField as the other
        // adapters here do.
        if (str == null) {
            throw new IllegalStateException("__typename was not found");
        }
        // The fragment is only read when the typename can be a GoogleDfPAdModule
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("GoogleDfPAdModule"), customScalarAdapters.falseVariables, str, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // For example, a typename of GoogleDfPAdModule rewinds to the object's start and reads
            // the fragment, while any other typename leaves the fragment null in the result.
            reader.rewind();
            googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        return new AdBannerGoogleDfP(str, googleDfPAdModuleFragment);
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        AdBannerGoogleDfP adBannerGoogleDfP = (AdBannerGoogleDfP) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, adBannerGoogleDfP.typename);
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = adBannerGoogleDfP.googleDfPAdModuleFragment;
        // A null fragment writes nothing, so the output then holds only __typename, the same shape
        // fromJson produces for a non-matching type.
        if (googleDfPAdModuleFragment != null) {
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, googleDfPAdModuleFragment);
        }
    }
}
