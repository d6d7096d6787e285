/*
 * Defers one of two computations, chosen by kind, behind a no-argument call over seven untyped
 * captured values. Each value is cast to its branch's type only inside invoke, so a mismatch fails
 * when called, not when constructed. Kind 0 returns a lookup result copied into a List; other
 * kinds return a built view's layoutNode.
 */
package net.sydalor.android.reflect

import android.content.Context
import android.view.View
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import net.sydalor.android.reflect.a
import net.sydalor.android.reflect.d
import net.sydalor.android.reflect.r
import net.sydalor.android.reflect.u
import net.sydalor.android.i5.p1
import net.sydalor.android.js0.o0

internal class LayoutCallable(
    private val index: Int,
    private val kind: Int,
    private val context: Any?,
    private val factory: Any?,
    private val parent: Any?,
    private val registry: Any?,
    private val ownerView: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only 0 selects the lookup; every other kind, such as 1 or 7, takes the view branch.
        return when (kind) {
            0 -> {
                // Loads the members through the owner's deserializer
                val loader: d = ((context as r).a_4.a_4 as com.lansano.otpublishers.headless.UI.UIProperty.o).f as a
                val container = factory as u
                val classId = parent as net.sydalor.android.ps0.b
                val callableKind = registry as AnnotatedCallableKind
                val proto = ownerView as o0
                (loader.i(container, classId, callableKind, index, proto) as Iterable<*>).toList()
            }
            else -> {
                // Creates the view holder and returns its layout node
                val viewContext = context as Context
                // Generic function types are erased, so this cast checks only that factory is a
                // one-argument function, not its Context or View types.
                @Suppress("UNCHECKED_CAST")
                val viewFactory = factory as (Context) -> View
                val compositionParent = parent as androidx.compose.runtime.CompositionContext
                val stateRegistry = registry as net.sydalor.android.f4.h
                val owner = (ownerView as View?) as p1
                net.sydalor.android.i6.y(viewContext, viewFactory, compositionParent, stateRegistry, index, owner).layoutNode
            }
        }
    }

}
