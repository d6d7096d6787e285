/*
 * Turns one JSON object into a TrendingPageListSection in two passes over the same data. The first
 * is a scan that keeps only __typename; then, after a rewind, the PageListModuleFragment adapter
 * does a full read. PageListModuleHolderAdapter calls this adapter through a buffered
 * ObjectAdapter under the PageListModule key. toJson writes __typename and then the fragment's own
 * fields into the same object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.TrendingPageListSection;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

/**
 * Produces the TrendingPageListSection that PageListModuleHolderAdapter nests under its TrendingPageListSection key.
 * __typename comes from the first pass and the rest from the fragment.
 */
public final class PageListModuleAdapter3 implements com.apollographql.apollo.api.Adapter {
    public static final PageListModuleAdapter3 instance = new PageListModuleAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        String typeName = null;
        // The scan stops at the first result from selectName that is not 0; a repeated __typename
        // keeps its last value.
        while (reader.selectName(responseNames) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Without this rewind the fragment adapter would start where the scan stopped and miss the
        // fields before that point.
        reader.rewind();
        PageListModuleFragment fragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new TrendingPageListSection(typeName, fragment);
        }
        // Without __typename no TrendingPageListSection is returned, even though the fragment was already
        // parsed.
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        TrendingPageListSection value = (TrendingPageListSection) o;
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        // The fragment is written with no key of its own, so its fields sit beside __typename.
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModuleFragment);
    }
}
