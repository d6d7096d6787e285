package net.sydalor.android.sharecard;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;

import java.util.List;

import net.sydalor.android.dispatch5.v;
import net.sydalor.android.g5.o0;
import net.sydalor.android.g5.x;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.e0;
import kotlin.Unit;
import net.sydalor.android.o2.u;
import net.sydalor.android.selection.SelectionAction;
import net.sydalor.android.share.ShareData;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

/**
 * Pager page content; page must be a valid index into variants or get throws.
 */
public final class ShareCardPagerContent implements kotlin.jvm.functions.Function4 {
    public final List $variants;
    public final ShareData $shareData;
    public final String $socialOgUrl;
    public final v $coordinateRects;
    public final MutableState $selectedVariant$delegate;

    public ShareCardPagerContent(List variants, ShareData shareData, String socialOgUrl, v coordinateRects,
            MutableState selectedVariant) {
        this.$variants = variants;
        this.$shareData = shareData;
        this.$socialOgUrl = socialOgUrl;
        this.$coordinateRects = coordinateRects;
        this.$selectedVariant$delegate = selectedVariant;
    }

    @Override
    public final Object e(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        u pagerScope = (u) scopeArg;
        int page = (Integer) pageArg;
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
        ((Integer) changedArg).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // Each page shows the variant at the same index, so page order follows the list order.
        ShareCardVariant variant = (ShareCardVariant) this.$variants.get(page);
        e0 fillMaxSize = b2.c;
        o0 measurePolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        int hashCode = Long.hashCode(composerImpl.T);
        CompositionLocalMap localMap = composerImpl.m();
        net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(fillMaxSize, composer);
        net.sydalor.android.i5.h.E1.getClass();
        net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
        // The node-building calls below must keep this order: start the node, create it or reuse
        // it, set policy, locals, hash and modifier, then close it with q(true).
        composerImpl.f0();
        // S marks insertion: a new node is created only on first composition, otherwise the
        // existing one is reused.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.p0();
        }
        net.sydalor.android.t3.p.A(measurePolicy, composer, net.sydalor.android.i5.g.f_2);
        net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
        net.sydalor.android.t3.p.t(composer, hashCode, net.sydalor.android.i5.g.g);
        net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
        net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
        net.sydalor.android.i4.s cardModifier = b2.r(b2.c(net.sydalor.android.i4.p.b, 1.0F));
        // The bounds callback is keyed on the variant ordinal, so a page showing a different
        // variant records into its own map entry.
        boolean variantChanged = composerImpl.e(variant.ordinal());
        Object positionCallback = composerImpl.O();
        net.sydalor.android.t3.e empty = net.sydalor.android.t3.k.a;
        // Records the on-screen bounds of this card variant
        if (variantChanged || positionCallback == empty) {
            positionCallback = new ShareActionCallback(0, this.$coordinateRects, variant);
            composerImpl.m0(positionCallback);
        }
        net.sydalor.android.i4.s positionedModifier = x.m(cardModifier, (kotlin.jvm.functions.Function1) positionCallback);
        Object selectAction = composerImpl.O();
        // The selection action depends only on the captured delegate, so it is created once and
        // never replaced.
        if (selectAction == empty) {
            selectAction = new SelectionAction(this.$selectedVariant$delegate, 26);
            composerImpl.m0(selectAction);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) selectAction;
        // 24576 is the changed mask passed for this call and must match showShareCard's parameter
        // order.
        ShareSheetKt.showShareCard(this.$shareData, this.$socialOgUrl, variant, positionedModifier, onClick, composer,
                24576);
        composerImpl.q(true);
        return Unit.INSTANCE;
    }
}
