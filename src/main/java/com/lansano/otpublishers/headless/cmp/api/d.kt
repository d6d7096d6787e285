/*
 * Implements one coroutine body class whose index c_3, fixed at construction, selects one of
 * thirty suspend blocks in invokeSuspend, and create mirrors the same selection. invoke asks
 * create for a fresh instance with the same index and captured slots e, f_2 and g_2, then starts
 * it with Unit. Each instance is a resumable state machine. Before a suspending call, a block
 * stores its next label in d_3 and any values it still needs in e or f_2, because locals are lost
 * once COROUTINE_SUSPENDED is returned. Blocks cover sign-in refresh, account completion, code
 * validation, network constraints, event recording, app configuration loading, flow collection and
 * scroll or drag gestures.
 */
package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.Lifecycle
import com.torvalix.app.config.exception.CMSAppConfigException
import com.torvalix.app.core.android.connection.utils.getInternetConnectionType
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi
import com.torvalix.app.core.network.registration.zephr.enums.ConfirmType
import com.torvalix.app.core.network.registration.zephr.exception.CompleteAccountInvalidEmailLinkException
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.perf.metrics.Trace
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welredor.android.EventProperties
import io.paperdb.Paper
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlinx.coroutines.TimeoutCancellationException
import net.sydalor.android.pageloader.TaskSuspendLambda
import net.sydalor.android.ar0.d0
import net.sydalor.android.callbacks.i0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.CoroutineDispatcher
import net.sydalor.android.b2.m1
import net.sydalor.android.state.w
import net.sydalor.android.tracking.b0
import net.sydalor.android.jwpcontrols.x
import net.sydalor.android.ui2.k0
import net.sydalor.android.ui2.n0
import net.sydalor.android.ui2.o1
import net.sydalor.android.ui2.o2
import net.sydalor.android.ui2.p0
import net.sydalor.android.ui2.t1
import net.sydalor.android.ui2.v
import net.sydalor.android.continuations2.g0
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.registration2.l0
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Body shared by several suspend blocks; c_3 selects which block this instance runs.
class d : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2 {
    // Resume point of the running block.
    @JvmField
    var d_3: Int = 0

    /**
     * Fixed selector that create copies into each new instance. invokeSuspend gives 0 to 28 their
     * own branches and sends any other value, such as the 29 set by the Job constructor, to the
     * last branch.
     */
    @JvmField
    val c_3: Int

    // Captured values; e and f_2 also hold state saved across suspensions.
    @JvmField
    var e: Any? = null

    /**
     * Second slot. Unlike g_2 it is mutable, because blocks 6, 7, 10, 14 and 17 overwrite it
     * before suspending with a value they read back on resume: the lock owner, the HTTP response,
     * the message builder, the trace or the scope.
     */
    @JvmField
    var f_2: Any? = null

