/*
 * Composes one row of a lazy item list: from the item scope and index it looks up the item, emits
 * a column-style layout node, and draws an expandable section followed by a thin divider. Every
 * row shares the selection set, the single-select flag and the three callbacks captured at
 * construction. The click and long-click actions for each row are cached in the composer, so they
 * are rebuilt only when the callback or the item changes. A changed-flag check lets rows whose
 * inputs are unchanged skip their body.
 */
package net.sydalor.android.news;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

public final class ItemListContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final Set selectedKeys;
    /**
     * Forwarded to both ExpandableSection and ThinDivider for every row.
     */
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
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        net.sydalor.android.l2.c itemScope = (net.sydalor.android.l2.c) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // When the caller left the scope bits (mask 6) unset, the scope is compared with the
        // composer's stored value: 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            i = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i = changed;
        }
        // The index is handled the same way in bits 16 and 32; for example, with no caller bits
        // and neither argument changed, i becomes 2 | 16 = 18.
        if ((changed & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Skips the body only when nothing changed (masked value 146); otherwise the body runs,
        // and composer.skipToGroupEnd() skips the group.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // List.get throws IndexOutOfBoundsException if index falls outside items, so the index
            // the list hands in must match this list.
            net.sydalor.android.kj.b item = (net.sydalor.android.kj.b) this.items.get(index);
            // Every start call here must stay paired with its end: endNode and endReplaceGroup at
            // the bottom close them in reverse order.
            composer.startReplaceGroup(91179485);
            // The measure policy is built from top arrangement and start alignment, so the section
            // and the divider stack vertically.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(androidx.compose.ui.Modifier.Companion, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // Creates a new layout node on first insertion; on recomposition the existing node is
            // reused and only the four properties set below are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(modifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String category = item.b;
            List entries = item.c;
            List subIds = item.d;
            // Selection is tested by the item's a key, not by index or instance.
            boolean selected = this.selectedKeys.contains(item.a);
            // The remembered click lambda is rebuilt when onClick differs from last time, when the
            // item instance changes, or when the slot is still empty on first composition. The
            // long-click slot follows the same rule. The two rememberedValue reads must keep this
            // order because slots are matched by position.
            boolean clickChanged = composer.changed(this.onClick) | composer.changedInstance(item);
            Object clickAction = composer.rememberedValue();
            if (clickChanged || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new ClickAction(this.onClick, item, 0);
                composer.updateRememberedValue(clickAction);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) clickAction;
            boolean longClickChanged = composer.changed(this.onLongClick) | composer.changedInstance(item);
            Object longClickAction = composer.rememberedValue();
            if (longClickChanged || longClickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                longClickAction = new ClickAction(this.onLongClick, item, 1);
                composer.updateRememberedValue(longClickAction);
            }
            // Receives the remembered click and long-click actions and also the raw onClick and
            // onClose callbacks.
            SectionsUiKt.ExpandableSection(category, this.singleSelect, function0, null, entries, subIds, selected, (kotlin.jvm.functions.Function0) longClickAction, this.onClick, this.onClose, composer, 0, 8);
            SectionsUiKt.ThinDivider(this.singleSelect, null, composer, 0);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
