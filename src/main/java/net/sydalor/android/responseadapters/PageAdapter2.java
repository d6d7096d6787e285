package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.models.AdBanner;
import net.sydalor.android.models.Page;
import net.sydalor.android.models.Sponsored;
import net.sydalor.android.graphql.TrendingPageListSection;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.types.LongType;

/**
 * Converts a Page to and from its JSON response object, one field per key in RESPONSE_KEYS, with
 * the same key names used when writing.
 */
public final class PageAdapter2 implements net.sydalor.android.ru.a {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final PageAdapter2 INSTANCE = new PageAdapter2();

    /**
     * The position of each key is the case number fromJson switches on: "id" is 0, "pageType" is 1
     * and "trending" is 49. Inserting, removing or reordering a key shifts every later case, so
     * this list and the switch must change together.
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
     * Reads one Page object. Keys may arrive in any order, and a key that appears twice keeps its
     * last value. Fields whose keys never appear stay null, except the three booleans checked at
     * the end.
     */
    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        // Both arguments are checked before any reading starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        // Every field starts as null so that a key missing from the response can be told apart
        // from one that is present.
        String id = null;
        String pageType = null;
        Boolean requiresLogin = null;
        String typeId = null;
        String viafouraCointainerId = null;
        String language = null;
        String translatedStoryLink = null;
        String webViewLink = null;
        String datePublished = null;
        String datePublishedISO = null;
        String pageDisplayDate = null;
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
        TrendingPageListSection trending = null;

