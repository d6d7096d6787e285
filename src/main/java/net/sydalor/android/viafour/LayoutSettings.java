package net.sydalor.android.viafour;

/**
 * The colours and fonts the reviews' rating summary is drawn with (the rating summary's title and
 * its rows, ratingadapter.RatingAdapter), taken from the comments' theme.
 */
public final class LayoutSettings {
    public final Object colors;
    public final Object fonts;

    public LayoutSettings(ThemeState theme) {
        this.colors = new ColorSettings(theme.source.theme);
        this.fonts = new FontSettings(theme.fonts.primaryTypeface);
    }
}
