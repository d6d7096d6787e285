/*
 * Eleven suspend steps live in one class, and the `resultsChecks` value fixed at construction
 * picks which branch of i and invokeSuspend runs. Calling i with three arguments never runs the
 * receiving object's own body. It builds a fresh CoroutineStep with a matching selector, moves the
 * arguments (and, for selector 4 and the catch-all, the receiver's own captures) into
 * capturedValues and secondArg, and starts it with invokeSuspend(Unit). invokeSuspend is a state
 * machine keyed on label: 0 is first entry, and a later value is a resumption after an awaited
 * call suspended. Every body returns COROUTINE_SUSPENDED when its awaited call suspended, and
 * otherwise returns Unit.
 */
package net.sydalor.android.pageloader

import android.os.Bundle
import java.io.InputStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several three-argument suspend lambdas sharing one class; [resultsChecks] selects which body runs.
 */
class CoroutineStep : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function3 {
    /**
     * Resume point of the state machine. It is set before each awaited call so that a later
     * invokeSuspend on the same object skips to the resumption branch. Any value a branch does not
     * expect throws IllegalStateException.
     */
    @JvmField
    var label = 0
    /**
     * Never changes after construction. i passes its own value to the fresh instance for 0 to 9
     * and passes 10 for any other value, so an instance and the copies it spawns run the same
     * body.
     */
    @JvmField
    val resultsChecks: Int
    /**
     * First captured input: a sink, pipeline, collector, response or holder, depending on the
     * selector. Selectors 5, 6 and 8 set it to null before their final awaited call because
     * nothing after it reads the field again.
     */
    @JvmField
    var capturedValues: Any? = null
    /**
     * Second captured input. Most bodies read it only on first entry; selector 2 also reads it on
     * its failure path.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Used by selectors 3, 5 and 6, whose i branch assigns both captures right after construction;
     * i always passes arity 3 here.
     */
    constructor(arity: Int, completion: net.sydalor.android.pq0.d?, resultsChecks: Int) : super(arity, completion) {
        this.resultsChecks = resultsChecks
    }

    /**
     * Used by selector 4 and the catch-all, where the new instance inherits the receiver's own
     * captures instead of the call's arguments.
     */
    constructor(
        capturedValues: Any?,
        secondArg: Any?,
        completion: net.sydalor.android.pq0.d?,
        resultsChecks: Int
    ) : super(3, completion) {
        this.resultsChecks = resultsChecks
        this.capturedValues = capturedValues
        this.secondArg = secondArg
    }

    /**
     * Carries over only secondArg; the caller assigns capturedValues immediately afterwards.
     */
    constructor(secondArg: Any?, completion: net.sydalor.android.pq0.d?, resultsChecks: Int) : super(3, completion) {
        this.resultsChecks = resultsChecks
        this.secondArg = secondArg
    }

