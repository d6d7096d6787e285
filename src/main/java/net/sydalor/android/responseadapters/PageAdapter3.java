package net.sydalor.android.responseadapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.Screen;
import net.sydalor.android.graphql.Sponsored;
import net.sydalor.android.graphql.Trending;

public final class PageAdapter3 implements net.sydalor.android.ru.a {
    public static final PageAdapter3 instance = new PageAdapter3();
    /**
     * The position of each name in this list is the case number in fromJson, so the list order and
     * the switch cases must change together. Appending a name needs a new case, or reading stops
     * at it.
     */
    public static final List<String> responseNames = CollectionsKt.listOf(new String[]{"__typename", "canonicalLink", "contentId", "title", "description", "pageDisplayDate", "id", "pageTypeName", "typeId", "feedLink", "headerStickyTimeMs", "jsonLinkedData", "language", "manifestLink", "searchAction", "main", "sponsored", "trending"});

    /**
     * Reads one page object field by field in whatever order the fields arrive, then builds a
     * Screen once no listed field is left. Only __typename is required; every other field stays
     * null when absent.
     */
    @Override
    public final Object fromJson(net.sydalor.android.vu.e reader, net.sydalor.android.ru.p customScalarAdapters) {
        // All locals start null so that a field missing from the input is passed to Screen as
        // null.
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
            // Any result outside 0..17 falls to default, which ends the loop and returns or fails,
            // so there is no other exit.
            switch (reader.G0(responseNames)) {
                case 0:
                    // __typename uses a different adapter from the other string fields, matching
                    // its role as the one required value.
                    typeName = (String) net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    canonicalLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    contentId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    title = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    description = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    pageDisplayDate = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    id = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    pageTypeName = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    typeId = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    feedLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // headerStickyTimeMs is the only numeric field and is read as a boxed Double,
                    // so an absent value stays null rather than 0.
                    headerStickyTimeMs = (Double) net.sydalor.android.ru.c.j.fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    jsonLinkedData = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    language = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    manifestLink = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    searchAction = (String) net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 15:
                    // main is the only list field. Its adapter is nested several layers deep
                    // around MainAdapter, and toJson builds the same chain so both directions
                    // handle the list alike.
                    main = (List) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(MainAdapter.instance, true)))).fromJson(reader, customScalarAdapters);
                    continue;
                case 16:
                    // The sponsored and trending objects are wrapped the same way as each other,
                    // and the same chain is repeated in toJson.
                    sponsored = (Sponsored) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(SponsoredAdAdapter3.instance, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 17:
                    trending = (Trending) net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleRefAdapter.instance, true)).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // __typename must have been seen somewhere in the object, not necessarily
                    // first. If a field repeats, the last value read is kept.
                    if (typeName != null) {
                        return new Screen(typeName, canonicalLink, contentId, title, description, pageDisplayDate, id, pageTypeName, typeId, feedLink, headerStickyTimeMs, jsonLinkedData, language, manifestLink, searchAction, main, sponsored, trending);
                    }
                    // A missing __typename never yields a Screen; this path ends without
                    // returning.
                    net.sydalor.android.fy.s0.u(reader, "__typename");
                    throw null;
            }
        }
    }

    /**
     * Writes every field in the same order as responseNames, including null ones, so the field set
     * matches what fromJson accepts.
     */
    @Override
    public final void toJson(net.sydalor.android.vu.f writer, net.sydalor.android.ru.p customScalarAdapters, Object o) {
        Screen value = (Screen) o;
        writer.a0("__typename");
        net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typeName);
        writer.a0("canonicalLink");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.canonicalLink);
        writer.a0("contentId");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.contentId);
        writer.a0("title");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.title);
        writer.a0("description");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.description);
        writer.a0("pageDisplayDate");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.pageDisplayDate);
        writer.a0("id");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.id);
        writer.a0("pageTypeName");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.pageTypeName);
        writer.a0("typeId");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.typeId);
        writer.a0("feedLink");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.feedLink);
        writer.a0("headerStickyTimeMs");
        net.sydalor.android.ru.c.j.toJson(writer, customScalarAdapters, value.headerStickyTimeMs);
        writer.a0("jsonLinkedData");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.jsonLinkedData);
        writer.a0("language");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.language);
        writer.a0("manifestLink");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.manifestLink);
        writer.a0("searchAction");
        net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.searchAction);
        writer.a0("main");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(MainAdapter.instance, true)))).toJson(writer, customScalarAdapters, value.main);
        writer.a0("sponsored");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(SponsoredAdAdapter3.instance, true)).toJson(writer, customScalarAdapters, value.sponsored);
        writer.a0("trending");
        net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(PageListModuleRefAdapter.instance, true)).toJson(writer, customScalarAdapters, value.trending);
    }
}
