package net.sydalor.android.article4;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKtKt;

import net.sydalor.android.components.ContainerKt;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.listitems.ComposeState;
import net.sydalor.android.mappers.ArticleMappers;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.m1;

/**
 * Compose content lambda with two modes: type 0 wraps the list in a Container, type 1 draws the
 * column of items.
 */
public final class ArticleListContentLambda implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final ArrayList items;
    public final ComposeState state;

    /**
     * This overload selects mode 1, and the swapped-argument overload selects mode 0.
     */
    public ArticleListContentLambda(ArrayList items, ComposeState state) {
        type = 1;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        net.sydalor.android.t3.l composerParam = (net.sydalor.android.t3.l) composerArg;
        int changed = (Integer) changedArg;
        switch (type) {
            case 0:
                {
                    // The low two bits of changed equal 2 when nothing changed, so the body may be
                    // skipped and composer.U() is called instead.
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) composerParam;
                    if (composer.R(changedBit, shouldCompose)) {
                        ComposeState state = this.state;
                        ContainerKt.Container(state.style, null,
                                net.sydalor.android.b4.i.d(-1344180537, new ArticleListContentLambda(this.items, state),
                                composer), composer, 384, 2);
                    } else {
                        composer.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean shouldCompose = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) composerParam;
                    if (composer.R(changedBit, shouldCompose)) {
                        Iterable entries;
                        // The display list is sized to the item count and mapped once per
                        // composition, before the column is emitted.
                        ArrayList displayItems = new ArrayList<>(CollectionsKtKt.j(entries = this.items));
                        for (NewsItemData item : (Iterable<NewsItemData>) entries) {
                            displayItems.add(ArticleMappers.toDisplayItem(item));
                        }
                        // lays the entries out in a column node
                        net.sydalor.android.j2.w measurePolicy = net.sydalor.android.j2.v.a(net.sydalor.android.j2.i.c,
                                net.sydalor.android.i4.d.n, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.m();
                        net.sydalor.android.i4.s modifier = net.sydalor.android.i4.a.c(net.sydalor.android.i4.p.b, composer);
                        net.sydalor.android.i5.h.E1.getClass();
                        net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
                        composer.f0();
                        // If the composer is inserting, a new node is created; otherwise the
                        // existing node is reused.
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        net.sydalor.android.t3.p.A(measurePolicy, composer, net.sydalor.android.i5.g.f_2);
                        net.sydalor.android.t3.p.A(locals, composer, net.sydalor.android.i5.g.e_3);
                        net.sydalor.android.t3.p.t(composer, hashCode, net.sydalor.android.i5.g.g);
                        net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
                        net.sydalor.android.t3.p.A(modifier, composer, net.sydalor.android.i5.g.d_3);
                        composer.b0(996313666);
                        int index = 0;
                        for (Object element : entries) {
                            int nextIndex = index + 1;
                            // A negative index means the int counter overflowed past
                            // Integer.MAX_VALUE items.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            NewsItemData item = (NewsItemData) element;
                            // Only the first entry gets isFirst true, for example index 0 of 3.
                            boolean isFirst = index == 0;
                            ComposeState state = this.state;
                            boolean inputsChanged = composer.i(state) | composer.i(displayItems);
                            Object onSelect = composer.O();
                            // The select callback is remembered and only recreated when state or
                            // displayItems change, or on first composition.
                            if (inputsChanged || onSelect == net.sydalor.android.t3.k.a) {
                                onSelect = new m1(6, state, displayItems);
                                composer.m0(onSelect);
                            }
                            com.uber.rxdogtag.p.b(item, isFirst, (kotlin.jvm.functions.Function1) onSelect, composer, 0);
                            index = nextIndex;
                        }
                        // These calls close the group and node that were opened above, in reverse
                        // order.
                        composer.q(false);
                        composer.q(true);
                    } else {
                        composer.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public ArticleListContentLambda(ComposeState state, ArrayList items) {
        type = 0;
        this.state = state;
        this.items = items;
    }
}
