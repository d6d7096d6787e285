/*
 * Parses a promo result item in two passes and combines them into a Result. The first pass scans
 * for __typename; then the reader rewinds and the page-promo fragment adapter reads the same
 * object. toJson writes __typename and then the fragment's fields into one object.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.PagePromoFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Result;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;

public final class PagePromoItemAdapter implements Adapter {
    public static final PagePromoItemAdapter INSTANCE = new PagePromoItemAdapter();
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // This pass only records __typename; selectName skips every other key.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // rewind goes back to the start of the object so the fragment adapter sees every key,
        // including those skipped above. It needs a reader that can go back, such as the buffered
        // ObjectAdapter that SearchResultsPageDataAdapter wraps around this adapter.
        reader.rewind();
        PagePromoFragment pagePromoFragment = PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        // The fragment is parsed before this check, so an error inside the fragment surfaces ahead
        // of a missing __typename.
        if (typename != null) {
            return new Result(typename, pagePromoFragment);
        }
        Assertions.missingField(reader, "__typename");
        throw null;
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        Result value = (Result) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        // No name is written for the fragment: its fields go straight into the current object
        // beside __typename, matching how fromJson reads both from one object.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.INSTANCE.toJson(writer, customScalarAdapters, value.pagePromoFragment);
    }
}
