/*
 * Reads and writes an AdBanner2 value: the __typename plus a GoogleDfPAdModuleFragment that is
 * filled only when the type condition for GoogleDfPAdModule holds. fromJson scans for __typename,
 * rejects an object without it, and for a matching type rewinds and parses the whole object as the
 * fragment. toJson writes __typename and then the fragment, if any, into an object opened by the
 * caller.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.AdBanner2;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class GoogleDfPAdModuleAdapter2 implements Adapter {
    public static final GoogleDfPAdModuleAdapter2 INSTANCE = new GoogleDfPAdModuleAdapter2();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Null unless the GoogleDfPAdModule check passes, so an AdBanner2 may hold only a
        // typename.
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = null;
        String typename = null;
        // Loops while selectName returns 0, that is while the reader is on __typename; a second
        // occurrence overwrites the first.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The check runs before the type test, because evaluate needs a typename to compare
        // against.
        if (typename == null) {
            throw new IllegalStateException("__typename was not found");
        }
        // Uses falseVariables, the deferred fragment identifiers, the typename and a null path.
        // Typename GoogleDfPAdModule passes; a typename such as NativoAd fails and the result is
        // AdBanner2(NativoAd, null).
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("GoogleDfPAdModule"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Needed because the typename scan has advanced past fields; rewinding lets the
            // fragment adapter start from the first field of the object.
            reader.rewind();
            googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        return new AdBanner2(typename, googleDfPAdModuleFragment);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Casting precedes the null checks, so a wrong type raises ClassCastException while null
        // reaches the check and fails there.
        AdBanner2 adBanner = (AdBanner2) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(adBanner, "value");
        // Nothing here begins or ends an object; the fields go into the one the caller has open.
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, adBanner.typename);
        // Written only when fromJson filled it; otherwise the object carries just __typename.
        if (adBanner.googleDfPAdModuleFragment != null) {
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, adBanner.googleDfPAdModuleFragment);
        }
    }
}
