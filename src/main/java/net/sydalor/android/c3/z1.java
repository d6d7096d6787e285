/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by the integer kind fixed at
 * construction, with c_3 and d holding the two captured values that each branch casts to its own
 * types. Key-event branches return a Boolean telling whether the key was consumed. Listener
 * branches forward to a captured callback and return Unit. One branch allocates ids for queued
 * blocks, and several adapt an index into a captured list. A kind that does not match the captured
 * types fails with ClassCastException only when invoke runs, not at construction.
 */
package net.sydalor.android.c3;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.foundation.text.HandleState;

import com.torvalix.app.core.common.model.article.Topic;
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.coroutine.l2;
import net.sydalor.android.callbacks5.w6;

public final class z1 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch; 0 to 12 have explicit cases and any other value takes the default
     * list-lookup branch.
     */
    public final int b;
    public final Object c_3;
    public final Object d;

    public z1(int kind, Object first, Object second) {
        this.b = kind;
        this.c_3 = first;
        this.d = second;
    }

    @Override

    public final Object invoke(Object argument) {
        switch(b) {
            case 8: {
                KeyEvent it = ((net.sydalor.android.a5.b) argument).a;
                net.sydalor.android.n4.k focusOwner = (net.sydalor.android.n4.k) c_3;
                InputDevice device = it.getDevice();
                boolean handled = false;
                // Rejects the key unless the event has a device passing all the source,
                // virtual-device and c(it) checks; a null device returns false at once.
                if (!(device != null && device.supportsSource(513) && (!device.isVirtual() || it.getSource() == 33554433) && net.sydalor.android.a5.c.c(it) == 2 && it.getSource() != 257)) {
                    return false;
                }
                // D-pad keycodes 19-22 (up, down, left, right) move focus; 23 is the center key.
                if (net.sydalor.android.s2.r.p(19, it)) {
                    handled = ((net.sydalor.android.n4.n) focusOwner).i(5, true);
                }
                else if (net.sydalor.android.s2.r.p(20, it)) {
                    handled = ((net.sydalor.android.n4.n) focusOwner).i(6, true);
                }
                else if (net.sydalor.android.s2.r.p(21, it)) {
                    handled = ((net.sydalor.android.n4.n) focusOwner).i(3, true);
                }
                else if (net.sydalor.android.s2.r.p(22, it)) {
                    handled = ((net.sydalor.android.n4.n) focusOwner).i(4, true);
                }
                else if (!net.sydalor.android.s2.r.p(23, it)) {
                    return false;
                }
                else {
                    // The center key triggers b() on the controller only when one is set, yet the
                    // key is reported as handled even when the controller is null.
                    l2 controller = ((net.sydalor.android.s2.c1) d).c;
                    if (controller != null) {
                        ((net.sydalor.android.j5.l1) controller).b();
                    }
                    handled = true;
                }
                return handled;
            }
            case 7: {
                KeyEvent it = ((net.sydalor.android.a5.b) argument).a;
                boolean handled = false;
                // Back key (keycode 4) while the selection handle is showing.
                if (((net.sydalor.android.s2.c1) c_3).a() != HandleState.Selection || it.getKeyCode() != 4) {
                    return false;
                }
                // Only when c(it) returns 1 is the key consumed; any other value leaves handled
                // false so the event keeps propagating.
                if (net.sydalor.android.a5.c.c(it) == 1) {
                    ((net.sydalor.android.g3.v0) d).g(null);
                    handled = true;
                }
                return handled;
            }
                case 6: {
                    net.sydalor.android.pr0.c other = (net.sydalor.android.pr0.c) argument;
                    net.sydalor.android.rs0.l target = (net.sydalor.android.rs0.l) c_3;
                    net.sydalor.android.pr0.c current = (net.sydalor.android.pr0.c) d;
                    // Throws if the argument is null, before target.d runs; the captured value
                    // always goes first and the incoming one second.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "second");
                    target.d(current, other);
                    return kotlin.Unit.INSTANCE;
                }
            case 5: {
                boolean enabled = ((Boolean) argument).booleanValue();
                Topic topic = (Topic) d;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) c_3;
                    // The same topic reference is wrapped in bi.f when the flag is true and in
                    // bi.g when false, so the callback tells the two states apart by type alone.
                    if (enabled) {
                        callback.invoke(new net.sydalor.android.bi.f(topic.getReference()));
                    } else {
                        callback.invoke(new net.sydalor.android.bi.g(topic.getReference()));
                    }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                KeyEvent it = ((net.sydalor.android.a5.b) argument).a;
                androidx.compose.runtime.MutableState isSearchActive = (androidx.compose.runtime.MutableState) d;
                w6 item = (w6) c_3;
                // Clears the search flag only when item.b() is false, and always returns false so
                // the key event is never consumed here.
                if (!item.b()) {
                    isSearchActive.setValue(false);
                }

                return Boolean.FALSE;
            }
                case 3: {
                    TabItemData it = (TabItemData) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    kotlin.jvm.functions.Function1 onTabChange = (kotlin.jvm.functions.Function1) c_3;
                    TabItemData tabItemData = (TabItemData) d;
                    // The incoming tab is only null-checked; the callback always receives the tab
                    // captured at construction.
                    onTabChange.invoke(tabItemData);
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                net.sydalor.android.g4.l block = (net.sydalor.android.g4.l) argument;
                    long id;
                    // Reads and bumps the shared counter under the lock on n.c so concurrent calls
                    // get distinct ids; if e is 7, this block gets 7 and e becomes 8.
                    synchronized (net.sydalor.android.g4.n.c) {
                        id = net.sydalor.android.g4.n.e;
                        net.sydalor.android.g4.n.e = id + 1;
                    }
                kotlin.jvm.functions.Function1 onEnqueued = (kotlin.jvm.functions.Function1) c_3;
                kotlin.jvm.functions.Function1 onResolved = (kotlin.jvm.functions.Function1) d;

                    return new net.sydalor.android.g4.c(id, block, onEnqueued, onResolved);
            }
                case 1: {
                    int i = ((Number) argument).intValue();
                    net.sydalor.android.au0.w biFunction = (net.sydalor.android.au0.w) c_3;
                    // Looks up the element at the given index and passes both the index and the
                    // element on; an index outside the list throws IndexOutOfBoundsException.
                    Object obj = ((List) d).get(i);
                    return biFunction.invoke(i, obj);
                }
            case 0: {
                Throwable it = (Throwable) argument;
                net.sydalor.android.b3.k holder = ((a2) c_3).a;
                // The throwable is ignored; any completion, failed or not, triggers the same j
                // call with the captured value.
                holder.f.j((f) d);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Throwable it = (Throwable) argument;
                com.lansano.otpublishers.headless.cmp.api.r owner = (com.lansano.otpublishers.headless.cmp.api.r) c_3;
                Object lock = owner.d_3;
                // Removes this continuation from the owner's list while holding the owner's lock,
                // so the removal cannot interleave with other code that locks d_3 while touching
                // the list.
                synchronized (lock) {
                    ((ArrayList) owner.e).remove(((kotlinx.coroutines.CancellableContinuation) d));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                int i = ((Number) argument).intValue();
                net.sydalor.android.s5.q0 action = (net.sydalor.android.s5.q0) c_3;
                Object obj = ((List) d).get(i);

                return action.invoke(i, obj);
            }
            case 11: {
                int i = ((Number) argument).intValue();
                net.sydalor.android.s5.l0 action = (net.sydalor.android.s5.l0) c_3;
                Object obj = ((List) d).get(i);
                // Unlike cases 1 and 10, only the element is passed on, not its index.
                return action.invoke(obj);
            }
            case 12: {
                int i = ((Number) argument).intValue();
                net.sydalor.android.tm.n action = (net.sydalor.android.tm.n) c_3;
                Object obj = ((List) d).get(i);

                return action.invoke(obj);
            }

            default: {
                int i = ((Number) argument).intValue();
                net.sydalor.android.s5.q0 action = (net.sydalor.android.s5.q0) c_3;
                // Any kind other than 0 to 12 lands here and needs d to be an ArrayList, not just
                // any List.
                Object obj = ((ArrayList) d).get(i);

                return action.invoke(i, obj);
            }
        }
    }
}
