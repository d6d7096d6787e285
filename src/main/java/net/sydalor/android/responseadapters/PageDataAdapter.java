/*
 * Turns one live-blog page JSON object into a LiveBlogPage and writes it back out. fromJson walks
 * the object's keys with selectName against jsonNames and stores each recognized value in a local
 * slot. Once no listed name remains, it builds the page, failing if requiresLogin or production
 * was never seen. Nested fields go to other element adapters in this package, including
 * LiveBlogPostsAdapter2 for pinnedPosts, and three Long fields use whatever adapter the caller
 * registered for the longType custom scalar. toJson writes every field in the same order under the
 * same names. Neither method begins or ends the JSON object itself, so the reader must already be
 * inside it and the caller opens and closes the writer's object.
 */
package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.AdBanner2;
import net.sydalor.android.graphql.LiveBlogPage;
import net.sydalor.android.graphql.TrendingPageListModule;
import net.sydalor.android.schema.ScalarTypes;
import net.sydalor.android.tagged.StringUtils;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

/**
 * Has no fields besides the static instance and the key list, so the one shared instance can serve
 * every call.
 */
public final class PageDataAdapter implements com.apollographql.apollo.api.Adapter {
    public static final PageDataAdapter instance = new PageDataAdapter();
    /**
     * The order of this list is the contract with the switch in fromJson: selectName returns a
     * position in this list, and that position is used as the case label. For example,
     * "pinnedPosts" at position 34 reaches case 34. Inserting or reordering a name shifts every
     * later case and must be mirrored in the switch, in toJson's write order and in the
     * LiveBlogPage constructor call.
     */
    public static final List<String> jsonNames = CollectionsKt.listOf(new String[]{"id", "requiresLogin", "production", "subHeadline", "pageDisplayDate", "description", "typeId", "viafouraCointainerId", "pageTypeName", "category", "primarySection", "title", "cmsTypeName", "headline", "webViewLink", "blogBody", "showTab", "authors", "authorsBylineOverride", "blogUpdatedTimestamp", "liveEvent", "pages", "postsEndpoint", "showUpdatedDate", "skipMainPostInFilteredView", "dateModified", "dateModifiedISO", "datePublishedISO", "datePublished", "publishedTime", "primaryMediaType", "environmentName", "blogLead", "currentPosts", "pinnedPosts", "tabs", "adBanner", "targetingPageType", "targetingTags", "below", "ga4PageType", "ga4LinkedVideo", "ga4LeadMedia", "ga4SeoTitle", "trending"});

