/*
 * Maps a flat page JSON object to a Screen and back, with no fragment and no rewind. fromJson
 * loops over selectName and stores each recognised field in a local variable chosen by its
 * position in responseNames. It builds the Screen once a result with no case comes back. Only
 * __typename is required; the other seventeen fields are nullable, and three of them are nested
 * values read through ScreenViewMainFieldAdapter, SponsoredAdAdapter3 and
 * PageListModuleRefAdapter. toJson writes all eighteen keys in the same order, nulls included.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Screen;
import net.sydalor.android.graphql.Sponsored;
import net.sydalor.android.graphql.Trending;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import java.io.IOException;

public final class PageAdapter3 implements com.apollographql.apollo.api.Adapter {
    public static final PageAdapter3 instance = new PageAdapter3();
    /**
     * Order matters: each name's index is its case label in fromJson, so inserting a name shifts
     * every later case. For example, headerStickyTimeMs sits at index 10 and is read as a Double
     * by case 10.
     */
    public static final List<String> responseNames = CollectionsKt.listOf(new String[]{"__typename", "canonicalLink", "contentId", "title", "description", "pageDisplayDate", "id", "pageTypeName", "typeId", "feedLink", "headerStickyTimeMs", "jsonLinkedData", "language", "manifestLink", "searchAction", "main", "sponsored", "trending"});

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        // All locals start null, so a field missing from the JSON ends up null in the Screen; the
        // one exception is typeName, which is checked before construction.
        String typeName = null;
        String canonicalLink = null;
        String contentId = null;
        String title = null;
        String description = null;
        String pageDisplayDate = null;
        String id = null;
        String pageTypeName = null;
        String typeId = null;
        String feedLink = null;
        Double headerStickyTimeMs = null;
        String jsonLinkedData = null;
        String language = null;
        String manifestLink = null;
        String searchAction = null;
        List main = null;
        Sponsored sponsored = null;
        Trending trending = null;
        while (true) {
            // Example: for {"title":"Home","__typename":"Page"}, selectName returns 3, then 0,
            // then a value with no case. Title and typeName are set, and the default branch builds
            // the Screen. A repeated key simply overwrites its local.
            switch (reader.selectName(responseNames)) {
                case 0:
                    // __typename uses StringAdapter while every other string uses
                    // NullableStringAdapter, so a JSON null is not accepted as a value here.
                    typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    canonicalLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    contentId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    pageDisplayDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    pageTypeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    feedLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // headerStickyTimeMs is the only number field; NullableDoubleAdapter stores it
                    // as a boxed Double, so a JSON value of 1500 becomes 1500.0.
                    headerStickyTimeMs = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    jsonLinkedData = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    language = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    manifestLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    searchAction = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    // main is a nullable list whose elements may also be null; each element object
                    // is buffered by ObjectAdapter's true flag so ScreenViewMainFieldAdapter can
                    // read it more than once.
                    main = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    continue;
                case 16:
                    // sponsored and trending are single optional objects; a JSON null yields null
                    // without calling the inner adapter.
                    sponsored = (Sponsored) new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter3.instance, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    trending = (Trending) new NullableAdapter(new ObjectAdapter(PageListModuleRefAdapter.instance, true)).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // The default branch is the only exit from the loop; it needs typeName and
                    // otherwise calls missingField, which raises an error naming __typename.
                    if (typeName != null) {
                        return new Screen(typeName, canonicalLink, contentId, title, description, pageDisplayDate, id, pageTypeName, typeId, feedLink, headerStickyTimeMs, jsonLinkedData, language, manifestLink, searchAction, main, sponsored, trending);
                    }
                    Assertions.missingField(reader, "__typename");
                    throw null;
            }
        }
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        // The cast expects a Screen; any other object fails with ClassCastException.
        Screen value = (Screen) o;
        writer.name("__typename");
        // typeName is written with StringAdapter rather than the nullable variant, matching the
        // non-null read in fromJson.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName);
        writer.name("canonicalLink");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalLink);
        writer.name("contentId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId);
        writer.name("title");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title);
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description);
        writer.name("pageDisplayDate");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageDisplayDate);
        writer.name("id");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("pageTypeName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTypeName);
        writer.name("typeId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId);
        writer.name("feedLink");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedLink);
        writer.name("headerStickyTimeMs");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.headerStickyTimeMs);
        writer.name("jsonLinkedData");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.jsonLinkedData);
        writer.name("language");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.language);
        writer.name("manifestLink");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.manifestLink);
        writer.name("searchAction");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchAction);
        writer.name("main");
        // Each nested adapter chain here repeats the one used for the same field in fromJson, so
        // written output stays readable by this adapter.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.main);
        writer.name("sponsored");
        new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.sponsored);
        writer.name("trending");
        new NullableAdapter(new ObjectAdapter(PageListModuleRefAdapter.instance, true)).toJson(writer, customScalarAdapters, value.trending);
    }
}
