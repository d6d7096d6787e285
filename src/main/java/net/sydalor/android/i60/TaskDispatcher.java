/*
 * A general-purpose adapter that keeps one target object and a kind number and implements many
 * unrelated callback interfaces. Each method casts target to the one type it needs and forwards to
 * it, so an instance is only usable through the methods that match the target it was built with.
 * Kind picks the branch only in stopScroll and z; the constructors use it to choose a default
 * target. Many descriptor visitors return null or route through u, so one instance can serve as a
 * partial visitor.
 */
package net.sydalor.android.i60;

import android.graphics.Region;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;
import com.torvalix.app.ui.sections.LocalNewsFragment;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader$Kind;

import net.sydalor.android.callbacks.d0;
import net.sydalor.android.au0.e0;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.i7.u0;
import net.sydalor.android.i7.x1;
import net.sydalor.android.iw0.a0;
import net.sydalor.android.ads4.hx;
import net.sydalor.android.ads4.wx;
import net.sydalor.android.jr0.b1;
import net.sydalor.android.jr0.c0;
import net.sydalor.android.jr0.g0;
import net.sydalor.android.jr0.i0;
import net.sydalor.android.jr0.k0;
import net.sydalor.android.jr0.v0;
import net.sydalor.android.jr0.y0;
import net.sydalor.android.n2.r0;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.tagged.o1;
import net.sydalor.android.tagged.s0;
import net.sydalor.android.sr0.b0;
import net.sydalor.android.sr0.h0;
import net.sydalor.android.sr0.q0;
import net.sydalor.android.w70.j0;

