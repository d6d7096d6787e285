/*
 * List item content lambda that receives an item scope, an index, the Composer and changed flags.
 * kind chooses what to draw. Kind 0 takes a FeatureFlagOverrideItem from items and passes it, with
 * the callback, to FeatureFlagComposables.drawFeatureFlagItem. Any other kind takes a Topic from
 * items, treated as an ImmutableList, and draws it with ViewFinder.topicItem inside a column node.
 * The callback must implement Function2 for kind 0 and Function1 otherwise, or the casts fail.
 */
package net.sydalor.android.featureflags;

import com.torvalix.app.core.common.model.article.Topic;

import java.util.List;

import net.sydalor.android.featureflag.FeatureFlagOverrideItem;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import net.sydalor.android.topics.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SelectionListLambda implements Function4 {
    public final int kind;
    public final List items;
    public final net.sydalor.android.lq0.d callback;

    public SelectionListLambda(List items, net.sydalor.android.lq0.d callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // invoke only forwards to e, which holds both branches.
        return e(obj, obj2, obj3, obj4);
    }

    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                net.sydalor.android.l2.c itemScope = (net.sydalor.android.l2.c) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                // If the caller's flags leave the scope bits (6) unset, the scope is compared
                // here: 4 when changed, 2 when the same. The index is handled the same way in bits
                // 48, using 32 and 16.
                if ((dirty & 6) == 0) {
                    dirty |= ((Composer) composer).changed(itemScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // The body is skipped only when dirty & 147 equals 146 and bit 0 does not force a
                // run. For example, scope same (2), index same (16) and 128 already set by the
                // caller give 146.
                if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // An index outside items throws IndexOutOfBoundsException before the replace
                    // group starts. The element must be a FeatureFlagOverrideItem for the cast.
                    FeatureFlagOverrideItem item = (FeatureFlagOverrideItem) this.items.get(index);
                    composerImpl.startReplaceGroup(-1881815225);
                    // It passes 0 as the changed flags, so drawFeatureFlagItem computes item and
                    // callback changes itself.
                    FeatureFlagComposables.drawFeatureFlagItem(item, (Function2) this.callback, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                net.sydalor.android.l2.c itemScope2 = (net.sydalor.android.l2.c) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int dirty2 = ((Number) obj4).intValue();
                // This is the same dirty-bit derivation as in kind 0, using the same bit values
                // for scope and index.
                if ((dirty2 & 6) == 0) {
                    dirty2 |= ((Composer) composer2).changed(itemScope2) ? 4 : 2;
                }
                if ((dirty2 & 48) == 0) {
                    dirty2 |= ((Composer) composer2).changed(index2) ? 32 : 16;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((dirty2 & 147) != 146, dirty2 & 1)) {
                    // The branch casts items to ImmutableList, so it needs such a list even though
                    // the field is typed as List.
                    Topic topic = (Topic) ((kotlinx.collections.immutable.ImmutableList) this.items).get(index2);
                    composerImpl2.startReplaceGroup(-2057691199);
                    MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(androidx.compose.ui.Modifier.Companion, composerImpl2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The column is created while inserting and reused otherwise, then set up
                    // through the ComposeUiNode setters. The topic is drawn inside it, and endNode
                    // must come before the replace group ends.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    net.sydalor.android.state3.ComposerUtils.set(locals, composerImpl2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl2, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl2, ComposeUiNode.Companion.getSetModifier());
                    ViewFinder.topicItem(topic, null, (Function1) this.callback, composerImpl2, 0);
                    composerImpl2.endNode();
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
