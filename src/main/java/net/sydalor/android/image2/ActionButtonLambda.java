package net.sydalor.android.image2;

import net.sydalor.android.i4.s;
import kotlin.Unit;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import kotlin.jvm.functions.Function2;

/**
 * mode is fixed by the constructor used. 0 stores an action in content for ImageKt.ActionButton,
 * and 1 stores a label String for ShareSheetKt.showLabel. The cast in invoke relies on that
 * pairing.
 */
public final class ActionButtonLambda implements Function2 {
    public final int mode;
    public final Object content;
    public final s style;
    public final int flags;
    public final int padding;

    public ActionButtonLambda(s modifier2, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.mode = 0;
        this.style = modifier2;
        this.content = function0;
        this.flags = i;
        this.padding = i2;
    }

    public ActionButtonLambda(String str, s modifier2, int i, int i2) {
        this.mode = 1;
        this.content = str;
        this.style = modifier2;
        this.flags = i;
        this.padding = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the label path.
        switch (this.mode) {
            case 0:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.content;
                l composer = (l) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = p.C(this.flags | 1);
                ImageKt.ActionButton(this.style, action, composer, updateChangedFlags, this.padding);
                break;
            default:
                String label = (String) this.content;
                l composer2 = (l) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = p.C(this.flags | 1);
                ShareSheetKt.showLabel(label, this.style, composer2, updateChangedFlags2, this.padding);
                break;
        }
        return Unit.INSTANCE;
    }
}
