/*
 * Reads a JSON object into a TrendingPageListModule and writes it back. fromJson scans for
 * __typename, rewinds, and has the PageListModuleFragment adapter read the whole object, then
 * requires a type name before building the result. toJson writes __typename followed by the
 * fragment's fields in the same object. The steps match PageListModuleAdapter3 and
 * PageListModuleRefAdapter and differ only in the result class.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.TrendingPageListModule;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class PageListModuleItemAdapter implements com.apollographql.apollo.api.Adapter {
    public static final PageListModuleItemAdapter instance = new PageListModuleItemAdapter();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        // Only index 0 is handled, so the loop ends on any other selectName result; a repeated
        // __typename overwrites the earlier one.
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The rewind lets the fragment adapter read the object from its first field again,
        // including __typename.
        reader.rewind();
        PageListModuleFragment fragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new TrendingPageListModule(typeName, fragment);
        }
        // This is reached only when __typename was absent; the already parsed fragment is dropped,
        // and missingField raises an error for the field.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        TrendingPageListModule value = (TrendingPageListModule) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModuleFragment);
    }
}
