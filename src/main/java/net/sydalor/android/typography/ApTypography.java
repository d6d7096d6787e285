/*
 * Declares the text styles a screen draws with, as an interface in which every method is a
 * default. Each style has two names, such as bodyLarge and getBodyLarge, and each of the pair
 * calls the other, so an implementation must override at least one name of every pair it uses. A
 * pair with neither name overridden recurses until the stack overflows. The role methods near the
 * end forward to these styles, so they follow whatever an implementation returns there. Two
 * three-way loops do the same for the headline and title styles that depend on NewsItemData.
 */
package net.sydalor.android.typography;

import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.content.NewsItemData;

/**
 * The app's text styles, one implementation a screen size (ApTypographyMD, TypographyLG,
 * TypographyXL), read by the composables through {@link TypographyLocals}. The implementations
 * name each style either {@code style()} or {@code getStyle()}; each pair below hands one name to
 * the other, so either name reaches the style an implementation declares. The names that the
 * composables use for the roles of a screen (headline, body, label...) return the matching style.
 */
public interface ApTypography {
    /**
     * If an implementation overrides only getBodyLarge, a call to bodyLarge runs this default once
     * and returns that override's value. If it overrides both names, each returns its own override
     * and the pair no longer ties them together.
     */
    default TextStyle bodyLarge() {
        return getBodyLarge();
    }

    default TextStyle getBodyLarge() {
        return bodyLarge();
    }

    default TextStyle bodySmall() {
        return getBodySmall();
    }

    default TextStyle getBodySmall() {
        return bodySmall();
    }

    /**
     * bodySmallMedium also backs bodyMediumEmphasis, labelBold and nameStyle below, so overriding
     * either name of this pair changes those three roles as well.
     */
    default TextStyle bodySmallMedium() {
        return getBodySmallMedium();
    }

    default TextStyle getBodySmallMedium() {
        return bodySmallMedium();
    }

    /**
     * bodyStandard backs six roles below: body, bodyStyle, textStyle, getTextStyle,
     * getContentStyle and bodyMedium. It is the widest-reaching pair in the interface.
     */
    default TextStyle bodyStandard() {
        return getBodyStandard();
    }

    default TextStyle getBodyStandard() {
        return bodyStandard();
    }

    default TextStyle buttonTextCompact() {
        return getButtonTextCompact();
    }

    default TextStyle getButtonTextCompact() {
        return buttonTextCompact();
    }

    /**
     * buttonTextDefault backs button, buttonStyle and buttonTextStyle. buttonTextCompact, the pair
     * above, backs no role and is reached only by its own names.
     */
    default TextStyle buttonTextDefault() {
        return getButtonTextDefault();
    }

    default TextStyle getButtonTextDefault() {
        return buttonTextDefault();
    }

    /**
     * byline1 backs the bylineStyle role.
     */
    default TextStyle byline1() {
        return getByline1();
    }

    default TextStyle getByline1() {
        return byline1();
    }

    default TextStyle defaultStyle() {
        return getDefaultStyle();
    }

    default TextStyle getDefaultStyle() {
        return defaultStyle();
    }

    /**
     * descriptionMd backs descriptionStyle.
     */
    default TextStyle descriptionMd() {
        return getDescriptionMd();
    }

    default TextStyle getDescriptionMd() {
        return descriptionMd();
    }

    default TextStyle dialogText() {
        return getDialogText();
    }

    default TextStyle getDialogText() {
        return dialogText();
    }

    /**
     * externalContentCaption backs three roles: caption, getCaptionStyle and captionStyle.
     */
    default TextStyle externalContentCaption() {
        return getExternalContentCaption();
    }

    default TextStyle getExternalContentCaption() {
        return externalContentCaption();
    }

    default TextStyle eyebrowHeading() {
        return getEyebrowHeading();
    }

    default TextStyle getEyebrowHeading() {
        return eyebrowHeading();
    }

