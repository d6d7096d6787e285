/*
 * Converts a search results page between JSON and SearchResultsPage2, covering paging numbers and
 * strings, two required spotlight flags and two lists of promos. fromJson collects keys in any
 * order through selectName and builds the page once no listed key remains. It fails only when
 * either hide flag is absent. toJson writes all 14 keys back in RESPONSE_NAMES order. Result items
 * go through PagePromoItemAdapter and spotlights through PagePromoModuleAdapter.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.SearchResultsPage2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class SearchResultsPageDataAdapter implements Adapter {
    public static final SearchResultsPageDataAdapter INSTANCE = new SearchResultsPageDataAdapter();
    /**
     * Positions here are the case numbers in fromJson, for example "results" is 12 and
     * "spotlights" is 13, so reordering names requires renumbering the cases.
     */
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("count", "nextPage", "pageCount", "pageNumber", "previousPage", "pageDisplayDate", "query", "description", "title", "id", "hideSpotlightDescription", "hideSpotlightImage", "results", "spotlights");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // count, pageCount and pageNumber are read as Double, so a JSON 3 arrives as 3.0.
        Double count = null;
        String nextPage = null;
        Double pageCount = null;
        Double pageNumber = null;
        String previousPage = null;
        String pageDisplayDate = null;
        String query = null;
        String description = null;
        String title = null;
        String id = null;
        // The two hide flags are the only required fields; their boxed locals stay null until
        // seen, which is how absence is detected.
        Boolean hideSpotlightDescription = null;
        Boolean hideSpotlightImage = null;
        List results = null;
        List spotlights = null;
        while (true) {
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    count = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    nextPage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    pageCount = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    pageNumber = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    previousPage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    pageDisplayDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    query = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // The non-nullable BooleanAdapter does not accept a JSON null here, unlike the
                    // nullable fields above.
                    hideSpotlightDescription = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    hideSpotlightImage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    // break only leaves the switch, so the loop goes on to the next key just as
                    // continue does. Entries are buffered objects because PagePromoItemAdapter
                    // rewinds to read each item twice.
                    results = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoItemAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    // Spotlights share the list shape of results but parse their entries with
                    // PagePromoModuleAdapter.
                    spotlights = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoModuleAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                // This branch is reached once selectName finds no further listed key, after
                // skipping any keys not in RESPONSE_NAMES.
                default:
                    // hideSpotlightDescription is checked first, so when both flags are missing
                    // the error names hideSpotlightDescription.
                    if (hideSpotlightDescription == null) {
                        Assertions.missingField(reader, "hideSpotlightDescription");
                        throw null;
                    }
                    // The flag is unboxed only after the null check and is passed on as a
                    // primitive boolean, like the image flag.
                    boolean booleanValue = hideSpotlightDescription.booleanValue();
                    if (hideSpotlightImage != null) {
                        return new SearchResultsPage2(count, nextPage, pageCount, pageNumber, previousPage, pageDisplayDate, query, description, title, id, booleanValue, hideSpotlightImage.booleanValue(), results, spotlights);
                    }
                    Assertions.missingField(reader, "hideSpotlightImage");
                    throw null;
            }
        }
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        // The cast comes before the null checks, so a wrong type fails with ClassCastException and
        // a null value fails at the check on value below.
        SearchResultsPage2 value = (SearchResultsPage2) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("count");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.count);
        writer.name("nextPage");
        NullableAdapter stringAdapter = Adapters.NullableStringAdapter;
        stringAdapter.toJson(writer, customScalarAdapters, value.nextPage);
        writer.name("pageCount");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageCount);
        writer.name("pageNumber");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageNumber);
        writer.name("previousPage");
        stringAdapter.toJson(writer, customScalarAdapters, value.previousPage);
        writer.name("pageDisplayDate");
        stringAdapter.toJson(writer, customScalarAdapters, value.pageDisplayDate);
        writer.name("query");
        stringAdapter.toJson(writer, customScalarAdapters, value.query);
        writer.name("description");
        stringAdapter.toJson(writer, customScalarAdapters, value.description);
        writer.name("title");
        stringAdapter.toJson(writer, customScalarAdapters, value.title);
        writer.name("id");
        stringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("hideSpotlightDescription");
        // Both flags use the non-null adapter, so the written object always carries true or false
        // for them.
        Adapter booleanAdapter = Adapters.BooleanAdapter;
        booleanAdapter.toJson(writer, customScalarAdapters, value.hideSpotlightDescription);
        writer.name("hideSpotlightImage");
        booleanAdapter.toJson(writer, customScalarAdapters, value.hideSpotlightImage);
        writer.name("results");
        // The list wrappers mirror fromJson; PagePromoItemAdapter writes each result entry as
        // __typename plus the fragment fields.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoItemAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.results);
        writer.name("spotlights");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoModuleAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.spotlights);
    }
}
