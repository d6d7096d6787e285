/*
 * Holds one story page's data as an immutable value: fifty public final fields set once by the
 * constructor, with value-based equals, hashCode and toString over all of them. The three methods
 * visit the fields in the same declaration order. equals compares them one by one and stops at the
 * first difference. hashCode folds them into a 31-based running hash, sending the three primitive
 * boolean fields through HashUtils.combineHash. toString prints each field as name=value. Every
 * method reads all fields, so a new field must be added to the constructor and to all three
 * methods to keep them consistent.
 */
package net.sydalor.android.graphql;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hashing.HashUtils;

/**
 * The class is final, so equals can use instanceof without a subclass breaking symmetry. No field
 * can be reassigned after construction, which keeps the hash stable while the fields' own contents
 * stay the same.
 */
public final class StoryPage {
   /**
    * id is the first field equals compares and the first one hashed, but it has no special role.
    * Two pages with the same id and any other differing field are unequal.
    */
   public final String id;
   public final String pageType;
   /**
    * This is one of only three primitive fields, with production and parselyEnabled. None of them
    * can be null, which is why equals and hashCode handle them apart from the reference fields.
    */
   public final boolean requiresLogin;
   public final String typeId;
   public final String viafouraCointainerId;
   public final String language;
   public final String translatedStoryLink;
   public final String webViewLink;
   public final String datePublished;
   public final String datePublishedISO;
   public final String pageDisplayDate;
   /**
    * publishedTime is boxed, so it may be null. A null hashes to 0 and prints as "null".
    */
   public final Long publishedTime;
   public final String dateModified;
   public final String dateModifiedISO;
   /**
    * dateModifiedStamp is a nullable boxed Double, hashed with Double.hashCode when present.
    */
   public final Double dateModifiedStamp;
   public final String showUpdatedDate;
   public final String description;
   public final String environmentName;
   public final String headline;
   public final String iu;
   public final String mediaAPIItemId;
   public final String primaryMediaType;
   public final String primarySection;
   public final boolean production;
   /**
    * The list fields use the raw List type, so the compiler does not check their element types.
    * equals and hashCode rely only on the lists' own equals and hashCode.
    */
   public final List secondarySections;
   public final String ga4Featured;
   public final String ga4LeadMedia;
   public final String ga4LinkedVideo;
   /**
    * ga4CharacterCount is a nullable Integer. Integer.hashCode is the int value itself, so a count
    * of 120 adds 120 at its step in hashCode.
    */
   public final Integer ga4CharacterCount;
   public final String ga4InfoboxPresent;
   public final String ga4InlineLinkPresent;
   public final String ga4Slugline;
   public final Integer ga4Urgency;
   public final String ga4Style;
   public final String ga4PageType;
   public final String hubPeekPosition;
   public final List subHeadline;
   public final String targetingPageType;
   public final List targetingTags;
   public final String category;
   public final boolean parselyEnabled;
   public final String authorByline;
   /**
    * adBanner, sponsored and trending are nested objects. Equality and hashing of a StoryPage
    * depend on those types' own equals and hashCode.
    */
   public final AdBanner adBanner;
   public final List authors;
   public final List below;
   public final Sponsored sponsored;
   public final List storyLead;
   public final List blendedGallery;
   public final List storyBodyV3;
   public final Trending trending;

