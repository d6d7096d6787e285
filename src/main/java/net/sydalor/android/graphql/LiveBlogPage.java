package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.hashing.HashUtils;

/**
 * Immutable value holder for a live blog page. Every field except the two primitive booleans may
 * be null. equals, hashCode and toString all cover every field, so any new field must be added to
 * all three and to the constructor.
 */
public final class LiveBlogPage {
    /**
     * The fields are declared in alphabetical order, but the constructor, equals, hashCode and
     * toString all use the constructor parameter order. That parameter order is the one that
     * decides hash values.
     */
    public final AdBanner2 adBanner;
    /**
     * The list fields are raw Lists and the constructor stores the caller's reference, so equality
     * depends on each element's own equals.
     */
    public final List authors;
    public final List authorsBylineOverride;
    public final List blogBody;
    public final List blogLead;
    public final Long blogUpdatedTimestamp;
    public final List below;
    public final String category;
    public final String cmsTypeName;
    public final List currentPosts;
    public final String dateModified;
    public final String dateModifiedISO;
    public final String datePublished;
    public final String datePublishedISO;
    public final String description;
    public final String environmentName;
    public final String ga4LeadMedia;
    
    public final String ga4LinkedVideo;
    public final String ga4PageType;
    public final String ga4SeoTitle;
    public final String headline;
    public final String id;
    public final String pageDisplayDate;
    public final String pageTypeName;
    public final List pinnedPosts;
    
    public final Boolean liveEvent;

    public final Long pages;

    public final String postsEndpoint;
    public final String primaryMediaType;
    public final String primarySection;
    public final Long publishedTime;

    
    /**
     * The two primitive flags cannot be null, so equals compares them with != and hashCode mixes
     * them in through HashUtils.combineBoolean rather than a null check.
     */
    public final boolean production;

    public final boolean requiresLogin;
    public final String showUpdatedDate;
    public final Boolean showTab;
    public final Boolean skipMainPostInFilteredView;
    public final String subHeadline;
    public final List tabs;
    public final String targetingPageType;
    public final List targetingTags;
    public final String title;
    public final TrendingPageListModule trending;
    public final String typeId;
    
    

    /**
     * The misspelled name appears in the field, the constructor and toString. Renaming it in one
     * place only would leave the others out of step.
     */
    public final String viafouraCointainerId;
    public final String webViewLink;

