/*
 * Builds one fixed set of text styles and hands them out through the ReplyModel interface. The
 * constructor creates each TextStyle once, taking sizes and line heights from ColorOps helpers,
 * weights from FontWeights and families from FontFamilies, and stores it in a public final field.
 * The getters return those same instances. getHeadlineStyle is the only getter that picks among
 * styles, choosing one of three from a NewsItemData, and getListItemFixedMd(data) null-checks its
 * argument before returning a fixed style. equals, hashCode and toString walk the styles field by
 * field in declaration order, so a new style has to be added to all three to keep them in step.
 */
package net.sydalor.android.go;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.c20.ColorOps;
import net.sydalor.android.lambdas2.HashCodes;
import net.sydalor.android.eo.ReplyModel;
import net.sydalor.android.typography2.FontFamilies;
import net.sydalor.android.typography2.FontWeights;
import net.sydalor.android.content.NewsItemData;
import androidx.compose.ui.text.TextStyle;

/**
 * Every field is public and final and is set exactly once in the constructor. Callers can
 * therefore read a style either through a ReplyModel getter or directly from the field, and both
 * give the same reference.
 */
public final class TypographySm implements ReplyModel {
    /**
     * storyPageHeadline, breakingHeading, sectionHeading1 and sectionLinkHeadingTitle1 are built
     * from identical arguments: bold, condensed, size 32, line height 38.4. Each is still its own
     * instance, so editing one constructor line changes only that style and leaves the other three
     * as they were.
     */
    public final TextStyle storyPageHeadline;
    public final TextStyle breakingHeading;
    /**
     * sectionHeading1 to sectionHeading5 step down through sizes 32, 24, 20, 16 and 14, all bold
     * and condensed. Each line height is 1.2 times its size, for example 20 × 1.2 = 24.
     */
    public final TextStyle sectionHeading1;
    public final TextStyle sectionHeading2;
    public final TextStyle sectionHeading3;
    public final TextStyle sectionHeading4;
    public final TextStyle sectionHeading5;
    /**
     * eyebrowHeading leaves the heading pattern: it is medium weight on the semi-condensed family
     * at size 12, not bold and condensed.
     */
    public final TextStyle eyebrowHeading;
    /**
     * This style takes exactly the arguments of sectionHeading5 (bold, condensed, 14 with
     * 16.800001) but is a separate object.
     */
    public final TextStyle oldDesignEyebrowMostWatchedVideos;
    /**
     * subHead is the only size-20 style that is regular weight on the base family with a 1.2 line
     * height (24). The body and description rows at 20 use 30 instead.
     */
    public final TextStyle subHead;
    /**
     * sectionLinkHeadingTitle1 to 5 repeat sectionHeading1 to 5 argument for argument. A change to
     * the heading scale has to be made in both runs to keep them matching.
     */
    public final TextStyle sectionLinkHeadingTitle1;
    public final TextStyle sectionLinkHeadingTitle2;
    public final TextStyle sectionLinkHeadingTitle3;
    public final TextStyle sectionLinkHeadingTitle4;
    public final TextStyle sectionLinkHeadingTitle5;
    /**
     * The storyLinkTitleBold run keeps the heading sizes, moves to the semi-condensed family and
     * adds a sixth step at size 12.
     */
    public final TextStyle storyLinkTitleBold1;
    public final TextStyle storyLinkTitleBold2;
    public final TextStyle storyLinkTitleBold3;
    public final TextStyle storyLinkTitleBold4;
    public final TextStyle storyLinkTitleBold5;
    public final TextStyle storyLinkTitleBold6;
    /**
     * The storyLinkTitleMedium run mirrors the Bold run size for size and differs only in weight.
     */
    public final TextStyle storyLinkTitleMedium1;
    public final TextStyle storyLinkTitleMedium2;
    public final TextStyle storyLinkTitleMedium3;
    public final TextStyle storyLinkTitleMedium4;
    public final TextStyle storyLinkTitleMedium5;
    public final TextStyle storyLinkTitleMedium6;
    /**
     * Same arguments as storyLinkTitleMedium5: medium, semi-condensed, 14 with 16.800001.
     */
    public final TextStyle storyLinkTitleFixedSmMedium;
    /**
     * The body rows use a line height of 1.5 times the size (14 → 21, 16 → 24, 20 → 30), unlike
     * the 1.2 ratio of the headings.
     */
    public final TextStyle bodySmall;
    public final TextStyle bodySmallMedium;
    public final TextStyle bodyStandard;
    public final TextStyle bodyLarge;
    /**
     * descriptionMd, descriptionLg and descriptionXl repeat bodySmall, bodyStandard and bodyLarge
     * exactly. descriptionSm adds a smaller step at 12 with 18 (12 × 1.5).
     */
    public final TextStyle descriptionSm;
    public final TextStyle descriptionMd;
    public final TextStyle descriptionLg;
    public final TextStyle descriptionXl;
    /**
     * The form styles mix the two size helpers: formTitle and formInput pass sp with a float,
     * while formLabel and formLabelEyebrow pass spInt with an int.
     */
    public final TextStyle formTitle;
    public final TextStyle sectionLabel;
    public final TextStyle formLabel;
    public final TextStyle formLabelEyebrow;
    public final TextStyle formInput;
    public final TextStyle menuItem;
    public final TextStyle placeHolderText;
    /**
     * helperText and characterCounter are built from identical arguments: spInt(14), regular, base
     * family, line height 21.
     */
    public final TextStyle helperText;
    public final TextStyle characterCounter;
    /**
     * dialogText is the one style with a 1.3 line-height ratio at size 14, giving 18.199999.
     */
    public final TextStyle dialogText;
    public final TextStyle buttonTextDefault;
    public final TextStyle buttonTextCompact;
    public final TextStyle trendingNavLink;
    /**
     * caption and credit share all their arguments: regular, semi-condensed, 14 with 16.800001.
     */
    public final TextStyle caption;
    public final TextStyle credit;
    /**
     * label1 to label4 set the line height equal to the size (14/14 or 16/16). labelXS instead
     * uses 12 with 14.400001, the 1.2 ratio.
     */
    public final TextStyle label1;
    public final TextStyle label2;
    public final TextStyle label3;
    public final TextStyle label4;
    public final TextStyle labelXS;
    /**
     * The two price styles reuse the bold semi-condensed pairs of storyLinkTitleBold2
     * (24/28.800001) and storyLinkTitleBold3 (20/24).
     */
    public final TextStyle productPriceLg;
    public final TextStyle productPriceMd;
    /**
     * byline1 and byline2 differ only in family, semi-condensed versus condensed. shareByLine
     * keeps byline2's family and weight but raises the line height to 16.800001.
     */
    public final TextStyle byline1;
    public final TextStyle byline2;
    public final TextStyle shareByLine;
    /**
     * quote1 is bold semi-condensed and quote2 is regular on the base family. Both are size 20
     * with line height 30.
     */
    public final TextStyle quote1;
    public final TextStyle quote2;
    /**
     * stat1 uses the base family and stat2 the semi-condensed one; both are bold, at 32/38.4 and
     * 24/28.800001.
     */
    public final TextStyle stat1;
    public final TextStyle stat2;
    /**
     * The two timestamp styles are the smallest in the set, size 10 with line height 10, and
     * differ only in weight.
     */
    public final TextStyle timestampMedium;
    public final TextStyle timestampBold;
    public final TextStyle subTopicLg;
    public final TextStyle textLink;
    public final TextStyle topicNav;
    /**
     * The oldDesign* styles are built like the rest. Several reuse argument sets from the newer
     * rows, for example oldDesignScreenTitle matches storyLinkTitleBold3.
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
     * Returned by both getListItemFixedMd overloads and by getHeadlineStyle for every item whose
     * number is not 1. Its line height is 16 × 1.3 = 20.8.
     */
    public final TextStyle listItemFixedMd;
    /**
     * liveLabel is built differently from every other row. Its size comes from spInt(12), its
     * family from the field FontFamilies.varFontFamily rather than a getter, its fifth argument is
     * spInt(1) instead of 0L, its line height is spDouble(14.4d), and its last constant differs
     * from its neighbours.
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
     * The four bookmark styles pass 0L where the others pass a line height, take their sizes from
     * spInt, and end with a constant shared only among these four rows.
     */
    public final TextStyle oldDesignBookmarksToolbar;
    public final TextStyle oldDesignBookmarksHeadline;
    public final TextStyle oldDesignBookmarksTimestamp;
    public final TextStyle oldDesignBookmarksEmpty;

