package net.sydalor.android.sharecard;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.click.ClickAction;
import net.sydalor.android.dimens.Dimens;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.u1;
import net.sydalor.android.callbacks5.m6;
import net.sydalor.android.callbacks5.n2;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.p4.z;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.typography.AppTypography;
import net.sydalor.android.typography.AppTypographyKt;
import net.sydalor.android.v4.h0;

/**
 * Header row: the "Share article" title, a weighted spacer, then a round close button that calls
 * onBack.
 */
public final class ShareArticleHeader implements kotlin.jvm.functions.Function2 {
    public final long $titleColor;
    public final long $alertTextColor;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final long $buttonColor;

    public ShareArticleHeader(long titleColor, long alertTextColor, kotlin.jvm.functions.Function0 onBack, long buttonColor) {
        this.$titleColor = titleColor;
        this.$alertTextColor = alertTextColor;
        this.$onBack = onBack;
        this.$buttonColor = buttonColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        if (composerImpl.R(forceFlag, shouldCompose)) {
            net.sydalor.android.i4.p modifierBase = net.sydalor.android.i4.p.b;
            float horizontalPadding = 0;
            // Zero horizontal padding; the final argument is the defaults mask telling F which
            // padding arguments were supplied.
            net.sydalor.android.i4.s paddedRow = net.sydalor.android.j2.d.F(b2.c(modifierBase, 1.0F), horizontalPadding,
                    0.0F, horizontalPadding, 0.0F, 10);
            float topPadding = 6;
            // Only the top padding of 6 is applied here; mask 5 leaves the other edges at their
            // defaults.
            net.sydalor.android.i4.s rowModifier = net.sydalor.android.j2.d.F(paddedRow, 0.0F, topPadding, 0.0F, 10, 5);
            net.sydalor.android.i4.j verticalAlignment = net.sydalor.android.i4.d.l;
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(rowModifier, composerImpl);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            net.sydalor.android.i5.e setMeasurePolicy = net.sydalor.android.i5.g.f_2;
            net.sydalor.android.t3.p.A(rowPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.i5.e setLocalMap = net.sydalor.android.i5.g.e_3;
            net.sydalor.android.t3.p.A(localMap, composerImpl, setLocalMap);
            Integer hashKey = hashCode;
            net.sydalor.android.i5.e setHash = net.sydalor.android.i5.g.g;
            net.sydalor.android.t3.p.t(composerImpl, hashKey, setHash);
            net.sydalor.android.i5.d applyHash = net.sydalor.android.i5.g.h;
            net.sydalor.android.t3.p.x(composerImpl, applyHash);
            net.sydalor.android.i5.e setModifier = net.sydalor.android.i5.g.d_3;
            net.sydalor.android.t3.p.A(materialized, composerImpl, setModifier);
            TextStyle titleStyle = ((AppTypography) composerImpl.k(AppTypographyKt.LOCAL_APP_TYPOGRAPHY)).sheetTitle();
            m6.b("Share article", net.sydalor.android.j2.d.F(modifierBase, 0.0F, topPadding, 0.0F, 0.0F, 13),
                    this.$titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 54, 0,
                    131064);
            // The weight check always passes for the literal 1.0 and only mirrors the spacer's
            // precondition.
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // The filling spacer pushes the close button to the row's end.
            net.sydalor.android.j2.d.g(new net.sydalor.android.j2.h1(1.0F, true), composerImpl);
            // A radius of 999 on a 40-size box clips it into a full circle.
            net.sydalor.android.i4.s circle = net.sydalor.android.m4.g.b(b2.l(modifierBase, 40),
                    net.sydalor.android.r2.e.b(999));
            Shape rectangle = z.b_3;
            net.sydalor.android.i4.s background = net.sydalor.android.b2.p.e(circle, this.$alertTextColor, rectangle);
            kotlin.jvm.functions.Function0 onBack = this.$onBack;
            boolean backChanged = composerImpl.g(onBack);
            Object clickAction = composerImpl.O();
            // The click handler is rebuilt only when onBack changes.
            if (backChanged || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new ClickAction(10, onBack);
                composerImpl.m0(clickAction);
            }
            net.sydalor.android.i4.s clickable = net.sydalor.android.b2.p.k(background, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            MeasurePolicy boxPolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
            int boxHashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap boxLocalMap = composerImpl.m();
            net.sydalor.android.i4.s boxModifier = net.sydalor.android.i4.a.c(clickable, composerImpl);
            // The nested box reuses the same node factory and setters as the row; both must close,
            // hence the two q(true) calls.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            net.sydalor.android.t3.p.A(boxPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.t3.p.A(boxLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(boxHashCode, composerImpl, setHash, composerImpl, applyHash);
            net.sydalor.android.t3.p.A(boxModifier, composerImpl, setModifier);
            // Close icon vector, built once and cached
            net.sydalor.android.v4.g closeIcon = net.sydalor.android.p50.b.c_3;
            // The vector is built on first use and kept in the static field, so every later header
            // reuses that one instance.
            if (closeIcon == null) {
                net.sydalor.android.v4.e builder = new net.sydalor.android.v4.e("Filled.Close", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                List emptyPath = h0.a;
                net.sydalor.android.p4.o0 fill = new net.sydalor.android.p4.o0(net.sydalor.android.p4.r.b);
                net.sydalor.android.eg.c path = new net.sydalor.android.eg.c(2);
                path.h(19.0F, 6.41F);
                path.f(17.59F, 5.0F);
                path.f(12.0F, 10.59F);
                path.f(6.41F, 5.0F);
                path.f(5.0F, 6.41F);
                path.f(10.59F, 12.0F);
                path.f(5.0F, 17.59F);
                path.f(6.41F, 19.0F);
                path.f(12.0F, 13.41F);
                path.f(17.59F, 19.0F);
                path.f(19.0F, 17.59F);
                path.f(13.41F, 12.0F);
                // Closing the path finishes the cross outline within the 24 by 24 viewport.
                path.b();
                net.sydalor.android.v4.e.a(builder, path.b, fill);
                closeIcon = builder.b();
                net.sydalor.android.p50.b.c_3 = closeIcon;
            }
            // The dismiss string gives the icon its content description for accessibility.
            n2.b(closeIcon, net.sydalor.android.cx.k.F(composerImpl, R.string.dismiss), b2.l(modifierBase, Dimens.iconSize),
                    this.$buttonColor, composerImpl, 3456, 0);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