    /**
     * formInput backs inputStyle and valueStyle.
     */
    default TextStyle formInput() {
        return getFormInput();
    }

    default TextStyle getFormInput() {
        return formInput();
    }

    /**
     * formLabel backs four roles: label, labelStyle, getLabelStyle and labelMedium.
     */
    default TextStyle formLabel() {
        return getFormLabel();
    }

    default TextStyle getFormLabel() {
        return formLabel();
    }

    default TextStyle labelXS() {
        return getLabelXS();
    }

    default TextStyle getLabelXS() {
        return labelXS();
    }

    default TextStyle listItemFixedMd() {
        return getListItemFixedMd();
    }

    default TextStyle getListItemFixedMd() {
        return listItemFixedMd();
    }

    default TextStyle liveLabel() {
        return getLiveLabel();
    }

    default TextStyle getLiveLabel() {
        return liveLabel();
    }

    /**
     * menuItem backs optionStyle and getChipStyle.
     */
    default TextStyle menuItem() {
        return getMenuItem();
    }

    default TextStyle getMenuItem() {
        return menuItem();
    }

    /**
     * No role method below forwards to any of the oldDesign pairs, so these styles are reached
     * only through their own two names.
     */
    default TextStyle oldDesignBookmarksEmpty() {
        return getOldDesignBookmarksEmpty();
    }

    default TextStyle getOldDesignBookmarksEmpty() {
        return oldDesignBookmarksEmpty();
    }

    default TextStyle oldDesignBookmarksHeadline() {
        return getOldDesignBookmarksHeadline();
    }

    default TextStyle getOldDesignBookmarksHeadline() {
        return oldDesignBookmarksHeadline();
    }

    default TextStyle oldDesignBookmarksTimestamp() {
        return getOldDesignBookmarksTimestamp();
    }

    default TextStyle getOldDesignBookmarksTimestamp() {
        return oldDesignBookmarksTimestamp();
    }

    default TextStyle oldDesignBookmarksToolbar() {
        return getOldDesignBookmarksToolbar();
    }

    default TextStyle getOldDesignBookmarksToolbar() {
        return oldDesignBookmarksToolbar();
    }

    default TextStyle oldDesignEyebrowMostWatchedVideos() {
        return getOldDesignEyebrowMostWatchedVideos();
    }

    default TextStyle getOldDesignEyebrowMostWatchedVideos() {
        return oldDesignEyebrowMostWatchedVideos();
    }

    default TextStyle oldDesignGalleryDescription() {
        return getOldDesignGalleryDescription();
    }

    default TextStyle getOldDesignGalleryDescription() {
        return oldDesignGalleryDescription();
    }

    default TextStyle oldDesignGalleryTitle() {
        return getOldDesignGalleryTitle();
    }

    default TextStyle getOldDesignGalleryTitle() {
        return oldDesignGalleryTitle();
    }

    default TextStyle oldDesignHorizontalPlaylistDuration() {
        return getOldDesignHorizontalPlaylistDuration();
    }

    default TextStyle getOldDesignHorizontalPlaylistDuration() {
        return oldDesignHorizontalPlaylistDuration();
    }

    default TextStyle oldDesignHorizontalPlaylistHeadline() {
        return getOldDesignHorizontalPlaylistHeadline();
    }

    default TextStyle getOldDesignHorizontalPlaylistHeadline() {
        return oldDesignHorizontalPlaylistHeadline();
    }

    default TextStyle oldDesignHorizontalPlaylistOnNow() {
        return getOldDesignHorizontalPlaylistOnNow();
    }

    default TextStyle getOldDesignHorizontalPlaylistOnNow() {
        return oldDesignHorizontalPlaylistOnNow();
    }

    default TextStyle oldDesignMostWatchedVideosDescription() {
        return getOldDesignMostWatchedVideosDescription();
    }

    default TextStyle getOldDesignMostWatchedVideosDescription() {
        return oldDesignMostWatchedVideosDescription();
    }

