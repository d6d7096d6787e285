/*
 * Implements a dispose handle whose cleanup is chosen by the integer kind given at construction,
 * undoing a registration whose two parts are held in b and c_3. Most branches remove a listener,
 * observer or callback from the collection or service it was added to. A few branches do other
 * cleanup instead: one clears a pending state value and emits a final event, one copies two values
 * into a target, and one finds a fragment by name and passes it to a transaction. One branch
 * reference-counts shared view listeners so that only the last dispose detaches them.
 */
package net.sydalor.android.c4;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j;

import com.lansano.otpublishers.headless.Internal.Network.f;

import java.util.WeakHashMap;

import net.sydalor.android.h2.k;
import net.sydalor.android.h2.l;
import net.sydalor.android.h2.m;
import net.sydalor.android.i7.m0;
import net.sydalor.android.i7.u0;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.j2.o2;
import net.sydalor.android.coroutine.k0;
import net.sydalor.android.coroutine.l0;
import net.sydalor.android.l2.u;
import net.sydalor.android.n2.d1;
import net.sydalor.android.sections.t;
import net.sydalor.android.compose4.a2;
import net.sydalor.android.compose4.p;
import net.sydalor.android.compose4.q;
import net.sydalor.android.state3.f0;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.z1.a0;
import net.sydalor.android.z1.b1;
import net.sydalor.android.z1.c0;
import net.sydalor.android.z1.v0;
import net.sydalor.android.z1.w0;
import net.sydalor.android.z1.y0;

public final class a implements f0 {
    public final int a_4;
    public final Object b;
    public final Object c_3;

    public a(int kind, Object first, Object second) {
        this.a_4 = kind;
        this.b = first;
        this.c_3 = second;
    }

    /**
     * Ignores its kind parameter and always sets kind 9, the fragment-cleanup branch, with the
     * manager and the name as its parts.
     */
    public a(int kind, j manager, String name) {
        this.a_4 = 9;
        this.b = manager;
        this.c_3 = name;
    }
    @Override
    public final void dispose() {
        switch(a_4) {
            case 12: {
                b1 holder = (b1) this.b;
                    // Reads the current value at dispose time; if it is null there is nothing to
                    // remove and the call does nothing.
                    v0 current = (v0) ((w0) this.c_3).b.getValue();
                    if (current != null) {
                        y0 tabListener = current.b;
                        holder.i.remove(tabListener);
                    }
                return;
            }
            case 11: {
                b1 holder = (b1) this.b;
                b1 counters = (b1) this.c_3;
                holder.j.remove(counters);
                return;
            }
            case 10: {
                c0 owner = (c0) this.b;
                a0 it = (a0) this.c_3;
                    owner.a.j(it);
                return;
            }
            case 9: {
                    LogTree logger = net.sydalor.android.logging.LogTree.a;
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    LogTree.e(objArr);
                    j manager = (j) this.b;
                    // Looks the fragment up by the stored name; if none is found no transaction is
                    // created.
                    Fragment existing = manager.F((String) this.c_3);
                    if (existing != null) {
                        net.sydalor.android.w8.a transaction = new net.sydalor.android.w8.a(manager);
                        transaction.j(existing);

                        transaction.g(true, true);
                    }
                return;
            }
            case 8: {
                a2 owner = (a2) this.b;
                kotlin.jvm.functions.Function1 it = (kotlin.jvm.functions.Function1) this.c_3;
                    owner.c.remove(it);
                return;
            }
            case 7: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.b;
                m value = (m) state.getValue();
                // Only acts when a value is pending: it sends an l event wrapping that value to
                // the target if one exists, then clears the state so a second dispose does
                // nothing.
                if (value != null) {
                    l event = new l(value);
                    k target = (k) this.c_3;
                    if (target != null) {
                        target.b(event);
                    }
                    state.setValue(null);
                }
                return;
            }
                case 6: {
                    p observerOwner = (p) this.b;
                    q observer = (q) this.c_3;
                    observerOwner.a.unregisterContentObserver(observer);
                    return;
                }
                case 5: {
                    t target = (t) this.b;
                    u it = (u) this.c_3;
                    // Reads g() and h() from the source and stores them in the target's i and j
                    // fields.
                    int g = it.g();
                    int h = it.h();
                    target.i = g;
                    target.j = h;
                    return;
                }
            case 4: {
                ((d1) this.b).d.j(this.c_3);
                return;
            }
            case 3: {
                    ((Context) this.b).getApplicationContext().unregisterComponentCallbacks((l0) this.c_3);
                return;
            }
            case 2: {
                ((Context) this.b).getApplicationContext().unregisterComponentCallbacks((k0) this.c_3);
                return;
            }
            case 1: {
                final o2 record = (o2) this.b;

                View view = (View) this.c_3;

                // Only the last user detaches the view's insets listeners.
                if (--record.u == 0) {
                    WeakHashMap viewMap = u0.a;
                    m0.l(view, null);
                    u0.p(view, null);
                    view.removeOnAttachStateChangeListener(record.v);
                }
                return;
            }
            case 0: {
                ((MutableLiveData) this.b).j((f) this.c_3);
                return;
            }
            // Kinds without their own case remove the stored listener directly, unlike case 12,
            // which looks it up through w0 at dispose time.
            default: {
                b1 holder = (b1) this.b;
                y0 listener = (y0) this.c_3;
                holder.i.remove(listener);
                return;
            }
        }
    }
}
