/*
 * Keeps the comment UI's colours as ints, read once from Android colour resources through
 * DorvoLia.appContext into one shared instance, and returns the light or dark value for a given
 * VFTheme. Callers get that instance from getInstance, which must run before the field-backed
 * getters return anything but 0. Each of the seven per-colour getters picks its Dark field only
 * for VFTheme.dark, and the light field for null or any other theme. getStatusColor instead looks
 * up its resource on every call, and colorFor forwards to getWarningColor.
 */
package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.VFTheme;

import mnn.Android.R;

import net.sydalor.android.viafoura3.DorvoLia;

public final class ColorPalette {
    /**
     * Shared instance filled by getInstance; it is public and mutable, and setting it back to null
     * makes the next getInstance call rebuild every colour from resources.
     */
    public static ColorPalette INSTANCE;

    /**
     * Fields start at 0 and only getInstance fills them, so a palette made with new ColorPalette()
     * elsewhere returns 0 from every field-backed getter. Each colour with a Dark twin holds the
     * light-theme value, and the twin holds the dark one.
     */
    public int threadingLinesColor;
    public int threadingLinesDarkColor;
    public int authorBadgeColor;
    public int authorBadgeDarkColor;
    public int newCommentTextColor;
    public int newCommentTextDarkColor;
    public int warningColor;
    public int warningDarkColor;
    /**
     * Has no dark twin, so it holds one value for both themes; the same goes for primaryColor,
     * primaryLightColor and customBadgeColor.
     */
    public int pinnedBadgeColor;
    public int inputBoxColor;
    public int inputBoxDarkColor;
    public int backgroundColor;
    public int backgroundDarkColor;
    public int iconsColor;
    public int iconsDarkColor;
    public int text1Color;
    public int text1DarkColor;
    public int moderatorBadgeColor;
    public int moderatorBadgeDarkColor;
    public int text2Color;
    public int text2DarkColor;
    public int separatorColor;
    public int separatorDarkColor;
    public int primaryColor;
    public int primaryLightColor;
    public int border1Color;
    public int border1DarkColor;
    public int border2Color;
    public int border2DarkColor;
    public int starColor;
    public int starDarkColor;
    public int editorPickColor;
    public int editorPickDarkColor;
    public int skeletonGradientColor;
    public int skeletonGradientDarkColor;
    public int customBadgeColor;
    /**
     * Holds copies of the input box ints taken when getInstance runs, not links to those fields,
     * so changing inputBoxColor later leaves cardColor as it was.
     */
    public int cardColor;
    public int darkCardColor;

    /** The colour of a row's disabled/spam status text and icon: the error colour of the theme. */
    public int getStatusColor(VFTheme theme) {
        // Unlike the other getters it reads the resource on each call rather than from a cached
        // field, so DorvoLia.appContext must be set every time; null or any theme other than dark
        // picks vfColorError.
        return DorvoLia.appContext.getColor(theme == VFTheme.dark ? R.color.vfColorErrorDark : R.color.vfColorError);
    }


