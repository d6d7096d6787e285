package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PagePromoModuleFragment;
import com.torvalix.app.fragment.PagePromoModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.api.Adapter;
import net.sydalor.android.api.Adapters;
import net.sydalor.android.api.CustomScalarAdapters;
import net.sydalor.android.checks.EntryPoints;
import net.sydalor.android.json.JsonReader;
import net.sydalor.android.json.JsonWriter2;
import net.sydalor.android.graphql.Spotlight;

/**
 * Reads and writes a Spotlight: a required __typename plus a PagePromoModuleFragment taken from
 * the same JSON object.
 */
public final class PagePromoModuleAdapter implements Adapter {

    public static final PagePromoModuleAdapter INSTANCE = new PagePromoModuleAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // The loop ends at the first name other than __typename; a repeated __typename keeps the
        // last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        // The fragment is read before __typename is checked, so a missing typename fails only
        // after the fragment parse.
        PagePromoModuleFragment fromJson = PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (str != null) {
            return new Spotlight(str, fromJson);
        }
        EntryPoints.missingField(reader, "__typename");
        // Reached only if missingField returns, which it is expected not to do.
        throw null;
    }

    @Override
    public void toJson(JsonWriter2 jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) {
        Spotlight spotlight = (Spotlight) value;
        jsonWriter2.name("__typename");
        Adapters.stringAdapter.toJson(jsonWriter2, customScalarAdapters, spotlight.__typename);
        // The fragment writes its fields into the current object, beside __typename.
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, spotlight.pagePromoModuleFragment);
    }
}
