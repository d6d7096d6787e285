/*
 * Static table, filled once at class load, that maps CSS font-size keywords to SvgLength values.
 * The seven absolute keywords use unit code 7, which prints as pt. smaller and larger use code 9,
 * which prints as percent.
 */
package net.sydalor.android.svg2;

import java.util.HashMap;

public abstract class FontSizeKeywords {
    public static final HashMap<String, SvgLength> FONT_SIZES;

    static {
        HashMap hashMap = new HashMap(9);
        FONT_SIZES = hashMap;
        hashMap.put("xx-small", new SvgLength(0.694f, 7));
        FONT_SIZES.put("x-small", new SvgLength(0.833f, 7));
        FONT_SIZES.put("small", new SvgLength(10.0f, 7));
        FONT_SIZES.put("medium", new SvgLength(12.0f, 7));
        FONT_SIZES.put("large", new SvgLength(14.4f, 7));
        FONT_SIZES.put("x-large", new SvgLength(17.3f, 7));
        FONT_SIZES.put("xx-large", new SvgLength(20.7f, 7));
        FONT_SIZES.put("smaller", new SvgLength(83.33f, 9));
        FONT_SIZES.put("larger", new SvgLength(120.0f, 9));
    }
}