public class TaskDispatcher implements net.sydalor.android.h30.g, net.sydalor.android.hs0.m, wx, net.sydalor.android.pr0.l, s0,
        net.sydalor.android.h30.c, net.sydalor.android.j7.m, net.sydalor.android.p10.f, net.sydalor.android.mw0.w, d0,
        net.sydalor.android.i7.t, o1, net.sydalor.android.ru0.a, net.sydalor.android.p1.v {

    /**
     * Read by stopScroll and z (10 and 11 choose their first branches) and by the int-only
     * constructor (26 chooses a Region); other methods ignore it.
     */
    public final int kind;
    /**
     * Calling a method whose cast does not match this object's type throws ClassCastException.
     */
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17 stores an AtomicInteger holding 1 or 0, which isActive later reads.
     */
    public TaskDispatcher(boolean active) {
        this.kind = 17;
        this.target = new AtomicInteger(active ? 1 : 0);
    }

    /**
     * Kind 26 gets an empty Region; any other kind gets an empty ArrayDeque, which recycle uses as
     * a pool.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.target = new Region();
                return;
            default:
                char[] chars = net.sydalor.android.uw.l.a;
                this.target = new ArrayDeque(0);
                return;
        }
    }

    /**
     * Only target and kind are stored; extra is not kept.
     */
    public TaskDispatcher(Object target, Serializable extra, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads provider.f under the snapshot returned by g4.t.f. It takes that snapshot's observer
     * via e(), calls k to get the previous state, and passes both back to n once the read is done.
     * It then hands index, value.j, provider.d_3 and a gj0.q wrapping index and value to
     * provider.p.a.
     */
    public static r0 loadValue(TaskDispatcher dispatcher, int index) {
        net.sydalor.android.l2.u provider = (net.sydalor.android.l2.u) dispatcher.target;
        net.sydalor.android.g4.g snapshot = net.sydalor.android.g4.t.f();
        kotlin.jvm.functions.Function1 observer = snapshot != null ? snapshot.e() : null;
        net.sydalor.android.g4.g previous = net.sydalor.android.g4.t.k(snapshot);
        net.sydalor.android.l2.n value;
        try {
            value = (net.sydalor.android.l2.n) provider.f.getValue();
        } finally {
            net.sydalor.android.g4.t.n(snapshot, previous, observer);
        }
        return provider.p.a(index, value.j, provider.d_3, new net.sydalor.android.gj0.q(index, value));
    }

    @Override
    public Object A(net.sydalor.android.dt0.s descriptor, Object data) {
        return null;
    }

    @Override
    public Object B(h0 descriptor, Object data) {
        c0 container = (c0) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Counts the non-null accessors among v and w_2, giving 0 to 2; with h_2 true and only v
        // set, the count is 1 and an i0 is built.
        int accessorCount = (descriptor.v != null ? 1 : 0) + (descriptor.w_2 != null ? 1 : 0);
        // h_2 splits the result into the g0/i0/k0 family and the v0/y0/b1 family, each holding one
        // class per accessor count.
        if (descriptor.h_2) {
            if (accessorCount == 0) {
                return new g0(container, descriptor);
            }
            if (accessorCount == 1) {
                return new i0(container, descriptor);
            }
            if (accessorCount == 2) {
                return new k0(container, descriptor);
            }
        } else {
            if (accessorCount == 0) {
                return new v0(container, descriptor);
            }
            if (accessorCount == 1) {
                return new y0(container, descriptor);
            }
            if (accessorCount == 2) {
                return new b1(container, descriptor);
            }
        }
        throw new e0("Unsupported property: " + descriptor);
    }

    /**
     * Both arguments are ignored; any location change just makes the fragment reload.
     */
    @Override
    public void C(UserLocation location, boolean changed) {
        ((LocalNewsFragment) this.target).loadLocation();
    }

    @Override
    public net.sydalor.android.hs0.m D(net.sydalor.android.os0.b classId, net.sydalor.android.os0.f name) {
        return null;
    }

    @Override
    public boolean E(a0 url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        return ((net.sydalor.android.mw0.s) this.target).E(url);
    }

    @Override
    public Object F(q0 descriptor, Object data) {
        return null;
    }

    @Override
    public Object G(net.sydalor.android.sr0.y descriptor, Object data) {
        return null;
    }

    @Override
    public void H(String key, int code, String message, boolean flag) {
        // The error details are ignored; only q is called on the e_3 listener, and nothing happens
        // when it is null.
        hx listener = ((net.sydalor.android.j00.i) this.target).e_3;
        if (listener != null) {
            listener.q();
        }
    }

    /**
     * Turns the string into a position in mapping.b shifted by source.b, lets the delegate work on
     * that number, and maps its answer back. With values [x, y] and b = 1, "y" goes in as 2; if
     * the delegate returns 1, the result is "x".
     */
    @Override
    public Object I(Object receiver, Object input) {
        String newValue = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "newValue");
        net.sydalor.android.nu0.h0 mapping = (net.sydalor.android.nu0.h0) this.target;
        net.sydalor.android.pu0.u source = mapping.a;
        net.sydalor.android.pu0.r delegate = source.a;
        List values = mapping.b;
        // A string not in the list gives indexOf -1, so the delegate receives b - 1.
        Number result = (Integer) delegate.I(receiver, values.indexOf(newValue) + source.b);
        if (result != null) {
            // A delegate result outside b to b + size - 1 makes get throw
            // IndexOutOfBoundsException.
            return (String) values.get(result.intValue() - source.b);
        }
        return null;
    }

    @Override
    public net.sydalor.android.hs0.n J(net.sydalor.android.os0.f name) {
        // "d1" gives an is0.b with mode 0, "d2" one with mode 1, and any other name null.
        String key = name.b();
        if ("d1".equals(key)) {
            return new net.sydalor.android.is0.b(this, 0);
        }
        if (!"d2".equals(key)) {
            return null;
        }
        return new net.sydalor.android.is0.b(this, 1);
    }

    public void invokeTrigger(String event, String data) {
        // Event and data are pasted in as given, without quoting or escaping, so callers must pass
        // text already in the form the receiver accepts.
        String call = StringUtils.concat("trigger(", event, ", ", data, ");");
        ((com.longtailvideo.jwplayer.h.z) this.target).a("playerInstance." + call);
    }

    /**
     * Builds the message from the Trace in this order: name, start micros, duration to end time,
     * each counter, nested subtraces, attributes, then sorted sessions.
     */
    public j0 toProto() {
        net.sydalor.android.w70.g0 builder = j0.L();
        Trace trace = (Trace) this.target;
        builder.n(trace.getName());
        builder.l(trace.getStartTime().getMicros());
        builder.m(trace.getStartTime().getDurationMicros(trace.getEndTime()));
        for (Counter counter : trace.getCounters().values()) {
            String name = counter.getName();
            builder.k(counter.getCount(), name);
        }
        List<Trace> subtraces = trace.getSubtraces();
        if (!subtraces.isEmpty()) {
            Iterator<Trace> iterator = subtraces.iterator();
            while (iterator.hasNext()) {
                // Each subtrace is turned into a message by the same method through a new
                // instance, so nesting depth follows the subtrace tree.
                builder.j(new TaskDispatcher(iterator.next(), 22).toProto());
            }
        }
        Map<String, String> attributes = trace.getAttributes();
        // i() is called right before each direct write to builder.c, both here and for sessions;
        // keep that pairing when adding fields.
        builder.i();
        j0.w((j0) builder.c).putAll(attributes);
        net.sydalor.android.w70.e0[] sessions = PerfSession.buildAndSort(trace.getSessions());
        // When buildAndSort returns null, the message gets no sessions.
        if (sessions != null) {
            List sessionList = Arrays.asList(sessions);
            builder.i();
            j0.y((j0) builder.c, sessionList);
        }
        return (j0) builder.g();
    }

    public boolean isActive() {
        // Only meaningful for instances built by the boolean constructor; any nonzero value counts
        // as active.
        AtomicInteger counter = (AtomicInteger) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counter, "<this>");
        return counter.get() != 0;
    }

    // Kind 23, the settings screen's location result (updateConsent), moved out to
    // settings2.LocationResultAction.

    public synchronized void recycle(net.sydalor.android.tv.c entry) {
        // Clearing b and c before pooling means pooled entries keep no references to their last
        // values; the method is synchronized, so concurrent recycles share the deque in turn.
        entry.b = null;
        entry.c = null;
        ((ArrayDeque) this.target).offer(entry);
    }

    public void stopScroll() {
        // Kind 10 stops a RecyclerView through t0; every other kind assumes a NestedScrollView and
        // aborts its e_3 animation.
        switch (this.kind) {
            case 10:
                ((RecyclerView) this.target).t0();
                return;
            default:
                ((NestedScrollView) this.target).e_3.abortAnimation();
                return;
        }
    }

    @Override
    public Object a(b0 descriptor, Object data) {
        return null;
    }

    @Override
    public void b(net.sydalor.android.p1.k menu, boolean allMenusAreClosing) {
        // For a p1.c0 menu, A.k().c(false) runs first, before the presenter's f callback (if any)
        // is told the menu closed.
        if (menu instanceof net.sydalor.android.p1.c0) {
            ((net.sydalor.android.p1.c0) menu).A.k().c(false);
        }
        net.sydalor.android.p1.v callback = ((androidx.appcompat.widget.b) this.target).f;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public void c() {
    }

    @Override
    public void d(net.sydalor.android.os0.f name, Object value) {
        // Fills header fields from named values, keeping a value only when its type matches: "k"
        // an Integer mapped through getById, "mv" an int[], "xs" a non-empty String, "xi" an
        // Integer.
        net.sydalor.android.is0.d header = (net.sydalor.android.is0.d) this.target;
        String key = name.b();
        if ("k".equals(key)) {
            if (value instanceof Integer) {
                header.h = KotlinClassHeader$Kind.getById((Integer) value);
                return;
            }
            return;
        }
        if ("mv".equals(key)) {
            if (value instanceof int[]) {
                header.b_3 = (int[]) value;
                return;
            }
            return;
        }
        if ("xs".equals(key)) {
            if ((value instanceof String) && !((String) value).isEmpty()) {
                header.c = (String) value;
                return;
            }
            return;
        }
        if ("xi".equals(key)) {
            if (value instanceof Integer) {
                header.d = (Integer) value;
                return;
            }
            return;
        }
        "pn".equals(key);
    }

    @Override
    public void e(net.sydalor.android.p1.k menu, MenuItem item) {
        ((net.sydalor.android.p1.e) this.target).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object f(net.sydalor.android.sr0.j0 descriptor, Object data) {
        // f, h and x all pass their descriptor to u and share one result type.
        return u(descriptor, data);
    }

    @Override
    public Object g(net.sydalor.android.sr0.g descriptor, Object data) {
        return null;
    }

    @Override
    public Object h(net.sydalor.android.sr0.h descriptor, Object data) {
        return u(descriptor, data);
    }

    @Override
    public net.sydalor.android.iw0.a i() {
        // i, isCanceled, k, r, s and E all read or forward to the same mw0.s target.
        return ((net.sydalor.android.mw0.s) this.target).j;
    }

    @Override
    public boolean isCanceled() {
        return ((net.sydalor.android.mw0.s) this.target).l.n();
    }

    @Override
    public void j(net.sydalor.android.os0.f name, net.sydalor.android.ts0.f value) {
    }

    @Override
    public boolean k(net.sydalor.android.mw0.q connection) {
        return ((net.sydalor.android.mw0.s) this.target).k(connection);
    }

    @Override
    public void l(net.sydalor.android.p1.k menu, net.sydalor.android.p1.m item) {
        // Drops every pending callback on g (null token), then looks up the menu's entry in
        // popup.i by reference.
        net.sydalor.android.p1.e popup = (net.sydalor.android.p1.e) this.target;
        Handler handler = popup.g;
        handler.removeCallbacksAndMessages(null);
        ArrayList menuInfos = popup.i;
        int size = menuInfos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((net.sydalor.android.p1.d) menuInfos.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        // A menu not in the list posts nothing, but the callbacks on g are already cleared.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The entry after the match, or null when the match is last: with 3 entries and a match at
        // index 2, nextInfo is null.
        net.sydalor.android.p1.d nextInfo = nextIndex < menuInfos.size() ? (net.sydalor.android.p1.d) menuInfos.get(nextIndex) : null;
        // The task runs 200 ms later and is posted with the menu as its token, so e can cancel it
        // for that menu.
        handler.postAtTime(new net.sydalor.android.b00.a(13, this, nextInfo, item, menu, false), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void m() {
        ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(null);
    }

    @Override
    public Object n(Object data, net.sydalor.android.sr0.z descriptor) {
        return null;
    }

    @Override
    public boolean o(net.sydalor.android.p1.k menu) {
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.target;
        // The presenter's own d menu is refused with false before any cast; any other menu must be
        // a p1.c0 or the cast throws.
        if (menu == presenter.d) {
            return false;
        }
        presenter.z = ((net.sydalor.android.p1.c0) menu).B.b;
        net.sydalor.android.p1.v callback = presenter.f;
        // Without an f callback the answer is false.
        return callback != null && callback.o(menu);
    }

    @Override
    public void p() {
        LocalNewsFragment localNewsFragment = (LocalNewsFragment) this.target;
        // Shows a long toast (duration 1), then calls d on locationManager.
        Toast.makeText(localNewsFragment.n(), "Please allow access to your location in the Settings", 1).show();
        net.sydalor.android.au.h0 locationManager = localNewsFragment.locationManager;
        // An unset locationManager throws UninitializedPropertyAccessException; the throw null
        // that follows is never reached.
        if (locationManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        locationManager.d();
    }

    @Override
    public x1 q(View view, x1 insets) {
        // Copies the a, b and c values of the insets into m, n and o_2, calls g to apply them, and
        // returns the same insets.
        net.sydalor.android.o40.f sheet = (net.sydalor.android.o40.f) this.target;
        sheet.m = insets.a();
        sheet.n = insets.b();
        sheet.o_2 = insets.c();
        sheet.g();
        return insets;
    }

    @Override
    public kotlin.collections.ArrayDeque r() {
        return ((net.sydalor.android.mw0.s) this.target).p_2;
    }

    @Override
    public net.sydalor.android.mw0.v s() {
        return ((net.sydalor.android.mw0.s) this.target).a();
    }

    @Override
    public Object t(net.sydalor.android.sr0.t descriptor, Object data) {
        return null;
    }

    @Override
    public Object u(net.sydalor.android.pr0.t descriptor, Object data) {
        // Shared by f, h and x; each call builds a new jr0.e0 over the c0 target.
        return new net.sydalor.android.jr0.e0((c0) this.target, descriptor);
    }

    @Override
    public net.sydalor.android.h30.r v(Object value) {
        // Casts target to k for its f controller and value to the settings type.
        n controller = ((k) this.target).f;
        net.sydalor.android.q60.a settings = (net.sydalor.android.q60.a) value;
        // Null settings log a warning and finish with e(null) instead of starting the two tasks.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return net.sydalor.android.h30.k.e(null);
        }
        // Otherwise it combines two tasks through f: n.a(controller) and controller.m.o called
        // with null and controller.e_3.a.
        return net.sydalor.android.h30.k.f(Arrays.asList(new net.sydalor.android.h30.h[]{n.a(controller), controller.m.o(null, controller.e_3.a)}));
    }

    @Override
    public void w(net.sydalor.android.os0.f name, net.sydalor.android.os0.b classId, net.sydalor.android.os0.f entryName) {
    }

    @Override
    public Object x(net.sydalor.android.sr0.i0 descriptor, Object data) {
        return u(descriptor, data);
    }

    @Override
    public Object y(net.sydalor.android.sr0.v descriptor, Object data) {
        return null;
    }

    @Override
    public boolean z(View view) {
        // Kind 11 turns the action into a next-page move; every other kind handles a swipe
        // dismissal.
        switch (this.kind) {
            case 11:
                ViewPager2 viewPager2 = (ViewPager2) view;
                net.sydalor.android.ff.i holder = (net.sydalor.android.ff.i) this.target;
                int nextItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 pager = (ViewPager2) holder.f_2;
                // The smooth move to the next page happens only when pager.s is true, yet kind 11
                // returns true either way.
                if (pager.s) {
                    pager.d(nextItem, true);
                }
                return true;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                boolean dismissible = swipeDismissBehavior.w(view);
                if (dismissible) {
                    boolean rtl = view.getLayoutDirection() == 1;
                    int direction = swipeDismissBehavior.e;
                    // With e 0, RTL gives 1 and LTR 0; with e 1, LTR gives 1 and RTL 0; any other
                    // e gives 0. So e 0 in LTR slides right by the width, and e 1 in LTR slides
                    // left.
                    int towardsStart = direction == 0 ? rtl ? 1 : 0 : direction == 1 ? !rtl ? 1 : 0 : 0;
                    WeakHashMap viewCompatMap = u0.a;
                    view.offsetLeftAndRight(towardsStart != 0 ? -view.getWidth() : view.getWidth());
                    // The view is moved fully off its place and made invisible before L is called,
                    // so the listener sees it already dismissed.
                    view.setAlpha(0.0f);
                    l listener = swipeDismissBehavior.b_3;
                    if (listener != null) {
                        listener.L(view);
                    }
                }
                return dismissible;
        }
    }
}
