package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.hashing.HashUtils;

/**
 * Screen-level page data. Only typename is required, since hashCode dereferences it; every other
 * reference may be null. equals, hashCode and toString all cover the same 27 fields in constructor
 * order.
 */
public final class Screen2 {
    public final String canonicalLink;

    public final String category;

    public final String contentId;

    public final String description;

    public final String displayName;

    public final String environmentName;

    public final String feedLink;

    public final String ga4PageType;

    public final Double headerStickyTimeMs;

    public final  String id;

    public final String jsonLinkedData;

    public final String language;

    public final List main;

    public final String manifestLink;

    public final String pageDisplayDate;

    public final String pageTypeName;

    public final  boolean production;

    public final boolean requiresLogin;

    public final String searchAction;

    public final Sponsored2 sponsored;

    public final List targetingTags;

    public final String targetingPageType;

    public final  String title;

    public final String typeId;

    public final Trending2 trending;

    public final String typename;

    public final String viafouraCointainerId;
    /**
     * The order of parameters differs from the order in which the fields are declared. Callers
     * must pass arguments in this constructor order, because adjacent String parameters swap
     * without any compiler error.
     */
    public Screen2(String typename, String title, String description, String pageDisplayDate, String id, String pageTypeName, String canonicalLink, String category, String contentId, String environmentName, String feedLink, String displayName, String ga4PageType, boolean requiresLogin, Double headerStickyTimeMs, String jsonLinkedData, String language, String manifestLink, boolean production, String searchAction, List targetingTags, String targetingPageType, String typeId, String viafouraCointainerId, List main, Trending2 trending, Sponsored2 sponsored) {
        this.typename = typename;
        this.title = title;
        this.description = description;
        this.pageDisplayDate = pageDisplayDate;
        this.id = id;
        this.pageTypeName = pageTypeName;
        this.canonicalLink = canonicalLink;
        this.category = category;
        this.contentId = contentId;
        this.environmentName = environmentName;
        this.feedLink = feedLink;
        this.displayName = displayName;
        this.ga4PageType = ga4PageType;
        this.requiresLogin = requiresLogin;
        this.headerStickyTimeMs = headerStickyTimeMs;
        this.jsonLinkedData = jsonLinkedData;
        this.language = language;
        this.manifestLink = manifestLink;
        this.production = production;
        this.searchAction = searchAction;
        this.targetingTags = targetingTags;
        this.targetingPageType = targetingPageType;
        this.typeId = typeId;
        this.viafouraCointainerId = viafouraCointainerId;
        this.main = main;
        this.trending = trending;
        this.sponsored = sponsored;
    }

