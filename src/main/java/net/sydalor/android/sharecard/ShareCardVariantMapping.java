/*
 * Lookup table from each ShareCardVariant's ordinal to a fixed case number from 1 to 5, built once
 * when the class loads.
 */
package net.sydalor.android.sharecard;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;

public abstract class ShareCardVariantMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$customshare$domain$ShareCardVariant;

    static {
        // The array is sized by the current enum, so every ordinal is a valid index; a variant not
        // listed keeps 0.
        int[] is = new int[ShareCardVariant.values().length];
        try {
            // Each entry sits in its own try, so a constant absent at run time raises a
            // NoSuchFieldError that is swallowed and the other entries stay in place.
            is[ShareCardVariant.LEAD_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareCardVariant.HEADLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareCardVariant.HEADLINE_WITHOUT_BYLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareCardVariant.SELECTED_TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareCardVariant.LEAD_IMAGE_WITHOUT_BYLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$customshare$domain$ShareCardVariant = is;
    }
}
