/*
 * Reads an object in two passes and joins the results in a TrendingPageListSection. The first pass
 * picks out its "__typename". After a rewind to the start of the same object, the second pass
 * reads the object whole as a PageListModuleFragment. toJson writes "__typename" itself and leaves
 * the rest of the object's keys to the fragment adapter. The reader has to support rewind for the
 * second pass to see the keys again.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.TrendingPageListSection;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class PageListModuleAdapter2 implements com.apollographql.apollo.api.Adapter {
    /**
     * The adapter has no fields of its own, so this one instance serves every call.
     */
    public static final PageListModuleAdapter2 INSTANCE = new PageListModuleAdapter2();

    public static final List<String> TYPENAME_KEY = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        String typeName = null;

        // The loop stops at the first selectName result other than 0. A repeated __typename keeps
        // its last value, and if none is matched, typeName stays null.
        while (reader.selectName(TYPENAME_KEY) == 0) {
            typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }

        // Read the same object again, this time as the fragment.
        reader.rewind();
        PageListModuleFragment pageListModuleFragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);

        // The null check comes after the fragment read, so errors inside the fragment are raised
        // first. missingField throws, and throw null is never reached.
        if (typeName == null) {
            Assertions.missingField(reader, "__typename");
            throw null;
        } else {
            return new TrendingPageListSection(typeName, pageListModuleFragment);
        }
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object object) throws IOException {
        // The cast precedes the null checks, so a value that is not a TrendingPageListSection
        // fails with ClassCastException first.
        TrendingPageListSection value = (TrendingPageListSection) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);

        // The fragment writes into the same object as __typename, so the caller must have opened
        // that object and will close it.
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pageListModuleFragment);
    }
}