    default TextStyle oldDesignMostWatchedVideosHeadline() {
        return getOldDesignMostWatchedVideosHeadline();
    }

    default TextStyle getOldDesignMostWatchedVideosHeadline() {
        return oldDesignMostWatchedVideosHeadline();
    }

    default TextStyle oldDesignNotificationsConfigGroupName() {
        return getOldDesignNotificationsConfigGroupName();
    }

    default TextStyle getOldDesignNotificationsConfigGroupName() {
        return oldDesignNotificationsConfigGroupName();
    }

    default TextStyle oldDesignNotificationsConfigItemsDescription() {
        return getOldDesignNotificationsConfigItemsDescription();
    }

    default TextStyle getOldDesignNotificationsConfigItemsDescription() {
        return oldDesignNotificationsConfigItemsDescription();
    }

    default TextStyle oldDesignNotificationsConfigItemsTitle() {
        return getOldDesignNotificationsConfigItemsTitle();
    }

    default TextStyle getOldDesignNotificationsConfigItemsTitle() {
        return oldDesignNotificationsConfigItemsTitle();
    }

    default TextStyle oldDesignNotificationsOnOffTitle() {
        return getOldDesignNotificationsOnOffTitle();
    }

    default TextStyle getOldDesignNotificationsOnOffTitle() {
        return oldDesignNotificationsOnOffTitle();
    }

    default TextStyle oldDesignReadMore() {
        return getOldDesignReadMore();
    }

    default TextStyle getOldDesignReadMore() {
        return oldDesignReadMore();
    }

    default TextStyle oldDesignScreenTitle() {
        return getOldDesignScreenTitle();
    }

    default TextStyle getOldDesignScreenTitle() {
        return oldDesignScreenTitle();
    }

    default TextStyle oldDesignSettingsItem() {
        return getOldDesignSettingsItem();
    }

    default TextStyle getOldDesignSettingsItem() {
        return oldDesignSettingsItem();
    }

    default TextStyle oldDesignSettingsSubTitle() {
        return getOldDesignSettingsSubTitle();
    }

    default TextStyle getOldDesignSettingsSubTitle() {
        return oldDesignSettingsSubTitle();
    }

    default TextStyle oldDesignTitle2() {
        return getOldDesignTitle2();
    }

    default TextStyle getOldDesignTitle2() {
        return oldDesignTitle2();
    }

    default TextStyle oldDesignTitle2Description() {
        return getOldDesignTitle2Description();
    }

    default TextStyle getOldDesignTitle2Description() {
        return oldDesignTitle2Description();
    }

    default TextStyle oldDesignToolbarTitle() {
        return getOldDesignToolbarTitle();
    }

    default TextStyle getOldDesignToolbarTitle() {
        return oldDesignToolbarTitle();
    }

    default TextStyle sectionHeading1() {
        return getSectionHeading1();
    }

    default TextStyle getSectionHeading1() {
        return sectionHeading1();
    }

    /**
     * sectionHeading3 backs headline, sheetTitle, bannerTitle, the no-argument headlineStyle and
     * the no-argument getHeadlineStyle. Overriding this pair restyles all five roles at once.
     */
    default TextStyle sectionHeading3() {
        return getSectionHeading3();
    }

    default TextStyle getSectionHeading3() {
        return sectionHeading3();
    }

    /**
     * sectionHeading5 backs title, titleStyle and the no-argument getTitleStyle.
     */
    default TextStyle sectionHeading5() {
        return getSectionHeading5();
    }

    default TextStyle getSectionHeading5() {
        return sectionHeading5();
    }

    default TextStyle sectionLinkHeadingTitle3() {
        return getSectionLinkHeadingTitle3();
    }

    default TextStyle getSectionLinkHeadingTitle3() {
        return sectionLinkHeadingTitle3();
    }

    default TextStyle shareByLine() {
        return getShareByLine();
    }

