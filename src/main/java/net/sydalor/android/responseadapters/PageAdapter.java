/*
 * Converts a page object with 27 known names to and from Screen2. fromJson loops over selectName
 * against RESPONSE_NAMES and stores each recognised value in a local. It builds Screen2 only once
 * selectName returns an index outside 0 to 26. Nested modules go to ScreenViewMainFieldAdapter,
 * PageListModuleAdapter and SponsoredAdAdapter through buffered ObjectAdapter wrappers. toJson
 * writes every name in the same order, writing JSON null for absent optional values, into an
 * object its caller has already opened.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import net.sydalor.android.graphql.Screen2;
import net.sydalor.android.graphql.Sponsored2;
import net.sydalor.android.graphql.Trending2;
import net.sydalor.android.tagged.StringUtils;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import java.io.IOException;

public final class PageAdapter implements Adapter {

    public static final PageAdapter INSTANCE = new PageAdapter();

    /**
     * Each name's position in this list is the index selectName returns, so every switch case in
     * fromJson depends on this order. For example, requiresLogin is index 13 and production is 18,
     * so inserting or moving a name means renumbering those cases.
     */
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"__typename", "title", "description",
            "pageDisplayDate", "id", "pageTypeName", "canonicalLink", "category", "contentId", "environmentName",
            "feedLink", "displayName", "ga4PageType", "requiresLogin", "headerStickyTimeMs", "jsonLinkedData",
            "language", "manifestLink", "production", "searchAction", "targetingTags", "targetingPageType", "typeId",
            "viafouraCointainerId", "main", "trending", "sponsored"});

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Every local starts null, so after the loop null means the name never appeared, or that
        // an optional value was JSON null. Only __typename, requiresLogin and production must be
        // present.
        String typename = null;
        Boolean requiresLogin = null;
        String title = null;
        String description = null;
        String pageDisplayDate = null;
        String id = null;
        String pageTypeName = null;
        String canonicalLink = null;
        String category = null;
        String contentId = null;
        String environmentName = null;
        String feedLink = null;
        String displayName = null;
        String ga4PageType = null;
        Boolean production = null;
        Double headerStickyTimeMs = null;
        String jsonLinkedData = null;
        String language = null;
        String manifestLink = null;
        String searchAction = null;
        List targetingTags = null;
        String targetingPageType = null;
        String typeId = null;
        String viafouraCointainerId = null;
        List main = null;
        Trending2 trending = null;
        Sponsored2 sponsored = null;
        // Each pass reads one value. A name that appears twice keeps its last value, because the
        // later case simply reassigns the local.
        while (true) {
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    // __typename uses the non-null StringAdapter, unlike the other strings,
                    // because it is one of the three required fields checked in the default case.
                    typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    pageDisplayDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    pageTypeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    canonicalLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    category = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    contentId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    environmentName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    feedLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 11:
                    displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 12:
                    ga4PageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    // requiresLogin is read with the non-null BooleanAdapter into a boxed Boolean,
                    // so its absence can still be detected as null after the loop.
                    requiresLogin = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 14:
                    // headerStickyTimeMs is optional: the value stays null when the name is absent or
                    // JSON null, and Screen2 takes it as a boxed value.
                    headerStickyTimeMs = (Double) new NullableAdapter(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    break;
                case 15:
                    jsonLinkedData = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 16:
                    language = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 17:
                    manifestLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    // production follows the same pattern as requiresLogin: it is boxed while
                    // reading, then checked and unboxed once the loop ends.
                    production = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 19:
                    searchAction = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 20:
                    // targetingTags is handed to StringUtils.fromJsonList together with
                    // NullableStringAdapter; toJson writes it back as a nullable list of nullable
                    // strings.
                    targetingTags = (List) StringUtils.fromJsonList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    break;
                case 21:
                    targetingPageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 22:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 23:
                    viafouraCointainerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 24:
                    // main is a nullable list whose entries may each be null, and every non-null
                    // entry is an object read by ScreenViewMainFieldAdapter. The buffered flag
                    // lets that adapter rewind to the start of its entry object to read its
                    // fragment.
                    main = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 25:
                    // trending and sponsored follow the same buffered, nullable object pattern,
                    // using PageListModuleAdapter and SponsoredAdAdapter, which also rewind inside
                    // their objects.
                    trending = (Trending2) new NullableAdapter(new ObjectAdapter(PageListModuleAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 26:
                    sponsored = (Sponsored2) new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                default:
                    // No more known names: check the required fields and build the page
                    if (typename == null) {
                        Assertions.missingField(reader, "__typename");
                        throw null;
                    }
                    // Checks run in this order, so an object lacking both __typename and
                    // production reports __typename. production is reported only when the other
                    // two are present.
                    if (requiresLogin == null) {
                        Assertions.missingField(reader, "requiresLogin");
                        throw null;
                    }
                    // Unboxing happens only after the null check, so a missing requiresLogin fails
                    // through missingField instead of a NullPointerException.
                    boolean booleanValue = requiresLogin;
                    if (production == null) {
                        Assertions.missingField(reader, "production");
                        throw null;
                    }
                    boolean booleanValue2 = production;
                    // Optional values go into Screen2 exactly as read, nulls included;
                    // headerStickyTimeMs stays boxed, while the two required booleans are passed
                    // as primitives.
                    return new Screen2(typename, title, description, pageDisplayDate, id, pageTypeName, canonicalLink, category, contentId, environmentName, feedLink, displayName, ga4PageType,
                            booleanValue, headerStickyTimeMs, jsonLinkedData, language, manifestLink, booleanValue2, searchAction, targetingTags, targetingPageType, typeId, viafouraCointainerId, main, trending, sponsored);
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // The cast assumes value is a Screen2; any other type fails with ClassCastException before
        // anything is written.
        Screen2 screen2 = (Screen2) value;
        // Names are written without beginObject or endObject, so the caller must already have
        // opened the surrounding object, as the ObjectAdapter wrappers below do for nested
        // modules.
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, screen2.typename);
        jsonWriter2.name("title");
        // One NullableStringAdapter reference is reused for every optional string, and each call
        // writes JSON null when the Screen2 value is null.
        Adapter scalarAdapters = Adapters.NullableStringAdapter;
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.title);
        jsonWriter2.name("description");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.description);
        jsonWriter2.name("pageDisplayDate");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.pageDisplayDate);
        jsonWriter2.name("id");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.id);
        jsonWriter2.name("pageTypeName");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.pageTypeName);
        jsonWriter2.name("canonicalLink");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.canonicalLink);
        jsonWriter2.name("category");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.category);
        jsonWriter2.name("contentId");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.contentId);
        jsonWriter2.name("environmentName");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.environmentName);
        jsonWriter2.name("feedLink");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.feedLink);
        jsonWriter2.name("displayName");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.displayName);
        jsonWriter2.name("ga4PageType");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.ga4PageType);
        jsonWriter2.name("requiresLogin");
        Adapter booleanAdapter = Adapters.BooleanAdapter;
        // requiresLogin and production are written with the non-null BooleanAdapter, matching the
        // required reads in fromJson.
        booleanAdapter.toJson(jsonWriter2, customScalarAdapters, screen2.requiresLogin);
        jsonWriter2.name("headerStickyTimeMs");
        // headerStickyTimeMs goes through a nullable wrapper, so a missing value is written as
        // JSON null instead of failing.
        new NullableAdapter(Adapters.DoubleAdapter).toJson(jsonWriter2, customScalarAdapters, screen2.headerStickyTimeMs);
        jsonWriter2.name("jsonLinkedData");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.jsonLinkedData);
        jsonWriter2.name("language");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.language);
        jsonWriter2.name("manifestLink");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.manifestLink);
        jsonWriter2.name("production");
        booleanAdapter.toJson(jsonWriter2, customScalarAdapters, screen2.production);
        jsonWriter2.name("searchAction");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.searchAction);
        jsonWriter2.name("targetingTags");
        // targetingTags is written as a nullable list of nullable strings, so both a null list and
        // null elements are accepted.
        new NullableAdapter(new ListAdapter(scalarAdapters)).toJson(jsonWriter2, customScalarAdapters, screen2.targetingTags);
        jsonWriter2.name("targetingPageType");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.targetingPageType);
        jsonWriter2.name("typeId");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.typeId);
        jsonWriter2.name("viafouraCointainerId");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.viafouraCointainerId);
        jsonWriter2.name("main");
        // main, trending and sponsored use the same adapter chains as fromJson, so the written
        // output has the shape fromJson expects when reading.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).toJson(jsonWriter2, customScalarAdapters, screen2.main);
        jsonWriter2.name("trending");
        new NullableAdapter(new ObjectAdapter(PageListModuleAdapter.INSTANCE, true)).toJson(jsonWriter2, customScalarAdapters, screen2.trending);
        jsonWriter2.name("sponsored");
        new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter.INSTANCE, true)).toJson(jsonWriter2, customScalarAdapters, screen2.sponsored);
    }
}
