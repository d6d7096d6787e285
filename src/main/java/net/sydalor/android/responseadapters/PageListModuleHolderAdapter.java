package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.PageListModule;
import net.sydalor.android.graphql.PageListModuleHolder;

/**
 * The only field is the key PageListModule, not __typename, so this object has no required field.
 * With no match, the holder is built around a null module.
 */
public final class PageListModuleHolderAdapter implements net.sydalor.android.ru.a {
    public static final PageListModuleHolderAdapter instance = new PageListModuleHolderAdapter();
    public static final List<String> responseNames = CollectionsKt.listOf("PageListModule");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        PageListModule pageListModule = null;
        // If the key repeats, the last module read replaces the earlier ones.
        while (reader.G0(responseNames) == 0) {
            pageListModule = (PageListModule) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleAdapter3.instance, true)).fromJson(reader, customScalarAdapters);
        }
        // There is no rewind or fragment pass here, because the nested module handles its own
        // fragment.
        return new PageListModuleHolder(pageListModule);
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        PageListModuleHolder value = (PageListModuleHolder) o;
        writer.a0("PageListModule");
        // The same wrapper chain as in fromJson is used, so a null module is written the same way
        // it is read.
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.pageListModule);
    }
}
