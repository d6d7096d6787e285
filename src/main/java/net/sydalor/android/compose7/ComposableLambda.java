package net.sydalor.android.compose7;

import net.sydalor.android.adsignals.HtmlModuleMapper;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.callbacks5.LocalDensityProvider;
import net.sydalor.android.callbacks5.SpacingState;
import net.sydalor.android.callbacks5.ThemeTokens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import kotlin.Unit;
import net.sydalor.android.news.ButtonContent;
import net.sydalor.android.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.notificationcategory.Modifier2;

/**
 * One Function2 has two bodies chosen by state. State 0 renders TitleText for a Modifier2, and
 * state 1 renders a Carousel around a Function0.
 */
public final class ComposableLambda implements Function2 {

    public final int state;

    public final Object content;
    public final String tag;
    public final long offset;


    public ComposableLambda(Modifier2 content, String tag, long offset, int flags) {
        this.state = 0;
        this.content = content;
        this.tag = tag;
        this.offset = offset;
    }

    public ComposableLambda(Function0 content, long offset, String tag) {
        this.state = 1;
        this.content = content;
        this.offset = offset;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.state) {
            // In this branch the Integer argument is only null-checked, and the flags passed on
            // are always updateChangedFlags(1).
            case 0:
                Modifier2 modifier = (Modifier2) this.content;
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                HtmlModuleMapper.TitleText(modifier, this.tag, this.offset, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Function0 function2 = (Function0) this.content;
                Composer composer2 = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                // The low two bits decide whether anything changed, and a value of exactly 2 means
                // unchanged. Bit 0 is passed separately as the force flag.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(changed, force)) {
                    RoundedCornerShape roundedCornerShape = ThemeTokens.cornerShape;
                    long unspecifiedColor = ColorFilter2.unspecified;
                    SpacingState spacingState = (SpacingState) composerImpl.consume(LocalDensityProvider.LocalSpacing);
                    // The offset is the second argument, and ColorFilter2.unspecified fills the
                    // other three.
                    long resolve = ThemeTokens.spacing(spacingState).resolve(unspecifiedColor, this.offset, unspecifiedColor, unspecifiedColor);
                    ButtonContent buttonContent = new ButtonContent(this.tag, 0);
                    Modifier2 modifier2 = null;
                    CarouselBuilder.Carousel(
                            function2, modifier2, false, null, resolve, null, ComposableLambdaFactory.composableLambda(115428531, buttonContent, composerImpl), composerImpl, 805306368, 494);
                } else {
                    // When shouldExecute returns false, the group is skipped and nothing is drawn.
                    // Unit is still returned.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