   /**
    * The constructor takes all fifty values by position, in the same order as the field
    * declarations. Many neighbouring parameters share the type String, so swapping two arguments
    * still compiles and only shows up as wrong data. No argument is checked: any reference
    * parameter may be null and is stored as given.
    */
   public StoryPage(String id, String pageType, boolean requiresLogin, String typeId, String viafouraCointainerId, String language, String translatedStoryLink, String webViewLink, String datePublished, String datePublishedISO, String pageDisplayDate, Long publishedTime, String dateModified, String dateModifiedISO, Double dateModifiedStamp, String showUpdatedDate, String description, String environmentName, String headline, String iu, String mediaAPIItemId, String primaryMediaType, String primarySection, boolean production, List secondarySections, String ga4Featured, String ga4LeadMedia, String ga4LinkedVideo, Integer ga4CharacterCount, String ga4InfoboxPresent, String ga4InlineLinkPresent, String ga4Slugline, Integer ga4Urgency, String ga4Style, String ga4PageType, String hubPeekPosition, List subHeadline, String targetingPageType, List targetingTags, String category, boolean parselyEnabled, String authorByline, AdBanner adBanner, List authors, List below, Sponsored sponsored, List storyLead, List blendedGallery, List storyBodyV3, Trending trending) {
      super();
      this.id = id;
      this.pageType = pageType;
      this.requiresLogin = requiresLogin;
      this.typeId = typeId;
      this.viafouraCointainerId = viafouraCointainerId;
      this.language = language;
      this.translatedStoryLink = translatedStoryLink;
      this.webViewLink = webViewLink;
      this.datePublished = datePublished;
      this.datePublishedISO = datePublishedISO;
      this.pageDisplayDate = pageDisplayDate;
      this.publishedTime = publishedTime;
      this.dateModified = dateModified;
      this.dateModifiedISO = dateModifiedISO;
      this.dateModifiedStamp = dateModifiedStamp;
      this.showUpdatedDate = showUpdatedDate;
      this.description = description;
      this.environmentName = environmentName;
      this.headline = headline;
      this.iu = iu;
      this.mediaAPIItemId = mediaAPIItemId;
      this.primaryMediaType = primaryMediaType;
      this.primarySection = primarySection;
      this.production = production;
      // The list is stored by reference, so a change later made to the same list object would also
      // change what this page's equals, hashCode and toString see.
      this.secondarySections = secondarySections;
      this.ga4Featured = ga4Featured;
      this.ga4LeadMedia = ga4LeadMedia;
      this.ga4LinkedVideo = ga4LinkedVideo;
      this.ga4CharacterCount = ga4CharacterCount;
      this.ga4InfoboxPresent = ga4InfoboxPresent;
      this.ga4InlineLinkPresent = ga4InlineLinkPresent;
      this.ga4Slugline = ga4Slugline;
      this.ga4Urgency = ga4Urgency;
      this.ga4Style = ga4Style;
      this.ga4PageType = ga4PageType;
      this.hubPeekPosition = hubPeekPosition;
      this.subHeadline = subHeadline;
      this.targetingPageType = targetingPageType;
      this.targetingTags = targetingTags;
      this.category = category;
      this.parselyEnabled = parselyEnabled;
      this.authorByline = authorByline;
      this.adBanner = adBanner;
      this.authors = authors;
      this.below = below;
      this.sponsored = sponsored;
      this.storyLead = storyLead;
      this.blendedGallery = blendedGallery;
      this.storyBodyV3 = storyBodyV3;
      this.trending = trending;
   }

