/*
 * Compose content lambda whose mode is chosen only by constructor argument order. Mode 0 wraps the
 * list in a Container themed by state.isDark and gives it, as content, a remembered mode 1
 * instance over the same items and state. Mode 1 maps every NewsItemData to an article with
 * ArticleMappers.toArticle and emits one layout node with Top arrangement and Start alignment.
 * Inside that node it passes each item, a first-item flag and a remembered PromoClickAction built
 * from the state and mapped list to p.b. Both modes skip their body when the composer allows it,
 * and both return Unit.
 */
package net.sydalor.android.article4;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.components.ContainerKt;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.listitems.ArticleListState;
import net.sydalor.android.mappers.ArticleMappers;
import androidx.compose.runtime.CompositionLocalMap;

public final class ArticleListContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the Container wrapper; 1, and any other value through the default branch, selects
     * the list body.
     */
    public final int type;
    public final ArrayList items;
    public final ArticleListState state;

    public ArticleListContentLambda(ArrayList items, ArticleListState state) {
        // (items, state) gives type 1; the constructor taking (state, items) gives type 0, so
        // swapping the arguments switches mode.
        type = 1;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        androidx.compose.runtime.Composer composerParam = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (type) {
            case 0:
                {
                    // The low two bits of changed equal 2 when nothing changed, so the body may be
                    // skipped and composer.skipToGroupEnd() is called instead.
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    androidx.compose.runtime.Composer composer = composerParam;
                    if (composer.shouldExecute(shouldCompose, changedBit)) {
                        ArticleListState state = this.state;
                        // The nested lambda comes from the type 1 constructor, so the list
                        // composes inside the Container under a fixed remember key.
                        ContainerKt.Container(state.isDark, null,
                                (kotlin.jvm.functions.Function2) net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-1344180537, new ArticleListContentLambda(this.items, state),
                                composer), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    androidx.compose.runtime.Composer composer = composerParam;
                    if (composer.shouldExecute(shouldCompose, changedBit)) {
                        Iterable entries;
                        // items is an ArrayList, so collectionSizeOrDefault returns its size and
                        // 10 is not used; every entry must be a NewsItemData or the loop's cast
                        // throws.
                        ArrayList displayItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries = this.items, 10));
                        for (NewsItemData item : (Iterable<NewsItemData>) entries) {
                            displayItems.add(ArticleMappers.toArticle(item));
                        }
                        // lays the entries out in a column node
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                                androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        // The composer's long key hash is folded to an int for the node's
                        // composite key hash setter.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(androidx.compose.ui.Modifier.Companion, composer);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // On first composition a node is created with the ComposeUiNode
                        // constructor; on recomposition the existing node is reused, and the four
                        // setters below then update it.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        net.sydalor.android.state3.ComposerUtils.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                        net.sydalor.android.state3.ComposerUtils.set(modifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // The children loop sits in a replace group opened here and closed before
                        // endNode, so groups close in reverse of their opening order.
                        composer.startReplaceGroup(996313666);
                        int index = 0;
                        for (Object element : entries) {
                            int nextIndex = index + 1;
                            // index is negative only after int overflow, and throwIndexOverflow
                            // then throws instead of passing on a wrong index.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            NewsItemData item = (NewsItemData) element;
                            // For items [a, b, c], isFirst is true, false, false.
                            boolean isFirst = index == 0;
                            ArticleListState state = this.state;
                            // The non-short-circuit | makes both changedInstance calls run every
                            // time.
                            boolean inputsChanged = composer.changedInstance(state) | composer.changedInstance(displayItems);
                            Object onSelect = composer.rememberedValue();
                            // A new PromoClickAction is remembered when either input instance
                            // changed or no value is stored yet; otherwise the stored one is
                            // reused.
                            if (inputsChanged || onSelect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                onSelect = new PromoClickAction(state, displayItems);
                                composer.updateRememberedValue(onSelect);
                            }
                            com.uber.rxdogtag.p.b(item, isFirst, (kotlin.jvm.functions.Function1) onSelect, composer, 0);
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public ArticleListContentLambda(ArticleListState state, ArrayList items) {
        type = 0;
        this.state = state;
        this.items = items;
    }
}