    /**
     * Nothing is null-checked here, so every argument may be null. Because the many parameters are
     * positional and most are Strings, a reordered call still compiles and silently swaps values.
     */
    public LiveBlogPage(String id, boolean requiresLogin, boolean production, String subHeadline,
                        String pageDisplayDate, String description, String typeId, String viafouraCointainerId,
                        String pageTypeName, String category, String primarySection, String title,
                        String cmsTypeName, String headline, String webViewLink, List blogBody,
                        Boolean showTab, List authors, List authorsBylineOverride, Long blogUpdatedTimestamp,
                        Boolean liveEvent, Long pages, String postsEndpoint, String showUpdatedDate,
                        Boolean skipMainPostInFilteredView, String dateModified, String dateModifiedISO,
                        String datePublishedISO, String datePublished, Long publishedTime, String primaryMediaType,
                        String environmentName, List blogLead, List currentPosts,
                        List pinnedPosts, List tabs, AdBanner2 adBanner,
                        String targetingPageType, List targetingTags, List below, String ga4PageType,
                        String ga4LinkedVideo, String ga4LeadMedia, String ga4SeoTitle, TrendingPageListModule trending) {
        
        this.id = id;
        this.requiresLogin = requiresLogin;
        this.production = production;
        this.subHeadline = subHeadline;
        this.pageDisplayDate = pageDisplayDate;
        this.description = description;
        this.typeId = typeId;
        this.viafouraCointainerId = viafouraCointainerId;
        this.pageTypeName = pageTypeName;
        this.category = category;
        this.primarySection = primarySection;
        this.title = title;
        this.cmsTypeName = cmsTypeName;
        this.headline = headline;
        this.webViewLink = webViewLink;
        this.blogBody = blogBody;
        this.showTab = showTab;
        this.authors = authors;
        this.authorsBylineOverride = authorsBylineOverride;
        this.blogUpdatedTimestamp = blogUpdatedTimestamp;
        this.liveEvent = liveEvent;
        this.pages = pages;
        this.postsEndpoint = postsEndpoint;
        this.showUpdatedDate = showUpdatedDate;
        this.skipMainPostInFilteredView = skipMainPostInFilteredView;
        this.dateModified = dateModified;
        this.dateModifiedISO = dateModifiedISO;
        this.datePublishedISO = datePublishedISO;
        this.datePublished = datePublished;
        this.publishedTime = publishedTime;
        this.primaryMediaType = primaryMediaType;
        this.environmentName = environmentName;
        this.blogLead = blogLead;
        this.currentPosts = currentPosts;
        this.pinnedPosts = pinnedPosts;
        this.tabs = tabs;
        this.adBanner = adBanner;
        this.targetingPageType = targetingPageType;
        this.targetingTags = targetingTags;
        this.below = below;
        this.ga4PageType = ga4PageType;
        this.ga4LinkedVideo = ga4LinkedVideo;
        this.ga4LeadMedia = ga4LeadMedia;
        this.ga4SeoTitle = ga4SeoTitle;
        this.trending = trending;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveBlogPage)) {
            return false;
        }
        LiveBlogPage liveBlogPage = (LiveBlogPage) other;
        // Fields are compared in constructor order, and the first mismatch returns false. Areequal
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.id, liveBlogPage.id)) {
            return false;
        }
        // Primitive booleans are compared directly, with no boxing or null handling.
        if (this.requiresLogin != liveBlogPage.requiresLogin) {
            return false;
        }
        if (this.production != liveBlogPage.production) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subHeadline, liveBlogPage.subHeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageDisplayDate, liveBlogPage.pageDisplayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, liveBlogPage.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeId, liveBlogPage.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viafouraCointainerId, liveBlogPage.viafouraCointainerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageTypeName, liveBlogPage.pageTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, liveBlogPage.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primarySection, liveBlogPage.primarySection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, liveBlogPage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cmsTypeName, liveBlogPage.cmsTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, liveBlogPage.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webViewLink, liveBlogPage.webViewLink)) {
            return false;
        }
        // Lists are equal only when they hold equal elements in the same order, so reordered posts
        // make two pages unequal.
        if (!Intrinsics.areEqual(this.blogBody, liveBlogPage.blogBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTab, liveBlogPage.showTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authors, liveBlogPage.authors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorsBylineOverride, liveBlogPage.authorsBylineOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blogUpdatedTimestamp, liveBlogPage.blogUpdatedTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveEvent, liveBlogPage.liveEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, liveBlogPage.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postsEndpoint, liveBlogPage.postsEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showUpdatedDate, liveBlogPage.showUpdatedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skipMainPostInFilteredView, liveBlogPage.skipMainPostInFilteredView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateModified, liveBlogPage.dateModified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateModifiedISO, liveBlogPage.dateModifiedISO)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datePublishedISO, liveBlogPage.datePublishedISO)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datePublished, liveBlogPage.datePublished)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedTime, liveBlogPage.publishedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryMediaType, liveBlogPage.primaryMediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.environmentName, liveBlogPage.environmentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blogLead, liveBlogPage.blogLead)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPosts, liveBlogPage.currentPosts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedPosts, liveBlogPage.pinnedPosts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, liveBlogPage.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adBanner, liveBlogPage.adBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingPageType, liveBlogPage.targetingPageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingTags, liveBlogPage.targetingTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.below, liveBlogPage.below)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4PageType, liveBlogPage.ga4PageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4LinkedVideo, liveBlogPage.ga4LinkedVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4LeadMedia, liveBlogPage.ga4LeadMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4SeoTitle, liveBlogPage.ga4SeoTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trending, liveBlogPage.trending)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash, or 0 when id is null, is multiplied by 31 and then the two flags are folded
        // in with factor 31. The flags' exact contribution depends on HashUtils.combineBoolean.
        int result = HashUtils.combineBoolean(
                HashUtils.combineBoolean((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.requiresLogin),
                31, this.production);
        // Each field adds its hash, or 0 for null, before the running total is multiplied by 31.
        // Int overflow wraps around, which is expected and harmless for hashing.
        result = (result + (this.subHeadline == null ? 0 : this.subHeadline.hashCode())) * 31;
        result = (result + (this.pageDisplayDate == null ? 0 : this.pageDisplayDate.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.typeId == null ? 0 : this.typeId.hashCode())) * 31;
        result = (result + (this.viafouraCointainerId == null ? 0 : this.viafouraCointainerId.hashCode())) * 31;
        result = (result + (this.pageTypeName == null ? 0 : this.pageTypeName.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        result = (result + (this.primarySection == null ? 0 : this.primarySection.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.cmsTypeName == null ? 0 : this.cmsTypeName.hashCode())) * 31;
        result = (result + (this.headline == null ? 0 : this.headline.hashCode())) * 31;
        result = (result + (this.webViewLink == null ? 0 : this.webViewLink.hashCode())) * 31;
        // A list's hash comes from its elements, so changing a list after the page is used as a
        // map key or set member makes it unfindable.
        result = (result + (this.blogBody == null ? 0 : this.blogBody.hashCode())) * 31;
        result = (result + (this.showTab == null ? 0 : this.showTab.hashCode())) * 31;
        result = (result + (this.authors == null ? 0 : this.authors.hashCode())) * 31;
        result = (result + (this.authorsBylineOverride == null ? 0 : this.authorsBylineOverride.hashCode())) * 31;
        result = (result + (this.blogUpdatedTimestamp == null ? 0 : this.blogUpdatedTimestamp.hashCode())) * 31;
        result = (result + (this.liveEvent == null ? 0 : this.liveEvent.hashCode())) * 31;
        result = (result + (this.pages == null ? 0 : this.pages.hashCode())) * 31;
        result = (result + (this.postsEndpoint == null ? 0 : this.postsEndpoint.hashCode())) * 31;
        result = (result + (this.showUpdatedDate == null ? 0 : this.showUpdatedDate.hashCode())) * 31;
        result = (result + (this.skipMainPostInFilteredView == null ? 0 : this.skipMainPostInFilteredView.hashCode())) * 31;
        result = (result + (this.dateModified == null ? 0 : this.dateModified.hashCode())) * 31;
        result = (result + (this.dateModifiedISO == null ? 0 : this.dateModifiedISO.hashCode())) * 31;
        result = (result + (this.datePublishedISO == null ? 0 : this.datePublishedISO.hashCode())) * 31;
        result = (result + (this.datePublished == null ? 0 : this.datePublished.hashCode())) * 31;
        result = (result + (this.publishedTime == null ? 0 : this.publishedTime.hashCode())) * 31;
        result = (result + (this.primaryMediaType == null ? 0 : this.primaryMediaType.hashCode())) * 31;
        result = (result + (this.environmentName == null ? 0 : this.environmentName.hashCode())) * 31;
        result = (result + (this.blogLead == null ? 0 : this.blogLead.hashCode())) * 31;
        result = (result + (this.currentPosts == null ? 0 : this.currentPosts.hashCode())) * 31;
        result = (result + (this.pinnedPosts == null ? 0 : this.pinnedPosts.hashCode())) * 31;
        result = (result + (this.tabs == null ? 0 : this.tabs.hashCode())) * 31;
        result = (result + (this.adBanner == null ? 0 : this.adBanner.hashCode())) * 31;
        result = (result + (this.targetingPageType == null ? 0 : this.targetingPageType.hashCode())) * 31;
        result = (result + (this.targetingTags == null ? 0 : this.targetingTags.hashCode())) * 31;
        result = (result + (this.below == null ? 0 : this.below.hashCode())) * 31;
        result = (result + (this.ga4PageType == null ? 0 : this.ga4PageType.hashCode())) * 31;
        result = (result + (this.ga4LinkedVideo == null ? 0 : this.ga4LinkedVideo.hashCode())) * 31;
        result = (result + (this.ga4LeadMedia == null ? 0 : this.ga4LeadMedia.hashCode())) * 31;
        result = (result + (this.ga4SeoTitle == null ? 0 : this.ga4SeoTitle.hashCode())) * 31;
        // The last field is added without a final *31, matching the usual 31-multiplier pattern.
        return result + (this.trending != null ? this.trending.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every field is printed, lists included, so the output can be very long for large blogs.
        return "LiveBlogPage(id=" + this.id + ", requiresLogin=" + this.requiresLogin + ", production=" + this.production + ", subHeadline=" + this.subHeadline + ", pageDisplayDate=" + this.pageDisplayDate + ", description=" + this.description + ", typeId=" + this.typeId + ", viafouraCointainerId=" + this.viafouraCointainerId + ", pageTypeName=" + this.pageTypeName + ", category=" + this.category + ", primarySection=" + this.primarySection + ", title=" + this.title + ", cmsTypeName=" + this.cmsTypeName + ", headline=" + this.headline + ", webViewLink=" + this.webViewLink + ", blogBody=" + this.blogBody + ", showTab=" + this.showTab + ", authors=" + this.authors + ", authorsBylineOverride=" + this.authorsBylineOverride + ", blogUpdatedTimestamp=" + this.blogUpdatedTimestamp + ", liveEvent=" + this.liveEvent + ", pages=" + this.pages + ", postsEndpoint=" + this.postsEndpoint + ", showUpdatedDate=" + this.showUpdatedDate + ", skipMainPostInFilteredView=" + this.skipMainPostInFilteredView + ", dateModified=" + this.dateModified + ", dateModifiedISO=" + this.dateModifiedISO + ", datePublishedISO=" + this.datePublishedISO + ", datePublished=" + this.datePublished + ", publishedTime=" + this.publishedTime + ", primaryMediaType=" + this.primaryMediaType + ", environmentName=" + this.environmentName + ", blogLead=" + this.blogLead + ", currentPosts=" + this.currentPosts + ", pinnedPosts=" + this.pinnedPosts + ", tabs=" + this.tabs + ", adBanner=" + this.adBanner + ", targetingPageType=" + this.targetingPageType + ", targetingTags=" + this.targetingTags + ", below=" + this.below + ", ga4PageType=" + this.ga4PageType + ", ga4LinkedVideo=" + this.ga4LinkedVideo + ", ga4LeadMedia=" + this.ga4LeadMedia + ", ga4SeoTitle=" + this.ga4SeoTitle + ", trending=" + this.trending + ")";
    }
}
