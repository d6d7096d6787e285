/*
 * Packs many unrelated two-argument function bodies into one Kotlin Function2, and the selector
 * fixed at construction picks the body that invoke runs; any selector outside 0 to 28 runs the
 * last branch. The bodies fall into groups: integer calls forwarded to g5.n0, bodies that turn a
 * state object into a list or a single value, composable bodies guarded by a skip check, topic
 * click forwards, window-inset listener setup, and fold steps that join or merge an accumulator
 * with one element. No state is shared between branches, and each call depends only on the
 * selector and its two arguments.
 */
package net.sydalor.android.callbacks5;

import android.view.View;

import androidx.compose.foundation.gestures.Orientation;

import com.torvalix.app.core.common.section.SectionTopicV2;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.attach.AttachStateListener;
import net.sydalor.android.layout.Margin;
import net.sydalor.android.layout.Padding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.listeners.InsetsListener;
import net.sydalor.android.listeners.MarginInsetsListener;
import androidx.compose.runtime.Composer;
import net.sydalor.android.sections.ArticleToolbar;
import net.sydalor.android.sections.TopicClickHandler;

public final class DispatchLambda implements Function2 {
    // Chooses which of the merged lambda bodies invoke runs.
    public final int selector;

    /**
     * The selector is final, so an instance runs the same branch on every call.
     */
    public DispatchLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each branch first casts both arguments to the types it expects, so an argument of the
        // wrong type for the chosen selector throws ClassCastException before any work is done.
        switch (selector) {
            case 0:
                // Selectors 0 and 6 run identical code, as do 1 and 3.
                return ((net.sydalor.android.g5.n0) arg0).b((Integer) arg1);
            case 1:
                return ((net.sydalor.android.g5.n0) arg0).C((Integer) arg1);
            case 2:
                // Here and in the other branches that take an f4.c first argument, that argument
                // is cast but never read; only the second argument decides the result.
                net.sydalor.android.f4.c saverScope = (net.sydalor.android.f4.c) arg0;
                return ((SheetState) arg1).c();
            case 3:
                return ((net.sydalor.android.g5.n0) arg0).C((Integer) arg1);
            case 4:
                return ((net.sydalor.android.g5.n0) arg0).F((Integer) arg1);
            case 5:
                return ((net.sydalor.android.g5.n0) arg0).t((Integer) arg1);
            case 6:
                return ((net.sydalor.android.g5.n0) arg0).b((Integer) arg1);
            case 7:
                net.sydalor.android.f4.c saverScope2 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.n3.b7 state = (net.sydalor.android.n3.b7) arg1;
                // The list order is a, then c's float, then b_3's float, so anything reading it
                // must use those positions.
                return CollectionsKt.listOf((Object[]) new Float[]{state.a, Float.valueOf(state.c.getFloatValue()), Float.valueOf(state.b_3.getFloatValue())});
            case 8:
                Pair pair = (Pair) arg0;
                // Builds a fresh Pair from the incoming pair's c field and the item; a null pair
                // or item makes checkNotNullParameter throw before the Pair is built.
                Intrinsics.checkNotNullParameter(pair, "pair");
                Intrinsics.checkNotNullParameter(arg1, "item");
                return new Pair(pair.c, arg1);
            case 9:
                Integer index = (Integer) arg1;
                Intrinsics.checkNotNullParameter(arg0, "value");
                Intrinsics.checkNotNullParameter(index, "index");
                // The value comes first and the index second, so value "x" at index 2 gives
                // Pair("x", 2).
                return new Pair(arg0, index);
            case 10:
                Composer composer = (Composer) arg0;
                int intValue2 = (Integer) arg1;
                // With intValue2 = 2 or 6 the low two bits equal 2, so changed is false; with 0, 1
                // or 3 it is true. Bit 0 goes to shouldExecute separately.
                boolean changed = (intValue2 & 3) != 2;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute says no, skipToGroupEnd is called instead, which keeps the
                // composer's group structure consistent without emitting anything.
                if (composerImpl.shouldExecute(changed, intValue2 & 1)) {
                    net.sydalor.android.n3.n2.b(net.sydalor.android.oo0.a.k(), net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.navigate_up_content_desc), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer2 = (Composer) arg0;
                int intValue3 = (Integer) arg1;
                boolean changed2 = (intValue3 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed2, intValue3 & 1)) {
                    // Selectors 11 and 12 repeat the same guard; 11 sizes its modifier with
                    // ButtonSize and passes a content description, while 12 sizes with FontSize
                    // and passes null.
                    androidx.compose.ui.Modifier modifier = net.sydalor.android.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, ArticleToolbar.ButtonSize);
                    net.sydalor.android.n3.n2.a(net.sydalor.android.cr0.a.s(R.drawable.ic_more_horizontal, 0, composerImpl2), net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl2, R.string.section_header_more_options), modifier, net.sydalor.android.p4.r.d_3, composerImpl2, 3464, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer3 = (Composer) arg0;
                int intValue4 = (Integer) arg1;
                boolean changed3 = (intValue4 & 3) != 2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(changed3, intValue4 & 1)) {
                    androidx.compose.ui.Modifier modifier2 = net.sydalor.android.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, ArticleToolbar.FontSize);
                    net.sydalor.android.n3.n2.a(net.sydalor.android.cr0.a.s(R.drawable.comment, 0, composerImpl3), (String) null, modifier2, 0L, composerImpl3, 440, 8);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                SectionTopicV2 topic = (SectionTopicV2) arg0;
                String rowId = (String) arg1;
                Intrinsics.checkNotNullParameter(topic, "topic");
                Intrinsics.checkNotNullParameter(rowId, "rowId");
                // Selectors 13 and 14 differ only in the first string given to onTopicClick,
                // "topics" here and "search" there.
                TopicClickHandler.onTopicClick("topics", topic, rowId);
                return Unit.INSTANCE;
            case 14:
                SectionTopicV2 topic2 = (SectionTopicV2) arg0;
                String rowId2 = (String) arg1;
                Intrinsics.checkNotNullParameter(topic2, "topic");
                Intrinsics.checkNotNullParameter(rowId2, "rowId");
                TopicClickHandler.onTopicClick("search", topic2, rowId2);
                return Unit.INSTANCE;
            case 15:
                net.sydalor.android.f4.c saverScope3 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.o2.b state2 = (net.sydalor.android.o2.b) arg1;
                // Selectors 15 and 17 build the same three-entry shape, passing m() through
                // ix0.b.p with -0.5f and 0.5f; they differ only in the third entry, o() here and
                // I.getValue() in 17.
                return CollectionsKt.listOf((Object[]) new Object[]{state2.l(), Float.valueOf(net.sydalor.android.ix0.b.p(state2.m(), -0.5f, 0.5f)), state2.o()});
            case 16:
                Composer composer4 = (Composer) arg0;
                int intValue5 = (Integer) arg1;
                boolean changed4 = (intValue5 & 3) != 2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(changed4, intValue5 & 1)) {
                    net.sydalor.android.hy0.e.a(null, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                net.sydalor.android.f4.c saverScope4 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.p3.p state3 = (net.sydalor.android.p3.p) arg1;
                return CollectionsKt.listOf((Object[]) new Object[]{state3.l(), Float.valueOf(net.sydalor.android.ix0.b.p(state3.m(), -0.5f, 0.5f)), state3.I.getValue()});
            case 18:
                net.sydalor.android.f4.c saverScope5 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.p3.q holder = (net.sydalor.android.p3.q) arg1;
                // Unlike 15 and 17, m() is stored as returned, with no bounds applied.
                return CollectionsKt.listOf((Object[]) new Object[]{holder.a.l(), holder.a.m(), holder.a.o()});
            case 19:
                View view = (View) arg0;
                Padding padding = (Padding) arg1;
                Intrinsics.checkNotNullParameter(view, "<this>");
                Intrinsics.checkNotNullParameter(padding, "padding");
                // setOnApplyWindowInsetsListener replaces any listener already on the view. Insets
                // are requested right away only when the view is attached; otherwise an
                // attach-state listener is added instead. Selectors 19 and 20 differ only in the
                // int handed to InsetsListener.
                view.setOnApplyWindowInsetsListener(new InsetsListener(padding, 0));
                if (view.isAttachedToWindow()) {
                    view.requestApplyInsets();
                } else {
                    view.addOnAttachStateChangeListener(new AttachStateListener(2));
                }
                return Unit.INSTANCE;
            case 20:
                View view2 = (View) arg0;
                Padding padding2 = (Padding) arg1;
                Intrinsics.checkNotNullParameter(view2, "<this>");
                Intrinsics.checkNotNullParameter(padding2, "padding");
                view2.setOnApplyWindowInsetsListener(new InsetsListener(padding2, 1));
                if (view2.isAttachedToWindow()) {
                    view2.requestApplyInsets();
                } else {
                    view2.addOnAttachStateChangeListener(new AttachStateListener(2));
                }
                return Unit.INSTANCE;
            case 21:
                View view3 = (View) arg0;
                Margin margin = (Margin) arg1;
                Intrinsics.checkNotNullParameter(view3, "<this>");
                Intrinsics.checkNotNullParameter(margin, "margin");
                // Same sequence as 19 and 20, but with a margin listener, so the margin is what is
                // passed in.
                view3.setOnApplyWindowInsetsListener(new MarginInsetsListener(margin));
                if (view3.isAttachedToWindow()) {
                    view3.requestApplyInsets();
                } else {
                    view3.addOnAttachStateChangeListener(new AttachStateListener(2));
                }
                return Unit.INSTANCE;
            case 22:
                String acc = (String) arg0;
                net.sydalor.android.pq0.g element = (net.sydalor.android.pq0.g) arg1;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins elements with ", ": starting from "", elements A then B give "A" and then
                // "A, B", so no separator ever leads the string.
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 23:
                net.sydalor.android.pq0.i acc2 = (net.sydalor.android.pq0.i) arg0;
                net.sydalor.android.pq0.g element2 = (net.sydalor.android.pq0.g) arg1;
                net.sydalor.android.pq0.i result = element2;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // If acc2.f with the element's key yields pq0.j.b, element2 alone is returned.
                // Otherwise, when the remainder holds something under pq0.e.b, that value becomes
                // the outer first part of a c, and element2 is joined with whatever else is left.
                // If nothing is held under that key, element2 is joined directly with the
                // remainder.
                net.sydalor.android.pq0.i minusKey = acc2.f(element2.getKey());
                net.sydalor.android.pq0.j empty = net.sydalor.android.pq0.j.b;
                if (minusKey != empty) {
                    net.sydalor.android.pq0.e key = net.sydalor.android.pq0.e.b;
                    net.sydalor.android.pq0.f element3 = (net.sydalor.android.pq0.f) minusKey.R(key);
                    if (element3 == null) {
                        result = new net.sydalor.android.pq0.c(element2, minusKey);
                    } else {
                        net.sydalor.android.pq0.i left = minusKey.f(key);
                        if (left == empty) {
                            result = new net.sydalor.android.pq0.c(element3, result);
                        } else {
                            result = new net.sydalor.android.pq0.c(element3, new net.sydalor.android.pq0.c(element2, left));
                        }
                    }
                }
                return result;
            case 24:
                net.sydalor.android.f4.c saverScope6 = (net.sydalor.android.f4.c) arg0;
                // The cast to Float throws ClassCastException if d() returns a value of any other
                // type.
                return (Float) ((net.sydalor.android.r3.r) arg1).a.d();
            case 25:
                net.sydalor.android.ru.x acc3 = (net.sydalor.android.ru.x) arg0;
                net.sydalor.android.ru.v element4 = (net.sydalor.android.ru.v) arg1;
                Intrinsics.checkNotNullParameter(acc3, "acc");
                Intrinsics.checkNotNullParameter(element4, "element");
                // If acc3.c with the element's key gives ru.s.a, element4 alone is returned;
                // otherwise the remainder comes first and element4 second inside a ru.i.
                net.sydalor.android.ru.x minusKey2 = acc3.c(element4.getKey());
                if (minusKey2 != net.sydalor.android.ru.s.a) {
                    return new net.sydalor.android.ru.i(minusKey2, element4);
                }
                return element4;
            case 26:
                net.sydalor.android.f4.c saverScope7 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.s2.w1 scroller = (net.sydalor.android.s2.w1) arg1;
                // The second entry is true only for Orientation.Vertical, so a Horizontal scroller
                // is stored as false.
                return CollectionsKt.listOf((Object[]) new Object[]{Float.valueOf(scroller.a.getFloatValue()), Boolean.valueOf(((Orientation) scroller.f.getValue()) == Orientation.Vertical)});
            case 27:
                net.sydalor.android.f4.c saverScope8 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.s5.i value = (net.sydalor.android.s5.i) arg1;
                // Returns a mutable ArrayList, not the listOf used elsewhere; value.b is passed
                // through s5.p0.a together with the first argument.
                return CollectionsKt.arrayListOf((Object[]) new Object[]{value.c, net.sydalor.android.s5.p0.a(value.b, net.sydalor.android.s5.p0.a, saverScope8)});
            case 28:
                net.sydalor.android.f4.c saverScope9 = (net.sydalor.android.f4.c) arg0;
                return ((net.sydalor.android.d6.k) arg1).a_4;
            default:
                net.sydalor.android.f4.c saverScope10 = (net.sydalor.android.f4.c) arg0;
                net.sydalor.android.d6.o point = (net.sydalor.android.d6.o) arg1;
                // Every selector above 28 or below 0 lands here and expects arg1 to be a d6.o; a
                // point with a = 1 and b = 2 gives [1.0, 2.0].
                return CollectionsKt.arrayListOf((Object[]) new Float[]{point.a, point.b});
        }
    }

    /**
     * The handler argument is not stored; this overload sets only the selector.
     */
    public DispatchLambda(TopicClickHandler handler, int selector) {
        this.selector = selector;
    }
}
