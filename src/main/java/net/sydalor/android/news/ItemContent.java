/*
 * Renders one row of a lazy list of SectionToggle items. invoke receives the item scope, the
 * index, the Composer and the changed flags, and looks the item up by index in items. It then
 * emits one layout node holding a ToggleRow and a ThinDivider, animated by three spring specs. The
 * toggle and remove handlers are cached in the composition and rebuilt only when the item or their
 * callbacks change, so stable inputs keep the same handler instances across recompositions.
 */
package net.sydalor.android.news;

import java.util.List;

import net.sydalor.android.animate.ItemAnimationModifier;
import net.sydalor.android.animation.FloatUtils;
import androidx.compose.animation.core.SpringSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import net.sydalor.android.handlers.ToggleHandler;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import java.lang.Object;
import net.sydalor.android.sections.SectionToggle;
import net.sydalor.android.toggles.IndexedItemAction;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.unit.IntPair;

public final class ItemContent implements Function4 {
    /**
     * Indexed by the position passed to invoke; an index outside its range throws from items.get.
     */
    public final List items;
    public final boolean expanded;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final Function1 onRemove;

    public ItemContent(List items, boolean expanded, Function1 onToggle, Function1 onSelect, Function1 onRemove) {
        this.items = items;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        LazyItemScope itemScope = (LazyItemScope) first;
        int intValue = ((Number) second).intValue();
        Composer composer = (Composer) third;
        int intValue2 = ((Number) fourth).intValue();
        int dirty;
        // When the caller left the scope bits (mask 6) unset, the composer fills them: 4 if the
        // scope changed, 2 if not. Otherwise the caller's flags are used as given.
        if ((intValue2 & 6) == 0) {
            dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        // Same for the index bits (mask 0x30): 32 when the index changed, 16 when it did not.
        if ((intValue2 & 0x30) == 0) {
            dirty |= ((Composer) composer).changedInt(intValue) ? 32 : 16;
        }
        // The body may be skipped only when bits 2, 16 and 128 are set and bit 1 is clear. For
        // example, dirty 0x92 masks to 146 and allows skipping, while 0x93 masks to 147 and 0x94
        // to 144, and both run the body.
        boolean shouldRun = (dirty & 0x93) != 146;
        int skipBit = dirty & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, skipBit)) {
            SectionToggle item = (SectionToggle) this.items.get(intValue);
            composerImpl.startReplaceGroup(-544000354);
            // The first and third springs are built from identical arguments; all three go to
            // ItemAnimationModifier in this order.
            SpringSpec fadeIn = FloatUtils.spring(0.0F, 400.0F, null, 5);
            long one = 1;
            // Both halves of the packed value are set to 1.
            SpringSpec placement = FloatUtils.spring(0.0F, 400.0F, new IntPair(one & 0xffffffffL | one << 32), 1);
            SpringSpec fadeOut = FloatUtils.spring(0.0F, 400.0F, null, 5);
            // Throws NullPointerException when the item scope is null.
            itemScope.getClass();
            ItemAnimationModifier animation = new ItemAnimationModifier(fadeIn, placement, fadeOut);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(animation, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Creates a node only while the composer is inserting and otherwise reuses the
            // existing one. It then pushes the measure policy, composition locals, key hash and
            // modifier into the node; endNode further down closes it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setInt(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            String str = item.title;
            boolean checked = item.checked;
            // The toggle handler depends on the item instance plus both callbacks. Any change, or
            // an empty slot on first composition, builds a new ToggleHandler.
            boolean itemChanged = composerImpl.changedInstance(item);
            Function1 toggleCallback = this.onToggle;
            boolean toggleChanged = itemChanged | composerImpl.changed(toggleCallback);
            Function1 selectCallback = this.onSelect;
            boolean selectChanged = toggleChanged | composerImpl.changed(selectCallback);
            // Remembered slots are read by position, so this read and the one for the remove
            // action must keep the same order on every pass.
            Object rememberedToggle = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (selectChanged || rememberedToggle == empty) {
                rememberedToggle = new ToggleHandler(item, toggleCallback, selectCallback);
                composerImpl.updateRememberedValue(rememberedToggle);
            }
            Function0 toggleAction = (Function0) rememberedToggle;
            Function1 removeCallback = this.onRemove;
            // The remove action depends only on onRemove and the item, so a change to the toggle
            // or select callbacks does not rebuild it.
            boolean removeChanged = composerImpl.changed(removeCallback) | composerImpl.changedInstance(item);
            Object rememberedRemove = composerImpl.rememberedValue();
            if (removeChanged || rememberedRemove == empty) {
                rememberedRemove = new IndexedItemAction(5, removeCallback, item);
                composerImpl.updateRememberedValue(rememberedRemove);
            }
            Function0 removeAction = (Function0) rememberedRemove;
            SectionsUiKt.ToggleRow(str, checked, this.expanded, toggleAction, removeAction, null, composerImpl, 0);
            SectionsUiKt.ThinDivider(this.expanded, null, composerImpl, 0);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
