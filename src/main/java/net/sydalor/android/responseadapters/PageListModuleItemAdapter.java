package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.TrendingPageListModule;

/**
 * Builds a TrendingPageListModule from __typename plus a page list module fragment read in a
 * second pass over the same object.
 */
public final class PageListModuleItemAdapter implements net.sydalor.android.ru.a {
    public static final PageListModuleItemAdapter instance = new PageListModuleItemAdapter();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        String typeName = null;
        // Only index 0 (__typename) is consumed here; the first other field stops the loop.
        while (reader.G0(responseNames) == 0) {
            typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
        }
        // This rewind must come before the fragment read, because the fragment parses the object
        // from its start.
        reader.rewind();
        PageListModuleFragment fragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new TrendingPageListModule(typeName, fragment);
        }
        // The fragment is parsed before __typename is checked, so a missing __typename still fails
        // only after the second pass.
        net.sydalor.android.fy.s0.u(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        TrendingPageListModule value = (TrendingPageListModule) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typename);
        // The fragment's fields are written into the same object, after __typename.
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModuleFragment);
    }
}
