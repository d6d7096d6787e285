/*
 * Builds a fixed set of Compose TextStyle values and hands them out through the ApTypography
 * interface. Each style is created once per instance, when the instance is constructed, by
 * TextStyleBuilder.of. The call takes a size from TextUnitKt.getSp, a weight from FontWeights, a
 * family from FontFamilies and a second getSp value that the file's comments call line height; in
 * most styles that value is the size times 1.2. Callers can read a style through its public final
 * field or through the matching getter, which returns that same field. Two methods choose one of
 * two styles from NewsItemData.itemNumber. equals, hashCode and toString all walk the same 95
 * styles in declaration order, and no field is reassigned after construction.
 */
package net.sydalor.android.typography;

import java.util.Objects;

import androidx.compose.ui.unit.TextUnitKt;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.typography2.FontFamilies;
import net.sydalor.android.typography2.FontWeights;
import net.sydalor.android.typography2.TextStyleBuilder;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.typography.ApTypography;

/**
 * Declared final, so no subclass can override the getters, and the instanceof test in equals can
 * only match an instance of this exact class.
 */
public final class TypographyLG implements ApTypography {

    /**
     * Largest size in the set, 60 sp bold condensed; its line height of 72 is 60 × 1.2, the ratio
     * that most heading and link styles below also use.
     */
    public final TextStyle storyPageHeadline =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(60.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(72.0F), 16646105);

    /**
     * 45 × 1.2 = 54; the literal 54.000004F keeps the float rounding of that product, so a new
     * size needs its line height worked out again rather than copied.
     */
    public final TextStyle breakingHeading =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(45.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(54.000004F), 16646105);

