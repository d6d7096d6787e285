/*
 * Holds a fixed set of Jetpack Compose TextStyle values, each built once in the constructor by one
 * TextStyleBuilder.of call and kept in a public final field, and serves them through the
 * ApTypography getters. Two methods, resolveStyleByType and resolveFormStyle, choose between two
 * of these stored styles by the item number of a NewsItemData. Weights and families are read from
 * FontWeights and FontFamilies while the constructor runs, and nothing is reassigned afterwards,
 * so no call order is needed once an instance exists. equals, hashCode and toString visit the
 * style fields in declaration order, so a new style field has to be added to all three to keep
 * them agreeing.
 */
package net.sydalor.android.typography;

import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.typography2.FontFamilies;
import net.sydalor.android.typography2.FontWeights;
import net.sydalor.android.typography2.TextStyleBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * A fixed set of text styles for the XL layout, one final field per role, served through the
 * ApTypography getters. Two instances always compare equal, because the constructor takes no
 * arguments and builds the same values every time.
 */
public final class TypographyXL implements ApTypography {

    /**
     * Headline tier: storyPageHeadline and breakingHeading, then sectionHeading1 to
     * sectionHeading5 in falling sizes. Every style in this group uses the bold weight and the
     * condensed family, and their constructor calls differ only in the two sp values, for example
     * 36 and 43.2 for sectionHeading1.
     */
    public final TextStyle storyPageHeadline;
    public final TextStyle breakingHeading;
    public final TextStyle sectionHeading1;
    public final TextStyle sectionHeading2;
    public final TextStyle sectionHeading3;
    public final TextStyle sectionHeading4;
    public final TextStyle sectionHeading5;

    /**
     * eyebrowHeading through storyLinkTitleFixedSmMedium hold link and teaser title styles. The
     * numbered sets run the same size ladder of 36, 27, 23, 18 and 16 sp, and the Bold and Medium
     * story sets add a sixth step at 14 sp. The suffix number therefore picks the size, and the
     * set name picks the weight and family.
     */
    public final TextStyle eyebrowHeading;
    public final TextStyle oldDesignEyebrowMostWatchedVideos;
    public final TextStyle subHead;
    public final TextStyle sectionLinkHeadingTitle1;
    public final TextStyle sectionLinkHeadingTitle2;
    public final TextStyle sectionLinkHeadingTitle3;
    public final TextStyle sectionLinkHeadingTitle4;
    public final TextStyle sectionLinkHeadingTitle5;
    public final TextStyle storyLinkTitleBold1;
    public final TextStyle storyLinkTitleBold2;
    public final TextStyle storyLinkTitleBold3;
    public final TextStyle storyLinkTitleBold4;
    public final TextStyle storyLinkTitleBold5;
    public final TextStyle storyLinkTitleBold6;
    public final TextStyle storyLinkTitleMedium1;
    public final TextStyle storyLinkTitleMedium2;
    public final TextStyle storyLinkTitleMedium3;
    public final TextStyle storyLinkTitleMedium4;
    public final TextStyle storyLinkTitleMedium5;
    public final TextStyle storyLinkTitleMedium6;
    public final TextStyle storyLinkTitleFixedSmMedium;

    /**
     * Body styles use the regular or medium weight with FontFamilies.getFontFamily. Their second
     * sp value is about 1.333 times the size, as in 16 → 21.328 and 18 → 23.994, where the heading
     * styles use 1.2.
     */
    public final TextStyle bodySmall;
    public final TextStyle bodySmallMedium;
    public final TextStyle bodyStandard;
    public final TextStyle bodyLarge;

    /**
     * descriptionSm to descriptionXl repeat the body scale at 14, 16, 18 and 23 sp, all in regular
     * weight. descriptionMd and descriptionLg receive exactly the arguments of bodySmall and
     * bodyStandard.
     */
    public final TextStyle descriptionSm;
    public final TextStyle descriptionMd;
    public final TextStyle descriptionLg;
    public final TextStyle descriptionXl;

    /**
     * Form, control, label and oldDesign styles. The factor between the eighth argument and the
     * size varies by role here. label1 to label4, labelXS, byline1, byline2 and both timestamps
     * set the two equal. formInput, placeHolderText, helperText and characterCounter use the 1.333
     * body factor. formLabel and the button styles keep 1.2.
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
    public final TextStyle buttonTextDefault;
    public final TextStyle buttonTextCompact;
    public final TextStyle trendingNavLink;
    public final TextStyle caption;
    public final TextStyle credit;
    public final TextStyle label1;
    public final TextStyle label2;
    public final TextStyle label3;
    public final TextStyle label4;
    public final TextStyle labelXS;
    public final TextStyle productPriceLg;
    public final TextStyle productPriceMd;
    public final TextStyle byline1;
    public final TextStyle byline2;
    public final TextStyle quote1;
    public final TextStyle quote2;
    public final TextStyle stat1;
    public final TextStyle stat2;
    public final TextStyle timestampMedium;
    public final TextStyle timestampBold;
    public final TextStyle subTopicLg;
    public final TextStyle textLink;
    public final TextStyle topicNav;
    public final TextStyle oldDesignScreenTitle;
    public final TextStyle oldDesignSettingsSubTitle;
    public final TextStyle oldDesignSettingsItem;
    public final TextStyle oldDesignTitle2;
    public final TextStyle oldDesignTitle2Description;

    /**
     * oldDesignToolbarTitle to oldDesignBookmarksEmpty close the list. The four oldDesignBookmarks
     * styles are the only ones built with 0L as the eighth argument and 16777177 as the ninth.
     */
    public final TextStyle oldDesignToolbarTitle;
    public final TextStyle oldDesignNotificationsOnOffTitle;
    public final TextStyle oldDesignNotificationsConfigGroupName;
    public final TextStyle oldDesignNotificationsConfigItemsTitle;
    public final TextStyle oldDesignNotificationsConfigItemsDescription;
    public final TextStyle listItemFixedMd;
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
    public final TextStyle oldDesignBookmarksToolbar;
    public final TextStyle oldDesignBookmarksHeadline;
    public final TextStyle oldDesignBookmarksTimestamp;
    public final TextStyle oldDesignBookmarksEmpty;
    // Not part of equals, hashCode or toString
    public final TextStyle defaultStyle;

