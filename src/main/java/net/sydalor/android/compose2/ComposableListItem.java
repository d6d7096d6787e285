/*
 * Renders one row of a lazy list: it receives the item scope, an index, the Composer and a
 * change-flags integer, reads items at that index and draws it with the layout chosen by kind (a
 * layout node around ItemView, a TitleRow, a TabContainer, a TabChip or a TopicChip). Each branch
 * first folds whether the scope and index changed into a dirty mask and skips the whole group when
 * the composer says nothing needs running. Clicks reach onAction through remembered objects,
 * including BranchedCallback with kinds 0 and 9, which are rebuilt only when their keys change so
 * recomposition reuses the same handler.
 */
package net.sydalor.android.compose2;

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.torvalix.app.core.common.model.page.TitleData;
import com.torvalix.app.core.common.section.SectionTopicV2;

import java.util.List;

import net.sydalor.android.functions.FourArgFunction;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.gestures.Clickables;
import net.sydalor.android.handlers.ClickHandler;
import net.sydalor.android.items.ItemData;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.lists.ListItemScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.panels.TabContainer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.scopes.ItemScope;
import net.sydalor.android.tabbar.TabChip;
import net.sydalor.android.tabs.TabItemLambda;
import net.sydalor.android.titles.TitleRow;
import net.sydalor.android.topics.TopicChip;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui.ModifierSupport;
import net.sydalor.android.unit.UnitValue;
import net.sydalor.android.widgets.ItemView;

public final class ComposableListItem implements FourArgFunction {
    public final int kind;
    /**
     * Rows are read with items.get(index), so every index the list passes must be below its size
     * or get throws.
     */
    public final List items;
    /**
     * The action each row reaches; kinds 0 and 3 and the default branch use it as a key for their
     * remembered handlers, while kinds 1 and 2 pass it on directly.
     */
    public final Function1 onAction;

    public ComposableListItem(List list, int i, Function1 kVar) {
        this.kind = i;
        this.items = list;
        this.onAction = kVar;
    }

    // Renders the list item at the given index; kind selects the item layout
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                ListItemScope scope = (ListItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int dirty;
                // Bits 2 and 4 of flags describe the scope; when neither is set the caller gave no
                // answer, so the composer is asked and 4 (changed) or 2 (same) is recorded.
                if ((flags & 6) == 0) {
                    dirty = (((Composer) composer).changed(scope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                // Bits 16 and 32 do the same for the index: 32 when changedInt sees a new value,
                // 16 when it is unchanged.
                if ((flags & 0x30) == 0) {
                    dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
                }
                // Masking with 0x93 keeps bits 1, 2, 16 and 128, and the result equals 146 = 128 +
                // 16 + 2 only when scope and index are both unchanged, bit 128 came in with flags
                // and bit 1 is clear. Example: flags 0x80 with nothing changed gives 0x80 | 2 | 16
                // = 146, so shouldRun is false; flags 0 gives 18, so shouldRun is true.
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer impl = (Composer) composer;
                // When shouldExecute returns false, the else branch skips to the group end and
                // keeps the earlier output.
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    ItemData item = (ItemData) this.items.get(index);
                    impl.startReplaceGroup(845888234);
                    MeasurePolicy policy = LayoutModifiers.measurePolicy(Arrangement.DEFAULT_ARRANGEMENT,
                            Alignment.DEFAULT_ALIGNMENT, impl, 0);
                    // The key hash, composition locals and resolved modifier are read before
                    // startNode and then applied to the node through the ComposeUiNode setters
                    // below.
                    int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier base = Modifier.Companion;
                    Modifier modifier = ModifierSupport.resolve(base, impl);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    impl.startNode();
                    // On first composition a new layout node is built with the ComposeUiNode
                    // constructor; on later passes the existing node is reused and the setters
                    // apply to it.
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    ComposerUtils.set(policy, impl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(locals, impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(impl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(modifier, impl, ComposeUiNode.Companion.getSetModifier());
                    Function1 onAction = this.onAction;
                    // The non-short-circuit | makes both checks run every time; the handler is
                    // rebuilt when onAction or the item instance differs, or when nothing is
                    // stored yet.
                    boolean invalid = impl.changed(onAction) | impl.changedInstance(item);
                    Object remembered = impl.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // BranchedCallback kind 0 calls onAction with this item when invoked.
                        remembered = new BranchedCallback(0, onAction, item);
                        impl.updateRememberedValue(remembered);
                    }
                    // The remembered callback goes to Clickables.clickable on a plain Modifier,
                    // separate from the resolved modifier set on the node.
                    ItemView.render(0, item, Clickables.clickable(base, false, null, null, (Function0) remembered, 15),
                            impl);
                    // Closes the node, then the replace group, in reverse of the order they were
                    // opened.
                    impl.endNode();
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = (((Composer) composer).changed(scope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    // Title rows receive onAction directly, so this branch remembers nothing.
                    TitleData data = (TitleData) this.items.get(index);
                    impl.startReplaceGroup(1351860797);
                    TitleRow.render(data, null, this.onAction, impl, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = (((Composer) composer).changed(scope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    TabItemData data = (TabItemData) this.items.get(index);
                    impl.startReplaceGroup(1583053280);
                    // TabItemLambda(0, data, onAction) carries the tab and the action into the
                    // composable lambda remembered under a fixed key, and that lambda draws the
                    // tab content.
                    TabContainer.render(false, null,
                            ComposableLambdaFactory.rememberComposableLambda(-1822919284, new TabItemLambda(0, data, this.onAction), impl),
                            impl, 390, 2);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = (((Composer) composer).changed(scope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    TabItemData data = (TabItemData) this.items.get(index);
                    impl.startReplaceGroup(-1454063568);
                    Modifier modifier = LayoutModifiers.padding(Modifier.Companion, 8, 0.0F, 2);
                    Function1 onAction = this.onAction;
                    // The handler depends only on onAction, so it is rebuilt only when onAction
                    // changes, whichever tab data the row shows.
                    boolean invalid = impl.changed(onAction);
                    Object remembered = impl.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickHandler(1, onAction);
                        impl.updateRememberedValue(remembered);
                    }
                    TabChip.render(data, modifier, null, (Function1) remembered, impl, 48, 4);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = (((Composer) composer).changed(scope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRun, forceFlag)) {
                    SectionTopicV2 topic = (SectionTopicV2) this.items.get(index);
                    impl.startReplaceGroup(941634868);
                    String title = topic.getTitle();
                    Function1 onAction = this.onAction;
                    // The callback is rebuilt when onAction or the topic instance changes;
                    // BranchedCallback kind 9 falls to its default branch and passes the topic to
                    // onAction.
                    boolean invalid = impl.changed(onAction) | impl.changedInstance(topic);
                    Object remembered = impl.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new BranchedCallback(9, onAction, topic);
                        impl.updateRememberedValue(remembered);
                    }
                    // The chip shows the topic's title and runs the remembered callback.
                    TopicChip.render(title, (Function0) remembered, impl, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
