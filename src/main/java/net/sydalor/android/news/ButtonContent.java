/*
 * Supplies the content lambda for several composables, picking the layout from the variant fixed
 * at construction and drawing the stored text in each one. Variants 0 and 1 draw the text through
 * MaterialText.text inside a TextButton receiver. Variant 2 draws a logo, a gap and bold text
 * inside a Row receiver, and any other variant draws smaller styled text inside a Column receiver.
 * Compose calls invoke with the receiver scope, the composer and the changed flags, and invoke
 * passes all three to i.
 */
package net.sydalor.android.news;

import mnn.Android.R;

import net.sydalor.android.e9.y0;
import net.sydalor.android.j2.x1;
import kotlin.Unit;
import net.sydalor.android.callbacks5.MaterialText;

public final class ButtonContent implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the branch in i; 0, 1 and 2 have their own cases, and every other value falls to the
     * Column text branch.
     */
    public final int variant;
    public final String text;

    public ButtonContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return i(obj, obj2, obj3);
    }

    public final Object i(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                x1 TextButton = (x1) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = (Integer) obj3;
                // Throws before anything is drawn if the TextButton receiver is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Draws the text unless bits 0 and 4 of changed read exactly 16; in that case
                // skipToGroupEnd keeps what was emitted last time and nothing is redrawn.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    MaterialText.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws exactly as case 0, with the same receiver check and the same skip test.
            case 1:
                x1 TextButton2 = (x1) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int changed2 = (Integer) obj3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    MaterialText.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                net.sydalor.android.h9.r Row = (net.sydalor.android.h9.r) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                ((Integer) obj3).getClass();
                // The changed flags are only cast to Integer and never tested, so this branch has
                // no skip path and redraws on every call.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Row, "$this$Row");
                net.sydalor.android.y8.a logo = new net.sydalor.android.y8.a(R.drawable.ic_logo);
                float f = 24;
                // Draws the ic_logo image, passing the value 24 to both rx0.g helpers for its
                // modifier, then adds an 8-unit spacer before the text.
                y0.d(logo, null, net.sydalor.android.rx0.g.y(net.sydalor.android.rx0.g.V(f), f), 0, composer3, 48, 24);
                net.sydalor.android.tw0.g.i(net.sydalor.android.rx0.g.V(8), composer3, 0);
                long color = net.sydalor.android.p4.r.d_3;
                net.sydalor.android.m9.h colorProvider = new net.sydalor.android.m9.h(color);
                long fontSize = net.sydalor.android.c20.b.z(16);
                net.sydalor.android.f6.n size = new net.sydalor.android.f6.n(fontSize);
                net.sydalor.android.l9.b fontWeight = new net.sydalor.android.l9.b(700);
                // Combines colour d_3, size 16 and weight 700 into one style; the font-style
                // argument is left null here.
                net.sydalor.android.l9.f style = new net.sydalor.android.l9.f(colorProvider, size, fontWeight, null, 120);
                // Draws the stored text with that style and passes the literal 1 where the Column
                // branch passes 3.
                net.sydalor.android.zw.h.L(this.text, null, style, 1, composer3, 3072, 2);
                return Unit.INSTANCE;
            default:
                net.sydalor.android.h9.h Column = (net.sydalor.android.h9.h) obj;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj2;
                ((Integer) obj3).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Column, "$this$Column");
                // Uses the same colour as variant 2 but size 13, an l9.c font style and no weight.
                long color2 = net.sydalor.android.p4.r.d_3;
                net.sydalor.android.m9.h colorProvider2 = new net.sydalor.android.m9.h(color2);
                long fontSize2 = net.sydalor.android.c20.b.z(13);
                net.sydalor.android.f6.n size2 = new net.sydalor.android.f6.n(fontSize2);
                net.sydalor.android.l9.c fontStyle = new net.sydalor.android.l9.c();
                net.sydalor.android.l9.f style2 = new net.sydalor.android.l9.f(colorProvider2, size2, null, fontStyle, 108);
                net.sydalor.android.zw.h.L(this.text, null, style2, 3, composer4, 3072, 2);
                return Unit.INSTANCE;
        }
    }
}