    /**
     * Argument positions differ by selector. Some branches use the first argument, some the
     * second, and 4 and the catch-all use neither. The third argument is always passed on as the
     * new step's completion.
     */
    override fun i(first: Any?, second: Any?, third: Any?): Any? {
        when (resultsChecks) {

            0 -> {
                // The sink comes from the second argument, and the Bundle is the receiver's own
                // secondArg, so the same Bundle is sent on every call.
                val sink = second as EventSink?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as Bundle?, completion, 0)
                step.capturedValues = sink
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            1 -> {
                val sink = second as EventSink?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as String?, completion, 1)
                step.capturedValues = sink
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            2 -> {
                // The first argument is the pipeline. The second argument is ignored, and the
                // receiver's secondArg is carried over.
                val pipeLine = first as net.sydalor.android.zp0.e?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as net.sydalor.android.ap0.e?, completion, 2)
                step.capturedValues = pipeLine
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            3 -> {
                // Unlike the other branches, both the first and the second argument are captured,
                // and the receiver's secondArg is not used.
                val resultContinuation = first as kotlinx.coroutines.flow.FlowCollector?
                val values = second as Array<Any?>?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(3, completion, 3)
                step.capturedValues = resultContinuation
                step.secondArg = values
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            4 -> {
                // Both captures come from the receiving instance itself, so only the third
                // argument of the call matters.
                val completion = third as net.sydalor.android.pq0.d?
                return CoroutineStep(
                    capturedValues as net.sydalor.android.bv.m?,
                    secondArg as com.apollographql.apollo.api.ApolloRequest?,
                    completion,
                    4
                ).invokeSuspend(kotlin.Unit.INSTANCE)
            }

            5 -> {
                val pipeLine = first as net.sydalor.android.zp0.e?
                val response = second as net.sydalor.android.lp0.b?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(3, completion, 5)
                step.capturedValues = pipeLine
                step.secondArg = response
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            6 -> {
                val pipeLine = first as net.sydalor.android.zp0.e?
                val container = second as net.sydalor.android.lp0.c?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(3, completion, 6)
                step.capturedValues = pipeLine
                step.secondArg = container
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            7 -> {
                val pipeLine = first as net.sydalor.android.zp0.e?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as net.sydalor.android.ap0.e?, completion, 7)
                step.capturedValues = pipeLine
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            8 -> {
                val pipeLine = first as net.sydalor.android.zp0.e?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as net.sydalor.android.hp0.g?, completion, 8)
                step.capturedValues = pipeLine
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            9 -> {
                // The response comes from the second argument; the first argument is ignored.
                val response = second as net.sydalor.android.lp0.b?
                val completion = third as net.sydalor.android.pq0.d?
                val step = CoroutineStep(secondArg as net.sydalor.android.ip0.l?, completion, 9)
                step.capturedValues = response
                return step.invokeSuspend(kotlin.Unit.INSTANCE)
            }

            else -> {
                // Reached for selector 10 and for any other value outside 0 to 9; the new instance
                // always gets 10.
                val completion = third as net.sydalor.android.pq0.d?
                return CoroutineStep(
                    capturedValues as net.sydalor.android.q3.l?,
                    secondArg as com.lansano.otpublishers.headless.cmp.api.d?,
                    completion,
                    10
                ).invokeSuspend(kotlin.Unit.INSTANCE)
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Defaults to Unit and is replaced by COROUTINE_SUSPENDED only when the awaited call
        // reports suspension.
        var res: Any
        when (resultsChecks) {

            0 -> {
                res = kotlin.Unit.INSTANCE
                // First entry wraps the Bundle in a BundleEvent and sends it to the sink; a
                // resumption only hands result to lx.d.P and returns Unit.
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val invoker = capturedValues as EventSink
                    val input = secondArg as Bundle
                    val event = BundleEvent(input)
                    label = 1
                    if (invoker.send(event, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            1 -> {
                res = kotlin.Unit.INSTANCE
                // Same shape as selector 0, but the captured String is wrapped in a TextEvent.
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val invoker = capturedValues as EventSink
                    val input = secondArg as String
                    val event = TextEvent(input)
                    label = 1
                    if (invoker.send(event, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            2 -> {
                res = kotlin.Unit.INSTANCE
                val pipeLine: net.sydalor.android.zp0.e
                val failure: Throwable
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    pipeLine = capturedValues as net.sydalor.android.zp0.e
                    // The try body always returns, so failure is assigned only when pipeLine.d
                    // throws. The cleanup that follows therefore runs on the failure path alone.
                    failure = try {
                        // The pipeline is stored again so that a resumed call can read it at label
                        // 1.
                        capturedValues = pipeLine
                        label = 1
                        if (pipeLine.d(this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                        return res
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    pipeLine = capturedValues as net.sydalor.android.zp0.e
                    // On resumption, a Throwable raised by lx.d.P(result) is caught, and it takes
                    // the same cleanup path as a failure on first entry.
                    failure = try {
                        net.sydalor.android.lx.d.P(result)
                        return res
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Failure cleanup: it reads the request builder's k, calls e() on the pipeline's
                // b, passes a value derived from body.c to ha.t.B, then rethrows the original
                // Throwable.
                val requestBuilder = secondArg as net.sydalor.android.ap0.e
                val body = requestBuilder.k
                (pipeLine.b as net.sydalor.android.bp0.b).e()
                net.sydalor.android.ha.t.B((body.c as net.sydalor.android.xp0.a).a(net.sydalor.android.mp0.b.d))
                throw failure
            }

            3 -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val resultContinuation = capturedValues as kotlinx.coroutines.flow.FlowCollector
                    val capturedKeys = secondArg as Array<net.sydalor.android.bf.c>
                    val defaultKey = net.sydalor.android.bf.a.a
                    // Picks the first key that differs from bf.a.a. For example, [a.a, X, Y] gives
                    // X, while [a.a, a.a] or an empty array gives a.a. The chosen key is then
                    // emitted to the collector through j.
                    val key = capturedKeys.firstOrNull { it != defaultKey } ?: defaultKey
                    label = 1
                    if (resultContinuation.j(key, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            4 -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    // Wraps the captured ApolloRequest in cv.m and passes it to k on the holder's
                    // g field.
                    val resultContinuation = (capturedValues as net.sydalor.android.bv.m).g
                    val o = net.sydalor.android.cv.m(secondArg as com.apollographql.apollo.api.ApolloRequest)
                    label = 1
                    if (resultContinuation.k(o, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            5 -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val capturedProceed = capturedValues as net.sydalor.android.zp0.e
                    val capturedKeys = secondArg as net.sydalor.android.lp0.b
                    // Looks up the gp0.d.b attribute on the response's call. When it is absent,
                    // the step returns Unit with label still 0 and never calls e on the pipeline.
                    val entry = capturedKeys.b().d().getAttributes()
                        .d(net.sydalor.android.gp0.d.b) as kotlin.jvm.functions.Function3?
                    if (entry != null) {
                        val o = net.sydalor.android.mp0.b.a(
                            capturedKeys.d(),
                            capturedKeys.c(),
                            capturedKeys.a().a("Content-Length")?.toLong(),
                            entry
                        )
                        val call = capturedKeys.b()
                        // A new builder is filled from the original call. Its c field gets a bp0.e
                        // built from call.d() with 1, and its d field gets a jp0.b built from o
                        // and call.e(). builder.e() then yields the value passed on.
                        val builder = net.sydalor.android.jp0.a(call.b)
                        builder.c = net.sydalor.android.bp0.e(builder, call.d(), 1)
                        builder.d = net.sydalor.android.jp0.b(builder, o, call.e())
                        val newContext = builder.e()
                        capturedValues = null
                        label = 1
                        if (capturedProceed.e(newContext, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            6 -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val capturedProceed = capturedValues as net.sydalor.android.zp0.e
                    val capturedKeys = secondArg as net.sydalor.android.lp0.c
                    val key = capturedKeys.a
                    val input = capturedKeys.b
                    // Proceeds only when the container's value is a bq0.p and its key's a equals
                    // the KClass of InputStream, so a container with any other key or value
                    // returns Unit untouched.
                    val isCorrectInput = input is net.sydalor.android.bq0.p &&
                        key.a == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InputStream::class.java)
                    if (!isCorrectInput) return res
                    // The element found under au0.z.c in the pipeline's context must be a Job;
                    // otherwise the cast throws.
                    val job = (capturedProceed.b as net.sydalor.android.bp0.b).c()
                        .R(net.sydalor.android.au0.z.c) as kotlinx.coroutines.Job
                    // The original input is wrapped with that Job into hq0.h, then into gp0.l with
                    // the pipeline. A new lp0.c with the same key carries it to e.
                    val channelJob = net.sydalor.android.hq0.h(job, input as net.sydalor.android.bq0.p)
                    val o = net.sydalor.android.gp0.l(channelJob, capturedProceed)
                    val newContext = net.sydalor.android.lp0.c(key, o)
                    capturedValues = null
                    label = 1
                    if (capturedProceed.e(newContext, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            7 -> {
                val job: net.sydalor.android.au0.s
                val failure: Throwable?
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val capturedProceed = capturedValues as net.sydalor.android.zp0.e
                    val body = (capturedProceed.b as net.sydalor.android.kp0.d).e
                    // A new y1 is built from the pipeline's current e. It is linked in both
                    // directions with the Job found in the request builder's context. The !!
                    // throws NullPointerException when that context has no element under au0.z.c.
                    val expected = net.sydalor.android.au0.y1(body)
                    val entry = (secondArg as net.sydalor.android.ap0.e).e
                        .R(net.sydalor.android.au0.z.c)!! as kotlinx.coroutines.Job
                    val handle = entry.e0(com.lansano.otpublishers.headless.UI.fragment.r(expected, 18))
                    expected.e0(net.sydalor.android.dp0.g(handle, 1))
                    job = expected
                    failure = try {
                        (capturedProceed.b as net.sydalor.android.kp0.d).e = expected
                        // Kept in capturedValues so that a resumption at label 1 can read it back
                        // as job and finish it.
                        capturedValues = expected
                        label = 1
                        // A suspension returns straight away, and the finishing code below runs
                        // only on the resumed call.
                        if (capturedProceed.d(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    job = capturedValues as net.sydalor.android.au0.s
                    failure = try {
                        net.sydalor.android.lx.d.P(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // On success, h0 is called on the y1 and Unit is returned.
                if (failure == null) {
                    (job as net.sydalor.android.au0.i1).h0()
                    return kotlin.Unit.INSTANCE
                }
                // On failure, Q is first given a u built from the Throwable with false. The
                // finally block guarantees h0 still runs before the Throwable is rethrown.
                try {
                    (job as net.sydalor.android.au0.i1).Q(net.sydalor.android.au0.u(failure, false))
                    throw failure
                } finally {
                    (job as net.sydalor.android.au0.i1).h0()
                }
            }

            8 -> {
                val capturedProceed: net.sydalor.android.zp0.e
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        net.sydalor.android.lx.d.P(result)
                        return kotlin.Unit.INSTANCE
                    }
                    capturedProceed = capturedValues as net.sydalor.android.zp0.e
                    net.sydalor.android.lx.d.P(result)
                    value = result
                } else {
                    net.sydalor.android.lx.d.P(result)
                    capturedProceed = capturedValues as net.sydalor.android.zp0.e
                    val capturedKeys = secondArg as net.sydalor.android.hp0.g
                    val body = capturedProceed.b as net.sydalor.android.kp0.d
                    val type = capturedProceed.b()
                    // The pipeline is stored before the first awaited call because the label 1
                    // branch reads it back from capturedValues.
                    capturedValues = capturedProceed
                    label = 1
                    value = capturedKeys.a(body, type, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null value from capturedKeys.a means nothing is passed on, and the step ends
                // without calling e.
                if (value == null) return kotlin.Unit.INSTANCE
                capturedValues = null
                // Label 2 marks the second awaited call, so a resumption ends the step with Unit.
                label = 2
                if (capturedProceed.e(value, this) !== COROUTINE_SUSPENDED) return kotlin.Unit.INSTANCE
                return COROUTINE_SUSPENDED
            }

            9 -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    val capturedProceed = capturedValues as net.sydalor.android.lp0.b
                    val capturedKeys = secondArg as net.sydalor.android.ip0.l
                    label = 1
                    // Hands the captured response to c on the captured ip0.l and awaits it.
                    if (capturedKeys.c(capturedProceed, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }

            else -> {
                res = kotlin.Unit.INSTANCE
                if (label == 0) {
                    net.sydalor.android.lx.d.P(result)
                    // Reads a from the captured q3.l and passes it to the captured function
                    // object's invoke.
                    val state = (capturedValues as net.sydalor.android.q3.l).a
                    val capturedKeys = secondArg as com.lansano.otpublishers.headless.cmp.api.d
                    label = 1
                    if (capturedKeys.invoke(state, this) === COROUTINE_SUSPENDED) res = COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    net.sydalor.android.lx.d.P(result)
                }
                return res
            }
        }
    }
}
