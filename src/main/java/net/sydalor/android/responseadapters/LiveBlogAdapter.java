package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.LiveBlogTabFragment;
import com.torvalix.app.fragment.LiveBlogTabFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.LiveBlogTab;

/**
 * Combines the listed fields with a fragment read from the same object, so the input is read
 * twice.
 */
public final class LiveBlogAdapter implements net.sydalor.android.ru.a {
    public static final LiveBlogAdapter instance = new LiveBlogAdapter();
    public static final List<String> responseNames = CollectionsKt.listOf(new String[]{"__typename", "bodyV2"});

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        String typeName = null;
        List bodyV2 = null;
        while (true) {
            // Index 0 is __typename and index 1 is bodyV2; any other value ends the first pass.
            int index = reader.G0(responseNames);
            if (index != 0) {
                if (index == 1) {
                    bodyV2 = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(TabsViewBodyAdapter.instance, true)))).fromJson(reader, customScalarAdapters);
                } else {
                    break;
                }
            } else {
                typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
            }
        }
        // The rewind is required because the fragment adapter reads the same object again from its
        // start. Without it, the fragment would see only what the first pass left.
        reader.rewind();
        LiveBlogTabFragment fragment = LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (typeName != null) {
            return new LiveBlogTab(typeName, bodyV2, fragment);
        }
        // The fragment is read before __typename is checked, so a missing __typename still costs
        // the full second pass before failing.
        net.sydalor.android.fy.s0.u(reader, "__typename");
        throw null;
    }

    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        LiveBlogTab value = (LiveBlogTab) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typeName);
        writer.a0("bodyV2");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(TabsViewBodyAdapter.instance, true)))).toJson(writer, customScalarAdapters, value.bodyV2);
        // The fragment writes its own fields straight after bodyV2 into the same object, with no
        // key of its own.
        LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.INSTANCE.toJson(writer, customScalarAdapters, value.liveBlogTabFragment);
    }
}
