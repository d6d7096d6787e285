/*
 * Reads and writes an AdBanner whose fragment part is optional. fromJson reads __typename and
 * fails at once if it is missing. It parses the GoogleDfPAdModuleFragment only when that type name
 * matches GoogleDfPAdModule; otherwise the banner holds a null fragment. toJson mirrors this and
 * writes fragment fields only when a fragment is present.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.AdBanner;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class GoogleDfPAdModuleAdapter3 implements com.apollographql.apollo.api.Adapter {
    public static final GoogleDfPAdModuleAdapter3 instance = new GoogleDfPAdModuleAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment;
        String typeName = null;
        // Each __typename occurrence overwrites the previous one, so the last value wins.
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Here the check comes before any fragment parsing, and it throws IllegalStateException
        // directly rather than going through missingField.
        if (typeName == null) {
            throw new IllegalStateException("__typename was not found");
        }
        // The fragment is only read when the type matches GoogleDfPAdModule
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("GoogleDfPAdModule"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind();
            googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        } else {
            googleDfPAdModuleFragment = null;
        }
        return new AdBanner(typeName, googleDfPAdModuleFragment);
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        AdBanner value = (AdBanner) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = value.googleDfPAdModuleFragment;
        // A null fragment writes nothing more, so the output holds only __typename, which is the
        // same shape fromJson accepts for a non-matching type.
        if (googleDfPAdModuleFragment != null) {
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, googleDfPAdModuleFragment);
        }
    }
}
