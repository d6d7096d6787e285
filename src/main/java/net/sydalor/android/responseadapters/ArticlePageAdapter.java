/*
 * Converts an article page's JSON into a Web value and back, one field at a time. fromJson walks
 * the object's keys with selectName against RESPONSE_NAMES and stores each matched value in a
 * local. Once no further listed key is found, it builds Web. Nested objects and lists go to other
 * response adapters, wrapped in NullableAdapter, ListAdapter and ObjectAdapter. toJson writes the
 * same 29 keys in the same order from a Web. Only production is required; every other field may be
 * absent or null and ends up null in Web.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.graphql.AdBanner;
import net.sydalor.android.graphql.AuthorImage;
import net.sydalor.android.graphql.VideoThumbnailImage;
import net.sydalor.android.graphql.Web;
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

public final class ArticlePageAdapter implements Adapter {
    /**
     * One shared instance is enough, because the adapter keeps no per-call state: every value
     * lives in locals of fromJson or is read straight from the Web passed to toJson.
     */
    public static final ArticlePageAdapter INSTANCE = new ArticlePageAdapter();
    /**
     * Positions in this list are the case numbers in fromJson, since selectName returns the index
     * of the matched key; for example "headline" gives 5 and "storyLead" gives 28. Inserting or
     * reordering a name shifts every later case and must be mirrored in the switch.
     */
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id", "pageType", "typeId", "viafouraCointainerId", "webViewLink", "headline", "primarySection", "secondarySections", "production", "datePublished", "datePublishedStamp", "targetingPageType", "ga4PageType", "isFeatured", "ga4InlineLinkPresent", "ga4CharacterCount", "ga4InfoboxPresent", "ga4LeadMedia", "ga4LinkedVideo", "ga4Slugline", "ga4Urgency", "featuredOverrideColor", "targetingTags", "category", "adBanner", "authors", "videoThumbnailImage", "authorImage", "storyLead");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // production is the only field read with a non-null adapter and the only one checked
        // before Web is built; its boxed local stays null until the key is seen, which is how
        // absence is detected.
        Boolean production = null;
        String id = null;
        String pageType = null;
        String typeId = null;
        String viafouraCointainerId = null;
        String webViewLink = null;
        String headline = null;
        String primarySection = null;
        List secondarySections = null;
        String datePublished = null;
        Double datePublishedStamp = null;
        String targetingPageType = null;
        String ga4PageType = null;
        Boolean isFeatured = null;
        String ga4InlineLinkPresent = null;
        Integer ga4CharacterCount = null;
        String ga4InfoboxPresent = null;
        String ga4LeadMedia = null;
        String ga4LinkedVideo = null;
        String ga4Slugline = null;
        Integer ga4Urgency = null;
        String featuredOverrideColor = null;
        List targetingTags = null;
        String category = null;
        AdBanner adBanner = null;
        List authors = null;
        VideoThumbnailImage videoThumbnailImage = null;
        AuthorImage authorImage = null;
        List storyLead = null;
        // The loop has no exit of its own and ends only through the return or the missing-field
        // error in the default branch.
        while (true) {
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    pageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    viafouraCointainerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    webViewLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    primarySection = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    // Reads a nullable list of nullable strings through
                    // StringUtils.readNullableList, while toJson writes it with
                    // new NullableAdapter(new ListAdapter(...)); both sides must keep the same shape.
                    secondarySections = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    continue;
                case 8:
                    // The non-nullable BooleanAdapter does not accept a JSON null for production,
                    // unlike the nullable fields around it.
                    production = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    datePublished = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // The stamp is kept as a Double, so a whole number in the JSON such as 42
                    // comes back as 42.0.
                    datePublishedStamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    targetingPageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    ga4PageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    isFeatured = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    ga4InlineLinkPresent = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    ga4CharacterCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 16:
                    ga4InfoboxPresent = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    ga4LeadMedia = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 18:
                    ga4LinkedVideo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 19:
                    ga4Slugline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 20:
                    ga4Urgency = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 21:
                    featuredOverrideColor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 22:
                    // targetingTags has the same nullable-list-of-nullable-strings shape as
                    // secondarySections, and toJson writes it with the matching NullableAdapter
                    // and ListAdapter wrapper.
                    targetingTags = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    continue;
                case 23:
                    category = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 24:
                    // From here on the cases end in break instead of continue; inside while
                    // (true), break only leaves the switch, so reading goes on to the next key
                    // just as with continue. The true flag asks ObjectAdapter to buffer the nested
                    // object before the inner adapter reads it.
                    adBanner = (AdBanner) new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter3.instance, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 25:
                    // authors is a nullable list whose entries may themselves be null, and each
                    // non-null entry is read as a buffered object by AuthorAdapter3.
                    authors = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter3.instance, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 26:
                    videoThumbnailImage = (VideoThumbnailImage) new NullableAdapter(new ObjectAdapter(VideoThumbnailAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 27:
                    authorImage = (AuthorImage) new NullableAdapter(new ObjectAdapter(ImageFragmentAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 28:
                    // storyLead uses the same nullable list of nullable buffered objects as
                    // authors, with LeadAdapter reading each entry.
                    storyLead = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LeadAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                // This branch is reached once selectName reports no match. selectName skips keys
                // that are not in RESPONSE_NAMES, so this only happens when the object has no keys
                // left.
                default:
                    // production is validated only after the whole object has been read, so a
                    // missing key is reported wherever it would have appeared.
                    if (production == null) {
                        // missingField reports the absent key as an error, so Web is never built
                        // with a null production.
                        Assertions.missingField(reader, "production");
                        throw null;
                    }
                    // Arguments are positional, in RESPONSE_NAMES order. Many neighbouring
                    // parameters are Strings, so a mismatched order would still compile and
                    // silently mix fields.
                    return new Web(id, pageType, typeId, viafouraCointainerId, webViewLink, headline, primarySection, secondarySections, production, datePublished, datePublishedStamp, targetingPageType, ga4PageType, isFeatured, ga4InlineLinkPresent, ga4CharacterCount, ga4InfoboxPresent, ga4LeadMedia, ga4LinkedVideo, ga4Slugline, ga4Urgency, featuredOverrideColor, targetingTags, category, adBanner, authors, videoThumbnailImage, authorImage, storyLead);
            }
        }
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        // The cast comes before the null checks, so an argument that is not a Web fails with
        // ClassCastException, while a null o passes the cast and is caught by the check on value.
        Web value = (Web) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("id");
        // One nullable string adapter is reused for every String field below.
        NullableAdapter stringAdapter = Adapters.NullableStringAdapter;
        stringAdapter.toJson(writer, customScalarAdapters, value.id);
        writer.name("pageType");
        stringAdapter.toJson(writer, customScalarAdapters, value.pageType);
        writer.name("typeId");
        stringAdapter.toJson(writer, customScalarAdapters, value.typeId);
        writer.name("viafouraCointainerId");
        stringAdapter.toJson(writer, customScalarAdapters, value.viafouraCointainerId);
        writer.name("webViewLink");
        stringAdapter.toJson(writer, customScalarAdapters, value.webViewLink);
        writer.name("headline");
        stringAdapter.toJson(writer, customScalarAdapters, value.headline);
        writer.name("primarySection");
        stringAdapter.toJson(writer, customScalarAdapters, value.primarySection);
        writer.name("secondarySections");
        // secondarySections is written as a nullable list of nullable strings, the same shape
        // fromJson reads.
        new NullableAdapter(new ListAdapter(stringAdapter)).toJson(writer, customScalarAdapters, value.secondarySections);
        writer.name("production");
        // production is written with the non-null adapter, matching the required read in fromJson.
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.production);
        writer.name("datePublished");
        stringAdapter.toJson(writer, customScalarAdapters, value.datePublished);
        writer.name("datePublishedStamp");
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.datePublishedStamp);
        writer.name("targetingPageType");
        stringAdapter.toJson(writer, customScalarAdapters, value.targetingPageType);
        writer.name("ga4PageType");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4PageType);
        writer.name("isFeatured");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFeatured);
        writer.name("ga4InlineLinkPresent");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4InlineLinkPresent);
        writer.name("ga4CharacterCount");
        // This adapter is reused for both Int fields, ga4CharacterCount and ga4Urgency.
        NullableAdapter intAdapter = Adapters.NullableIntAdapter;
        intAdapter.toJson(writer, customScalarAdapters, value.ga4CharacterCount);
        writer.name("ga4InfoboxPresent");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4InfoboxPresent);
        writer.name("ga4LeadMedia");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4LeadMedia);
        writer.name("ga4LinkedVideo");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4LinkedVideo);
        writer.name("ga4Slugline");
        stringAdapter.toJson(writer, customScalarAdapters, value.ga4Slugline);
        writer.name("ga4Urgency");
        intAdapter.toJson(writer, customScalarAdapters, value.ga4Urgency);
        writer.name("featuredOverrideColor");
        stringAdapter.toJson(writer, customScalarAdapters, value.featuredOverrideColor);
        writer.name("targetingTags");
        new NullableAdapter(new ListAdapter(stringAdapter)).toJson(writer, customScalarAdapters, value.targetingTags);
        writer.name("category");
        stringAdapter.toJson(writer, customScalarAdapters, value.category);
        writer.name("adBanner");
        // The object and list wrappers from here on mirror those in fromJson, so output written
        // here can be read back by fromJson.
        new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.adBanner);
        writer.name("authors");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter3.instance, true)))).toJson(writer, customScalarAdapters, value.authors);
        writer.name("videoThumbnailImage");
        new NullableAdapter(new ObjectAdapter(VideoThumbnailAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.videoThumbnailImage);
        writer.name("authorImage");
        new NullableAdapter(new ObjectAdapter(ImageFragmentAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.authorImage);
        writer.name("storyLead");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LeadAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.storyLead);
    }
}
