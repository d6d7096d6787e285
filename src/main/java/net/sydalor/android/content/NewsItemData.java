/*
 * Immutable record for one news list item, covering headline, timing, image, link, live and
 * breaking flags, numbering and layout options, reading time, sponsorship and byline. The main
 * constructor stores values after rejecting nulls for five required arguments. A bitmask
 * constructor fills defaults and delegates to it, and copy$default rebuilds an instance changing
 * only apImage, showImage, displayReadingTime or byline. equals and hashCode cover all 24 stored
 * fields. hashCode and toString also include fixed values for isDarkMode and eyebrow, which have
 * no fields.
 */
package net.sydalor.android.content;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.sponsored.SponsoredByDto;
import net.sydalor.android.tagged.StringUtils;

public final class NewsItemData {
    public final int itemNumber;
    public final String itemId;
    public final String headline;
    public final long publishedTime;
    public final ApImage apImage;
    public final String url;
    public final boolean isLiveBlog;
    public final boolean isLiveEvent;
    public final boolean breakingNewsEyebrowEnabled;
    public final GraphqlQueryType graphqlQueryType;
    public final String description;
    public final String appPromoModuleStyle;
    public final String moduleTitle;
    public final boolean showNumbering;
    public final boolean hideDate;
    public final PageDisplayDate pageDisplayDate;
    public final boolean shouldShowFirstImage;
    public final boolean showImage;
    public final boolean twoDigitsNumbering;
    public final boolean shouldAddBottomPadding;
    public final boolean displayReadingTime;
    public final String readingTime;
    public final SponsoredByDto sponsoredByDto;
    public final String byline;

