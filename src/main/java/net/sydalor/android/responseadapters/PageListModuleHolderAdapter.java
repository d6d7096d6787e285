/*
 * Wraps an optional PageListModule object in a PageListModuleHolder. fromJson reads the
 * PageListModule key through a nullable, buffered ObjectAdapter backed by PageListModuleAdapter3
 * and returns the holder whether or not the key was seen. toJson always writes that key, with a
 * null value when the holder's module is null.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.TrendingPageListSection;
import net.sydalor.android.graphql.PageListModuleHolder;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import java.io.IOException;

/**
 * The only field is the key TrendingPageListSection, not __typename, so this object has no required field.
 * With no match, the holder is built around a null module.
 */
public final class PageListModuleHolderAdapter implements com.apollographql.apollo.api.Adapter {
    public static final PageListModuleHolderAdapter instance = new PageListModuleHolderAdapter();
    /**
     * The response key is PageListModule, while the value read for it is a
     * TrendingPageListSection.
     */
    public static final List<String> responseNames = CollectionsKt.listOf("PageListModule");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        TrendingPageListSection pageListModule = null;
        // A repeated PageListModule key replaces the earlier module, and a JSON null stores null.
        while (reader.selectName(responseNames) == 0) {
            pageListModule = (TrendingPageListSection) new NullableAdapter(new ObjectAdapter(PageListModuleAdapter3.instance, true)).fromJson(reader, customScalarAdapters);
        }
        return new PageListModuleHolder(pageListModule);
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        PageListModuleHolder value = (PageListModuleHolder) o;
        writer.name("PageListModule");
        new NullableAdapter(new ObjectAdapter(PageListModuleAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.pageListModule);
    }
}