    /**
     * Third slot, set once in a constructor and never reassigned, so create can copy it unchanged.
     * Many blocks keep their receiver here, for example the session view model for block 17 or the
     * config repository for block 14.
     */
    @JvmField
    val g_2: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: net.sydalor.android.pq0.d?, index: Int) : super(2, completion) {
        // Three-value form, used by blocks such as 0, 2, 3, 5, 9, 13, 15, 16, 19, 21 and 23, whose
        // inputs are all known when create runs.
        c_3 = index
        e = first
        f_2 = second
        g_2 = third
    }

    constructor(second: Any?, third: Any?, completion: net.sydalor.android.pq0.d?, index: Int) : super(2, completion) {
        // Two-value form that leaves e null. For blocks such as 4, 11, 18, 22 and 24 to 27, create
        // then fills e from the invoke argument.
        c_3 = index
        f_2 = second
        g_2 = third
    }

    constructor(second: Any?, first: String?, third: Any?, completion: net.sydalor.android.pq0.d?, index: Int) : super(2, completion) {
        // Form with a String in e, used for blocks 8 and 12, where e is the first validation
        // argument or the event name.
        c_3 = index
        f_2 = second
        e = first
        g_2 = third
    }

    constructor(third: Any?, first: String?, completion: net.sydalor.android.pq0.d?, index: Int) : super(2, completion) {
        // Form with the third value and a String, used for blocks 7 and 14, where e is the token
        // for completeAccount or the argument passed to eh.a for the config query.
        c_3 = index
        g_2 = third
        e = first
    }

    constructor(third: Any?, completion: net.sydalor.android.pq0.d?, index: Int) : super(2, completion) {
        // Form that stores only the third value, used for blocks 6, 10 and 17. Block 17 receives
        // its scope in f_2 from create right afterwards.
        c_3 = index
        g_2 = third
    }

    constructor(job: Job?, block: kotlin.jvm.functions.Function2?, completion: net.sydalor.android.pq0.d?) : super(2, completion) {
        // Index 29 falls to the final branch of invokeSuspend, which waits on the job in f_2 and
        // then runs the block in g_2 with the scope that create put in e.
        c_3 = 29
        f_2 = job
        g_2 = block as kotlin.coroutines.jvm.internal.SuspendLambda?
    }

    constructor(block: kotlin.jvm.functions.Function3?, collector: kotlinx.coroutines.flow.FlowCollector?, completion: net.sydalor.android.pq0.d?) : super(2, completion) {
        // Index 20 calls the three-argument block in f_2 with the invoke argument from e and the
        // collector in g_2.
        c_3 = 20
        f_2 = block as kotlin.coroutines.jvm.internal.SuspendLambda?
        g_2 = collector
    }

    constructor(
        block: kotlin.jvm.functions.Function3?,
        pointerScope: o1?,
        position: net.sydalor.android.c5.s?,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Index 28 is handled by s, which turns the packed value in g_2 into a position before
        // calling the block in e.
        c_3 = 28
        e = block as kotlin.coroutines.jvm.internal.SuspendLambda?
        f_2 = pointerScope
        g_2 = position
    }

    /**
     * Body of block 17. It reads session cookies, then a token, logs a user lookup, then awaits a
     * Boolean from the account repository and applies it to the view model. Labels 1 to 4 each
     * mark the return from one suspending call, so resuming at label n skips all earlier steps and
     * takes result as that call's value. For example, label 3 jumps straight to the user lookup
     * result, with the token restored from e.
     */
    private fun k(result: Any?): Any? {
        val scope = f_2 as CoroutineScope?
        val startLabel = d_3
        // This method only ever stores labels 0 to 4. Any other value means resume was called on a
        // frame that never started.
        if (startLabel != 0 && startLabel != 1 && startLabel != 2 && startLabel != 3 && startLabel != 4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var token: String? = null
        if (startLabel == 0) {
            net.sydalor.android.lx.d.P(result)
        } else if (startLabel == 3 || startLabel == 4) {
            // Labels 3 and 4 are reached after the token was parked in e, so it is read back here
            // before later steps use it.
            token = e as String?
        }
        try {
            val signedInResult: Any?
            if (startLabel != 4) {
                if (startLabel != 3) {
                    val tokenOutcome: Any?
                    if (startLabel != 2) {
                        // Session cookies; a failed read counts as no cookies.
                        val cookiesOutcome: Any? = if (startLabel == 0) {
                            net.sydalor.android.pp.a.b
                            val model = g_2 as net.sydalor.android.eq.SessionViewModel
                            com.pubmatic.sdk.webrendering.mraid.s(model, 24)
                            net.sydalor.android.pp.a.b
                            try {
                                val sessionStore = model.c_3
                                // Because label 1 is saved before the call, a resume enters the
                                // else branch below and takes result as the cookie string instead
                                // of calling b again.
                                f_2 = scope
                                d_3 = 1
                                val cookies = sessionStore.b(this)
                                if (cookies === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                cookies as String?
                            } catch (error: Throwable) {
                                net.sydalor.android.lx.d.y(error)
                            }
                        } else {
                            try {
                                net.sydalor.android.lx.d.P(result)
                                result as String?
                            } catch (error: Throwable) {
                                net.sydalor.android.lx.d.y(error)
                            }
                        }
                        val cookies = (if (cookiesOutcome is kotlin.Result.Failure) null else cookiesOutcome) as String?
                        if (cookies != null) {
                            // Only a non-null cookie string replaces AdLiteConfig.g, so a null
                            // read or a failed one leaves the earlier value in place.
                            net.sydalor.android.adliteconfig.AdLiteConfig.g = cookies
                            "[Registration]::fetchIsSignedIn: cookies from sessionStore: ".plus(cookies)
                            net.sydalor.android.logging.LogTree.e()
                        }
                        val model = g_2 as net.sydalor.android.eq.SessionViewModel
                        tokenOutcome = try {
                            val sessionStore = model.c_3
                            // f_2 and e are cleared before the token read, so the suspended frame
                            // holds neither the scope nor a stale token.
                            f_2 = null
                            e = null
                            d_3 = 2
                            val fetched = sessionStore.c(this)
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            fetched as String?
                        } catch (error: Throwable) {
                            net.sydalor.android.lx.d.y(error)
                        }
                    } else {
                        tokenOutcome = try {
                            net.sydalor.android.lx.d.P(result)
                            result as String?
                        } catch (error: Throwable) {
                            net.sydalor.android.lx.d.y(error)
                        }
                    }
                    // A Result.Failure from the token read is mapped to null the same way as for
                    // cookies, and that null later skips the model.d.D call.
                    token = (if (tokenOutcome is kotlin.Result.Failure) null else tokenOutcome) as String?
                }
                // A failed user lookup is only logged.
                try {
                    val userResult: Any?
                    if (startLabel != 3) {
                        val userRepository = (g_2 as net.sydalor.android.eq.SessionViewModel).f
                        f_2 = null
                        // The token goes into e before suspending so that a resume at label 3 can
                        // restore it at the top of the method.
                        e = token
                        d_3 = 3
                        // The user lookup runs on the repository's own dispatcher, field b,
                        // through BuildersKt.withContext, and this block waits for it.
                        userResult = withContext(userRepository.b, g0(userRepository, null, 15), this)
                        if (userResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        net.sydalor.android.lx.d.P(result)
                        userResult = result
                    }
                    // The user is only turned into text for logging. Its value has no effect on
                    // the sign-in flag or the token.
                    val user = userResult as net.sydalor.android.vi.f?
                    Objects.toString(user)
                    net.sydalor.android.logging.LogTree.m()
                } catch (error: Throwable) {
                    net.sydalor.android.logging.LogTree.o()
                }
                // The signed-in flag is computed by bq.b on the account repository's dispatcher f.
                // Label 4 keeps the token in e for the same restore as label 3.
                val accountRepository = (g_2 as net.sydalor.android.eq.SessionViewModel).b_3
                f_2 = null
                e = token
                d_3 = 4
                signedInResult = withContext(accountRepository.f as CoroutineDispatcher, net.sydalor.android.bq.b(accountRepository, null, 8), this)
                if (signedInResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                net.sydalor.android.lx.d.P(result)
                signedInResult = result
            }
            // The result is cast to a non-null Boolean. A null or non-Boolean value throws here,
            // and the outer catch handles it like any other failure.
            val signedIn = signedInResult as Boolean
            val model = g_2 as net.sydalor.android.eq.SessionViewModel
            if (token != null) {
                model.d.D(token)
            }
            // The previous flag in model.h.value is logged together with the new one before the
            // two are compared.
            net.sydalor.android.logging.LogTree.e("[Scroll Position]", model.h.value, signedIn)
            // model.e() runs only when the flag changes, for example false before and true now.
            // model.h is then called with the new flag and false whether or not it changed.
            if (model.h.value != signedIn) {
                model.e()
            }
            model.h(signedIn, false)
        } catch (failure: Throwable) {
            // Any failure from the cookie, token, user or account steps ends here. model.h gets
            // false, with a second argument that is true exactly when model.c_3.d_3 is non-null.
            try {
                failure.message
                net.sydalor.android.logging.LogTree.o()
                val model = g_2 as net.sydalor.android.eq.SessionViewModel
                model.h(false, model.c_3.d_3 != null)
            } catch (error: Throwable) {
                // If the fallback update itself throws, AdLiteConfig.enabled is still copied from
                // model.h.value before the error propagates to the caller.
                net.sydalor.android.adliteconfig.AdLiteConfig.a_4
                net.sydalor.android.adliteconfig.AdLiteConfig.enabled = (g_2 as net.sydalor.android.eq.SessionViewModel).h.value as Boolean?
                throw error
            }
        }
        // On both the normal path and the handled failure path, AdLiteConfig.enabled is copied
        // from model.h.value after the update, so it reflects the flag just set.
        net.sydalor.android.adliteconfig.AdLiteConfig.a_4
        net.sydalor.android.adliteconfig.AdLiteConfig.enabled = (g_2 as net.sydalor.android.eq.SessionViewModel).h.value as Boolean?
        return Unit.INSTANCE
    }

    /**
     * Body of block 25. On first entry it reads the drag state p0 from f_2 and the velocity holder
     * v from g_2. It passes v.a to f6.p.f with -1 when draggable.O is true, or 1 otherwise. It
     * then awaits draggable.N with the scope from e and one axis component. A resume at label 1
     * only finishes with Unit.
     */
    private fun n(result: Any?): Any? {
        val draggable = f_2 as p0
        if (d_3 != 0) {
            if (d_3 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(result)
        } else {
            net.sydalor.android.lx.d.P(result)
            val scope = e as CoroutineScope?
            val onDragStopped = draggable.N
            val velocity = net.sydalor.android.f6.p.f((g_2 as v).a, if (draggable.O) -1.0f else 1.0f)
            val orientation = draggable.K
            n0.a_4
            // Only the component along the drag axis is passed on.
            val axisVelocity = if (orientation == Orientation.Vertical) {
                net.sydalor.android.f6.p.c(velocity)
            } else {
                net.sydalor.android.f6.p.b(velocity)
            }
            d_3 = 1
            if (onDragStopped.i(scope, axisVelocity, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Body of block 26. It wraps the drag scope from e and the state o2 from g_2 with a70.j
     * selector 27, then awaits the action k0 from f_2 with that wrapper. Block 24 has the same
     * shape, with selector 26 and a p0 instead of o2.
     */
    private fun o(result: Any?): Any? {
        if (d_3 != 0) {
            if (d_3 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(result)
        } else {
            net.sydalor.android.lx.d.P(result)
            val dragScope = e as net.sydalor.android.f2.m2?
            val dragAction = f_2 as k0
            val state = g_2 as o2?
            val wrapped = net.sydalor.android.a70.j(27, dragScope, state)
            d_3 = 1
            if (dragAction.invoke(wrapped, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Body of block 27. The scroll scope from e is stored in owner.k before the block in g_2 is
     * invoked with owner.l_2, so the assignment is already in place for the whole run of the
     * block.
     */
    private fun q(result: Any?): Any? {
        if (d_3 != 0) {
            if (d_3 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(result)
        } else {
            net.sydalor.android.lx.d.P(result)
            val scrollScope = e as t1?
            val owner = f_2 as o2
            owner.k = scrollScope
            val block = g_2 as kotlin.jvm.functions.Function2
            val innerScope = owner.l_2
            d_3 = 1
            if (block.invoke(innerScope, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Body of block 28. It reads the packed field c of the c5.s in g_2, converts it with o4.b, and
     * calls the three-argument block in e with the pointer scope from f_2 and that position.
     */
    private fun s(result: Any?): Any? {
        if (d_3 != 0) {
            if (d_3 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(result)
        } else {
            net.sydalor.android.lx.d.P(result)
            val block = e as kotlin.coroutines.jvm.internal.SuspendLambda
            val pointerScope = f_2 as o1?
            val packedPosition = (g_2 as net.sydalor.android.c5.s).c
            val position = net.sydalor.android.o4.b(packedPosition)
            d_3 = 1
            if ((block as kotlin.jvm.functions.Function3).i(pointerScope, position, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Builds the instance that actually runs. It copies c_3 and the captured slots into a new
     * object, so each invoke starts at label 0 with clean state and this template is never
     * changed. For blocks whose first input arrives as the invoke argument, value is stored into e
     * after construction, or into f_2 for block 17.
     */
    override fun create(value: Any?, completion: net.sydalor.android.pq0.d): net.sydalor.android.pq0.d {
        when (c_3) {
            0 -> return d(
                e as String?,
                f_2 as com.lansano.otpublishers.headless.UI.UIProperty.d?,
                g_2 as OTPublishersHeadlessSDK?,
                completion,
                0,
            )
            1 -> return d(e as net.sydalor.android.a9.p0?, f_2 as Context?, g_2 as net.sydalor.android.a9.d?, completion, 1)
            2 -> return d(e as net.sydalor.android.h2.k?, f_2 as net.sydalor.android.h2.l?, g_2 as DisposableHandle?, completion, 2)
            3 -> return d(e as net.sydalor.android.h2.k?, f_2 as net.sydalor.android.h2.j?, g_2 as DisposableHandle?, completion, 3)
            4 -> {
                val created = d(f_2 as net.sydalor.android.xe.e?, g_2 as net.sydalor.android.bf.f?, completion, 4)
                // For block 4 the invoke argument is the producer scope. The branch reads it from
                // e to launch the tracker task and to close the registration.
                created.e = value
                return created
            }
            5 -> return d(
                e as net.sydalor.android.bf.m?,
                f_2 as net.sydalor.android.ff.q?,
                g_2 as net.sydalor.android.bf.h?,
                completion,
                5,
            )
            6 -> return d(g_2 as net.sydalor.android.bk.c?, completion, 6)
            7 -> return d(g_2 as net.sydalor.android.bq.g?, e as String?, completion, 7)
            8 -> return d(f_2 as net.sydalor.android.bq.g?, e as String?, g_2 as String?, completion, 8)
            9 -> return d(e as w?, f_2 as net.sydalor.android.c5.v?, g_2 as net.sydalor.android.ak0.h?, completion, 9)
            10 -> return d(g_2 as Context?, completion, 10)
            11 -> {
                val created = d(f_2 as net.sydalor.android.cu0.w?, g_2, completion, 11)
                created.e = value
                return created
            }
            12 -> return d(f_2 as net.sydalor.android.dk0.a?, e as String?, g_2 as EventProperties?, completion, 12)
            13 -> return d(e as Throwable?, f_2 as b0?, g_2 as List<*>?, completion, 13)
            14 -> return d(g_2 as net.sydalor.android.eh.b?, e as String?, completion, 14)
            15 -> return d(e as androidx.lifecycle.LifecycleOwner?, f_2 as x?, g_2 as com.jwplayer.pub.api.JWPlayer?, completion, 15)
            16 -> return d(e as kotlinx.coroutines.flow.Flow?, f_2 as com.jwplayer.pub.api.JWPlayer?, g_2 as x?, completion, 16)
            17 -> {
                val created = d(g_2 as net.sydalor.android.eq.SessionViewModel?, completion, 17)
                // Block 17 gets the invoke argument in f_2 rather than e, because k reads its
                // scope from f_2.
                created.f_2 = value
                return created
            }
            18 -> {
                val created = d(f_2 as kotlinx.coroutines.flow.FlowCollector?, g_2 as net.sydalor.android.eu0.d?, completion, 18)
                created.e = value
                return created
            }
            19 -> return d(
                e as kotlinx.coroutines.flow.Flow?,
                f_2 as net.sydalor.android.eu0.u?,
                g_2 as net.sydalor.android.ku0.h?,
                completion,
                19,
            )
            20 -> {
                val created = d(
                    (f_2 as kotlin.coroutines.jvm.internal.SuspendLambda?) as kotlin.jvm.functions.Function3?,
                    g_2 as kotlinx.coroutines.flow.FlowCollector?,
                    completion,
                )
                created.e = value
                return created
            }
            21 -> return d(e as net.sydalor.android.f2.j?, f_2 as MutatePriority?, g_2 as d?, completion, 21)
            22 -> {
                val created = d(f_2 as net.sydalor.android.f2.n?, g_2 as kotlin.jvm.functions.Function2?, completion, 22)
                created.e = value
                return created
            }
            23 -> return d(
                e as net.sydalor.android.f2.n?,
                f_2 as MutatePriority?,
                g_2 as kotlin.jvm.functions.Function2?,
                completion,
                23,
            )
            24 -> {
                val created = d(f_2 as k0?, g_2 as p0?, completion, 24)
                created.e = value
                return created
            }
            25 -> {
                val created = d(f_2 as p0?, g_2 as v?, completion, 25)
                created.e = value
                return created
            }
            26 -> {
                val created = d(f_2 as k0?, g_2 as o2?, completion, 26)
                created.e = value
                return created
            }
            27 -> {
                val created = d(f_2 as o2?, g_2 as kotlin.jvm.functions.Function2?, completion, 27)
                created.e = value
                return created
            }
            28 -> return d(
                (e as kotlin.coroutines.jvm.internal.SuspendLambda?) as kotlin.jvm.functions.Function3?,
                f_2 as o1?,
                g_2 as net.sydalor.android.c5.s?,
                completion,
            )
            else -> {
                // Every index above 28 is rebuilt through the Job constructor, which sets c_3 back
                // to 29. The invoke argument is stored in e as the scope for the final branch.
                val created = d(
                    f_2 as h1?,
                    (g_2 as kotlin.coroutines.jvm.internal.SuspendLambda?) as kotlin.jvm.functions.Function2?,
                    completion,
                )
                created.e = value
                return created
            }
        }
    }

    /**
     * Creating a fresh copy per call lets the same lambda object be invoked repeatedly. The Unit
     * start value is what every label 0 path receives as result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as net.sydalor.android.pq0.d) as d).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Branches on c_3 to the block body. Each branch reads its label from d_3 and throws
     * IllegalStateException for a label it never stores. Whenever the awaited call suspends, it
     * returns COROUTINE_SUSPENDED upward and is re-entered later with that call's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (c_3) {
            0 -> {
                // Block 0. Label 1 means withContext has already finished, so its result becomes
                // the block's value without further work.
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                    return result
                }
                net.sydalor.android.lx.d.P(result)
                kotlinx.coroutines.Dispatchers.Default
                // The inner work, block c with index 0, runs on dispatcher iu0.d.d through BuildersKt.withContext.
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                // The inner block c with selector 0 receives the same three captures and a null
                // completion, since withContext supplies its own.
                val block = c(
                    e as String?,
                    f_2 as com.lansano.otpublishers.headless.UI.UIProperty.d?,
                    g_2 as OTPublishersHeadlessSDK?,
                    null,
                    0,
                )
                d_3 = 1
                // The withContext result is returned directly. If it suspends, the later resume
                // comes back through the label 1 path above.
                return withContext(dispatcher, block, this)
            }
            1 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Block 1 awaits loader.c with the context and request, discards its result
                    // and returns Unit.
                    val loader = e as net.sydalor.android.a9.p0
                    val context = f_2 as Context?
                    val request = g_2 as net.sydalor.android.a9.d?
                    d_3 = 1
                    if (loader.c(context, request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            2 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Blocks 2 and 3 differ only in the interaction type. Each awaits
                    // interactions.a and only after it returns disposes the handle in g_2; the
                    // safe call skips a null handle.
                    val interactions = e as net.sydalor.android.h2.k
                    val interaction = f_2 as net.sydalor.android.h2.l?
                    d_3 = 1
                    if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (g_2 as r0?)?.dispose()
                return Unit.INSTANCE
            }
            3 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val interactions = e as net.sydalor.android.h2.k
                    val interaction = f_2 as net.sydalor.android.h2.j?
                    d_3 = 1
                    if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (g_2 as r0?)?.dispose()
                return Unit.INSTANCE
            }
            4 -> {
                // Block 4 watches a network request through the tracker's connectivity manager a.
                // It registers a callback that feeds state changes to the producer and keeps it
                // registered until ff.f.f returns with the close action.
                val networkTracker = g_2 as net.sydalor.android.bf.f
                val connectivityManager = networkTracker.a
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val producer = e as net.sydalor.android.cu0.t
                    // A null request leaves nothing to watch. The producer's b is called with
                    // null, and the block ends without registering anything or suspending.
                    val request = (f_2 as net.sydalor.android.xe.e).a()
                    if (request == null) {
                        (producer as net.sydalor.android.cu0.s).b(null)
                    } else {
                        // A child coroutine in the producer scope runs TaskSuspendLambda with the
                        // tracker and producer. Its Job is then given to ap0.f, which forms the
                        // handler passed to both registration paths.
                        val job = launch(producer, null, null, TaskSuspendLambda(networkTracker, producer, null, 5), 3)
                        val onConstraintState = net.sydalor.android.ap0.f(1, job, producer)
                        val unregister: net.sydalor.android.bf.d
                        // API 30 and above go through bf.i.a_4.a. Lower levels register an i0
                        // callback directly with registerNetworkCallback.
                        if (Build.VERSION.SDK_INT >= 30) {
                            unregister = net.sydalor.android.bf.i.a_4.a(connectivityManager, request, onConstraintState)
                        } else {
                            i0.c
                            val callback = i0(onConstraintState)
                            // registered.b becomes true only after registerNetworkCallback returns
                            // normally. It is handed to bf.d with the manager and callback for the
                            // later unregister step.
                            val registered = d0()
                            try {
                                net.sydalor.android.xe.u.d()
                                    .a(net.sydalor.android.bf.n.a, "NetworkRequestConstraintController register callback")
                                connectivityManager.registerNetworkCallback(request, callback)
                                registered.b = true
                            } catch (error: RuntimeException) {
                                // Only a too-many-requests failure is tolerated; it is reported as a constraint state.
                                if (!error.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                    throw error
                                }
                                val logger = net.sydalor.android.xe.u.d()
                                val tag = net.sydalor.android.bf.n.a
                                // Debug output is written only when logger.a is at most 3, the
                                // value of Log.DEBUG.
                                if (logger.a <= 3) {
                                    Log.d(tag, "NetworkRequestConstraintController couldn't register callback", error)
                                }
                                // The failed registration is passed to onConstraintState as
                                // bf.b(7). The block then builds the unregister action and waits
                                // just as it does after a successful registration.
                                onConstraintState.invoke(net.sydalor.android.bf.b(7))
                            }
                            unregister = net.sydalor.android.bf.d(registered, 0, connectivityManager, callback)
                        }
                        val closeAction = net.sydalor.android.bf.e(0, unregister)
                        d_3 = 1
                        // The block suspends here, holding the producer and the close action,
                        // until ff.f.f returns. It then ends with Unit.
                        if (net.sydalor.android.ff.f.f(producer, closeAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit.INSTANCE
            }
            5 -> {
                val spec = f_2 as net.sydalor.android.ff.q
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val controllers = e as net.sydalor.android.bf.m
                    // Only controllers whose a accepts the spec contribute, and each gives a flow
                    // from b(spec.j). The list is turned into an array, wrapped by bf.l and then
                    // FlowKt.l, and collected into ak0.c with the listener and spec. For example,
                    // three controllers of which one matches give a one-element array.
                    val matching = (controllers.a as Iterable<net.sydalor.android.cf.d>).filter { it.a(spec) }
                    val flows = matching.map { it.b(spec.j) }
                    val combined = kotlinx.coroutines.flow.FlowKt.l(net.sydalor.android.bf.l(flows.toList().toTypedArray(), 0))
                    val collector = net.sydalor.android.ak0.c(1, g_2 as net.sydalor.android.bf.h?, spec)
                    d_3 = 1
                    if (combined.c(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            // Block 6 calls lock.a on the owner's j before reading entries. It calls c(null) on
            // the lock afterwards, on both the success and the failure path.
            6 -> {
                val store: net.sydalor.android.bk.c
                val mutex: net.sydalor.android.ku0.a
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the owner and lock come back from f_2 and e, where they were
                    // parked before lock.a suspended.
                    store = f_2 as net.sydalor.android.bk.c
                    mutex = e as net.sydalor.android.ku0.c
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val owner = g_2 as net.sydalor.android.bk.c
                    val lock = owner.j
                    e = lock
                    f_2 = owner
                    d_3 = 1
                    if (lock.a(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    store = owner
                    mutex = lock
                }
                // The lock is released whether or not the read succeeds.
                val entries = try {
                    store.a
                    // The entries are read through bk.c.b with the owner and the value from
                    // fq.a.a.g(). They are returned only after c(null) below.
                    net.sydalor.android.bk.c.b(store, net.sydalor.android.fq.a.a.g())
                } catch (error: Throwable) {
                    mutex.c(null)
                    throw error
                }
                mutex.c(null)
                return entries
            }
            7 -> {
                // Block 7. Label 1 resumes with the completeAccount response. Label 2 resumes
                // after the session cookie has been stored, with that response kept in f_2.
                val accountRepository = g_2 as net.sydalor.android.bq.g
                val response: Response<*>
                // Labels 0 and 1 share the response checks. Only label 2 goes straight to reading
                // the location header.
                if (d_3 != 0 && d_3 != 1) {
                    if (d_3 != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    response = f_2 as Response<*>
                    net.sydalor.android.lx.d.P(result)
                } else {
                    val completeResult: Any?
                    if (d_3 != 0) {
                        net.sydalor.android.lx.d.P(result)
                        completeResult = result
                    } else {
                        net.sydalor.android.lx.d.P(result)
                        val noRedirectApi = accountRepository.c_3 as ZephrNoRedirectApi
                        val token = e as String?
                        d_3 = 1
                        completeResult = noRedirectApi.completeAccount(token, this)
                        if (completeResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val accountResponse = completeResult as Response<*>
                    // A redirect also counts as success.
                    if (!accountResponse.isSuccessful && accountResponse.code() != 302) {
                        throw HttpException(accountResponse)
                    }
                    // The first Set-Cookie value containing the session cookie name is taken. With
                    // no such header, the call ends in CompleteAccountInvalidEmailLinkException
                    // even when the status was successful.
                    val sessionCookie = (accountResponse.headers().i("Set-Cookie") as Iterable<*>)
                        .firstOrNull { (it as String).contains("blaize_session", false) } as String?
                    net.sydalor.android.logging.LogTree.e()
                    if (sessionCookie == null) {
                        throw CompleteAccountInvalidEmailLinkException(0)
                    }
                    val sessionStore = accountRepository.d_3 as net.sydalor.android.cq.f
                    // The response is parked in f_2 because its location header is still needed
                    // after the cookie store call, which may suspend.
                    f_2 = accountResponse
                    d_3 = 2
                    if (sessionStore.d(sessionCookie, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    response = accountResponse
                }
                // A missing location gives null, which matches no raw value, so the result falls
                // back to SET_PASSWORD. A location equal to REGISTER's raw value returns REGISTER
                // instead.
                val location = response.headers().i("location").getOrNull(0) as String?
                val confirmType = ConfirmType.entries.firstOrNull { it.raw == location } ?: ConfirmType.SET_PASSWORD
                // Only the REGISTER outcome copies AdLiteConfig.j into AdLiteConfig.c_3 before
                // returning.
                if (confirmType == ConfirmType.REGISTER) {
                    net.sydalor.android.adliteconfig.AdLiteConfig.c_3 = net.sydalor.android.adliteconfig.AdLiteConfig.j
                }
                return confirmType
            }
            8 -> {
                // Starts as false so that a 404 from validateOtp ends in a false result instead of
                // an exception.
                var codeValid = false
                if (d_3 != 0 && d_3 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (d_3 == 0) {
                    net.sydalor.android.lx.d.P(result)
                }
                try {
                    val validation: Any?
                    if (d_3 != 0) {
                        net.sydalor.android.lx.d.P(result)
                        validation = result
                    } else {
                        val zephrApi = (f_2 as net.sydalor.android.bq.g).b_3 as ZephrApi
                        val request = l0(e as String?, g_2 as String?)
                        d_3 = 1
                        validation = zephrApi.validateOtp(request, this)
                        if (validation === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Only a response whose a equals Code valid exactly counts. Any other text,
                    // including a different casing, gives false.
                    codeValid = (validation as net.sydalor.android.xp.i0).a == "Code valid"
                } catch (error: HttpException) {
                    error.message
                    net.sydalor.android.logging.LogTree.o()
                    // A 404 means the code is not valid.
                    if (error.code() != 404) {
                        // Any other HTTP status, for example 500, leaves this block as an
                        // HttpException for the caller.
                        throw error
                    }
                }
                return codeValid
            }
            9 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Block 9 passes the pointer scope and two d3 objects, k and l, built from the
                    // node and handler, to rv.c.i and waits for it to return.
                    val node = e as w
                    val pointerScope = f_2 as net.sydalor.android.c5.v?
                    val handler = g_2 as net.sydalor.android.ak0.h?
                    d_3 = 1
                    val gestureResult = net.sydalor.android.rv.c.i(
                        pointerScope,
                        net.sydalor.android.d3.k(node, handler),
                        net.sydalor.android.d3.l(node, handler),
                        this,
                    )
                    if (gestureResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            10 -> {
                // Block 10 writes device time diagnostics to Crashlytics: first the connection
                // type, then whether automatic time is on, and if not, a difference computed on
                // Dispatchers.IO.
                val context = g_2 as Context
                val builder: StringBuilder
                val crashlytics: Crashlytics
                val difference: Any?
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    builder = f_2 as StringBuilder
                    crashlytics = e as Crashlytics
                    net.sydalor.android.lx.d.P(result)
                    difference = result
                } else {
                    net.sydalor.android.lx.d.P(result)
                    crashlytics = Crashlytics
                    crashlytics.log("internet connection type: " + getInternetConnectionType(context).name)
                    // Settings.Global.getInt returns the default 0 when auto_time is not set, so
                    // only an explicit 1 counts as automatic and ends the block early.
                    if (Settings.Global.getInt(context.contentResolver, "auto_time", 0) == 1) {
                        crashlytics.log("is set to automatic time")
                        return Unit.INSTANCE
                    }
                    val messageBuilder = net.sydalor.android.ha.t.n("is NOT set to automatic time, difference: ")
                    // Crashlytics and the builder go into e and f_2 because the withContext call
                    // may suspend. Label 1 reads them back to finish the message.
                    e = crashlytics
                    f_2 = messageBuilder
                    d_3 = 1
                    kotlinx.coroutines.Dispatchers.Default
                    difference = withContext(kotlinx.coroutines.Dispatchers.IO, net.sydalor.android.ah.b(2, null, 14), this)
                    if (difference === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    builder = messageBuilder
                }
                // The difference from ah.b is appended as returned, whatever its type, after the
                // fixed prefix.
                crashlytics.log(builder.append(difference).toString())
                return Unit.INSTANCE
            }
            11 -> {
                // Send outcome: the unit value on success, a failure wrapper otherwise.
                val sendOutcome: Any?
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    sendOutcome = try {
                        net.sydalor.android.lx.d.P(result)
                        Unit.INSTANCE
                    } catch (error: Throwable) {
                        net.sydalor.android.lx.d.y(error)
                    }
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Block 11 sends g_2 through channel.k. A throw from the call or from the
                    // resume is caught and turned into the outcome instead of leaving the block.
                    val channel = f_2 as net.sydalor.android.cu0.w
                    sendOutcome = try {
                        d_3 = 1
                        if (channel.k(g_2, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit.INSTANCE
                    } catch (error: Throwable) {
                        net.sydalor.android.lx.d.y(error)
                    }
                }
                var sendResult: Any = Unit.INSTANCE
                // A failed send becomes cu0.l of the cause taken by lq0.m.a. Either outcome is
                // wrapped by cu0.n as the returned value.
                if (sendOutcome is kotlin.Result.Failure) {
                    val cause = net.sydalor.android.lq0.m.a(sendOutcome)
                    sendResult = net.sydalor.android.cu0.l(cause)
                }
                return net.sydalor.android.cu0.n(sendResult)
            }
            12 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                    return result
                }
                net.sydalor.android.lx.d.P(result)
                val tracker = f_2 as net.sydalor.android.dk0.a
                val eventName = e as String?
                val properties = g_2 as EventProperties?
                d_3 = 1
                // The tracker's result is the block's result. If the call suspends, the resume at
                // label 1 returns it unchanged.
                return (tracker as net.sydalor.android.dk0.d).a(eventName, properties, this)
            }
            13 -> {
                // Block 13 turns each event in g_2 into a failure record carrying the error
                // message and HTTP status. It then writes the whole list through a single call to
                // g.
                val error = e as Throwable
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Only an HttpException supplies a status code. An IOException, for example,
                    // leaves statusCode null, while a response failing with 503 gives 503.
                    val httpError = if (error is HttpException) error else null
                    var statusCode: Int? = null
                    if (httpError != null) {
                        statusCode = httpError.code()
                    }
                    val failedEventStore = (f_2 as b0).g
                    val events = g_2 as List<net.sydalor.android.gk0.a>
                    val failedEvents = events.map { event ->
                        val message = error.message ?: ""
                        val errorInfo = net.sydalor.android.xj0.h(message, statusCode)
                        // Each record copies the event's c, d, f_2 and h and receives the same
                        // error info, built from the one error held in e.
                        net.sydalor.android.xj0.i(event.c, event.d, event.f_2, event.h, errorInfo)
                    }
                    d_3 = 1
                    if (failedEventStore.g(failedEvents, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            14 -> {
                // Block 14 runs the app config query inside a Firebase Performance trace named
                // app_config_query_trace. It returns the config on success and reports every
                // failure before rethrowing it.
                val configRepository = g_2 as net.sydalor.android.eh.b
                val trace: Trace
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the trace started before suspending comes back from f_2, so the
                    // same trace is stopped.
                    trace = f_2 as Trace
                } else {
                    net.sydalor.android.lx.d.P(result)
                    net.sydalor.android.k70.b.a()
                    trace = Trace.create("app_config_query_trace")
                }
                // Every failure, including the ones raised below, is reported after the trace is stopped.
                val failure: Throwable = try {
                    val queryResult: Any?
                    if (d_3 != 0) {
                        net.sydalor.android.lx.d.P(result)
                        queryResult = result
                    } else {
                        trace.start()
                        net.sydalor.android.rt0.b.e
                        // A 30 second duration is built for the query. A
                        // TimeoutCancellationException that reaches the catch is later described
                        // as a timeout after 30 seconds.
                        val timeout = net.sydalor.android.rt0.g.q(30L, DurationUnit.SECONDS)
                        val query = net.sydalor.android.eh.a(e as String?, null, 0)
                        f_2 = trace
                        d_3 = 1
                        queryResult = BuildersKt.N(BuildersKt.J(timeout), query, this)
                        if (queryResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val response = queryResult as com.apollographql.apollo.api.ApolloResponse
                    // The trace is stopped as soon as a response arrives, before any checks on it.
                    trace.stop()
                    val hasErrors = response.a()
                    val data = response.c
                    val errors = response.d
                    // GraphQL errors are joined with dk0.p(26), sent as a non-fatal
                    // CMSAppConfigException and then thrown, so they also go through the generic
                    // report after the catch.
                    if (hasErrors) {
                        var joinedErrors: String? = null
                        if (errors != null) {
                            joinedErrors = (errors as Iterable<*>).joinToString(transform = net.sydalor.android.dk0.p(26))
                        }
                        val message = "::getAppConfig: GraphQL errors: " + joinedErrors
                        net.sydalor.android.cr0.a.q(configRepository.a)
                        Crashlytics.nonFatal(CMSAppConfigException(message, Exception()))
                        throw io.reactivex.internal.util.d(message, 4)
                    }
                    // Non-null config data is written to the Paper book under app_config and
                    // returned. A failed write is only logged, and the config is still returned.
                    val appConfigData = data as net.sydalor.android.qg.d?
                    if (appConfigData?.a != null) {
                        val appConfig = (data as net.sydalor.android.qg.d?)?.a
                        if (appConfig != null) {
                            net.sydalor.android.bh.a.a_4
                            try {
                                Paper.book().write("app_config", appConfig)
                            } catch (error: Exception) {
                                net.sydalor.android.logging.LogTree.a.I("AppConfigBook")
                                appConfig.toString()
                                net.sydalor.android.logging.LogTree.o()
                            }
                            return appConfig
                        }
                        return null
                    }
                    // Reaching this point means no error flag and no config. The response, data,
                    // Apollo exception message and comma-joined errors are built into one log
                    // line.
                    val apolloError = response.e
                    val details = StringBuilder("::getAppConfig: response: ")
                        .append(response).append(", data: ").append(data)
                        .append(", Apollo exception message: ")
                        .append(apolloError?.message).append(" errors: ")
                    var joinedErrors: String? = null
                    if (errors != null) {
                        joinedErrors = (errors as Iterable<*>).joinToString(",")
                    }
                    val message = details.append(joinedErrors).toString()
                    net.sydalor.android.cr0.a.q(configRepository.a)
                    Crashlytics.log(message)
                    // An Apollo exception on the response is thrown as is. Otherwise a new
                    // exception with the built message is thrown, and both reach the catch below.
                    if (apolloError != null) {
                        net.sydalor.android.logging.LogTree.o()
                        Crashlytics.nonFatal(apolloError)
                        throw apolloError
                    }
                    net.sydalor.android.logging.LogTree.m()
                    throw io.reactivex.internal.util.d(message, 4)
                } catch (error: Throwable) {
                    error
                }
                // The catch only yields the error, so every path past this line ends in the throw
                // at the end of the block. The trace is stopped here for failures.
                trace.stop()
                val description = net.sydalor.android.ha.t.n(
                    when (failure) {
                        is TimeoutCancellationException -> "Request timeout after 30 seconds"
                        is ApolloException -> "GraphQL error: " + failure.message
                        is IOException -> "Network error: " + failure.message
                        else -> "Unexpected error: " + failure.message
                    },
                )
                description.append("\nStack trace: " + net.sydalor.android.jx.s.T(failure))
                // Cause hints are added only for Apollo and IO failures. Each hint comes from the
                // first keyword found, checked in the order certificate, timeout, host,
                // connection. For example, a message Connection timeout gives Network timeout.
                if (failure is ApolloException || failure is IOException) {
                    description.append("\nPossible causes: ")
                    when {
                        failure.message?.let { it.contains("certificate", true) } == true ->
                            description.append("SSL certificate issue")
                        failure.message?.let { it.contains("timeout", true) } == true ->
                            description.append("Network timeout")
                        failure.message?.let { it.contains("host", true) } == true ->
                            description.append("DNS resolution failed")
                        failure.message?.let { it.contains("connection", true) } == true ->
                            description.append("Connection refused or reset")
                        else -> description.append("Unknown network issue")
                    }
                }
                // The report is logged to Crashlytics and the failure is recorded as non-fatal
                // before it is rethrown to the caller.
                val report = description.toString()
                net.sydalor.android.cr0.a.q(configRepository.a)
                Crashlytics.log(report)
                Crashlytics.nonFatal(failure)
                net.sydalor.android.logging.LogTree.o()
                throw failure
            }
            15 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val lifecycle = (e as androidx.lifecycle.LifecycleOwner).lifecycle
                    val state = Lifecycle.State.RESUMED
                    val listener = f_2 as x?
                    val screen = g_2 as com.jwplayer.pub.api.JWPlayer?
                    val block = com.lansano.otpublishers.headless.cmp.api.n(listener, screen, null, 9)
                    d_3 = 1
                    // The block runs only while the lifecycle is at least RESUMED, and this call
                    // waits for LifecycleOwners.j to return.
                    if (LifecycleOwners.j(lifecycle, state, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            16 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // A null flow ends block 16 at once. Otherwise its values are collected by
                    // ak0.c with selector 8, the player and the listener.
                    val flow = e as kotlinx.coroutines.flow.Flow?
                    if (flow != null) {
                        val screen = f_2 as com.jwplayer.pub.api.JWPlayer?
                        val listener = g_2 as x?
                        val collector = net.sydalor.android.ak0.c(8, screen, listener)
                        d_3 = 1
                        if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit.INSTANCE
            }
            17 -> return k(result)
            18 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val scope = e as CoroutineScope?
                    val target = f_2 as kotlinx.coroutines.flow.FlowCollector?
                    val channel = (g_2 as net.sydalor.android.eu0.d).i(scope)
                    // FlowKt.o forwards the channel that i produces from the g_2 object in this
                    // scope to the target collector, with true as third argument.
                    d_3 = 1
                    if (kotlinx.coroutines.flow.FlowKt.o(target, channel, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            19 -> {
                // semaphore.d() is called on every exit after collection starts: on normal return,
                // on a throw from collection, and on a throw when resuming at label 1.
                val semaphore: net.sydalor.android.ku0.g = g_2 as net.sydalor.android.ku0.h
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        net.sydalor.android.lx.d.P(result)
                    } catch (error: Throwable) {
                        semaphore.d()
                        throw error
                    }
                } else {
                    net.sydalor.android.lx.d.P(result)
                    try {
                        val flow = e as kotlinx.coroutines.flow.Flow
                        val collector = f_2 as net.sydalor.android.eu0.u?
                        d_3 = 1
                        if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        semaphore.d()
                        throw error
                    }
                }
                semaphore.d()
                return Unit.INSTANCE
            }
            20 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    // Block 20 calls the three-argument block with the invoke argument from e and
                    // the collector from g_2.
                    val scope = e as c0?
                    val block = f_2 as kotlin.coroutines.jvm.internal.SuspendLambda
                    val collector = g_2 as kotlinx.coroutines.flow.FlowCollector?
                    d_3 = 1
                    if ((block as kotlin.jvm.functions.Function3).i(scope, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            21 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val source = e as net.sydalor.android.f2.j
                    val mutex = source.c
                    val scope = source.b
                    val priority = f_2 as MutatePriority?
                    val block = g_2 as d?
                    d_3 = 1
                    // m1 combines the priority, mutex, block and scope, and BuildersKt.l runs it.
                    // Block 23 below does the same with the user block wrapped in block 22.
                    if (BuildersKt.l(m1(priority, mutex, block, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            22 -> {
                // Block 22 sets scrollInProgress to true before the block runs. It sets it back to
                // false on normal return, on a throw from the block and on a throw at resume, so
                // the value does not stay true once the block ends.
                val scrollInProgress = (f_2 as net.sydalor.android.f2.n).d_3
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        net.sydalor.android.lx.d.P(result)
                    } catch (error: Throwable) {
                        scrollInProgress.value = false
                        throw error
                    }
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val scrollScope = e as t1?
                    scrollInProgress.value = true
                    try {
                        val block = g_2 as kotlin.jvm.functions.Function2
                        d_3 = 1
                        if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        scrollInProgress.value = false
                        throw error
                    }
                }
                scrollInProgress.value = false
                return Unit.INSTANCE
            }
            23 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val scrollable = e as net.sydalor.android.f2.n
                    val mutex = scrollable.c
                    val scope = scrollable.b
                    val priority = f_2 as MutatePriority?
                    val block = g_2 as kotlin.jvm.functions.Function2?
                    val scrollBlock = d(scrollable, block, null, 22)
                    // Wrapping the user block in block 22 makes scrollable.d_3 follow whether this
                    // scroll is running.
                    d_3 = 1
                    if (BuildersKt.l(m1(priority, mutex, scrollBlock, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            24 -> {
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    val dragScope = e as net.sydalor.android.f2.i?
                    val dragAction = f_2 as k0
                    val draggable = g_2 as p0?
                    val wrapped = net.sydalor.android.a70.j(26, dragScope, draggable)
                    d_3 = 1
                    if (dragAction.invoke(wrapped, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }
            // Blocks 25 to 28 run in their own methods n, o, q and s, which share the same
            // single-label shape.
            25 -> return n(result)
            26 -> return o(result)
            27 -> return q(result)
            28 -> return s(result)
            else -> {
                // Final branch, for index 29 and above. Label 1 resumes after job.z0 with the
                // scope back from e. Label 2 resumes after the block and only finishes.
                val scope: CoroutineScope?
                if (d_3 != 0) {
                    if (d_3 != 1) {
                        if (d_3 != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        net.sydalor.android.lx.d.P(result)
                        return Unit.INSTANCE
                    }
                    scope = e as CoroutineScope?
                    net.sydalor.android.lx.d.P(result)
                } else {
                    net.sydalor.android.lx.d.P(result)
                    scope = e as CoroutineScope?
                    val job = f_2 as Job
                    e = scope
                    d_3 = 1
                    if (job.z0(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs the block once the job has completed.
                val block = g_2 as kotlin.coroutines.jvm.internal.SuspendLambda
                // e is cleared before the last call because the scope is no longer needed after
                // it.
                e = null
                d_3 = 2
                // If the block finishes without suspending, Unit is returned at once. Otherwise
                // the suspension marker goes up and the later resume arrives at label 2.
                if ((block as kotlin.jvm.functions.Function2).invoke(scope, this) !== COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
