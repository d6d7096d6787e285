package net.sydalor.android.news;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * Item content lambda for a lazy list: receives the item scope, the item index, the composer and
 * the changed-bits mask, and renders one section plus a divider per item.
 */
public final class ItemListContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final Set selectedKeys;
    public final boolean singleSelect;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final kotlin.jvm.functions.Function1 onClose;

    public ItemListContent(List list, Set set, boolean Unit, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onLongClick, kotlin.jvm.functions.Function1 onClose) {
        items = list;
        selectedKeys = set;
        singleSelect = Unit;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onClose = onClose;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        net.sydalor.android.l2.c itemScope = (net.sydalor.android.l2.c) obj;
        int index = ((Number) obj2).intValue();
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) obj3;
        int changed = ((Number) obj4).intValue();
        // Low bits of the changed mask say whether the scope argument is known; when unknown, ask
        // the composer and mark it changed (4) or unchanged (2).
        if ((changed & 6) == 0) {
            i = changed | (composer.g(itemScope) ? 4 : 2);
        } else {
            i = changed;
        }
        // Same for the index in the next bit pair: 32 means changed, 16 unchanged.
        if ((changed & 48) == 0) {
            i |= composer.e(index) ? 32 : 16;
        }
        // Skips the body only when nothing changed (masked value 146); otherwise the body runs,
        // and composer.U() skips the group.
        if (composer.R(i & 1, (i & 147) != 146)) {
            // The index comes from the list callback, so it must be within items; a stale index
            // throws.
            net.sydalor.android.kj.b item = (net.sydalor.android.kj.b) this.items.get(index);
            composer.b0(91179485);
            net.sydalor.android.j2.w measurePolicy = net.sydalor.android.j2.v.a(net.sydalor.android.j2.i.c, net.sydalor.android.i4.d.n, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s modifier = net.sydalor.android.i4.a.c(net.sydalor.android.i4.p.b, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f constructor = net.sydalor.android.i5.g.b;
            composer.f0();
            // While inserting, the node is created through the constructor; otherwise the existing
            // node is reused, so the setters below must follow in this order.
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(measurePolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(modifier, composer, net.sydalor.android.i5.g.d_3);
            String category = item.b;
            List entries = item.c;
            List subIds = item.d;
            // Selection is looked up by the item's key field, not by the item object or index.
            boolean selected = this.selectedKeys.contains(item.a);
            // The remembered action is rebuilt when the callback or the item changes, or on first
            // composition; otherwise the cached instance keeps the section from seeing a new
            // lambda.
            boolean clickChanged = composer.g(this.onClick) | composer.i(item);
            Object clickAction = composer.O();
            if (clickChanged || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new ClickAction(this.onClick, item, 0);
                composer.m0(clickAction);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) clickAction;
            boolean longClickChanged = composer.g(this.onLongClick) | composer.i(item);
            Object longClickAction = composer.O();
            if (longClickChanged || longClickAction == net.sydalor.android.t3.k.a) {
                longClickAction = new ClickAction(this.onLongClick, item, 1);
                composer.m0(longClickAction);
            }
            SectionsUiKt.ExpandableSection(category, this.singleSelect, function0, null, entries, subIds, selected, (kotlin.jvm.functions.Function0) longClickAction, this.onClick, this.onClose, composer, 0, 8);
            SectionsUiKt.ThinDivider(this.singleSelect, null, composer, 0);
            // Closes the node opened by f_0 and then the group started by b0; the two calls must
            // stay paired with those openings.
            composer.q(true);
            composer.q(false);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
