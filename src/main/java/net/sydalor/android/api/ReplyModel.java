package net.sydalor.android.api;

import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.dispatch11.a1;

/**
 * Every method returns an a1 for a named text role. Only headlineFor and summaryFor take an item,
 * so only those two can vary per item.
 */
public interface ReplyModel {
    a1 headlineLarge();

    a1 headlineMedium();

    a1 headlineSmall();

    a1 titleLarge();

    /**
     * Result depends on the given item, unlike the fixed-role getters around it.
     */
    a1 headlineFor(NewsItemData newsItem);

    a1 titleMedium();

    a1 titleSmall();

    a1 bodyLarge();

    a1 bodyMedium();

    a1 bodySmall();

    a1 labelLarge();

    a1 labelMedium();

    /**
     * Per-item like headlineFor. Implementations must handle whatever item the caller passes.
     */
    a1 summaryFor(NewsItemData newsItem);

    a1 labelSmall();

    a1 captionLarge();

    a1 captionMedium();

    a1 captionSmall();

    a1 displayLarge();

    a1 displayMedium();

    a1 displaySmall();

    a1 buttonLarge();

    a1 buttonMedium();

    a1 buttonSmall();

    a1 bylineStyle();

    a1 timestampStyle();

    a1 kickerStyle();

    a1 sectionHeader();

    a1 sectionSubheader();

    a1 tabSelected();

    a1 tabUnselected();

    a1 linkStyle();

    a1 linkBold();

    a1 quoteStyle();

    a1 quoteAttribution();

    a1 tagStyle();

    a1 tagBold();

    a1 menuItem();

    a1 menuHeader();

    a1 dialogTitle();

    a1 dialogBody();

    a1 toolbarTitle();

    a1 alertTitle();

    a1 alertBody();

    a1 breakingBanner();

    a1 liveBadge();

    a1 videoTitle();

    a1 videoDuration();

    a1 photoCaption();

    a1 photoCredit();

    a1 galleryCount();

    a1 authorName();

    a1 searchHint();

    a1 searchResult();

    a1 settingsTitle();

    a1 settingsSummary();

    a1 errorMessage();

    a1 emptyStateTitle();

    a1 emptyStateBody();

    a1 footerText();
}