    /**
     * sectionHeading1 to sectionHeading5 step down 36, 27, 23, 18 and 16 sp, each bold condensed
     * with line height size × 1.2, for example 36 × 1.2 = 43.2 here.
     */
    public final TextStyle sectionHeading1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * Second step of the section ladder: 27 × 1.2 = 32.4.
     */
    public final TextStyle sectionHeading2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);

    /**
     * Third step: 23 × 1.2 = 27.6, the same pair that subHead, sectionLabel and productPriceMd
     * use.
     */
    public final TextStyle sectionHeading3 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);

    /**
     * Fourth step: 18 × 1.2 = 21.6.
     */
    public final TextStyle sectionHeading4 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * Last section step: 16 × 1.2 = 19.2, the same line height that the 16 sp form, button and
     * link styles use.
     */
    public final TextStyle sectionHeading5 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * 14 sp medium semi-condensed with 14 × 1.2 = 16.8, which float arithmetic prints as
     * 16.800001F. storyLinkTitleMedium6, storyLinkTitleFixedSmMedium, trendingNavLink and
     * oldDesignHorizontalPlaylistHeadline repeat these exact arguments.
     */
    public final TextStyle eyebrowHeading =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //OLD DESIGN
    public final TextStyle oldDesignEyebrowMostWatchedVideos =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    /**
     * Same size and line height as sectionHeading3 (23 sp, 27.6), but regular weight and the base
     * family instead of bold condensed.
     */
    public final TextStyle subHead =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);


    //Section Tag Link Headings
    public final TextStyle sectionLinkHeadingTitle1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * sectionLinkHeadingTitle1 to 5 pass the same arguments as sectionHeading1 to 5 in the same
     * order. Each pair is built separately, so a change to one ladder does not carry over to the
     * other.
     */
    public final TextStyle sectionLinkHeadingTitle2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);

    /**
     * Matches sectionHeading3: 23 sp, 27.6.
     */
    public final TextStyle sectionLinkHeadingTitle3 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);

    /**
     * Matches sectionHeading4: 18 sp, 21.6.
     */
    public final TextStyle sectionLinkHeadingTitle4 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * Matches sectionHeading5: 16 sp, 19.2.
     */
    public final TextStyle sectionLinkHeadingTitle5 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);


    //Story Link Titles Bold
    public final TextStyle storyLinkTitleBold1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * storyLinkTitleBold1 to 6 step 36, 27, 23, 18, 16 and 14 sp with line height size × 1.2. They
     * use the semi-condensed family where the section headings use condensed; this second step is
     * 27 × 1.2 = 32.4.
     */
    public final TextStyle storyLinkTitleBold2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);

    /**
     * 23 × 1.2 = 27.6; productPriceMd and quote1 share the bold semi-condensed 23 sp setting,
     * though quote1 takes the 1.333 line height instead.
     */
    public final TextStyle storyLinkTitleBold3 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);

    /**
     * 18 × 1.2 = 21.6, the same arguments as oldDesignMostWatchedVideosHeadline.
     */
    public final TextStyle storyLinkTitleBold4 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * 16 × 1.2 = 19.2; getStoryLinkTitleBold5 returns this instance.
     */
    public final TextStyle storyLinkTitleBold5 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * Sixth step at 14 sp, below the smallest section heading, with 16.8 line height;
     * oldDesignSettingsSubTitle and oldDesignNotificationsConfigItemsTitle repeat these arguments.
     */
    public final TextStyle storyLinkTitleBold6 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //Story Link Titles Medium
    public final TextStyle storyLinkTitleMedium1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * The medium ladder repeats the bold ladder's six sizes and line heights and changes only the
     * weight; this step is 27 sp over 32.4.
     */
    public final TextStyle storyLinkTitleMedium2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);

    /**
     * 23 sp over 27.6, medium weight.
     */
    public final TextStyle storyLinkTitleMedium3 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);

    /**
     * 18 sp over 21.6; subTopicLg repeats these exact arguments.
     */
    public final TextStyle storyLinkTitleMedium4 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * 16 sp over 19.2; topicNav repeats these exact arguments.
     */
    public final TextStyle storyLinkTitleMedium5 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * Last medium step, 14 sp over 16.8; identical in every argument to the fixed-small style
     * declared next.
     */
    public final TextStyle storyLinkTitleMedium6 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    //Semi-condensed medium size 14
    public final TextStyle storyLinkTitleFixedSmMedium =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //BODY STYLES
    public final TextStyle bodySmall =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.328F), 16646105);

    /**
     * The body styles use a line height of size × 1.333 rather than 1.2: 16 × 1.333 = 21.328. This
     * style differs from bodySmall only in its medium weight.
     */
    public final TextStyle bodySmallMedium =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.328F), 16646105);

    /**
     * 18 × 1.333 = 23.994; descriptionLg, formInput and placeHolderText pass exactly these
     * arguments.
     */
    public final TextStyle bodyStandard =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(23.994F), 16646105);

    /**
     * 23 × 1.333 = 30.659, which float rounding writes as 30.658998F; descriptionXl and quote2
     * share the same arguments.
     */
    public final TextStyle bodyLarge =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(30.658998F), 16646105);


    //*Description
    public final TextStyle descriptionSm =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.661999F), 16646105);

    /**
     * Same arguments as bodySmall: 16 sp regular base over 21.328. descriptionSm above it applies
     * the same ratio to 14 sp, giving 18.661999F.
     */
    public final TextStyle descriptionMd =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.328F), 16646105);

    /**
     * 18 sp over 23.994, identical to bodyStandard.
     */
    public final TextStyle descriptionLg =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(23.994F), 16646105);

    /**
     * 23 sp over 30.658998, identical to bodyLarge.
     */
    public final TextStyle descriptionXl =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(30.658998F), 16646105);


    //*Form Title
    public final TextStyle formTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * Medium base-family label at 23 sp; it keeps the 1.2 ratio (27.6), not the 1.333 ratio of the
     * body text it sits beside.
     */
    public final TextStyle sectionLabel =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);

    /**
     * Built with TextUnitKt.getSp and an int size, where most other styles use TextUnitKt.getSp with a float. The line
     * height still follows 16 × 1.2 = 19.2.
     */
    public final TextStyle formLabel =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * Also built from an int size. It is regular weight where formLabel is medium, and 14 × 1.2
     * gives its 16.8 line height.
     */
    public final TextStyle formLabelEyebrow =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    /**
     * Same size, weight, family and line height as bodyStandard and placeHolderText, so the input
     * and the placeholder share 18 sp over 23.994.
     */
    public final TextStyle formInput =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(23.994F), 16646105);

    /**
     * 14 sp regular base over 16.8, the 1.2 ratio, which differs from helperText at the same size
     * (18.662).
     */
    public final TextStyle menuItem =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    /**
     * Identical in every argument to formInput.
     */
    public final TextStyle placeHolderText =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(23.994F), 16646105);

    /**
     * 14 × 1.333 = 18.662, written 18.661999F; characterCounter and descriptionSm use exactly
     * these arguments.
     */
    public final TextStyle helperText =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.661999F), 16646105);

    /**
     * Same as helperText: int 14 sp, regular base, 18.661999 line height.
     */
    public final TextStyle characterCounter =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.661999F), 16646105);

    /**
     * 14 × 1.3 = 18.2, written 18.199999F. Only this style and listItemFixedMd (16 × 1.3 = 20.8)
     * use a 1.3 ratio.
     */
    public final TextStyle dialogText =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.199999F), 16646105);

    /**
     * Int 16 sp, medium base over 19.2, the same numbers as formLabel and textLink, though
     * textLink passes its size as the float 16.0F.
     */
    public final TextStyle buttonTextDefault =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * Smaller button text: int 14 sp medium base over 16.8.
     */
    public final TextStyle buttonTextCompact =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    /**
     * 14 sp medium semi-condensed over 16.8, the same arguments as eyebrowHeading.
     */
    public final TextStyle trendingNavLink =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);

    /**
     * 16 sp regular semi-condensed over 19.2; credit below passes the same arguments.
     */
    public final TextStyle caption =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * Built exactly like caption, so the two differ only as separate instances.
     */
    public final TextStyle credit =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    //Condensed Bold size 16
    public final TextStyle label1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.0F), 16646105);

    //Condensed Bold size 18
    public final TextStyle label2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.0F), 16646105);

    /**
     * The label, byline and timestamp styles set the line height equal to the size, a ratio of
     * 1.0. This one differs from label2 only in using the semi-condensed family instead of
     * condensed.
     */
    public final TextStyle label3 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(18.0F), 16646105);

    /**
     * 16 sp over 16, regular base: the regular, base-family counterpart of the bold condensed
     * label1.
     */
    public final TextStyle label4 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.0F), 16646105);

    /**
     * 14 sp over 14 in bold base.
     */
    public final TextStyle labelXS =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(14.0F), 16646105);


    //*Price
    public final TextStyle productPriceLg =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);

    /**
     * Bold semi-condensed 23 sp over 27.6, the same as storyLinkTitleBold3; productPriceLg above
     * matches storyLinkTitleBold2 (27 over 32.4).
     */
    public final TextStyle productPriceMd =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(27.6F), 16646105);


    //*Byline
    public final TextStyle byline1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.0F), 16646105);

    /**
     * Same as byline1 (16 sp medium over 16) except for the condensed family.
     */
    public final TextStyle byline2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.0F), 16646105);


    //*Quote
    public final TextStyle quote1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(30.658998F), 16646105);

    /**
     * 23 sp regular base over the 1.333 body line height of 30.658998, so it is identical to
     * bodyLarge; quote1 is bold semi-condensed with the same numbers.
     */
    public final TextStyle quote2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(23.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(30.658998F), 16646105);


    //*Stat Numbers
    public final TextStyle stat1 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(36.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(43.2F), 16646105);

    /**
     * 27 sp bold semi-condensed over 32.4. stat1 above is larger (36 over 43.2) and uses the base
     * family.
     */
    public final TextStyle stat2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(27.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(32.4F), 16646105);


    //*Timestamp
    public final TextStyle timestampMedium =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(11.0F), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(11.0F), 16646105);

    /**
     * 11 sp, the smallest size in the set, with line height also 11; it differs from
     * timestampMedium only in weight.
     */
    public final TextStyle timestampBold =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(11.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(11.0F), 16646105);


    //*Sub-Topic link headlines
    public final TextStyle subTopicLg =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * 16 sp medium base over 19.2, passed as floats, while buttonTextDefault passes the same size
     * as an int.
     */
    public final TextStyle textLink =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * 16 sp medium semi-condensed over 19.2, the same arguments as storyLinkTitleMedium5.
     */
    public final TextStyle topicNav =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);


    //OLD DESIGN
    //*Title
    public final TextStyle oldDesignScreenTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(20.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(24.0F), 16646105);


    //*Sub-Title
    public final TextStyle oldDesignSettingsSubTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //*Item
    public final TextStyle oldDesignSettingsItem =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //*Title 2
    public final TextStyle oldDesignTitle2 =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(20.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(24.0F), 16646105);

    /**
     * 15 × 1.1 = 16.5; no other style here uses a 1.1 ratio.
     */
    public final TextStyle oldDesignTitle2Description =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(15.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.5F), 16646105);


    //*Tool Bar
    public final TextStyle oldDesignToolbarTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(22.0F), FontWeights.getBoldWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(26.400002F), 16646105);


    //On/Off Labels
    public final TextStyle oldDesignNotificationsOnOffTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);


    //Config Group Names
    public final TextStyle oldDesignNotificationsConfigGroupName =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);


    //Config Items Title
    public final TextStyle oldDesignNotificationsConfigItemsTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //Config Items Description
    public final TextStyle oldDesignNotificationsConfigItemsDescription =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(12.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(14.400001F), 16646105);


    //*List Item Fixed
    public final TextStyle listItemFixedMd =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(20.8F), 16646105);

    // Only style with letter spacing
    public final TextStyle liveLabel =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(12), FontWeights.getMediumWeight(), FontFamilies.liveLabelFontFamily,
                    TextUnitKt.getSp(1.0F), 0, 0, TextUnitKt.getSp(14.400001F), 16645977);

    /**
     * 12 sp medium semi-condensed, with 12 × 1.2 = 14.4 written as 14.400001F;
     * oldDesignHorizontalPlaylistDuration uses the same arguments.
     */
    public final TextStyle oldDesignWhatIsThis =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(12.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(14.400001F), 16646105);

    /**
     * 13 × 1.2 = 15.6 in regular semi-condensed; oldDesignReadMore has the same numbers but the
     * condensed family.
     */
    public final TextStyle externalContentCaption =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(13.0F), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(15.6F), 16646105);

    /**
     * 13 sp regular condensed over 15.6.
     */
    public final TextStyle oldDesignReadMore =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(13.0F), FontWeights.getRegularWeight(), FontFamilies.getCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(15.6F), 16646105);

    /**
     * 20 × 1.2 = 24 in bold base; oldDesignScreenTitle and oldDesignTitle2 share size and line
     * height but use the semi-condensed and condensed families.
     */
    public final TextStyle oldDesignGalleryTitle =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(20.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(24.0F), 16646105);

    /**
     * 18 sp regular base like bodyStandard, but with the 1.2 ratio (21.6) instead of 23.994.
     */
    public final TextStyle oldDesignGalleryDescription =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * Bold semi-condensed 18 sp over 21.6, identical to storyLinkTitleBold4.
     */
    public final TextStyle oldDesignMostWatchedVideosHeadline =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18.0F), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(21.6F), 16646105);

    /**
     * Int 16 sp regular base over 19.2, while bodySmall at the same size, weight and family uses
     * 21.328.
     */
    public final TextStyle oldDesignMostWatchedVideosDescription =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(19.2F), 16646105);

    /**
     * 12 sp medium semi-condensed over 14.4.
     */
    public final TextStyle oldDesignHorizontalPlaylistDuration =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(12.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(14.400001F), 16646105);

    /**
     * 12 sp over 14.4 in bold base, so it differs from the duration style in both weight and
     * family.
     */
    public final TextStyle oldDesignHorizontalPlaylistOnNow =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(12.0F), FontWeights.getBoldWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(14.400001F), 16646105);

    /**
     * 14 sp medium semi-condensed over 16.8.
     */
    public final TextStyle oldDesignHorizontalPlaylistHeadline =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(14.0F), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, TextUnitKt.getSp(16.800001F), 16646105);


    //*Bookmarks: no line height set
    public final TextStyle oldDesignBookmarksToolbar =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(20), FontWeights.getBoldWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, 0L, 16777177);

    /**
     * Like the other three bookmark styles, it passes 0L where the other styles pass a getSp
     * value, and 16777177 as the last argument instead of the 16646105 most styles use. Only these
     * four styles pass either value.
     */
    public final TextStyle oldDesignBookmarksHeadline =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(16), FontWeights.getMediumWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, 0L, 16777177);

    /**
     * Int 13 sp regular semi-condensed, with the same 0L and 16777177 arguments as the other
     * bookmark styles.
     */
    public final TextStyle oldDesignBookmarksTimestamp =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(13), FontWeights.getRegularWeight(), FontFamilies.getSemiCondensedFontFamily(),
                    0L, 0, 0, 0L, 16777177);

    /**
     * Int 18 sp regular base, following the same bookmark pattern of 0L and 16777177.
     */
    public final TextStyle oldDesignBookmarksEmpty =
            TextStyleBuilder.of(0L, TextUnitKt.getSp(18), FontWeights.getRegularWeight(), FontFamilies.getBaseFontFamily(),
                    0L, 0, 0, 0L, 16777177);

    // Not part of equals, hashCode or toString
    public final TextStyle defaultStyle =
            TextStyleBuilder.of(0L, TextUnitKt.pack(4294967296L, 16.0F), FontWeights.defaultWeight, FontFamilies.defaultFontFamily,
                    0L, 0, 0, TextUnitKt.pack(4294967296L, 19.2F), 16646105);


    /**
     * Each getter returns the field itself, built once when the instance was constructed, so
     * repeated calls give the same object and the value cannot differ from the public field.
     */
    @Override
    public final TextStyle getBodySmallMedium() {
        return bodySmallMedium;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium6() {
        // Returns the 14 sp medium semi-condensed style, which has the same arguments as
        // storyLinkTitleFixedSmMedium, eyebrowHeading and trendingNavLink.
        return storyLinkTitleMedium6;
    }

    @Override
    public final TextStyle getFormLabel() {
        // Returns the int-sized 16 sp medium base style, whose numbers match buttonTextDefault.
        return formLabel;
    }

    @Override
    public final TextStyle getOldDesignMostWatchedVideosDescription() {
        return oldDesignMostWatchedVideosDescription;
    }

    // The first item gets the bold story link title, all others the fixed list item style
    @Override
    public final TextStyle getHeadlineStyle(NewsItemData data) {
        // data is read without a null check, so a null argument throws NullPointerException. The
        // test is an exact comparison with 1: itemNumber 0, 2 or any negative value takes the
        // fallback.
        if (data.itemNumber == 1) {
            // itemNumber 1 gets the 36 sp bold semi-condensed style with 43.2 line height.
            return storyLinkTitleBold1;
        }
        // Every other number gets the 16 sp medium semi-condensed style with its 20.8 (16 × 1.3)
        // line height.
        return listItemFixedMd;
    }

    @Override
    public final TextStyle getOldDesignToolbarTitle() {
        // Returns the 22 sp bold condensed style, whose line height 26.400002 is 22 × 1.2 after
        // float rounding.
        return oldDesignToolbarTitle;
    }

    @Override
    public final TextStyle getTimestampMedium() {
        // Returns the 11 sp medium base style with line height equal to its size.
        return timestampMedium;
    }

    @Override
    public final TextStyle getFormInput() {
        return formInput;
    }

    @Override
    public final TextStyle getSectionHeading1() {
        // Returns the top of the section ladder, 36 sp over 43.2.
        return sectionHeading1;
    }

    @Override
    public final TextStyle getDialogText() {
        // Returns the 14 sp style with the 1.3 ratio (18.2), not the 1.2 or 1.333 used by the
        // other 14 sp styles.
        return dialogText;
    }

    @Override
    public final TextStyle getOldDesignBookmarksHeadline() {
        // Returns a bookmark style built with 0L and 16777177 rather than a getSp value and
        // 16646105.
        return oldDesignBookmarksHeadline;
    }

    @Override
    public final TextStyle getOldDesignScreenTitle() {
        // Returns the 20 sp bold semi-condensed style over 24.
        return oldDesignScreenTitle;
    }

    @Override
    public final TextStyle getTitleStyle(NewsItemData data) {
        // Repeats the test in getHeadlineStyle, but it is a separate method body, so changing one
        // does not change the other. For example, itemNumber 1 gives storyLinkTitleBold1 (36 sp)
        // and itemNumber 3 gives listItemFixedMd (16 sp); null data fails in the same way.
        if (data.itemNumber == 1) {
            // First item: bold semi-condensed 36 sp over 43.2.
            return storyLinkTitleBold1;
        }
        // Fallback for any number other than 1: listItemFixedMd.
        return listItemFixedMd;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigGroupName() {
        return oldDesignNotificationsConfigGroupName;
    }

    @Override
    public final TextStyle getStoryLinkTitleBold5() {
        return storyLinkTitleBold5;
    }

    @Override
    public final TextStyle getListItemFixedMd() {
        // Returns the same instance that getHeadlineStyle and getTitleStyle use for every item
        // other than item 1.
        return listItemFixedMd;
    }

    @Override
    public final TextStyle getMenuItem() {
        return menuItem;
    }

    @Override
    public final TextStyle getOldDesignNotificationsOnOffTitle() {
        return oldDesignNotificationsOnOffTitle;
    }

    @Override
    public final TextStyle getOldDesignMostWatchedVideosHeadline() {
        return oldDesignMostWatchedVideosHeadline;
    }

    @Override
    public final TextStyle getBodyStandard() {
        // Returns 18 sp regular base over 23.994, the 1.333 body ratio.
        return bodyStandard;
    }

    @Override
    public final TextStyle getTrendingNavLink() {
        return trendingNavLink;
    }

    @Override
    public final TextStyle getDescriptionMd() {
        return descriptionMd;
    }

    @Override
    public final TextStyle getBodyLarge() {
        // Returns 23 sp over 30.658998, the largest body size.
        return bodyLarge;
    }

    @Override
    public final TextStyle getOldDesignTitle2Description() {
        // Returns the one style with a 1.1 ratio, 15 sp over 16.5.
        return oldDesignTitle2Description;
    }

    @Override
    public final TextStyle getOldDesignBookmarksTimestamp() {
        return oldDesignBookmarksTimestamp;
    }

    @Override
    public final TextStyle getSectionHeading5() {
        return sectionHeading5;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium1() {
        return storyLinkTitleMedium1;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsTitle() {
        return oldDesignNotificationsConfigItemsTitle;
    }

    @Override
    public final TextStyle getExternalContentCaption() {
        return externalContentCaption;
    }

    @Override
    public final TextStyle getOldDesignGalleryDescription() {
        return oldDesignGalleryDescription;
    }

    @Override
    public final TextStyle getOldDesignReadMore() {
        return oldDesignReadMore;
    }

    @Override
    public final TextStyle getLiveLabel() {
        // Returns the one style whose fifth argument is getSp(1.0F) rather than 0L. It also takes
        // its family from the FontFamilies.liveLabelFontFamily field rather than a getter and
        // passes 16645977 as its last argument.
        return liveLabel;
    }

    @Override
    public final TextStyle getBodySmall() {
        // Returns 16 sp regular base over 21.328 (16 × 1.333).
        return bodySmall;
    }

    @Override
    public final TextStyle getOldDesignGalleryTitle() {
        return oldDesignGalleryTitle;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistDuration() {
        return oldDesignHorizontalPlaylistDuration;
    }

    @Override
    public final TextStyle getDefaultStyle() {
        // Returns the one style built with TextUnitKt.pack instead of getSp and with the
        // defaultWeight and defaultFontFamily fields instead of getters; its 19.2 over 16 keeps
        // the 1.2 ratio.
        return defaultStyle;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference: true at once, without comparing any style.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false rather than throwing;
        // because the class is final, only instances of this class get past the check.
        if (!(other instanceof TypographyLG)) return false;
        // The cast is safe after the instanceof check.
        TypographyLG typography = (TypographyLG) other;

        // Styles are compared pairwise in declaration order, and the first mismatch returns false.
        // Objects.equals treats two nulls as equal and otherwise defers to TextStyle's own equals.
        if (!Objects.equals(storyPageHeadline, typography.storyPageHeadline)) return false;
        if (!Objects.equals(breakingHeading, typography.breakingHeading)) return false;
        if (!Objects.equals(sectionHeading1, typography.sectionHeading1)) return false;
        if (!Objects.equals(sectionHeading2, typography.sectionHeading2)) return false;
        if (!Objects.equals(sectionHeading3, typography.sectionHeading3)) return false;
        if (!Objects.equals(sectionHeading4, typography.sectionHeading4)) return false;
        if (!Objects.equals(sectionHeading5, typography.sectionHeading5)) return false;
        if (!Objects.equals(eyebrowHeading, typography.eyebrowHeading)) return false;
        if (!Objects.equals(oldDesignEyebrowMostWatchedVideos, typography.oldDesignEyebrowMostWatchedVideos)) return false;
        if (!Objects.equals(subHead, typography.subHead)) return false;
        if (!Objects.equals(sectionLinkHeadingTitle1, typography.sectionLinkHeadingTitle1)) return false;
        if (!Objects.equals(sectionLinkHeadingTitle2, typography.sectionLinkHeadingTitle2)) return false;
        if (!Objects.equals(sectionLinkHeadingTitle3, typography.sectionLinkHeadingTitle3)) return false;
        if (!Objects.equals(sectionLinkHeadingTitle4, typography.sectionLinkHeadingTitle4)) return false;
        if (!Objects.equals(sectionLinkHeadingTitle5, typography.sectionLinkHeadingTitle5)) return false;
        if (!Objects.equals(storyLinkTitleBold1, typography.storyLinkTitleBold1)) return false;
        if (!Objects.equals(storyLinkTitleBold2, typography.storyLinkTitleBold2)) return false;
        if (!Objects.equals(storyLinkTitleBold3, typography.storyLinkTitleBold3)) return false;
        if (!Objects.equals(storyLinkTitleBold4, typography.storyLinkTitleBold4)) return false;
        if (!Objects.equals(storyLinkTitleBold5, typography.storyLinkTitleBold5)) return false;
        if (!Objects.equals(storyLinkTitleBold6, typography.storyLinkTitleBold6)) return false;
        if (!Objects.equals(storyLinkTitleMedium1, typography.storyLinkTitleMedium1)) return false;
        if (!Objects.equals(storyLinkTitleMedium2, typography.storyLinkTitleMedium2)) return false;
        if (!Objects.equals(storyLinkTitleMedium3, typography.storyLinkTitleMedium3)) return false;
        if (!Objects.equals(storyLinkTitleMedium4, typography.storyLinkTitleMedium4)) return false;
        if (!Objects.equals(storyLinkTitleMedium5, typography.storyLinkTitleMedium5)) return false;
        if (!Objects.equals(storyLinkTitleMedium6, typography.storyLinkTitleMedium6)) return false;
        if (!Objects.equals(storyLinkTitleFixedSmMedium, typography.storyLinkTitleFixedSmMedium)) return false;
        if (!Objects.equals(bodySmall, typography.bodySmall)) return false;
        if (!Objects.equals(bodySmallMedium, typography.bodySmallMedium)) return false;
        if (!Objects.equals(bodyStandard, typography.bodyStandard)) return false;
        if (!Objects.equals(bodyLarge, typography.bodyLarge)) return false;
        if (!Objects.equals(descriptionSm, typography.descriptionSm)) return false;
        if (!Objects.equals(descriptionMd, typography.descriptionMd)) return false;
        if (!Objects.equals(descriptionLg, typography.descriptionLg)) return false;
        if (!Objects.equals(descriptionXl, typography.descriptionXl)) return false;
        if (!Objects.equals(formTitle, typography.formTitle)) return false;
        if (!Objects.equals(sectionLabel, typography.sectionLabel)) return false;
        if (!Objects.equals(formLabel, typography.formLabel)) return false;
        if (!Objects.equals(formLabelEyebrow, typography.formLabelEyebrow)) return false;
        if (!Objects.equals(formInput, typography.formInput)) return false;
        if (!Objects.equals(menuItem, typography.menuItem)) return false;
        if (!Objects.equals(placeHolderText, typography.placeHolderText)) return false;
        if (!Objects.equals(helperText, typography.helperText)) return false;
        if (!Objects.equals(characterCounter, typography.characterCounter)) return false;
        if (!Objects.equals(dialogText, typography.dialogText)) return false;
        if (!Objects.equals(buttonTextDefault, typography.buttonTextDefault)) return false;
        if (!Objects.equals(buttonTextCompact, typography.buttonTextCompact)) return false;
        if (!Objects.equals(trendingNavLink, typography.trendingNavLink)) return false;
        if (!Objects.equals(caption, typography.caption)) return false;
        if (!Objects.equals(credit, typography.credit)) return false;
        if (!Objects.equals(label1, typography.label1)) return false;
        if (!Objects.equals(label2, typography.label2)) return false;
        if (!Objects.equals(label3, typography.label3)) return false;
        if (!Objects.equals(label4, typography.label4)) return false;
        if (!Objects.equals(labelXS, typography.labelXS)) return false;
        if (!Objects.equals(productPriceLg, typography.productPriceLg)) return false;
        if (!Objects.equals(productPriceMd, typography.productPriceMd)) return false;
        if (!Objects.equals(byline1, typography.byline1)) return false;
        if (!Objects.equals(byline2, typography.byline2)) return false;
        if (!Objects.equals(quote1, typography.quote1)) return false;
        if (!Objects.equals(quote2, typography.quote2)) return false;
        if (!Objects.equals(stat1, typography.stat1)) return false;
        if (!Objects.equals(stat2, typography.stat2)) return false;
        if (!Objects.equals(timestampMedium, typography.timestampMedium)) return false;
        if (!Objects.equals(timestampBold, typography.timestampBold)) return false;
        if (!Objects.equals(subTopicLg, typography.subTopicLg)) return false;
        if (!Objects.equals(textLink, typography.textLink)) return false;
        if (!Objects.equals(topicNav, typography.topicNav)) return false;
        if (!Objects.equals(oldDesignScreenTitle, typography.oldDesignScreenTitle)) return false;
        if (!Objects.equals(oldDesignSettingsSubTitle, typography.oldDesignSettingsSubTitle)) return false;
        if (!Objects.equals(oldDesignSettingsItem, typography.oldDesignSettingsItem)) return false;
        if (!Objects.equals(oldDesignTitle2, typography.oldDesignTitle2)) return false;
        if (!Objects.equals(oldDesignTitle2Description, typography.oldDesignTitle2Description)) return false;
        if (!Objects.equals(oldDesignToolbarTitle, typography.oldDesignToolbarTitle)) return false;
        if (!Objects.equals(oldDesignNotificationsOnOffTitle, typography.oldDesignNotificationsOnOffTitle)) return false;
        if (!Objects.equals(oldDesignNotificationsConfigGroupName, typography.oldDesignNotificationsConfigGroupName)) return false;
        if (!Objects.equals(oldDesignNotificationsConfigItemsTitle, typography.oldDesignNotificationsConfigItemsTitle)) return false;
        if (!Objects.equals(oldDesignNotificationsConfigItemsDescription, typography.oldDesignNotificationsConfigItemsDescription)) return false;
        if (!Objects.equals(listItemFixedMd, typography.listItemFixedMd)) return false;
        if (!Objects.equals(liveLabel, typography.liveLabel)) return false;
        if (!Objects.equals(oldDesignWhatIsThis, typography.oldDesignWhatIsThis)) return false;
        if (!Objects.equals(externalContentCaption, typography.externalContentCaption)) return false;
        if (!Objects.equals(oldDesignReadMore, typography.oldDesignReadMore)) return false;
        if (!Objects.equals(oldDesignGalleryTitle, typography.oldDesignGalleryTitle)) return false;
        if (!Objects.equals(oldDesignGalleryDescription, typography.oldDesignGalleryDescription)) return false;
        if (!Objects.equals(oldDesignMostWatchedVideosHeadline, typography.oldDesignMostWatchedVideosHeadline)) return false;
        if (!Objects.equals(oldDesignMostWatchedVideosDescription, typography.oldDesignMostWatchedVideosDescription)) return false;
        if (!Objects.equals(oldDesignHorizontalPlaylistDuration, typography.oldDesignHorizontalPlaylistDuration)) return false;
        if (!Objects.equals(oldDesignHorizontalPlaylistOnNow, typography.oldDesignHorizontalPlaylistOnNow)) return false;
        if (!Objects.equals(oldDesignHorizontalPlaylistHeadline, typography.oldDesignHorizontalPlaylistHeadline)) return false;
        if (!Objects.equals(oldDesignBookmarksToolbar, typography.oldDesignBookmarksToolbar)) return false;
        if (!Objects.equals(oldDesignBookmarksHeadline, typography.oldDesignBookmarksHeadline)) return false;
        if (!Objects.equals(oldDesignBookmarksTimestamp, typography.oldDesignBookmarksTimestamp)) return false;
        // The last of the 95 comparisons. A style added to the class must be added here and in
        // hashCode, or it will not take part in equality.
        if (!Objects.equals(oldDesignBookmarksEmpty, typography.oldDesignBookmarksEmpty)) return false;

        // Reached only when all 95 pairs compared equal.
        return true;
    }

    @Override
    public final TextStyle getButtonTextCompact() {
        return buttonTextCompact;
    }

    @Override
    public final TextStyle getSectionHeading3() {
        return sectionHeading3;
    }

    @Override
    public final TextStyle getOldDesignSettingsItem() {
        return oldDesignSettingsItem;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistOnNow() {
        return oldDesignHorizontalPlaylistOnNow;
    }

    @Override
    public final TextStyle getOldDesignEyebrowMostWatchedVideos() {
        return oldDesignEyebrowMostWatchedVideos;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the first style's hash and folds in each further style as 31 ×
        // result + hash, over the same 95 fields in the same order as equals. With two styles of
        // hashes a and b the result is 31a + b; int overflow wraps silently, as Java defines.
        int result = storyPageHeadline.hashCode();
        result = 31 * result + breakingHeading.hashCode();
        result = 31 * result + sectionHeading1.hashCode();
        result = 31 * result + sectionHeading2.hashCode();
        result = 31 * result + sectionHeading3.hashCode();
        result = 31 * result + sectionHeading4.hashCode();
        result = 31 * result + sectionHeading5.hashCode();
        result = 31 * result + eyebrowHeading.hashCode();
        result = 31 * result + oldDesignEyebrowMostWatchedVideos.hashCode();
        result = 31 * result + subHead.hashCode();
        result = 31 * result + sectionLinkHeadingTitle1.hashCode();
        result = 31 * result + sectionLinkHeadingTitle2.hashCode();
        result = 31 * result + sectionLinkHeadingTitle3.hashCode();
        result = 31 * result + sectionLinkHeadingTitle4.hashCode();
        result = 31 * result + sectionLinkHeadingTitle5.hashCode();
        result = 31 * result + storyLinkTitleBold1.hashCode();
        result = 31 * result + storyLinkTitleBold2.hashCode();
        result = 31 * result + storyLinkTitleBold3.hashCode();
        result = 31 * result + storyLinkTitleBold4.hashCode();
        result = 31 * result + storyLinkTitleBold5.hashCode();
        result = 31 * result + storyLinkTitleBold6.hashCode();
        result = 31 * result + storyLinkTitleMedium1.hashCode();
        result = 31 * result + storyLinkTitleMedium2.hashCode();
        result = 31 * result + storyLinkTitleMedium3.hashCode();
        result = 31 * result + storyLinkTitleMedium4.hashCode();
        result = 31 * result + storyLinkTitleMedium5.hashCode();
        result = 31 * result + storyLinkTitleMedium6.hashCode();
        result = 31 * result + storyLinkTitleFixedSmMedium.hashCode();
        result = 31 * result + bodySmall.hashCode();
        result = 31 * result + bodySmallMedium.hashCode();
        result = 31 * result + bodyStandard.hashCode();
        result = 31 * result + bodyLarge.hashCode();
        result = 31 * result + descriptionSm.hashCode();
        result = 31 * result + descriptionMd.hashCode();
        result = 31 * result + descriptionLg.hashCode();
        result = 31 * result + descriptionXl.hashCode();
        result = 31 * result + formTitle.hashCode();
        result = 31 * result + sectionLabel.hashCode();
        result = 31 * result + formLabel.hashCode();
        result = 31 * result + formLabelEyebrow.hashCode();
        result = 31 * result + formInput.hashCode();
        result = 31 * result + menuItem.hashCode();
        result = 31 * result + placeHolderText.hashCode();
        result = 31 * result + helperText.hashCode();
        result = 31 * result + characterCounter.hashCode();
        result = 31 * result + dialogText.hashCode();
        result = 31 * result + buttonTextDefault.hashCode();
        result = 31 * result + buttonTextCompact.hashCode();
        result = 31 * result + trendingNavLink.hashCode();
        result = 31 * result + caption.hashCode();
        result = 31 * result + credit.hashCode();
        result = 31 * result + label1.hashCode();
        result = 31 * result + label2.hashCode();
        result = 31 * result + label3.hashCode();
        result = 31 * result + label4.hashCode();
        result = 31 * result + labelXS.hashCode();
        result = 31 * result + productPriceLg.hashCode();
        result = 31 * result + productPriceMd.hashCode();
        result = 31 * result + byline1.hashCode();
        result = 31 * result + byline2.hashCode();
        result = 31 * result + quote1.hashCode();
        result = 31 * result + quote2.hashCode();
        result = 31 * result + stat1.hashCode();
        result = 31 * result + stat2.hashCode();
        result = 31 * result + timestampMedium.hashCode();
        result = 31 * result + timestampBold.hashCode();
        result = 31 * result + subTopicLg.hashCode();
        result = 31 * result + textLink.hashCode();
        result = 31 * result + topicNav.hashCode();
        result = 31 * result + oldDesignScreenTitle.hashCode();
        result = 31 * result + oldDesignSettingsSubTitle.hashCode();
        result = 31 * result + oldDesignSettingsItem.hashCode();
        result = 31 * result + oldDesignTitle2.hashCode();
        result = 31 * result + oldDesignTitle2Description.hashCode();
        result = 31 * result + oldDesignToolbarTitle.hashCode();
        result = 31 * result + oldDesignNotificationsOnOffTitle.hashCode();
        result = 31 * result + oldDesignNotificationsConfigGroupName.hashCode();
        result = 31 * result + oldDesignNotificationsConfigItemsTitle.hashCode();
        result = 31 * result + oldDesignNotificationsConfigItemsDescription.hashCode();
        result = 31 * result + listItemFixedMd.hashCode();
        result = 31 * result + liveLabel.hashCode();
        result = 31 * result + oldDesignWhatIsThis.hashCode();
        result = 31 * result + externalContentCaption.hashCode();
        result = 31 * result + oldDesignReadMore.hashCode();
        result = 31 * result + oldDesignGalleryTitle.hashCode();
        result = 31 * result + oldDesignGalleryDescription.hashCode();
        result = 31 * result + oldDesignMostWatchedVideosHeadline.hashCode();
        result = 31 * result + oldDesignMostWatchedVideosDescription.hashCode();
        result = 31 * result + oldDesignHorizontalPlaylistDuration.hashCode();
        result = 31 * result + oldDesignHorizontalPlaylistOnNow.hashCode();
        result = 31 * result + oldDesignHorizontalPlaylistHeadline.hashCode();
        result = 31 * result + oldDesignBookmarksToolbar.hashCode();
        result = 31 * result + oldDesignBookmarksHeadline.hashCode();
        result = 31 * result + oldDesignBookmarksTimestamp.hashCode();
        result = 31 * result + oldDesignBookmarksEmpty.hashCode();
        // Equal instances produce equal results as long as TextStyle's hashCode agrees with its
        // equals, because both methods cover exactly the same fields.
        return result;
    }

    @Override
    public final TextStyle getTextLink() {
        return textLink;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium2() {
        // Returns 27 sp medium semi-condensed over 32.4.
        return storyLinkTitleMedium2;
    }

    @Override
    public final TextStyle getSectionLinkHeadingTitle3() {
        // Returns 23 sp bold condensed over 27.6, the same numbers as sectionHeading3.
        return sectionLinkHeadingTitle3;
    }

    @Override
    public final TextStyle getOldDesignHorizontalPlaylistHeadline() {
        return oldDesignHorizontalPlaylistHeadline;
    }

    @Override
    public final TextStyle getEyebrowHeading() {
        // Returns 14 sp medium semi-condensed over 16.8.
        return eyebrowHeading;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium5() {
        return storyLinkTitleMedium5;
    }

    @Override
    public final TextStyle getStoryLinkTitleBold3() {
        return storyLinkTitleBold3;
    }

    @Override
    public final TextStyle getOldDesignNotificationsConfigItemsDescription() {
        // Returns 12 sp regular base over 14.400001 (12 × 1.2).
        return oldDesignNotificationsConfigItemsDescription;
    }

    @Override
    public final TextStyle getByline1() {
        // Returns 16 sp medium semi-condensed with line height equal to its size.
        return byline1;
    }

    @Override
    public final TextStyle getSubHead() {
        // Returns 23 sp regular base over 27.6.
        return subHead;
    }

    @Override
    public final TextStyle getLabelXS() {
        // Returns 14 sp bold base over 14, the smallest of the labels.
        return labelXS;
    }

    @Override
    public final TextStyle getStoryLinkTitleMedium4() {
        return storyLinkTitleMedium4;
    }

    @Override
    public final String toString() {
        // The text starts with ApTypographyLG, not the class name TypographyLG, so searches of
        // logged output must use that label. It lists the same 95 styles in the same order as
        // equals, and each one is rendered by its own toString.
        return "ApTypographyLG(storyPageHeadline=" + storyPageHeadline + ", breakingHeading=" + breakingHeading
                + ", sectionHeading1=" + sectionHeading1 + ", sectionHeading2=" + sectionHeading2
                + ", sectionHeading3=" + sectionHeading3 + ", sectionHeading4=" + sectionHeading4
                + ", sectionHeading5=" + sectionHeading5 + ", eyebrowHeading=" + eyebrowHeading
                + ", oldDesignEyebrowMostWatchedVideos=" + oldDesignEyebrowMostWatchedVideos + ", subHead=" + subHead
                + ", sectionLinkHeadingTitle1=" + sectionLinkHeadingTitle1 + ", sectionLinkHeadingTitle2="
                + sectionLinkHeadingTitle2 + ", sectionLinkHeadingTitle3=" + sectionLinkHeadingTitle3
                + ", sectionLinkHeadingTitle4=" + sectionLinkHeadingTitle4 + ", sectionLinkHeadingTitle5="
                + sectionLinkHeadingTitle5 + ", storyLinkTitleBold1=" + storyLinkTitleBold1
                + ", storyLinkTitleBold2=" + storyLinkTitleBold2 + ", storyLinkTitleBold3=" + storyLinkTitleBold3
                + ", storyLinkTitleBold4=" + storyLinkTitleBold4 + ", storyLinkTitleBold5=" + storyLinkTitleBold5
                + ", storyLinkTitleBold6=" + storyLinkTitleBold6 + ", storyLinkTitleMedium1=" + storyLinkTitleMedium1
                + ", storyLinkTitleMedium2=" + storyLinkTitleMedium2 + ", storyLinkTitleMedium3="
                + storyLinkTitleMedium3 + ", storyLinkTitleMedium4=" + storyLinkTitleMedium4
                + ", storyLinkTitleMedium5=" + storyLinkTitleMedium5 + ", storyLinkTitleMedium6="
                + storyLinkTitleMedium6 + ", storyLinkTitleFixedSmMedium=" + storyLinkTitleFixedSmMedium
                + ", bodySmall=" + bodySmall + ", bodySmallMedium=" + bodySmallMedium + ", bodyStandard="
                + bodyStandard + ", bodyLarge=" + bodyLarge + ", descriptionSm=" + descriptionSm
                + ", descriptionMd=" + descriptionMd + ", descriptionLg=" + descriptionLg + ", descriptionXl="
                + descriptionXl + ", formTitle=" + formTitle + ", sectionLabel=" + sectionLabel + ", formLabel="
                + formLabel + ", formLabelEyebrow=" + formLabelEyebrow + ", formInput=" + formInput + ", menuItem="
                + menuItem + ", placeHolderText=" + placeHolderText + ", helperText=" + helperText
                + ", characterCounter=" + characterCounter + ", dialogText=" + dialogText + ", buttonTextDefault="
                + buttonTextDefault + ", buttonTextCompact=" + buttonTextCompact + ", trendingNavLink="
                + trendingNavLink + ", caption=" + caption + ", credit=" + credit + ", label1=" + label1
                + ", label2=" + label2 + ", label3=" + label3 + ", label4=" + label4 + ", labelXS=" + labelXS
                + ", productPriceLg=" + productPriceLg + ", productPriceMd=" + productPriceMd + ", byline1="
                + byline1 + ", byline2=" + byline2 + ", quote1=" + quote1 + ", quote2=" + quote2 + ", stat1="
                + stat1 + ", stat2=" + stat2 + ", timestampMedium=" + timestampMedium + ", timestampBold="
                + timestampBold + ", subTopicLg=" + subTopicLg + ", textLink=" + textLink + ", topicNav="
                + topicNav + ", oldDesignScreenTitle=" + oldDesignScreenTitle + ", oldDesignSettingsSubTitle="
                + oldDesignSettingsSubTitle + ", oldDesignSettingsItem=" + oldDesignSettingsItem
                + ", oldDesignTitle2=" + oldDesignTitle2 + ", oldDesignTitle2Description="
                + oldDesignTitle2Description + ", oldDesignToolbarTitle=" + oldDesignToolbarTitle
                + ", oldDesignNotificationsOnOffTitle=" + oldDesignNotificationsOnOffTitle
                + ", oldDesignNotificationsConfigGroupName=" + oldDesignNotificationsConfigGroupName
                + ", oldDesignNotificationsConfigItemsTitle=" + oldDesignNotificationsConfigItemsTitle
                + ", oldDesignNotificationsConfigItemsDescription=" + oldDesignNotificationsConfigItemsDescription
                + ", listItemFixedMd=" + listItemFixedMd + ", liveLabel=" + liveLabel + ", oldDesignWhatIsThis="
                + oldDesignWhatIsThis + ", externalContentCaption=" + externalContentCaption
                + ", oldDesignReadMore=" + oldDesignReadMore + ", oldDesignGalleryTitle=" + oldDesignGalleryTitle
                + ", oldDesignGalleryDescription=" + oldDesignGalleryDescription
                + ", oldDesignMostWatchedVideosHeadline=" + oldDesignMostWatchedVideosHeadline
                + ", oldDesignMostWatchedVideosDescription=" + oldDesignMostWatchedVideosDescription
                + ", oldDesignHorizontalPlaylistDuration=" + oldDesignHorizontalPlaylistDuration
                + ", oldDesignHorizontalPlaylistOnNow=" + oldDesignHorizontalPlaylistOnNow
                + ", oldDesignHorizontalPlaylistHeadline=" + oldDesignHorizontalPlaylistHeadline
                + ", oldDesignBookmarksToolbar=" + oldDesignBookmarksToolbar + ", oldDesignBookmarksHeadline="
                + oldDesignBookmarksHeadline + ", oldDesignBookmarksTimestamp=" + oldDesignBookmarksTimestamp
                + ", oldDesignBookmarksEmpty=" + oldDesignBookmarksEmpty + ")";
    }

    @Override
    public final TextStyle getStoryLinkTitleBold2() {
        // Returns 27 sp bold semi-condensed over 32.4, the same numbers as productPriceLg.
        return storyLinkTitleBold2;
    }

    @Override
    public final TextStyle getOldDesignTitle2() {
        // Returns 20 sp bold condensed over 24.
        return oldDesignTitle2;
    }

    @Override
    public final TextStyle getOldDesignSettingsSubTitle() {
        // Returns 14 sp bold semi-condensed over 16.8.
        return oldDesignSettingsSubTitle;
    }

    @Override
    public final TextStyle getButtonTextDefault() {
        // Returns the int-sized 16 sp medium base button style over 19.2.
        return buttonTextDefault;
    }

    @Override
    public final TextStyle getOldDesignBookmarksToolbar() {
        // Returns the int-sized 20 sp bold semi-condensed bookmark style with the 0L and 16777177
        // arguments.
        return oldDesignBookmarksToolbar;
    }

    @Override
    public final TextStyle getOldDesignBookmarksEmpty() {
        // Returns the int-sized 18 sp regular base bookmark style, built with the same 0L and
        // 16777177 pattern as the other three.
        return oldDesignBookmarksEmpty;
    }
}
