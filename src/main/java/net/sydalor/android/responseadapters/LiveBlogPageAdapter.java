package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.models.LiveBlogData;
import net.sydalor.android.graphql.LiveBlogPage;

/**
 * Wraps the one "LiveBlogPage" field of the response in a LiveBlogData.
 */
public final class LiveBlogPageAdapter implements net.sydalor.android.ru.a {
    public static final LiveBlogPageAdapter INSTANCE = new LiveBlogPageAdapter();

    public static final List<String> TYPE_NAMES = CollectionsKt.listOf("LiveBlogPage");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        LiveBlogPage liveBlogPage = null;

        // Reads only the "LiveBlogPage" key. If that key is absent, liveBlogPage stays null and
        // LiveBlogData is built with null.
        while (reader.G0(TYPE_NAMES) == 0) {
            // c.c(..., false) with c.b around it lets the nested page object be null.
            liveBlogPage = (LiveBlogPage) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageDataAdapter.instance, false))
                    .fromJson(reader, customScalarAdapters);
        }

        return new LiveBlogData(liveBlogPage);
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object object) {
        LiveBlogData value = (LiveBlogData) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        writer.a0("LiveBlogPage");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageDataAdapter.instance, false))
            .toJson(writer, customScalarAdapters, value.liveBlogPage);
    }
}
