/*
 * Produces the Trending value that PageAdapter3 stores for its trending field. fromJson scans the
 * object for __typename, rewinds, and parses the same object again as a PageListModuleFragment;
 * the result needs both. toJson writes __typename and then the fragment's fields, with no extra
 * key.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Trending;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class PageListModuleRefAdapter implements com.apollographql.apollo.api.Adapter {
    public static final PageListModuleRefAdapter instance = new PageListModuleRefAdapter();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        // Only index 0 is handled, so the loop ends on any other selectName result; a repeated
        // __typename overwrites the earlier one.
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        reader.rewind();
        PageListModuleFragment fragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The fragment is parsed before this check, so a missing __typename still costs a full
        // fragment read before missingField raises the error.
        if (typeName != null) {
            return new Trending(typeName, fragment);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        Trending value = (Trending) o;
        writer.name("__typename");
        // Trending exposes its type name as typeName, while TrendingPageListModule and
        // TrendingPageListSection use typename.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName);
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModuleFragment);
    }
}
