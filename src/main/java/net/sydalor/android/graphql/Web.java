/*
 * Holds the fields of one Web result, mirroring the Web selection set in WebQuery.document() field
 * for field and in the same order. The constructor stores every argument as given, so any
 * reference field may be null; production is the only primitive and so always has a value. equals,
 * hashCode and toString all visit the fields in declaration order, which keeps equal instances
 * hashing alike. A new field has to go into all three methods and into the constructor at the
 * matching position.
 */
package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.hashing.HashUtils;

public final class Web {
    public final String id;
    public final String pageType;
    public final String typeId;
    public final String viafouraCointainerId;
    public final String webViewLink;
    public final String headline;
    public final String primarySection;
    /**
     * A raw List, so element types are not checked. Equality and hashing rely on the list's own
     * equals and hashCode, which for standard lists depend on element order.
     */
    public final List secondarySections;
    /**
     * A primitive, so it cannot be null. equals compares it with != rather than through
     * Intrinsics.areEqual.
     */
    public final boolean production;
    public final String datePublished;
    /**
     * A boxed Double, so equals goes through Double.equals: NaN equals NaN, while 0.0 and -0.0
     * count as different values.
     */
    public final Double datePublishedStamp;
    public final String targetingPageType;
    public final String ga4PageType;
    /**
     * A Boolean wrapper, so unlike production it has three states: true, false and null.
     */
    public final Boolean isFeatured;
    public final String ga4InlineLinkPresent;
    /**
     * A null count and a count of 0 both add 0 to the hash, yet equals still tells them apart.
     */
    public final Integer ga4CharacterCount;
    public final String ga4InfoboxPresent;
    public final String ga4LeadMedia;
    public final String ga4LinkedVideo;
    public final String ga4Slugline;
    public final Integer ga4Urgency;
    public final String featuredOverrideColor;
    /**
     * Another raw List, compared and hashed through the list's own order-sensitive equals and
     * hashCode.
     */
    public final List targetingTags;
    public final String category;
    /**
     * This field and the four after it hold the nested selections. The query requests each of them
     * as __typename plus one or more fragment spreads.
     */
    public final AdBanner adBanner;
    /**
     * In the query, each author element selects __typename plus authorFragment, the same pair of
     * fields Author3 holds.
     */
    public final List authors;
    /**
     * The query selects this through videoThumbnailImageFragment, while authorImage uses
     * imageFragment, although both fragments are declared on the Image type.
     */
    public final VideoThumbnailImage videoThumbnailImage;
    public final AuthorImage authorImage;
    /**
     * The storyLead selection in the query spreads the carousel, figure, HTML embed and video lead
     * fragments, so an element may match any one of those types.
     */
    public final List storyLead;

