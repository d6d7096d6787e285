package net.sydalor.android.target;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.sharecard.PlatformShareItem;
import net.sydalor.android.sharecard.ShareItem;
import net.sydalor.android.sharecard.SingleShareItem;

/**
 * A tapped share target of the grid: a direct target is handed on; an app with several ways to
 * share (WhatsApp) is selected instead, which opens its dialog.
 */
public final class TargetClickAction implements Function0 {
    public final ShareItem item;
    public final int kind;
    public final Function1 onItemClick;
    public final MutableState selected;

    public TargetClickAction(ShareItem item, int kind, Function1 onItemClick, MutableState selected) {
        this.item = item;
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        if (this.item instanceof SingleShareItem) {
            this.onItemClick.invoke(((SingleShareItem) this.item).target);
        } else if (this.item instanceof PlatformShareItem) {
            this.selected.setValue(((PlatformShareItem) this.item).platform);
        }
        return Unit.INSTANCE;
    }
}
