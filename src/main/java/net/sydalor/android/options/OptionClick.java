/*
 * A click action for one share option: when invoked with no arguments, it passes that option's
 * target to onTargetClick and returns Unit.
 */
package net.sydalor.android.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.sharecard.ShareOption;

/** A tapped row of the options list: hands its share target on. */
public final class OptionClick implements Function0 {
    public final int kind;
    public final Function1 onTargetClick;
    public final ShareOption option;

    public OptionClick(int kind, Function1 onTargetClick, ShareOption option) {
        this.kind = kind;
        this.onTargetClick = onTargetClick;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // Only the option's target is passed on, not the option itself.
        this.onTargetClick.invoke(this.option.target);
        return Unit.INSTANCE;
    }
}
