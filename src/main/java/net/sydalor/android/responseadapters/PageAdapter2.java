/*
 * Maps a StoryPage to and from one flat JSON object of fifty keys. fromJson keeps one nullable
 * local per key and fills whichever ones selectName reports by their index in RESPONSE_KEYS. Once
 * the object ends, it builds the StoryPage, after requiring requiresLogin, production and
 * parselyEnabled to be present. toJson writes every key back in RESPONSE_KEYS order, null values
 * included, using the same adapter per key as fromJson. Scalars use Apollo's built-in adapters,
 * publishedTime uses the custom scalar adapter from customScalarAdapters, and nested objects and
 * lists use other adapters in this package behind nullable, list and object wrappers.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.AdBanner;
import net.sydalor.android.graphql.StoryPage;
import net.sydalor.android.graphql.Sponsored;
import net.sydalor.android.graphql.Trending;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.schema.ScalarTypes;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

/**
 * Converts a StoryPage to and from its JSON response object, one field per key in RESPONSE_KEYS, with
 * the same key names used when writing.
 */
public final class PageAdapter2 implements com.apollographql.apollo.api.Adapter {
    /**
     * All parse state lives in fromJson's locals and the class has no instance fields, so this
     * single instance is reused for every call.
     */
    public static final PageAdapter2 INSTANCE = new PageAdapter2();

    /**
     * A key's position in this list is the number selectName returns and the case label that
     * handles it: "id" is 0, "publishedTime" 11, "trending" 49. Inserting or moving a key
     * renumbers every key after it, so the switch in fromJson has to change with it. toJson spells
     * its key names out separately and has to be kept in step as well.
     */
    public static final List RESPONSE_KEYS = CollectionsKt.listOf(
            "id",
            "pageType",
            "requiresLogin",
            "typeId",
            "viafouraCointainerId",
            "language",
            "translatedStoryLink",
            "webViewLink",
            "datePublished",
            "datePublishedISO",
            "pageDisplayDate",
            "publishedTime",
            "dateModified",
            "dateModifiedISO",
            "dateModifiedStamp",
            "showUpdatedDate",
            "description",
            "environmentName",
            "headline",
            "iu",
            "mediaAPIItemId",
            "primaryMediaType",
            "primarySection",
            "production",
            "secondarySections",
            "ga4Featured",
            "ga4LeadMedia",
            "ga4LinkedVideo",
            "ga4CharacterCount",
            "ga4InfoboxPresent",
            "ga4InlineLinkPresent",
            "ga4Slugline",
            "ga4Urgency",
            "ga4Style",
            "ga4PageType",
            "hubPeekPosition",
            "subHeadline",
            "targetingPageType",
            "targetingTags",
            "category",
            "parselyEnabled",
            "authorByline",
            "adBanner",
            "authors",
            "below",
            "sponsored",
            "storyLead",
            "blendedGallery",
            "storyBodyV3",
            "trending"
    );

    /**
     * Reads one StoryPage object. Keys may arrive in any order, and a key that appears twice keeps its
     * last value. Fields whose keys never appear stay null, except the three booleans checked at
     * the end.
     */
    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        // Both checks throw before any input is consumed when an argument is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        // Every local starts null, so a key that never appears yields a null field in the
        // StoryPage. The boxed types Boolean, Long, Double and Integer let the code tell a missing
        // value from a real false or 0.
        String id = null;
        String pageType = null;
        // requiresLogin, production and parselyEnabled are boxed here but unboxed before the
        // StoryPage is built, and that is where their presence is enforced.
        Boolean requiresLogin = null;
        String typeId = null;
        String viafouraCointainerId = null;
        String language = null;
        String translatedStoryLink = null;
        String webViewLink = null;
        String datePublished = null;
        String datePublishedISO = null;
        String pageDisplayDate = null;
        // publishedTime is the only key read through a custom scalar adapter rather than a
        // built-in one.
        Long publishedTime = null;
        String dateModified = null;
        String dateModifiedISO = null;
        Double dateModifiedStamp = null;
        String showUpdatedDate = null;
        String description = null;
        String environmentName = null;
        String headline = null;
        String iu = null;
        String mediaAPIItemId = null;
        String primaryMediaType = null;
        String primarySection = null;
        Boolean production = null;
        // The List locals are raw types, and the element type comes from whichever adapter fills
        // each one.
        List secondarySections = null;
        String ga4Featured = null;
        String ga4LeadMedia = null;
        String ga4LinkedVideo = null;
        Integer ga4CharacterCount = null;
        String ga4InfoboxPresent = null;
        String ga4InlineLinkPresent = null;
        String ga4Slugline = null;
        Integer ga4Urgency = null;
        String ga4Style = null;
        String ga4PageType = null;
        String hubPeekPosition = null;
        List subHeadline = null;
        String targetingPageType = null;
        List targetingTags = null;
        String category = null;
        Boolean parselyEnabled = null;
        String authorByline = null;
        AdBanner adBanner = null;
        List authors = null;
        List below = null;
        Sponsored sponsored = null;
        List storyLead = null;
        List blendedGallery = null;
        List storyBodyV3 = null;
        Trending trending = null;

