/*
 * Turns a captured payload into composable output, chosen by kind. For kind 2 the payload is a
 * Function0: the call reads the current color from ColorLocals.LOCAL_COLOR and remembers a
 * ColorDrawer keyed on that color, the function and the flag. It hands the drawer to
 * DrawModifiers.drawWith on the incoming modifier and returns the result. For any other kind the
 * payload is a SearchState, and the call emits an InfoMessage that quotes its query.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.actions.ColorDrawer;
import net.sydalor.android.actions.ColorHolder;
import net.sydalor.android.actions.ColorLocals;
import kotlin.Unit;
import net.sydalor.android.draw.DrawModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.search.SearchState;
import net.sydalor.android.news.SectionsUiKt;

/**
 * Kinds 2 and 3 of ComposeContentLambda, moved here as they stood: 2 builds a draw modifier, any
 * other kind renders the no-results message for a search.
 */
public final class ComposeContentExtraLambda implements Function3 {
    public final int kind;
    /**
     * The cast depends on the branch: a Function0 for kind 2 and a SearchState otherwise. A
     * mismatched payload fails with ClassCastException when invoked.
     */
    public final Object payload;
    public final boolean enabled;

    /**
     * The arguments arrive as payload, flag, kind, which is not the order of the fields.
     */
    public ComposeContentExtraLambda(Object obj, boolean z, int i) {
        this.kind = i;
        this.payload = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        int i2 = this.kind;
        boolean z = this.enabled;
        switch (i2) {
            case 2:
                Function0 function02 = (Function0) this.payload;
                Modifier modifier2 = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).getClass();
                Composer composerImpl3 = (Composer) composer3;
                composerImpl3.startReplaceGroup(-196777734);
                long colorValue = ((ColorHolder) composerImpl3.consume(ColorLocals.LOCAL_COLOR)).color;
                // Bitwise | keeps all three changed calls running, since each one consumes a slot
                // in order; short-circuiting would shift the later slots.
                boolean changed = composerImpl3.changed(colorValue) | composerImpl3.changedInstance(function02) | composerImpl3.changed(z);
                Object remembered = composerImpl3.rememberedValue();
                // A new drawer is built on first composition (the slot is Empty) or when any key
                // changed; otherwise the stored one is reused.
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
                // For example, changed 16 gives false with bit 0 clear, so the composer may skip;
                // 0 or 17 gives true and the message is emitted.
                boolean z3 = (i & 17) != 16;
                int i4 = i & 1;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(z3, i4)) {
                    String fullQuery = searchState.query;
                    Intrinsics.checkNotNullParameter(fullQuery, "query");
                    SectionsUiKt.InfoMessage(0, "Sorry there are no results for \"" + fullQuery + "\", please try searching for something else.", null, composerImpl4, z);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