    /**
     * Each new instance calls the ColorOps, FontWeights and FontFamilies helpers again and builds
     * fresh TextStyle objects, so two instances hold distinct but argument-identical styles. In
     * every row the second argument is the size, the third the weight, the fourth the family and
     * the eighth the line height.
     */
    public TypographySm() {
        // 38.4 is 32 × 1.2. Every row from here through storyLinkTitleFixedSmMedium keeps that 1.2
        // ratio, so a new size in this run would use size × 1.2 as its line height.
        this.storyPageHeadline = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.breakingHeading = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.sectionHeading1 = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        // 28.800001 is the float product of 24 and 1.2, one float step above the literal 28.8.
        // Retyping it as 28.8f would pass a different number to ColorOps.sp.
        this.sectionHeading2 = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        this.sectionHeading3 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // 16 × 1.2 = 19.2, which is exact enough in float that no rounding digits appear.
        this.sectionHeading4 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // 14 × 1.2 gives 16.800001 in float arithmetic. The same literal recurs wherever a 14-size
        // style uses the 1.2 ratio.
        this.sectionHeading5 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // 12 × 1.2 gives 14.400001. This row also switches to medium weight and the semi-condensed
        // family.
        this.eyebrowHeading = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        this.oldDesignEyebrowMostWatchedVideos = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // The first row on the base family returned by getFontFamily. It pairs regular weight with
        // the heading ratio, 20 → 24.
        this.subHead = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // These five rows copy the sectionHeading rows above. Keeping each pair identical means
        // screens using either field render the same.
        this.sectionLinkHeadingTitle1 = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.sectionLinkHeadingTitle2 = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        this.sectionLinkHeadingTitle3 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        this.sectionLinkHeadingTitle4 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        this.sectionLinkHeadingTitle5 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Same sizes and ratio as sectionHeading1, but on the semi-condensed family, so it is not
        // interchangeable with the condensed headings.
        this.storyLinkTitleBold1 = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.storyLinkTitleBold2 = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        this.storyLinkTitleBold3 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        this.storyLinkTitleBold4 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        this.storyLinkTitleBold5 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // The sixth bold step, 12 with 14.400001, has no counterpart in the sectionHeading run.
        this.storyLinkTitleBold6 = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // From here to storyLinkTitleMedium6 each row equals the Bold row of the same number
        // except for getMediumWeight.
        this.storyLinkTitleMedium1 = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.storyLinkTitleMedium2 = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        this.storyLinkTitleMedium3 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        this.storyLinkTitleMedium4 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        this.storyLinkTitleMedium5 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        this.storyLinkTitleMedium6 = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // Identical to storyLinkTitleMedium5. Both fields are kept and compared separately in
        // equals.
        this.storyLinkTitleFixedSmMedium = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // 14 × 1.5 = 21. The body rows use the looser 1.5 ratio.
        this.bodySmall = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.0f), 16646105);
        // Differs from bodySmall only in weight, medium instead of regular.
        this.bodySmallMedium = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.0f), 16646105);
        // 16 × 1.5 = 24. formInput and placeHolderText use the same pair.
        this.bodyStandard = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // 20 × 1.5 = 30, the same pair later used by descriptionXl, quote1 and quote2.
        this.bodyLarge = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(30.0f), 16646105);
        // 12 × 1.5 = 18. The three description rows after this one repeat bodySmall, bodyStandard
        // and bodyLarge.
        this.descriptionSm = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(18.0f), 16646105);
        this.descriptionMd = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.0f), 16646105);
        this.descriptionLg = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        this.descriptionXl = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(30.0f), 16646105);
        // Same arguments as storyLinkTitleMedium1: medium, semi-condensed, 32/38.4.
        this.formTitle = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        // Uses the 1.2 heading ratio (20 → 24) while sitting on the base family in medium weight.
        this.sectionLabel = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // The size goes through spInt(16) while the line height goes through sp(19.2f). Swapping
        // helpers when editing changes what is passed to TextStyle.
        this.formLabel = new TextStyle(0L, ColorOps.spInt(16), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // spInt(14) with 16.800001, regular, base family. menuItem below takes the same arguments.
        this.formLabelEyebrow = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        this.formInput = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // Identical to formLabelEyebrow.
        this.menuItem = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        this.placeHolderText = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // spInt(14) with 21 keeps the 1.5 body ratio for helper text.
        this.helperText = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.0f), 16646105);
        // Identical to helperText, argument for argument.
        this.characterCounter = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.0f), 16646105);
        // 14 × 1.3 = 18.2, written as the float result 18.199999.
        this.dialogText = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(18.199999f), 16646105);
        // Same arguments as formLabel: spInt(16), medium, base family, 19.2.
        this.buttonTextDefault = new TextStyle(0L, ColorOps.spInt(16), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // The compact button is 14/16.800001 in medium weight on the base family.
        this.buttonTextCompact = new TextStyle(0L, ColorOps.spInt(14), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Same arguments as storyLinkTitleMedium5 and topicNav.
        this.trendingNavLink = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // caption and credit below are regular semi-condensed 14/16.800001 with identical
        // arguments.
        this.caption = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        this.credit = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // The line height equals the size here (14 → 14), a 1.0 ratio shared by label1 to label4.
        this.label1 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.0f), 16646105);
        // label2 is label1 at size 16. label3 below keeps 16/16 but moves to the semi-condensed
        // family.
        this.label2 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.0f), 16646105);
        this.label3 = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.0f), 16646105);
        // The only label on the base family in regular weight, again 14/14.
        this.label4 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(14.0f), 16646105);
        // labelXS leaves the label pattern: bold, base family, 12 with the 1.2 ratio 14.400001.
        this.labelXS = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // The price styles reuse the bold semi-condensed pairs 24/28.800001 and 20/24.
        this.productPriceLg = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        this.productPriceMd = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // The bylines keep the line height equal to the size and differ only in family.
        this.byline1 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.0f), 16646105);
        this.byline2 = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.0f), 16646105);
        // Like byline2, but with 14 × 1.2 = 16.800001 as line height.
        this.shareByLine = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Bold semi-condensed 20 with the looser 1.5 ratio (30), unlike most bold rows.
        this.quote1 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(30.0f), 16646105);
        // Same arguments as bodyLarge and descriptionXl.
        this.quote2 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(30.0f), 16646105);
        // A bold 32/38.4 on the base family. The other size-32 bold rows are condensed or
        // semi-condensed.
        this.stat1 = new TextStyle(0L, ColorOps.sp(32.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(38.4f), 16646105);
        this.stat2 = new TextStyle(0L, ColorOps.sp(24.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(28.800001f), 16646105);
        // 10/10 is the smallest pair in the set. timestampBold differs only in weight.
        this.timestampMedium = new TextStyle(0L, ColorOps.sp(10.0f), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(10.0f), 16646105);
        this.timestampBold = new TextStyle(0L, ColorOps.sp(10.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(10.0f), 16646105);
        // Medium semi-condensed 16/19.2, matching storyLinkTitleMedium4.
        this.subTopicLg = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // Same values as buttonTextDefault, but the size is passed with sp(16.0f) rather than
        // spInt(16).
        this.textLink = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getMediumWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        this.topicNav = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Matches storyLinkTitleBold3 argument for argument.
        this.oldDesignScreenTitle = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // Matches storyLinkTitleBold5: bold semi-condensed 14/16.800001.
        this.oldDesignSettingsSubTitle = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Uses 16.800001 for size 14 on the base family, where bodySmall uses 21.
        this.oldDesignSettingsItem = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Same arguments as sectionHeading3.
        this.oldDesignTitle2 = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // 15 × 1.1 = 16.5. This is the only 1.1 ratio and the only size-15 style.
        this.oldDesignTitle2Description = new TextStyle(0L, ColorOps.sp(15.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(16.5f), 16646105);
        // 22 × 1.2 gives 26.400002 in float. This is the only size-22 style.
        this.oldDesignToolbarTitle = new TextStyle(0L, ColorOps.sp(22.0f), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(26.400002f), 16646105);
        // Matches storyLinkTitleBold4.
        this.oldDesignNotificationsOnOffTitle = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // Bold 16/19.2 on the base family, unlike the semi-condensed notification rows around it.
        this.oldDesignNotificationsConfigGroupName = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // Matches storyLinkTitleBold5.
        this.oldDesignNotificationsConfigItemsTitle = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Regular semi-condensed 12/14.400001.
        this.oldDesignNotificationsConfigItemsDescription = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // 16 × 1.3 = 20.8, the 1.3 ratio also used by dialogText.
        this.listItemFixedMd = new TextStyle(0L, ColorOps.sp(16.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(20.8f), 16646105);
        // The only style with letter spacing set
        this.liveLabel = new TextStyle(0L, ColorOps.spInt(12), FontWeights.getMediumWeight(), FontFamilies.varFontFamily, ColorOps.spInt(1), 0, 0, ColorOps.spDouble(14.4d), 16645977);
        // Same arguments as eyebrowHeading.
        this.oldDesignWhatIsThis = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // 13 × 1.2 = 15.6. externalContentCaption and oldDesignReadMore are the only size-13 rows
        // with a line height.
        this.externalContentCaption = new TextStyle(0L, ColorOps.sp(13.0f), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(15.6f), 16646105);
        // Differs from externalContentCaption only in using the condensed family.
        this.oldDesignReadMore = new TextStyle(0L, ColorOps.sp(13.0f), FontWeights.getRegularWeight(), FontFamilies.getCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(15.6f), 16646105);
        // Bold base-family 20/24.
        this.oldDesignGalleryTitle = new TextStyle(0L, ColorOps.sp(20.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(24.0f), 16646105);
        // 18 × 1.2 = 21.6, shared with the most-watched headline below.
        this.oldDesignGalleryDescription = new TextStyle(0L, ColorOps.sp(18.0f), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(21.6f), 16646105);
        // Bold semi-condensed 18/21.6.
        this.oldDesignMostWatchedVideosHeadline = new TextStyle(0L, ColorOps.sp(18.0f), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(21.6f), 16646105);
        // spInt(16) with 19.2, regular, base family.
        this.oldDesignMostWatchedVideosDescription = new TextStyle(0L, ColorOps.spInt(16), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(19.2f), 16646105);
        // Same arguments as eyebrowHeading.
        this.oldDesignHorizontalPlaylistDuration = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // Bold base-family 12/14.400001, the same values as labelXS.
        this.oldDesignHorizontalPlaylistOnNow = new TextStyle(0L, ColorOps.sp(12.0f), FontWeights.getBoldWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, ColorOps.sp(14.400001f), 16646105);
        // Same arguments as storyLinkTitleMedium5.
        this.oldDesignHorizontalPlaylistHeadline = new TextStyle(0L, ColorOps.sp(14.0f), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, ColorOps.sp(16.800001f), 16646105);
        // Bookmark styles leave the line height unset
        this.oldDesignBookmarksToolbar = new TextStyle(0L, ColorOps.spInt(20), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, 0L, 16777177);
        // Like the toolbar row above: 0L line height and the same last constant, at spInt(16)
        // medium.
        this.oldDesignBookmarksHeadline = new TextStyle(0L, ColorOps.spInt(16), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, 0L, 16777177);
        // spInt(13), regular, semi-condensed, no line height.
        this.oldDesignBookmarksTimestamp = new TextStyle(0L, ColorOps.spInt(13), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(), 0L, 0, 0, 0L, 16777177);
        // The only bookmark row on the base family: regular, spInt(18).
        this.oldDesignBookmarksEmpty = new TextStyle(0L, ColorOps.spInt(18), FontWeights.getRegularWeight(), FontFamilies.getFontFamily(), 0L, 0, 0, 0L, 16777177);
    }

    /**
     * Returns the stored reference itself, so each call yields the same object: medium base-family
     * 14/21.
     */
    @Override
    public final TextStyle getBodySmallMedium() {
        return this.bodySmallMedium;
    }

    /**
     * Medium semi-condensed 12/14.400001.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium6() {
        return this.storyLinkTitleMedium6;
    }

    /**
     * The spInt(16) medium base-family label with 19.2.
     */
    @Override
    public final TextStyle getFormLabel() {
        return this.formLabel;
    }

    /**
     * Regular base-family spInt(16) with 19.2.
     */
    @Override
    public final TextStyle getOldDesignMostWatchedVideosDescription() {
        return this.oldDesignMostWatchedVideosDescription;
    }

    /**
     * The data argument only feeds the null check. Every non-null item gets listItemFixedMd, the
     * same style the no-argument overload returns.
     */
    @Override
    public final TextStyle getListItemFixedMd(NewsItemData data) {
        // A null item makes this check throw before any style is returned.
        Intrinsics.checkNotNullParameter(data, "data");
        // Unlike getHeadlineStyle, no field of data is read here.
        return this.listItemFixedMd;
    }

    /**
     * The size-22 bold condensed style with 26.400002.
     */
    @Override
    public final TextStyle getOldDesignToolbarTitle() {
        return this.oldDesignToolbarTitle;
    }

    /**
     * The 10/10 medium base-family style.
     */
    @Override
    public final TextStyle getTimestampMedium() {
        return this.timestampMedium;
    }

    /**
     * Regular base-family 16/24, identical in arguments to placeHolderText.
     */
    @Override
    public final TextStyle getFormInput() {
        return this.formInput;
    }

    /**
     * One of the four identical bold condensed 32/38.4 styles.
     */
    @Override
    public final TextStyle getSectionHeading1() {
        return this.sectionHeading1;
    }

    /**
     * The 1.3-ratio dialog style, 14/18.199999.
     */
    @Override
    public final TextStyle getDialogText() {
        return this.dialogText;
    }

    /**
     * A bookmark style built with 0L as line height.
     */
    @Override
    public final TextStyle getOldDesignBookmarksHeadline() {
        return this.oldDesignBookmarksHeadline;
    }

    /**
     * Bold semi-condensed 20/24.
     */
    @Override
    public final TextStyle getOldDesignScreenTitle() {
        return this.oldDesignScreenTitle;
    }

    // The first item gets a bold story title, smaller when numbered; all others use the list item style
    @Override
    public final TextStyle getHeadlineStyle(NewsItemData data) {
        // A null item throws here, so neither itemNumber nor showNumbering is read for it.
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the exact value 1 takes this branch. 0, 2 or a negative number all fall through to
        // listItemFixedMd.
        if (data.itemNumber == 1) {
            // With numbering on, the smaller storyLinkTitleBold4 (16/19.2) is used; with it off,
            // storyLinkTitleBold3 (20/24). For example, item 1 with showNumbering false gets size
            // 20.
            return data.showNumbering ? this.storyLinkTitleBold4 : this.storyLinkTitleBold3;
        }
        // For example, item 3 gets medium semi-condensed 16/20.8 whatever showNumbering is.
        return this.listItemFixedMd;
    }

    /**
     * Bold base-family 16/19.2.
     */
    @Override
    public final TextStyle getOldDesignNotificationsConfigGroupName() {
        return this.oldDesignNotificationsConfigGroupName;
    }

    /**
     * Bold semi-condensed 14/16.800001.
     */
    @Override
    public final TextStyle getStoryLinkTitleBold5() {
        return this.storyLinkTitleBold5;
    }

    /**
     * Returns the same instance as the overload that takes a NewsItemData.
     */
    @Override
    public final TextStyle getListItemFixedMd() {
        return this.listItemFixedMd;
    }

    /**
     * Identical in arguments to formLabelEyebrow.
     */
    @Override
    public final TextStyle getMenuItem() {
        return this.menuItem;
    }

    /**
     * Same values as storyLinkTitleBold4.
     */
    @Override
    public final TextStyle getOldDesignNotificationsOnOffTitle() {
        return this.oldDesignNotificationsOnOffTitle;
    }

    /**
     * Bold semi-condensed 18/21.6.
     */
    @Override
    public final TextStyle getOldDesignMostWatchedVideosHeadline() {
        return this.oldDesignMostWatchedVideosHeadline;
    }

    /**
     * Regular base-family 16/24.
     */
    @Override
    public final TextStyle getBodyStandard() {
        return this.bodyStandard;
    }

    /**
     * Medium semi-condensed 14/16.800001.
     */
    @Override
    public final TextStyle getTrendingNavLink() {
        return this.trendingNavLink;
    }

    /**
     * Same arguments as bodySmall.
     */
    @Override
    public final TextStyle getDescriptionMd() {
        return this.descriptionMd;
    }

    /**
     * Regular base-family 20/30.
     */
    @Override
    public final TextStyle getBodyLarge() {
        return this.bodyLarge;
    }

    /**
     * The size-15 style with the 1.1 ratio (16.5).
     */
    @Override
    public final TextStyle getOldDesignTitle2Description() {
        return this.oldDesignTitle2Description;
    }

    /**
     * Bookmark style at spInt(13) with no line height.
     */
    @Override
    public final TextStyle getOldDesignBookmarksTimestamp() {
        return this.oldDesignBookmarksTimestamp;
    }

    /**
     * Bold condensed 14/16.800001.
     */
    @Override
    public final TextStyle getSectionHeading5() {
        return this.sectionHeading5;
    }

    /**
     * Medium semi-condensed 32/38.4.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium1() {
        return this.storyLinkTitleMedium1;
    }

    /**
     * Same arguments as storyLinkTitleBold5.
     */
    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsTitle() {
        return this.oldDesignNotificationsConfigItemsTitle;
    }

    /**
     * Regular semi-condensed 13/15.6.
     */
    @Override
    public final TextStyle getExternalContentCaption() {
        return this.externalContentCaption;
    }

    /**
     * Regular base-family 18/21.6.
     */
    @Override
    public final TextStyle getOldDesignGalleryDescription() {
        return this.oldDesignGalleryDescription;
    }

    /**
     * Regular condensed 13/15.6.
     */
    @Override
    public final TextStyle getOldDesignReadMore() {
        return this.oldDesignReadMore;
    }

    /**
     * The style built from spInt, spDouble and FontFamilies.varFontFamily.
     */
    @Override
    public final TextStyle getLiveLabel() {
        return this.liveLabel;
    }

    /**
     * Regular base-family 14/21.
     */
    @Override
    public final TextStyle getBodySmall() {
        return this.bodySmall;
    }

    /**
     * Bold base-family 20/24.
     */
    @Override
    public final TextStyle getOldDesignGalleryTitle() {
        return this.oldDesignGalleryTitle;
    }

    /**
     * Medium semi-condensed 12/14.400001.
     */
    @Override
    public final TextStyle getOldDesignHorizontalPlaylistDuration() {
        return this.oldDesignHorizontalPlaylistDuration;
    }

    /**
     * Medium condensed 14/16.800001.
     */
    @Override
    public final TextStyle getShareByLine() {
        return this.shareByLine;
    }

    /**
     * Two instances are equal only when every style field matches under Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls TextStyle.equals. The && chain stops at the
     * first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early without comparing any fields.
        if (this == obj) {
            return true;
        }
        // Rejects null and any other ReplyModel implementation, even one whose styles all match.
        if (!(obj instanceof TypographySm)) {
            return false;
        }
        // The cast cannot fail once the instanceof test has passed.
        TypographySm other = (TypographySm) obj;
        // The fields are compared in declaration order. Any style added to the class must also
        // appear here and in hashCode, or equal objects could hash differently.
        return Intrinsics.areEqual(this.storyPageHeadline, other.storyPageHeadline) && Intrinsics.areEqual(this.breakingHeading, other.breakingHeading) && Intrinsics.areEqual(this.sectionHeading1, other.sectionHeading1) && Intrinsics.areEqual(this.sectionHeading2, other.sectionHeading2) && Intrinsics.areEqual(this.sectionHeading3, other.sectionHeading3) && Intrinsics.areEqual(this.sectionHeading4, other.sectionHeading4) && Intrinsics.areEqual(this.sectionHeading5, other.sectionHeading5) && Intrinsics.areEqual(this.eyebrowHeading, other.eyebrowHeading) && Intrinsics.areEqual(this.oldDesignEyebrowMostWatchedVideos, other.oldDesignEyebrowMostWatchedVideos) && Intrinsics.areEqual(this.subHead, other.subHead) && Intrinsics.areEqual(this.sectionLinkHeadingTitle1, other.sectionLinkHeadingTitle1) && Intrinsics.areEqual(this.sectionLinkHeadingTitle2, other.sectionLinkHeadingTitle2) && Intrinsics.areEqual(this.sectionLinkHeadingTitle3, other.sectionLinkHeadingTitle3) && Intrinsics.areEqual(this.sectionLinkHeadingTitle4, other.sectionLinkHeadingTitle4) && Intrinsics.areEqual(this.sectionLinkHeadingTitle5, other.sectionLinkHeadingTitle5) && Intrinsics.areEqual(this.storyLinkTitleBold1, other.storyLinkTitleBold1) && Intrinsics.areEqual(this.storyLinkTitleBold2, other.storyLinkTitleBold2) && Intrinsics.areEqual(this.storyLinkTitleBold3, other.storyLinkTitleBold3) && Intrinsics.areEqual(this.storyLinkTitleBold4, other.storyLinkTitleBold4) && Intrinsics.areEqual(this.storyLinkTitleBold5, other.storyLinkTitleBold5) && Intrinsics.areEqual(this.storyLinkTitleBold6, other.storyLinkTitleBold6) && Intrinsics.areEqual(this.storyLinkTitleMedium1, other.storyLinkTitleMedium1) && Intrinsics.areEqual(this.storyLinkTitleMedium2, other.storyLinkTitleMedium2) && Intrinsics.areEqual(this.storyLinkTitleMedium3, other.storyLinkTitleMedium3) && Intrinsics.areEqual(this.storyLinkTitleMedium4, other.storyLinkTitleMedium4) && Intrinsics.areEqual(this.storyLinkTitleMedium5, other.storyLinkTitleMedium5) && Intrinsics.areEqual(this.storyLinkTitleMedium6, other.storyLinkTitleMedium6) && Intrinsics.areEqual(this.storyLinkTitleFixedSmMedium, other.storyLinkTitleFixedSmMedium) && Intrinsics.areEqual(this.bodySmall, other.bodySmall) && Intrinsics.areEqual(this.bodySmallMedium, other.bodySmallMedium) && Intrinsics.areEqual(this.bodyStandard, other.bodyStandard) && Intrinsics.areEqual(this.bodyLarge, other.bodyLarge) && Intrinsics.areEqual(this.descriptionSm, other.descriptionSm) && Intrinsics.areEqual(this.descriptionMd, other.descriptionMd) && Intrinsics.areEqual(this.descriptionLg, other.descriptionLg) && Intrinsics.areEqual(this.descriptionXl, other.descriptionXl) && Intrinsics.areEqual(this.formTitle, other.formTitle) && Intrinsics.areEqual(this.sectionLabel, other.sectionLabel) && Intrinsics.areEqual(this.formLabel, other.formLabel) && Intrinsics.areEqual(this.formLabelEyebrow, other.formLabelEyebrow) && Intrinsics.areEqual(this.formInput, other.formInput) && Intrinsics.areEqual(this.menuItem, other.menuItem) && Intrinsics.areEqual(this.placeHolderText, other.placeHolderText) && Intrinsics.areEqual(this.helperText, other.helperText) && Intrinsics.areEqual(this.characterCounter, other.characterCounter) && Intrinsics.areEqual(this.dialogText, other.dialogText) && Intrinsics.areEqual(this.buttonTextDefault, other.buttonTextDefault) && Intrinsics.areEqual(this.buttonTextCompact, other.buttonTextCompact) && Intrinsics.areEqual(this.trendingNavLink, other.trendingNavLink) && Intrinsics.areEqual(this.caption, other.caption) && Intrinsics.areEqual(this.credit, other.credit) && Intrinsics.areEqual(this.label1, other.label1) && Intrinsics.areEqual(this.label2, other.label2) && Intrinsics.areEqual(this.label3, other.label3) && Intrinsics.areEqual(this.label4, other.label4) && Intrinsics.areEqual(this.labelXS, other.labelXS) && Intrinsics.areEqual(this.productPriceLg, other.productPriceLg) && Intrinsics.areEqual(this.productPriceMd, other.productPriceMd) && Intrinsics.areEqual(this.byline1, other.byline1) && Intrinsics.areEqual(this.byline2, other.byline2) && Intrinsics.areEqual(this.shareByLine, other.shareByLine) && Intrinsics.areEqual(this.quote1, other.quote1) && Intrinsics.areEqual(this.quote2, other.quote2) && Intrinsics.areEqual(this.stat1, other.stat1) && Intrinsics.areEqual(this.stat2, other.stat2) && Intrinsics.areEqual(this.timestampMedium, other.timestampMedium) && Intrinsics.areEqual(this.timestampBold, other.timestampBold) && Intrinsics.areEqual(this.subTopicLg, other.subTopicLg) && Intrinsics.areEqual(this.textLink, other.textLink) && Intrinsics.areEqual(this.topicNav, other.topicNav) && Intrinsics.areEqual(this.oldDesignScreenTitle, other.oldDesignScreenTitle) && Intrinsics.areEqual(this.oldDesignSettingsSubTitle, other.oldDesignSettingsSubTitle) && Intrinsics.areEqual(this.oldDesignSettingsItem, other.oldDesignSettingsItem) && Intrinsics.areEqual(this.oldDesignTitle2, other.oldDesignTitle2) && Intrinsics.areEqual(this.oldDesignTitle2Description, other.oldDesignTitle2Description) && Intrinsics.areEqual(this.oldDesignToolbarTitle, other.oldDesignToolbarTitle) && Intrinsics.areEqual(this.oldDesignNotificationsOnOffTitle, other.oldDesignNotificationsOnOffTitle) && Intrinsics.areEqual(this.oldDesignNotificationsConfigGroupName, other.oldDesignNotificationsConfigGroupName) && Intrinsics.areEqual(this.oldDesignNotificationsConfigItemsTitle, other.oldDesignNotificationsConfigItemsTitle) && Intrinsics.areEqual(this.oldDesignNotificationsConfigItemsDescription, other.oldDesignNotificationsConfigItemsDescription) && Intrinsics.areEqual(this.listItemFixedMd, other.listItemFixedMd) && Intrinsics.areEqual(this.liveLabel, other.liveLabel) && Intrinsics.areEqual(this.oldDesignWhatIsThis, other.oldDesignWhatIsThis) && Intrinsics.areEqual(this.externalContentCaption, other.externalContentCaption) && Intrinsics.areEqual(this.oldDesignReadMore, other.oldDesignReadMore) && Intrinsics.areEqual(this.oldDesignGalleryTitle, other.oldDesignGalleryTitle) && Intrinsics.areEqual(this.oldDesignGalleryDescription, other.oldDesignGalleryDescription) && Intrinsics.areEqual(this.oldDesignMostWatchedVideosHeadline, other.oldDesignMostWatchedVideosHeadline) && Intrinsics.areEqual(this.oldDesignMostWatchedVideosDescription, other.oldDesignMostWatchedVideosDescription) && Intrinsics.areEqual(this.oldDesignHorizontalPlaylistDuration, other.oldDesignHorizontalPlaylistDuration) && Intrinsics.areEqual(this.oldDesignHorizontalPlaylistOnNow, other.oldDesignHorizontalPlaylistOnNow) && Intrinsics.areEqual(this.oldDesignHorizontalPlaylistHeadline, other.oldDesignHorizontalPlaylistHeadline) && Intrinsics.areEqual(this.oldDesignBookmarksToolbar, other.oldDesignBookmarksToolbar) && Intrinsics.areEqual(this.oldDesignBookmarksHeadline, other.oldDesignBookmarksHeadline) && Intrinsics.areEqual(this.oldDesignBookmarksTimestamp, other.oldDesignBookmarksTimestamp) && Intrinsics.areEqual(this.oldDesignBookmarksEmpty, other.oldDesignBookmarksEmpty);
    }

    /**
     * Medium base-family 14/16.800001.
     */
    @Override
    public final TextStyle getButtonTextCompact() {
        return this.buttonTextCompact;
    }

    /**
     * Bold condensed 20/24.
     */
    @Override
    public final TextStyle getSectionHeading3() {
        return this.sectionHeading3;
    }

    /**
     * Regular base-family 14/16.800001.
     */
    @Override
    public final TextStyle getOldDesignSettingsItem() {
        return this.oldDesignSettingsItem;
    }

    /**
     * Bold base-family 12/14.400001.
     */
    @Override
    public final TextStyle getOldDesignHorizontalPlaylistOnNow() {
        return this.oldDesignHorizontalPlaylistOnNow;
    }

    /**
     * Same arguments as sectionHeading5.
     */
    @Override
    public final TextStyle getOldDesignEyebrowMostWatchedVideos() {
        return this.oldDesignEyebrowMostWatchedVideos;
    }

    /**
     * Hashes the same fields that equals compares, in the same declaration order, so equal
     * instances give equal hashes.
     */
    @Override
    public final int hashCode() {
        // The first style's hash, times 31, seeds the running value. The call cannot meet a null
        // because the constructor assigns a new TextStyle to every field.
        int result = this.storyPageHeadline.hashCode() * 31;
        // Each step passes the running value, the multiplier 31 and the next style to
        // HashCodes.accumulate.
        result = HashCodes.accumulate(result, 31, this.breakingHeading);
        result = HashCodes.accumulate(result, 31, this.sectionHeading1);
        result = HashCodes.accumulate(result, 31, this.sectionHeading2);
        result = HashCodes.accumulate(result, 31, this.sectionHeading3);
        result = HashCodes.accumulate(result, 31, this.sectionHeading4);
        result = HashCodes.accumulate(result, 31, this.sectionHeading5);
        result = HashCodes.accumulate(result, 31, this.eyebrowHeading);
        result = HashCodes.accumulate(result, 31, this.oldDesignEyebrowMostWatchedVideos);
        result = HashCodes.accumulate(result, 31, this.subHead);
        result = HashCodes.accumulate(result, 31, this.sectionLinkHeadingTitle1);
        result = HashCodes.accumulate(result, 31, this.sectionLinkHeadingTitle2);
        result = HashCodes.accumulate(result, 31, this.sectionLinkHeadingTitle3);
        result = HashCodes.accumulate(result, 31, this.sectionLinkHeadingTitle4);
        result = HashCodes.accumulate(result, 31, this.sectionLinkHeadingTitle5);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold1);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold2);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold3);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold4);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold5);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleBold6);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium1);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium2);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium3);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium4);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium5);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleMedium6);
        result = HashCodes.accumulate(result, 31, this.storyLinkTitleFixedSmMedium);
        // This step and the ones after it continue with the body, description and form styles, in
        // the order they are declared.
        result = HashCodes.accumulate(result, 31, this.bodySmall);
        result = HashCodes.accumulate(result, 31, this.bodySmallMedium);
        result = HashCodes.accumulate(result, 31, this.bodyStandard);
        result = HashCodes.accumulate(result, 31, this.bodyLarge);
        result = HashCodes.accumulate(result, 31, this.descriptionSm);
        result = HashCodes.accumulate(result, 31, this.descriptionMd);
        result = HashCodes.accumulate(result, 31, this.descriptionLg);
        result = HashCodes.accumulate(result, 31, this.descriptionXl);
        result = HashCodes.accumulate(result, 31, this.formTitle);
        result = HashCodes.accumulate(result, 31, this.sectionLabel);
        result = HashCodes.accumulate(result, 31, this.formLabel);
        result = HashCodes.accumulate(result, 31, this.formLabelEyebrow);
        result = HashCodes.accumulate(result, 31, this.formInput);
        result = HashCodes.accumulate(result, 31, this.menuItem);
        result = HashCodes.accumulate(result, 31, this.placeHolderText);
        result = HashCodes.accumulate(result, 31, this.helperText);
        result = HashCodes.accumulate(result, 31, this.characterCounter);
        result = HashCodes.accumulate(result, 31, this.dialogText);
        result = HashCodes.accumulate(result, 31, this.buttonTextDefault);
        result = HashCodes.accumulate(result, 31, this.buttonTextCompact);
        result = HashCodes.accumulate(result, 31, this.trendingNavLink);
        result = HashCodes.accumulate(result, 31, this.caption);
        result = HashCodes.accumulate(result, 31, this.credit);
        result = HashCodes.accumulate(result, 31, this.label1);
        result = HashCodes.accumulate(result, 31, this.label2);
        result = HashCodes.accumulate(result, 31, this.label3);
        result = HashCodes.accumulate(result, 31, this.label4);
        result = HashCodes.accumulate(result, 31, this.labelXS);
        result = HashCodes.accumulate(result, 31, this.productPriceLg);
        result = HashCodes.accumulate(result, 31, this.productPriceMd);
        result = HashCodes.accumulate(result, 31, this.byline1);
        result = HashCodes.accumulate(result, 31, this.byline2);
        result = HashCodes.accumulate(result, 31, this.shareByLine);
        result = HashCodes.accumulate(result, 31, this.quote1);
        result = HashCodes.accumulate(result, 31, this.quote2);
        result = HashCodes.accumulate(result, 31, this.stat1);
        result = HashCodes.accumulate(result, 31, this.stat2);
        result = HashCodes.accumulate(result, 31, this.timestampMedium);
        result = HashCodes.accumulate(result, 31, this.timestampBold);
        result = HashCodes.accumulate(result, 31, this.subTopicLg);
        result = HashCodes.accumulate(result, 31, this.textLink);
        result = HashCodes.accumulate(result, 31, this.topicNav);
        result = HashCodes.accumulate(result, 31, this.oldDesignScreenTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignSettingsSubTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignSettingsItem);
        result = HashCodes.accumulate(result, 31, this.oldDesignTitle2);
        result = HashCodes.accumulate(result, 31, this.oldDesignTitle2Description);
        result = HashCodes.accumulate(result, 31, this.oldDesignToolbarTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignNotificationsOnOffTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignNotificationsConfigGroupName);
        result = HashCodes.accumulate(result, 31, this.oldDesignNotificationsConfigItemsTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignNotificationsConfigItemsDescription);
        // listItemFixedMd and liveLabel enter here, in the same order as in equals.
        result = HashCodes.accumulate(result, 31, this.listItemFixedMd);
        result = HashCodes.accumulate(result, 31, this.liveLabel);
        result = HashCodes.accumulate(result, 31, this.oldDesignWhatIsThis);
        result = HashCodes.accumulate(result, 31, this.externalContentCaption);
        result = HashCodes.accumulate(result, 31, this.oldDesignReadMore);
        result = HashCodes.accumulate(result, 31, this.oldDesignGalleryTitle);
        result = HashCodes.accumulate(result, 31, this.oldDesignGalleryDescription);
        result = HashCodes.accumulate(result, 31, this.oldDesignMostWatchedVideosHeadline);
        result = HashCodes.accumulate(result, 31, this.oldDesignMostWatchedVideosDescription);
        result = HashCodes.accumulate(result, 31, this.oldDesignHorizontalPlaylistDuration);
        result = HashCodes.accumulate(result, 31, this.oldDesignHorizontalPlaylistOnNow);
        result = HashCodes.accumulate(result, 31, this.oldDesignHorizontalPlaylistHeadline);
        // The three bookmark styles before the last one go through accumulate like the rest.
        result = HashCodes.accumulate(result, 31, this.oldDesignBookmarksToolbar);
        result = HashCodes.accumulate(result, 31, this.oldDesignBookmarksHeadline);
        result = HashCodes.accumulate(result, 31, this.oldDesignBookmarksTimestamp);
        // The last field's hash is added directly rather than through accumulate.
        return this.oldDesignBookmarksEmpty.hashCode() + result;
    }

    /**
     * Medium base-family 16/19.2, passed as sp(16.0f).
     */
    @Override
    public final TextStyle getTextLink() {
        return this.textLink;
    }

    /**
     * Medium semi-condensed 24/28.800001.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium2() {
        return this.storyLinkTitleMedium2;
    }

    /**
     * Same values as sectionHeading3.
     */
    @Override
    public final TextStyle getSectionLinkHeadingTitle3() {
        return this.sectionLinkHeadingTitle3;
    }

    /**
     * Same arguments as storyLinkTitleMedium5.
     */
    @Override
    public final TextStyle getOldDesignHorizontalPlaylistHeadline() {
        return this.oldDesignHorizontalPlaylistHeadline;
    }

    /**
     * Medium semi-condensed 12/14.400001.
     */
    @Override
    public final TextStyle getEyebrowHeading() {
        return this.eyebrowHeading;
    }

    /**
     * Medium semi-condensed 14/16.800001.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium5() {
        return this.storyLinkTitleMedium5;
    }

    /**
     * Also returned by getHeadlineStyle for item 1 when numbering is off.
     */
    @Override
    public final TextStyle getStoryLinkTitleBold3() {
        return this.storyLinkTitleBold3;
    }

    /**
     * Regular semi-condensed 12/14.400001.
     */
    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsDescription() {
        return this.oldDesignNotificationsConfigItemsDescription;
    }

    /**
     * Medium semi-condensed 14/14.
     */
    @Override
    public final TextStyle getByline1() {
        return this.byline1;
    }

    /**
     * Regular base-family 20/24.
     */
    @Override
    public final TextStyle getSubHead() {
        return this.subHead;
    }

    /**
     * Bold base-family 12/14.400001.
     */
    @Override
    public final TextStyle getLabelXS() {
        return this.labelXS;
    }

    /**
     * Medium semi-condensed 16/19.2.
     */
    @Override
    public final TextStyle getStoryLinkTitleMedium4() {
        return this.storyLinkTitleMedium4;
    }

    /**
     * Lists each field as name=value, in declaration order, inside a fixed label and parentheses.
     */
    @Override
    public final String toString() {
        // The label is a string literal, so renaming the class does not change the output.
        StringBuilder sb = new StringBuilder("ApTypographySM(storyPageHeadline=");
        // The Object cast selects append(Object), which prints each style through its own
        // toString.
        sb.append((Object) this.storyPageHeadline);
        sb.append(", breakingHeading=");
        sb.append((Object) this.breakingHeading);
        sb.append(", sectionHeading1=");
        sb.append((Object) this.sectionHeading1);
        sb.append(", sectionHeading2=");
        sb.append((Object) this.sectionHeading2);
        sb.append(", sectionHeading3=");
        sb.append((Object) this.sectionHeading3);
        sb.append(", sectionHeading4=");
        sb.append((Object) this.sectionHeading4);
        sb.append(", sectionHeading5=");
        sb.append((Object) this.sectionHeading5);
        sb.append(", eyebrowHeading=");
        sb.append((Object) this.eyebrowHeading);
        sb.append(", oldDesignEyebrowMostWatchedVideos=");
        sb.append((Object) this.oldDesignEyebrowMostWatchedVideos);
        sb.append(", subHead=");
        sb.append((Object) this.subHead);
        sb.append(", sectionLinkHeadingTitle1=");
        sb.append((Object) this.sectionLinkHeadingTitle1);
        sb.append(", sectionLinkHeadingTitle2=");
        sb.append((Object) this.sectionLinkHeadingTitle2);
        sb.append(", sectionLinkHeadingTitle3=");
        sb.append((Object) this.sectionLinkHeadingTitle3);
        sb.append(", sectionLinkHeadingTitle4=");
        sb.append((Object) this.sectionLinkHeadingTitle4);
        sb.append(", sectionLinkHeadingTitle5=");
        sb.append((Object) this.sectionLinkHeadingTitle5);
        sb.append(", storyLinkTitleBold1=");
        sb.append((Object) this.storyLinkTitleBold1);
        sb.append(", storyLinkTitleBold2=");
        sb.append((Object) this.storyLinkTitleBold2);
        sb.append(", storyLinkTitleBold3=");
        sb.append((Object) this.storyLinkTitleBold3);
        sb.append(", storyLinkTitleBold4=");
        sb.append((Object) this.storyLinkTitleBold4);
        sb.append(", storyLinkTitleBold5=");
        sb.append((Object) this.storyLinkTitleBold5);
        sb.append(", storyLinkTitleBold6=");
        sb.append((Object) this.storyLinkTitleBold6);
        sb.append(", storyLinkTitleMedium1=");
        sb.append((Object) this.storyLinkTitleMedium1);
        sb.append(", storyLinkTitleMedium2=");
        sb.append((Object) this.storyLinkTitleMedium2);
        sb.append(", storyLinkTitleMedium3=");
        sb.append((Object) this.storyLinkTitleMedium3);
        sb.append(", storyLinkTitleMedium4=");
        sb.append((Object) this.storyLinkTitleMedium4);
        sb.append(", storyLinkTitleMedium5=");
        sb.append((Object) this.storyLinkTitleMedium5);
        sb.append(", storyLinkTitleMedium6=");
        sb.append((Object) this.storyLinkTitleMedium6);
        sb.append(", storyLinkTitleFixedSmMedium=");
        sb.append((Object) this.storyLinkTitleFixedSmMedium);
        sb.append(", bodySmall=");
        sb.append((Object) this.bodySmall);
        sb.append(", bodySmallMedium=");
        sb.append((Object) this.bodySmallMedium);
        sb.append(", bodyStandard=");
        sb.append((Object) this.bodyStandard);
        sb.append(", bodyLarge=");
        sb.append((Object) this.bodyLarge);
        sb.append(", descriptionSm=");
        sb.append((Object) this.descriptionSm);
        sb.append(", descriptionMd=");
        sb.append((Object) this.descriptionMd);
        sb.append(", descriptionLg=");
        sb.append((Object) this.descriptionLg);
        sb.append(", descriptionXl=");
        sb.append((Object) this.descriptionXl);
        sb.append(", formTitle=");
        sb.append((Object) this.formTitle);
        sb.append(", sectionLabel=");
        sb.append((Object) this.sectionLabel);
        sb.append(", formLabel=");
        sb.append((Object) this.formLabel);
        sb.append(", formLabelEyebrow=");
        sb.append((Object) this.formLabelEyebrow);
        sb.append(", formInput=");
        sb.append((Object) this.formInput);
        sb.append(", menuItem=");
        sb.append((Object) this.menuItem);
        sb.append(", placeHolderText=");
        sb.append((Object) this.placeHolderText);
        sb.append(", helperText=");
        sb.append((Object) this.helperText);
        sb.append(", characterCounter=");
        sb.append((Object) this.characterCounter);
        sb.append(", dialogText=");
        sb.append((Object) this.dialogText);
        sb.append(", buttonTextDefault=");
        sb.append((Object) this.buttonTextDefault);
        sb.append(", buttonTextCompact=");
        sb.append((Object) this.buttonTextCompact);
        sb.append(", trendingNavLink=");
        sb.append((Object) this.trendingNavLink);
        sb.append(", caption=");
        sb.append((Object) this.caption);
        sb.append(", credit=");
        sb.append((Object) this.credit);
        sb.append(", label1=");
        sb.append((Object) this.label1);
        sb.append(", label2=");
        sb.append((Object) this.label2);
        sb.append(", label3=");
        sb.append((Object) this.label3);
        sb.append(", label4=");
        sb.append((Object) this.label4);
        sb.append(", labelXS=");
        sb.append((Object) this.labelXS);
        sb.append(", productPriceLg=");
        sb.append((Object) this.productPriceLg);
        sb.append(", productPriceMd=");
        sb.append((Object) this.productPriceMd);
        sb.append(", byline1=");
        sb.append((Object) this.byline1);
        sb.append(", byline2=");
        sb.append((Object) this.byline2);
        sb.append(", shareByLine=");
        sb.append((Object) this.shareByLine);
        sb.append(", quote1=");
        sb.append((Object) this.quote1);
        sb.append(", quote2=");
        sb.append((Object) this.quote2);
        sb.append(", stat1=");
        sb.append((Object) this.stat1);
        sb.append(", stat2=");
        sb.append((Object) this.stat2);
        sb.append(", timestampMedium=");
        sb.append((Object) this.timestampMedium);
        sb.append(", timestampBold=");
        sb.append((Object) this.timestampBold);
        sb.append(", subTopicLg=");
        sb.append((Object) this.subTopicLg);
        sb.append(", textLink=");
        sb.append((Object) this.textLink);
        sb.append(", topicNav=");
        sb.append((Object) this.topicNav);
        sb.append(", oldDesignScreenTitle=");
        sb.append((Object) this.oldDesignScreenTitle);
        sb.append(", oldDesignSettingsSubTitle=");
        sb.append((Object) this.oldDesignSettingsSubTitle);
        sb.append(", oldDesignSettingsItem=");
        sb.append((Object) this.oldDesignSettingsItem);
        sb.append(", oldDesignTitle2=");
        sb.append((Object) this.oldDesignTitle2);
        sb.append(", oldDesignTitle2Description=");
        sb.append((Object) this.oldDesignTitle2Description);
        sb.append(", oldDesignToolbarTitle=");
        sb.append((Object) this.oldDesignToolbarTitle);
        sb.append(", oldDesignNotificationsOnOffTitle=");
        sb.append((Object) this.oldDesignNotificationsOnOffTitle);
        sb.append(", oldDesignNotificationsConfigGroupName=");
        sb.append((Object) this.oldDesignNotificationsConfigGroupName);
        sb.append(", oldDesignNotificationsConfigItemsTitle=");
        sb.append((Object) this.oldDesignNotificationsConfigItemsTitle);
        sb.append(", oldDesignNotificationsConfigItemsDescription=");
        sb.append((Object) this.oldDesignNotificationsConfigItemsDescription);
        sb.append(", listItemFixedMd=");
        sb.append((Object) this.listItemFixedMd);
        sb.append(", liveLabel=");
        sb.append((Object) this.liveLabel);
        sb.append(", oldDesignWhatIsThis=");
        sb.append((Object) this.oldDesignWhatIsThis);
        sb.append(", externalContentCaption=");
        sb.append((Object) this.externalContentCaption);
        sb.append(", oldDesignReadMore=");
        sb.append((Object) this.oldDesignReadMore);
        sb.append(", oldDesignGalleryTitle=");
        sb.append((Object) this.oldDesignGalleryTitle);
        sb.append(", oldDesignGalleryDescription=");
        sb.append((Object) this.oldDesignGalleryDescription);
        sb.append(", oldDesignMostWatchedVideosHeadline=");
        sb.append((Object) this.oldDesignMostWatchedVideosHeadline);
        sb.append(", oldDesignMostWatchedVideosDescription=");
        sb.append((Object) this.oldDesignMostWatchedVideosDescription);
        sb.append(", oldDesignHorizontalPlaylistDuration=");
        sb.append((Object) this.oldDesignHorizontalPlaylistDuration);
        sb.append(", oldDesignHorizontalPlaylistOnNow=");
        sb.append((Object) this.oldDesignHorizontalPlaylistOnNow);
        sb.append(", oldDesignHorizontalPlaylistHeadline=");
        sb.append((Object) this.oldDesignHorizontalPlaylistHeadline);
        sb.append(", oldDesignBookmarksToolbar=");
        sb.append((Object) this.oldDesignBookmarksToolbar);
        sb.append(", oldDesignBookmarksHeadline=");
        sb.append((Object) this.oldDesignBookmarksHeadline);
        sb.append(", oldDesignBookmarksTimestamp=");
        sb.append((Object) this.oldDesignBookmarksTimestamp);
        sb.append(", oldDesignBookmarksEmpty=");
        sb.append((Object) this.oldDesignBookmarksEmpty);
        // Closes the parenthesis opened in the label literal.
        sb.append(')');
        return sb.toString();
    }

    /**
     * Bold semi-condensed 24/28.800001.
     */
    @Override
    public final TextStyle getStoryLinkTitleBold2() {
        return this.storyLinkTitleBold2;
    }

    /**
     * Same arguments as sectionHeading3.
     */
    @Override
    public final TextStyle getOldDesignTitle2() {
        return this.oldDesignTitle2;
    }

    /**
     * Same values as storyLinkTitleBold5.
     */
    @Override
    public final TextStyle getOldDesignSettingsSubTitle() {
        return this.oldDesignSettingsSubTitle;
    }

    /**
     * Medium base-family spInt(16) with 19.2.
     */
    @Override
    public final TextStyle getButtonTextDefault() {
        return this.buttonTextDefault;
    }

    /**
     * Bold semi-condensed spInt(20) with no line height.
     */
    @Override
    public final TextStyle getOldDesignBookmarksToolbar() {
        return this.oldDesignBookmarksToolbar;
    }

    /**
     * Regular base-family spInt(18) with no line height.
     */
    @Override
    public final TextStyle getOldDesignBookmarksEmpty() {
        return this.oldDesignBookmarksEmpty;
    }
}
