/*
 * Converts one JSON object of a GraphQL union to and from a Below value. fromJson first scans the
 * object for __typename. Then, for each of NativoAd, GoogleDfPAdModule and HtmlModule whose type
 * condition holds, it rewinds the reader and lets that fragment's adapter read the whole object
 * again. toJson writes __typename and then each fragment that is present into an object the caller
 * has already opened. The adapter therefore needs a reader that can rewind and a caller that
 * begins and ends the object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.HtmlModuleFragment;
import com.torvalix.app.fragment.HtmlModuleFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.NativoAdFragment;
import com.torvalix.app.fragment.NativoAdFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.Below;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class AdModuleUnionAdapter implements Adapter {
    /**
     * Shared instance; the adapter has no instance fields, so one object serves every call.
     */
    public static final AdModuleUnionAdapter INSTANCE = new AdModuleUnionAdapter();
    /**
     * Name list handed to selectName, where a result of 0 means the field just reached is
     * __typename.
     */
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // The deferred fragment identifiers and the falseVariables set go unchanged into each of
        // the three type checks below, together with the typename and a null path.
        Set customTypes = customScalarAdapters.deferredFragmentIdentifiers;
        Set<String> possibleTypes = customScalarAdapters.falseVariables;
        String typename = null;
        // Repeats only while selectName returns 0, so a __typename that appears twice leaves its
        // last value; any other result ends the scan.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Checked before any fragment is read, because none of the type conditions can be
        // evaluated without a typename.
        if (typename == null) {
            throw new IllegalStateException("__typename was not found");
        }
        NativoAdFragment nativoAdFragment = null;
        // Holds when the typename matches NativoAd; for typename HtmlModule this check and the
        // next fail, so Below is built as (HtmlModule, null, null, html fragment).
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NativoAd"), possibleTypes, typename, customTypes, null)) {
            // The typename scan has moved the reader past fields the fragment needs, so the reader
            // goes back to the start of the object. Each later branch rewinds again because the
            // previous fragment read consumed the object.
            reader.rewind();
            nativoAdFragment = NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = null;
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("GoogleDfPAdModule"), possibleTypes, typename, customTypes, null)) {
            reader.rewind();
            googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        HtmlModuleFragment htmlModuleFragment = null;
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("HtmlModule"), possibleTypes, typename, customTypes, null)) {
            reader.rewind();
            htmlModuleFragment = HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        return new Below(typename, nativoAdFragment, googleDfPAdModuleFragment, htmlModuleFragment);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // The cast runs before the null checks: a value of another type fails with
        // ClassCastException, while null passes the cast and is rejected two lines down.
        Below below = (Below) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(below, "value");
        // No beginObject here; __typename and the fragment fields share the object the caller
        // opened.
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, below.typename);
        // Only fragments that fromJson filled are written, and no name is written before them, so
        // each adds its fields to the same object; with all three null the output holds just
        // __typename.
        if (below.nativoAdFragment != null) {
            NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.INSTANCE.toJson(writer, customScalarAdapters, below.nativoAdFragment);
        }
        if (below.googleDfPAdModuleFragment != null) {
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, below.googleDfPAdModuleFragment);
        }
        if (below.htmlModuleFragment != null) {
            HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, below.htmlModuleFragment);
        }
    }
}
