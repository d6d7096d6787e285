package net.sydalor.android.signin2;

import net.sydalor.android.actions.ColorDrawer;
import net.sydalor.android.actions.ColorHolder;
import net.sydalor.android.actions.ColorLocals;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.Unit;
import net.sydalor.android.draw.DrawModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.search.SearchState;
import net.sydalor.android.news.SectionsUiKt;

/**
 * One Function3 that picks its body by kind: 0 and 1 wrap content in the consent sheet or dialog,
 * 2 builds a draw modifier, and any other kind renders the no-results message for a search.
 */
public final class ComposeContentLambda implements Function3 {
    public final int kind;
    public final Object payload;
    public final boolean enabled;

    public ComposeContentLambda(Object obj, boolean z, int i) {
        this.kind = i;
        this.payload = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Function0 function0;
        Function2 function2;
        int i2 = this.kind;
        boolean z = this.enabled;
        switch (i2) {
            case 0:
                function0 = (Function0) this.payload;
                function2 = (Function2) obj;
                Composer composer = (Composer) obj2;
                i = (Integer) obj3;
                Intrinsics.checkNotNullParameter(function2, "content");
                // When bits 1-2 carry no stability info for the content argument, derive it here:
                // 4 means changed, 2 means unchanged.
                if ((i & 6) == 0) {
                    i |= ((Composer) composer).changed(function2) ? 4 : 2;
                }
                Composer composerImpl = (Composer) composer;
                // Masking with 19 keeps the force bit, the content bits and bit 4; a result of 18
                // means content is unchanged and nothing else forces work, so the body can be
                // skipped.
                if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
                    if (z) {
                        // Both branches open a replace group with distinct keys so the sheet's
                        // slots are dropped cleanly when enabled flips, and the single endGroup
                        // below closes whichever one was opened.
                        composerImpl.startReplaceGroup(1328655314);
                        // The trailing 48 is the changed-flags word passed on to
                        // ConsentBottomSheet.
                        ConsentDialogKt.ConsentBottomSheet(function0, ComposableLambdaFactory.rememberLambda(369152862, new BookmarkSelectionCallback(1, function2), composerImpl), composerImpl, 48);
                    } else {
                        composerImpl.startReplaceGroup(1317945527);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                function0 = (Function0) this.payload;
                function2 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                i = (Integer) obj3;
                Intrinsics.checkNotNullParameter(function2, "content");
                if ((i & 6) == 0) {
                    i |= ((Composer) composer2).changed(function2) ? 4 : 2;
                }
                boolean z2 = (i & 19) != 18;
                int i3 = i & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z2, i3)) {
                    // The trailing 384 is the changed-flags word passed on to ConsentDialog.
                    ConsentDialogKt.ConsentDialog(z, function0, ComposableLambdaFactory.rememberLambda(1049884082, new BookmarkSelectionCallback(0, function2), composerImpl2), composerImpl2, 384);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Function0 function02 = (Function0) this.payload;
                Modifier modifier2 = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).getClass();
                Composer composerImpl3 = (Composer) composer3;
                composerImpl3.startReplaceGroup(-196777734);
                long colorValue = ((ColorHolder) composerImpl3.consume(ColorLocals.LOCAL_COLOR)).color;
                // Non-short-circuit OR so every changed* call runs and records its slot; skipping
                // one would shift later slots.
                boolean changed = composerImpl3.changed(colorValue) | composerImpl3.changedInstance(function02) | composerImpl3.changed(z);
                Object remembered = composerImpl3.rememberedValue();
                // Rebuild the drawer when the colour, callback or enabled flag changed, or on
                // first composition when nothing is remembered yet.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ColorDrawer(colorValue, function02, z);
                    composerImpl3.updateRememberedValue(remembered);
                }
                Modifier result = DrawModifiers.drawWith(modifier2, (Function1) remembered);
                composerImpl3.endReplaceGroup();
                return result;
            default:
                SearchState searchState = (SearchState) this.payload;
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                i = (Integer) obj3;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Mask 17 keeps the force bit and bit 4; a value of 16 alone lets the item skip.
                boolean z3 = (i & 17) != 16;
                int i4 = i & 1;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(z3, i4)) {
                    String fullQuery = searchState.query;
                    Intrinsics.checkNotNullParameter(fullQuery, "query");
                    // An empty query still renders, giving empty quotes in the message.
                    SectionsUiKt.InfoMessage(0, "Sorry there are no results for \"" + fullQuery + "\", please try searching for something else.", null, composerImpl4, z);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor with the argument order swapped.
     */
    public ComposeContentLambda(boolean z, Function0 function0, int i) {
        this.kind = i;
        this.enabled = z;
        this.payload = function0;
    }
}