   /**
    * Two pages are equal when they are the same object, or when every one of the fifty fields
    * matches. The fields are checked in declaration order, and the method returns false at the
    * first mismatch.
    */
   @Override
   public boolean equals(Object other) {
      // When both references point to the same object, the field checks are skipped and the method
      // returns true.
      if(this != other) {
         // instanceof is false for null, so equals(null) returns false here without any risk of a
         // NullPointerException.
         if(!(other instanceof StoryPage)) {
            return false;
         }

         // The cast cannot fail, because the instanceof check above has passed.
         StoryPage page = (StoryPage)other;
         // Intrinsics.areEqual is null-safe. Two nulls count as equal, a null and a non-null count
         // as unequal, and otherwise the first value's equals decides.
         if(!Intrinsics.areEqual(this.id, page.id)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.pageType, page.pageType)) {
            return false;
         }

         // Primitive booleans are compared with != directly; the reference and boxed fields go
         // through Intrinsics.areEqual instead.
         if(this.requiresLogin != page.requiresLogin) {
            return false;
         }

         if(!Intrinsics.areEqual(this.typeId, page.typeId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.viafouraCointainerId, page.viafouraCointainerId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.language, page.language)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.translatedStoryLink, page.translatedStoryLink)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.webViewLink, page.webViewLink)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.datePublished, page.datePublished)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.datePublishedISO, page.datePublishedISO)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.pageDisplayDate, page.pageDisplayDate)) {
            return false;
         }

         // publishedTime is a boxed Long, so it goes through Intrinsics.areEqual like the reference fields rather
         // than a primitive comparison.
         if(!Intrinsics.areEqual(this.publishedTime, page.publishedTime)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.dateModified, page.dateModified)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.dateModifiedISO, page.dateModifiedISO)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.dateModifiedStamp, page.dateModifiedStamp)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.showUpdatedDate, page.showUpdatedDate)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.description, page.description)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.environmentName, page.environmentName)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.headline, page.headline)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.iu, page.iu)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.mediaAPIItemId, page.mediaAPIItemId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.primaryMediaType, page.primaryMediaType)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.primarySection, page.primarySection)) {
            return false;
         }

         // production is the second primitive boolean. It is compared directly, in its declaration
         // position after primarySection.
         if(this.production != page.production) {
            return false;
         }

         // List fields are passed to Intrinsics.areEqual as whole objects, so the comparison depends on the lists'
         // own equality, including element order.
         if(!Intrinsics.areEqual(this.secondarySections, page.secondarySections)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4Featured, page.ga4Featured)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4LeadMedia, page.ga4LeadMedia)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4LinkedVideo, page.ga4LinkedVideo)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4CharacterCount, page.ga4CharacterCount)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4InfoboxPresent, page.ga4InfoboxPresent)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4InlineLinkPresent, page.ga4InlineLinkPresent)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4Slugline, page.ga4Slugline)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4Urgency, page.ga4Urgency)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4Style, page.ga4Style)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.ga4PageType, page.ga4PageType)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.hubPeekPosition, page.hubPeekPosition)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.subHeadline, page.subHeadline)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.targetingPageType, page.targetingPageType)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.targetingTags, page.targetingTags)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.category, page.category)) {
            return false;
         }

         // parselyEnabled is the last primitive boolean, compared directly after category.
         if(this.parselyEnabled != page.parselyEnabled) {
            return false;
         }

         if(!Intrinsics.areEqual(this.authorByline, page.authorByline)) {
            return false;
         }

         // A null adBanner equals only a null adBanner. Otherwise the result comes from AdBanner's
         // own equals.
         if(!Intrinsics.areEqual(this.adBanner, page.adBanner)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.authors, page.authors)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.below, page.below)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.sponsored, page.sponsored)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.storyLead, page.storyLead)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.blendedGallery, page.blendedGallery)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.storyBodyV3, page.storyBodyV3)) {
            return false;
         }

         // trending is the last field. Passing this check means all fifty fields matched.
         if(!Intrinsics.areEqual(this.trending, page.trending)) {
            return false;
         }
      }

      // The method reaches this line either through the identity shortcut or after every field
      // check has passed.
      return true;
   }

   /**
    * The hash is consistent with equals because it reads exactly the fields that equals compares.
    * A field added to one method without the other would let equal pages produce different hashes.
    */
   @Override
   public int hashCode() {
      // Each null field contributes 0, and the running value is multiplied by 31 before the next
      // field is added. With only id hashing to 1 and pageType to 2, the value passed to combineHash is
      // (1 * 31 + 2) * 31 = 1023. The int arithmetic may overflow and wrap, which is harmless for
      // a hash.
      int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
      // combineHash folds a boolean flag into the running hash
      result = HashUtils.combineHash((result + (this.pageType == null ? 0 : this.pageType.hashCode())) * 31, 31, this.requiresLogin);
      // From here on, the running value is whatever combineHash returned for pageType and
      // requiresLogin. Each later field is added to it and multiplied by 31 again.
      result = (result + (this.typeId == null ? 0 : this.typeId.hashCode())) * 31;
      result = (result + (this.viafouraCointainerId == null ? 0 : this.viafouraCointainerId.hashCode())) * 31;
      result = (result + (this.language == null ? 0 : this.language.hashCode())) * 31;
      result = (result + (this.translatedStoryLink == null ? 0 : this.translatedStoryLink.hashCode())) * 31;
      result = (result + (this.webViewLink == null ? 0 : this.webViewLink.hashCode())) * 31;
      result = (result + (this.datePublished == null ? 0 : this.datePublished.hashCode())) * 31;
      result = (result + (this.datePublishedISO == null ? 0 : this.datePublishedISO.hashCode())) * 31;
      result = (result + (this.pageDisplayDate == null ? 0 : this.pageDisplayDate.hashCode())) * 31;
      // Long.hashCode folds the high and low 32 bits together. A publishedTime of 5 contributes 5,
      // and a null contributes 0.
      result = (result + (this.publishedTime == null ? 0 : this.publishedTime.hashCode())) * 31;
      result = (result + (this.dateModified == null ? 0 : this.dateModified.hashCode())) * 31;
      result = (result + (this.dateModifiedISO == null ? 0 : this.dateModifiedISO.hashCode())) * 31;
      result = (result + (this.dateModifiedStamp == null ? 0 : this.dateModifiedStamp.hashCode())) * 31;
      result = (result + (this.showUpdatedDate == null ? 0 : this.showUpdatedDate.hashCode())) * 31;
      result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
      result = (result + (this.environmentName == null ? 0 : this.environmentName.hashCode())) * 31;
      result = (result + (this.headline == null ? 0 : this.headline.hashCode())) * 31;
      result = (result + (this.iu == null ? 0 : this.iu.hashCode())) * 31;
      result = (result + (this.mediaAPIItemId == null ? 0 : this.mediaAPIItemId.hashCode())) * 31;
      result = (result + (this.primaryMediaType == null ? 0 : this.primaryMediaType.hashCode())) * 31;
      // production is folded in through combineHash in the same way as requiresLogin, directly after
      // primarySection.
      result = HashUtils.combineHash((result + (this.primarySection == null ? 0 : this.primarySection.hashCode())) * 31, 31, this.production);
      // Null and an empty list hash differently. Null adds 0, while the List contract gives an
      // empty list a hash of 1, which matches equals treating them as unequal. Because of that
      // contract, reordering the elements usually changes the hash.
      result = (result + (this.secondarySections == null ? 0 : this.secondarySections.hashCode())) * 31;
      result = (result + (this.ga4Featured == null ? 0 : this.ga4Featured.hashCode())) * 31;
      result = (result + (this.ga4LeadMedia == null ? 0 : this.ga4LeadMedia.hashCode())) * 31;
      result = (result + (this.ga4LinkedVideo == null ? 0 : this.ga4LinkedVideo.hashCode())) * 31;
      result = (result + (this.ga4CharacterCount == null ? 0 : this.ga4CharacterCount.hashCode())) * 31;
      result = (result + (this.ga4InfoboxPresent == null ? 0 : this.ga4InfoboxPresent.hashCode())) * 31;
      result = (result + (this.ga4InlineLinkPresent == null ? 0 : this.ga4InlineLinkPresent.hashCode())) * 31;
      result = (result + (this.ga4Slugline == null ? 0 : this.ga4Slugline.hashCode())) * 31;
      // ga4Urgency hashes to its own value, so an urgency of 3 adds 3 before the multiply by 31.
      result = (result + (this.ga4Urgency == null ? 0 : this.ga4Urgency.hashCode())) * 31;
      result = (result + (this.ga4Style == null ? 0 : this.ga4Style.hashCode())) * 31;
      result = (result + (this.ga4PageType == null ? 0 : this.ga4PageType.hashCode())) * 31;
      result = (result + (this.hubPeekPosition == null ? 0 : this.hubPeekPosition.hashCode())) * 31;
      result = (result + (this.subHeadline == null ? 0 : this.subHeadline.hashCode())) * 31;
      result = (result + (this.targetingPageType == null ? 0 : this.targetingPageType.hashCode())) * 31;
      result = (result + (this.targetingTags == null ? 0 : this.targetingTags.hashCode())) * 31;
      // parselyEnabled is the third boolean folded in through combineHash, directly after category.
      result = HashUtils.combineHash((result + (this.category == null ? 0 : this.category.hashCode())) * 31, 31, this.parselyEnabled);
      result = (result + (this.authorByline == null ? 0 : this.authorByline.hashCode())) * 31;
      // The nested objects contribute their own hashCode, or 0 when null.
      result = (result + (this.adBanner == null ? 0 : this.adBanner.hashCode())) * 31;
      result = (result + (this.authors == null ? 0 : this.authors.hashCode())) * 31;
      result = (result + (this.below == null ? 0 : this.below.hashCode())) * 31;
      result = (result + (this.sponsored == null ? 0 : this.sponsored.hashCode())) * 31;
      result = (result + (this.storyLead == null ? 0 : this.storyLead.hashCode())) * 31;
      result = (result + (this.blendedGallery == null ? 0 : this.blendedGallery.hashCode())) * 31;
      result = (result + (this.storyBodyV3 == null ? 0 : this.storyBodyV3.hashCode())) * 31;
      // trending is the final field. Its hash is added without the trailing multiply by 31, so it
      // changes only the lowest step of the result.
      return result + (this.trending != null ? this.trending.hashCode() : 0);
   }

   /**
    * The output has the form "StoryPage(id=..., pageType=..., ...)", with every field in
    * declaration order and the values printed by StringBuilder.append.
    */
   @Override
   public String toString() {
      // A single builder collects all one hundred or so appended pieces, so no intermediate
      // strings are joined.
      StringBuilder builder = new StringBuilder();
      // The prefix includes the opening parenthesis and the first label, so every later field
      // begins with ", ".
      builder.append("StoryPage(id=");
      builder.append(this.id);
      builder.append(", pageType=");
      builder.append(this.pageType);
      builder.append(", requiresLogin=");
      // A primitive boolean appends as "true" or "false". With id "a" and pageType null, the
      // output begins "StoryPage(id=a, pageType=null, requiresLogin=false".
      builder.append(this.requiresLogin);
      builder.append(", typeId=");
      builder.append(this.typeId);
      builder.append(", viafouraCointainerId=");
      builder.append(this.viafouraCointainerId);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(", translatedStoryLink=");
      builder.append(this.translatedStoryLink);
      builder.append(", webViewLink=");
      builder.append(this.webViewLink);
      builder.append(", datePublished=");
      builder.append(this.datePublished);
      builder.append(", datePublishedISO=");
      builder.append(this.datePublishedISO);
      builder.append(", pageDisplayDate=");
      builder.append(this.pageDisplayDate);
      builder.append(", publishedTime=");
      // A null boxed field such as publishedTime appends the text "null" rather than throwing.
      builder.append(this.publishedTime);
      builder.append(", dateModified=");
      builder.append(this.dateModified);
      builder.append(", dateModifiedISO=");
      builder.append(this.dateModifiedISO);
      builder.append(", dateModifiedStamp=");
      builder.append(this.dateModifiedStamp);
      builder.append(", showUpdatedDate=");
      builder.append(this.showUpdatedDate);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", environmentName=");
      builder.append(this.environmentName);
      builder.append(", headline=");
      builder.append(this.headline);
      builder.append(", iu=");
      builder.append(this.iu);
      builder.append(", mediaAPIItemId=");
      builder.append(this.mediaAPIItemId);
      builder.append(", primaryMediaType=");
      builder.append(this.primaryMediaType);
      builder.append(", primarySection=");
      builder.append(this.primarySection);
      builder.append(", production=");
      builder.append(this.production);
      builder.append(", secondarySections=");
      // Lists and nested objects appear through their own toString, so the length of the output
      // grows with the size of the story content.
      builder.append(this.secondarySections);
      builder.append(", ga4Featured=");
      builder.append(this.ga4Featured);
      builder.append(", ga4LeadMedia=");
      builder.append(this.ga4LeadMedia);
      builder.append(", ga4LinkedVideo=");
      builder.append(this.ga4LinkedVideo);
      builder.append(", ga4CharacterCount=");
      builder.append(this.ga4CharacterCount);
      builder.append(", ga4InfoboxPresent=");
      builder.append(this.ga4InfoboxPresent);
      builder.append(", ga4InlineLinkPresent=");
      builder.append(this.ga4InlineLinkPresent);
      builder.append(", ga4Slugline=");
      builder.append(this.ga4Slugline);
      builder.append(", ga4Urgency=");
      builder.append(this.ga4Urgency);
      builder.append(", ga4Style=");
      builder.append(this.ga4Style);
      builder.append(", ga4PageType=");
      builder.append(this.ga4PageType);
      builder.append(", hubPeekPosition=");
      builder.append(this.hubPeekPosition);
      builder.append(", subHeadline=");
      builder.append(this.subHeadline);
      builder.append(", targetingPageType=");
      builder.append(this.targetingPageType);
      builder.append(", targetingTags=");
      builder.append(this.targetingTags);
      builder.append(", category=");
      builder.append(this.category);
      builder.append(", parselyEnabled=");
      builder.append(this.parselyEnabled);
      builder.append(", authorByline=");
      builder.append(this.authorByline);
      builder.append(", adBanner=");
      builder.append(this.adBanner);
      builder.append(", authors=");
      builder.append(this.authors);
      builder.append(", below=");
      builder.append(this.below);
      builder.append(", sponsored=");
      builder.append(this.sponsored);
      builder.append(", storyLead=");
      builder.append(this.storyLead);
      builder.append(", blendedGallery=");
      builder.append(this.blendedGallery);
      builder.append(", storyBodyV3=");
      builder.append(this.storyBodyV3);
      builder.append(", trending=");
      builder.append(this.trending);
      // The closing parenthesis is appended as a char, right after the trending value.
      builder.append(')');
      return builder.toString();
   }
}
