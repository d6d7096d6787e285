/*
 * Composable body with two variants chosen by $$changed. Both use the Composer and the change-flag
 * int that Compose passes to invoke. Variant 0 draws PageTypes.ScreenContent and gives it a
 * remembered lambda, which is this class again in variant 1 with the same owner. Variant 1 draws
 * AppUtils.ShareButton with a callback built from owner and cached in the composition. So one
 * ComposeStateLambda nests the other, and they share the owner.
 */
package net.sydalor.android.article4;

import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.ui4.PageTypes;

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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        int changed = (Integer)object2;
        switch (variant) {
            case 0: {
                // When the low two bits of changed equal 2, as with changed = 6 (6 & 3 = 2), the
                // caller reports no change. The composer may then skip the body and take the
                // skipToGroupEnd branch.
                boolean shouldExecute = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
                if (composerImpl.shouldExecute(shouldExecute, changed & 1)) {
                    // The content slot gets a ComposeStateLambda in variant 1 with this owner,
                    // remembered under a fixed key so the same lambda survives recomposition.
                    PageTypes.ScreenContent(false, null,
                            net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1460139834, new ComposeStateLambda(this.owner, 1), composerImpl),
                            composerImpl, 384, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean shouldExecute = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
                if (composerImpl.shouldExecute(shouldExecute, changed & 1)) {
                    ArticleComposeHost owner = this.owner;
                    // The callback is rebuilt only on the first composition or when a different
                    // owner instance arrives. Otherwise the stored object is reused, and
                    // ShareButton sees the same callback across recompositions.
                    boolean ownerChanged = composerImpl.changedInstance(owner);
                    Object remembered = composerImpl.rememberedValue();
                    if (ownerChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new net.sydalor.android.t3.c2(owner, 10);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered object is handed to ShareButton as its Function1 callback.
                    AppUtils.ShareButton(null, null, (kotlin.jvm.functions.Function1)remembered, composerImpl, 0, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
