/*
 * Bundles many unrelated no-argument callbacks into one Function0 class. b_3 selects the branch
 * that invoke runs, and c_3 and d hold that branch's two captured values, which are cast to
 * whatever types the branch expects. The three-argument constructor accepts any kind, while the
 * other constructors fix kinds 13, 8 and 9. The branches build serialization descriptors, trim or
 * settle navigation back stacks, fire a text-classification intent, close resources and build a
 * JSON alternative-name map. Any exception, checked ones included, leaves invoke unchanged through
 * rethrow.
 */
package net.sydalor.android.tu0;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.textclassifier.TextClassification;

import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType;
import com.welredor.android.state.api.model.StateResponse;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.internal.JsonException;

import net.sydalor.android.coroutines.a0;
import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.debounce.c2;
import net.sydalor.android.f6.j;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import net.sydalor.android.mw0.p;
import net.sydalor.android.x2.m;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import net.sydalor.android.xu0.y;
import net.sydalor.android.sharecard.o;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ads8.s;

public final class d implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector. Values 0 to 15 pick a case, and any other value runs the default branch.
     */
    public final int b_3;
    public final Object c_3;
    public final Object d;

    /**
     * The caller must pair the kind with objects of the types that branch casts to. A mismatch
     * only surfaces as a ClassCastException when invoke runs, not at construction.
     */
    public d(int i, Object obj, Object obj2) {
        this.b_3 = i;
        this.c_3 = obj;
        this.d = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.b_3) {
                case 0:
                    {
                        // Builds a descriptor named serialName, of kind vu0.c.d and with no type
                        // parameters. Its elements are filled in by e with kind 0 for this owner.
                        String serialName = (String) this.c_3;
                        f owner = (f) this.d;
                        return s.n(serialName, net.sydalor.android.vu0.c.d, new kotlinx.serialization.descriptors.SerialDescriptor[0], new e(owner, 0));
                    }
                case 1:
                    {
                        Function1 callback = (Function1) this.c_3;
                        net.sydalor.android.mi.a state = (net.sydalor.android.mi.a) this.d;
                        // When the screen type is already COMMENTS, kp.b.a is emitted unchanged.
                        // Otherwise the state is copied through mi.a.a with COMMENTS as the new
                        // type, and the copy is emitted inside kp.a.
                        ViaFouraScreenType current = state.j;
                        ViaFouraScreenType type = ViaFouraScreenType.COMMENTS;
                        net.sydalor.android.kp.e event;
                        if (current == type) {
                            event = net.sydalor.android.kp.b.a;
                        } else {
                            net.sydalor.android.mi.a updated = net.sydalor.android.mi.a.a(state, null, null, null, null, type, 511);
                            event = new net.sydalor.android.kp.a(updated);
                        }
                        callback.invoke(event);
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        String key = (String) this.c_3;
                        kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.d;
                        // The key leaves the shared uo.c.a collection before onDone runs, so
                        // onDone already sees it gone. A null onDone is simply skipped.
                        net.sydalor.android.uo.c.a.remove(key);
                        if (onDone != null) {
                            onDone.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        Window window = (Window) this.c_3;
                        io.reactivex.internal.functions.a handler = (io.reactivex.internal.functions.a) this.d;
                        // The window call runs before the handler is told false, so the handler
                        // observes the window after it has changed.
                        net.sydalor.android.tw0.g.F(window, false);
                        handler.i(false);
                        return Unit.INSTANCE;
                    }
                case 4:
                    ((ObjectRef) this.c_3).element = ((kotlin.jvm.functions.Function0) this.d).invoke();
                    return Unit.INSTANCE;
                case 5:
                    {
                        // The layout coordinates are fetched from the supplier only at invoke
                        // time, so they reflect the current layout. B0 and a60.a.A turn them into
                        // a packed long, which is wrapped in f6.j.
                        long packed = net.sydalor.android.a60.a.A(((net.sydalor.android.z2.d) this.c_3)
                                .B0((LayoutCoordinates) ((kotlin.jvm.functions.Function0) this.d).invoke()));
                        return new j(packed);
                    }
                case 6:
                    {
                        net.sydalor.android.v2.d target = (net.sydalor.android.v2.d) this.c_3;
                        net.sydalor.android.v2.g argument = (net.sydalor.android.v2.g) this.d;
                        // Forwards the argument to the target's d callback.
                        target.d.invoke(argument);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        Context context = (Context) this.c_3;
                        TextClassification textClassification = (TextClassification) this.d;
                        String text = textClassification.getText();
                        // The request code is the text's hashCode, or 0 for null text, so
                        // different texts usually get separate PendingIntents. Equal hashes or
                        // null text share one request code.
                        PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                                textClassification.getIntent(), 201326592);
                        // From API 34 the intent goes through x2.m.a; older versions call send
                        // directly. send can throw the checked PendingIntent.CanceledException,
                        // which rethrow passes up unchanged.
                        if (Build.VERSION.SDK_INT >= 34) {
                            m.a(activity);
                        } else {
                            activity.send();
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        net.sydalor.android.xc.k state = (net.sydalor.android.xc.k) this.c_3;
                        net.sydalor.android.xc.h popUpTo = (net.sydalor.android.xc.h) this.d;
                        // The lock on state.a makes the read, filter and write of the back stack
                        // one step for any code that takes the same lock.
                        synchronized (state.a) {
                            c2 backStack = state.b;
                            Iterable entries = (Iterable) backStack.getValue();
                            // Keeps only the entries that precede the given one.
                            ArrayList kept = new ArrayList<>();
                            // Entries are copied until the first one equal to popUpTo, which is
                            // itself dropped. For example, [A, B, C] with popUpTo B leaves [A]. If
                            // popUpTo is absent, every entry is kept.
                            for (Object entry : entries) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((net.sydalor.android.xc.h) entry, popUpTo)) {
                                    break;
                                }
                                kept.add(entry);
                            }
                            backStack.getClass();
                            // Writes the trimmed list back as the new back-stack value.
                            backStack.m(null, kept);
                        }
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        net.sydalor.android.xu0.z owner = (net.sydalor.android.xu0.z) this.d;
                        String serialName = (String) this.c_3;
                        // An existing descriptor on owner is reused. Otherwise a y named
                        // serialName is built with one element per enum constant, in declaration
                        // order. For example, constants RED and GREEN become elements "RED" and
                        // "GREEN", each added with false.
                        PluginGeneratedSerialDescriptor descriptor = owner.b;
                        if (descriptor == null) {
                            Enum[] values = owner.a;
                            int length = values.length;
                            descriptor = new y(serialName, length);
                            for (Enum value : values) {
                                descriptor.l(value.name(), false);
                            }
                        }
                        return descriptor;
                    }
                case 10:
                    // Joins "Got error (", c_3, "): " and d through k6.k.j.
                    return net.sydalor.android.k6.k.j("Got error (", (String) this.c_3, "): ", (String) this.d);
                case 11:
                    {
                        ObjectRef first = (ObjectRef) this.c_3;
                        ObjectRef second = (ObjectRef) this.d;
                        // Closes the first resource before the second. The second may be null, in
                        // which case it is skipped.
                        net.sydalor.android.jw0.c.b((Closeable) first.element);
                        p resource = (p) second.element;
                        if (resource != null) {
                            net.sydalor.android.jw0.c.b(resource);
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    ((net.sydalor.android.cu0.k) this.c_3).i(this.d);
                    return Unit.INSTANCE;
                case 13:
                    {
                        net.sydalor.android.xc.k state = (net.sydalor.android.xc.k) this.c_3;
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.d;
                        // Walks the current value of state.f_2.b and passes each entry to state.c.
                        // Each entry is logged at verbose level only when zc.f.n() is true.
                        for (net.sydalor.android.xc.h entry : (Iterable<net.sydalor.android.xc.h>) state.f_2.b.getValue()) {
                            if (net.sydalor.android.zc.f.n()) {
                                Log.v("FragmentNavigator", "Marking transition complete for entry " + entry
                                        + " due to fragment " + fragment + " viewmodel being cleared");
                            }
                            state.c(entry);
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    ((Function1) this.c_3).invoke(((o) this.d).a);
                    return Unit.INSTANCE;
                case 15:
                    {
                        StateResponse response = (StateResponse) this.c_3;
                        a0 api = (a0) this.d;
                        // Wraps response.a in bk0.c with true and returns whatever api.z produces
                        // for it.
                        String value = response.a;
                        return api.z(new net.sydalor.android.bk0.c(value, true));
                    }
                default:
                    {
                        // Maps every alternative element name to its index, rejecting names used twice.
                        kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) this.c_3;
                        kotlinx.serialization.json.Json format = (kotlinx.serialization.json.Json) this.d;
                        Map map = new LinkedHashMap<>();
                        net.sydalor.android.yu0.g configuration = format.a_4;
                        // This check runs on the descriptor and format before any names are
                        // gathered.
                        net.sydalor.android.zu0.o.n(descriptor, format);
                        int elementCount = descriptor.d();
                        for (int index = 0; index < elementCount; index++) {
                            // singleOrNull returns null when an element has no yu0.p annotation or
                            // more than one. Such elements therefore add no names.
                            Iterable annotations = (Iterable) descriptor.g(index);
                            ArrayList matching = new ArrayList<>();
                            for (Object annotation : annotations) {
                                if (annotation instanceof net.sydalor.android.yu0.p) {
                                    matching.add(annotation);
                                }
                            }
                            net.sydalor.android.yu0.p alias = (net.sydalor.android.yu0.p) CollectionsKt.singleOrNull(matching);
                            if (alias != null) {
                                String[] names = alias.names();
                                if (names != null) {
                                    for (String name : names) {
                                        String elementKind;
                                        // The error text calls an element an enum value when the
                                        // descriptor's kind is vu0.j.c, and a property otherwise.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(descriptor.e(), net.sydalor.android.vu0.j.c)) {
                                            elementKind = "enum value";
                                        } else {
                                            elementKind = "property";
                                        }
                                        // A name is rejected if it was already added, whether by
                                        // another element or earlier in the same element's list.
                                        // For example, if element 0 and element 2 both list "id",
                                        // processing element 2 throws a JsonException that names
                                        // both elements.
                                        if (map.containsKey(name)) {
                                            String message = "The suggested name '" + name + "' for " + elementKind + " "
                                                    + descriptor.f(index) + " is already one of the names for "
                                                    + elementKind + " "
                                                    + descriptor.f(((Number) MapsKt.getValue(map, name)).intValue())
                                                    + " in " + descriptor;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                                            throw new JsonException(message);
                                        }
                                        map.put(name, index);
                                    }
                                }
                            }
                        }
                        // A map with no names is swapped for the standard empty map, so callers
                        // never hold the unused LinkedHashMap.
                        return map.isEmpty() ? MapsKt.emptyMap() : map;
                    }
            }
        } catch (Throwable thrown) {
            // Function0.invoke declares no checked exceptions, so every throwable, checked or not,
            // is passed on unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Fixes kind 13, keeping the state whose entries get settled and the fragment named in the log
     * line.
     */
    public d(net.sydalor.android.xc.h entry, net.sydalor.android.xc.k state, net.sydalor.android.zc.f navigator,
            androidx.fragment.app.Fragment fragment) {
        this.b_3 = 13;
        this.c_3 = state;
        this.d = fragment;
    }

    /**
     * Fixes kind 8, so invoke trims state's back stack down to the entries before popUpTo.
     */
    public d(net.sydalor.android.xc.k state, net.sydalor.android.xc.h popUpTo, boolean saveState) {
        this.b_3 = 8;
        this.c_3 = state;
        this.d = popUpTo;
    }

    /**
     * Fixes kind 9, which yields the owner's enum descriptor named serialName.
     */
    public d(net.sydalor.android.xu0.z owner, String serialName) {
        this.b_3 = 9;
        this.d = owner;
        this.c_3 = serialName;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The declared return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
