/*
 * Converts the app configuration object between GraphQL JSON and AppConfig. fromJson takes keys in
 * whatever order they arrive and matches each against RESPONSE_NAMES to pick a per-field adapter.
 * It collects the values in locals, then builds an AppConfig once no further listed key is
 * selected. toJson writes the same fields back in list order. The about and newsAlertGroups lists
 * hand their elements to StoryPageViewStoryBodyAdapter and NewsAlertGroupAdapter through buffered
 * object adapters, and only __typename and androidAdminAccess are required.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Assertions;
import net.sydalor.android.graphql.AppConfig;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class ConfigurationAdapter implements Adapter {
    /**
     * Holds no state, so this one shared instance serves every read and write.
     */
    public static final ConfigurationAdapter INSTANCE = new ConfigurationAdapter();
    /**
     * The key order here fixes the switch indices in fromJson, because selectName returns a key's
     * position: "androidAdminAccess" at position 10 lands in case 10. Inserting or removing a name
     * shifts every later case, so the list and the switch must change together.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"__typename", "id", "typeId", "accessDeleteGraphqlPath", "accessDeleteGraphqlQueryType", "accessDeleteHref", "about", "homePageGraphQlPath", "disableNativoTestAds", "homePageGraphQlQueryType", "androidAdminAccess", "pageNavigationUUID", "privacyGraphqlPath", "privacyGraphqlQueryType", "privacyHref", "searchPageGraphQlPath", "searchPageGraphQlQueryType", "videoPageGraphQlPath", "videoPageGraphQlQueryType", "localNewsModuleUUID", "collectionNotice", "informationDisclosure", "informationSharing", "supportEmailAddress", "termsOfUse", "newsAlertGroups"});

    /**
     * Expects the reader to be positioned inside the object, as ObjectAdapter arranges. A key that
     * appears twice overwrites the earlier value, since each case only reassigns its local.
     */
    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every field starts null. A key absent from the JSON leaves its field null in the result,
        // unless it is one of the two required fields checked in the default branch.
        String typename = null;
        String id = null;
        String typeId = null;
        String accessDeleteGraphqlPath = null;
        String accessDeleteGraphqlQueryType = null;
        String accessDeleteHref = null;
        List about = null;
        String homePageGraphQlPath = null;
        Boolean disableNativoTestAds = null;
        String homePageGraphQlQueryType = null;
        Boolean androidAdminAccess = null;
        String pageNavigationUUID = null;
        String privacyGraphqlPath = null;
        String privacyGraphqlQueryType = null;
        String privacyHref = null;
        String searchPageGraphQlPath = null;
        String searchPageGraphQlQueryType = null;
        String videoPageGraphQlPath = null;
        String videoPageGraphQlQueryType = null;
        String localNewsModuleUUID = null;
        String collectionNotice = null;
        String informationDisclosure = null;
        String informationSharing = null;
        String supportEmailAddress = null;
        String termsOfUse = null;
        List newsAlertGroups = null;
        // Loops until selectName gives a result outside 0 to 25. Each case reads exactly one value
        // and continues, so the reader stays aligned on the next key.
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            switch (selectName) {
                case 0:
                    // StringAdapter rejects a JSON null here, unlike the nullable adapters used
                    // for the other string fields.
                    typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // id and the remaining string fields use the nullable adapter, so a JSON null
                    // and a missing key both leave the field null.
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    accessDeleteGraphqlPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    accessDeleteGraphqlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    accessDeleteHref = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    // The about list is nullable as a whole and for each element. Each non-null
                    // element is read as a buffered object, so StoryPageViewStoryBodyAdapter can
                    // rewind and reread it to parse its fragment. Example: [null, {...}] yields a
                    // two-element list whose first entry is null.
                    about = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(StoryPageViewStoryBodyAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    homePageGraphQlPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    // Nullable Boolean: an absent or null value stays null, which is distinct from
                    // false.
                    disableNativoTestAds = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    homePageGraphQlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // Non-nullable adapter, so a JSON null fails here. An absent key leaves the
                    // local null for the default branch to report.
                    androidAdminAccess = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    pageNavigationUUID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    privacyGraphqlPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    privacyGraphqlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    privacyHref = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    searchPageGraphQlPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 16:
                    searchPageGraphQlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    videoPageGraphQlPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 18:
                    videoPageGraphQlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 19:
                    localNewsModuleUUID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 20:
                    collectionNotice = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 21:
                    informationDisclosure = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 22:
                    informationSharing = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 23:
                    supportEmailAddress = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 24:
                    termsOfUse = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 25:
                    // Same nullable list of nullable buffered objects as about, with each element
                    // parsed by NewsAlertGroupAdapter.
                    newsAlertGroups = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(NewsAlertGroupAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    continue;
                // Reached once no further listed key is selected, so required fields are checked
                // only after all keys have been read.
                default:
                    // Assertions.missingField throws for the absent __typename, so the throw null
                    // after it is never reached.
                    if (typename == null) {
                        Assertions.missingField(reader, "__typename");
                        throw null;
                    }
                    // androidAdminAccess is unboxed to a primitive boolean for AppConfig, which is
                    // why its absence must be caught before construction. The arguments follow
                    // RESPONSE_NAMES order.
                    if (androidAdminAccess != null) {
                        return new AppConfig(typename, id, typeId, accessDeleteGraphqlPath, accessDeleteGraphqlQueryType, accessDeleteHref, about, homePageGraphQlPath, disableNativoTestAds, homePageGraphQlQueryType, androidAdminAccess.booleanValue(), pageNavigationUUID, privacyGraphqlPath, privacyGraphqlQueryType, privacyHref, searchPageGraphQlPath, searchPageGraphQlQueryType, videoPageGraphQlPath, videoPageGraphQlQueryType, localNewsModuleUUID, collectionNotice, informationDisclosure, informationSharing, supportEmailAddress, termsOfUse, newsAlertGroups);
                    }
                    // Only an object that had __typename but lacked androidAdminAccess arrives
                    // here.
                    Assertions.missingField(reader, "androidAdminAccess");
                    throw null;
            }
        }
    }

    /**
     * Writes name/value pairs only, with no beginObject or endObject, so the caller must already
     * have opened the object. Every field is written in RESPONSE_NAMES order, null ones as JSON
     * null, so the output can be read back by fromJson.
     */
    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        // A value of any other type fails this cast with ClassCastException before the null checks
        // run.
        AppConfig value = (AppConfig) obj;
        // The cast lets a null obj through, so a null value is rejected here instead.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        // Non-nullable adapter, matching the required __typename in fromJson.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
        writer.name("id");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("typeId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId);
        writer.name("accessDeleteGraphqlPath");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessDeleteGraphqlPath);
        writer.name("accessDeleteGraphqlQueryType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessDeleteGraphqlQueryType);
        writer.name("accessDeleteHref");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessDeleteHref);
        writer.name("about");
        // Mirror of the about reader: a null list is written as JSON null, and so are null
        // elements.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(StoryPageViewStoryBodyAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.about);
        writer.name("homePageGraphQlPath");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.homePageGraphQlPath);
        writer.name("disableNativoTestAds");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disableNativoTestAds);
        writer.name("homePageGraphQlQueryType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.homePageGraphQlQueryType);
        writer.name("androidAdminAccess");
        // The primitive field is boxed so the generic Boolean adapter can write it; it can never
        // be null at this point.
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, Boolean.valueOf(value.androidAdminAccess));
        writer.name("pageNavigationUUID");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageNavigationUUID);
        writer.name("privacyGraphqlPath");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyGraphqlPath);
        writer.name("privacyGraphqlQueryType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyGraphqlQueryType);
        writer.name("privacyHref");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyHref);
        writer.name("searchPageGraphQlPath");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchPageGraphQlPath);
        writer.name("searchPageGraphQlQueryType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchPageGraphQlQueryType);
        writer.name("videoPageGraphQlPath");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoPageGraphQlPath);
        writer.name("videoPageGraphQlQueryType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoPageGraphQlQueryType);
        writer.name("localNewsModuleUUID");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.localNewsModuleUUID);
        writer.name("collectionNotice");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionNotice);
        writer.name("informationDisclosure");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.informationDisclosure);
        writer.name("informationSharing");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.informationSharing);
        writer.name("supportEmailAddress");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportEmailAddress);
        writer.name("termsOfUse");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUse);
        writer.name("newsAlertGroups");
        // Last field. The enclosing object is closed by the caller, not here.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(NewsAlertGroupAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.newsAlertGroups);
    }
}
