package net.sydalor.android.comments4;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.g5.o0;
import net.sydalor.android.i4.s;
import net.sydalor.android.i5.g;
import net.sydalor.android.i5.h;
import net.sydalor.android.j2.b2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.o;
import net.sydalor.android.state3.p;
import net.sydalor.android.sections.ArticleToolbar;
import net.sydalor.android.sections.LayoutPaddingUtil;
import kotlin.jvm.functions.Function2;

// Variant 0 restarts renderHeader; variant 1 draws the comment icon in a box.
public final class EmptyStateContent implements n {
    /**
     * Set by the constructor: the one-argument form gives 1, the two-argument form gives 0.
     */
    public final int variant;
    public final boolean selected;

    public EmptyStateContent(boolean Unit) {
        this.variant = 1;
        this.selected = Unit;
    }

    /**
     * The int argument is ignored; renderHeader is always restarted with flags p.C(1).
     */
    public EmptyStateContent(boolean Unit, int i) {
        this.variant = 0;
        this.selected = Unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l composer = (l) obj;
                ((Integer) obj2).getClass();
                // The caller's original flags are not kept, so the restart always passes only the
                // force bit.
                CommentComposables.renderHeader(this.selected, composer, p.C(1));
                return Unit.INSTANCE;
            default:
                l composer2 = (l) obj;
                int intValue = (Integer) obj2;
                // The low two bits equal to 2 mean nothing changed and no force was requested, so
                // the box is skipped.
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                o composerImpl = (o) composer2;
                if (composerImpl.R(forceFlag, shouldCompose)) {
                    s size = b2.l(net.sydalor.android.i4.p.b, ArticleToolbar.IconPadding);
                    o0 boxMeasurePolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocalMap currentState = composerImpl.m();
                    s materialize = net.sydalor.android.i4.a.c(size, composerImpl);
                    h.E1.getClass();
                    net.sydalor.android.i5.f constructor = g.b;
                    composerImpl.f0();
                    // S set means the node is being inserted for the first time and must be
                    // created with g.b; otherwise the existing node is reused.
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    // The measure policy, locals, key hash, apply step and modifier are written in
                    // the same order as every other node in this package.
                    p.A(boxMeasurePolicy, composerImpl, g.f_2);
                    p.A(currentState, composerImpl, g.e_3);
                    p.t(composerImpl, compositeKeyHash, g.g);
                    p.x(composerImpl, g.h);
                    p.A(materialize, composerImpl, g.d_3);
                    Integer iconRes = R.drawable.comment;
                    float iconSize = ArticleToolbar.FontSize;
                    net.sydalor.android.f6.f iconDp = new net.sydalor.android.f6.f(iconSize);
                    net.sydalor.android.b4.h spec = LayoutPaddingUtil.wideSpec;
                    // The icon's tint state follows selected; 199680 packs the changed bits for
                    // the fixed arguments.
                    DisplayUtils.showIcon(this.selected, null, iconRes, iconDp, 0.0F, spec, composerImpl, 199680);
                    // Closes the node opened by f0 and must pair with it.
                    composerImpl.q(true);
                } else {
                    // Skipped path: the previous content is kept unchanged.
                    composerImpl.U();
                }
                return Unit.INSTANCE;
        }
    }
}