    /**
     * Assigns every style field in declaration order, each from one TextStyleBuilder.of call. In
     * each call the second argument is the size in sp, the third a weight, the fourth a family and
     * the eighth a second sp value. The first, sixth and seventh arguments are 0L or 0 throughout,
     * and the fifth is 0L in every call except liveLabel's. Since the fields are final, Java
     * requires each one to be assigned exactly once here, or the class does not compile.
     */
    public TypographyXL() {
        // The largest style is 60 sp with 72 in the eighth argument, and 60 × 1.2 = 72. The same
        // 1.2 factor runs down the whole heading tier, so a new size here should be paired with
        // size × 1.2 to match its neighbours.
        this.storyPageHeadline = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(60F),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(72f),
                16646105
        );


        // 45 sp with 54.000004 as the eighth argument, which is 45 × 1.2 = 54 within float
        // rounding. Literals such as 16.800001 and 26.400002 further down likewise equal 14 × 1.2
        // and 22 × 1.2 within float rounding.
        this.breakingHeading = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(45f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(54.000004f),
                16646105
        );


        // sectionHeading1 to sectionHeading5 step through 36, 27, 23, 18 and 16 sp, each with size
        // × 1.2 as the eighth argument: 36 → 43.2, 27 → 32.4, 23 → 27.6, 18 → 21.6 and 16 → 19.2.
        this.sectionHeading1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );


        // Receives the same arguments as sectionLinkHeadingTitle2. storyLinkTitleBold2,
        // productPriceLg and stat2 share its 27/32.4 sizes and bold weight, but use the
        // semi-condensed family. A size change here therefore carries over to none of them.
        this.sectionHeading2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );


        // 23 sp with 27.6 (23 × 1.2). subHead uses the same two sp values but with the regular
        // weight and the family from getFontFamily.
        this.sectionHeading3 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );


        // 18 sp with 21.6, the same arguments as sectionLinkHeadingTitle4. storyLinkTitleBold4 and
        // oldDesignMostWatchedVideosHeadline keep the 18/21.6 pair and the bold weight but use the
        // semi-condensed family.
        this.sectionHeading4 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );


        // 16 sp with 19.2, the smallest heading step. label1 is also bold condensed at 16 sp, but
        // it passes 16 as its eighth argument, so the two styles differ in that value.
        this.sectionHeading5 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );


        // 14 sp, medium, semi-condensed, with 16.800001 (14 × 1.2 within float rounding).
        // storyLinkTitleMedium6, storyLinkTitleFixedSmMedium, trendingNavLink and
        // oldDesignHorizontalPlaylistHeadline receive exactly these arguments.
        this.eyebrowHeading = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );


        // Uses the same 14/16.800001 sizes as eyebrowHeading, but with the bold weight and the
        // condensed family, so the two styles are not interchangeable.
        this.oldDesignEyebrowMostWatchedVideos = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );


        // Regular weight and getFontFamily at 23 sp, keeping the 1.2 heading factor (27.6).
        // bodyLarge and quote2 pair the same size and family with 30.658998, the 1.333 factor.
        this.subHead = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );


        // sectionLinkHeadingTitle1 to 5 receive exactly the arguments of sectionHeading1 to 5, in
        // order. Each pair has to be edited together if the two sets are to stay matched.
        this.sectionLinkHeadingTitle1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );


        this.sectionLinkHeadingTitle2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );


        // 23 sp bold condensed with 27.6, the middle step of the ladder. This is the same call as
        // sectionHeading3.
        this.sectionLinkHeadingTitle3 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );


        this.sectionLinkHeadingTitle4 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );


        this.sectionLinkHeadingTitle5 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );


        // Bold semi-condensed ladder: Bold1 to Bold6 are 36, 27, 23, 18, 16 and 14 sp, each paired
        // with size × 1.2. Bold1 is also what resolveStyleByType and resolveFormStyle return for
        // item number 1, so resizing it changes those results as well.
        this.storyLinkTitleBold1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );


        // 27 sp bold semi-condensed with 32.4, the same arguments as productPriceLg and stat2.
        this.storyLinkTitleBold2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );


        // Same arguments as productPriceMd: 23 sp bold semi-condensed with 27.6. quote1 shares the
        // size, weight and family but uses 30.658998, the 1.333 factor.
        this.storyLinkTitleBold3 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );


        // 18 sp with 21.6, the same arguments as oldDesignMostWatchedVideosHeadline.
        this.storyLinkTitleBold4 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );


        // 16 sp with 19.2, the same arguments as oldDesignNotificationsOnOffTitle.
        this.storyLinkTitleBold5 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // The 14 sp step that only the story sets have. oldDesignSettingsSubTitle and
        // oldDesignNotificationsConfigItemsTitle receive these same arguments.
        this.storyLinkTitleBold6 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );


        // Same sizes as storyLinkTitleBold1 with the medium weight. formTitle is built from
        // exactly these arguments.
        this.storyLinkTitleMedium1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );


        // 27 sp medium semi-condensed with 32.4. No other call in the constructor uses this
        // combination.
        this.storyLinkTitleMedium2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );


        // 23 sp medium semi-condensed with 27.6. sectionLabel matches it except that it uses the
        // family from getFontFamily.
        this.storyLinkTitleMedium3 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );


        // 18 sp medium semi-condensed with 21.6, the same arguments as subTopicLg.
        this.storyLinkTitleMedium4 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );


        // 16 sp medium semi-condensed with 19.2, the same arguments as topicNav. listItemFixedMd
        // differs only in its 20.8 eighth argument.
        this.storyLinkTitleMedium5 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // The 14 sp medium step, passed the same arguments as eyebrowHeading.
        this.storyLinkTitleMedium6 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // Uses the same arguments as storyLinkTitleMedium6. The two are separate calls, so editing
        // one leaves the other unchanged.
        this.storyLinkTitleFixedSmMedium = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );


        // 16 sp regular with 21.328, which is 16 × 1.333. descriptionMd receives the same
        // arguments.
        this.bodySmall = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.328f),
                16646105
        );


        // Same as bodySmall but with the medium weight. If the size changes, 21.328 must change
        // with it for the 1.333 body factor to hold.
        this.bodySmallMedium = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.328f),
                16646105
        );


        // 18 × 1.333 = 23.994. descriptionLg, formInput and placeHolderText are built from the
        // same arguments.
        this.bodyStandard = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(23.994f),
                16646105
        );


        // 23 × 1.333 = 30.659, written as 30.658998 within float rounding. The same pair appears
        // in descriptionXl, quote1 and quote2.
        this.bodyLarge = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(30.658998f),
                16646105
        );


        // 14 × 1.333 = 18.662, written as 18.661999. helperText and characterCounter receive
        // exactly these arguments.
        this.descriptionSm = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18.661999f),
                16646105
        );


        this.descriptionMd = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.328f),
                16646105
        );


        this.descriptionLg = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(23.994f),
                16646105
        );


        // Size 23 is paired with a 30.658998 line height, the same values as the other 23sp body
        // styles. Check both numbers when editing.
        this.descriptionXl = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(30.658998f),
                16646105
        );


        // 36 sp medium semi-condensed with 43.2, the same call as storyLinkTitleMedium1.
        this.formTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );


        // 23 sp medium with getFontFamily. It pairs the body family with the 1.2 heading factor
        // (27.6), not with the 1.333 body factor.
        this.sectionLabel = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );

        // Passes the Int 16 to getSp rather than 16f. Compose's Int.sp converts the value to
        // float, so the size equals that of the 16f calls. buttonTextDefault and textLink receive
        // the same arguments.
        this.formLabel = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // 14 sp regular with getFontFamily and 16.800001. menuItem and oldDesignSettingsItem use
        // this combination too, one through getSp(14) and one through getSp(14f).
        this.formLabelEyebrow = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // Follows the 1.333 body factor (18 → 23.994), while formLabel above follows 1.2 (16 →
        // 19.2). Field and label text therefore do not share one factor.
        this.formInput = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(23.994f),
                16646105
        );

        this.menuItem = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        this.placeHolderText = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(23.994f),
                16646105
        );

        this.helperText = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18.661999f),
                16646105
        );

        this.characterCounter = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18.661999f),
                16646105
        );

        // 14 sp with 18.199999, which is 14 × 1.3 within float rounding. listItemFixedMd is the
        // other style on the 1.3 factor (16 → 20.8).
        this.dialogText = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18.199999f),
                16646105
        );

        // buttonTextDefault and buttonTextCompact are both medium with getFontFamily, at 16 → 19.2
        // and 14 → 16.800001, so both follow the 1.2 factor.
        this.buttonTextDefault = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        this.buttonTextCompact = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // Receives the same arguments as eyebrowHeading: 14 sp medium semi-condensed with
        // 16.800001.
        this.trendingNavLink = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // caption and credit receive identical arguments: 16 sp regular semi-condensed with 19.2.
        this.caption = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getRegularWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        this.credit = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getRegularWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // label1 to label4 and labelXS set the eighth argument equal to the size (16/16, 18/18,
        // 14/14), a factor of 1 rather than 1.2.
        this.label1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16f),
                16646105
        );

        // label2 and label3 differ only in family: condensed here, semi-condensed in label3.
        this.label2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18f),
                16646105
        );

        this.label3 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(18f),
                16646105
        );

        // 16/16 in the regular weight with getFontFamily. It is the one label that is not bold.
        this.label4 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16f),
                16646105
        );

        // 14/14 bold with getFontFamily. It is the smallest label and the only label on that
        // family with the bold weight.
        this.labelXS = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(14f),
                16646105
        );

        // productPriceLg and productPriceMd step from 27 to 23 sp. Both are bold semi-condensed
        // with size × 1.2 (32.4 and 27.6).
        this.productPriceLg = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );

        this.productPriceMd = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(27.6f),
                16646105
        );

        // byline1 and byline2 are 16/16 medium and differ only in family: semi-condensed here,
        // condensed in byline2.
        this.byline1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16f),
                16646105
        );

        this.byline2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16f),
                16646105
        );

        // quote1 and quote2 both use 23 sp with 30.658998 (23 × 1.333). quote1 is bold
        // semi-condensed, while quote2 is regular with getFontFamily, the same arguments as
        // bodyLarge.
        this.quote1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(30.658998f),
                16646105
        );

        this.quote2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(23f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(30.658998f),
                16646105
        );

        // stat1 is 36 sp bold with getFontFamily and 43.2. stat2 drops to 27 sp and switches to
        // the semi-condensed family, so the two differ in family as well as size.
        this.stat1 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(36f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(43.2f),
                16646105
        );

        this.stat2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(27f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(32.4f),
                16646105
        );

        // 11 sp, the smallest size built here, with 11 as the eighth argument as well.
        // timestampBold differs only in its weight.
        this.timestampMedium = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(11f),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(11f),
                16646105
        );

        this.timestampBold = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(11f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(11f),
                16646105
        );

        // 18 sp medium semi-condensed with 21.6, the same call as storyLinkTitleMedium4.
        this.subTopicLg = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );

        // Same values as formLabel and buttonTextDefault, but written with 16f instead of the Int
        // 16.
        this.textLink = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // 16 sp medium semi-condensed with 19.2, the same call as storyLinkTitleMedium5.
        this.topicNav = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // 20 sp with 24 (20 × 1.2), bold semi-condensed. oldDesignTitle2 and oldDesignGalleryTitle
        // use the same sizes and weight with the condensed and the getFontFamily families
        // respectively.
        this.oldDesignScreenTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(20f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(24f),
                16646105
        );

        // 14 sp bold semi-condensed with 16.800001, the same arguments as storyLinkTitleBold6.
        this.oldDesignSettingsSubTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // Same arguments as formLabelEyebrow, here written with 14f.
        this.oldDesignSettingsItem = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        this.oldDesignTitle2 = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(20f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(24f),
                16646105
        );

        // 15 sp with 16.5, a factor of 1.1 that no other style here uses.
        this.oldDesignTitle2Description = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(15f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.5f),
                16646105
        );

        // 22 sp bold condensed with 26.400002, which is 22 × 1.2 within float rounding.
        this.oldDesignToolbarTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(22f),
                FontWeights.getBoldWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(26.400002f),
                16646105
        );

        // 16 sp bold semi-condensed with 19.2, the same arguments as storyLinkTitleBold5.
        this.oldDesignNotificationsOnOffTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        // 16 sp bold with getFontFamily and 19.2. It is the only 16 sp bold style on that family.
        this.oldDesignNotificationsConfigGroupName = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        this.oldDesignNotificationsConfigItemsTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );

        // 12 × 1.2 = 14.4, written as 14.400001 within float rounding, in the regular weight.
        this.oldDesignNotificationsConfigItemsDescription = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(12f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(14.400001f),
                16646105
        );

        // 16 sp medium semi-condensed with 20.8 (16 × 1.3). Both resolve methods return this style
        // for any item number other than 1.
        this.listItemFixedMd = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(20.8f),
                16646105
        );

        // Only style with letter spacing set
        this.liveLabel = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(12),
                FontWeights.getMediumWeight(),
                FontFamilies.brandCondensedFontFamily,
                TextUnitKt.getSp(1f),
                0,
                0,
                TextUnitKt.getSp(14.400001f),
                16645977
        );

        // 12 sp medium semi-condensed with 14.400001, the same arguments as
        // oldDesignHorizontalPlaylistDuration. liveLabel shares the size and weight, but not the
        // family or the last two arguments.
        this.oldDesignWhatIsThis = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(12f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(14.400001f),
                16646105
        );

        // 13 × 1.2 = 15.6, regular semi-condensed. oldDesignReadMore uses the same sizes and
        // weight with the condensed family.
        this.externalContentCaption = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(13f),
                FontWeights.getRegularWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(15.6f),
                16646105
        );

        this.oldDesignReadMore = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(13f),
                FontWeights.getRegularWeight(),
                FontFamilies.getCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(15.6f),
                16646105
        );

        this.oldDesignGalleryTitle = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(20f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(24f),
                16646105
        );

        // 18 sp regular with getFontFamily and 21.6. This is the body family on the 1.2 factor,
        // where bodyStandard pairs 18 sp with 23.994.
        this.oldDesignGalleryDescription = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );

        // 18 sp bold semi-condensed with 21.6, the same call as storyLinkTitleBold4.
        this.oldDesignMostWatchedVideosHeadline = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18f),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(21.6f),
                16646105
        );

        // Passes the Int 16 to getSp, in the regular weight with getFontFamily and 19.2.
        this.oldDesignMostWatchedVideosDescription = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(19.2f),
                16646105
        );

        this.oldDesignHorizontalPlaylistDuration = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(12f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(14.400001f),
                16646105
        );


        // 12 sp bold with getFontFamily and 14.400001. It is the bold counterpart of the playlist
        // duration style, on a different family.
        this.oldDesignHorizontalPlaylistOnNow = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(12f),
                FontWeights.getBoldWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(14.400001f),
                16646105
        );


        this.oldDesignHorizontalPlaylistHeadline = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(14f),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                TextUnitKt.getSp(16.800001f),
                16646105
        );


        // Each of the four oldDesignBookmarks styles passes an Int to getSp (20, 16, 13 and 18),
        // 0L as the eighth argument where other styles pass an sp value, and 16777177 as the
        // ninth. These three traits set them apart from most calls, so keep them together when
        // editing any one of these styles.
        this.oldDesignBookmarksToolbar = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(20),
                FontWeights.getBoldWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                0L,
                16777177
        );


        // 16 sp medium semi-condensed, with the bookmark styles' 0L eighth argument.
        this.oldDesignBookmarksHeadline = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(16),
                FontWeights.getMediumWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                0L,
                16777177
        );


        // 13 sp regular semi-condensed, built the same way as the other bookmark styles.
        this.oldDesignBookmarksTimestamp = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(13),
                FontWeights.getRegularWeight(),
                FontFamilies.getSemiCondensedFontFamily(),
                0L,
                0,
                0,
                0L,
                16777177
        );


        // 18 sp regular with getFontFamily. It is the only bookmark style that does not use the
        // semi-condensed family.
        this.oldDesignBookmarksEmpty = TextStyleBuilder.of(
                0L,
                TextUnitKt.getSp(18),
                FontWeights.getRegularWeight(),
                FontFamilies.getFontFamily(),
                0L,
                0,
                0,
                0L,
                16777177
        );

        // Built with TextUnitKt.pack and the fields mediumWeight and semiCondensedFontFamily, not
        // through toSp and the getter methods the other styles use. Its size (16) and line height
        // (19.2) match the 16sp, 1.2x pattern of its neighbours. It is left out of equals,
        // hashCode and toString, so two instances differing only here still compare equal.
        this.defaultStyle = TextStyleBuilder.of(
                0L,
                TextUnitKt.pack(4294967296L, 16F),
                FontWeights.mediumWeight,
                FontFamilies.semiCondensedFontFamily,
                0L,
                0,
                0,
                TextUnitKt.pack(4294967296L, 19.2f),
                16646105

        );
    }

    /**
     * Like every getter here, returns a field fixed in the constructor, so repeated calls return
     * the same reference.
     */
    @Override
    public final TextStyle getBodySmallMedium() {
        return this.bodySmallMedium;
    }

    /**
     * Returns storyLinkTitleMedium6, not storyLinkTitleFixedSmMedium, although both were built
     * from the same arguments.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium6() {
        return this.storyLinkTitleMedium6;
    }

    /**
     * Returns the 16 sp medium style. It is built from the same arguments as buttonTextDefault and
     * textLink.
     */
    @Override
    public final TextStyle getFormLabel() {
        return this.formLabel;
    }

    /**
     * Returns the 16 sp regular style on the getFontFamily family with 19.2 as its eighth
     * argument.
     */
    @Override
    public final TextStyle getOldDesignMostWatchedVideosDescription() {
        return this.oldDesignMostWatchedVideosDescription;
    }

    /**
     * Picks between two stored styles by data.itemNumber alone. 1 gives storyLinkTitleBold1 (36 sp
     * bold). Any other value, including 0, 2 and negatives, gives listItemFixedMd (16 sp medium).
     * No other property of data is read.
     */
    @Override
    public final TextStyle resolveStyleByType(NewsItemData data) {
        // Throws before the field read on the next line when data is null, so a null never reaches
        // the comparison. The string names the parameter in the error.
        Intrinsics.checkNotNullParameter(data, "data");
        // Uses exact equality, not a range. For example, itemNumber 1 → storyLinkTitleBold1, while
        // itemNumber 5 → listItemFixedMd.
        return data.itemNumber == 1 ? this.storyLinkTitleBold1 : this.listItemFixedMd;
    }

    /**
     * Returns the 22 sp bold condensed style.
     */
    @Override
    public final TextStyle getOldDesignToolbarTitle() {
        return this.oldDesignToolbarTitle;
    }

    @Override
    public final TextStyle getTimestampMedium() {
        return this.timestampMedium;
    }

    @Override
    public final TextStyle getFormInput() {
        return this.formInput;
    }

    @Override
    public final TextStyle getSectionHeading1() {
        return this.sectionHeading1;
    }

    @Override
    public final TextStyle getDialogText() {
        return this.dialogText;
    }

    @Override
    public final TextStyle getOldDesignBookmarksHeadline() {
        return this.oldDesignBookmarksHeadline;
    }

    @Override
    public final TextStyle getOldDesignScreenTitle() {
        return this.oldDesignScreenTitle;
    }

    /**
     * Applies the same rule as resolveStyleByType and gives the same two results. Editing the
     * choice in one method leaves the other unchanged, so both must be edited together to stay in
     * step.
     */
    @Override
    public final TextStyle resolveFormStyle(NewsItemData data) {
        // Rejects a null data by throwing, before itemNumber is read.
        Intrinsics.checkNotNullParameter(data, "data");
        // itemNumber 1 → storyLinkTitleBold1. Every other value → listItemFixedMd.
        return data.itemNumber == 1 ? this.storyLinkTitleBold1 : this.listItemFixedMd;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigGroupName() {
        return this.oldDesignNotificationsConfigGroupName;
    }

    @Override
    public final TextStyle getStoryLinkTitleBold5() {
        return this.storyLinkTitleBold5;
    }

    /**
     * Returns the same object the two resolve methods give for item numbers other than 1.
     */
    @Override
    public final TextStyle getListItemFixedMd() {
        return this.listItemFixedMd;
    }

    @Override
    public final TextStyle getMenuItem() {
        return this.menuItem;
    }

    @Override
    public final TextStyle getOldDesignNotificationsOnOffTitle() {
        return this.oldDesignNotificationsOnOffTitle;
    }

    @Override
    public final TextStyle getOldDesignMostWatchedVideosHeadline() {
        return this.oldDesignMostWatchedVideosHeadline;
    }

    @Override
    public final TextStyle getBodyStandard() {
        return this.bodyStandard;
    }

    @Override
    public final TextStyle getTrendingNavLink() {
        return this.trendingNavLink;
    }

    @Override
    public final TextStyle getDescriptionMd() {
        return this.descriptionMd;
    }

    @Override
    public final TextStyle getBodyLarge() {
        return this.bodyLarge;
    }

    @Override
    public final TextStyle getOldDesignTitle2Description() {
        return this.oldDesignTitle2Description;
    }

    @Override
    public final TextStyle getOldDesignBookmarksTimestamp() {
        return this.oldDesignBookmarksTimestamp;
    }

    /**
     * Returns the 16 sp bold condensed heading, the smallest step of the sectionHeading ladder.
     */
    @Override
    public final TextStyle getSectionHeading5() {
        return this.sectionHeading5;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium1() {
        return this.storyLinkTitleMedium1;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsTitle() {
        return this.oldDesignNotificationsConfigItemsTitle;
    }

    @Override
    public final TextStyle getExternalContentCaption() {
        return this.externalContentCaption;
    }

    @Override
    public final TextStyle getOldDesignGalleryDescription() {
        return this.oldDesignGalleryDescription;
    }

    @Override
    public final TextStyle getOldDesignReadMore() {
        return this.oldDesignReadMore;
    }

    /**
     * Returns the one style built with a non-zero fifth argument and with the
     * FontFamilies.brandCondensedFontFamily field as its family.
     */
    @Override
    public final TextStyle getLiveLabel() {
        return this.liveLabel;
    }

    @Override
    public final TextStyle getBodySmall() {
        return this.bodySmall;
    }

    @Override
    public final TextStyle getOldDesignGalleryTitle() {
        return this.oldDesignGalleryTitle;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistDuration() {
        return this.oldDesignHorizontalPlaylistDuration;
    }

    /**
     * Its arguments amount to 16 sp medium semi-condensed with 19.2, the same values as
     * storyLinkTitleMedium5 and topicNav. The difference is that its sp values are made with pack,
     * and its weight and family are read as fields.
     */
    @Override
    public final TextStyle getDefaultStyle() {
        return this.defaultStyle;
    }

    @Override
    public final TextStyle getButtonTextCompact() {
        return this.buttonTextCompact;
    }

    @Override
    public final TextStyle getSectionHeading3() {
        return this.sectionHeading3;
    }

    @Override
    public final TextStyle getOldDesignSettingsItem() {
        return this.oldDesignSettingsItem;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistOnNow() {
        return this.oldDesignHorizontalPlaylistOnNow;
    }

    @Override
    public final TextStyle getOldDesignEyebrowMostWatchedVideos() {
        return this.oldDesignEyebrowMostWatchedVideos;
    }

    @Override
    public final TextStyle getTextLink() {
        return this.textLink;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium2() {
        return this.storyLinkTitleMedium2;
    }

    @Override
    public final TextStyle getSectionLinkHeadingTitle3() {
        return this.sectionLinkHeadingTitle3;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistHeadline() {
        return this.oldDesignHorizontalPlaylistHeadline;
    }

    @Override
    public final TextStyle getEyebrowHeading() {
        return this.eyebrowHeading;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium5() {
        return this.storyLinkTitleMedium5;
    }

    @Override
    public final TextStyle getStoryLinkTitleBold3() {
        return this.storyLinkTitleBold3;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsDescription() {
        return this.oldDesignNotificationsConfigItemsDescription;
    }

    @Override
    public final TextStyle getByline1() {
        return this.byline1;
    }

    @Override
    public final TextStyle getSubHead() {
        return this.subHead;
    }

    @Override
    public final TextStyle getLabelXS() {
        return this.labelXS;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium4() {
        return this.storyLinkTitleMedium4;
    }

    @Override
    public final TextStyle getStoryLinkTitleBold2() {
        return this.storyLinkTitleBold2;
    }

    @Override
    public final TextStyle getOldDesignTitle2() {
        return this.oldDesignTitle2;
    }

    @Override
    public final TextStyle getOldDesignSettingsSubTitle() {
        return this.oldDesignSettingsSubTitle;
    }

    @Override
    public final TextStyle getButtonTextDefault() {
        return this.buttonTextDefault;
    }

    @Override
    public final TextStyle getOldDesignBookmarksToolbar() {
        return this.oldDesignBookmarksToolbar;
    }

    @Override
    public final TextStyle getOldDesignBookmarksEmpty() {
        return this.oldDesignBookmarksEmpty;
    }

    /**
     * Compares the fields in declaration order and returns false at the first pair that differs,
     * so later fields are not read after a mismatch. Intrinsics.areEqual treats two nulls as equal
     * and a null against a value as unequal, so this method does not throw on a null field.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once, skipping every field comparison.
        if (this != other) {
            // A null other fails instanceof and gives false, as does any object of another class.
            // Because the class is final, no subclass instance can reach the cast.
            if (!(other instanceof TypographyXL)) {
                return false;
            } else {
                TypographyXL that = (TypographyXL) other;
                // Each step relies on TextStyle.equals, so two separately built styles match only
                // when that method finds their properties equal.
                if (!Intrinsics.areEqual(this.storyPageHeadline, that.storyPageHeadline)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.breakingHeading, that.breakingHeading)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionHeading1, that.sectionHeading1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionHeading2, that.sectionHeading2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionHeading3, that.sectionHeading3)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionHeading4, that.sectionHeading4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionHeading5, that.sectionHeading5)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.eyebrowHeading, that.eyebrowHeading)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignEyebrowMostWatchedVideos, that.oldDesignEyebrowMostWatchedVideos)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subHead, that.subHead)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle1, that.sectionLinkHeadingTitle1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle2, that.sectionLinkHeadingTitle2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle3, that.sectionLinkHeadingTitle3)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle4, that.sectionLinkHeadingTitle4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLinkHeadingTitle5, that.sectionLinkHeadingTitle5)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold1, that.storyLinkTitleBold1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold2, that.storyLinkTitleBold2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold3, that.storyLinkTitleBold3)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold4, that.storyLinkTitleBold4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold5, that.storyLinkTitleBold5)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleBold6, that.storyLinkTitleBold6)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium1, that.storyLinkTitleMedium1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium2, that.storyLinkTitleMedium2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium3, that.storyLinkTitleMedium3)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium4, that.storyLinkTitleMedium4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium5, that.storyLinkTitleMedium5)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleMedium6, that.storyLinkTitleMedium6)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.storyLinkTitleFixedSmMedium, that.storyLinkTitleFixedSmMedium)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bodySmall, that.bodySmall)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bodySmallMedium, that.bodySmallMedium)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bodyStandard, that.bodyStandard)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bodyLarge, that.bodyLarge)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.descriptionSm, that.descriptionSm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.descriptionMd, that.descriptionMd)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.descriptionLg, that.descriptionLg)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.descriptionXl, that.descriptionXl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.formTitle, that.formTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sectionLabel, that.sectionLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.formLabel, that.formLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.formLabelEyebrow, that.formLabelEyebrow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.formInput, that.formInput)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.menuItem, that.menuItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.placeHolderText, that.placeHolderText)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.helperText, that.helperText)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.characterCounter, that.characterCounter)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.dialogText, that.dialogText)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.buttonTextDefault, that.buttonTextDefault)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.buttonTextCompact, that.buttonTextCompact)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.trendingNavLink, that.trendingNavLink)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.caption, that.caption)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.credit, that.credit)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.label1, that.label1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.label2, that.label2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.label3, that.label3)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.label4, that.label4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.labelXS, that.labelXS)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.productPriceLg, that.productPriceLg)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.productPriceMd, that.productPriceMd)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.byline1, that.byline1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.byline2, that.byline2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.quote1, that.quote1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.quote2, that.quote2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.stat1, that.stat1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.stat2, that.stat2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timestampMedium, that.timestampMedium)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timestampBold, that.timestampBold)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subTopicLg, that.subTopicLg)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.textLink, that.textLink)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.topicNav, that.topicNav)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignScreenTitle, that.oldDesignScreenTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignSettingsSubTitle, that.oldDesignSettingsSubTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignSettingsItem, that.oldDesignSettingsItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignTitle2, that.oldDesignTitle2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignTitle2Description, that.oldDesignTitle2Description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignToolbarTitle, that.oldDesignToolbarTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignNotificationsOnOffTitle, that.oldDesignNotificationsOnOffTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignNotificationsConfigGroupName, that.oldDesignNotificationsConfigGroupName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignNotificationsConfigItemsTitle, that.oldDesignNotificationsConfigItemsTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignNotificationsConfigItemsDescription, that.oldDesignNotificationsConfigItemsDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.listItemFixedMd, that.listItemFixedMd)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.liveLabel, that.liveLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignWhatIsThis, that.oldDesignWhatIsThis)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.externalContentCaption, that.externalContentCaption)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignReadMore, that.oldDesignReadMore)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignGalleryTitle, that.oldDesignGalleryTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignGalleryDescription, that.oldDesignGalleryDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignMostWatchedVideosHeadline, that.oldDesignMostWatchedVideosHeadline)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignMostWatchedVideosDescription, that.oldDesignMostWatchedVideosDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignHorizontalPlaylistDuration, that.oldDesignHorizontalPlaylistDuration)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignHorizontalPlaylistOnNow, that.oldDesignHorizontalPlaylistOnNow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignHorizontalPlaylistHeadline, that.oldDesignHorizontalPlaylistHeadline)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignBookmarksToolbar, that.oldDesignBookmarksToolbar)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignBookmarksHeadline, that.oldDesignBookmarksHeadline)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignBookmarksTimestamp, that.oldDesignBookmarksTimestamp)) {
                    return false;
                } else {
                    // The last comparison's result is returned directly. The whole chain therefore
                    // yields true only when every earlier pair also matched.
                    return Intrinsics.areEqual(this.oldDesignBookmarksEmpty, that.oldDesignBookmarksEmpty);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Folds each style's hash into result with the multiply-by-31 step, in the same order equals
     * compares the fields, so objects equal under equals get equal hashes. Java int arithmetic
     * wraps on overflow rather than throwing. Unlike equals, it calls hashCode on each field
     * directly, so it requires every field to be non-null.
     */
    @Override
    public final int hashCode() {
        // Starts from the first field's hash, not from 0 or 1, so that field's hash is multiplied
        // by 31 once for every field that follows.
        int result = this.storyPageHeadline.hashCode();
        // Two steps on one line: (r × 31 + a) × 31 + b equals r × 961 + a × 31 + b. That is
        // exactly what two separate result = result × 31 + x lines give, so mixing paired and
        // single lines does not change the hash.
        result = (result * 31 + this.breakingHeading.hashCode()) * 31 + this.sectionHeading1.hashCode();
        result = (result * 31 + this.sectionHeading2.hashCode()) * 31 + this.sectionHeading3.hashCode();
        result = (result * 31 + this.sectionHeading4.hashCode()) * 31 + this.sectionHeading5.hashCode();
        result = (result * 31 + this.eyebrowHeading.hashCode()) * 31 + this.oldDesignEyebrowMostWatchedVideos.hashCode();
        result = (result * 31 + this.subHead.hashCode()) * 31 + this.sectionLinkHeadingTitle1.hashCode();
        result = (result * 31 + this.sectionLinkHeadingTitle2.hashCode()) * 31 + this.sectionLinkHeadingTitle3.hashCode();
        result = (result * 31 + this.sectionLinkHeadingTitle4.hashCode()) * 31 + this.sectionLinkHeadingTitle5.hashCode();
        // From here several fields take a line each. The arithmetic matches the paired form above,
        // so the split is free to change.
        result = result * 31 + this.storyLinkTitleBold1.hashCode();
        result = result * 31 + this.storyLinkTitleBold2.hashCode();
        result = result * 31 + this.storyLinkTitleBold3.hashCode();
        result = result * 31 + this.storyLinkTitleBold4.hashCode();
        result = result * 31 + this.storyLinkTitleBold5.hashCode();
        result = result * 31 + this.storyLinkTitleBold6.hashCode();
        result = result * 31 + this.storyLinkTitleMedium1.hashCode();
        result = (result * 31 + this.storyLinkTitleMedium2.hashCode()) * 31 + this.storyLinkTitleMedium3.hashCode();
        result = (result * 31 + this.storyLinkTitleMedium4.hashCode()) * 31 + this.storyLinkTitleMedium5.hashCode();
        result = result * 31 + this.storyLinkTitleMedium6.hashCode();
        result = result * 31 + this.storyLinkTitleFixedSmMedium.hashCode();
        result = result * 31 + this.bodySmall.hashCode();
        result = result * 31 + this.bodySmallMedium.hashCode();
        result = (result * 31 + this.bodyStandard.hashCode()) * 31 + this.bodyLarge.hashCode();
        result = (result * 31 + this.descriptionSm.hashCode()) * 31 + this.descriptionMd.hashCode();
        result = (result * 31 + this.descriptionLg.hashCode()) * 31 + this.descriptionXl.hashCode();
        result = (result * 31 + this.formTitle.hashCode()) * 31 + this.sectionLabel.hashCode();
        result = (result * 31 + this.formLabel.hashCode()) * 31 + this.formLabelEyebrow.hashCode();
        result = (result * 31 + this.formInput.hashCode()) * 31 + this.menuItem.hashCode();
        result = (result * 31 + this.placeHolderText.hashCode()) * 31 + this.helperText.hashCode();
        result = result * 31 + this.characterCounter.hashCode();
        result = result * 31 + this.dialogText.hashCode();
        result = result * 31 + this.buttonTextDefault.hashCode();
        result = result * 31 + this.buttonTextCompact.hashCode();
        result = result * 31 + this.trendingNavLink.hashCode();
        result = result * 31 + this.caption.hashCode();
        result = result * 31 + this.credit.hashCode();
        result = (result * 31 + this.label1.hashCode()) * 31 + this.label2.hashCode();
        result = (result * 31 + this.label3.hashCode()) * 31 + this.label4.hashCode();
        result = result * 31 + this.labelXS.hashCode();
        result = (result * 31 + this.productPriceLg.hashCode()) * 31 + this.productPriceMd.hashCode();
        result = (result * 31 + this.byline1.hashCode()) * 31 + this.byline2.hashCode();
        result = (result * 31 + this.quote1.hashCode()) * 31 + this.quote2.hashCode();
        result = (result * 31 + this.stat1.hashCode()) * 31 + this.stat2.hashCode();
        result = (result * 31 + this.timestampMedium.hashCode()) * 31 + this.timestampBold.hashCode();
        result = (result * 31 + this.subTopicLg.hashCode()) * 31 + this.textLink.hashCode();
        result = (result * 31 + this.topicNav.hashCode()) * 31 + this.oldDesignScreenTitle.hashCode();
        result = (result * 31 + this.oldDesignSettingsSubTitle.hashCode()) * 31 + this.oldDesignSettingsItem.hashCode();
        result = (result * 31 + this.oldDesignTitle2.hashCode()) * 31 + this.oldDesignTitle2Description.hashCode();
        result = (result * 31 + this.oldDesignToolbarTitle.hashCode()) * 31 + this.oldDesignNotificationsOnOffTitle.hashCode();
        result = (result * 31 + this.oldDesignNotificationsConfigGroupName.hashCode()) * 31 + this.oldDesignNotificationsConfigItemsTitle.hashCode();
        result = (result * 31 + this.oldDesignNotificationsConfigItemsDescription.hashCode()) * 31 + this.listItemFixedMd.hashCode();
        result = (result * 31 + this.liveLabel.hashCode()) * 31 + this.oldDesignWhatIsThis.hashCode();
        result = (result * 31 + this.externalContentCaption.hashCode()) * 31 + this.oldDesignReadMore.hashCode();
        result = (result * 31 + this.oldDesignGalleryTitle.hashCode()) * 31 + this.oldDesignGalleryDescription.hashCode();
        result = (result * 31 + this.oldDesignMostWatchedVideosHeadline.hashCode()) * 31 + this.oldDesignMostWatchedVideosDescription.hashCode();
        result = (result * 31 + this.oldDesignHorizontalPlaylistDuration.hashCode()) * 31 + this.oldDesignHorizontalPlaylistOnNow.hashCode();
        result = (result * 31 + this.oldDesignHorizontalPlaylistHeadline.hashCode()) * 31 + this.oldDesignBookmarksToolbar.hashCode();
        result = (result * 31 + this.oldDesignBookmarksHeadline.hashCode()) * 31 + this.oldDesignBookmarksTimestamp.hashCode();
        // The final step is returned without being stored. A field added after
        // oldDesignBookmarksEmpty needs one more multiply-and-add here, placed in the same
        // position as its comparison in equals.
        return result * 31 + this.oldDesignBookmarksEmpty.hashCode();
    }

    /**
     * Builds one string of name=value pairs for every style field in declaration order, each value
     * printed through TextStyle's own toString, so the result is long. The leading text is a fixed
     * literal rather than being read from getClass, so renaming the class leaves it unchanged.
     */
    @Override
    public final String toString() {
        // A field added to the class needs its own ", name=" literal and value inserted here, at
        // the position that matches equals and hashCode.
        return "ApTypographyXL(storyPageHeadline=" +
                this.storyPageHeadline +
                ", breakingHeading=" +
                this.breakingHeading +
                ", sectionHeading1=" +
                this.sectionHeading1 +
                ", sectionHeading2=" +
                this.sectionHeading2 +
                ", sectionHeading3=" +
                this.sectionHeading3 +
                ", sectionHeading4=" +
                this.sectionHeading4 +
                ", sectionHeading5=" +
                this.sectionHeading5 +
                ", eyebrowHeading=" +
                this.eyebrowHeading +
                ", oldDesignEyebrowMostWatchedVideos=" +
                this.oldDesignEyebrowMostWatchedVideos +
                ", subHead=" +
                this.subHead +
                ", sectionLinkHeadingTitle1=" +
                this.sectionLinkHeadingTitle1 +
                ", sectionLinkHeadingTitle2=" +
                this.sectionLinkHeadingTitle2 +
                ", sectionLinkHeadingTitle3=" +
                this.sectionLinkHeadingTitle3 +
                ", sectionLinkHeadingTitle4=" +
                this.sectionLinkHeadingTitle4 +
                ", sectionLinkHeadingTitle5=" +
                this.sectionLinkHeadingTitle5 +
                ", storyLinkTitleBold1=" +
                this.storyLinkTitleBold1 +
                ", storyLinkTitleBold2=" +
                this.storyLinkTitleBold2 +
                ", storyLinkTitleBold3=" +
                this.storyLinkTitleBold3 +
                ", storyLinkTitleBold4=" +
                this.storyLinkTitleBold4 +
                ", storyLinkTitleBold5=" +
                this.storyLinkTitleBold5 +
                ", storyLinkTitleBold6=" +
                this.storyLinkTitleBold6 +
                ", storyLinkTitleMedium1=" +
                this.storyLinkTitleMedium1 +
                ", storyLinkTitleMedium2=" +
                this.storyLinkTitleMedium2 +
                ", storyLinkTitleMedium3=" +
                this.storyLinkTitleMedium3 +
                ", storyLinkTitleMedium4=" +
                this.storyLinkTitleMedium4 +
                ", storyLinkTitleMedium5=" +
                this.storyLinkTitleMedium5 +
                ", storyLinkTitleMedium6=" +
                this.storyLinkTitleMedium6 +
                ", storyLinkTitleFixedSmMedium=" +
                this.storyLinkTitleFixedSmMedium +
                ", bodySmall=" +
                this.bodySmall +
                ", bodySmallMedium=" +
                this.bodySmallMedium +
                ", bodyStandard=" +
                this.bodyStandard +
                ", bodyLarge=" +
                this.bodyLarge +
                ", descriptionSm=" +
                this.descriptionSm +
                ", descriptionMd=" +
                this.descriptionMd +
                ", descriptionLg=" +
                this.descriptionLg +
                ", descriptionXl=" +
                this.descriptionXl +
                ", formTitle=" +
                this.formTitle +
                ", sectionLabel=" +
                this.sectionLabel +
                ", formLabel=" +
                this.formLabel +
                ", formLabelEyebrow=" +
                this.formLabelEyebrow +
                ", formInput=" +
                this.formInput +
                ", menuItem=" +
                this.menuItem +
                ", placeHolderText=" +
                this.placeHolderText +
                ", helperText=" +
                this.helperText +
                ", characterCounter=" +
                this.characterCounter +
                ", dialogText=" +
                this.dialogText +
                ", buttonTextDefault=" +
                this.buttonTextDefault +
                ", buttonTextCompact=" +
                this.buttonTextCompact +
                ", trendingNavLink=" +
                this.trendingNavLink +
                ", caption=" +
                this.caption +
                ", credit=" +
                this.credit +
                ", label1=" +
                this.label1 +
                ", label2=" +
                this.label2 +
                ", label3=" +
                this.label3 +
                ", label4=" +
                this.label4 +
                ", labelXS=" +
                this.labelXS +
                ", productPriceLg=" +
                this.productPriceLg +
                ", productPriceMd=" +
                this.productPriceMd +
                ", byline1=" +
                this.byline1 +
                ", byline2=" +
                this.byline2 +
                ", quote1=" +
                this.quote1 +
                ", quote2=" +
                this.quote2 +
                ", stat1=" +
                this.stat1 +
                ", stat2=" +
                this.stat2 +
                ", timestampMedium=" +
                this.timestampMedium +
                ", timestampBold=" +
                this.timestampBold +
                ", subTopicLg=" +
                this.subTopicLg +
                ", textLink=" +
                this.textLink +
                ", topicNav=" +
                this.topicNav +
                ", oldDesignScreenTitle=" +
                this.oldDesignScreenTitle +
                ", oldDesignSettingsSubTitle=" +
                this.oldDesignSettingsSubTitle +
                ", oldDesignSettingsItem=" +
                this.oldDesignSettingsItem +
                ", oldDesignTitle2=" +
                this.oldDesignTitle2 +
                ", oldDesignTitle2Description=" +
                this.oldDesignTitle2Description +
                ", oldDesignToolbarTitle=" +
                this.oldDesignToolbarTitle +
                ", oldDesignNotificationsOnOffTitle=" +
                this.oldDesignNotificationsOnOffTitle +
                ", oldDesignNotificationsConfigGroupName=" +
                this.oldDesignNotificationsConfigGroupName +
                ", oldDesignNotificationsConfigItemsTitle=" +
                this.oldDesignNotificationsConfigItemsTitle +
                ", oldDesignNotificationsConfigItemsDescription=" +
                this.oldDesignNotificationsConfigItemsDescription +
                ", listItemFixedMd=" +
                this.listItemFixedMd +
                ", liveLabel=" +
                this.liveLabel +
                ", oldDesignWhatIsThis=" +
                this.oldDesignWhatIsThis +
                ", externalContentCaption=" +
                this.externalContentCaption +
                ", oldDesignReadMore=" +
                this.oldDesignReadMore +
                ", oldDesignGalleryTitle=" +
                this.oldDesignGalleryTitle +
                ", oldDesignGalleryDescription=" +
                this.oldDesignGalleryDescription +
                ", oldDesignMostWatchedVideosHeadline=" +
                this.oldDesignMostWatchedVideosHeadline +
                ", oldDesignMostWatchedVideosDescription=" +
                this.oldDesignMostWatchedVideosDescription +
                ", oldDesignHorizontalPlaylistDuration=" +
                this.oldDesignHorizontalPlaylistDuration +
                ", oldDesignHorizontalPlaylistOnNow=" +
                this.oldDesignHorizontalPlaylistOnNow +
                ", oldDesignHorizontalPlaylistHeadline=" +
                this.oldDesignHorizontalPlaylistHeadline +
                ", oldDesignBookmarksToolbar=" +
                this.oldDesignBookmarksToolbar +
                ", oldDesignBookmarksHeadline=" +
                this.oldDesignBookmarksHeadline +
                ", oldDesignBookmarksTimestamp=" +
                this.oldDesignBookmarksTimestamp +
                ", oldDesignBookmarksEmpty=" +
                this.oldDesignBookmarksEmpty +
                ")";
    }
}