    /**
     * Builds the instance on first call only, so later resource or configuration changes are not
     * picked up. Needs DorvoLia.appContext already set, or the first call fails. The null check
     * is not synchronized, so two threads arriving first may each build and assign an instance.
     */
    public static ColorPalette getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ColorPalette();
            // INSTANCE is assigned before its fields are loaded, so if any getColor call throws,
            // such as Resources.NotFoundException for a missing colour, the partly filled instance
            // stays and later calls return it with the remaining fields at 0.
            INSTANCE.threadingLinesColor = DorvoLia.appContext.getColor(R.color.vfColorThreadingLines);
            INSTANCE.threadingLinesDarkColor = DorvoLia.appContext.getColor(R.color.vfColorThreadingLinesDark);
            INSTANCE.authorBadgeColor = DorvoLia.appContext.getColor(R.color.vfColorAuthorBadge);
            INSTANCE.authorBadgeDarkColor = DorvoLia.appContext.getColor(R.color.vfColorAuthorBadgeDark);
            INSTANCE.newCommentTextColor = DorvoLia.appContext.getColor(R.color.vfColorNewCommentText);
            INSTANCE.newCommentTextDarkColor = DorvoLia.appContext.getColor(R.color.vfColorNewCommentTextDark);
            INSTANCE.warningColor = DorvoLia.appContext.getColor(R.color.vfColorWarning);
            INSTANCE.warningDarkColor = DorvoLia.appContext.getColor(R.color.vfColorWarningDark);
            DorvoLia.appContext.getColor(R.color.vfColorError);
            DorvoLia.appContext.getColor(R.color.vfColorErrorDark);
            DorvoLia.appContext.getColor(R.color.vfColorFlagged);
            DorvoLia.appContext.getColor(R.color.vfColorFlaggedDark);
            INSTANCE.pinnedBadgeColor = DorvoLia.appContext.getColor(R.color.vfColorPinnedBadge);
            DorvoLia.appContext.getColor(R.color.vfColorPinnedBadgeDark);
            INSTANCE.inputBoxColor = DorvoLia.appContext.getColor(R.color.vfColorInputBox);
            INSTANCE.inputBoxDarkColor = DorvoLia.appContext.getColor(R.color.vfColorInputBoxDark);
            // The comments sheet's write card wears the input box colours.
            INSTANCE.cardColor = INSTANCE.inputBoxColor;
            INSTANCE.darkCardColor = INSTANCE.inputBoxDarkColor;
            INSTANCE.backgroundColor = DorvoLia.appContext.getColor(R.color.vfColorBackground);
            INSTANCE.backgroundDarkColor = DorvoLia.appContext.getColor(R.color.vfColorBackgroundDark);
            INSTANCE.iconsColor = DorvoLia.appContext.getColor(R.color.vfColorIcons);
            INSTANCE.iconsDarkColor = DorvoLia.appContext.getColor(R.color.vfColorIconsDark);
            INSTANCE.text1Color = DorvoLia.appContext.getColor(R.color.vfColorText1);
            INSTANCE.text1DarkColor = DorvoLia.appContext.getColor(R.color.vfColorText1Dark);
            INSTANCE.moderatorBadgeColor = DorvoLia.appContext.getColor(R.color.vfColorModeratorBadge);
            INSTANCE.moderatorBadgeDarkColor = DorvoLia.appContext.getColor(R.color.vfColorModeratorBadgeDark);
            INSTANCE.text2Color = DorvoLia.appContext.getColor(R.color.vfColorText2);
            INSTANCE.text2DarkColor = DorvoLia.appContext.getColor(R.color.vfColorText2Dark);
            INSTANCE.separatorColor = DorvoLia.appContext.getColor(R.color.vfColorSeparator);
            INSTANCE.separatorDarkColor = DorvoLia.appContext.getColor(R.color.vfColorSeparatorDark);
            INSTANCE.primaryColor = DorvoLia.appContext.getColor(R.color.vfColorPrimary);
            DorvoLia.appContext.getColor(R.color.vfColorPrimaryDark);
            INSTANCE.primaryLightColor = DorvoLia.appContext.getColor(R.color.vfColorPrimaryLight);
            DorvoLia.appContext.getColor(R.color.vfColorPrimaryLightDark);
            INSTANCE.border1Color = DorvoLia.appContext.getColor(R.color.vfColorBorder1);
            INSTANCE.border1DarkColor = DorvoLia.appContext.getColor(R.color.vfColorBorder1Dark);
            INSTANCE.border2Color = DorvoLia.appContext.getColor(R.color.vfColorBorder2);
            INSTANCE.border2DarkColor = DorvoLia.appContext.getColor(R.color.vfColorBorder2Dark);
            INSTANCE.starColor = DorvoLia.appContext.getColor(R.color.vfColorStar);
            INSTANCE.starDarkColor = DorvoLia.appContext.getColor(R.color.vfColorStarDark);
            DorvoLia.appContext.getColor(R.color.vfColorChatBubble);
            DorvoLia.appContext.getColor(R.color.vfColorChatBubbleDark);
            INSTANCE.editorPickColor = DorvoLia.appContext.getColor(R.color.vfColorEditorPick);
            INSTANCE.editorPickDarkColor = DorvoLia.appContext.getColor(R.color.vfColorEditorPickDark);
            INSTANCE.skeletonGradientColor = DorvoLia.appContext.getColor(R.color.vfColorSkeletonGradient);
            INSTANCE.skeletonGradientDarkColor = DorvoLia.appContext.getColor(R.color.vfColorSkeletonGradientDark);
            DorvoLia.appContext.getColor(R.color.vfColorSkeletonHighlight);
            DorvoLia.appContext.getColor(R.color.vfColorSkeletonHighlightDark);
            INSTANCE.customBadgeColor = DorvoLia.appContext.getColor(R.color.vfColorCustomBadge);
        }
        return INSTANCE;
    }

    public final int getBackgroundColor(VFTheme theme) {
        // The null check must come first, since switching on a null enum throws
        // NullPointerException; null therefore gets the light colour. For example, VFTheme.dark
        // returns backgroundDarkColor and every other theme returns backgroundColor.
        if (theme == null) {
            return backgroundColor;
        }

        switch (theme) {
            case dark:
                return backgroundDarkColor;
            default:
                return backgroundColor;
        }
    }

    public final int getThreadingLinesColor(VFTheme theme) {
        // Same null-then-switch shape as getBackgroundColor, as in every getter below: only
        // VFTheme.dark picks the Dark field.
        if (theme == null) {
            return threadingLinesColor;
        }

        switch (theme) {
            case dark:
                return threadingLinesDarkColor;
            default:
                return threadingLinesColor;
        }
    }

    public final int getIconsColor(VFTheme theme) {
        if (theme == null) {
            return iconsColor;
        }

        switch (theme) {
            case dark:
                return iconsDarkColor;
            default:
                return iconsColor;
        }
    }

    public final int getText1Color(VFTheme theme) {
        if (theme == null) {
            return text1Color;
        }

        switch (theme) {
            case dark:
                return text1DarkColor;
            default:
                return text1Color;
        }
    }

    public final int getBorder1Color(VFTheme theme) {
        if (theme == null) {
            return border1Color;
        }

        switch (theme) {
            case dark:
                return border1DarkColor;
            default:
                return border1Color;
        }
    }

    public final int getWarningColor(VFTheme theme) {
        if (theme == null) {
            return warningColor;
        }

        switch (theme) {
            case dark:
                return warningDarkColor;
            default:
                return warningColor;
        }
    }

    public final int getText2Color(VFTheme theme) {
        if (theme == null) {
            return text2Color;
        }

        switch (theme) {
            case dark:
                return text2DarkColor;
            default:
                return text2Color;
        }
    }

    /** The comment menu's flag entry colour: the theme's warning colour (a guess from its use). */
    public final int colorFor(VFTheme theme) {
        // Delegates to getWarningColor, so null and non-dark themes give warningColor.
        return getWarningColor(theme);
    }
}
