package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.PageListModule;

/**
 * Produces the PageListModule that PageListModuleHolderAdapter nests under its PageListModule key.
 * __typename comes from the first pass and the rest from the fragment.
 */
public final class PageListModuleAdapter3 implements net.sydalor.android.ru.a {
    public static final PageListModuleAdapter3 instance = new PageListModuleAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        String typeName = null;
        // Only __typename is consumed; the first other field ends this pass.
        while (reader.G0(responseNames) == 0) {
            typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
        }
        // The fragment needs the object from its start, hence the rewind before reading it.
        reader.rewind();
        PageListModuleFragment fragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new PageListModule(typeName, fragment);
        }
        // Without __typename no PageListModule is returned, even though the fragment was already
        // parsed.
        net.sydalor.android.fy.s0.u(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        PageListModule value = (PageListModule) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typename);
        // The fragment's fields are written into the same object after __typename.
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModule);
    }
}
