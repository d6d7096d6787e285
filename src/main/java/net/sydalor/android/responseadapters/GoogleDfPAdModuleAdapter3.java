package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.AdBanner;

/**
 * Unlike the other fragment adapters, this one reads the fragment only for a matching type. Any
 * other type yields an AdBanner with a null fragment instead of failing.
 */
public final class GoogleDfPAdModuleAdapter3 implements net.sydalor.android.ru.a {
    public static final GoogleDfPAdModuleAdapter3 instance = new GoogleDfPAdModuleAdapter3();
    public static final List<String> responseNames = CollectionsKt.listOf("__typename");

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        // The fragment is left unassigned here because one of the two branches below always sets
        // it.
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment;
        String typeName = null;
        while (reader.G0(responseNames) == 0) {
            typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
        }
        // __typename is checked before any rewind, so a missing type fails without a second pass.
        if (typeName == null) {
            throw new IllegalStateException("__typename was not found");
        }
        // The fragment is only read when the type matches GoogleDfPAdModule
        if (net.sydalor.android.bl0.b.v(net.sydalor.android.bl0.b.N("GoogleDfPAdModule"), customScalarAdapters.a, typeName, customScalarAdapters.b)) {
            // The rewind sits inside the branch, so a non-matching type never reads the object a
            // second time.
            reader.rewind();
            googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        } else {
            googleDfPAdModuleFragment = null;
        }
        return new AdBanner(typeName, googleDfPAdModuleFragment);
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        AdBanner value = (AdBanner) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typename);
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = value.googleDfPAdModuleFragment;
        // A null fragment writes nothing beyond __typename, mirroring the non-matching case in
        // fromJson.
        if (googleDfPAdModuleFragment != null) {
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.INSTANCE.toJson(writer, customScalarAdapters, googleDfPAdModuleFragment);
        }
    }
}
