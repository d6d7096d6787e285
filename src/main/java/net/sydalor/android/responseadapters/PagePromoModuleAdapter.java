/*
 * Maps a promo module object to and from Spotlight. fromJson gathers __typename, rewinds to the
 * start of the same object and has the page promo fragment adapter read it. toJson writes
 * __typename and then lets that fragment adapter append its names to the same object without
 * opening a nested one.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.PagePromoModuleFragment;
import com.torvalix.app.fragment.PagePromoModuleFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.Spotlight;
import java.io.IOException;

public final class PagePromoModuleAdapter implements Adapter {

    /**
     * Keeps no state of its own, so this single shared instance can be reused for every read and
     * write.
     */
    public static final PagePromoModuleAdapter INSTANCE = new PagePromoModuleAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // selectName returns 0 only for __typename, the sole listed name, so the loop stops on the
        // first other result.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        PagePromoModuleFragment fromJson = PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The null check comes after the fragment read, so a missing __typename is reported only
        // once the fragment has been parsed.
        if (str != null) {
            return new Spotlight(str, fromJson);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // The cast requires value to be a Spotlight; anything else throws ClassCastException
        // before any name is written.
        Spotlight spotlight = (Spotlight) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, spotlight.typename);
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, spotlight.pagePromoModuleFragment);
    }
}