    default TextStyle getShareByLine() {
        return shareByLine();
    }

    default TextStyle storyLinkTitleBold2() {
        return getStoryLinkTitleBold2();
    }

    default TextStyle getStoryLinkTitleBold2() {
        return storyLinkTitleBold2();
    }

    default TextStyle storyLinkTitleBold3() {
        return getStoryLinkTitleBold3();
    }

    default TextStyle getStoryLinkTitleBold3() {
        return storyLinkTitleBold3();
    }

    default TextStyle storyLinkTitleBold5() {
        return getStoryLinkTitleBold5();
    }

    default TextStyle getStoryLinkTitleBold5() {
        return storyLinkTitleBold5();
    }

    default TextStyle storyLinkTitleMedium1() {
        return getStoryLinkTitleMedium1();
    }

    default TextStyle getStoryLinkTitleMedium1() {
        return storyLinkTitleMedium1();
    }

    default TextStyle storyLinkTitleMedium2() {
        return getStoryLinkTitleMedium2();
    }

    default TextStyle getStoryLinkTitleMedium2() {
        return storyLinkTitleMedium2();
    }

    default TextStyle storyLinkTitleMedium4() {
        return getStoryLinkTitleMedium4();
    }

    default TextStyle getStoryLinkTitleMedium4() {
        return storyLinkTitleMedium4();
    }

    default TextStyle storyLinkTitleMedium5() {
        return getStoryLinkTitleMedium5();
    }

    default TextStyle getStoryLinkTitleMedium5() {
        return storyLinkTitleMedium5();
    }

    default TextStyle storyLinkTitleMedium6() {
        return getStoryLinkTitleMedium6();
    }

    default TextStyle getStoryLinkTitleMedium6() {
        return storyLinkTitleMedium6();
    }

    /**
     * subHead backs subtitle and getSubtitleStyle.
     */
    default TextStyle subHead() {
        return getSubHead();
    }

    default TextStyle getSubHead() {
        return subHead();
    }

    /**
     * textLink backs linkStyle, and timestampMedium below backs timestampStyle.
     */
    default TextStyle textLink() {
        return getTextLink();
    }

    default TextStyle getTextLink() {
        return textLink();
    }

    default TextStyle timestampMedium() {
        return getTimestampMedium();
    }

    default TextStyle getTimestampMedium() {
        return timestampMedium();
    }

    default TextStyle trendingNavLink() {
        return getTrendingNavLink();
    }

    default TextStyle getTrendingNavLink() {
        return trendingNavLink();
    }

    // The roles the composables name.
    default TextStyle headline() {
        // Each role calls its style method rather than holding a style of its own. An override of
        // sectionHeading3 or getSectionHeading3 therefore reaches this role and its three siblings
        // together. An implementation can still override a single role to break it away from the
        // shared style.
        return sectionHeading3();
    }

    default TextStyle sheetTitle() {
        return sectionHeading3();
    }

    default TextStyle bannerTitle() {
        return sectionHeading3();
    }

    default TextStyle headlineStyle() {
        return sectionHeading3();
    }

    /**
     * The headline style of a list item, by its place in the list, and the style of its title. The
     * implementations name each of the two under one of these names; each name hands on to the
     * next, so every name reaches the one an implementation declares.
     */
    default TextStyle headlineStyle(NewsItemData data) {
        // A call runs headlineStyle(data), then getHeadlineStyle(data), then
        // resolveStyleByType(data), and back to the start. Overriding any one of the three stops
        // the loop at that method. For example, if only resolveStyleByType is overridden,
        // headlineStyle(data) returns its value after two forwarding calls. With none of the three
        // overridden, the call recurses without end.
        return getHeadlineStyle(data);
    }

    /**
     * This overload takes NewsItemData and belongs to the loop. The no-argument getHeadlineStyle
     * further down is a separate method that returns sectionHeading3 and takes no part in the
     * loop.
     */
    default TextStyle getHeadlineStyle(NewsItemData data) {
        return resolveStyleByType(data);
    }

