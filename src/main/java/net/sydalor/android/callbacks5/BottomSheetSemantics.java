package net.sydalor.android.callbacks5;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;


/**
 * Semantics builder for a bottom sheet: adds accessibility custom actions (dismiss, then either
 * expand or partially expand) only when enabled; otherwise the receiver is left untouched.
 */
public final class BottomSheetSemantics implements Function1 {
    public final boolean enabled;
    public final SheetState sheetState;
    public final String dismissLabel;
    public final String partiallyExpandLabel;
    public final String expandLabel;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    public BottomSheetSemantics(boolean enabled, SheetState sheetState, String dismissLabel, String partiallyExpandLabel, String expandLabel, Function0 onDismiss, CoroutineScope scope) {
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.dismissLabel = dismissLabel;
        this.partiallyExpandLabel = partiallyExpandLabel;
        this.expandLabel = expandLabel;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        net.sydalor.android.q5.z semantics = (net.sydalor.android.q5.z) obj;
        if (this.enabled) {
            net.sydalor.android.iw0.v dismissAction = new net.sydalor.android.iw0.v(4, this.onDismiss);
            net.sydalor.android.gr0.w[] properties = net.sydalor.android.q5.x.a;
            semantics.a(net.sydalor.android.q5.m.v, new net.sydalor.android.q5.a(this.dismissLabel, dismissAction));
            SheetState sheetState = this.sheetState;
            // From PartiallyExpanded the only extra action offered is the one labelled
            // partiallyExpandLabel; otherwise an action labelled expandLabel is added only if
            // PartiallyExpanded is among the sheet's anchors.
            if (sheetState.c() == SheetValue.PartiallyExpanded) {
                net.sydalor.android.b4.b expandAction = new net.sydalor.android.b4.b(sheetState, 20, this.scope, sheetState);
                semantics.a(net.sydalor.android.q5.m.t, new net.sydalor.android.q5.a(this.partiallyExpandLabel, expandAction));
            } else if (sheetState.e.d().a.containsKey(SheetValue.PartiallyExpanded)) {
                net.sydalor.android.n3.j0 sheetAction = new net.sydalor.android.n3.j0(sheetState, this.scope, 4);
                semantics.a(net.sydalor.android.q5.m.u, new net.sydalor.android.q5.a(this.expandLabel, sheetAction));
            }
        }
        // Always returns Unit.INSTANCE, whether or not any action was added.
        return Unit.INSTANCE;
    }
}
