package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.SponsoredAdFragment;
import com.torvalix.app.fragment.SponsoredAdFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Sponsored;

/**
 * Reads only __typename in the first pass. Everything else in a Sponsored comes from the fragment,
 * read after rewinding to the object's start.
 */
public final class SponsoredAdAdapter3 implements net.sydalor.android.ru.a {
    public static final SponsoredAdAdapter3 instance = new SponsoredAdAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        String typeName = null;
        // Loops until the next field is not __typename; if __typename repeats, the last value
        // wins.
        while (reader.G0(responseNames) == 0) {
            typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
        }
        // The rewind lets the fragment adapter read the whole object, __typename included, from
        // the beginning.
        reader.rewind();
        SponsoredAdFragment fragment = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new Sponsored(typeName, fragment);
        }
        // Without __typename no Sponsored is built, even though the fragment was already read.
        net.sydalor.android.fy.s0.u(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        Sponsored value = (Sponsored) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typeName);
        // The fragment's fields go into the same object as __typename, with no key of their own.
        SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.INSTANCE.toJson(writer, customScalarAdapters, value.sponsoredAdFragment);
    }
}
