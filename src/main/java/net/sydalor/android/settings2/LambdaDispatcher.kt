/*
 * Holds one zero-argument function whose behaviour is chosen by an integer kind. invoke switches
 * on kind, casts the stored target to the type that case expects, calls into it and returns the
 * result. Kind 5 and kind 10 are run only for their side effects and return Unit. The cases cover
 * input-method lookups, a dialog margin, a traced dispatch, a reflective copy of a settings-like
 * object, report-level descriptions and annotation-argument maps. A target paired with the wrong
 * kind fails with a ClassCastException only when invoke runs.
 */
package net.sydalor.android.settings2

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.EnterExitState
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import mnn.Android.R
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.Lambda
import net.sydalor.android.ft0.s0
import net.sydalor.android.ft0.v0
import net.sydalor.android.ads2.c2
import net.sydalor.android.sr0.p0
import net.sydalor.android.v4.j0
import net.sydalor.android.v9.k1
import net.sydalor.android.z1.b1

/**
 * target is kept untyped and cast inside each branch. Any kind outside 0–20 falls into the else
 * branch. Lambda(0) declares an arity of zero.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Stores the block under kind 14, whose branch just invokes it. The cast throws at
     * construction if the block is not an r.
     */
    constructor(block: kotlin.jvm.functions.Function0<*>) : this(block as net.sydalor.android.ar0.r, 14)

    override fun invoke(): Any? {
        // Returned by the side-effect-only branches 5 and 10.
        val unit = Unit
        return when (kind) {
            0 -> (target as k).invoke() as k1
            1 -> (target as t).invoke() as k1
            2 -> (target as t).invoke() as k1
            3 -> {
                val lookup = target as net.sydalor.android.qr0.i
                lookup.a.i(lookup.b).o()
            }
            4 -> {
                // Copies each delegated property value into a new instance
                val source = (target as net.sydalor.android.qs0.i).a
                val copy = net.sydalor.android.qs0.m()
                // Walks the declared fields of m, reading each one from source and writing it into
                // copy.
                val declaredFields = net.sydalor.android.qs0.m::class.java.declaredFields
                for (field in declaredFields) {
                    // skip static fields
                    if ((field.modifiers and 8) == 0) {
                        // setAccessible lets get and set reach fields that are not public.
                        field.isAccessible = true
                        // Only fields holding an l are copied. All other fields keep whatever the
                        // new m constructor gave them.
                        val property = field.get(source) as? net.sydalor.android.qs0.l
                        if (property != null) {
                            val name = field.name
                            name.startsWith("is", false)
                            val kClass = Reflection.getOrCreateKotlinClass(net.sydalor.android.qs0.m::class.java)
                            field.name
                            val name2 = field.name
                            if (name2.length > 0) {
                                val toUpperCase = Character.toUpperCase(name2[0])
                                val rest = name2.substring(1)
                                StringBuilder().append(toUpperCase).append(rest)
                            }
                            (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).e()
                            val value = property.a
                            // Each property is rebuilt with the same value but with copy as its
                            // second argument, so the new instance does not share source's
                            // property objects.
                            field.set(copy, net.sydalor.android.qs0.l(value, copy))
                        }
                    }
                }
                // Appends two entries to the list returned by g before storing it back through j.
                // The copy is then flagged through a and wrapped in a fresh i.
                copy.j(copy.g() + listOf(net.sydalor.android.mr0.m.p, net.sydalor.android.mr0.m.q))
                copy.a = true
                net.sydalor.android.qs0.i(copy)
            }
            5 -> {
                val dispatcher = target as net.sydalor.android.r5.b
                // g is cleared before a() runs. The finally block ends the trace section even if
                // a() throws, keeping begin and end calls balanced on this thread.
                dispatcher.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.a()
                } finally {
                    Trace.endSection()
                }
                unit
            }
            6 -> (target as p0).n.value as List<*>
            7 -> (target as net.sydalor.android.ss.j).invoke() as k1
            8 -> {
                val type: net.sydalor.android.ft0.x = (target as net.sydalor.android.ft0.p0).b()
                type
            }
            // getDimensionPixelSize converts the dimension to whole pixels.
            9 -> (target as DialogContentLayout).resources
                .getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
            10 -> {
                (target as j0).j.value = unit
                unit
            }
            11 -> {
                // "input_method" is the Context.INPUT_METHOD_SERVICE key. The context comes from
                // the view stored in c.
                val systemService = ((target as net.sydalor.android.ll0.c).c as View).context
                    .getSystemService("input_method")
                systemService as InputMethodManager
            }
            // The false argument creates the connection as not being a full editor.
            12 -> BaseInputConnection((target as c2).b as View, false)
            13 -> {
                val transition = target as b1
                val state = EnterExitState.PostExit
                // True only when both c() and d.value are PostExit. For example, c() at PostExit
                // with d.value at Visible gives false.
                transition.c() == state && transition.d.value == state
            }
            14 -> (target as kotlin.jvm.functions.Function0<*>).invoke()
            15 -> {
                val settings = target as net.sydalor.android.yr0.u
                // Order is fixed: a's description first, then an optional under-migration entry,
                // then one "@key:level" per entry of c in map order. For example, b null and c =
                // {x → level "warn"} gives [a's description, "@x:warn"].
                val list = buildList {
                    add(settings.a.description)
                    val migrationLevel = settings.b
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for (entry in settings.c.entries) {
                        add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
                    }
                }
                list.toTypedArray()
            }
            16 -> {
                val scope = target as net.sydalor.android.ys0.h
                val functions = scope.h()
                // Filled by the g callback handed to h below. Its contents are appended to the
                // result at the end.
                val generated = ArrayList<Any?>(3)
                val containingClass = scope.b
                val supertypes: Collection<net.sydalor.android.ft0.x> = containingClass.x().m()
                val members = ArrayList<Any?>()
                for (supertype in supertypes) {
                    // Collects the members returned by t for every supertype into one flat list.
                    members.addAll(net.sydalor.android.w40.u.t(supertype.O(), null, 3))
                }
                val callables = members.filterIsInstance<net.sydalor.android.pr0.c>()
                // Groups inherited members by name, then by whether they are functions
                for ((name, group) in callables.groupBy { it.name }) {
                    // Only the function group is matched against the scope's own functions of the
                    // same name. The other group is passed an empty list.
                    for ((isFunction, sameKind) in group.groupBy { it is net.sydalor.android.pr0.t }) {
                        val declared = if (isFunction) {
                            functions.filter { (it as net.sydalor.android.sr0.l).name == name }
                        } else {
                            emptyList()
                        }
                        net.sydalor.android.rs0.k.c.h(
                            name, sameKind, declared, containingClass,
                            net.sydalor.android.ys0.g(generated, scope)
                        )
                    }
                }
                // The result is the scope's own functions followed by the result of e applied to
                // the generated ones.
                functions + net.sydalor.android.ot0.l.e(generated)
            }
            17 -> {
                val scope = (target as kotlin.jvm.functions.Function0<*>).invoke() as net.sydalor.android.ys0.n
                // A j is unwrapped through h(). Any other scope is returned unchanged.
                if (scope is net.sydalor.android.ys0.j) scope.h() else scope
            }
            18 -> {
                val scope = target as net.sydalor.android.ys0.s
                scope.h(net.sydalor.android.w40.u.t(scope.b, null, 3))
            }
            19 -> {
                val projection: s0 = (target as v0).f()
                // Wraps the projection returned by f() in a new v0.
                v0(projection)
            }
            20 -> {
                val argument = (target as net.sydalor.android.zr0.i).d
                val enumArgument = argument as? net.sydalor.android.vr0.t
                val retention = if (enumArgument != null) {
                    // Looks up the enum entry's name in e.b. A name missing from that map yields
                    // null.
                    net.sydalor.android.zr0.e.b[net.sydalor.android.os0.f.e(enumArgument.b.name).b()] as KotlinRetention?
                } else {
                    null
                }
                val constant = if (retention != null) {
                    net.sydalor.android.ts0.i(
                        net.sydalor.android.os0.b.j(net.sydalor.android.mr0.m.v),
                        net.sydalor.android.os0.f.e(retention.name)
                    )
                } else {
                    null
                }
                val map = if (constant != null) {
                    mapOf(kotlin.Pair(net.sydalor.android.zr0.c.c, constant))
                } else {
                    null
                }
                // If the argument is not an enum entry, or any lookup step yields null, the result
                // is an empty map. Otherwise it holds one entry under c.c.
                map ?: emptyMap()
            }
            else -> {
                val argument = (target as net.sydalor.android.zr0.j).d
                // A g contributes its a() list, and a single t is wrapped in a one-item list. Any
                // other argument type leads to an empty map.
                val value: net.sydalor.android.ts0.b? = when (argument) {
                    is net.sydalor.android.vr0.g -> net.sydalor.android.zr0.e.a(argument.a())
                    is net.sydalor.android.vr0.t -> net.sydalor.android.zr0.e.a(listOf(argument))
                    else -> null
                }
                val map = if (value != null) {
                    mapOf(kotlin.Pair(net.sydalor.android.zr0.c.b, value))
                } else {
                    null
                }
                map ?: emptyMap()
            }
        }
    }
}