    default TextStyle resolveStyleByType(NewsItemData data) {
        return headlineStyle(data);
    }

    /**
     * The title loop runs the same way: headlineStyleAlt(data), then getTitleStyle(data), then
     * resolveFormStyle(data), and back to headlineStyleAlt. An implementation must override one of
     * these three, and whichever one it overrides supplies the result for every name in the loop.
     */
    default TextStyle headlineStyleAlt(NewsItemData data) {
        return getTitleStyle(data);
    }

    /**
     * Overload resolution keeps this method apart from the no-argument getTitleStyle below, which
     * always returns sectionHeading5 unless overridden. Adding or removing the parameter moves a
     * call between the two.
     */
    default TextStyle getTitleStyle(NewsItemData data) {
        return resolveFormStyle(data);
    }

    default TextStyle resolveFormStyle(NewsItemData data) {
        return headlineStyleAlt(data);
    }

    /**
     * The no-argument headline style forwards straight to sectionHeading3. It does not reach the
     * data-driven loop above, so it cannot vary with the item's place in a list.
     */
    default TextStyle getHeadlineStyle() {
        return sectionHeading3();
    }

    default TextStyle title() {
        return sectionHeading5();
    }

    default TextStyle titleStyle() {
        return sectionHeading5();
    }

    default TextStyle getTitleStyle() {
        return sectionHeading5();
    }

    default TextStyle subtitle() {
        return subHead();
    }

    default TextStyle getSubtitleStyle() {
        return subHead();
    }

    default TextStyle body() {
        return bodyStandard();
    }

    default TextStyle bodyStyle() {
        return bodyStandard();
    }

    default TextStyle textStyle() {
        return bodyStandard();
    }

    default TextStyle getTextStyle() {
        return bodyStandard();
    }

    default TextStyle getContentStyle() {
        return bodyStandard();
    }

    default TextStyle descriptionStyle() {
        return descriptionMd();
    }

    /**
     * bodyMedium maps to bodyStandard, not to bodySmallMedium, despite the similar name. The
     * emphasis variant on the next method is the one that uses bodySmallMedium.
     */
    default TextStyle bodyMedium() {
        return bodyStandard();
    }

    default TextStyle bodyMediumEmphasis() {
        return bodySmallMedium();
    }

    default TextStyle labelBold() {
        return bodySmallMedium();
    }

    default TextStyle nameStyle() {
        return bodySmallMedium();
    }

    default TextStyle caption() {
        return externalContentCaption();
    }

    default TextStyle getCaptionStyle() {
        return externalContentCaption();
    }

    default TextStyle captionStyle() {
        return externalContentCaption();
    }

    default TextStyle label() {
        return formLabel();
    }

    default TextStyle labelStyle() {
        return formLabel();
    }

    default TextStyle getLabelStyle() {
        return formLabel();
    }

    /**
     * labelMedium returns the form label style like the three label roles above it. It is not a
     * separate medium-weight label.
     */
    default TextStyle labelMedium() {
        return formLabel();
    }

    default TextStyle inputStyle() {
        return formInput();
    }

    default TextStyle valueStyle() {
        return formInput();
    }

    default TextStyle button() {
        return buttonTextDefault();
    }

    default TextStyle buttonStyle() {
        return buttonTextDefault();
    }

    default TextStyle buttonTextStyle() {
        return buttonTextDefault();
    }

    default TextStyle linkStyle() {
        return textLink();
    }

    default TextStyle timestampStyle() {
        return timestampMedium();
    }

    default TextStyle bylineStyle() {
        return byline1();
    }

    default TextStyle optionStyle() {
        return menuItem();
    }

    /**
     * getChipStyle shares menuItem with optionStyle, so chips and menu options change together
     * unless one of them is overridden.
     */
    default TextStyle getChipStyle() {
        return menuItem();
    }
}