    @Override
    public final Object fromJson(com.apollographql.apollo.api.json.JsonReader reader, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters) throws IOException {
        // Looked up once and shared by the three Long-valued fields blogUpdatedTimestamp, pages
        // and publishedTime. responseAdapterFor returns the adapter the caller registered for this
        // scalar, and its result is cast to Long, so that adapter must produce Long values or the
        // cast fails.
        com.apollographql.apollo.api.CustomScalarType scalarType = ScalarTypes.longType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every slot starts null, so at the end a null requiresLogin or production means the key
        // never arrived. All other slots may stay null and pass straight into the page as absent
        // values.
        Boolean requiresLogin = null;
        String id = null;
        Boolean production = null;
        String subHeadline = null;
        String pageDisplayDate = null;
        String description = null;
        String typeId = null;
        String viafouraCointainerId = null;
        String pageTypeName = null;
        String category = null;
        String primarySection = null;
        String title = null;
        String cmsTypeName = null;
        String headline = null;
        String webViewLink = null;
        List blogBody = null;
        Boolean showTab = null;
        List authors = null;
        List authorsBylineOverride = null;
        Long blogUpdatedTimestamp = null;
        Boolean liveEvent = null;
        Long pages = null;
        String postsEndpoint = null;
        String showUpdatedDate = null;
        Boolean skipMainPostInFilteredView = null;
        String dateModified = null;
        String dateModifiedISO = null;
        String datePublishedISO = null;
        String datePublished = null;
        Long publishedTime = null;
        String primaryMediaType = null;
        String environmentName = null;
        List blogLead = null;
        List currentPosts = null;
        List pinnedPosts = null;
        List tabs = null;
        AdBanner2 adBanner = null;
        String targetingPageType = null;
        List targetingTags = null;
        List below = null;
        String ga4PageType = null;
        String ga4LinkedVideo = null;
        String ga4LeadMedia = null;
        String ga4SeoTitle = null;
        TrendingPageListModule trending = null;
        // Runs until selectName reports a value outside the list's positions. A key seen twice is
        // simply read again, and the later value replaces the earlier one.
        while (true) {
            switch (reader.selectName(jsonNames)) {
                case 0:
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // requiresLogin and production are the only fields read with the non-nullable
                    // BooleanAdapter. showTab, liveEvent and skipMainPostInFilteredView use
                    // NullableBooleanAdapter instead, and every other field is wrapped to allow
                    // null.
                    requiresLogin = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    production = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    subHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    pageDisplayDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    viafouraCointainerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    pageTypeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    category = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    primarySection = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    cmsTypeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    webViewLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    // The nested adapters read from the outside in: the whole field may be null,
                    // otherwise it is a list whose elements may each be null or an object parsed
                    // by LiveBlogBodyFieldAdapter. true selects ObjectAdapter's buffered mode.
                    // break here leaves only the switch, not the while loop, so it behaves exactly
                    // like continue in the other cases.
                    blogBody = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogBodyFieldAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 16:
                    showTab = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    authors = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter2.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    // Read through a helper, while toJson writes the same field with
                    // NullableAdapter(ListAdapter(NullableStringAdapter)). The two sides must keep
                    // the same shape for a value to survive a write and a read.
                    authorsBylineOverride = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    continue;
                case 19:
                    // A fresh NullableAdapter is built around the registered Long adapter on each
                    // hit, so a JSON null here is kept as null rather than being passed to that
                    // adapter.
                    blogUpdatedTimestamp = (Long) new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 20:
                    liveEvent = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 21:
                    // pages is read with the same registered Long adapter as the two timestamp
                    // fields.
                    pages = (Long) new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 22:
                    postsEndpoint = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 23:
                    showUpdatedDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 24:
                    skipMainPostInFilteredView = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 25:
                    dateModified = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 26:
                    dateModifiedISO = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 27:
                    datePublishedISO = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 28:
                    datePublished = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 29:
                    publishedTime = (Long) new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 30:
                    primaryMediaType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 31:
                    environmentName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 32:
                    // Same three-layer shape as blogBody with ContentBlockAdapter for the
                    // elements. currentPosts, pinnedPosts, tabs and below follow this pattern too
                    // and differ only in the element adapter.
                    blogLead = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ContentBlockAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 33:
                    currentPosts = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogPostsAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 34:
                    // Each pinned post goes through LiveBlogPostsAdapter2, which rewinds the
                    // reader it is given to parse a fragment. The buffered ObjectAdapter around it
                    // is what supplies a reader that can be rewound.
                    pinnedPosts = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogPostsAdapter2.instance, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 35:
                    tabs = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogAdapter.instance, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 36:
                    // A single nullable object rather than a list, so only one NullableAdapter
                    // wraps the ObjectAdapter. The result is cast to AdBanner2, so
                    // GoogleDfPAdModuleAdapter2 must return that type.
                    adBanner = (AdBanner2) new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter2.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 37:
                    targetingPageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 38:
                    targetingTags = (List) StringUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters);
                    continue;
                case 39:
                    below = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AdModuleUnionAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 40:
                    ga4PageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 41:
                    ga4LinkedVideo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 42:
                    ga4LeadMedia = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 43:
                    ga4SeoTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 44:
                    // Read as one nullable object through PageListModuleItemAdapter and cast to
                    // TrendingPageListModule. Any other result type from that adapter would fail
                    // at this cast.
                    trending = (TrendingPageListModule) new NullableAdapter(new ObjectAdapter(PageListModuleItemAdapter.instance, true)).fromJson(reader, customScalarAdapters);
                    break;
                default:
                    // No more known fields: the two required flags must have been read
                    if (requiresLogin == null) {
                        // requiresLogin is checked first, so a body missing both required keys is
                        // reported as missing requiresLogin. The throw that follows only ensures
                        // the branch has no path that falls through.
                        Assertions.missingField(reader, "requiresLogin");
                        throw null;
                    }
                    // Unboxing happens only after the null check, so it cannot fail here.
                    boolean requiresLoginValue = requiresLogin.booleanValue();
                    // Example: an object with just "requiresLogin": false and "production": true
                    // yields a LiveBlogPage with those two flags and the other 43 fields all null.
                    if (production != null) {
                        // Arguments follow jsonNames order, with the two flags passed as
                        // primitives. A new field needs a local slot, a case in the switch and a
                        // position in this call.
                        return new LiveBlogPage(id, requiresLoginValue, production.booleanValue(), subHeadline, pageDisplayDate, description, typeId, viafouraCointainerId, pageTypeName, category, primarySection, title, cmsTypeName, headline, webViewLink, blogBody, showTab, authors, authorsBylineOverride, blogUpdatedTimestamp, liveEvent, pages, postsEndpoint, showUpdatedDate, skipMainPostInFilteredView, dateModified, dateModifiedISO, datePublishedISO, datePublished, publishedTime, primaryMediaType, environmentName, blogLead, currentPosts, pinnedPosts, tabs, adBanner, targetingPageType, targetingTags, below, ga4PageType, ga4LinkedVideo, ga4LeadMedia, ga4SeoTitle, trending);
                    }
                    Assertions.missingField(reader, "production");
                    throw null;
            }
        }
    }

    @Override
    public final void toJson(com.apollographql.apollo.api.json.JsonWriter writer, com.apollographql.apollo.api.CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // The cast comes before the null check, so a value of another type fails with
        // ClassCastException before checkNotNullParameter runs.
        LiveBlogPage liveBlogPage = (LiveBlogPage) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveBlogPage, "value");
        // All 45 names are written unconditionally in jsonNames order, so absent nullable fields
        // come out as explicit JSON nulls rather than being omitted.
        writer.name("id");
        com.apollographql.apollo.api.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.id);
        writer.name("requiresLogin");
        // The primitive flags are boxed only to fit BooleanAdapter's Boolean type, and they are
        // always written.
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, Boolean.valueOf(liveBlogPage.requiresLogin));
        writer.name("production");
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, Boolean.valueOf(liveBlogPage.production));
        writer.name("subHeadline");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.subHeadline);
        writer.name("pageDisplayDate");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.pageDisplayDate);
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.description);
        writer.name("typeId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.typeId);
        writer.name("viafouraCointainerId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.viafouraCointainerId);
        writer.name("pageTypeName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.pageTypeName);
        writer.name("category");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.category);
        writer.name("primarySection");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.primarySection);
        writer.name("title");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.title);
        writer.name("cmsTypeName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.cmsTypeName);
        writer.name("headline");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.headline);
        writer.name("webViewLink");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.webViewLink);
        writer.name("blogBody");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogBodyFieldAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.blogBody);
        writer.name("showTab");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, liveBlogPage.showTab);
        writer.name("authors");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AuthorAdapter2.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.authors);
        writer.name("authorsBylineOverride");
        new NullableAdapter(new ListAdapter(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, liveBlogPage.authorsBylineOverride);
        writer.name("blogUpdatedTimestamp");
        // Declared after the blogUpdatedTimestamp name is written but before its value, then
        // reused for pages and publishedTime. It resolves the same registered adapter that
        // fromJson uses.
        com.apollographql.apollo.api.CustomScalarType scalarType = ScalarTypes.longType;
        new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.blogUpdatedTimestamp);
        writer.name("liveEvent");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, liveBlogPage.liveEvent);
        writer.name("pages");
        new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.pages);
        writer.name("postsEndpoint");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.postsEndpoint);
        writer.name("showUpdatedDate");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.showUpdatedDate);
        writer.name("skipMainPostInFilteredView");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, liveBlogPage.skipMainPostInFilteredView);
        writer.name("dateModified");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.dateModified);
        writer.name("dateModifiedISO");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.dateModifiedISO);
        writer.name("datePublishedISO");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.datePublishedISO);
        writer.name("datePublished");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.datePublished);
        writer.name("publishedTime");
        new NullableAdapter(customScalarAdapters.responseAdapterFor(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.publishedTime);
        writer.name("primaryMediaType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.primaryMediaType);
        writer.name("environmentName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.environmentName);
        writer.name("blogLead");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ContentBlockAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.blogLead);
        writer.name("currentPosts");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogPostsAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.currentPosts);
        writer.name("pinnedPosts");
        // Each element is written by LiveBlogPostsAdapter2, which puts __typename and then the
        // fragment's fields inside that element's object.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogPostsAdapter2.instance, true)))).toJson(writer, customScalarAdapters, liveBlogPage.pinnedPosts);
        writer.name("tabs");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(LiveBlogAdapter.instance, true)))).toJson(writer, customScalarAdapters, liveBlogPage.tabs);
        writer.name("adBanner");
        new NullableAdapter(new ObjectAdapter(GoogleDfPAdModuleAdapter2.INSTANCE, true)).toJson(writer, customScalarAdapters, liveBlogPage.adBanner);
        writer.name("targetingPageType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.targetingPageType);
        writer.name("targetingTags");
        new NullableAdapter(new ListAdapter(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, liveBlogPage.targetingTags);
        writer.name("below");
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(AdModuleUnionAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.below);
        writer.name("ga4PageType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.ga4PageType);
        writer.name("ga4LinkedVideo");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.ga4LinkedVideo);
        writer.name("ga4LeadMedia");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.ga4LeadMedia);
        writer.name("ga4SeoTitle");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, liveBlogPage.ga4SeoTitle);
        writer.name("trending");
        // trending is last both in jsonNames and in this sequence, so the writer is left inside
        // the still-open page object for the caller to close.
        new NullableAdapter(new ObjectAdapter(PageListModuleItemAdapter.instance, true)).toJson(writer, customScalarAdapters, liveBlogPage.trending);
    }
}
