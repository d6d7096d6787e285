/*
 * Runs one of seventeen zero-argument bodies, chosen by caseIndex: cases 0 to 15, with default
 * covering every other value. Each body casts receiver and argument to the types it needs, so a
 * caller must pair the index with matching objects or invoke fails with a ClassCastException. Six
 * cases (0, 5, 6, 7, 12 and 14) share one pattern for finding a ViewModelProvider factory. Another
 * group builds or substitutes sr0, or0 and cs0 objects from the pair. The three fields are set
 * once in the constructor and only read afterwards, so repeated invoke calls see the same inputs.
 */
package net.sydalor.android.functions2;

import android.content.Context;

import com.torvalix.app.ui.about.AboutFragment;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.preferences.notifications.ui.NotificationConfigFragment;
import com.torvalix.app.ui.sections.SectionEditFragment;
import com.torvalix.app.ui.sections.SectionTopicsFragment;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.sync.l;
import net.sydalor.android.bridge.f;
import net.sydalor.android.bridge.n;
import net.sydalor.android.ft0.v0;
import net.sydalor.android.ft0.x;
import net.sydalor.android.i5.g1;
import net.sydalor.android.delay.switching.p;
import kotlin.Lazy;
import kotlin.Unit;
import net.sydalor.android.mr0.h;
import net.sydalor.android.n4.b0;
import net.sydalor.android.builtins.o;
import net.sydalor.android.pr0.e;
import net.sydalor.android.pr0.j;
import net.sydalor.android.pr0.m0;
import net.sydalor.android.pr0.v;
import net.sydalor.android.sr0.m;
import net.sydalor.android.sr0.t;
import androidx.lifecycle.ViewModelProvider.Factory;
import net.sydalor.android.v9.k;
import net.sydalor.android.v9.k1;

