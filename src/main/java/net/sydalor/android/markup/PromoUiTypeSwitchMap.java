package net.sydalor.android.markup;

import com.torvalix.app.core.designsystem.components.article_promo_enhancement.PromoUiType;

/**
 * Switch table mapping PromoUiType ordinals to case labels.
 */
public abstract class PromoUiTypeSwitchMap {
    /**
     * Indexed by ordinal. A constant not assigned below keeps entry 0, so a switch on it takes the
     * default branch.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$article_promo_enhancement$PromoUiType;

    static {
        int[] iArr = new int[PromoUiType.values().length];
        // NoSuchFieldError is swallowed so that a constant missing at run time leaves its entry at
        // 0 and class initialisation still succeeds.
        try {
            iArr[PromoUiType.MODULE_FROM_LIST_E.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PromoUiType.ENHANCEMENT_A.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PromoUiType.ENHANCEMENT_B.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PromoUiType.ENHANCEMENT_C.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$torvalix$app$core$designsystem$components$article_promo_enhancement$PromoUiType = iArr;
    }
}
