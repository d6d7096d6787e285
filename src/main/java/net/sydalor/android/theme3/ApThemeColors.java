/*
 * The constructor picks seven base tones by isDark, then copies each one into every alias of its
 * role, so within one set the aliases of a role always hold the same color. LIGHT and DARK are
 * built when the class loads. Composables get one of them through current, which reads
 * LocalApTheme at the composer's position.
 */
package net.sydalor.android.theme3;

import androidx.compose.runtime.Composer;
import net.sydalor.android.graphics.ColorFilter2;

/**
 * The app's theme colors, one set for the day theme and one for the night theme, read by the
 * composables through {@link LocalApTheme}. Each color is Compose's packed Color long. The callers
 * name the same role in several ways (background/backgroundColor, primary/textColor...); each
 * name is kept as a field holding that role's color.
 */
public final class ApThemeColors {
    public static final ApThemeColors LIGHT = new ApThemeColors(false);
    public static final ApThemeColors DARK = new ApThemeColors(true);

    /**
     * isLight is set to !isDark in the constructor, so exactly one of the two is true.
     */
    public final boolean isDark;
    public final boolean isLight;

    // page and sheets
    public final long background;
    public final long backgroundColor;
    public final long baseColor;
    public final long sheetBackground;
    public final long cardBackgroundColor;
    public final long bannerBackground;
    public final long noticeBackground;
    public final long iconBackground;
    public final long overlayColor;
    public final long hover;
    // surfaces and containers
    public final long surface;
    public final long surfaceColor;
    public final long containerColor;
    public final long buttonContainer;
    public final long buttonBackground;
    public final long menuContainerColor;
    public final long buttonDisabledContainer;
    public final long imagePlaceholder;
    // content
    public final long primary;
    public final long primaryColor;
    public final long themeColor;
    public final long contentColor;
    public final long textColor;
    public final long textPrimary;
    public final long text;
    public final long onSurface;
    public final long buttonContent;
    public final long menuItemColor;
    public final long labelColor;
    public final long iconColor;
    // secondary content
    public final long secondary;
    public final long secondaryContentColor;
    public final long secondaryText;
    public final long inactiveContent;
    public final long placeholderColor;
    public final long timestamp;
    public final long buttonDisabledContent;
    // accent and links
    public final long accent;
    public final long accentColor;
    public final long highlight;
    public final long promptAccent;
    public final long recentTimestamp;
    public final long link;
    public final long linkColor;
    // lines
    public final long divider;
    public final long dividerColor;
    public final long accentDividerColor;
    public final long buttonBorder;
    public final long checkboxBorder;
    public final long checkboxUncheckedBorder;
    public final long sheetHandle;
    // status
    public final long errorColor;
    public final long statusError;
    public final long statusWarning;
    public final long statusNeutral;

    public ApThemeColors(boolean isDark) {
        this.isDark = isDark;
        this.isLight = !isDark;
        // page is the background tone and content is the tone drawn on it, and the two swap
        // between themes, so content on page contrasts in both. muted and line are the secondary
        // text and divider tones.
        long page = isDark ? Palette.color191919 : Palette.colorFFFFFF;
        long raised = isDark ? Palette.color222222 : Palette.colorF4F4F4;
        long content = isDark ? Palette.colorFFFFFF : Palette.color191919;
        long muted = isDark ? Palette.colorA8A8A9 : Palette.color666666;
        long line = isDark ? Palette.color3A3A3A : Palette.colorE6E6E7;
        // The red accent is the same constant in both themes, unlike the link blue below it.
        long accentRed = Palette.colorDA1026;
        long linkBlue = isDark ? Palette.color8BC4FA : Palette.color0042A9;

        // Each chained assignment gives every name in it the same value, right to left.
        background = backgroundColor = baseColor = sheetBackground = cardBackgroundColor = page;
        bannerBackground = noticeBackground = iconBackground = raised;
        overlayColor = isDark ? Palette.colorCC000000 : Palette.colorCCFFFFFF;
        hover = ColorFilter2.withAlpha(content, 0.08f);
        surface = surfaceColor = containerColor = menuContainerColor = page;
        // Buttons invert the page: the container takes the content tone and the label
        // (buttonContent) takes the page tone, so a filled button contrasts with the page in both
        // themes.
        buttonContainer = buttonBackground = content;
        // A disabled button uses the line tone behind muted text.
        buttonDisabledContainer = line;
        imagePlaceholder = raised;
        primary = primaryColor = themeColor = contentColor = textColor = textPrimary = text = content;
        onSurface = menuItemColor = labelColor = iconColor = content;
        buttonContent = page;
        secondary = secondaryContentColor = secondaryText = inactiveContent = placeholderColor = timestamp = muted;
        buttonDisabledContent = muted;
        accent = accentColor = highlight = promptAccent = recentTimestamp = accentRed;
        link = linkColor = linkBlue;
        divider = dividerColor = sheetHandle = checkboxUncheckedBorder = line;
        accentDividerColor = accentRed;
        buttonBorder = checkboxBorder = content;
        // The error and warning colors do not depend on isDark; statusNeutral follows the muted
        // tone.
        errorColor = statusError = Palette.colorEA3A2D;
        statusWarning = Palette.colorFF5C58;
        statusNeutral = muted;
    }

    /** The colors of the theme in force where {@code composer} is composing. */
    public static ApThemeColors current(Composer composer) {
        // The cast is needed because LOCAL is a raw ProvidableCompositionLocal. With no provider
        // above, consume yields LIGHT, the local's default.
        return (ApThemeColors) composer.consume(LocalApTheme.LOCAL);
    }
}
