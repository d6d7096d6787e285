package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.AdBanner2;
import net.sydalor.android.graphql.LiveBlogPage;
import net.sydalor.android.graphql.TrendingPageListModule;
import net.sydalor.android.schema.ScalarTypes;
import net.sydalor.android.tagged.StringUtils;

/**
 * Adapter between the JSON shape of a live blog page and LiveBlogPage. fromJson reads fields in
 * any order and toJson writes every field back under the same names.
 */
public final class PageDataAdapter implements net.sydalor.android.ru.a {
    public static final PageDataAdapter instance = new PageDataAdapter();
    /**
     * Each name's position in this list is the case number it gets in fromJson, so inserting,
     * removing or reordering a name shifts every later case. Keep this list, the switch cases and
     * the keys in toJson in the same order. "viafouraCointainerId" is spelled as it must appear on
     * the wire.
     */
    public static final List<String> jsonNames = CollectionsKt.listOf(new String[]{"id", "requiresLogin", "production", "subHeadline", "pageDisplayDate", "description", "typeId", "viafouraCointainerId", "pageTypeName", "category", "primarySection", "title", "cmsTypeName", "headline", "webViewLink", "blogBody", "showTab", "authors", "authorsBylineOverride", "blogUpdatedTimestamp", "liveEvent", "pages", "postsEndpoint", "showUpdatedDate", "skipMainPostInFilteredView", "dateModified", "dateModifiedISO", "datePublishedISO", "datePublished", "publishedTime", "primaryMediaType", "environmentName", "blogLead", "currentPosts", "pinnedPosts", "tabs", "adBanner", "targetingPageType", "targetingTags", "below", "ga4PageType", "ga4LinkedVideo", "ga4LeadMedia", "ga4SeoTitle", "trending"});

    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        // This one scalar type is looked up through customScalarAdapters for all three Long
        // fields: blogUpdatedTimestamp, pages and publishedTime.
        net.sydalor.android.ru.q scalarType = ScalarTypes.longType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every field starts as null, so a key that never appears reaches the LiveBlogPage
        // constructor as null. Only requiresLogin and production are checked before the object is
        // built.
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
        // Each pass asks the reader for the next key's position in jsonNames and reads that value.
        // A key seen twice overwrites the earlier value, so the last occurrence wins.
        while (true) {
            switch (reader.G0(jsonNames)) {
                case 0:
                    // The same adapter handles every plain string field here and in toJson. A
                    // change to it affects all of them.
                    id = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // requiresLogin and production use a different boolean adapter from showTab,
                    // liveEvent and skipMainPostInFilteredView. These two are the fields later
                    // required to be non-null.
                    requiresLogin = (Boolean) net.sydalor.android.ru.c.f.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    production = (Boolean) net.sydalor.android.ru.c.f.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    subHeadline = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    pageDisplayDate = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    description = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    typeId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    viafouraCointainerId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    pageTypeName = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    category = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    primarySection = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    title = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    cmsTypeName = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    headline = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    webViewLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    // List fields use a chain of wrapping adapters around the element adapter.
                    // toJson builds the same chain, so a change on one side must be repeated on
                    // the other or the data will not round-trip.
                    blogBody = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogBodyFieldAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    // Ending a case with break rather than continue still returns to the top of
                    // the while loop, because break only leaves the switch.
                    break;
                case 16:
                    showTab = (Boolean) net.sydalor.android.ru.c.l.fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    authors = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AuthorAdapter2.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 18:
                    // authorsBylineOverride and targetingTags are read through
                    // StringUtils.readNullableList. toJson writes them with an adapter chain built
                    // from the string adapter, so both sides must agree on the list shape.
                    authorsBylineOverride = (List) StringUtils.readNullableList(net.sydalor.android.ru.c.i, reader, customScalarAdapters);
                    continue;
                case 19:
                    // Long fields are resolved through customScalarAdapters rather than a fixed
                    // adapter. If that lookup is changed, the same change is needed in toJson.
                    blogUpdatedTimestamp = (Long) net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 20:
                    liveEvent = (Boolean) net.sydalor.android.ru.c.l.fromJson(reader, customScalarAdapters);
                    continue;
                case 21:
                    pages = (Long) net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 22:
                    postsEndpoint = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 23:
                    showUpdatedDate = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 24:
                    skipMainPostInFilteredView = (Boolean) net.sydalor.android.ru.c.l.fromJson(reader, customScalarAdapters);
                    continue;
                case 25:
                    dateModified = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 26:
                    dateModifiedISO = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 27:
                    datePublishedISO = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 28:
                    datePublished = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 29:
                    publishedTime = (Long) net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).fromJson(reader, customScalarAdapters);
                    continue;
                case 30:
                    primaryMediaType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 31:
                    environmentName = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 32:
                    blogLead = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(ContentBlockAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 33:
                    currentPosts = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogPostsAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 34:
                    pinnedPosts = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogPostsAdapter2.instance, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 35:
                    tabs = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogAdapter.instance, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 36:
                    // adBanner and trending are single objects, not lists, so they get the
                    // wrapping without the list layer.
                    adBanner = (AdBanner2) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(GoogleDfPAdModuleAdapter2.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    break;
                case 37:
                    targetingPageType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 38:
                    targetingTags = (List) StringUtils.readNullableList(net.sydalor.android.ru.c.i, reader, customScalarAdapters);
                    continue;
                case 39:
                    below = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AdModuleUnionAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
                    break;
                case 40:
                    ga4PageType = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 41:
                    ga4LinkedVideo = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 42:
                    ga4LeadMedia = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 43:
                    ga4SeoTitle = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 44:
                    trending = (TrendingPageListModule) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleItemAdapter.instance, true)).fromJson(reader, customScalarAdapters);
                    break;
                // Any position not matched by a case ends the read loop. The page is built only
                // after the loop exits.
                default:
                    // No more known fields: the two required flags must have been read
                    if (requiresLogin == null) {
                        // If the reader ends with requiresLogin still null, this reports the
                        // missing field. The throw null is reached only if that call returns, so
                        // no page is built without the flag.
                        net.sydalor.android.fy.s0.u(reader, "requiresLogin");
                        throw null;
                    }
                    // The flag is unboxed only after the null check, because unboxing a null
                    // Boolean would throw NullPointerException.
                    boolean requiresLoginValue = requiresLogin.booleanValue();
                    if (production != null) {
                        // Arguments follow the order of jsonNames, with the two required flags
                        // passed as primitive booleans. A missing production field falls through
                        // to the error below.
                        return new LiveBlogPage(id, requiresLoginValue, production.booleanValue(), subHeadline, pageDisplayDate, description, typeId, viafouraCointainerId, pageTypeName, category, primarySection, title, cmsTypeName, headline, webViewLink, blogBody, showTab, authors, authorsBylineOverride, blogUpdatedTimestamp, liveEvent, pages, postsEndpoint, showUpdatedDate, skipMainPostInFilteredView, dateModified, dateModifiedISO, datePublishedISO, datePublished, publishedTime, primaryMediaType, environmentName, blogLead, currentPosts, pinnedPosts, tabs, adBanner, targetingPageType, targetingTags, below, ga4PageType, ga4LinkedVideo, ga4LeadMedia, ga4SeoTitle, trending);
                    }
                    // Reports a missing production field the same way as requiresLogin.
                    net.sydalor.android.fy.s0.u(reader, "production");
                    throw null;
            }
        }
    }

    /**
     * Writes every field in jsonNames order. Null optional fields are passed to their adapters as
     * is, and no key is skipped.
     */
    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object value) {
        LiveBlogPage liveBlogPage = (LiveBlogPage) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveBlogPage, "value");
        writer.a0("id");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.id);
        writer.a0("requiresLogin");
        // The primitive flags are boxed so they can go through the same boolean adapter that reads
        // them.
        net.sydalor.android.ru.c.f.toJson(writer, customScalarAdapters, Boolean.valueOf(liveBlogPage.requiresLogin));
        writer.a0("production");
        net.sydalor.android.ru.c.f.toJson(writer, customScalarAdapters, Boolean.valueOf(liveBlogPage.production));
        writer.a0("subHeadline");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.subHeadline);
        writer.a0("pageDisplayDate");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.pageDisplayDate);
        writer.a0("description");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.description);
        writer.a0("typeId");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.typeId);
        writer.a0("viafouraCointainerId");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.viafouraCointainerId);
        writer.a0("pageTypeName");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.pageTypeName);
        writer.a0("category");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.category);
        writer.a0("primarySection");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.primarySection);
        writer.a0("title");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.title);
        writer.a0("cmsTypeName");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.cmsTypeName);
        writer.a0("headline");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.headline);
        writer.a0("webViewLink");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.webViewLink);
        writer.a0("blogBody");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogBodyFieldAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.blogBody);
        writer.a0("showTab");
        net.sydalor.android.ru.c.l.toJson(writer, customScalarAdapters, liveBlogPage.showTab);
        writer.a0("authors");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AuthorAdapter2.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.authors);
        writer.a0("authorsBylineOverride");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.i)).toJson(writer, customScalarAdapters, liveBlogPage.authorsBylineOverride);
        writer.a0("blogUpdatedTimestamp");
        // Uses the same Long scalar type as fromJson. It is set up once here and reused for pages
        // and publishedTime.
        net.sydalor.android.ru.q scalarType = ScalarTypes.longType;
        net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.blogUpdatedTimestamp);
        writer.a0("liveEvent");
        net.sydalor.android.ru.c.l.toJson(writer, customScalarAdapters, liveBlogPage.liveEvent);
        writer.a0("pages");
        net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.pages);
        writer.a0("postsEndpoint");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.postsEndpoint);
        writer.a0("showUpdatedDate");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.showUpdatedDate);
        writer.a0("skipMainPostInFilteredView");
        net.sydalor.android.ru.c.l.toJson(writer, customScalarAdapters, liveBlogPage.skipMainPostInFilteredView);
        writer.a0("dateModified");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.dateModified);
        writer.a0("dateModifiedISO");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.dateModifiedISO);
        writer.a0("datePublishedISO");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.datePublishedISO);
        writer.a0("datePublished");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.datePublished);
        writer.a0("publishedTime");
        net.sydalor.android.ru.c.b(customScalarAdapters.e(scalarType)).toJson(writer, customScalarAdapters, liveBlogPage.publishedTime);
        writer.a0("primaryMediaType");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.primaryMediaType);
        writer.a0("environmentName");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.environmentName);
        writer.a0("blogLead");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(ContentBlockAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.blogLead);
        writer.a0("currentPosts");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogPostsAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.currentPosts);
        writer.a0("pinnedPosts");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogPostsAdapter2.instance, true)))).toJson(writer, customScalarAdapters, liveBlogPage.pinnedPosts);
        writer.a0("tabs");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(LiveBlogAdapter.instance, true)))).toJson(writer, customScalarAdapters, liveBlogPage.tabs);
        writer.a0("adBanner");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(GoogleDfPAdModuleAdapter2.INSTANCE, true)).toJson(writer, customScalarAdapters, liveBlogPage.adBanner);
        writer.a0("targetingPageType");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.targetingPageType);
        writer.a0("targetingTags");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.i)).toJson(writer, customScalarAdapters, liveBlogPage.targetingTags);
        writer.a0("below");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(AdModuleUnionAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, liveBlogPage.below);
        writer.a0("ga4PageType");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.ga4PageType);
        writer.a0("ga4LinkedVideo");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.ga4LinkedVideo);
        writer.a0("ga4LeadMedia");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.ga4LeadMedia);
        writer.a0("ga4SeoTitle");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, liveBlogPage.ga4SeoTitle);
        writer.a0("trending");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleItemAdapter.instance, true)).toJson(writer, customScalarAdapters, liveBlogPage.trending);
    }
}
