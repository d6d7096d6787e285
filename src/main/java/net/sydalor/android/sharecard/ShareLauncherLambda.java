/*
 * One restart lambda shared by three composables, chosen by $kind. Kind 0 calls
 * ShareSheetKt.shareButton again, kind 1 calls ShareSheetKt.shareRow again, and any other value
 * calls LabelPairKt.labelPair again. $first and $second are untyped and are cast in each branch.
 * For kinds 0 and 1 they hold a ShareArticle and a click callback; for the default branch they
 * hold two strings. The String constructor always sets kind 2, and the ShareArticle constructor
 * takes the kind from its caller.
 */
package net.sydalor.android.sharecard;

import net.sydalor.android.labels.LabelPairKt;
import kotlin.Unit;
import net.sydalor.android.share3.ShareArticle;

public final class ShareLauncherLambda implements kotlin.jvm.functions.Function2 {
    /**
     * $kind decides both which composable runs and how $first and $second are cast, so it must
     * agree with the constructor that filled them.
     */
    public final int $kind;
    public final Object $first;
    public final Object $second;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ShareLauncherLambda(String first, String second, androidx.compose.ui.Modifier modifier, boolean enabled,
            int changed, int defaults) {
        // Kind 2 is neither 0 nor 1, so invoke takes the default branch and casts both values back
        // to String.
        $kind = 2;
        this.$first = first;
        this.$second = second;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($kind) {
            case 0:
                {
                    ShareArticle shareData = (ShareArticle) this.$first;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting bit 0 before updateChangedFlags forces the composable to run again.
                    // $$default keeps the same parameters on their default values.
                    int updatedChanged = net.sydalor.android.state3.ComposerUtils.updateChangedFlags($$changed | 1);
                    ShareSheetKt.shareButton(shareData, $modifier, $enabled, onClick, composer, updatedChanged,
                            $$default);
                    break;
                }
            case 1:
                {
                    ShareArticle shareData = (ShareArticle) this.$first;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = net.sydalor.android.state3.ComposerUtils.updateChangedFlags($$changed | 1);
                    ShareSheetKt.shareRow(shareData, $modifier, $enabled, onClick, composer, updatedChanged,
                            $$default);
                    break;
                }
            default:
                {
                    String first = (String) this.$first;
                    String second = (String) this.$second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = net.sydalor.android.state3.ComposerUtils.updateChangedFlags($$changed | 1);
                    LabelPairKt.labelPair(first, second, $modifier, $enabled, composer, updatedChanged, $$default);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Use kind 0 or 1 with this constructor; any other kind routes the ShareArticle to the String
     * cast and fails.
     */
    public ShareLauncherLambda(ShareArticle shareData, androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function0 onClick, int changed, int defaults, int kind) {
        $kind = kind;
        $first = shareData;
        $modifier = modifier;
        $enabled = enabled;
        // onClick is stored in $second, where the kind-0 and kind-1 branches read it back as a
        // Function0.
        $second = onClick;
        $$changed = changed;
        $$default = defaults;
    }
}