        // Each key index maps to one field; any other result means the object is finished.
        while (true) {
            // G0 gives the index of the next key within RESPONSE_KEYS. Any index with no case
            // here, the end of the object included, drops into the default branch.
            switch (reader.G0(RESPONSE_KEYS)) {
                case 0:
                    id = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    pageType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    requiresLogin = (Boolean) net.sydalor.android.ru.c.f.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    typeId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    viafouraCointainerId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    language = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    translatedStoryLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    webViewLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    datePublished = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    datePublishedISO = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    pageDisplayDate = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 11:
                    // The Long value goes through the adapter registered for LongType in
                    // customScalarAdapters, not through a built-in scalar adapter. Wrapping it
                    // with c.b lets the field be null.
                    publishedTime = (Long) net.sydalor.android.ru.c.b(customScalarAdapters.e(LongType.type))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 12:
                    dateModified = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    dateModifiedISO = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 14:
                    // dateModifiedStamp is read as a Double, not as a Long like publishedTime.
                    dateModifiedStamp = (Double) net.sydalor.android.ru.c.j.fromJson(reader, customScalarAdapters);
                    break;
                case 15:
                    showUpdatedDate = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 16:
                    description = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 17:
                    environmentName = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    headline = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 19:
                    iu = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 20:
                    mediaAPIItemId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 21:
                    primaryMediaType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 22:
                    primarySection = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 23:
                    production = (Boolean) net.sydalor.android.ru.c.f.fromJson(reader, customScalarAdapters);
                    break;
                case 24:
                    // Read with the same nullable string adapter as the plain strings, but as a
                    // list. The same applies to subHeadline and targetingTags.
                    secondarySections = (List) StringUtils.readNullableList(net.sydalor.android.ru.c.i, reader, customScalarAdapters);
                    break;
                case 25:
                    ga4Featured = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 26:
                    ga4LeadMedia = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 27:
                    ga4LinkedVideo = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 28:
                    ga4CharacterCount = (Integer) net.sydalor.android.ru.c.k.fromJson(reader, customScalarAdapters);
                    break;
                case 29:
                    ga4InfoboxPresent = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 30:
                    ga4InlineLinkPresent = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 31:
                    ga4Slugline = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 32:
                    ga4Urgency = (Integer) net.sydalor.android.ru.c.k.fromJson(reader, customScalarAdapters);
                    break;
                case 33:
                    ga4Style = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 34:
                    ga4PageType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 35:
                    hubPeekPosition = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 36:
                    subHeadline = (List) StringUtils.readNullableList(net.sydalor.android.ru.c.i, reader, customScalarAdapters);
                    break;
                case 37:
                    targetingPageType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 38:
                    targetingTags = (List) StringUtils.readNullableList(net.sydalor.android.ru.c.i, reader, customScalarAdapters);
                    break;
                case 39:
                    category = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 40:
                    parselyEnabled = (Boolean) net.sydalor.android.ru.c.f.fromJson(reader, customScalarAdapters);
                    break;
                case 41:
                    authorByline = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    break;
                case 42:
                    // c.c(..., true) with c.b around it lets the whole adBanner object be null.
                    // The sponsored and trending cases follow the same pattern.
                    adBanner = (AdBanner) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AdBannerAdapter.INSTANCE, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 43:
                    // Layers from the inside out: each author may be null, c.a turns that into a
                    // list, and the outer c.b lets the list itself be null. below, storyLead,
                    // blendedGallery and storyBodyV3 use the same structure.
                    authors = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AuthorAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 44:
                    below = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(BelowAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 45:
                    sponsored = (Sponsored) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(SponsoredAdapter.INSTANCE, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                case 46:
                    storyLead = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(StoryLeadAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 47:
                    blendedGallery = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(BlendedGalleryAdapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 48:
                    storyBodyV3 = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(StoryBodyV3Adapter.INSTANCE,
                            true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 49:
                    // trending is delegated to PageListModuleAdapter2, which reads __typename and
                    // then the fragment from the same object.
                    trending = (TrendingPageListSection) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleAdapter2.INSTANCE, true))
                            .fromJson(reader, customScalarAdapters);
                    break;
                // The object is finished. requiresLogin, production and parselyEnabled are the
                // only fields that must be present. If any one is missing, s0.u reports it by
                // name, and the throw null after it only tells the compiler that this path ends.
                default: {
                    if (requiresLogin == null) {
                        net.sydalor.android.fy.s0.u(reader, "requiresLogin");
                        throw null;
                    }
                    // Unboxing is safe from here on because the null check above has already
                    // passed.
                    boolean requiresLoginValue = requiresLogin;
                    if (production == null) {
                        net.sydalor.android.fy.s0.u(reader, "production");
                        throw null;
                    }
                    boolean productionValue = production;
                    if (parselyEnabled == null) {
                        net.sydalor.android.fy.s0.u(reader, "parselyEnabled");
                        throw null;
                    }
                    boolean parselyEnabledValue = parselyEnabled;
                    // The constructor takes its arguments in the same order as RESPONSE_KEYS, with
                    // the three required booleans passed unboxed.
                    return new Page(id, pageType, requiresLoginValue, typeId, viafouraCointainerId, language,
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
     * Writes every key in RESPONSE_KEYS in the same order, including those whose value is null.
     * Reading the output back through fromJson therefore fills the same fields.
     */
    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object object) {
        Page value = (Page) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        writer.a0("id");
        // The nullable String, Boolean and Int adapters are fetched once and then reused for every
        // field of that type.
        net.sydalor.android.ru.a0 nullableStringAdapter = net.sydalor.android.ru.c.i;
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.a0("pageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.pageType);
        writer.a0("requiresLogin");
        net.sydalor.android.ru.b nullableBooleanAdapter = net.sydalor.android.ru.c.f;
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requiresLogin);
        writer.a0("typeId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId);
        writer.a0("viafouraCointainerId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.viafouraCointainerId);
        writer.a0("language");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.language);
        writer.a0("translatedStoryLink");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.translatedStoryLink);
        writer.a0("webViewLink");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.webViewLink);
        writer.a0("datePublished");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.datePublished);
        writer.a0("datePublishedISO");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.datePublishedISO);
        writer.a0("pageDisplayDate");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.pageDisplayDate);
        writer.a0("publishedTime");
        // Must use the same LongType custom adapter as fromJson, or the written publishedTime
        // would not read back the same way.
        net.sydalor.android.ru.c.b(customScalarAdapters.e(LongType.type)).toJson(writer, customScalarAdapters, value.publishedTime);
        writer.a0("dateModified");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.dateModified);
        writer.a0("dateModifiedISO");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.dateModifiedISO);
        writer.a0("dateModifiedStamp");
        net.sydalor.android.ru.c.j.toJson(writer, customScalarAdapters, value.dateModifiedStamp);
        writer.a0("showUpdatedDate");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.showUpdatedDate);
        writer.a0("description");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.description);
        writer.a0("environmentName");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.environmentName);
        writer.a0("headline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.headline);
        writer.a0("iu");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.iu);
        writer.a0("mediaAPIItemId");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaAPIItemId);
        writer.a0("primaryMediaType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryMediaType);
        writer.a0("primarySection");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.primarySection);
        writer.a0("production");
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.production);
        writer.a0("secondarySections");
        // The writer builds the list adapter with c.b(c.a(...)) directly, while the reader uses
        // StringUtils.readNullableList.
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.secondarySections);
        writer.a0("ga4Featured");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Featured);
        writer.a0("ga4LeadMedia");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4LeadMedia);
        writer.a0("ga4LinkedVideo");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4LinkedVideo);
        writer.a0("ga4CharacterCount");
        net.sydalor.android.ru.a0 nullableIntAdapter = net.sydalor.android.ru.c.k;
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.ga4CharacterCount);
        writer.a0("ga4InfoboxPresent");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4InfoboxPresent);
        writer.a0("ga4InlineLinkPresent");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4InlineLinkPresent);
        writer.a0("ga4Slugline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Slugline);
        writer.a0("ga4Urgency");
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.ga4Urgency);
        writer.a0("ga4Style");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4Style);
        writer.a0("ga4PageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.ga4PageType);
        writer.a0("hubPeekPosition");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.hubPeekPosition);
        writer.a0("subHeadline");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.subHeadline);
        writer.a0("targetingPageType");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.targetingPageType);
        writer.a0("targetingTags");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(nullableStringAdapter)).toJson(writer, customScalarAdapters, value.targetingTags);
        writer.a0("category");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.category);
        writer.a0("parselyEnabled");
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.parselyEnabled);
        writer.a0("authorByline");
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.authorByline);
        writer.a0("adBanner");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AdBannerAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.adBanner);
        writer.a0("authors");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AuthorAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.authors);
        writer.a0("below");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(BelowAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.below);
        writer.a0("sponsored");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(SponsoredAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.sponsored);
        writer.a0("storyLead");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(StoryLeadAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.storyLead);
        writer.a0("blendedGallery");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(BlendedGalleryAdapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.blendedGallery);
        writer.a0("storyBodyV3");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(StoryBodyV3Adapter.INSTANCE,
                true)))).toJson(writer, customScalarAdapters, value.storyBodyV3);
        writer.a0("trending");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleAdapter2.INSTANCE, true)).toJson(writer, customScalarAdapters, value.trending);
    }
}
