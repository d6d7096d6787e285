/*
 * Registers a timeout clause with a select when invoked as a function reference. A non-positive
 * timeout completes the select at once by storing Unit as its result. Otherwise an action wrapping
 * the select and clause is scheduled through the delay of the runner's context, and the returned
 * handle is kept on the runner.
 */
package net.sydalor.android.select

import kotlinx.coroutines.BuildersKt
import net.sydalor.android.ads3.DispatchRunnable2
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit as UnitValue

/** Function reference to the timeout clause's register(SelectInstance, Object) method. */
class SelectRegisterClause(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), SuspendFunction {

    /**
     * p1 is the clause and p2 the select; p3 is not read, and Unit is returned on both paths.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clause = p1 as TimeoutClause
        val select = p2 as SelectSlot<*>
        val timeoutMillis = clause.timeoutMillis
        val unit = UnitValue
        // Zero and negative values both land here, e.g. timeoutMillis of 0 or -5 sets the result
        // with nothing scheduled.
        if (timeoutMillis <= 0L) {
            // No timeout left: the clause is selected right away.
            (select as SelectRunner<*>).result = unit
            return unit
        }
        val action = DispatchRunnable2(14, select, clause)
        val runner = select as SelectRunner<*>
        val context = runner.context
        // The same context supplies the delay implementation and is passed along for running the
        // action when the timeout fires.
        runner.timeoutHandle = BuildersKt.delayOf(context).invokeOnTimeout(timeoutMillis, action, context)
        return unit
    }

    companion object {
        /**
         * Shared reference built with arity 3, the register method's JVM signature and flags 0.
         */
        @JvmField
        val INSTANCE = SelectRegisterClause(
            3,
            TimeoutClause::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
