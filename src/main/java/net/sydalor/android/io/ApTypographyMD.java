/*
 * Builds one fixed set of Compose text styles and exposes them through the ApTypography interface.
 * The constructor fills every style field once, in declaration order. Each style is made from a
 * font family, a weight, an sp font size and, for most styles, an sp line height, all passed to
 * TextStyleBuilder.of. The getters return those fields unchanged, while the two headline methods
 * choose between two of them from a news item's number. equals, hashCode and toString treat the
 * instance as a value over its style fields, walking them in declaration order.
 */
package net.sydalor.android.io;

import net.sydalor.android.content.NewsItemData;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import net.sydalor.android.hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.typography2.FontFamilies;
import net.sydalor.android.typography2.FontWeights;
import net.sydalor.android.typography2.TextStyleBuilder;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The class is final, so the instanceof test in equals cannot accept a subclass that carries extra
 * state.
 */
public final class ApTypographyMD implements ApTypography {
    /**
     * Style fields are public and final and are assigned exactly once, in the constructor. Their
     * declaration order is also the order in which equals compares them, hashCode folds them and
     * toString prints them. A new field therefore needs a place in the constructor and in those
     * three methods. storyPageHeadline uses the heading family, bold weight and 40sp over a 48sp
     * line, which is the largest size in this set.
     */
    public final TextStyle storyPageHeadline;
    public final TextStyle breakingHeading;
    /**
     * sectionHeading1 to 5 step down through 32, 24, 20, 16 and 14 sp, all in the heading family
     * at bold weight. Each has a line height of 1.2 times its size, for example 20sp over 24sp.
     */
    public final TextStyle sectionHeading1;
    public final TextStyle sectionHeading2;
    public final TextStyle sectionHeading3;
    public final TextStyle sectionHeading4;
    public final TextStyle sectionHeading5;
    public final TextStyle eyebrowHeading;
    /**
     * Built with the same family, weight, size and line height as sectionHeading5: heading, bold,
     * 14sp over 16.8sp.
     */
    public final TextStyle oldDesignEyebrowMostWatchedVideos;
    /**
     * subHead uses the body family at normal weight, 20sp over 24sp. That is a 1.2 ratio, where
     * bodyLarge at the same size uses 1.5.
     */
    public final TextStyle subHead;
    /**
     * sectionLinkHeadingTitle1 to 5 take the same inputs as sectionHeading1 to 5, pair by pair.
     * Each pair holds two separately built styles with matching values.
     */
    public final TextStyle sectionLinkHeadingTitle1;
    public final TextStyle sectionLinkHeadingTitle2;
    public final TextStyle sectionLinkHeadingTitle3;
    public final TextStyle sectionLinkHeadingTitle4;
    public final TextStyle sectionLinkHeadingTitle5;
    /**
     * storyLinkTitleBold1 to 6 use the title family at bold weight, with sizes 32, 24, 20, 16, 14
     * and 12 sp. Each line height is 1.2 times its size.
     */
    public final TextStyle storyLinkTitleBold1;
    public final TextStyle storyLinkTitleBold2;
    public final TextStyle storyLinkTitleBold3;
    public final TextStyle storyLinkTitleBold4;
    public final TextStyle storyLinkTitleBold5;
    public final TextStyle storyLinkTitleBold6;
    /**
     * storyLinkTitleMedium1 to 6 repeat the six sizes and line heights of the bold series. They
     * differ from it only in using medium weight.
     */
    public final TextStyle storyLinkTitleMedium1;
    public final TextStyle storyLinkTitleMedium2;
    public final TextStyle storyLinkTitleMedium3;
    public final TextStyle storyLinkTitleMedium4;
    public final TextStyle storyLinkTitleMedium5;
    public final TextStyle storyLinkTitleMedium6;
    /**
     * Takes the same inputs as storyLinkTitleMedium5: title family, medium weight, 14sp over
     * 16.8sp.
     */
    public final TextStyle storyLinkTitleFixedSmMedium;
    /**
     * The body styles set the line height to 1.5 times the size. For example, 14sp gives 21sp,
     * 16sp gives 24sp and 20sp gives 30sp.
     */
    public final TextStyle bodySmall;
    public final TextStyle bodySmallMedium;
    public final TextStyle bodyStandard;
    public final TextStyle bodyLarge;
    /**
     * descriptionSm adds 12sp over 18sp. descriptionMd, Lg and Xl take the same inputs as
     * bodySmall, bodyStandard and bodyLarge respectively.
     */
    public final TextStyle descriptionSm;
    public final TextStyle descriptionMd;
    public final TextStyle descriptionLg;
    public final TextStyle descriptionXl;
    /**
     * The form and input styles below mix body-family sizes with two leading ratios: 1.2 for
     * labels and inputs such as formLabel and menuItem, and 1.5 for longer text such as formInput
     * and helperText.
     */
    public final TextStyle formTitle;
    public final TextStyle sectionLabel;
    public final TextStyle formLabel;
    public final TextStyle formLabelEyebrow;
    public final TextStyle formInput;
    public final TextStyle menuItem;
    public final TextStyle placeHolderText;
    public final TextStyle helperText;
    public final TextStyle characterCounter;
    public final TextStyle dialogText;
    /**
     * buttonTextDefault matches formLabel (body, medium, 16sp over 19.2sp). buttonTextCompact
     * drops to 14sp over 16.8sp.
     */
    public final TextStyle buttonTextDefault;
    public final TextStyle buttonTextCompact;
    public final TextStyle trendingNavLink;
    public final TextStyle caption;
    public final TextStyle credit;
    /**
     * The label styles set the line height equal to the font size. For example, label1 is 14sp
     * over 14sp, a ratio of 1.0 with no extra leading.
     */
    public final TextStyle label1;
    public final TextStyle label2;
    public final TextStyle label3;
    public final TextStyle label4;
    public final TextStyle labelXS;
    /**
     * The product prices use the title family at bold weight: 24sp over 28.8sp for Lg and 20sp
     * over 24sp for Md.
     */
    public final TextStyle productPriceLg;
    public final TextStyle productPriceMd;
    /**
     * byline1 and byline2 are both medium weight at 14sp over 14sp and differ only in family
     * (title versus heading).
     */
    public final TextStyle byline1;
    public final TextStyle byline2;
    public final TextStyle shareByLine;
    /**
     * quote1 uses the title family at bold weight and quote2 the body family at normal weight.
     * Both are 20sp over 30sp, a ratio of 1.5.
     */
    public final TextStyle quote1;
    public final TextStyle quote2;
    /**
     * stat1 is body, bold, 32sp over 38.4sp. stat2 is title, bold, 24sp over 28.8sp.
     */
    public final TextStyle stat1;
    public final TextStyle stat2;
    /**
     * At 10sp over 10sp, the timestamps are the smallest styles built here. They differ only in
     * weight (medium versus bold).
     */
    public final TextStyle timestampMedium;
    public final TextStyle timestampBold;
    public final TextStyle subTopicLg;
    public final TextStyle textLink;
    public final TextStyle topicNav;
    /**
     * The oldDesign styles below follow the same recipe but add sizes not used elsewhere, such as
     * 22sp for the toolbar title and 15sp for the title description.
     */
    public final TextStyle oldDesignScreenTitle;
    public final TextStyle oldDesignSettingsSubTitle;
    public final TextStyle oldDesignSettingsItem;
    public final TextStyle oldDesignTitle2;
    public final TextStyle oldDesignTitle2Description;
    public final TextStyle oldDesignToolbarTitle;
    public final TextStyle oldDesignNotificationsOnOffTitle;
    public final TextStyle oldDesignNotificationsConfigGroupName;
    public final TextStyle oldDesignNotificationsConfigItemsTitle;
    public final TextStyle oldDesignNotificationsConfigItemsDescription;
    /**
     * listItemFixedMd uses the title family at medium weight, 16sp over 20.8sp. That is a 1.3
     * ratio, and it is the style both headline methods return for any item number other than 1.
     */
    public final TextStyle listItemFixedMd;
    /**
     * The only style built with a family read from FontFamilies.liveLabel and with a non-zero
     * letter spacing of 1sp.
     */
    public final TextStyle liveLabel;
    public final TextStyle oldDesignWhatIsThis;
    public final TextStyle externalContentCaption;
    public final TextStyle oldDesignReadMore;
    public final TextStyle oldDesignGalleryTitle;
    public final TextStyle oldDesignGalleryDescription;
    public final TextStyle oldDesignMostWatchedVideosHeadline;
    public final TextStyle oldDesignMostWatchedVideosDescription;
    public final TextStyle oldDesignHorizontalPlaylistDuration;
    public final TextStyle oldDesignHorizontalPlaylistOnNow;
    public final TextStyle oldDesignHorizontalPlaylistHeadline;
    /**
     * The four bookmark styles pass no line height. They set only family, weight and size.
     */
    public final TextStyle oldDesignBookmarksToolbar;
    public final TextStyle oldDesignBookmarksHeadline;
    public final TextStyle oldDesignBookmarksTimestamp;
    public final TextStyle oldDesignBookmarksEmpty;