        // Each key index maps to one field; any other result means the object is finished.
        while (true) {
            // For {"headline":"H","requiresLogin":true}, selectName yields 18 and "H" is stored,
            // then 2 and true is stored. At the end of the object it returns a value outside 0 to
            // 49, which sends control to default, the only way out of this loop.
            switch (reader.selectName(RESPONSE_KEYS)) {
                case 0:
                    // NullableStringAdapter turns a JSON null into a null String instead of
                    // failing, and the same rule holds for every optional string key here.
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    pageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    // BooleanAdapter is the non-null adapter, so "requiresLogin": null fails here
                    // instead of storing null. Together with the check in default, this key must
                    // be present and hold a real boolean.
                    requiresLogin = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    viafouraCointainerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    language = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    translatedStoryLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    webViewLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    datePublished = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    datePublishedISO = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    pageDisplayDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                // The registered adapter's result is cast to Long, so a custom scalar adapter that
                // returns any other type makes this cast throw ClassCastException.
                case 11:
                    // The Long value goes through the adapter registered for ScalarTypes in
                    // customScalarAdapters, not through a built-in scalar adapter. Wrapping it
                    // with c.b lets the field be null.
                    publishedTime = (Long) new NullableAdapter(customScalarAdapters.responseAdapterFor(ScalarTypes.longType))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 12:
                    dateModified = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    dateModifiedISO = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 14:
                    // The value is read as a Double, so a whole JSON number such as 5 is stored as
                    // 5.0.
                    dateModifiedStamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 15:
                    showUpdatedDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 16:
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 17:
                    environmentName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 19:
                    iu = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 20:
                    mediaAPIItemId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 21:
                    primaryMediaType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 22:
                    primarySection = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 23:
                    // The same rule as requiresLogin holds here: the non-null BooleanAdapter reads
                    // the value, and presence is enforced in default.
                    production = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 24:
                    // Read through StringUtils.readNullableList, and the result is cast to a raw
                    // List. toJson writes this key as a nullable list of nullable strings.
                    secondarySections = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    break;
                case 25:
                    ga4Featured = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 26:
                    ga4LeadMedia = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 27:
                    ga4LinkedVideo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 28:
                    // NullableIntAdapter reads a whole number into an Integer, and a JSON null
                    // gives null.
                    ga4CharacterCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 29:
                    ga4InfoboxPresent = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 30:
                    ga4InlineLinkPresent = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 31:
                    ga4Slugline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 32:
                    ga4Urgency = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 33:
                    ga4Style = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 34:
                    ga4PageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 35:
                    hubPeekPosition = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 36:
                    // subHeadline is a list of strings, read with the same helper as
                    // secondarySections and targetingTags.
                    subHeadline = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    break;
                case 37:
                    targetingPageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 38:
                    targetingTags = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    break;
                case 39:
                    category = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 40:
                    // This is the third required boolean, and like requiresLogin it may be neither
                    // null nor absent.
                    parselyEnabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 41:
                    authorByline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 42:
                    // The outer NullableAdapter lets "adBanner": null give a null field.
                    // ObjectAdapter with true buffers the nested object before handing it to
                    // GoogleDfPAdModuleAdapter3.instance, which lets that adapter rewind within
                    // it.
                    adBanner = (AdBanner) new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter3.instance, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 43:
                    // There are three layers: the outer NullableAdapter allows "authors": null,
                    // ListAdapter walks the array, and the inner NullableAdapter allows null
                    // entries. So an array holding one author object and then null becomes a
                    // two-element list whose second entry is null. The whole wrapper chain is
                    // built anew each time this key is read.
                    authors = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 44:
                    // Each element of "below" goes to AdModuleUnionAdapter.INSTANCE, and an empty
                    // array gives an empty list, not null.
                    below = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AdModuleUnionAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 45:
                    // The same nullable, buffered object wrapping as adBanner applies, with
                    // SponsoredAdAdapter3.instance reading the contents.
                    sponsored = (Sponsored) new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter3.instance, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 46:
                    // storyLead, blendedGallery and storyBodyV3 share the wrapper shape used for
                    // authors. They differ only in the element adapter: LeadAdapter,
                    // CarouselAdapter and StoryPageBodyFieldAdapter.
                    storyLead = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LeadAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 47:
                    blendedGallery = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(CarouselAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 48:
                    storyBodyV3 = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(StoryPageBodyFieldAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 49:
                    // trending is a single nullable object read by
                    // PageListModuleRefAdapter.instance, in the buffered mode used for every
                    // nested object here.
                    trending = (Trending) new NullableAdapter(new ObjectAdapter(PageListModuleRefAdapter.instance, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                // Reached once selectName reports no further known key. The required booleans are
                // checked in key order, so an object missing both production and parselyEnabled is
                // reported as missing production.
                default: {
                    if (requiresLogin == null) {
                        // Assertions.missingField throws, so the throw null line after it is never
                        // reached and only ends the branch.
                        Assertions.missingField(reader, "requiresLogin");
                        throw null;
                    }
                    // Unboxing here cannot meet null, since the check above lets only non-null
                    // values through.
                    boolean requiresLoginValue = requiresLogin;
                    if (production == null) {
                        Assertions.missingField(reader, "production");
                        throw null;
                    }
                    boolean productionValue = production;
                    if (parselyEnabled == null) {
                        Assertions.missingField(reader, "parselyEnabled");
                        throw null;
                    }
                    boolean parselyEnabledValue = parselyEnabled;
                    // The arguments follow RESPONSE_KEYS order, with the three checked booleans
                    // passed unboxed. A new key needs its local placed here at the matching
                    // constructor position.
                    return new StoryPage(id, pageType, requiresLoginValue, typeId, viafouraCointainerId, language,
                            translatedStoryLink, webViewLink, datePublished, datePublishedISO, pageDisplayDate,
                            publishedTime, dateModified, dateModifiedISO, dateModifiedStamp, showUpdatedDate,
                            description, environmentName, headline, iu, mediaAPIItemId, primaryMediaType,
                            primarySection, productionValue, secondarySections, ga4Featured, ga4LeadMedia,
                            ga4LinkedVideo, ga4CharacterCount, ga4InfoboxPresent, ga4InlineLinkPresent, ga4Slugline,
                            ga4Urgency, ga4Style, ga4PageType, hubPeekPosition, subHeadline, targetingPageType,
                            targetingTags, category, parselyEnabledValue, authorByline, adBanner, authors, below,
                            sponsored, storyLead, blendedGallery, storyBodyV3, trending);
                }
            }
        }
    }

    /**
     * Writes only name/value pairs and no braces, so it must run inside an object the caller has
     * already begun. Each key is written even when its value is null, because the nullable
     * adapters emit JSON null.
     */
    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object object) throws IOException {
        // The cast comes before the null checks, so passing anything but a StoryPage fails with
        // ClassCastException.
        StoryPage value = (StoryPage) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        writer.name("id");
        // Kept in a local and reused for each optional string key below, and it is the same
        // adapter that fromJson reads those keys with.
        com.apollographql.apollo.api.NullableAdapter nullableStringAdapter = Adapters.NullableStringAdapter;
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("pageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.pageType);
        writer.name("requiresLogin");
        // Despite the local's name, this holds the non-null BooleanAdapter. It is used again for
        // production and parselyEnabled, matching how fromJson reads those three keys.
        com.apollographql.apollo.api.Adapter nullableBooleanAdapter = Adapters.BooleanAdapter;
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requiresLogin);
        writer.name("typeId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId);
        writer.name("viafouraCointainerId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.viafouraCointainerId);
        writer.name("language");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.language);
        writer.name("translatedStoryLink");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.translatedStoryLink);
        writer.name("webViewLink");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.webViewLink);
        writer.name("datePublished");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.datePublished);
        writer.name("datePublishedISO");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.datePublishedISO);
        writer.name("pageDisplayDate");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.pageDisplayDate);
        writer.name("publishedTime");
        // Must use the same ScalarTypes custom adapter as fromJson, or the written publishedTime
        // would not read back the same way.
        new NullableAdapter(customScalarAdapters.responseAdapterFor(ScalarTypes.longType)).toJson(writer, customScalarAdapters, value.publishedTime);
        writer.name("dateModified");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.dateModified);
        writer.name("dateModifiedISO");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.dateModifiedISO);
        writer.name("dateModifiedStamp");
        // Written as a double, matching the NullableDoubleAdapter read of the same key.
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dateModifiedStamp);
        writer.name("showUpdatedDate");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.showUpdatedDate);
        writer.name("description");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.description);
        writer.name("environmentName");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.environmentName);
        writer.name("headline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.headline);
        writer.name("iu");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.iu);
        writer.name("mediaAPIItemId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaAPIItemId);
        writer.name("primaryMediaType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryMediaType);
        writer.name("primarySection");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.primarySection);
        writer.name("production");
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.production);
        writer.name("secondarySections");
        // Written as a nullable list of nullable strings, the shape fromJson reads through
        // StringUtils.readNullableList. subHeadline and targetingTags below use the same chain.
        new NullableAdapter(new ListAdapter(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.secondarySections);
        writer.name("ga4Featured");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Featured);
        writer.name("ga4LeadMedia");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4LeadMedia);
        writer.name("ga4LinkedVideo");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4LinkedVideo);
        writer.name("ga4CharacterCount");
        // Reused for ga4Urgency, the other Integer key.
        com.apollographql.apollo.api.NullableAdapter nullableIntAdapter = Adapters.NullableIntAdapter;
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.ga4CharacterCount);
        writer.name("ga4InfoboxPresent");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4InfoboxPresent);
        writer.name("ga4InlineLinkPresent");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4InlineLinkPresent);
        writer.name("ga4Slugline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Slugline);
        writer.name("ga4Urgency");
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.ga4Urgency);
        writer.name("ga4Style");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Style);
        writer.name("ga4PageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4PageType);
        writer.name("hubPeekPosition");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.hubPeekPosition);
        writer.name("subHeadline");
        new NullableAdapter(new ListAdapter(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.subHeadline);
        writer.name("targetingPageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.targetingPageType);
        writer.name("targetingTags");
        new NullableAdapter(new ListAdapter(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.targetingTags);
        writer.name("category");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.category);
        writer.name("parselyEnabled");
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.parselyEnabled);
        writer.name("authorByline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.authorByline);
        writer.name("adBanner");
        // Every nested object and list from here on uses the same wrapper chain and buffered flag
        // as its fromJson case, so output and input go through matching layers.
        new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.adBanner);
        writer.name("authors");
        // A null authors list is written as JSON null, and null entries inside a non-null list are
        // written as null elements.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.authors);
        writer.name("below");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AdModuleUnionAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.below);
        writer.name("sponsored");
        new NullableAdapter(new ObjectAdapter(SponsoredAdAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.sponsored);
        writer.name("storyLead");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LeadAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.storyLead);
        writer.name("blendedGallery");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(CarouselAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.blendedGallery);
        writer.name("storyBodyV3");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(StoryPageBodyFieldAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.storyBodyV3);
        writer.name("trending");
        // trending is the last pair written, matching its place at the end of RESPONSE_KEYS, and
        // nothing closes the object here.
        new NullableAdapter(new ObjectAdapter(PageListModuleRefAdapter.instance, true)).toJson(writer, customScalarAdapters, value.trending);
    }
}
