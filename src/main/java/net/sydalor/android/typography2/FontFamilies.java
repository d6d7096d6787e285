/*
 * Builds four Compose font families once, in the static initializer, from font resources and the
 * weights in FontWeights. It exposes them through fields, getters and role-named aliases. The
 * regular, semi-condensed and condensed families each map regular, medium and bold to three
 * separate resources. The variable family maps regular and medium to a single resource. Every
 * alias and getter returns one of these four instances.
 */
package net.sydalor.android.typography2;

import mnn.Android.R;

import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;
import net.sydalor.android.resources.FontEntries;

public abstract class FontFamilies {
    public static final FontFamily apFontFamily;
    public static final FontFamily apSemiCondensedFontFamily;
    public static final FontFamily apCondensedFontFamily;
    public static final FontFamily apVarFontFamily;

    static {
        FontWeight regular = FontWeights.regularWeight;
        FontWeight medium = FontWeights.mediumWeight;
        FontWeight bold = FontWeights.boldWeight;
        // The regular weight of this family reads the ap_var resource, the same one the variable
        // family uses.
        Font[] apFonts = {FontEntries.create(R.font.ap_var, regular, 12), FontEntries.create(R.font.ap_medium, medium, 12), FontEntries.create(R.font.ap_bold, bold, 12)};
        apFontFamily = FontFamilyKt.FontFamily(apFonts);
        Font[] semiCondensedFonts = {
                FontEntries.create(R.font.ap_semi_condensed, regular, 12),
                FontEntries.create(R.font.ap_semi_condensed_medium, medium, 12),
                FontEntries.create(R.font.ap_semi_condensed_bold, bold, 12)
        };
        apSemiCondensedFontFamily = FontFamilyKt.FontFamily(semiCondensedFonts);
        Font[] condensedFonts = {
                FontEntries.create(R.font.ap_condensed, regular, 12),
                FontEntries.create(R.font.ap_condensed_medium, medium, 12),
                FontEntries.create(R.font.ap_condensed_bold, bold, 12)
        };
        apCondensedFontFamily = FontFamilyKt.FontFamily(condensedFonts);
        // Regular and medium both come from the variable font.
        Font[] varFonts = {FontEntries.create(R.font.ap_var, regular, 12), FontEntries.create(R.font.ap_var, medium, 12)};
        // This family has no bold entry, so bold text in it has no resource of its own to match.
        apVarFontFamily = FontFamilyKt.FontFamily(varFonts);
    }

    public static final FontFamily getApCondensedFontFamily() {
        return apCondensedFontFamily;
    }

    public static final FontFamily getApFontFamily() {
        return apFontFamily;
    }

    public static final FontFamily getApSemiCondensedFontFamily() {
        return apSemiCondensedFontFamily;
    }

    // The typography classes name the same families by their role: headings are condensed, titles
    // semi-condensed, body text the regular face, and the live label the variable face.
    public static final FontFamily semiCondensedFontFamily = apSemiCondensedFontFamily;
    /**
     * Static fields initialize in textual order, so these aliases copy values the static block
     * above has already set. Moved above that block, they would read null.
     */
    public static final FontFamily defaultFontFamily = apFontFamily;
    public static final FontFamily liveLabel = apVarFontFamily;
    public static final FontFamily liveLabelFontFamily = apVarFontFamily;
    /**
     * The brand condensed alias returns the variable family, not apCondensedFontFamily.
     */
    public static final FontFamily brandCondensedFontFamily = apVarFontFamily;

    public static FontFamily heading() {
        return apCondensedFontFamily;
    }

    public static FontFamily title() {
        return apSemiCondensedFontFamily;
    }

    public static FontFamily body() {
        return apFontFamily;
    }

    public static FontFamily getCondensedFontFamily() {
        return apCondensedFontFamily;
    }

    public static FontFamily getSemiCondensedFontFamily() {
        return apSemiCondensedFontFamily;
    }

    public static FontFamily getFontFamily() {
        return apFontFamily;
    }

    public static FontFamily getBaseFontFamily() {
        return apFontFamily;
    }
}