    /**
     * Fills every style field in declaration order through a run of blocks, each reusing four
     * scratch locals. No field is read in here, so the order of the blocks only decides build
     * order and does not change any result.
     */
    public ApTypographyMD() {
        // Each block overwrites family, weight and fontSize before its builder call, and every
        // block up to the bookmarks also overwrites lineHeight. As a result, no value from one
        // block reaches the next block's call.
        FontFamily family;
        FontWeight weight;
        // fontSize and lineHeight are long because Compose's TextUnit is a value class that Java
        // code sees as its packed long. TextUnitKt.getSp turns a plain number into such an sp
        // value.
        long fontSize;
        long lineHeight;

        // The last argument marks which of the style's parameters are given; the rest keep their defaults.
        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(40.0F);
        lineHeight = TextUnitKt.getSp(48.0F);
        storyPageHeadline = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // Takes the same inputs as sectionHeading1 two blocks below: heading, bold, 32sp, and
        // 38.4sp, which is 32 × 1.2.
        breakingHeading = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        sectionHeading1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(24.0F);
        // 28.800001F is exactly 24 × 1.2F computed in float and is a different float from 28.8F.
        // Keeping this literal preserves the 1.2 ratio bit for bit.
        lineHeight = TextUnitKt.getSp(28.800001F);
        sectionHeading2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        sectionHeading3 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        sectionHeading4 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // 16.800001F is 14 × 1.2F in float, the same rounding pattern as 28.800001F for 24sp.
        sectionHeading5 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // eyebrowHeading is the smallest of the title-family medium styles: 12sp over 14.400001sp,
        // which is 12 × 1.2F.
        eyebrowHeading = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // Reuses the sectionHeading5 inputs exactly, so equals would find the two fields equal
        // whenever the builder returns equal styles for equal inputs.
        oldDesignEyebrowMostWatchedVideos = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // subHead uses the body family with a 1.2 ratio, 20sp over 24sp, not the 1.5 used by the
        // body text styles.
        subHead = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // The start of the sectionLinkHeadingTitle blocks, which replay the sectionHeading1 to 5
        // inputs in the same order.
        sectionLinkHeadingTitle1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(24.0F);
        lineHeight = TextUnitKt.getSp(28.800001F);
        sectionLinkHeadingTitle2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        sectionLinkHeadingTitle3 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        sectionLinkHeadingTitle4 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        sectionLinkHeadingTitle5 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // The storyLinkTitleBold series switches to the title family at bold weight. Apart from
        // the family, its first five sizes match the section headings.
        storyLinkTitleBold1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(24.0F);
        lineHeight = TextUnitKt.getSp(28.800001F);
        storyLinkTitleBold2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        storyLinkTitleBold3 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        storyLinkTitleBold4 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        storyLinkTitleBold5 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // 12sp over 14.400001sp is the last step of the bold series: 12 × 1.2F in float.
        storyLinkTitleBold6 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // The medium series repeats the bold series' sizes, 32 down to 12 sp, with medium weight.
        storyLinkTitleMedium1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(24.0F);
        lineHeight = TextUnitKt.getSp(28.800001F);
        storyLinkTitleMedium2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        storyLinkTitleMedium3 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        storyLinkTitleMedium4 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        storyLinkTitleMedium5 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        storyLinkTitleMedium6 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // Same inputs as storyLinkTitleMedium5 three blocks above, built as a separate style
        // object.
        storyLinkTitleFixedSmMedium = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(21.0F);
        // 21 / 14 = 1.5, the leading used by most body-family text in this constructor.
        bodySmall = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(21.0F);
        // Differs from bodySmall only in weight.
        bodySmallMedium = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        bodyStandard = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(30.0F);
        // bodyLarge is 20sp over 30sp, again a 1.5 ratio.
        bodyLarge = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(18.0F);
        // 12sp over 18sp keeps the 1.5 body ratio at the smallest description size. The next three
        // description blocks repeat the bodySmall, bodyStandard and bodyLarge inputs.
        descriptionSm = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(21.0F);
        descriptionMd = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        descriptionLg = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(30.0F);
        descriptionXl = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // formTitle uses the same inputs as storyLinkTitleMedium1: title, medium, 32sp over
        // 38.4sp.
        formTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // sectionLabel is body, medium, 20sp over 24sp, a 1.2 ratio.
        sectionLabel = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        // getSp(16) uses the integer overload, which gives the same 16sp as getSp(16.0F).
        fontSize = TextUnitKt.getSp(16);
        lineHeight = TextUnitKt.getSp(19.2F);
        formLabel = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // formLabelEyebrow is 14sp over 16.8sp at normal weight, one step below formLabel.
        formLabelEyebrow = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // formInput and placeHolderText below take the same inputs as bodyStandard: 16sp over
        // 24sp.
        formInput = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14);
        lineHeight = TextUnitKt.getSp(16.800001F);
        menuItem = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        placeHolderText = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14);
        lineHeight = TextUnitKt.getSp(21.0F);
        // helperText and characterCounter both use 14sp over 21sp, the bodySmall inputs.
        helperText = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14);
        lineHeight = TextUnitKt.getSp(21.0F);
        characterCounter = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14);
        // 18.199999F is 14 × 1.3F computed in float, so dialogText's leading of 1.3 sits between
        // the 1.2 of headings and the 1.5 of body text.
        lineHeight = TextUnitKt.getSp(18.199999F);
        dialogText = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16);
        lineHeight = TextUnitKt.getSp(19.2F);
        // Same inputs as formLabel: body, medium, 16sp over 19.2sp.
        buttonTextDefault = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // The compact button is 14sp over 16.8sp, also 1.2 times its size.
        buttonTextCompact = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // trendingNavLink takes the same inputs as storyLinkTitleMedium5 and topicNav: title,
        // medium, 14sp over 16.8sp.
        trendingNavLink = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // caption and credit, in the next block, take identical inputs: title, normal, 14sp over
        // 16.8sp.
        caption = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        credit = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(14.0F);
        // label1 sets the line height equal to the size, 14sp over 14sp, so each line is exactly
        // as tall as the text size.
        label1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(16.0F);
        // label2 is heading, bold, 16sp over 16sp.
        label2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(16.0F);
        // label3 repeats label2's size and weight in the title family.
        label3 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(14.0F);
        // label4 is body, normal, 14sp over 14sp.
        label4 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(12.0F);
        // labelXS is body, bold, 12sp over 12sp, the smallest of the labels.
        labelXS = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(24.0F);
        lineHeight = TextUnitKt.getSp(28.800001F);
        // productPriceLg takes the same inputs as storyLinkTitleBold2, the style headlineStyle
        // returns for item number 1.
        productPriceLg = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        productPriceMd = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(14.0F);
        // byline1 uses 14sp over 14sp in the title family; byline2 below uses the same size in the
        // heading family.
        byline1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(14.0F);
        byline2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // shareByLine keeps the heading family at medium weight but uses a 1.2 line, 16.8sp,
        // instead of byline2's 14sp.
        shareByLine = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(30.0F);
        // quote1 is a title-family bold style with the 1.5 body leading: 20 × 1.5 = 30.
        quote1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(30.0F);
        quote2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(32.0F);
        lineHeight = TextUnitKt.getSp(38.4F);
        // stat1 is body, bold, 32sp over 38.4sp, so it shares its size and line with the 32sp
        // headings in a different family.
        stat1 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(24.0F);
        lineHeight = TextUnitKt.getSp(28.800001F);
        // stat2 is title, bold, 24sp over 28.8sp.
        stat2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(10.0F);
        lineHeight = TextUnitKt.getSp(10.0F);
        // At 10sp over 10sp, the two timestamp styles are the smallest sizes built in this
        // constructor.
        timestampMedium = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(10.0F);
        lineHeight = TextUnitKt.getSp(10.0F);
        timestampBold = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        // subTopicLg is title, medium, 16sp over 19.2sp.
        subTopicLg = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        // textLink is body, medium, 16sp over 19.2sp: the same inputs as formLabel and
        // buttonTextDefault.
        textLink = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        topicNav = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // The oldDesign styles start here. oldDesignScreenTitle is title, bold, 20sp over 24sp.
        oldDesignScreenTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        oldDesignSettingsSubTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // oldDesignSettingsItem is body, normal, 14sp over 16.8sp.
        oldDesignSettingsItem = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // oldDesignTitle2 takes the same inputs as sectionHeading3: heading, bold, 20sp over 24sp.
        oldDesignTitle2 = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(15.0F);
        lineHeight = TextUnitKt.getSp(16.5F);
        // 16.5 / 15 = 1.1, the tightest non-label leading here. 15sp appears only in this block.
        oldDesignTitle2Description = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(22.0F);
        lineHeight = TextUnitKt.getSp(26.400002F);
        // 26.400002F is 22 × 1.2F computed in float. 22sp appears only in this block.
        oldDesignToolbarTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        // oldDesignNotificationsOnOffTitle is title, bold, 16sp over 19.2sp.
        oldDesignNotificationsOnOffTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(19.2F);
        // The group name uses the body family at bold weight, 16sp over 19.2sp.
        oldDesignNotificationsConfigGroupName = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // The config item title is title, bold, 14sp over 16.8sp, matching
        // oldDesignSettingsSubTitle.
        oldDesignNotificationsConfigItemsTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // The config item description is body, normal, 12sp over 14.400001sp, a 1.2 ratio.
        oldDesignNotificationsConfigItemsDescription = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16.0F);
        lineHeight = TextUnitKt.getSp(20.8F);
        // 20.8 / 16 = 1.3. Both headline methods return this style for every item number except 1.
        listItemFixedMd = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        // The live label is the only style that also sets letter spacing.
        family = FontFamilies.liveLabel;
        weight = FontWeights.medium();
        // getSp(12) is the integer overload and gives the same 12sp as getSp(12.0F).
        fontSize = TextUnitKt.getSp(12);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // The 1sp letter spacing goes into the fifth argument slot, which every other call fills
        // with 0L. The last argument also changes in this call, to 16645977.
        long letterSpacing = TextUnitKt.getSp(1.0F);
        liveLabel = TextStyleBuilder.of(0L, fontSize, weight, family, letterSpacing, 0, 0, lineHeight, 16645977);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // oldDesignWhatIsThis takes the same inputs as eyebrowHeading: title, medium, 12sp over
        // 14.400001sp.
        oldDesignWhatIsThis = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(13.0F);
        lineHeight = TextUnitKt.getSp(15.6F);
        // 15.6 / 13 = 1.2. externalContentCaption and oldDesignReadMore share this 13sp size but
        // use different families.
        externalContentCaption = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.heading();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(13.0F);
        lineHeight = TextUnitKt.getSp(15.6F);
        // oldDesignReadMore is the heading family at normal weight, the only heading-family block
        // here that is not bold or medium.
        oldDesignReadMore = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(20.0F);
        lineHeight = TextUnitKt.getSp(24.0F);
        // The gallery title is body, bold, 20sp over 24sp.
        oldDesignGalleryTitle = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(18.0F);
        lineHeight = TextUnitKt.getSp(21.6F);
        // 21.6 = 18 × 1.2 for the gallery description.
        oldDesignGalleryDescription = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(18.0F);
        lineHeight = TextUnitKt.getSp(21.6F);
        // The most-watched headline is title, bold, 18sp over 21.6sp.
        oldDesignMostWatchedVideosHeadline = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(16);
        lineHeight = TextUnitKt.getSp(19.2F);
        // getSp(16) uses the integer overload, the same 16sp as 16.0F.
        oldDesignMostWatchedVideosDescription = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // The playlist duration is title, medium, 12sp over 14.400001sp.
        oldDesignHorizontalPlaylistDuration = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.body();
        weight = FontWeights.bold();
        fontSize = TextUnitKt.getSp(12.0F);
        lineHeight = TextUnitKt.getSp(14.400001F);
        // The on-now style is body, bold, at the same 12sp over 14.400001sp size.
        oldDesignHorizontalPlaylistOnNow = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(14.0F);
        lineHeight = TextUnitKt.getSp(16.800001F);
        // The playlist headline takes the same inputs as storyLinkTitleMedium5.
        oldDesignHorizontalPlaylistHeadline = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, lineHeight, 16646105);

        // The bookmark styles leave the line height at its default.
        family = FontFamilies.title();
        weight = FontWeights.bold();
        // getSp(20) uses the integer overload.
        fontSize = TextUnitKt.getSp(20);
        // The lineHeight local still holds 16.800001sp from the playlist headline block, but it is
        // not passed: 0L goes in its slot. The last argument is 16777177 here instead of the value
        // passed by the blocks that set a line height.
        oldDesignBookmarksToolbar = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, 0L, 16777177);

        family = FontFamilies.title();
        weight = FontWeights.medium();
        fontSize = TextUnitKt.getSp(16);
        // The bookmarks headline is title, medium, 16sp, with no line height given.
        oldDesignBookmarksHeadline = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, 0L, 16777177);

        family = FontFamilies.title();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(13);
        // The bookmarks timestamp is title, normal, 13sp.
        oldDesignBookmarksTimestamp = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, 0L, 16777177);

        family = FontFamilies.body();
        weight = FontWeights.normal();
        fontSize = TextUnitKt.getSp(18);
        // The empty-bookmarks text is body, normal, 18sp, the last field built, and the last one
        // equals and hashCode visit.
        oldDesignBookmarksEmpty = TextStyleBuilder.of(0L, fontSize, weight, family, 0L, 0, 0, 0L, 16777177);
    }

    /**
     * Returns bodySmallMedium as built: body, medium, 14sp over 21sp.
     */
    @Override
    public final TextStyle bodySmallMedium() {
        return this.bodySmallMedium;
    }

    /**
     * Returns storyLinkTitleMedium6: title, medium, 12sp over 14.400001sp.
     */
    @Override
    public final TextStyle storyLinkTitleMedium6() {
        return this.storyLinkTitleMedium6;
    }

    /**
     * Returns formLabel: body, medium, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle formLabel() {
        return this.formLabel;
    }

    /**
     * Returns the most-watched description: body, normal, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle oldDesignMostWatchedVideosDescription() {
        return this.oldDesignMostWatchedVideosDescription;
    }

    /**
     * Chooses a headline style from the item's number: storyLinkTitleBold2 (title, bold, 24sp over
     * 28.800001sp) when itemNumber is 1, and listItemFixedMd (title, medium, 16sp over 20.8sp) for
     * any other value. For example, 0, 2 and -1 all get listItemFixedMd.
     */
    @Override
    public final TextStyle headlineStyle(NewsItemData data) {
        // A null data argument fails here with an exception naming "data", before itemNumber is
        // read.
        Intrinsics.checkNotNullParameter(data, "data");
        // Only an exact match with 1 selects the larger bold style.
        if (data.itemNumber == 1) {
            return this.storyLinkTitleBold2;
        }
        return this.listItemFixedMd;
    }

    /**
     * Returns oldDesignToolbarTitle: heading, bold, 22sp over 26.400002sp.
     */
    @Override
    public final TextStyle oldDesignToolbarTitle() {
        return this.oldDesignToolbarTitle;
    }

    /**
     * Returns timestampMedium: body, medium, 10sp over 10sp.
     */
    @Override
    public final TextStyle timestampMedium() {
        return this.timestampMedium;
    }

    /**
     * Returns formInput: body, normal, 16sp over 24sp.
     */
    @Override
    public final TextStyle formInput() {
        return this.formInput;
    }

    /**
     * Returns sectionHeading1: heading, bold, 32sp over 38.4sp.
     */
    @Override
    public final TextStyle sectionHeading1() {
        return this.sectionHeading1;
    }

    /**
     * Returns dialogText: body, normal, 14sp over a 1.3 line of 18.199999sp.
     */
    @Override
    public final TextStyle dialogText() {
        return this.dialogText;
    }

    /**
     * Returns the bookmarks headline, which carries no explicit line height.
     */
    @Override
    public final TextStyle oldDesignBookmarksHeadline() {
        return this.oldDesignBookmarksHeadline;
    }

    /**
     * Returns oldDesignScreenTitle: title, bold, 20sp over 24sp.
     */
    @Override
    public final TextStyle oldDesignScreenTitle() {
        return this.oldDesignScreenTitle;
    }

    /**
     * Applies the same rule as headlineStyle: itemNumber 1 gives storyLinkTitleBold2, and any
     * other number gives listItemFixedMd. A null data argument fails at the check below.
     */
    @Override
    public final TextStyle headlineStyleAlt(NewsItemData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.itemNumber == 1) {
            return this.storyLinkTitleBold2;
        }
        return this.listItemFixedMd;
    }

    /**
     * Returns the notifications group name style: body, bold, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle oldDesignNotificationsConfigGroupName() {
        return this.oldDesignNotificationsConfigGroupName;
    }

    /**
     * Returns storyLinkTitleBold5: title, bold, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle storyLinkTitleBold5() {
        return this.storyLinkTitleBold5;
    }

    /**
     * Returns listItemFixedMd, the same object the two headline methods return for item numbers
     * other than 1.
     */
    @Override
    public final TextStyle listItemFixedMd() {
        return this.listItemFixedMd;
    }

    /**
     * Returns menuItem: body, normal, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle menuItem() {
        return this.menuItem;
    }

    /**
     * Returns the notifications on/off title: title, bold, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle oldDesignNotificationsOnOffTitle() {
        return this.oldDesignNotificationsOnOffTitle;
    }

    /**
     * Returns the most-watched headline: title, bold, 18sp over 21.6sp.
     */
    @Override
    public final TextStyle oldDesignMostWatchedVideosHeadline() {
        return this.oldDesignMostWatchedVideosHeadline;
    }

    /**
     * Returns bodyStandard: body, normal, 16sp over 24sp.
     */
    @Override
    public final TextStyle bodyStandard() {
        return this.bodyStandard;
    }

    /**
     * Returns trendingNavLink: title, medium, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle trendingNavLink() {
        return this.trendingNavLink;
    }

    /**
     * Returns descriptionMd, whose inputs match bodySmall.
     */
    @Override
    public final TextStyle descriptionMd() {
        return this.descriptionMd;
    }

    /**
     * Returns bodyLarge: body, normal, 20sp over 30sp.
     */
    @Override
    public final TextStyle bodyLarge() {
        return this.bodyLarge;
    }

    /**
     * Returns the title description style: 15sp over 16.5sp, a 1.1 ratio.
     */
    @Override
    public final TextStyle oldDesignTitle2Description() {
        return this.oldDesignTitle2Description;
    }

    /**
     * Returns the bookmarks timestamp: title, normal, 13sp, with no line height given.
     */
    @Override
    public final TextStyle oldDesignBookmarksTimestamp() {
        return this.oldDesignBookmarksTimestamp;
    }

    /**
     * Returns sectionHeading5: heading, bold, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle sectionHeading5() {
        return this.sectionHeading5;
    }

    /**
     * Returns storyLinkTitleMedium1: title, medium, 32sp over 38.4sp.
     */
    @Override
    public final TextStyle storyLinkTitleMedium1() {
        return this.storyLinkTitleMedium1;
    }

    /**
     * Returns the notifications config item title: title, bold, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle oldDesignNotificationsConfigItemsTitle() {
        return this.oldDesignNotificationsConfigItemsTitle;
    }

    /**
     * Returns externalContentCaption: title, normal, 13sp over 15.6sp.
     */
    @Override
    public final TextStyle externalContentCaption() {
        return this.externalContentCaption;
    }

    /**
     * Returns the gallery description: body, normal, 18sp over 21.6sp.
     */
    @Override
    public final TextStyle oldDesignGalleryDescription() {
        return this.oldDesignGalleryDescription;
    }

    /**
     * Returns oldDesignReadMore: heading, normal, 13sp over 15.6sp.
     */
    @Override
    public final TextStyle oldDesignReadMore() {
        return this.oldDesignReadMore;
    }

    /**
     * Returns liveLabel, the one style carrying 1sp letter spacing.
     */
    @Override
    public final TextStyle liveLabel() {
        return this.liveLabel;
    }

    /**
     * Returns bodySmall: body, normal, 14sp over 21sp.
     */
    @Override
    public final TextStyle bodySmall() {
        return this.bodySmall;
    }

    /**
     * Returns the gallery title: body, bold, 20sp over 24sp.
     */
    @Override
    public final TextStyle oldDesignGalleryTitle() {
        return this.oldDesignGalleryTitle;
    }

    /**
     * Returns the playlist duration style: title, medium, 12sp.
     */
    @Override
    public final TextStyle oldDesignHorizontalPlaylistDuration() {
        return this.oldDesignHorizontalPlaylistDuration;
    }

    /**
     * Returns shareByLine: heading, medium, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle shareByLine() {
        return this.shareByLine;
    }

    /**
     * Compares two instances field by field in declaration order and returns false at the first
     * mismatch, so an early field that differs skips the rest. Intrinsics.areEqual is
     * null-tolerant, so a null field equals only a null field. It does not throw on one.
     */
    @Override
    public final boolean equals(Object o) {
        // The identity shortcut returns true at once for the same instance, without touching any
        // field.
        if (this == o) {
            return true;
        }
        // A null argument fails this instanceof test and yields false, as does any other type.
        if (!(o instanceof ApTypographyMD)) {
            return false;
        }
        // The cast holds because the class is final and the test above passed.
        ApTypographyMD other = (ApTypographyMD) o;
        // Equality of each pair rests on TextStyle's own equals, so two separately built styles
        // with equal inputs compare as the builder's results compare.
        if (!Intrinsics.areEqual(this.storyPageHeadline, other.storyPageHeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breakingHeading, other.breakingHeading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeading1, other.sectionHeading1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeading2, other.sectionHeading2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeading3, other.sectionHeading3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeading4, other.sectionHeading4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeading5, other.sectionHeading5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eyebrowHeading, other.eyebrowHeading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignEyebrowMostWatchedVideos, other.oldDesignEyebrowMostWatchedVideos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subHead, other.subHead)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle1, other.sectionLinkHeadingTitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle2, other.sectionLinkHeadingTitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle3, other.sectionLinkHeadingTitle3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle4, other.sectionLinkHeadingTitle4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle5, other.sectionLinkHeadingTitle5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold1, other.storyLinkTitleBold1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold2, other.storyLinkTitleBold2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold3, other.storyLinkTitleBold3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold4, other.storyLinkTitleBold4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold5, other.storyLinkTitleBold5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleBold6, other.storyLinkTitleBold6)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium1, other.storyLinkTitleMedium1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium2, other.storyLinkTitleMedium2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium3, other.storyLinkTitleMedium3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium4, other.storyLinkTitleMedium4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium5, other.storyLinkTitleMedium5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleMedium6, other.storyLinkTitleMedium6)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyLinkTitleFixedSmMedium, other.storyLinkTitleFixedSmMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmall, other.bodySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmallMedium, other.bodySmallMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyStandard, other.bodyStandard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, other.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionSm, other.descriptionSm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionMd, other.descriptionMd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionLg, other.descriptionLg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionXl, other.descriptionXl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formTitle, other.formTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionLabel, other.sectionLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formLabel, other.formLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formLabelEyebrow, other.formLabelEyebrow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formInput, other.formInput)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuItem, other.menuItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeHolderText, other.placeHolderText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helperText, other.helperText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.characterCounter, other.characterCounter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogText, other.dialogText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTextDefault, other.buttonTextDefault)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTextCompact, other.buttonTextCompact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trendingNavLink, other.trendingNavLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, other.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credit, other.credit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label1, other.label1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label2, other.label2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label3, other.label3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label4, other.label4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelXS, other.labelXS)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPriceLg, other.productPriceLg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPriceMd, other.productPriceMd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.byline1, other.byline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.byline2, other.byline2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareByLine, other.shareByLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quote1, other.quote1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quote2, other.quote2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stat1, other.stat1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stat2, other.stat2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampMedium, other.timestampMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampBold, other.timestampBold)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTopicLg, other.subTopicLg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textLink, other.textLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicNav, other.topicNav)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignScreenTitle, other.oldDesignScreenTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignSettingsSubTitle, other.oldDesignSettingsSubTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignSettingsItem, other.oldDesignSettingsItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignTitle2, other.oldDesignTitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignTitle2Description, other.oldDesignTitle2Description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignToolbarTitle, other.oldDesignToolbarTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignNotificationsOnOffTitle, other.oldDesignNotificationsOnOffTitle)) {
            return false;
        }
        // The longer field names are split over lines, but the comparison is the same
        // null-tolerant check as the others.
        if (!Intrinsics.areEqual(
                this.oldDesignNotificationsConfigGroupName,
                other.oldDesignNotificationsConfigGroupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignNotificationsConfigItemsTitle,
                other.oldDesignNotificationsConfigItemsTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignNotificationsConfigItemsDescription,
                other.oldDesignNotificationsConfigItemsDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listItemFixedMd, other.listItemFixedMd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveLabel, other.liveLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignWhatIsThis, other.oldDesignWhatIsThis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalContentCaption, other.externalContentCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignReadMore, other.oldDesignReadMore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignGalleryTitle, other.oldDesignGalleryTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignGalleryDescription,
                other.oldDesignGalleryDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignMostWatchedVideosHeadline,
                other.oldDesignMostWatchedVideosHeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignMostWatchedVideosDescription,
                other.oldDesignMostWatchedVideosDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignHorizontalPlaylistDuration,
                other.oldDesignHorizontalPlaylistDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignHorizontalPlaylistOnNow,
                other.oldDesignHorizontalPlaylistOnNow)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignHorizontalPlaylistHeadline,
                other.oldDesignHorizontalPlaylistHeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignBookmarksToolbar, other.oldDesignBookmarksToolbar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignBookmarksHeadline, other.oldDesignBookmarksHeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.oldDesignBookmarksTimestamp,
                other.oldDesignBookmarksTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldDesignBookmarksEmpty, other.oldDesignBookmarksEmpty)) {
            return false;
        }
        // Reached only when every compared field matched.
        return true;
    }

    /**
     * Returns buttonTextCompact: body, medium, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle buttonTextCompact() {
        return this.buttonTextCompact;
    }

    /**
     * Returns sectionHeading3: heading, bold, 20sp over 24sp.
     */
    @Override
    public final TextStyle sectionHeading3() {
        return this.sectionHeading3;
    }

    /**
     * Returns oldDesignSettingsItem: body, normal, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle oldDesignSettingsItem() {
        return this.oldDesignSettingsItem;
    }

    /**
     * Returns the on-now style: body, bold, 12sp over 14.400001sp.
     */
    @Override
    public final TextStyle oldDesignHorizontalPlaylistOnNow() {
        return this.oldDesignHorizontalPlaylistOnNow;
    }

    /**
     * Returns the most-watched eyebrow, built with sectionHeading5's inputs.
     */
    @Override
    public final TextStyle oldDesignEyebrowMostWatchedVideos() {
        return this.oldDesignEyebrowMostWatchedVideos;
    }

    /**
     * Folds the style fields into one int in the same declaration order that equals uses. It calls
     * hashCode directly on the first and last fields, so unlike equals it is not null-tolerant for
     * those two.
     */
    @Override
    public final int hashCode() {
        // The first field's hash times 31 seeds the fold. With a hash of 2, for example, result
        // starts at 62. Overflow wraps as usual for int arithmetic.
        int result = this.storyPageHeadline.hashCode() * 31;
        // Each middle field is passed to HashCodes.combine with the running result and the
        // multiplier 31. The order of these lines changes the final value, so it should stay
        // matched to the field order.
        result = HashCodes.combine(result, 31, this.breakingHeading);
        result = HashCodes.combine(result, 31, this.sectionHeading1);
        result = HashCodes.combine(result, 31, this.sectionHeading2);
        result = HashCodes.combine(result, 31, this.sectionHeading3);
        result = HashCodes.combine(result, 31, this.sectionHeading4);
        result = HashCodes.combine(result, 31, this.sectionHeading5);
        result = HashCodes.combine(result, 31, this.eyebrowHeading);
        result = HashCodes.combine(result, 31, this.oldDesignEyebrowMostWatchedVideos);
        result = HashCodes.combine(result, 31, this.subHead);
        result = HashCodes.combine(result, 31, this.sectionLinkHeadingTitle1);
        result = HashCodes.combine(result, 31, this.sectionLinkHeadingTitle2);
        result = HashCodes.combine(result, 31, this.sectionLinkHeadingTitle3);
        result = HashCodes.combine(result, 31, this.sectionLinkHeadingTitle4);
        result = HashCodes.combine(result, 31, this.sectionLinkHeadingTitle5);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold1);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold2);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold3);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold4);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold5);
        result = HashCodes.combine(result, 31, this.storyLinkTitleBold6);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium1);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium2);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium3);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium4);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium5);
        result = HashCodes.combine(result, 31, this.storyLinkTitleMedium6);
        result = HashCodes.combine(result, 31, this.storyLinkTitleFixedSmMedium);
        result = HashCodes.combine(result, 31, this.bodySmall);
        result = HashCodes.combine(result, 31, this.bodySmallMedium);
        result = HashCodes.combine(result, 31, this.bodyStandard);
        result = HashCodes.combine(result, 31, this.bodyLarge);
        result = HashCodes.combine(result, 31, this.descriptionSm);
        result = HashCodes.combine(result, 31, this.descriptionMd);
        result = HashCodes.combine(result, 31, this.descriptionLg);
        result = HashCodes.combine(result, 31, this.descriptionXl);
        result = HashCodes.combine(result, 31, this.formTitle);
        result = HashCodes.combine(result, 31, this.sectionLabel);
        result = HashCodes.combine(result, 31, this.formLabel);
        result = HashCodes.combine(result, 31, this.formLabelEyebrow);
        result = HashCodes.combine(result, 31, this.formInput);
        result = HashCodes.combine(result, 31, this.menuItem);
        result = HashCodes.combine(result, 31, this.placeHolderText);
        result = HashCodes.combine(result, 31, this.helperText);
        result = HashCodes.combine(result, 31, this.characterCounter);
        result = HashCodes.combine(result, 31, this.dialogText);
        result = HashCodes.combine(result, 31, this.buttonTextDefault);
        result = HashCodes.combine(result, 31, this.buttonTextCompact);
        result = HashCodes.combine(result, 31, this.trendingNavLink);
        result = HashCodes.combine(result, 31, this.caption);
        result = HashCodes.combine(result, 31, this.credit);
        result = HashCodes.combine(result, 31, this.label1);
        result = HashCodes.combine(result, 31, this.label2);
        result = HashCodes.combine(result, 31, this.label3);
        result = HashCodes.combine(result, 31, this.label4);
        result = HashCodes.combine(result, 31, this.labelXS);
        result = HashCodes.combine(result, 31, this.productPriceLg);
        result = HashCodes.combine(result, 31, this.productPriceMd);
        result = HashCodes.combine(result, 31, this.byline1);
        result = HashCodes.combine(result, 31, this.byline2);
        result = HashCodes.combine(result, 31, this.shareByLine);
        result = HashCodes.combine(result, 31, this.quote1);
        result = HashCodes.combine(result, 31, this.quote2);
        result = HashCodes.combine(result, 31, this.stat1);
        result = HashCodes.combine(result, 31, this.stat2);
        result = HashCodes.combine(result, 31, this.timestampMedium);
        result = HashCodes.combine(result, 31, this.timestampBold);
        result = HashCodes.combine(result, 31, this.subTopicLg);
        result = HashCodes.combine(result, 31, this.textLink);
        result = HashCodes.combine(result, 31, this.topicNav);
        result = HashCodes.combine(result, 31, this.oldDesignScreenTitle);
        result = HashCodes.combine(result, 31, this.oldDesignSettingsSubTitle);
        result = HashCodes.combine(result, 31, this.oldDesignSettingsItem);
        result = HashCodes.combine(result, 31, this.oldDesignTitle2);
        result = HashCodes.combine(result, 31, this.oldDesignTitle2Description);
        result = HashCodes.combine(result, 31, this.oldDesignToolbarTitle);
        result = HashCodes.combine(result, 31, this.oldDesignNotificationsOnOffTitle);
        result = HashCodes.combine(result, 31, this.oldDesignNotificationsConfigGroupName);
        result = HashCodes.combine(result, 31, this.oldDesignNotificationsConfigItemsTitle);
        result = HashCodes.combine(result, 31, this.oldDesignNotificationsConfigItemsDescription);
        result = HashCodes.combine(result, 31, this.listItemFixedMd);
        result = HashCodes.combine(result, 31, this.liveLabel);
        result = HashCodes.combine(result, 31, this.oldDesignWhatIsThis);
        result = HashCodes.combine(result, 31, this.externalContentCaption);
        result = HashCodes.combine(result, 31, this.oldDesignReadMore);
        result = HashCodes.combine(result, 31, this.oldDesignGalleryTitle);
        result = HashCodes.combine(result, 31, this.oldDesignGalleryDescription);
        result = HashCodes.combine(result, 31, this.oldDesignMostWatchedVideosHeadline);
        result = HashCodes.combine(result, 31, this.oldDesignMostWatchedVideosDescription);
        result = HashCodes.combine(result, 31, this.oldDesignHorizontalPlaylistDuration);
        result = HashCodes.combine(result, 31, this.oldDesignHorizontalPlaylistOnNow);
        result = HashCodes.combine(result, 31, this.oldDesignHorizontalPlaylistHeadline);
        result = HashCodes.combine(result, 31, this.oldDesignBookmarksToolbar);
        result = HashCodes.combine(result, 31, this.oldDesignBookmarksHeadline);
        result = HashCodes.combine(result, 31, this.oldDesignBookmarksTimestamp);
        // The last field is added directly rather than passed through combine, so the fold ends
        // without a final multiply by 31.
        return this.oldDesignBookmarksEmpty.hashCode() + result;
    }

    /**
     * Returns textLink: body, medium, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle textLink() {
        return this.textLink;
    }

    /**
     * Returns storyLinkTitleMedium2: title, medium, 24sp over 28.800001sp.
     */
    @Override
    public final TextStyle storyLinkTitleMedium2() {
        return this.storyLinkTitleMedium2;
    }

    /**
     * Returns sectionLinkHeadingTitle3, built with sectionHeading3's inputs.
     */
    @Override
    public final TextStyle sectionLinkHeadingTitle3() {
        return this.sectionLinkHeadingTitle3;
    }

    /**
     * Returns the playlist headline: title, medium, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle oldDesignHorizontalPlaylistHeadline() {
        return this.oldDesignHorizontalPlaylistHeadline;
    }

    /**
     * Returns eyebrowHeading: title, medium, 12sp over 14.400001sp.
     */
    @Override
    public final TextStyle eyebrowHeading() {
        return this.eyebrowHeading;
    }

    /**
     * Returns storyLinkTitleMedium5, whose inputs are shared by several other fields such as
     * topicNav.
     */
    @Override
    public final TextStyle storyLinkTitleMedium5() {
        return this.storyLinkTitleMedium5;
    }

    /**
     * Returns storyLinkTitleBold3: title, bold, 20sp over 24sp.
     */
    @Override
    public final TextStyle storyLinkTitleBold3() {
        return this.storyLinkTitleBold3;
    }

    /**
     * Returns the notifications config item description: body, normal, 12sp over 14.400001sp.
     */
    @Override
    public final TextStyle oldDesignNotificationsConfigItemsDescription() {
        return this.oldDesignNotificationsConfigItemsDescription;
    }

    /**
     * Returns byline1: title, medium, 14sp over 14sp.
     */
    @Override
    public final TextStyle byline1() {
        return this.byline1;
    }

    /**
     * Returns subHead: body, normal, 20sp over 24sp.
     */
    @Override
    public final TextStyle subHead() {
        return this.subHead;
    }

    /**
     * Returns labelXS: body, bold, 12sp over 12sp.
     */
    @Override
    public final TextStyle labelXS() {
        return this.labelXS;
    }

    /**
     * Returns storyLinkTitleMedium4: title, medium, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle storyLinkTitleMedium4() {
        return this.storyLinkTitleMedium4;
    }

    /**
     * Builds a name=value listing of every style field in declaration order, wrapped in the class
     * name and parentheses. Each value's text comes from TextStyle's own toString.
     */
    @Override
    public final String toString() {
        // String concatenation turns a null field into the text null, so this does not throw on an
        // unset field.
        return "ApTypographyMD(storyPageHeadline=" + this.storyPageHeadline
                + ", breakingHeading=" + this.breakingHeading
                + ", sectionHeading1=" + this.sectionHeading1
                + ", sectionHeading2=" + this.sectionHeading2
                + ", sectionHeading3=" + this.sectionHeading3
                + ", sectionHeading4=" + this.sectionHeading4
                + ", sectionHeading5=" + this.sectionHeading5
                + ", eyebrowHeading=" + this.eyebrowHeading
                + ", oldDesignEyebrowMostWatchedVideos=" + this.oldDesignEyebrowMostWatchedVideos
                + ", subHead=" + this.subHead
                + ", sectionLinkHeadingTitle1=" + this.sectionLinkHeadingTitle1
                + ", sectionLinkHeadingTitle2=" + this.sectionLinkHeadingTitle2
                + ", sectionLinkHeadingTitle3=" + this.sectionLinkHeadingTitle3
                + ", sectionLinkHeadingTitle4=" + this.sectionLinkHeadingTitle4
                + ", sectionLinkHeadingTitle5=" + this.sectionLinkHeadingTitle5 + ", storyLinkTitleBold1=" + this.storyLinkTitleBold1
                + ", storyLinkTitleBold2=" + this.storyLinkTitleBold2 + ", storyLinkTitleBold3=" + this.storyLinkTitleBold3
                + ", storyLinkTitleBold4=" + this.storyLinkTitleBold4 + ", storyLinkTitleBold5=" + this.storyLinkTitleBold5
                + ", storyLinkTitleBold6=" + this.storyLinkTitleBold6 + ", storyLinkTitleMedium1=" + this.storyLinkTitleMedium1
                + ", storyLinkTitleMedium2=" + this.storyLinkTitleMedium2 + ", storyLinkTitleMedium3=" + this.storyLinkTitleMedium3
                + ", storyLinkTitleMedium4=" + this.storyLinkTitleMedium4 + ", storyLinkTitleMedium5=" + this.storyLinkTitleMedium5
                + ", storyLinkTitleMedium6=" + this.storyLinkTitleMedium6 + ", storyLinkTitleFixedSmMedium=" + this.storyLinkTitleFixedSmMedium
                + ", bodySmall=" + this.bodySmall + ", bodySmallMedium=" + this.bodySmallMedium + ", bodyStandard=" + this.bodyStandard
                + ", bodyLarge=" + this.bodyLarge + ", descriptionSm=" + this.descriptionSm + ", descriptionMd=" + this.descriptionMd
                + ", descriptionLg=" + this.descriptionLg + ", descriptionXl=" + this.descriptionXl + ", formTitle=" + this.formTitle
                + ", sectionLabel=" + this.sectionLabel + ", formLabel=" + this.formLabel + ", formLabelEyebrow=" + this.formLabelEyebrow
                + ", formInput=" + this.formInput + ", menuItem=" + this.menuItem + ", placeHolderText=" + this.placeHolderText
                + ", helperText=" + this.helperText + ", characterCounter=" + this.characterCounter + ", dialogText=" + this.dialogText
                + ", buttonTextDefault=" + this.buttonTextDefault + ", buttonTextCompact=" + this.buttonTextCompact
                + ", trendingNavLink=" + this.trendingNavLink + ", caption=" + this.caption + ", credit=" + this.credit
                + ", label1=" + this.label1 + ", label2=" + this.label2 + ", label3=" + this.label3 + ", label4=" + this.label4
                + ", labelXS=" + this.labelXS + ", productPriceLg=" + this.productPriceLg + ", productPriceMd=" + this.productPriceMd
                + ", byline1=" + this.byline1 + ", byline2=" + this.byline2 + ", shareByLine=" + this.shareByLine + ", quote1=" + this.quote1
                + ", quote2=" + this.quote2 + ", stat1=" + this.stat1 + ", stat2=" + this.stat2 + ", timestampMedium=" + this.timestampMedium
                + ", timestampBold=" + this.timestampBold + ", subTopicLg=" + this.subTopicLg + ", textLink=" + this.textLink
                + ", topicNav=" + this.topicNav + ", oldDesignScreenTitle=" + this.oldDesignScreenTitle
                + ", oldDesignSettingsSubTitle=" + this.oldDesignSettingsSubTitle + ", oldDesignSettingsItem=" + this.oldDesignSettingsItem
                + ", oldDesignTitle2=" + this.oldDesignTitle2 + ", oldDesignTitle2Description=" + this.oldDesignTitle2Description
                + ", oldDesignToolbarTitle=" + this.oldDesignToolbarTitle + ", oldDesignNotificationsOnOffTitle=" + this.oldDesignNotificationsOnOffTitle
                + ", oldDesignNotificationsConfigGroupName=" + this.oldDesignNotificationsConfigGroupName + ", oldDesignNotificationsConfigItemsTitle=" + this.oldDesignNotificationsConfigItemsTitle
                + ", oldDesignNotificationsConfigItemsDescription=" + this.oldDesignNotificationsConfigItemsDescription + ", listItemFixedMd=" + this.listItemFixedMd
                + ", liveLabel=" + this.liveLabel + ", oldDesignWhatIsThis=" + this.oldDesignWhatIsThis + ", externalContentCaption=" + this.externalContentCaption
                + ", oldDesignReadMore=" + this.oldDesignReadMore + ", oldDesignGalleryTitle=" + this.oldDesignGalleryTitle
                + ", oldDesignGalleryDescription=" + this.oldDesignGalleryDescription + ", oldDesignMostWatchedVideosHeadline=" + this.oldDesignMostWatchedVideosHeadline
                + ", oldDesignMostWatchedVideosDescription=" + this.oldDesignMostWatchedVideosDescription + ", oldDesignHorizontalPlaylistDuration=" + this.oldDesignHorizontalPlaylistDuration
                + ", oldDesignHorizontalPlaylistOnNow=" + this.oldDesignHorizontalPlaylistOnNow + ", oldDesignHorizontalPlaylistHeadline=" + this.oldDesignHorizontalPlaylistHeadline
                + ", oldDesignBookmarksToolbar=" + this.oldDesignBookmarksToolbar + ", oldDesignBookmarksHeadline=" + this.oldDesignBookmarksHeadline
                + ", oldDesignBookmarksTimestamp=" + this.oldDesignBookmarksTimestamp + ", oldDesignBookmarksEmpty=" + this.oldDesignBookmarksEmpty + ")";
    }

    /**
     * Returns storyLinkTitleBold2, the style both headline methods return for item number 1.
     */
    @Override
    public final TextStyle storyLinkTitleBold2() {
        return this.storyLinkTitleBold2;
    }

    /**
     * Returns oldDesignTitle2: heading, bold, 20sp over 24sp.
     */
    @Override
    public final TextStyle oldDesignTitle2() {
        return this.oldDesignTitle2;
    }

    /**
     * Returns oldDesignSettingsSubTitle: title, bold, 14sp over 16.800001sp.
     */
    @Override
    public final TextStyle oldDesignSettingsSubTitle() {
        return this.oldDesignSettingsSubTitle;
    }

    /**
     * Returns buttonTextDefault: body, medium, 16sp over 19.2sp.
     */
    @Override
    public final TextStyle buttonTextDefault() {
        return this.buttonTextDefault;
    }

    /**
     * Returns the bookmarks toolbar: title, bold, 20sp, with no line height given.
     */
    @Override
    public final TextStyle oldDesignBookmarksToolbar() {
        return this.oldDesignBookmarksToolbar;
    }

    /**
     * Returns the empty-bookmarks style: body, normal, 18sp, with no line height given.
     */
    @Override
    public final TextStyle oldDesignBookmarksEmpty() {
        return this.oldDesignBookmarksEmpty;
    }
}
