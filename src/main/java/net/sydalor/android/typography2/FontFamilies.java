package net.sydalor.android.typography2;

import mnn.Android.R;

import net.sydalor.android.builders.FontFamilyBuilder;
import net.sydalor.android.font.Family;
import net.sydalor.android.font.FontEntry;
import net.sydalor.android.font.Weight;
import net.sydalor.android.resources.FontEntries;

/**
 * Font families built once when the class loads.
 */
public abstract class FontFamilies {
    public static final Family apFontFamily;
    public static final Family apSemiCondensedFontFamily;
    public static final Family apCondensedFontFamily;
    public static final Family apVarFontFamily;

    static {
        Weight regular = FontWeights.regularWeight;
        Weight medium = FontWeights.mediumWeight;
        Weight bold = FontWeights.boldWeight;
        // The regular weight uses the variable font, not a separate static regular file.
        FontEntry[] apFonts = {FontEntries.create(R.font.ap_var, regular, 12), FontEntries.create(R.font.ap_medium, medium, 12), FontEntries.create(R.font.ap_bold, bold, 12)};
        // Each family maps weights to font resources; a weight not listed falls back to whatever
        // the builder picks.
        apFontFamily = FontFamilyBuilder.of(apFonts);
        FontEntry[] semiCondensedFonts = {
                FontEntries.create(R.font.ap_semi_condensed, regular, 12),
                FontEntries.create(R.font.ap_semi_condensed_medium, medium, 12),
                FontEntries.create(R.font.ap_semi_condensed_bold, bold, 12)
        };
        apSemiCondensedFontFamily = FontFamilyBuilder.of(semiCondensedFonts);
        // Each condensed weight has its own font file, unlike the variable family below.
        FontEntry[] condensedFonts = {
                FontEntries.create(R.font.ap_condensed, regular, 12),
                FontEntries.create(R.font.ap_condensed_medium, medium, 12),
                FontEntries.create(R.font.ap_condensed_bold, bold, 12)
        };
        apCondensedFontFamily = FontFamilyBuilder.of(condensedFonts);
        // Regular and medium both come from the variable font.
        FontEntry[] varFonts = {FontEntries.create(R.font.ap_var, regular, 12), FontEntries.create(R.font.ap_var, medium, 12)};
        // The variable family has no bold entry and no getter.
        apVarFontFamily = FontFamilyBuilder.of(varFonts);
    }

    public static final Family getApCondensedFontFamily() {
        return apCondensedFontFamily;
    }

    public static final Family getApFontFamily() {
        return apFontFamily;
    }

    public static final Family getApSemiCondensedFontFamily() {
        return apSemiCondensedFontFamily;
    }
}