    /**
     * Takes 29 parameters in field order and stores each one as given, with no null checks. Lists
     * are kept by reference, so later changes to a passed list show through this object. Many
     * parameters share the String type, so swapped arguments compile silently and only their
     * position tells them apart.
     */
    public Web(String id, String pageType, String typeId, String viafouraCointainerId, String webViewLink, String headline, String primarySection, List secondarySections, boolean production, String datePublished, Double datePublishedStamp, String targetingPageType, String ga4PageType, Boolean isFeatured, String ga4InlineLinkPresent, Integer ga4CharacterCount, String ga4InfoboxPresent, String ga4LeadMedia, String ga4LinkedVideo, String ga4Slugline, Integer ga4Urgency, String featuredOverrideColor, List targetingTags, String category, AdBanner adBanner, List authors, VideoThumbnailImage videoThumbnailImage, AuthorImage authorImage, List storyLead) {
        this.id = id;
        this.pageType = pageType;
        this.typeId = typeId;
        this.viafouraCointainerId = viafouraCointainerId;
        this.webViewLink = webViewLink;
        this.headline = headline;
        this.primarySection = primarySection;
        this.secondarySections = secondarySections;
        this.production = production;
        this.datePublished = datePublished;
        this.datePublishedStamp = datePublishedStamp;
        this.targetingPageType = targetingPageType;
        this.ga4PageType = ga4PageType;
        this.isFeatured = isFeatured;
        this.ga4InlineLinkPresent = ga4InlineLinkPresent;
        this.ga4CharacterCount = ga4CharacterCount;
        this.ga4InfoboxPresent = ga4InfoboxPresent;
        this.ga4LeadMedia = ga4LeadMedia;
        this.ga4LinkedVideo = ga4LinkedVideo;
        this.ga4Slugline = ga4Slugline;
        this.ga4Urgency = ga4Urgency;
        this.featuredOverrideColor = featuredOverrideColor;
        this.targetingTags = targetingTags;
        this.category = category;
        this.adBanner = adBanner;
        this.authors = authors;
        this.videoThumbnailImage = videoThumbnailImage;
        this.authorImage = authorImage;
        this.storyLead = storyLead;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Web)) {
            return false;
        }
        Web web = (Web) obj;
        // Checks the fields in declaration order and returns false at the first mismatch, so the
        // scalar fields are compared before the nested objects and lists at the end.
        if (!Intrinsics.areEqual(this.id, web.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageType, web.pageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeId, web.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viafouraCointainerId, web.viafouraCointainerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webViewLink, web.webViewLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, web.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primarySection, web.primarySection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondarySections, web.secondarySections)) {
            return false;
        }
        if (this.production != web.production) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datePublished, web.datePublished)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datePublishedStamp, web.datePublishedStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingPageType, web.targetingPageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4PageType, web.ga4PageType)) {
            return false;
        }
        // Compared null-safely, so a null isFeatured and a false one are not equal.
        if (!Intrinsics.areEqual(this.isFeatured, web.isFeatured)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4InlineLinkPresent, web.ga4InlineLinkPresent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4CharacterCount, web.ga4CharacterCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4InfoboxPresent, web.ga4InfoboxPresent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4LeadMedia, web.ga4LeadMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4LinkedVideo, web.ga4LinkedVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4Slugline, web.ga4Slugline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ga4Urgency, web.ga4Urgency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredOverrideColor, web.featuredOverrideColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetingTags, web.targetingTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, web.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adBanner, web.adBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authors, web.authors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoThumbnailImage, web.videoThumbnailImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorImage, web.authorImage)) {
            return false;
        }
        // Returns the last comparison directly, so reaching this line means all 28 earlier fields
        // matched.
        return Intrinsics.areEqual(this.storyLead, web.storyLead);
    }

    public final int hashCode() {
        String id = this.id;
        // Unlike the smaller wrappers, the seed field may be null here: a null id starts the hash
        // at 0. Every nullable field likewise adds 0 before the next multiply by 31.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String pageType = this.pageType;
        result = (result + (pageType != null ? pageType.hashCode() : 0)) * 31;
        String typeId = this.typeId;
        result = (result + (typeId != null ? typeId.hashCode() : 0)) * 31;
        String viafouraCointainerId = this.viafouraCointainerId;
        result = (result + (viafouraCointainerId != null ? viafouraCointainerId.hashCode() : 0)) * 31;
        String webViewLink = this.webViewLink;
        result = (result + (webViewLink != null ? webViewLink.hashCode() : 0)) * 31;
        String headline = this.headline;
        result = (result + (headline != null ? headline.hashCode() : 0)) * 31;
        String primarySection = this.primarySection;
        result = (result + (primarySection != null ? primarySection.hashCode() : 0)) * 31;
        List secondarySections = this.secondarySections;
        // secondarySections is folded in the usual way, and production is then mixed in through
        // HashUtils.combineHash with a multiplier of 31.
        result = HashUtils.combineHash((result + (secondarySections != null ? secondarySections.hashCode() : 0)) * 31, 31, this.production);
        // The fold continues from the value combineHash returned, so any change to how production
        // is mixed in changes the final hash.
        String datePublished = this.datePublished;
        result = (result + (datePublished != null ? datePublished.hashCode() : 0)) * 31;
        Double datePublishedStamp = this.datePublishedStamp;
        // Double.hashCode is derived from the value's bit pattern, which agrees with Double.equals
        // above; for example, 0.0 and -0.0 hash differently.
        result = (result + (datePublishedStamp != null ? datePublishedStamp.hashCode() : 0)) * 31;
        String targetingPageType = this.targetingPageType;
        result = (result + (targetingPageType != null ? targetingPageType.hashCode() : 0)) * 31;
        String ga4PageType = this.ga4PageType;
        result = (result + (ga4PageType != null ? ga4PageType.hashCode() : 0)) * 31;
        Boolean isFeatured = this.isFeatured;
        result = (result + (isFeatured != null ? isFeatured.hashCode() : 0)) * 31;
        String ga4InlineLinkPresent = this.ga4InlineLinkPresent;
        result = (result + (ga4InlineLinkPresent != null ? ga4InlineLinkPresent.hashCode() : 0)) * 31;
        Integer ga4CharacterCount = this.ga4CharacterCount;
        result = (result + (ga4CharacterCount != null ? ga4CharacterCount.hashCode() : 0)) * 31;
        String ga4InfoboxPresent = this.ga4InfoboxPresent;
        result = (result + (ga4InfoboxPresent != null ? ga4InfoboxPresent.hashCode() : 0)) * 31;
        String ga4LeadMedia = this.ga4LeadMedia;
        result = (result + (ga4LeadMedia != null ? ga4LeadMedia.hashCode() : 0)) * 31;
        String ga4LinkedVideo = this.ga4LinkedVideo;
        result = (result + (ga4LinkedVideo != null ? ga4LinkedVideo.hashCode() : 0)) * 31;
        String ga4Slugline = this.ga4Slugline;
        result = (result + (ga4Slugline != null ? ga4Slugline.hashCode() : 0)) * 31;
        Integer ga4Urgency = this.ga4Urgency;
        result = (result + (ga4Urgency != null ? ga4Urgency.hashCode() : 0)) * 31;
        String featuredOverrideColor = this.featuredOverrideColor;
        result = (result + (featuredOverrideColor != null ? featuredOverrideColor.hashCode() : 0)) * 31;
        List targetingTags = this.targetingTags;
        result = (result + (targetingTags != null ? targetingTags.hashCode() : 0)) * 31;
        String category = this.category;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        AdBanner adBanner = this.adBanner;
        result = (result + (adBanner != null ? adBanner.hashCode() : 0)) * 31;
        List authors = this.authors;
        result = (result + (authors != null ? authors.hashCode() : 0)) * 31;
        VideoThumbnailImage videoThumbnailImage = this.videoThumbnailImage;
        result = (result + (videoThumbnailImage != null ? videoThumbnailImage.hashCode() : 0)) * 31;
        AuthorImage authorImage = this.authorImage;
        result = (result + (authorImage != null ? authorImage.hashCode() : 0)) * 31;
        List storyLead = this.storyLead;
        // No multiply follows the last field, the same pattern the smaller wrappers use.
        return result + (storyLead != null ? storyLead.hashCode() : 0);
    }

    public final String toString() {
        // Builds one StringBuilder in field order, appending each label and then its value. A null
        // value prints as "null" through StringBuilder.append.
        StringBuilder sb = new StringBuilder("Web(id=");
        sb.append(this.id);
        sb.append(", pageType=");
        sb.append(this.pageType);
        sb.append(", typeId=");
        sb.append(this.typeId);
        sb.append(", viafouraCointainerId=");
        sb.append(this.viafouraCointainerId);
        sb.append(", webViewLink=");
        sb.append(this.webViewLink);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", primarySection=");
        sb.append(this.primarySection);
        sb.append(", secondarySections=");
        sb.append(this.secondarySections);
        sb.append(", production=");
        sb.append(this.production);
        sb.append(", datePublished=");
        sb.append(this.datePublished);
        sb.append(", datePublishedStamp=");
        sb.append(this.datePublishedStamp);
        sb.append(", targetingPageType=");
        sb.append(this.targetingPageType);
        sb.append(", ga4PageType=");
        sb.append(this.ga4PageType);
        sb.append(", isFeatured=");
        sb.append(this.isFeatured);
        sb.append(", ga4InlineLinkPresent=");
        sb.append(this.ga4InlineLinkPresent);
        sb.append(", ga4CharacterCount=");
        sb.append(this.ga4CharacterCount);
        sb.append(", ga4InfoboxPresent=");
        sb.append(this.ga4InfoboxPresent);
        sb.append(", ga4LeadMedia=");
        sb.append(this.ga4LeadMedia);
        sb.append(", ga4LinkedVideo=");
        sb.append(this.ga4LinkedVideo);
        sb.append(", ga4Slugline=");
        sb.append(this.ga4Slugline);
        sb.append(", ga4Urgency=");
        sb.append(this.ga4Urgency);
        sb.append(", featuredOverrideColor=");
        sb.append(this.featuredOverrideColor);
        sb.append(", targetingTags=");
        sb.append(this.targetingTags);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", adBanner=");
        sb.append(this.adBanner);
        sb.append(", authors=");
        sb.append(this.authors);
        sb.append(", videoThumbnailImage=");
        sb.append(this.videoThumbnailImage);
        sb.append(", authorImage=");
        sb.append(this.authorImage);
        // The label is appended here, so the helper call below only has to add the list and the
        // closing parenthesis.
        sb.append(", storyLead=");
        // The closing storyLead value and the ')' go through appendAndClose instead of plain
        // appends.
        return StringUtils.appendAndClose(sb, this.storyLead, ')');
    }
}
