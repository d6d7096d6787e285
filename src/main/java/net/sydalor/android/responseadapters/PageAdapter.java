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

/**
 * Reads and writes a Screen2 page object; only __typename, requiresLogin and production are
 * required, every other field may be null.
 */
public final class PageAdapter implements Adapter {

    public static final PageAdapter INSTANCE = new PageAdapter();

    /**
     * The position of each name here is the case number in fromJson, so inserting or reordering
     * names shifts every case below.
     */
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"__typename", "title", "description",
            "pageDisplayDate", "id", "pageTypeName", "canonicalLink", "category", "contentId", "environmentName",
            "feedLink", "displayName", "ga4PageType", "requiresLogin", "headerStickyTimeMs", "jsonLinkedData",
            "language", "manifestLink", "production", "searchAction", "targetingTags", "targetingPageType", "typeId",
            "viafouraCointainerId", "main", "trending", "sponsored"});

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        Boolean bool = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        Boolean bool2 = null;
        Double d = null;
        String str14 = null;
        String str15 = null;
        String str16 = null;
        String str17 = null;
        List list = null;
        String str18 = null;
        String str19 = null;
        String str20 = null;
        List list2 = null;
        Trending2 trending = null;
        Sponsored2 sponsored = null;
        // Each selected name stores its value and loops again; a repeated name overwrites the
        // earlier value.
        while (true) {
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    str = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    str2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    str3 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    str4 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    str5 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    str6 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    str7 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    str8 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    str9 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    str10 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    str11 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 11:
                    str12 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 12:
                    str13 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    // Case 13 is requiresLogin, a non-null boolean, so a JSON null here fails
                    // inside the adapter rather than at the missing-field check.
                    bool = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 14:
                    // headerStickyTimeMs is optional: d stays null when the name is absent or
                    // JSON null, and Screen2 takes it as a boxed value.
                    d = (Double) new NullableAdapter(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    break;
                case 15:
                    str14 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 16:
                    str15 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 17:
                    str16 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    // Case 18 is production, read with the non-null boolean adapter like
                    // requiresLogin.
                    bool2 = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 19:
                    str17 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 20:
                    // targetingTags is a list whose items may each be null.
                    list = (List) StringUtils.fromJsonList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    break;
                case 21:
                    str18 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 22:
                    str19 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 23:
                    str20 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 24:
                    // main is a nullable list of nullable items; each item is an object whose
                    // typename and fragment both come from that item.
                    list2 = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 25:
                    // trending and sponsored are single nullable objects, each parsed by its
                    // module adapter.
                    trending = (Trending2) new NullableAdapter(new ObjectAdapter(PageListModuleAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 26:
                    sponsored = (Sponsored2) new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                // Any name not in RESPONSE_NAMES, including the end of the object, lands here and
                // ends the loop; unknown names are left to selectName.
                default:
                    // No more known names: check the required fields and build the page
                    if (str == null) {
                        Assertions.missingField(reader, "__typename");
                        throw null;
                    }
                    if (bool == null) {
                        Assertions.missingField(reader, "requiresLogin");
                        throw null;
                    }
                    // Unboxed only after the null check, so a missing requiresLogin reports a
                    // missing field instead of throwing NullPointerException.
                    boolean booleanValue = bool;
                    if (bool2 == null) {
                        Assertions.missingField(reader, "production");
                        throw null;
                    }
                    // Same order as requiresLogin: check for null, then unbox.
                    boolean booleanValue2 = bool2;
                    // The argument order follows the Screen2 constructor, not RESPONSE_NAMES:
                    // requiresLogin and production sit apart from their case numbers.
                    return new Screen2(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13,
                            booleanValue, d, str14, str15, str16, booleanValue2, str17, list, str18, str19, str20, list2, trending, sponsored);
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Screen2 screen2 = (Screen2) value;
        jsonWriter2.name("__typename");
        Adapters.StringAdapter.toJson(jsonWriter2, customScalarAdapters, screen2.typename);
        jsonWriter2.name("title");
        // One optional string adapter is shared by all optional string fields below.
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
        // requiresLogin and production are primitive booleans on Screen2, so they are always
        // written.
        booleanAdapter.toJson(jsonWriter2, customScalarAdapters, screen2.requiresLogin);
        jsonWriter2.name("headerStickyTimeMs");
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
        // Written as a nullable list, so a null targetingTags becomes JSON null instead of
        // failing.
        new NullableAdapter(new ListAdapter(scalarAdapters)).toJson(jsonWriter2, customScalarAdapters, screen2.targetingTags);
        jsonWriter2.name("targetingPageType");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.targetingPageType);
        jsonWriter2.name("typeId");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.typeId);
        jsonWriter2.name("viafouraCointainerId");
        scalarAdapters.toJson(jsonWriter2, customScalarAdapters, screen2.viafouraCointainerId);
        jsonWriter2.name("main");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ScreenViewMainFieldAdapter.INSTANCE, true)))).toJson(jsonWriter2, customScalarAdapters, screen2.main);
        jsonWriter2.name("trending");
        new NullableAdapter(new ObjectAdapter(PageListModuleAdapter.INSTANCE, true)).toJson(jsonWriter2, customScalarAdapters, screen2.trending);
        jsonWriter2.name("sponsored");
        new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter.INSTANCE, true)).toJson(jsonWriter2, customScalarAdapters, screen2.sponsored);
    }
}
