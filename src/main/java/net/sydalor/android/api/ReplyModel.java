/*
 * Declares the Compose TextStyle lookups that a typography provider must supply, from display and
 * headline sizes down to captions, badges, dialogs and footers. All but two methods take no
 * arguments. The two exceptions are headlineFor and summaryFor, which take a NewsItemData so the
 * returned style can depend on the item. Callers get every style through this one interface, so
 * adding a method here forces every implementation to supply it.
 */
package net.sydalor.android.api;

import net.sydalor.android.content.NewsItemData;
import androidx.compose.ui.text.TextStyle;

public interface ReplyModel {
    TextStyle headlineLarge();

    TextStyle headlineMedium();

    TextStyle headlineSmall();

    TextStyle titleLarge();

    /**
     * The item decides the headline style here, unlike headlineLarge, headlineMedium and
     * headlineSmall, which have no input.
     */
    TextStyle headlineFor(NewsItemData newsItem);

    TextStyle titleMedium();

    TextStyle titleSmall();

    TextStyle bodyLarge();

    TextStyle bodyMedium();

    TextStyle bodySmall();

    TextStyle labelLarge();

    TextStyle labelMedium();

    /**
     * The item decides the style here in the same way as headlineFor.
     */
    TextStyle summaryFor(NewsItemData newsItem);

    TextStyle labelSmall();

    TextStyle captionLarge();

    TextStyle captionMedium();

    TextStyle captionSmall();

    TextStyle displayLarge();

    TextStyle displayMedium();

    TextStyle displaySmall();

    TextStyle buttonLarge();

    TextStyle buttonMedium();

    TextStyle buttonSmall();

    TextStyle bylineStyle();

    TextStyle timestampStyle();

    TextStyle kickerStyle();

    TextStyle sectionHeader();

    TextStyle sectionSubheader();

    TextStyle tabSelected();

    TextStyle tabUnselected();

    TextStyle linkStyle();

    TextStyle linkBold();

    TextStyle quoteStyle();

    TextStyle quoteAttribution();

    TextStyle tagStyle();

    TextStyle tagBold();

    TextStyle menuItem();

    TextStyle menuHeader();

    TextStyle dialogTitle();

    TextStyle dialogBody();

    TextStyle toolbarTitle();

    TextStyle alertTitle();

    TextStyle alertBody();

    TextStyle breakingBanner();

    TextStyle liveBadge();

    TextStyle videoTitle();

    TextStyle videoDuration();

    TextStyle photoCaption();

    TextStyle photoCredit();

    TextStyle galleryCount();

    TextStyle authorName();

    TextStyle searchHint();

    TextStyle searchResult();

    TextStyle settingsTitle();

    TextStyle settingsSummary();

    TextStyle errorMessage();

    TextStyle emptyStateTitle();

    TextStyle emptyStateBody();

    TextStyle footerText();
}
