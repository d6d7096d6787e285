package net.sydalor.android.signin;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.actions.b1;
import net.sydalor.android.g5.o0;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.e0;
import net.sydalor.android.j2.o1;
import net.sydalor.android.j2.x1;
import kotlin.Unit;
import net.sydalor.android.callbacks5.m6;
import net.sydalor.android.callbacks5.n2;
import net.sydalor.android.callbacks5.r4;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * One three-argument body per kind; kind picks which argument types are cast and what gets drawn.
 */
public final class ButtonContentLambda implements kotlin.jvm.functions.Function3 {
    public ButtonContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                x1 buttonScope = (x1) obj;
                net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj2;
                // The third argument is an int bit mask; casting it from anything but an Integer
                // throws.
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
                // Bit 0 and whether the masked bits 17 differ from 16 decide whether the content
                // is emitted; when they do not, U() skips it.
                if (composerImpl.R(intValue & 1, (intValue & 17) != 16)) {
                    net.sydalor.android.u4.c painterResource = net.sydalor.android.cr0.a.s(R.drawable.ic_google_sign, 0, composerImpl);
                    String stringResource = net.sydalor.android.cx.k.F(composerImpl, R.string.continue_with_google_desc);
                    // The icon is 20 wide and there is a 12 gap before the label.
                    net.sydalor.android.b2.p.c(painterResource, stringResource, b2.l(net.sydalor.android.i4.p.b, 20), null, null, 0.0f, null, composerImpl, 1573256, 56);
                    net.sydalor.android.j2.d.g(b2.l(net.sydalor.android.i4.p.b, 12), composerImpl);
                    String stringResource2 = net.sydalor.android.cx.k.F(composerImpl, R.string.continue_with_google);
                    TextStyle textStyle = ((net.sydalor.android.eo.a) composerImpl.k(net.sydalor.android.eo.b.a)).x();
                    net.sydalor.android.ix0.b.b(null, stringResource2, null, textStyle, 0L, 0.0f, false, null, false,
                            new net.sydalor.android.p4.r(net.sydalor.android.vn.e.k), null, composerImpl, 0, 6, 3053);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            case 1:
                net.sydalor.android.e2.c contentScope = (net.sydalor.android.e2.c) obj;
                net.sydalor.android.t3.l composer2 = (net.sydalor.android.t3.l) obj2;
                int intValue2 = (Integer) obj3;
                // When bits 1 and 2 are both clear, one is set: 4 if g reports contentScope as
                // changed, otherwise 2. This must come before the check that follows, which masks
                // with 19 against 18.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((net.sydalor.android.t3.o) composer2).g(contentScope) ? 4 : 2;
                }
                net.sydalor.android.t3.o composerImpl2 = (net.sydalor.android.t3.o) composer2;
                if (composerImpl2.R(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Fills the width, applies the f.l and f.k values, and draws the result with
                    // contentScope.c.
                    net.sydalor.android.j2.p.a(net.sydalor.android.b2.p.e(b2.d(b2.c(net.sydalor.android.j2.d.D(net.sydalor.android.i4.p.b,
                            0.0f, net.sydalor.android.e2.f.l, 1), 1.0f), net.sydalor.android.e2.f.k), contentScope.c,
                            net.sydalor.android.p4.z.b_3), composerImpl2, 0);
                } else {
                    composerImpl2.U();
                }
                return Unit.INSTANCE;
            case 2:
                x1 buttonScope2 = (x1) obj;
                net.sydalor.android.t3.l composer3 = (net.sydalor.android.t3.l) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                net.sydalor.android.t3.o composerImpl3 = (net.sydalor.android.t3.o) composer3;
                if (composerImpl3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String stringResource3 = net.sydalor.android.cx.k.F(composerImpl3, R.string.ok_capital_letter);
                    m6.b(stringResource3, null, ((net.sydalor.android.vn.a) composerImpl3.k(net.sydalor.android.vn.b.a)).b, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262138);
                } else {
                    composerImpl3.U();
                }
                return Unit.INSTANCE;
            case 3:
                x1 buttonScope3 = (x1) obj;
                net.sydalor.android.t3.l composer4 = (net.sydalor.android.t3.l) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$OutlinedButton");
                net.sydalor.android.t3.o composerImpl4 = (net.sydalor.android.t3.o) composer4;
                // The icon has an empty content description and fills the space it is given.
                if (composerImpl4.R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    e0 fillElement = b2.c;
                    n2.a(net.sydalor.android.cr0.a.s(R.drawable.ic_expand, 0, composerImpl4), "", fillElement, net.sydalor.android.vn.e.l,
                            composerImpl4, 3512, 0);
                } else {
                    composerImpl4.U();
                }
                return Unit.INSTANCE;
            case 4:
                o1 padding = (o1) obj;
                net.sydalor.android.t3.l composer5 = (net.sydalor.android.t3.l) obj2;
                int intValue5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(padding, "padding");
                // Same bit setting from the padding argument, so a change in padding causes the
                // box to be emitted again.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((net.sydalor.android.t3.o) composer5).g(padding) ? 4 : 2;
                }
                net.sydalor.android.t3.o composerImpl5 = (net.sydalor.android.t3.o) composer5;
                if (composerImpl5.R(intValue5 & 1, (intValue5 & 19) != 18)) {
                    net.sydalor.android.i4.s then = net.sydalor.android.j2.d.A(net.sydalor.android.i4.p.b, padding).p(b2.c);
                    o0 boxMeasurePolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
                    // The hash is taken from T before f0() runs, and the value captured there is
                    // the one written through t.
                    int hashCode = Long.hashCode(composerImpl5.T);
                    CompositionLocalMap currentLocals = composerImpl5.m();
                    net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(then, composerImpl5);
                    net.sydalor.android.i5.f constructor = net.sydalor.android.i5.g.b;
                    composerImpl5.f0();
                    // When S is set, l(constructor) is called; otherwise p0() runs. Each branch is
                    // then followed by the same A, t and x writes.
                    if (composerImpl5.S) {
                        composerImpl5.l(constructor);
                    } else {
                        composerImpl5.p0();
                    }
                    net.sydalor.android.t3.p.A(boxMeasurePolicy, composerImpl5, net.sydalor.android.i5.g.f_2);
                    net.sydalor.android.t3.p.A(currentLocals, composerImpl5, net.sydalor.android.i5.g.e_3);
                    net.sydalor.android.t3.p.t(composerImpl5, hashCode, net.sydalor.android.i5.g.g);
                    net.sydalor.android.t3.p.x(composerImpl5, net.sydalor.android.i5.g.h);
                    net.sydalor.android.t3.p.A(materialized, composerImpl5, net.sydalor.android.i5.g.d_3);
                    r4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl5, 0, 63);
                    // q(true) closes the node opened by f0(); every other path leaves it unopened.
                    composerImpl5.q(true);
                } else {
                    composerImpl5.U();
                }
                return Unit.INSTANCE;
            case 5:
                net.sydalor.android.i4.s modifier = (net.sydalor.android.i4.s) obj;
                net.sydalor.android.t3.l composer6 = (net.sydalor.android.t3.l) obj2;
                ((Integer) obj3).intValue();
                net.sydalor.android.t3.o composerImpl6 = (net.sydalor.android.t3.o) composer6;
                // b0 opens a group with this fixed key, and q(false) closes it; both must stay
                // paired so the rest of composition lines up.
                composerImpl6.b0(-2126899193);
                long color = ((net.sydalor.android.g3.a1) composerImpl6.k(b1.a)).a_4;
                boolean changed = composerImpl6.f(color);
                Object rememberedValue = composerImpl6.O();
                // The draw lambda is built again only when the colour changes or nothing has been
                // stored yet (k.a); otherwise the stored lambda is reused.
                if (changed || rememberedValue == net.sydalor.android.t3.k.a) {
                    rememberedValue = new net.sydalor.android.a70.k(color, 4);
                    composerImpl6.m0(rememberedValue);
                }
                kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) rememberedValue;
                net.sydalor.android.i4.s then2 = modifier.p(net.sydalor.android.m4.g.e(net.sydalor.android.i4.p.b, onDraw));
                composerImpl6.q(false);
                // Unlike the other kinds, this one returns a modifier instead of Unit.INSTANCE.
                return then2;
            default:
                net.sydalor.android.h9.h columnScope = (net.sydalor.android.h9.h) obj;
                net.sydalor.android.t3.l composer7 = (net.sydalor.android.t3.l) obj2;
                ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                // Runs without checking the flag bits, so it always emits.
                long background = net.sydalor.android.p4.r.d_3;
                net.sydalor.android.bx.d.d(null, new net.sydalor.android.m9.h(background), composer7, 0);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