    /**
     * apImage, graphqlQueryType, description, appPromoModuleStyle, moduleTitle, sponsoredByDto and
     * byline are not checked and may be null. The five checked arguments throw before anything is
     * assigned.
     */
    public NewsItemData(int itemNumber, String itemId, String headline, long publishedTime, ApImage apImage, String url, boolean isLiveBlog, boolean isLiveEvent, boolean breakingNewsEyebrowEnabled, GraphqlQueryType graphqlQueryType, String description, String appPromoModuleStyle, String moduleTitle, boolean showNumbering, boolean hideDate, PageDisplayDate pageDisplayDate, boolean shouldShowFirstImage, boolean showImage, boolean twoDigitsNumbering, boolean shouldAddBottomPadding, boolean displayReadingTime, String readingTime, SponsoredByDto sponsoredByDto, String byline) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");
        this.itemNumber = itemNumber;
        this.itemId = itemId;
        this.headline = headline;
        this.publishedTime = publishedTime;
        this.apImage = apImage;
        this.url = url;
        this.isLiveBlog = isLiveBlog;
        this.isLiveEvent = isLiveEvent;
        this.breakingNewsEyebrowEnabled = breakingNewsEyebrowEnabled;
        this.graphqlQueryType = graphqlQueryType;
        this.description = description;
        this.appPromoModuleStyle = appPromoModuleStyle;
        this.moduleTitle = moduleTitle;
        this.showNumbering = showNumbering;
        this.hideDate = hideDate;
        this.pageDisplayDate = pageDisplayDate;
        this.shouldShowFirstImage = shouldShowFirstImage;
        this.showImage = showImage;
        this.twoDigitsNumbering = twoDigitsNumbering;
        this.shouldAddBottomPadding = shouldAddBottomPadding;
        this.displayReadingTime = displayReadingTime;
        this.readingTime = readingTime;
        this.sponsoredByDto = sponsoredByDto;
        this.byline = byline;
    }

    // Each set bit in mask replaces the matching argument with its default value;
    // shouldAddBottomPadding is always true and byline always empty.
    public NewsItemData(int itemNumber, String itemId, String headline, long publishedTime, ApImage apImage, String url, boolean isLiveBlog, boolean isLiveEvent, boolean breakingNewsEyebrowEnabled, GraphqlQueryType graphqlQueryType, String description, String appPromoModuleStyle, String moduleTitle, boolean showNumbering, boolean hideDate, PageDisplayDate pageDisplayDate, boolean shouldShowFirstImage, boolean showImage, boolean twoDigitsNumbering, boolean displayReadingTime, String readingTime, SponsoredByDto sponsoredByDto, int mask) {
        // Example: mask 0x40 | 0x8000 = 0x8040 forces isLiveBlog to false and pageDisplayDate to
        // DEFAULT, while every other argument passes through. No bit is read for the first six
        // arguments, so itemId, headline and url still face the delegate's null checks. A null
        // pageDisplayDate or readingTime gets past only when 0x8000 or 0x800000 is set. Bits
        // 0x20000 and 0x40000 default to true, not false, and bit 0x10000 is never tested.
        this(itemNumber, itemId, headline, publishedTime, apImage, url,
                (mask & 0x40) != 0 ? false : isLiveBlog,
                (mask & 0x80) != 0 ? false : isLiveEvent,
                (mask & 0x100) != 0 ? false : breakingNewsEyebrowEnabled,
                (mask & 0x200) != 0 ? null : graphqlQueryType,
                (mask & 0x400) != 0 ? null : description,
                (mask & 0x800) != 0 ? null : appPromoModuleStyle,
                (mask & 0x1000) != 0 ? null : moduleTitle,
                (mask & 0x2000) != 0 ? false : showNumbering,
                (mask & 0x4000) != 0 ? false : hideDate,
                (mask & 0x8000) != 0 ? PageDisplayDate.DEFAULT : pageDisplayDate,
                (mask & 0x20000) != 0 ? true : shouldShowFirstImage,
                (mask & 0x40000) != 0 ? true : showImage,
                (mask & 0x80000) != 0 ? false : twoDigitsNumbering,
                true,
                (mask & 0x400000) != 0 ? false : displayReadingTime,
                (mask & 0x800000) != 0 ? "" : readingTime,
                (mask & 0x1000000) != 0 ? null : sponsoredByDto,
                "");
    }

    /**
     * As in the mask constructor, a set bit means the argument was not given, which here keeps the
     * source's value. Example: mask 16 | 262144 | 33554432 keeps apImage, showImage and byline and
     * takes displayReadingTime from the argument. Mask 0 replaces all four, and showImage becomes
     * false because there is no showImage argument. Every other field is carried over unchanged.
     */
    public static NewsItemData copy$default(NewsItemData newsItemData, ApImage apImage, boolean displayReadingTime, String byline, int mask) {
        int itemNumber = newsItemData.itemNumber;
        String itemId = newsItemData.itemId;
        String headline = newsItemData.headline;
        long publishedTime = newsItemData.publishedTime;
        ApImage newApImage = (mask & 16) != 0 ? newsItemData.apImage : apImage;
        String url = newsItemData.url;
        boolean isLiveBlog = newsItemData.isLiveBlog;
        boolean isLiveEvent = newsItemData.isLiveEvent;
        boolean breakingNewsEyebrowEnabled = newsItemData.breakingNewsEyebrowEnabled;
        GraphqlQueryType graphqlQueryType = newsItemData.graphqlQueryType;
        String description = newsItemData.description;
        String appPromoModuleStyle = newsItemData.appPromoModuleStyle;
        String moduleTitle = newsItemData.moduleTitle;
        boolean showNumbering = newsItemData.showNumbering;
        boolean hideDate = newsItemData.hideDate;
        PageDisplayDate pageDisplayDate = newsItemData.pageDisplayDate;
        boolean shouldShowFirstImage = newsItemData.shouldShowFirstImage;
        boolean showImage = (mask & 262144) != 0 ? newsItemData.showImage : false;
        boolean twoDigitsNumbering = newsItemData.twoDigitsNumbering;
        boolean shouldAddBottomPadding = newsItemData.shouldAddBottomPadding;
        boolean newDisplayReadingTime = (mask & 4194304) != 0 ? newsItemData.displayReadingTime : displayReadingTime;
        String readingTime = newsItemData.readingTime;
        SponsoredByDto sponsoredByDto = newsItemData.sponsoredByDto;
        String newByline = (mask & 33554432) != 0 ? newsItemData.byline : byline;
        // The copied fields already passed the constructor's checks. newByline may come straight
        // from the argument, and here, unlike the main constructor, a null byline throws.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");
        Intrinsics.checkNotNullParameter(newByline, "byline");
        return new NewsItemData(itemNumber, itemId, headline, publishedTime, newApImage, url, isLiveBlog, isLiveEvent, breakingNewsEyebrowEnabled, graphqlQueryType, description, appPromoModuleStyle, moduleTitle, showNumbering, hideDate, pageDisplayDate, shouldShowFirstImage, showImage, twoDigitsNumbering, shouldAddBottomPadding, newDisplayReadingTime, readingTime, sponsoredByDto, newByline);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsItemData)) {
            return false;
        }
        NewsItemData newsItemData = (NewsItemData) other;
        // pageDisplayDate and graphqlQueryType are compared by reference with !=, the other
        // objects through null-safe areEqual. Primitives must match exactly, including the long
        // publishedTime.
        if (this.itemNumber != newsItemData.itemNumber || !Intrinsics.areEqual(this.itemId, newsItemData.itemId) || !Intrinsics.areEqual(this.headline, newsItemData.headline) || this.publishedTime != newsItemData.publishedTime || !Intrinsics.areEqual(this.apImage, newsItemData.apImage) || !Intrinsics.areEqual(this.url, newsItemData.url) || this.isLiveBlog != newsItemData.isLiveBlog || this.isLiveEvent != newsItemData.isLiveEvent || this.breakingNewsEyebrowEnabled != newsItemData.breakingNewsEyebrowEnabled || this.graphqlQueryType != newsItemData.graphqlQueryType || !Intrinsics.areEqual(this.description, newsItemData.description) || !Intrinsics.areEqual(this.appPromoModuleStyle, newsItemData.appPromoModuleStyle) || !Intrinsics.areEqual(this.moduleTitle, newsItemData.moduleTitle) || this.showNumbering != newsItemData.showNumbering || this.hideDate != newsItemData.hideDate || this.pageDisplayDate != newsItemData.pageDisplayDate || this.shouldShowFirstImage != newsItemData.shouldShowFirstImage || this.showImage != newsItemData.showImage || this.twoDigitsNumbering != newsItemData.twoDigitsNumbering || this.shouldAddBottomPadding != newsItemData.shouldAddBottomPadding || this.displayReadingTime != newsItemData.displayReadingTime || !Intrinsics.areEqual(this.readingTime, newsItemData.readingTime) || !Intrinsics.areEqual(this.sponsoredByDto, newsItemData.sponsoredByDto) || !Intrinsics.areEqual(this.byline, newsItemData.byline)) {
            return false;
        }
        return true;
    }

    public final boolean hasImage() {
        // All three must hold. The null test comes first, so isImageAvailable is never called on a
        // null apImage. A stored image with showImage false, as copy$default yields when bit
        // 262144 is clear, still reports no image.
        return this.apImage != null && this.apImage.isImageAvailable() && this.showImage;
    }

    @Override
    public final int hashCode() {
        // Starts from itemNumber * 31 and folds fields in declaration order, with each nullable
        // field adding 0 when null before the next multiply.
        int base = HashUtils.mixLongHash(ToStringHelper.mixStringHash(ToStringHelper.mixStringHash(Integer.hashCode(this.itemNumber) * 31, 31, this.itemId), 31, this.headline), 31, this.publishedTime);
        ApImage apImage = this.apImage;
        int withFlags = HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(ToStringHelper.mixStringHash((base + (apImage == null ? 0 : apImage.hashCode())) * 31, 31, this.url), 31, this.isLiveBlog), 31, this.isLiveEvent), 31, this.breakingNewsEyebrowEnabled);
        GraphqlQueryType graphqlQueryType = this.graphqlQueryType;
        // Example: with graphqlQueryType, description and appPromoModuleStyle all null,
        // withPromoStyle equals withFlags * 29791 (31 cubed), wrapping on overflow.
        int withQueryType = (withFlags + (graphqlQueryType == null ? 0 : graphqlQueryType.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withQueryType + (description == null ? 0 : description.hashCode())) * 31;
        String appPromoModuleStyle = this.appPromoModuleStyle;
        int withPromoStyle = (withDescription + (appPromoModuleStyle == null ? 0 : appPromoModuleStyle.hashCode())) * 31;
        String moduleTitle = this.moduleTitle;
        int withNumbering = HashUtils.mixBooleanHash(HashUtils.mixBooleanHash((withPromoStyle + (moduleTitle == null ? 0 : moduleTitle.hashCode())) * 31, 31, this.showNumbering), 31, this.hideDate);
        // The constant false stands for isDarkMode; 961 (31 * 31) skips the always-null eyebrow.
        int withReadingTime = ToStringHelper.mixStringHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash((this.pageDisplayDate.hashCode() + withNumbering) * 31, 31, false), 31, this.shouldShowFirstImage), 31, this.showImage), 31, this.twoDigitsNumbering), 961, this.shouldAddBottomPadding), 31, this.displayReadingTime), 31, this.readingTime);
        SponsoredByDto sponsoredByDto = this.sponsoredByDto;
        // byline is the final term and is added without a multiply. It is dereferenced directly,
        // so a null byline makes hashCode throw.
        return this.byline.hashCode() + ((withReadingTime + (sponsoredByDto != null ? sponsoredByDto.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the 24 fields in declaration order, plus the fixed text isDarkMode=false and
        // eyebrow=null, which reflect no stored state.
        StringBuilder sb = new StringBuilder("NewsItemData(itemNumber=");
        sb.append(this.itemNumber);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", publishedTime=");
        sb.append(this.publishedTime);
        sb.append(", apImage=");
        sb.append(this.apImage);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", isLiveBlog=");
        sb.append(this.isLiveBlog);
        sb.append(", isLiveEvent=");
        sb.append(this.isLiveEvent);
        sb.append(", breakingNewsEyebrowEnabled=");
        sb.append(this.breakingNewsEyebrowEnabled);
        sb.append(", graphqlQueryType=");
        sb.append(this.graphqlQueryType);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", appPromoModuleStyle=");
        sb.append(this.appPromoModuleStyle);
        sb.append(", moduleTitle=");
        sb.append(this.moduleTitle);
        sb.append(", showNumbering=");
        sb.append(this.showNumbering);
        sb.append(", hideDate=");
        sb.append(this.hideDate);
        sb.append(", pageDisplayDate=");
        sb.append(this.pageDisplayDate);
        sb.append(", isDarkMode=false, shouldShowFirstImage=");
        sb.append(this.shouldShowFirstImage);
        sb.append(", showImage=");
        sb.append(this.showImage);
        sb.append(", twoDigitsNumbering=");
        sb.append(this.twoDigitsNumbering);
        sb.append(", shouldAddBottomPadding=");
        sb.append(this.shouldAddBottomPadding);
        sb.append(", eyebrow=");
        // The cast selects append(Object), because a bare null literal would be ambiguous among
        // StringBuilder's append overloads; it writes the text null.
        sb.append((Object) null);
        sb.append(", displayReadingTime=");
        sb.append(this.displayReadingTime);
        sb.append(", readingTime=");
        sb.append(this.readingTime);
        sb.append(", sponsoredByDto=");
        sb.append(this.sponsoredByDto);
        sb.append(", byline=");
        return StringUtils.closeWithString(sb, this.byline, ')');
    }
}
