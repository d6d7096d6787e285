package net.sydalor.android.http;

import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction;

import com.lansano.otpublishers.headless.UI.fragment.r;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.recovery.m;
import net.sydalor.android.recovery.o;
import net.sydalor.android.recovery.p;
import net.sydalor.android.constraints.ConstraintCallback;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.i5.c2;
import net.sydalor.android.i5.l;
import net.sydalor.android.i5.p1;
import net.sydalor.android.delay.switching.y;
import net.sydalor.android.j9.x;
import kotlin.Unit;
import net.sydalor.android.n4.b0;
import net.sydalor.android.n4.n;
import net.sydalor.android.op0.c0;
import net.sydalor.android.op0.d0;
import net.sydalor.android.op0.v;
import net.sydalor.android.p4.j0;
import net.sydalor.android.p4.p0;
import net.sydalor.android.callback.j;
import net.sydalor.android.matches.s;
import net.sydalor.android.queryengine.EvalContext;
import net.sydalor.android.queryengine.PathValueResolver;
import net.sydalor.android.queryengine.Rule;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;

/**
 * One class holds several lambda bodies, and $tmp0 picks which one runs. The three captured fields
 * change type and meaning per case, so each case casts them itself.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int $tmp0;
    public final Object $url;
    public final Object $used;
    public final Object $userAgent;

    public DispatchLambda(Object obj, int i10, Object obj2, Object obj3) {
        super(1);
        this.$tmp0 = i10;
        this.$url = obj;
        this.$userAgent = obj2;
        this.$used = obj3;
    }

    /**
     * Always builds case 7, capturing the starting node, n and the predicate to try on each
     * candidate.
     */
    public DispatchLambda(b0 b0Var, n nVar, Function1 function1) {
        super(1);
        this.$tmp0 = 7;
        this.$url = b0Var;
        this.$userAgent = nVar;
        this.$used = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each case is a separate lambda body, selected by $tmp0.
            switch (this.$tmp0) {
                // Turns a finished HttpURLConnection into a response carrying status, headers,
                // body and the call context.
                case 0:
                    {
                        HttpURLConnection connection = (HttpURLConnection) obj;
                        Intrinsics.checkNotNullParameter(connection, "current");
                        // Blocks until the status line arrives and may throw IOException. The
                        // outer catch rethrows it unchanged.
                        int responseCode = connection.getResponseCode();
                        String responseMessage = connection.getResponseMessage();
                        d0 status;
                        if (responseMessage != null) {
                            status = new d0(responseCode, responseMessage);
                        } else {
                            d0 knownStatus = (d0) d0.o.get(responseCode);
                            status = knownStatus == null ? new d0(responseCode, "Unknown Status Code") : knownStatus;
                        }
                        net.sydalor.android.pq0.i callContext = (net.sydalor.android.pq0.i) this.$url;
                        net.sydalor.android.kp0.e request = (net.sydalor.android.kp0.e) this.$userAgent;
                        Intrinsics.checkNotNullParameter(callContext, "callContext");
                        Intrinsics.checkNotNullParameter(request, "request");
                        BufferedInputStream stream;
                        // getInputStream throws for error statuses, so the body is then read from
                        // the error stream. If both are null, the body falls back to the value
                        // from o.b.
                        try {
                            InputStream inputStream = connection.getInputStream();
                            if (inputStream != null) {
                                if (inputStream instanceof BufferedInputStream) {
                                    stream = (BufferedInputStream) inputStream;
                                } else {
                                    // Wrapped in an 8192-byte buffer only when not already
                                    // buffered, to avoid double buffering.
                                    stream = new BufferedInputStream(inputStream, 8192);
                                }
                            } else {
                                stream = null;
                            }
                        } catch (IOException ioException) {
                            InputStream errorStream = connection.getErrorStream();
                            if (errorStream != null) {
                                if (errorStream instanceof BufferedInputStream) {
                                    stream = (BufferedInputStream) errorStream;
                                } else {
                                    stream = new BufferedInputStream(errorStream, 8192);
                                }
                            } else {
                                stream = null;
                            }
                        }
                        p body;
                        if (stream != null) {
                            net.sydalor.android.iq0.c pool = net.sydalor.android.wp0.a.a;
                            Intrinsics.checkNotNullParameter(pool, "pool");
                            com.lansano.otpublishers.headless.cmp.api.e reader = new com.lansano.otpublishers.headless.cmp.api.e(pool,
                                    stream, null, 22);
                            body = net.sydalor.android.ia.i.M(GlobalScope.INSTANCE, callContext, true, reader).c;
                            net.sydalor.android.fu0.d scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(callContext);
                            // When the static flag is false, callers receive a wrapper tied to the
                            // request. It is filled by a copier launched in the call's scope.
                            if (!net.sydalor.android.vp0.k.b) {
                                r requestHolder = new r(request, 13);
                                m wrappedBody = new m(requestHolder);
                                net.sydalor.android.en.u copier = new net.sydalor.android.en.u(body, wrappedBody, null, 20);
                                net.sydalor.android.ia.i.y(scope, j.b, wrappedBody, false, copier);
                                body = wrappedBody;
                            }
                        } else {
                            p.a.getClass();
                            body = (p) o.b.getValue();
                        }
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        Intrinsics.checkNotNullExpressionValue(headerFields, "current.headerFields");
                        // Sized from the header count so every entry fits without rehashing.
                        int mapCapacity = MapsKt.mapCapacity(headerFields.size());
                        LinkedHashMap lowercaseHeaders = new LinkedHashMap<>(mapCapacity);
                        for (Map.Entry entry : headerFields.entrySet()) {
                            String key = (String) entry.getKey();
                            String headerName;
                            // HttpURLConnection reports the status line under a null key. It
                            // becomes the empty name here.
                            if (key != null) {
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                // Lowercasing means names that differ only in case collide, and
                                // the later entry replaces the earlier one.
                                headerName = key.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(headerName, "this as java.lang.String).toLowerCase(locale)");
                            } else {
                                headerName = "";
                            }
                            lowercaseHeaders.put(headerName, entry.getValue());
                        }
                        Map namedHeaders = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) lowercaseHeaders.entrySet()) {
                            // Names for which s.y0 holds are left out of the response headers.
                            if (!s.y0((CharSequence) entry.getKey())) {
                                namedHeaders.put(entry.getKey(), entry.getValue());
                            }
                        }
                        v headers = new v(namedHeaders, 0);
                        net.sydalor.android.yp0.b requestTime = (net.sydalor.android.yp0.b) this.$used;
                        net.sydalor.android.pq0.i responseContext = (net.sydalor.android.pq0.i) this.$url;
                        c0 version = c0.d;
                        return new net.sydalor.android.kp0.g(status, requestTime, headers, version, body, responseContext);
                    }
                // True only when obj yields a timestamp and the ConstraintCallback built from the
                // two bounds accepts it. A missing timestamp gives false.
                case 1:
                    {
                        Number number = PathValueResolver.extractTimestamp((PathValueResolver) this.$url, obj);
                        boolean booleanValue;
                        if (number != null) {
                            Number from = (Number) this.$userAgent;
                            Number to = (Number) this.$used;
                            long longValue = number.longValue();
                            // Bounds are converted to long, so a fractional bound is truncated,
                            // e.g. 2.9 becomes 2.
                            Long fromValue = from.longValue();
                            Long toValue = to.longValue();
                            booleanValue = (Boolean) new ConstraintCallback(10, fromValue, toValue).invoke(longValue);
                        } else {
                            booleanValue = false;
                        }
                        return booleanValue;
                    }
                case 2:
                    {
                        // The Unit argument is ignored. The result depends only on the captured
                        // rule, context and value.
                        Unit unit = (Unit) obj;
                        return ((Rule) this.$url).evaluateTree((EvalContext) this.$userAgent, this.$used).getResult();
                    }
                case 3:
                    {
                        // Draws the captured view only when its visibility is not GONE (8).
                        // holder.z_2 is true just for the duration of that block.
                        net.sydalor.android.r4.d drawScope = (net.sydalor.android.r4.d) obj;
                        net.sydalor.android.i6.h holder = (y) this.$url;
                        net.sydalor.android.i5.d0 layoutNode = (net.sydalor.android.i5.d0) this.$userAgent;
                        View view = (y) this.$used;
                        net.sydalor.android.p4.p bounds = drawScope.v0().A();
                        if (holder.getView().getVisibility() != 8) {
                            holder.z_2 = true;
                            p1 owner = layoutNode.p_2;
                            net.sydalor.android.j5.v androidViews;
                            if (owner instanceof net.sydalor.android.j5.v) {
                                androidViews = (net.sydalor.android.j5.v) owner;
                            } else {
                                androidViews = null;
                            }
                            // Only an owner of type j5.v gets the view drawn. Otherwise the flag
                            // still toggles, but nothing is drawn.
                            if (androidViews != null) {
                                Canvas canvas = net.sydalor.android.p4.c.a(bounds);
                                androidViews.getAndroidViewsHandler$ui().getClass();
                                view.draw(canvas);
                            }
                            holder.z_2 = false;
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // When the current value compares below limit.b_3, state.c is updated
                        // toward that target. The task is launched either way.
                        net.sydalor.android.j9.y state = (net.sydalor.android.j9.y) this.$url;
                        long current = state.a();
                        x limit = (x) this.$userAgent;
                        if (net.sydalor.android.rt0.b.c(current, limit.b_3) < 0) {
                            long target = limit.b_3;
                            AtomicReference atomicReference = state.c;
                            net.sydalor.android.ip0.b updateFunction = new net.sydalor.android.ip0.b(target, 1);
                            // Atomically replace the stored value with the updated one, retrying on contention.
                            retry: while (true) {
                                Object previous = atomicReference.get();
                                Object updated = updateFunction.invoke(previous);
                                // If the swap fails but the reference still holds previous, the
                                // same pair is retried. Once another thread changes it, the update
                                // is recomputed from the new value.
                                do {
                                    if (atomicReference.compareAndSet(previous, updated)) {
                                        break retry;
                                    }
                                } while (atomicReference.get() == previous);
                            }
                        }
                        net.sydalor.android.j9.f task = (net.sydalor.android.j9.f) this.$used;
                        kotlinx.coroutines.BuildersKt.launch(state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new net.sydalor.android.j9.e(task, null, 1));
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // Visitor run at the start of a drag session. Nodes with o_2 false are
                        // skipped together with their subtrees.
                        net.sydalor.android.l4.f node = (net.sydalor.android.l4.f) obj;
                        TraversableNode$Companion$TraverseDescendantsAction action;
                        if (!node.o_2) {
                            action = TraversableNode$Companion$TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            if (node.r != null) {
                                // r must be null when a session starts; a leftover value is
                                // reported with this message.
                                net.sydalor.android.f5.a.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                            }
                            Function1 function1 = node.p;
                            net.sydalor.android.l4.g target;
                            if (function1 != null) {
                                target = (net.sydalor.android.l4.g) function1.invoke((net.sydalor.android.l4.c) this.$url);
                            } else {
                                target = null;
                            }
                            // A non-null result from p accepts the drag and is stored in r. A null
                            // p or a null result means the node declines.
                            node.r = target;
                            boolean accepted = target != null;
                            if (accepted) {
                                ((net.sydalor.android.l4.b) ((net.sydalor.android.j5.v) l.w((net.sydalor.android.l4.f) this.$userAgent))
                                        .getDragAndDropManager()).b.add(node);
                            }
                            net.sydalor.android.ar0.d0 anyAccepted = (net.sydalor.android.ar0.d0) this.$used;
                            // OR keeps the flag true once any node has accepted.
                            anyAccepted.b = anyAccepted.b || accepted;
                            action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                        }
                        return action;
                    }
                case 6:
                    {
                        // Stops at the first node that is registered with the drag manager and
                        // passes the y0.a.h check. That element is stored in the b field of $url.
                        c2 element = (c2) obj;
                        net.sydalor.android.l4.f node = (net.sydalor.android.l4.f) element;
                        TraversableNode$Companion$TraverseDescendantsAction action;
                        if (((net.sydalor.android.l4.b) ((net.sydalor.android.j5.v) l.w((net.sydalor.android.l4.f) this.$userAgent))
                                .getDragAndDropManager()).b.contains(node)
                                && net.sydalor.android.y0.a.h(node, net.sydalor.android.ye.s.q((net.sydalor.android.l4.c) this.$used))) {
                            ((ObjectRef) this.$url).b = element;
                            action = TraversableNode$Companion$TraverseDescendantsAction.CancelTraversal;
                        } else {
                            action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                        }
                        return action;
                    }
                case 7:
                    {
                        // The starting node never counts as found. Reaching c_3 throws. Any other
                        // candidate is judged by the captured predicate.
                        b0 candidate = (b0) obj;
                        boolean found;
                        if (Intrinsics.areEqual(candidate, (b0) this.$url)) {
                            found = false;
                        } else {
                            if (Intrinsics.areEqual(candidate, ((n) this.$userAgent).c_3)) {
                                throw new IllegalStateException("Focus search landed at the root.");
                            }
                            found = (Boolean) ((Function1) (Lambda) this.$used).invoke(candidate);
                        }
                        return found;
                    }
                default:
                    {
                        // Applies three captured states to j0Var. A null float state falls back to
                        // 1.0, and a null $used falls back to p0.b. The same $userAgent value
                        // feeds both g and h.
                        j0 j0Var = (j0) obj;
                        State derivedState = (State) this.$userAgent;
                        State derivedState2 = (State) this.$url;
                        j0Var.b(derivedState2 != null ? ((Number) derivedState2.getValue()).floatValue() : 1.0F);
                        j0Var.g(derivedState != null ? ((Number) derivedState.getValue()).floatValue() : 1.0F);
                        j0Var.h(derivedState != null ? ((Number) derivedState.getValue()).floatValue() : 1.0F);
                        State derivedState3 = (State) this.$used;
                        j0Var.o(derivedState3 != null ? ((p0) derivedState3.getValue()).a : p0.b);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