/** Bodies of several zero-argument lambdas, picked by {@code caseIndex}. */
public final class SwitchLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the body that invoke runs. Values 0 to 15 have their own case, and anything else,
     * including negatives, falls to default.
     */
    public final int caseIndex;
    /**
     * Held untyped; each case casts it to its own expected type, so it carries no meaning of its
     * own beyond its case.
     */
    public final Object receiver;
    /**
     * Second input, also cast per case. In the factory cases it must be a Lazy whose value is a
     * k1.
     */
    public final Object argument;

    /**
     * The caller supplies the index together with the objects that index's case expects.
     */
    public SwitchLambda(int i, Object receiver, Object argument){
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.caseIndex = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:{
                // Reading the Lazy forces its initializer on the first call. Its k1 value is then
                // tested for being a k.
                k1 value = (k1) ((Lazy) argument).getValue();
                // A k1 that is not a k gives null here, which sends control straight to the
                // fragment fallback below.
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        // The owner's own factory wins whenever it is non-null.
                        return defaultViewModelProviderFactory;
                    }
                }
                // Fallback when the value is not a k, or its factory is null: the fragment held in
                // receiver supplies its default factory instead.
                return ((NotificationConfigFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 1:{
                ((net.sydalor.android.m4.b) receiver).r.invoke(((net.sydalor.android.m4.c) argument));
                return Unit.INSTANCE;
            }
            case 2:{
                Context context = (Context) receiver;
                // Fails fast on a null context, naming applicationContext in the message, before
                // f.O uses it with the argument's a field.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                return f.O(context, ((net.sydalor.android.m8.b) argument).a);
            }
            case 3: {
                ((ObjectRef) receiver).element = ((b0) argument).b1();
                return Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.functions.Function0 producer = (kotlin.jvm.functions.Function0) receiver;
                // A null producer, or a producer returning null, moves on to the g1 fallback.
                net.sydalor.android.o4.c produced = producer == null ? null : (net.sydalor.android.o4.c) producer.invoke();
                if (produced != null) {
                    return produced;
                }
                g1 node = (g1) argument;
                // The node is used only when X0().o_2 is true.
                Object attached = node.X0().o_2 ? node : null;
                // Null unless the node passed the o_2 check; then f is called with 0L and the
                // node's d_3 converted by a0.
                return attached != null ? net.sydalor.android.a60.a.f(0L, net.sydalor.android.bx.d.a0(node.d_3)) : null;
            }
            case 5:{
                k1 value = (k1) ((Lazy) argument).getValue();
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return ((AboutFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 6:{
                k1 value = (k1) ((Lazy) argument).getValue();
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return ((SectionEditFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 7:{
                k1 value = (k1) ((Lazy) argument).getValue();
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return ((SectionTopicsFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 8: {
                net.sydalor.android.or0.g classFactory = (net.sydalor.android.or0.g) receiver;
                // The containing object comes from applying the factory's b_3 function to its a_4
                // field.
                j containing = (j) classFactory.b_3.invoke(classFactory.a_4);
                // Built as ABSTRACT with ClassKind.INTERFACE, with a one-element list derived from
                // a_4.f_2.
                net.sydalor.android.sr0.j classDescriptor = new net.sydalor.android.sr0.j(containing, net.sydalor.android.or0.g.g, Modality.ABSTRACT, ClassKind.INTERFACE, CollectionsKt.listOf(classFactory.a_4.f_2.e()), ((l) argument));
                // D is given an or0.a over the same argument and the new object, an empty set, and
                // null. It must run before the object is returned.
                classDescriptor.D(new net.sydalor.android.or0.a((l) argument, classDescriptor), SetsKt.emptySet(), null);
                return classDescriptor;
            }
            case 9: {
                h builtIns = (net.sydalor.android.or0.j) receiver;
                // The p is built from the same receiver with the constant 28.
                return new o(builtIns.k(), ((l) argument), new p(builtIns, 28));
            }
            case 10: {
                o customizer = (o)receiver;
                // The result is o() of the value v.f builds from the customizer's g().a, the
                // constant g.h and an n wrapping argument.
                return v.f(customizer.g().a, net.sydalor.android.or0.g.h, new n(((l) argument), customizer.g().a)).o();
            }
            case 11: {
                net.sydalor.android.cs0.j descriptor = (net.sydalor.android.cs0.j) receiver;
                // The components are read from the existing context so they can be copied into a
                // fresh bs0.a below.
                net.sydalor.android.bs0.a components = (net.sydalor.android.bs0.a) descriptor.k.b_3;
                // Copies every component of the existing context and then wraps it with the same e
                // and Lazy parts. The new descriptor differs only in the e argument.
                return new net.sydalor.android.cs0.j(new com.lansano.otpublishers.headless.UI.DataModels.j(new net.sydalor.android.bs0.a(components.a, components.b, components.c_3, components.d_3, components.e, components.f, components.h_2, components.i, components.j, components.k, components.l, components.m, components.n, components.o, components.p, components.q, components.r, components.s, components.t, components.u_2, components.v, components.w), ((net.sydalor.android.bs0.e) descriptor.k.c_3), (Lazy) descriptor.k.d_3), descriptor.l_3(), descriptor.i, ((e) argument));
            }
            case 12:{
                k1 value = (k1) ((Lazy) argument).getValue();
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return ((PreferencesFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 13: {
                net.sydalor.android.sr0.n0 aliasConstructor = (net.sydalor.android.sr0.n0) receiver;
                t substitutedReceiver = null;
                // The source is taken from G and checked non-null before it is passed to the new
                // n0.
                m0 source = ((m) aliasConstructor.G).f();
                Intrinsics.checkNotNullExpressionValue(source, "typeAliasDescriptor.source");
                // Constructed before it is known whether a substitutor exists. It is discarded
                // below if none does, so building it has no effect on the result then.
                net.sydalor.android.sr0.s substituted = new net.sydalor.android.sr0.n0(aliasConstructor.F, aliasConstructor.G, ((net.sydalor.android.sr0.h) argument), aliasConstructor, ((net.sydalor.android.bw.a) (net.sydalor.android.sr0.h) argument).getAnnotations(), ((net.sydalor.android.sr0.s) (net.sydalor.android.sr0.h) argument).e(), source);
                t receiverParameter = ((net.sydalor.android.sr0.s) (net.sydalor.android.sr0.h) argument).l_2;
                e classDescriptor = aliasConstructor.G.n1();
                // A substitutor exists only when G.n1() is non-null. It is built from G.o1().
                v0 substitutor = classDescriptor == null ? null : v0.d(aliasConstructor.G.o1());
                if (substitutor != null) {
                    if (receiverParameter != null) {
                        // A missing receiver parameter stays null instead of being substituted.
                        substitutedReceiver = receiverParameter.h(substitutor);
                    }
                    List contextReceivers = ((net.sydalor.android.sr0.s) (net.sydalor.android.sr0.h) argument).x0();
                    Intrinsics.checkNotNullExpressionValue(contextReceivers, "underlyingConstructorDes\u2026contextReceiverParameters");
                    Iterable iterable = (Iterable) contextReceivers;
                    // Each context receiver of the underlying constructor is substituted in
                    // iteration order into this new list.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.j(iterable));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(((t) iterator.next()).h(substitutor));
                    }
                    List typeParameters = aliasConstructor.G.s();
                    List valueParameters = aliasConstructor.P();
                    x returnType = aliasConstructor.i_2;
                    Intrinsics.checkNotNull(returnType);
                    // Completes the copy with the substituted receiver and context receivers, G's
                    // type parameters, this constructor's value parameters and its non-null return
                    // type, as FINAL, with G.g_2.
                    substituted.s1(null, substitutedReceiver, arrayList, typeParameters, valueParameters, returnType, Modality.FINAL, aliasConstructor.G.g_2);
                } else {
                    // no substitution available for the alias
                    substituted = null;
                }
                // Null whenever G.n1() was null. Otherwise it is the initialized substituted
                // constructor.
                return substituted;
            }
            case 14:{
                k1 value = (k1) ((Lazy) argument).getValue();
                k factoryOwner = value instanceof k ? (k) value : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return ((ExploreFragment) receiver).getDefaultViewModelProviderFactory();
            }
            case 15:{
                ((net.sydalor.android.rv.o) receiver).f(((net.sydalor.android.vv.b) argument));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any caseIndex outside 0 to 15. The chain reads the receiver's b_3 as
                // bs0.a, then o.k(), looks up the argument's a_4 with i, and takes o().
                net.sydalor.android.ft0.b0 defaultType = ((net.sydalor.android.bs0.a) ((com.lansano.otpublishers.headless.UI.DataModels.j) receiver).b_3).o.k().i(((net.sydalor.android.zr0.b) argument).a_4).o();
                // A null result fails here with the lookup expression in the message instead of
                // returning null.
                Intrinsics.checkNotNullExpressionValue(defaultType, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return defaultType;
            }
        }
    }
}
