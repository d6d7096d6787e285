package net.sydalor.android.drawing;

import net.sydalor.android.callbacks2.CarouselAccessibility;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.f6.f;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.state3.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.Modifier2;

/**
 * Restart lambda re-invoking renderContent with the captured arguments.
 */
public final class ContentInvoker implements Function2 {

    public final boolean flag;
    public final Modifier2 modifier;
    public final Integer value;
    public final f style;
    public final float size;
    public final CarouselAccessibility accessibility;

    /**
     * The changed argument is not stored; invoke passes a fixed flag value instead.
     */
    public ContentInvoker(boolean flag, Modifier2 modifier, Integer value, f style, float size, CarouselAccessibility accessibility, int changed) {
        this.flag = flag;
        this.modifier = modifier;
        this.value = value;
        this.style = style;
        this.size = size;
        this.accessibility = accessibility;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        final Composer composer = (Composer) obj;
        // The flag passed is always 199681, whatever changed was given to the constructor.
        DisplayUtils.renderContent(this.flag, this.modifier, this.value, this.style, this.size, this.accessibility, composer, ComposerUtils.updateChangedFlags(199681));
        return Unit.INSTANCE;
    }
}