    public final String getCanonicalLink() {
        return this.canonicalLink;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getGa4PageType() {
        return this.ga4PageType;
    }

    public final String getId() {
        return this.id;
    }

    public final List getMain() {
        return this.main;
    }

    public final String getPageTypeName() {
        return this.pageTypeName;
    }

    public final boolean getProduction() {
        return this.production;
    }

    public final boolean getRequiresLogin() {
        return this.requiresLogin;
    }

    public final Sponsored2 getSponsored() {
        return this.sponsored;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Trending2 getTrending() {
        return this.trending;
    }

    public final String getViafouraCointainerId() {
        return this.viafouraCointainerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Screen2)) {
            return false;
        }
        Screen2 screen = (Screen2) obj;
        if (!Intrinsics.areEqual(this.typename, screen.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, screen.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, screen.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageDisplayDate, screen.pageDisplayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, screen.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageTypeName, screen.pageTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canonicalLink, screen.canonicalLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, screen.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, screen.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.environmentName, screen.environmentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedLink, screen.feedLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, screen.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4PageType, screen.ga4PageType)) {
            return false;
        }
        // Booleans are compared directly; all other fields go through null-tolerant Intrinsics.areEqual.
        if (this.requiresLogin != screen.requiresLogin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerStickyTimeMs, screen.headerStickyTimeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jsonLinkedData, screen.jsonLinkedData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, screen.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manifestLink, screen.manifestLink)) {
            return false;
        }
        if (this.production != screen.production) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchAction, screen.searchAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingTags, screen.targetingTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingPageType, screen.targetingPageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeId, screen.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viafouraCointainerId, screen.viafouraCointainerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.main, screen.main)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trending, screen.trending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sponsored, screen.sponsored)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step is (previous + fieldHash) * 31, with null counting as 0. The last field,
        // sponsored, is added without a final multiply. Reordering fields changes every hash.
        int hashCode = this.typename.hashCode() * 31;
        String title = this.title;
        int i = 0;
        int afterTitle = (hashCode + (title == null ? 0 : title.hashCode())) * 31;

        String description = this.description;
        int afterDescription = (afterTitle + (description == null ? 0 : description.hashCode())) * 31;
        String pageDisplayDate = this.pageDisplayDate;
        int afterPageDisplayDate = (afterDescription + (pageDisplayDate == null ? 0 : pageDisplayDate.hashCode())) * 31;
        String id = this.id;
        int afterId = (afterPageDisplayDate + (id == null ? 0 : id.hashCode())) * 31;
        String pageTypeName = this.pageTypeName;
        int afterPageTypeName = (afterId + (pageTypeName == null ? 0 : pageTypeName.hashCode())) * 31;
        String canonicalLink = this.canonicalLink;
        int afterCanonicalLink = (afterPageTypeName + (canonicalLink == null ? 0 : canonicalLink.hashCode())) * 31;
        String category = this.category;
        int afterCategory = (afterCanonicalLink + (category == null ? 0 : category.hashCode())) * 31;
        String contentId = this.contentId;
        int afterContentId = (afterCategory + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String environmentName = this.environmentName;
        int afterEnvironmentName = (afterContentId + (environmentName == null ? 0 : environmentName.hashCode())) * 31;
        String feedLink = this.feedLink;
        int afterFeedLink = (afterEnvironmentName + (feedLink == null ? 0 : feedLink.hashCode())) * 31;
        String displayName = this.displayName;
        int afterDisplayName = (afterFeedLink + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String ga4PageType = this.ga4PageType;
        // The boolean hash for requiresLogin is folded in through HashUtils.addBooleanHash, using
        // the same multiplier 31, placed right after ga4PageType.
        int afterRequiresLogin = HashUtils.addBooleanHash((afterDisplayName + (ga4PageType == null ? 0 : ga4PageType.hashCode())) * 31, 31, this.requiresLogin);
        Double headerStickyTimeMs = this.headerStickyTimeMs;
        int afterHeaderStickyTimeMs = (afterRequiresLogin + (headerStickyTimeMs == null ? 0 : headerStickyTimeMs.hashCode())) * 31;
        String jsonLinkedData = this.jsonLinkedData;
        int afterJsonLinkedData = (afterHeaderStickyTimeMs + (jsonLinkedData == null ? 0 : jsonLinkedData.hashCode())) * 31;
        String language = this.language;
        int afterLanguage = (afterJsonLinkedData + (language == null ? 0 : language.hashCode())) * 31;
        String manifestLink = this.manifestLink;
        // The production flag is added after manifestLink in the same way, matching the order of
        // the equals checks.
        int afterProduction = HashUtils.addBooleanHash((afterLanguage + (manifestLink == null ? 0 : manifestLink.hashCode())) * 31, 31, this.production);
        String searchAction = this.searchAction;
        int afterSearchAction = (afterProduction + (searchAction == null ? 0 : searchAction.hashCode())) * 31;
        List targetingTags = this.targetingTags;
        int afterTargetingTags = (afterSearchAction + (targetingTags == null ? 0 : targetingTags.hashCode())) * 31;
        String targetingPageType = this.targetingPageType;
        int afterTargetingPageType = (afterTargetingTags + (targetingPageType == null ? 0 : targetingPageType.hashCode())) * 31;
        String typeId = this.typeId;
        int afterTypeId = (afterTargetingPageType + (typeId == null ? 0 : typeId.hashCode())) * 31;
        String viafouraCointainerId = this.viafouraCointainerId;
        int afterViafouraCointainerId = (afterTypeId + (viafouraCointainerId == null ? 0 : viafouraCointainerId.hashCode())) * 31;
        List main = this.main;
        int afterMain = (afterViafouraCointainerId + (main == null ? 0 : main.hashCode())) * 31;
        Trending2 trending = this.trending;
        int afterTrending = (afterMain + (trending == null ? 0 : trending.hashCode())) * 31;
        Sponsored2 sponsored = this.sponsored;
        if (sponsored != null) {
            i = sponsored.hashCode();
        }
        return afterTrending + i;
    }

    @Override
    public final String toString() {
        // The label reads "Screen", not Screen2, and includes jsonLinkedData in full, so this
        // output can be long.
        return "Screen(__typename=" + this.typename + ", title=" + this.title + ", description=" + this.description + ", pageDisplayDate=" + this.pageDisplayDate + ", id=" + this.id + ", pageTypeName=" + this.pageTypeName + ", canonicalLink=" + this.canonicalLink + ", category=" + this.category + ", contentId=" + this.contentId + ", environmentName=" + this.environmentName + ", feedLink=" + this.feedLink + ", displayName=" + this.displayName + ", ga4PageType=" + this.ga4PageType + ", requiresLogin=" + this.requiresLogin + ", headerStickyTimeMs=" + this.headerStickyTimeMs + ", jsonLinkedData=" + this.jsonLinkedData + ", language=" + this.language + ", manifestLink=" + this.manifestLink + ", production=" + this.production + ", searchAction=" + this.searchAction + ", targetingTags=" + this.targetingTags + ", targetingPageType=" + this.targetingPageType + ", typeId=" + this.typeId + ", viafouraCointainerId=" + this.viafouraCointainerId + ", main=" + this.main + ", trending=" + this.trending + ", sponsored=" + this.sponsored + ')';
    }
}
