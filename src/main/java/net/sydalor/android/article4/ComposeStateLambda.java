package net.sydalor.android.article4;

import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.ui4.PageTypes;

/**
 * Two composable lambdas in one class: variant 0 hosts the screen, any other value shows the share
 * button.
 */
public final class ComposeStateLambda implements kotlin.jvm.functions.Function2 {
    public final ArticleComposeHost owner;
    public final int $$changed;

    public ComposeStateLambda(ArticleComposeHost articleComposeHost, int n) {
        this.$$changed = n;
        this.owner = articleComposeHost;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.$$changed;
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l)object;
        int changed = (Integer)object2;
        switch (variant) {
            case 0: {
                // Changed flags of binary 10 in the low two bits mean the arguments are unchanged,
                // so the body can be skipped.
                boolean shouldExecute = (changed & 3) != 2;
                net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o)composer;
                if (composerImpl.R(changed & 1, shouldExecute)) {
                    // The share button lambda (variant 1) is passed as the screen's content slot.
                    PageTypes.ScreenContent(false, null,
                            net.sydalor.android.b4.i.d(1460139834, new ComposeStateLambda(this.owner, 1), composerImpl),
                            composerImpl, 384, 3);
                } else {
                    // Skipping tells the composer to keep the previous output.
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean shouldExecute = (changed & 3) != 2;
                net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o)composer;
                if (composerImpl.R(changed & 1, shouldExecute)) {
                    ArticleComposeHost owner = this.owner;
                    boolean ownerChanged = composerImpl.i(owner);
                    Object remembered = composerImpl.O();
                    // The callback is rebuilt only when the owner changes or nothing is remembered
                    // yet, so recomposition reuses one instance.
                    if (ownerChanged || remembered == net.sydalor.android.t3.k.a) {
                        remembered = new net.sydalor.android.t3.c2(owner, 10);
                        composerImpl.m0(remembered);
                    }
                    AppUtils.ShareButton(null, null, (kotlin.jvm.functions.Function1)remembered, composerImpl, 0, 3);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
