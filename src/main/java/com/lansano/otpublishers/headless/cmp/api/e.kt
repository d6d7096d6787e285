/*
 * Packs many unrelated suspend blocks into one SuspendLambda class. Each instance carries a fixed
 * caseIndex, a resume state in label, and four untyped slots arg1 to arg4 that the constructors
 * fill in different layouts. invoke asks create for a fresh instance of the same case, which for
 * most cases also puts the invoke argument into arg1, and then starts invokeSuspend with Unit.
 * invokeSuspend branches on caseIndex, either inline or through a private helper, and each branch
 * is a resumable state machine: before every call that may suspend it sets label and saves the
 * locals it needs into arg1 to arg3, returns COROUTINE_SUSPENDED if the callee did, and on
 * re-entry reads label to jump back to the matching point. The blocks range from an HTTPS JSON
 * fetch, stream-to-channel copying and broadcast or app widget handling to registration requests,
 * periodic event persistence and shared-flow sharing commands.
 */
package com.lansano.otpublishers.headless.cmp.api

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.glance.session.TimeoutCancellationException
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import com.torvalix.app.ui.article.presentation.ArticleFragment
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welredor.android.identify.api.model.AliasIdentity
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.SharingCommand
import net.sydalor.android.pageloader.a1
import net.sydalor.android.pageloader.d1
import net.sydalor.android.pageloader.p0
import net.sydalor.android.pageloader.z0
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.lambdas2.b0
import net.sydalor.android.lambdas2.b1
import net.sydalor.android.lambdas2.d0
import net.sydalor.android.lambdas2.k1
import net.sydalor.android.c5.v
import kotlinx.coroutines.flow.MutableSharedFlow
import net.sydalor.android.du0.u1
import kotlinx.coroutines.flow.SharingStarted
import net.sydalor.android.ui2.z2
import net.sydalor.android.ads4.py0
import net.sydalor.android.ads4.yk0
import net.sydalor.android.coroutine.n0
import net.sydalor.android.j9.y
import net.sydalor.android.coroutine2.t0
import androidx.compose.runtime.MutableState
import net.sydalor.android.registration2.g1
import net.sydalor.android.registration2.r0
import net.sydalor.android.ye.e0
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several suspend blocks; [caseIndex] selects the block that runs.
 */
class e : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2 {
    /**
     * Resume point of the running block. 0 means a fresh start, and each branch sets it just
     * before a call that may suspend, so the next invokeSuspend call re-enters after that call. A
     * value the branch does not handle makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once by a constructor and never changed. invokeSuspend uses it to pick the block, and
     * create copies it into the new instance; any index outside 0 to 28 becomes 29 there.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Input slot in the four-input layouts; several blocks also reuse it to keep a local across a
     * suspension, such as case 7 holding the request during the token call.
     */
    @JvmField
    var arg3: Any? = null

    /**
     * Input slot in most layouts and a second save slot for locals across suspensions, for example
     * the ByteBuffer or ByteArray in the stream copies. Blocks set it back to null once the saved
     * value is no longer needed.
     */
    @JvmField
    var arg2: Any? = null

    /**
     * Receives the invoke argument through create in most cases, such as a CoroutineScope or a
     * SharingCommand. Otherwise it is the main save slot for a local that must survive a
     * suspension.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * The only slot that cannot change after construction, so each layout puts an input here that
     * stays fixed for the whole run, such as the model in case 15 or the shared flow in case 14.
     */
    @JvmField
    val arg4: Any?

    constructor(
        model: com.lansano.otpublishers.headless.UI.DataModels.j,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 15 needs only the model here; the CoroutineScope it loops on arrives later in arg1
        // through create.
        caseIndex = 15
        arg4 = model
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: net.sydalor.android.pq0.d?,
        caseIndex: Int,
    ) : super(2, completion) {
        // Plain layout: first to fourth go to arg1 to arg4 in order. create reuses it for cases
        // that ignore the invoke argument. Case 17 builds its case 6 child this way, so
        // repository, email, new password and OTP code land where case 6 reads them.
        this.caseIndex = caseIndex
        arg1 = first
        arg2 = second
        arg3 = third
        arg4 = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: net.sydalor.android.pq0.d?,
        caseIndex: Int,
    ) : super(2, completion) {
        // Three-input layout that fills arg2 to arg4 and leaves arg1 empty, so create can put the
        // invoke argument there, as it does for cases 0, 2, 4, 5, 9, 26 and 29.
        this.caseIndex = caseIndex
        arg2 = first
        arg3 = second
        arg4 = third
    }

    constructor(
        first: Any?,
        second: Any?,
        completion: net.sydalor.android.pq0.d?,
        caseIndex: Int,
    ) : super(2, completion) {
        // Two-input layout that fills arg3 and arg4. Cases 12, 22 and 23 then get the invoke
        // argument in arg1, while case 7 leaves arg1 and arg2 free for its own saved locals.
        this.caseIndex = caseIndex
        arg3 = first
        arg4 = second
    }

    constructor(
        upstream: kotlinx.coroutines.flow.Flow,
        sharedFlow: MutableSharedFlow,
        initialValue: Any?,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 13 layout: arg1 gets the SharingCommand from create, and initialValue in arg4 is
        // what STOP_AND_RESET_REPLAY_CACHE compares and passes on.
        caseIndex = 13
        arg2 = upstream
        arg3 = sharedFlow
        arg4 = initialValue
    }

    constructor(
        started: SharingStarted,
        upstream: kotlinx.coroutines.flow.Flow,
        sharedFlow: MutableSharedFlow,
        initialValue: Any?,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // initialValue sits in arg1 here because arg4 holds the shared flow. create for case 14
        // copies arg1 unchanged, so the invoke argument never overwrites it.
        caseIndex = 14
        arg2 = started
        arg3 = upstream
        arg4 = sharedFlow
        arg1 = initialValue
    }

    constructor(
        holder: net.sydalor.android.g3.o,
        block: kotlin.jvm.functions.Function2,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 18 layout: the holder read for its e and f fields, and the block later run with the
        // resulting classifier.
        caseIndex = 18
        arg3 = holder
        arg4 = block
    }

    constructor(
        holder: yk0,
        block: kotlin.jvm.functions.Function2,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 25 layout: the holder whose c field the block passes to bl0.b.T, and the block run
        // once that call has resumed.
        caseIndex = 25
        arg3 = holder
        arg4 = block
    }

    constructor(
        state: net.sydalor.android.pk.b,
        code: String,
        viewModel: net.sydalor.android.fl.p,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 16 layout: state.a selects the OTP flow, code is the entered code, and the view
        // model supplies the repository.
        caseIndex = 16
        arg3 = state
        arg2 = code
        arg4 = viewModel
    }

    constructor(
        factory: kotlin.jvm.functions.Function1,
        reference: AtomicReference<Any?>,
        block: kotlin.jvm.functions.Function2,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 24 layout: the factory builds the input for each run, the reference records the
        // entry of the run in progress, and the block consumes that input.
        caseIndex = 24
        arg2 = factory
        arg3 = reference
        arg4 = block
    }

    constructor(
        block: kotlin.jvm.functions.Function2,
        scope: net.sydalor.android.fu0.d,
        result: BroadcastReceiver.PendingResult,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 3 layout: the block to run, the scope handed to BuildersKt.j during cleanup, and
        // the pending broadcast result that cleanup finishes.
        caseIndex = 3
        arg2 = block
        arg3 = scope
        arg4 = result
    }

    constructor(
        sdk: OTPublishersHeadlessSDK,
        property: com.lansano.otpublishers.headless.UI.UIProperty.d,
        first: String,
        second: String,
        completion: net.sydalor.android.pq0.d?,
    ) : super(2, completion) {
        // Case 1 layout: the SDK goes to arg4 and the second string to arg1. create for case 1
        // copies arg1 back rather than replacing it with the invoke argument.
        caseIndex = 1
        arg3 = property
        arg2 = first
        arg1 = second
        arg4 = sdk
    }

    /**
     * Runs block arg4 with a TextClassifier taken from holder arg3. After a(this) on holder.e
     * completes, it reuses holder.f when that is set and not destroyed. Otherwise it obtains a
     * classifier by passing l(holder, null, 5) with 300L to BuildersKt.O. c(null) is then called
     * on the holder.e object, and only after that does BuildersKt.O run en.u with the classifier
     * and block together with 200L; that result is the block's result. Any throwable raised
     * between a(this) and that c(null) call triggers c(null) before being rethrown.
     */
    private fun retryWhenUnavailable(obj: Any?): Any? {
        lateinit var classifier: TextClassifier
        lateinit var mutex: net.sydalor.android.ku0.a
        // Leaving this labelled block means classifier is set, either from the cached holder.f or
        // from the creation step. Labels 0 and 1 fall through to the lookup below; label 2 arrives
        // here directly.
        run classifierReady@{
            val holder: net.sydalor.android.g3.o
            when (label) {
                0 -> {
                    net.sydalor.android.lx.d.P(obj)
                    holder = arg3 as net.sydalor.android.g3.o
                    val lock = holder.e
                    // The holder.e object and the holder are stashed in arg1 and arg2 because the
                    // method returns on suspension; label 1 reads them back.
                    arg1 = lock
                    arg2 = holder
                    label = 1
                    mutex = lock
                    if (lock.a(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    holder = arg2 as net.sydalor.android.g3.o
                    mutex = arg1 as net.sydalor.android.ku0.a
                    net.sydalor.android.lx.d.P(obj)
                }
                // The creation result arrives as obj. If the resumption carries a failure or the
                // cast throws, c(null) runs before the throwable leaves.
                2 -> {
                    mutex = arg1 as net.sydalor.android.ku0.a
                    try {
                        net.sydalor.android.lx.d.P(obj)
                        classifier = obj as TextClassifier
                    } catch (t: Throwable) {
                        mutex.c(null)
                        throw t
                    }
                    return@classifierReady
                }
                // Final step: whatever the classifier task produced becomes the block's result.
                3 -> {
                    net.sydalor.android.lx.d.P(obj)
                    return obj
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val created = try {
                val existing = holder.f
                // isDestroyed is the platform check for a classifier that can no longer be used,
                // so a destroyed cached instance is replaced rather than reused.
                if (existing != null && !existing.isDestroyed) {
                    classifier = existing
                    return@classifierReady
                }
                // arg2 is cleared because the holder is not read again once creation starts; only
                // the holder.e object has to survive the suspension.
                val factory = l(holder, null, 5)
                arg1 = mutex
                arg2 = null
                label = 2
                BuildersKt.O(300L, factory, this)
            } catch (t: Throwable) {
                mutex.c(null)
                throw t
            }
            // If creation suspended, nothing has called c(null) yet, so the resumption at label 2
            // makes that call.
            if (created === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            try {
                classifier = created as TextClassifier
            } catch (t: Throwable) {
                mutex.c(null)
                throw t
            }
        }
        // Reached once per run from label 0, 1 or 2 with classifier set, so c(null) happens before
        // the task starts, not after it.
        mutex.c(null)
        val task = net.sydalor.android.en.u(classifier, arg4 as kotlin.jvm.functions.Function2, null)
        // Both save slots are emptied so the suspended task does not keep the holder.e object or
        // the holder reachable through this instance.
        arg1 = null
        arg2 = null
        label = 3
        return BuildersKt.O(200L, task, this)
    }

    /**
     * Performs one HTTPS GET on the URL from g80.d.a(arg1), sending Accept: application/json plus
     * every header in map arg2. A 200 response body is parsed into a JSONObject and passed to en.u
     * in arg3. Any other status, or any Exception, becomes a message for h in arg4. Labels 1 and 2
     * mean a callback was awaited on the normal path; label 3 means onError was awaited after an
     * exception. Example: a 503 reply calls onError with "Bad response code: 503" and never reads
     * the body.
     */
    private fun fetchJson(obj: Any?): Any? {
        val onError = arg4 as net.sydalor.android.dl.h
        val failure: Exception = if (label != 0) {
            if (label != 1 && label != 2) {
                if (label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                net.sydalor.android.lx.d.P(obj)
                return Unit.INSTANCE
            }
            // If resuming after onSuccess or the status-code onError brings an exception, it is
            // caught and treated like a request failure, which leads to one more onError call
            // under label 3.
            try {
                net.sydalor.android.lx.d.P(obj)
                return Unit.INSTANCE
            } catch (ex: Exception) {
                ex
            }
        } else {
            net.sydalor.android.lx.d.P(obj)
            try {
                val connection = net.sydalor.android.g80.d.a(arg1 as net.sydalor.android.g80.d)
                    .openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                // Each key and value is cast to String. An entry of any other type throws
                // ClassCastException, which the catch below turns into an onError call before any
                // request is sent.
                for ((key, value) in arg2 as Map<*, *>) {
                    connection.setRequestProperty(key as String, value as String)
                }
                // Reading responseCode is what performs the request, so connection errors surface
                // here as IOException and reach the exception branch.
                val responseCode = connection.responseCode
                if (responseCode == 200) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    // readLine strips line terminators, so lines are joined directly. JSON treats
                    // line breaks between tokens as whitespace, so dropping them does not change
                    // parsing.
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    reader.close()
                    inputStream.close()
                    // Malformed JSON throws JSONException here. That is an Exception, so it ends
                    // in onError rather than escaping.
                    val json = JSONObject(builder.toString())
                    val onSuccess = arg3 as net.sydalor.android.en.u
                    label = 1
                    if (onSuccess.invoke(json, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit.INSTANCE
                }
                val message = "Bad response code: $responseCode"
                label = 2
                if (onError.invoke(message, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit.INSTANCE
            } catch (ex: Exception) {
                ex
            }
        }
        // An exception without a message falls back to toString, which gives at least the class
        // name, so onError never receives null.
        val message = failure.message ?: failure.toString()
        label = 3
        if (onError.invoke(message, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit.INSTANCE
    }

    /**
     * Awaits foreground info from worker arg1 and applies it. getForegroundInfoAsync is awaited
     * through e0.a, and a null result throws IllegalStateException naming the work spec id from
     * arg2. Otherwise the update is logged and a "setForegroundAsync" operation is built by
     * oo0.a.j on updater.a.b_3, with au.o carrying the updater, worker id, info and context arg4.
     * That operation is awaited through zw.f.j, and its value is the block's result.
     */
    private fun updateNotification(obj: Any?): Any? {
        // Read on every entry because the failure message and the log line both need it, and it is
        // not saved across the suspension.
        val workSpecId = (arg2 as net.sydalor.android.ff.q).c
        val worker = arg1 as net.sydalor.android.xe.t
        val info: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                net.sydalor.android.lx.d.P(obj)
                return obj
            }
            net.sydalor.android.lx.d.P(obj)
            info = obj
        } else {
            net.sydalor.android.lx.d.P(obj)
            val foregroundInfoAsync = worker.getForegroundInfoAsync()
            label = 1
            info = e0.a(foregroundInfoAsync, worker, this)
            if (info === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The message is assembled by Helper.a.j from the two literal parts with the id between
        // them.
        val foregroundInfo = (info as net.sydalor.android.xe.l?)
            ?: throw IllegalStateException(
                com.lansano.otpublishers.headless.Internal.Helper.a.j(
                    "Worker was marked important (", workSpecId, ") but did not provide ForegroundInfo"
                )
            )
        net.sydalor.android.xe.u.d().a(net.sydalor.android.gf.n.a, "Updating notification for $workSpecId")
        val updater = arg3 as net.sydalor.android.gf.o
        val context = arg4 as Context
        val id = worker.id
        val operation = net.sydalor.android.oo0.a.j(
            updater.a.b_3 as net.sydalor.android.gf.i,
            "setForegroundAsync",
            net.sydalor.android.au.o(updater, id, foregroundInfo, context, 2),
        )
        label = 2
        return net.sydalor.android.zw.f.j(operation, this)
    }

    /**
     * Sends alias identity arg2 together with error details. The message of throwable arg4, or an
     * empty string when it has none, is combined by xj0.h with the nullable code arg3. api.a on
     * arg1's f then receives the identity's a and b fields, its nullable c field and that error.
     * Resuming at label 1 just completes with Unit.
     */
    private fun submitAliasIdentity(obj: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(obj)
        } else {
            net.sydalor.android.lx.d.P(obj)
            val api = (arg1 as net.sydalor.android.hk0.j).f
            val identity = arg2 as AliasIdentity
            val priority: Int? = identity.c
            val errorCode = arg3 as Int?
            val message = (arg4 as Throwable).message ?: ""
            val error = net.sydalor.android.xj0.h(message, errorCode)
            label = 1
            if (api.a(identity.a, identity.b, priority, error, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Copies BufferedInputStream arg4 into channel arg1 using one ByteBuffer borrowed from pool
     * arg3. Each round clears the buffer, reads into its backing array, flips it and passes it to
     * J on the channel's b, suspending in M only while bytes remain. End of stream goes straight
     * to cleanup. Any throwable from reading or writing is first passed to channel.b.b. In both
     * cases the buffer goes back through pool.O0 and the stream is closed, even when b itself
     * throws.
     */
    private fun copyBufferedStream(obj: Any?): Any? {
        val input: InputStream = arg4 as BufferedInputStream
        val pool = arg3 as net.sydalor.android.iq0.g
        lateinit var buffer: ByteBuffer
        run finished@{
            lateinit var channel: net.sydalor.android.bq0.u
            // Yields the throwable that stopped copying. A normal end of stream never produces
            // one, because it leaves the enclosing finished block instead.
            val failure: Throwable = run failed@{
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming after M: buffer and channel come back from the save slots, and a
                    // failure delivered with the resumption is treated like a copy failure.
                    buffer = arg2 as ByteBuffer
                    channel = arg1 as net.sydalor.android.bq0.u
                    try {
                        net.sydalor.android.lx.d.P(obj)
                    } catch (t: Throwable) {
                        return@failed t
                    }
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    channel = arg1 as net.sydalor.android.bq0.u
                    buffer = pool.borrow() as ByteBuffer
                }
                try {
                    while (true) {
                        // clear resets position to 0 and limit to capacity, so each read starts at
                        // the front of the buffer.
                        buffer.clear()
                        // arrayOffset is added because a heap buffer may start partway into its
                        // array. A buffer without an accessible array throws from array(), and
                        // that is caught as a copy failure. Example: a read of 1000 bytes into an
                        // empty buffer moves position to 1000, and flip then sets limit 1000 and
                        // position 0, so exactly those bytes reach J.
                        val read = input.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                        if (read < 0) {
                            return@finished
                        }
                        // A zero-byte read writes nothing and loops for another read.
                        if (read != 0) {
                            buffer.position(buffer.position() + read)
                            buffer.flip()
                            val writer = channel.b
                            // Channel and buffer are saved and label is set before J, so a
                            // suspension in M can resume at label 1 with both available.
                            arg1 = channel
                            arg2 = buffer
                            label = 1
                            writer.J(buffer)
                            if (buffer.hasRemaining() && writer.M(buffer, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } catch (t: Throwable) {
                    t
                }
            }
            try {
                // Reached only on failure paths, with the throwable that stopped the copy.
                channel.b.b(failure)
            } catch (t: Throwable) {
                pool.O0(buffer)
                input.close()
                throw t
            }
        }
        // Shared cleanup for a normal end of stream and for a failure that b accepted without
        // throwing.
        pool.O0(buffer)
        input.close()
        return Unit.INSTANCE
    }

    /**
     * ByteArray counterpart of the previous copy. The borrowed array is filled from offset 0 each
     * round, and L receives the array and the byte count, so no position bookkeeping is needed.
     * Example: a read of 512 calls L with the array and 512, a read of 0 loops, and -1 ends the
     * copy. A normal end returns the array through pool.O0 and closes the stream directly. A
     * failure goes to channel.b.b first and then gets the same cleanup, even when b throws.
     */
    private fun copyInputStream(obj: Any?): Any? {
        val input = arg4 as InputStream
        val pool = arg3 as net.sydalor.android.iq0.g
        lateinit var buffer: ByteArray
        lateinit var channel: net.sydalor.android.bq0.u
        val failure: Throwable = run failed@{
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resuming after L suspended restores the array and channel; a failure delivered
                // here becomes the copy failure.
                buffer = arg2 as ByteArray
                channel = arg1 as net.sydalor.android.bq0.u
                try {
                    net.sydalor.android.lx.d.P(obj)
                } catch (t: Throwable) {
                    return@failed t
                }
            } else {
                net.sydalor.android.lx.d.P(obj)
                channel = arg1 as net.sydalor.android.bq0.u
                buffer = pool.borrow() as ByteArray
            }
            try {
                while (true) {
                    val read = input.read(buffer, 0, buffer.size)
                    if (read < 0) {
                        break
                    }
                    if (read != 0) {
                        val writer = channel.b
                        arg1 = channel
                        arg2 = buffer
                        label = 1
                        if (writer.L(buffer, read, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            } catch (t: Throwable) {
                return@failed t
            }
            // Normal end of stream: cleanup happens here and the method returns, so channel.b.b is
            // not called.
            pool.O0(buffer)
            input.close()
            return Unit.INSTANCE
        }
        try {
            channel.b.b(failure)
        } catch (t: Throwable) {
            pool.O0(buffer)
            input.close()
            throw t
        }
        pool.O0(buffer)
        input.close()
        return Unit.INSTANCE
    }

    /**
     * Runs block arg4 so that each start replaces the entry recorded in slot arg3. A new i4.u
     * entry pairs BuildersKt.t(scope.c()) with factory arg2 applied to scope arg1, and getAndSet
     * installs it while taking out the previous entry. If there was a previous entry, a(null) is
     * called on its a field and z0 is awaited before the block starts with the new entry's b.
     * Whether the block returns or throws, slot is reset to null only if it still holds this run's
     * entry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun replaceJobAndRun(obj: Any?): Any? {
        val slot = arg3 as AtomicReference<Any?>
        lateinit var current: net.sydalor.android.i4.u
        val output: Any? = run completed@{
            val failure: Throwable = run failed@{
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 resumes after the block. Its result or failure decides between
                        // returning and rethrowing, and current is restored for the slot cleanup.
                        current = arg1 as net.sydalor.android.i4.u
                        try {
                            net.sydalor.android.lx.d.P(obj)
                            return@completed obj
                        } catch (t: Throwable) {
                            return@failed t
                        }
                    }
                    // Label 1 resumes after waiting on the previous entry. The new entry is
                    // already in slot, so only the block remains.
                    current = arg1 as net.sydalor.android.i4.u
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val scope = arg1 as CoroutineScope
                    current = net.sydalor.android.i4.u(
                        BuildersKt.t(scope.c()),
                        (arg2 as kotlin.jvm.functions.Function1).invoke(scope),
                    )
                    // getAndSet makes the swap atomic, so when two runs start together each one
                    // takes a different previous entry.
                    val previous = slot.getAndSet(current) as net.sydalor.android.i4.u?
                    if (previous != null) {
                        val job = previous.a
                        arg1 = current
                        // current is saved before waiting because the wait on the old entry may
                        // suspend, and the block still needs the new entry afterwards.
                        label = 1
                        job.a(null)
                        if (job.z0(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val value = try {
                    val block = arg4 as kotlin.jvm.functions.Function2
                    val input = current.b
                    arg1 = current
                    label = 2
                    block.invoke(input, this)
                } catch (t: Throwable) {
                    return@failed t
                }
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return@completed value
            }
            // Clears slot only for this run's entry. compareAndSet succeeds while slot still holds
            // current, and the loop stops without clearing once another run has swapped in its own
            // entry. Example: run A ends after run B installed entry B; the compare fails, get
            // returns B, and B stays recorded.
            while (!slot.compareAndSet(current, null) && slot.get() === current) {
            }
            throw failure
        }
        // Same clearing on success as on failure, so a finished run does not leave its own entry
        // in slot.
        while (!slot.compareAndSet(current, null) && slot.get() === current) {
        }
        return output
    }

    /**
     * Runs block arg4 after passing holder arg3's c field to bl0.b.T, and calls c(null) on that
     * object once the block has returned or thrown. Before that, BuildersKt.o is called with scope
     * arg1's c(). Label 1 means T finished; label 2 means the block finished.
     */
    private fun launchIsolated(obj: Any?): Any? {
        if (label != 0) {
            val output: Any?
            val mutex: net.sydalor.android.ku0.a
            if (label != 1) {
                mutex = arg1 as net.sydalor.android.ku0.a
                // Label 2: the block's outcome arrives, and c(null) runs even when the outcome
                // carries a failure.
                try {
                    net.sydalor.android.lx.d.P(obj)
                } catch (t: Throwable) {
                    mutex.c(null)
                    throw t
                }
                output = obj
            } else {
                // Label 1: the block and the holder's c object come back from the save slots, and
                // the block then runs through BuildersKt.l.
                val block = arg2 as kotlin.jvm.functions.Function2
                mutex = arg1 as net.sydalor.android.ku0.a
                net.sydalor.android.lx.d.P(obj)
                output = try {
                    arg1 = mutex
                    arg2 = null
                    label = 2
                    BuildersKt.l(block, this)
                } catch (t: Throwable) {
                    mutex.c(null)
                    throw t
                }
                if (output === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            mutex.c(null)
            return output
        }
        net.sydalor.android.lx.d.P(obj)
        BuildersKt.o((arg1 as CoroutineScope).c())
        val holder = arg3 as yk0
        val block = arg4
        val lock = holder.c as net.sydalor.android.ku0.c
        arg1 = lock
        arg2 = block
        label = 1
        // This path returns COROUTINE_SUSPENDED either way. If T did not suspend, the continuation
        // from bl0.b.E(this) is resumed with Unit right away, so label 1 is entered through
        // resumption rather than by falling through.
        if (net.sydalor.android.bl0.b.T(py0.j, lock, this) !== COROUTINE_SUSPENDED) {
            net.sydalor.android.bl0.b.E(this).resumeWith(Unit.INSTANCE)
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Registers a j9.d receiver with context arg2 for the j9.d.c filter. The receiver wraps at.g,
     * built from scope arg1 and arg4. The method then calls receiver.a(context) and awaits action
     * arg3, whose result it returns. The receiver is unregistered on completion and whenever
     * receiver.a, the action or its resumption throws, so it stays registered only while the
     * action runs.
     */
    private fun registerReceiverAndAwait(obj: Any?): Any? {
        val context = arg2 as Context
        val receiver: net.sydalor.android.j9.d
        val output: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            receiver = arg1 as net.sydalor.android.j9.d
            try {
                net.sydalor.android.lx.d.P(obj)
            } catch (t: Throwable) {
                context.unregisterReceiver(receiver)
                throw t
            }
            output = obj
        } else {
            net.sydalor.android.lx.d.P(obj)
            val scope = arg1 as CoroutineScope
            receiver = net.sydalor.android.j9.d(
                net.sydalor.android.at.g(26, scope, arg4 as net.sydalor.android.j9.p)
            )
            // Registration happens before the try, so a failure inside registerReceiver leaves
            // nothing to unregister.
            context.registerReceiver(receiver, net.sydalor.android.j9.d.c)
            output = try {
                receiver.a(context)
                val action = arg3 as net.sydalor.android.j9.r
                arg1 = receiver
                label = 1
                action.invoke(this)
            } catch (t: Throwable) {
                context.unregisterReceiver(receiver)
                throw t
            }
            if (output === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Normal exit for both the direct path and the resumed path.
        context.unregisterReceiver(receiver)
        return output
    }

    /**
     * Reports error arg3 for context arg2 through session arg1's a. It then passes y arg4,
     * together with the value BuildersKt.a builds from "Error in composition effect coroutine" and
     * the same error, to BuildersKt.j, and returns Unit. Resuming at label 1 skips straight to
     * that second call.
     */
    private fun handleCompositionError(obj: Any?): Any? {
        val error = arg3 as Throwable
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            net.sydalor.android.lx.d.P(obj)
        } else {
            net.sydalor.android.lx.d.P(obj)
            val session = arg1 as net.sydalor.android.a9.m
            val context = arg2 as Context
            label = 1
            session.a(context, error)
        }
        BuildersKt.j(arg4 as y, BuildersKt.a("Error in composition effect coroutine", error))
        return Unit.INSTANCE
    }

    /**
     * Waits until the deadline read from timer arg1's c field has passed. It then passes a
     * TimeoutCancellationException carrying the hash code of block arg4 to BuildersKt.j with scope
     * arg3. The deadline is re-read after every wait, so a later value stored meanwhile extends
     * the wait. Example: the deadline is now+300 ms and is moved to now+800 ms during the first
     * wait; a second wait follows, and the exception comes only after the later time.
     */
    private fun awaitTimeout(obj: Any?): Any? {
        val timer = arg1 as y
        // Labels 0 and 1 share one path because the loop recomputes everything from the deadline
        // on each pass.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        net.sydalor.android.lx.d.P(obj)
        while (true) {
            // The deadline must be a non-null Number; a null value throws NullPointerException
            // from the !! operator.
            val deadline = (timer.c.get()!! as Number).toLong()
            if (deadline <= System.currentTimeMillis()) {
                break
            }
            val remaining = timer.a()
            label = 1
            if (BuildersKt.n(remaining, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        BuildersKt.j(
            arg3 as CoroutineScope,
            TimeoutCancellationException(
                "Timed out of executing block.",
                (arg4 as kotlin.jvm.functions.Function2).hashCode(),
            ),
        )
        return Unit.INSTANCE
    }

    /**
     * Builds a new instance with the same caseIndex and the same input slots, so each run starts
     * from label 0 with its own save slots. For cases 0, 2 to 5, 9, 12, 13, 15, 16, 22 to 26 and
     * 29 the invoke argument goes into arg1, for example the CoroutineScope that case 0 uses for
     * async. The other cases ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, continuation: net.sydalor.android.pq0.d?): net.sydalor.android.pq0.d =
        when (caseIndex) {
            0 -> e(arg2, arg3, arg4, continuation, 0).also { it.arg1 = value }
            // Case 1 passes the slots back in constructor order, which restores arg1 to the second
            // string instead of taking the invoke argument.
            1 -> e(
                arg4 as OTPublishersHeadlessSDK,
                arg3 as com.lansano.otpublishers.headless.UI.UIProperty.d,
                arg2 as String,
                arg1 as String,
                continuation,
            )
            2 -> e(arg2, arg3, arg4, continuation, 2).also { it.arg1 = value }
            3 -> e(
                arg2 as kotlin.jvm.functions.Function2,
                arg3 as net.sydalor.android.fu0.d,
                arg4 as BroadcastReceiver.PendingResult,
                continuation,
            ).also { it.arg1 = value }
            4 -> e(arg2, arg3, arg4, continuation, 4).also { it.arg1 = value }
            5 -> e(arg2, arg3, arg4, continuation, 5).also { it.arg1 = value }
            // Four-input cases copy arg1 as well, so a value stored there at construction survives
            // into the copy.
            6 -> e(arg1, arg2, arg3, arg4, continuation, 6)
            // Case 7 keeps only arg3 and arg4; arg1 and arg2 start empty and are filled during the
            // run.
            7 -> e(arg3, arg4, continuation, 7)
            8 -> e(arg1, arg2, arg3, arg4, continuation, 8)
            9 -> e(arg2, arg3, arg4, continuation, 9).also { it.arg1 = value }
            10 -> e(arg1, arg2, arg3, arg4, continuation, 10)
            11 -> e(arg1, arg2, arg3, arg4, continuation, 11)
            12 -> e(arg3, arg4, continuation, 12).also { it.arg1 = value }
            13 -> e(arg2 as kotlinx.coroutines.flow.Flow, arg3 as MutableSharedFlow, arg4, continuation).also { it.arg1 = value }
            // Case 14 keeps arg1 as the initial value that the case 13 handlers later use for
            // STOP_AND_RESET_REPLAY_CACHE.
            14 -> e(arg2 as SharingStarted, arg3 as kotlinx.coroutines.flow.Flow, arg4 as MutableSharedFlow, arg1, continuation)
            15 -> e(arg4 as com.lansano.otpublishers.headless.UI.DataModels.j, continuation).also { it.arg1 = value }
            16 -> e(
                arg3 as net.sydalor.android.pk.b,
                arg2 as String,
                arg4 as net.sydalor.android.fl.p,
                continuation,
            ).also { it.arg1 = value }
            17 -> e(arg1, arg2, arg3, arg4, continuation, 17)
            18 -> e(arg3 as net.sydalor.android.g3.o, arg4 as kotlin.jvm.functions.Function2, continuation)
            19 -> e(arg1, arg2, arg3, arg4, continuation, 19)
            20 -> e(arg1, arg2, arg3, arg4, continuation, 20)
            21 -> e(arg1, arg2, arg3, arg4, continuation, 21)
            22 -> e(arg3, arg4, continuation, 22).also { it.arg1 = value }
            23 -> e(arg3, arg4, continuation, 23).also { it.arg1 = value }
            24 -> e(
                arg2 as kotlin.jvm.functions.Function1,
                arg3 as AtomicReference<Any?>,
                arg4 as kotlin.jvm.functions.Function2,
                continuation,
            ).also { it.arg1 = value }
            25 -> e(arg3 as yk0, arg4 as kotlin.jvm.functions.Function2, continuation).also { it.arg1 = value }
            26 -> e(arg2, arg3, arg4, continuation, 26).also { it.arg1 = value }
            27 -> e(arg1, arg2, arg3, arg4, continuation, 27)
            28 -> e(arg1, arg2, arg3, arg4, continuation, 28)
            else -> e(arg2, arg3, arg4, continuation, 29).also { it.arg1 = value }
        }

    /**
     * Never runs the receiver itself. A fresh copy from create is started with Unit, so repeated
     * invocations do not share label or saved locals.
     */
    public override fun invoke(obj: Any?, continuation: Any?): Any? =
        (create(obj, continuation as net.sydalor.android.pq0.d?) as e).invokeSuspend(Unit.INSTANCE)

    /**
     * Dispatches on caseIndex. Cases 0 to 17 and 29 run inline below, 18 to 28 go to the private
     * helpers above, and any other index uses the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(obj: Any?): Any? {
        when (caseIndex) {
            // Starts block d, built from arg2 to arg4, with async on scope arg1 and awaits it
            // through t, so d's result is this block's result. Label 1 only returns that value.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                    return obj
                }
                net.sydalor.android.lx.d.P(obj)
                val deferred = async(
                    arg1 as CoroutineScope,
                    null,
                    null,
                    d(
                        arg2 as String,
                        arg3 as com.lansano.otpublishers.headless.UI.UIProperty.d,
                        arg4 as OTPublishersHeadlessSDK,
                        null,
                        0,
                    ),
                    3,
                )
                label = 1
                return deferred.t(this)
            }

            // Runs block g with the SDK, property and both strings on Dispatchers.IO through
            // withContext, and returns its result unchanged.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                    return obj
                }
                net.sydalor.android.lx.d.P(obj)
                val property = arg3 as com.lansano.otpublishers.headless.UI.UIProperty.d
                val first = arg2 as String
                val second = arg1 as String
                val sdk = arg4 as OTPublishersHeadlessSDK
                label = 1
                return withContext(kotlinx.coroutines.Dispatchers.IO, g(sdk, property, first, second, null), this)
            }

            // Prepares an app widget session. When session.i has no value yet and session.d_3.b is
            // present, it first loads one through k9.f.c with context, that provider and
            // session.a_4, suspending at label 1. It then writes the widget size, options, loaded
            // value and ready flag inside the snapshot from C(null, null). When no such snapshot
            // is available, the block throws IllegalStateException.
            2 -> {
                val context = arg3 as Context
                val session = arg2 as net.sydalor.android.a9.m
                val ready: net.sydalor.android.t3.j1
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // ready comes from arg1 on both paths. It is the invoke argument, and it is
                    // saved again before loading so the resumed path finds it.
                    ready = arg1 as net.sydalor.android.t3.j1
                    net.sydalor.android.lx.d.P(obj)
                    loaded = obj
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    ready = arg1 as net.sydalor.android.t3.j1
                    // Loading happens only when session.i is still null and a provider exists;
                    // otherwise loaded stays null and session.i is left as it is.
                    if (session.i.value == null) {
                        val provider = session.d_3.b
                        if (provider != null) {
                            val loader = session.f_2
                            val key = session.a_4
                            arg1 = ready
                            label = 1
                            loaded = (loader as net.sydalor.android.k9.f).c(context, provider, key, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            loaded = null
                        }
                    } else {
                        loaded = null
                    }
                }
                val sizeState = arg4 as MutableState
                // The current snapshot must be a g4.c and must return a non-null result from
                // C(null, null). Anything else falls through to the IllegalStateException at the
                // end.
                val current = net.sydalor.android.g4.n.j()
                val readable = if (current is net.sydalor.android.g4.c) current else null
                if (readable != null) {
                    val snapshot = readable.C(null, null)
                    if (snapshot != null) {
                        try {
                            // The writes below happen between snapshot.j() and g4.g.q(previous).
                            // The inner finally makes q run even if a write throws, and the outer
                            // finally calls snapshot.c() in every case, including when w().e()
                            // throws.
                            val previous = snapshot.j()
                            try {
                                val widgetId = session.e_3
                                val optionsState = session.j
                                val appWidgetId = widgetId.a
                                // Ids from Int.MIN_VALUE through -2 skip the AppWidgetManager
                                // lookup entirely; -1, 0 and positive ids such as 42 are measured.
                                if (!(Int.MIN_VALUE <= appWidgetId && appWidgetId < -1)) {
                                    // getSystemService("appwidget") returns the platform
                                    // AppWidgetManager, which the cast relies on.
                                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics = context.resources.displayMetrics
                                    val info = manager.getAppWidgetInfo(widgetId.a)
                                    // A widget with no provider info reports size 0L.
                                    val size = if (info == null) {
                                        0L
                                    } else {
                                        // minResizeWidth counts only when resizeMode has the
                                        // horizontal-resize bit 1; otherwise Int.MAX_VALUE leaves
                                        // minWidth as the minimum. Example: minWidth 250,
                                        // resizeMode 1, minResizeWidth 110 and density 2.75 give
                                        // 110 / 2.75 = 40.0.
                                        val minWidth = minOf(
                                            info.minWidth,
                                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE,
                                        )
                                        // Same rule for height with the vertical-resize bit 2.
                                        // With resizeMode 1, minResizeHeight is ignored and
                                        // minHeight is used.
                                        val minHeight = minOf(
                                            info.minHeight,
                                            if ((info.resizeMode and 2) != 0) info.minResizeHeight else Int.MAX_VALUE,
                                        )
                                        // Dividing pixel values by density turns them into dp
                                        // before they are combined by p.c.
                                        val density = displayMetrics.density
                                        com.uber.rxdogtag.p.c(minWidth / density, minHeight / density)
                                    }
                                    sizeState.value = net.sydalor.android.f6.h(size)
                                    // Options are fetched only while optionsState is still null,
                                    // so an existing bundle is not replaced.
                                    if ((optionsState.value as Bundle?) == null) {
                                        optionsState.value = manager.getAppWidgetOptions(widgetId.a)
                                    }
                                }
                                // A null loaded value leaves session.i as it was.
                                if (loaded != null) {
                                    session.i.value = loaded
                                }
                                // ready is set last inside the snapshot, after the size and
                                // session data are written.
                                ready.value = true
                            } finally {
                                net.sydalor.android.g4.g.q(previous)
                            }
                            snapshot.w().e()
                        } finally {
                            snapshot.c()
                        }
                        return Unit.INSTANCE
                    }
                }
                throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            }

            // Runs block arg2 for a broadcast and then cleans up: BuildersKt.j on scope arg3,
            // followed by finish on pendingResult arg4. Failures other than cancellation are only
            // logged. A cancellation, or a throwable from BuildersKt.j, is remembered and rethrown
            // after finish has been called.
            3 -> {
                val pendingResult = arg4 as BroadcastReceiver.PendingResult
                val scope = arg3 as net.sydalor.android.fu0.d
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // resumed means the block already reached a suspension. Only in that case is obj
                // passed to P, inside the same error handling as the block call.
                val resumed = label != 0
                var receiverScope: CoroutineScope? = null
                if (!resumed) {
                    net.sydalor.android.lx.d.P(obj)
                    receiverScope = arg1 as CoroutineScope
                }
                var failure: Throwable? = null
                try {
                    try {
                        if (resumed) {
                            net.sydalor.android.lx.d.P(obj)
                        } else {
                            val block = arg2 as kotlin.jvm.functions.Function2
                            label = 1
                            if (block.invoke(receiverScope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (t: Throwable) {
                        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", t)
                    }
                } catch (t: Throwable) {
                    failure = t
                }
                try {
                    // A throwable here replaces any recorded failure, so only the latest one is
                    // rethrown.
                    BuildersKt.j(scope, null)
                } catch (t: Throwable) {
                    failure = t
                }
                // finish is called even after failures. An IllegalStateException from it is logged
                // and not rethrown; any other throwable from finish propagates directly.
                try {
                    pendingResult.finish()
                } catch (ex: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", ex)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit.INSTANCE
            }

            // Calls a1.a with receiver arg2, scope arg1 and context arg3. It then starts one async
            // job per id in arg4, each running z0 for that receiver, context and id, and awaits
            // the list through BuildersKt.h. Example: ids [3, 7] give two jobs that are both
            // started before any is awaited; an empty array gives an empty list.
            4 -> {
                val context = arg3 as Context
                val receiver = arg2 as a1
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val scope = arg1 as CoroutineScope
                    a1.a(receiver, scope, context)
                    val widgetIds = arg4 as IntArray
                    val jobs = ArrayList<Any?>(widgetIds.size)
                    for (widgetId in widgetIds) {
                        jobs.add(async(scope, null, null, z0(receiver, context, widgetId, null), 3))
                    }
                    label = 1
                    if (BuildersKt.h(jobs, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }

            // Ensures a session exists for widget id arg3 and then runs it. Manager arg1 is asked
            // through a, using service a_4 from arg2 and a key derived from the id; a true answer
            // makes the block return null without starting anything. Otherwise a new a9.m built
            // from arg4 and the id is passed to manager.b. After that, f is awaited on the session
            // stored in manager.a_4 under the same key, and f's result is returned.
            5 -> {
                val widgetId = arg3 as net.sydalor.android.a9.d
                val service = (arg2 as d1).a_4
                lateinit var manager: net.sydalor.android.j9.l
                run sessionStarted@{
                    val isRunning: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                net.sydalor.android.lx.d.P(obj)
                                return obj
                            }
                            // Label 2: manager.b finished, so the session is read back from
                            // manager.a_4 rather than taken from a local.
                            manager = arg1 as net.sydalor.android.j9.l
                            net.sydalor.android.lx.d.P(obj)
                            return@sessionStarted
                        }
                        manager = arg1 as net.sydalor.android.j9.l
                        net.sydalor.android.lx.d.P(obj)
                        isRunning = obj
                    } else {
                        net.sydalor.android.lx.d.P(obj)
                        manager = arg1 as net.sydalor.android.j9.l
                        val key = net.sydalor.android.a60.a.t(widgetId.a)
                        arg1 = manager
                        label = 1
                        isRunning = manager.a(service, key, this)
                        if (isRunning === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    if (isRunning as Boolean) {
                        return null
                    }
                    val session = net.sydalor.android.a9.m(arg4 as p0, widgetId)
                    arg1 = manager
                    label = 2
                    if (manager.b(service, session, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The key is derived again from the same id, so it matches the key used for the
                // check.
                val key = net.sydalor.android.a60.a.t(widgetId.a)
                val session = manager.a_4.get(key) as net.sydalor.android.a9.m
                arg1 = null
                label = 3
                return session.f(this)
            }

            // Resets a password with an OTP code. An r0 request is built from arg2 wrapped by yp.j
            // and arg3 wrapped by yp.m, and resetPasswordWithOtpCode is called with it and code
            // arg4. The result is INVALID_OTP only for an unsuccessful 404 response and null for
            // every other response. Any throwable, from the call or from its resumption, is handed
            // to bq.g.c with the repository and turns into UNKNOWN_ERROR.
            6 -> {
                val repository = arg1 as net.sydalor.android.bq.g
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resumed = label != 0
                if (!resumed) {
                    net.sydalor.android.lx.d.P(obj)
                }
                return try {
                    val outcome = if (resumed) {
                        net.sydalor.android.lx.d.P(obj)
                        obj
                    } else {
                        val api = repository.b_3 as ZephrApi
                        val request = r0(
                            net.sydalor.android.yp.j(arg2 as String),
                            net.sydalor.android.yp.m(arg3 as String),
                        )
                        val otpCode = arg4 as String
                        label = 1
                        val call = api.resetPasswordWithOtpCode(request, otpCode, this)
                        if (call === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        call
                    }
                    val response = outcome as Response<*>
                    // Example: a 404 reply maps to INVALID_OTP, and a 200 reply maps to null.
                    if (!response.isSuccessful && response.code() == 404) RegistrationError.INVALID_OTP else null
                } catch (t: Throwable) {
                    net.sydalor.android.bq.g.c(repository, t)
                    RegistrationError.UNKNOWN_ERROR
                }
            }

            // Signs in with a social token in four suspending steps. bq.g.a on repository arg3
            // supplies a token. A g1 is rebuilt from request arg4's a, b and c plus that token and
            // sent with exchangeSocialTokenV2. The body's a field is stored through tokenStore.e,
            // and repository.f loads the session. The result wraps that session with xp.f0 and
            // passes it to aq.b together with 200.
            7 -> {
                val repository = arg3 as net.sydalor.android.bq.g
                var session: Any? = null
                run sessionLoaded@{
                    run tokenSaved@{
                        var response: Any? = null
                        // Nested labelled runs let a resumption jump past finished steps: label 4
                        // goes straight to the result, 3 to the session load, 2 to checking the
                        // exchange response, and 1 to building the exchange request.
                        run exchanged@{
                            val request: g1
                            val api: ZephrApi
                            val token: Any?
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                            }
                                            net.sydalor.android.lx.d.P(obj)
                                            session = obj
                                            return@sessionLoaded
                                        }
                                        net.sydalor.android.lx.d.P(obj)
                                        return@tokenSaved
                                    }
                                    net.sydalor.android.lx.d.P(obj)
                                    response = obj
                                    return@exchanged
                                }
                                request = arg2 as g1
                                api = arg1 as ZephrApi
                                net.sydalor.android.lx.d.P(obj)
                                token = obj
                            } else {
                                net.sydalor.android.lx.d.P(obj)
                                api = repository.b_3 as ZephrApi
                                request = arg4 as g1
                                // api and request are saved before the token call because building
                                // the exchange request needs both afterwards.
                                arg1 = api
                                arg2 = request
                                label = 1
                                token = net.sydalor.android.bq.g.a(repository, this)
                                if (token === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            val exchangeRequest = g1(request.a, request.b, request.c, token as String)
                            arg1 = null
                            arg2 = null
                            label = 2
                            response = api.exchangeSocialTokenV2(exchangeRequest, this)
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        val httpResponse = response as Response<*>
                        // Any unsuccessful response aborts the block with HttpException, so no
                        // token is stored and no session is loaded.
                        if (!httpResponse.isSuccessful) {
                            throw HttpException(httpResponse)
                        }
                        val body = httpResponse.body() as net.sydalor.android.xp.d1?
                        val authToken = body?.a ?: ""
                        val tokenStore = repository.d_3 as net.sydalor.android.cq.f
                        arg1 = null
                        arg2 = null
                        label = 3
                        if (tokenStore.e(authToken, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    arg1 = null
                    arg2 = null
                    label = 4
                    session = repository.f(this)
                    if (session === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return net.sydalor.android.aq.b(
                    net.sydalor.android.xp.f0(session as net.sydalor.android.ij.c),
                    200,
                )
            }

            // Suspends in BuildersKt.m with the d_3 value of arg1, then passes the three ObjectRef
            // holders in arg2 to arg4 to bv.m.c and completes.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val delayMillis = (arg1 as net.sydalor.android.bv.m).d_3
                    label = 1
                    if (BuildersKt.m(delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                net.sydalor.android.bv.m.c(arg2 as ObjectRef, arg3 as ObjectRef, arg4 as ObjectRef)
                return Unit.INSTANCE
            }

            // Runs block f, built from arg1 to arg4, through BuildersKt.l. This block cannot
            // finish normally: a return from that call, direct or resumed, ends in
            // KotlinNothingValueException.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val block = f(
                        arg1 as n0,
                        arg2 as kotlin.jvm.functions.Function1,
                        arg3 as net.sydalor.android.c3.b,
                        arg4 as d0,
                        null,
                        1,
                    )
                    label = 1
                    if (BuildersKt.l(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }

            // Passes pointer scope arg3 to z2.d together with a d3.y built from node arg1's z_2
            // and handler arg2, and an ak0.e0 wrapping target arg4, the handler and b1 for the
            // node. The block completes once z2.d has.
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val node = arg1 as k1
                    val nodeState = node.z_2
                    val handler = arg2 as net.sydalor.android.d3.w
                    val pointerScope = arg3 as v
                    val target = arg4 as net.sydalor.android.ak0.h
                    val onUpdate = b1(node, 11)
                    label = 1
                    val outcome = z2.d(
                        pointerScope,
                        net.sydalor.android.d3.y(nodeState, handler, null),
                        net.sydalor.android.ak0.e0(target, 6, handler, onUpdate),
                        this,
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit.INSTANCE
            }

            // Loads an article's GraphqlQueryType and shows the article. First l(fragment, null,
            // 3) runs on Dispatchers.Main, then wg.e.a looks up the type for articleId through the
            // fragment's view model. If lx.d.F accepts the type, n runs on Main with the article
            // and fragment. Otherwise the type is written into the article, or into a new Article
            // when none was given, and i runs on Main with the fragment, article and list arg4.
            11 -> {
                val articleId = arg2 as String?
                var article = arg3 as Article?
                val fragment = arg1 as ArticleFragment
                var queryType: Any? = null
                run typeLoaded@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                // Labels 3 and 4 mark the final main-thread step, so resuming
                                // there just completes.
                                if (label != 3 && label != 4) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                net.sydalor.android.lx.d.P(obj)
                                return Unit.INSTANCE
                            }
                            net.sydalor.android.lx.d.P(obj)
                            queryType = obj
                            return@typeLoaded
                        }
                        net.sydalor.android.lx.d.P(obj)
                    } else {
                        net.sydalor.android.lx.d.P(obj)
                        label = 1
                        if (withContext(kotlinx.coroutines.Dispatchers.Main, l(fragment, null, 3), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached after the first main-thread step, whether that step returned
                    // directly or resumed at label 1.
                    val viewModel = fragment.viewModel
                    label = 2
                    queryType = net.sydalor.android.wg.e.a(viewModel.e, articleId, this)
                    if (queryType === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val type = queryType as GraphqlQueryType?
                if (net.sydalor.android.lx.d.F(type)) {
                    label = 3
                    if (withContext(kotlinx.coroutines.Dispatchers.getMain(), n(article, fragment, null, 7), this) !== COROUTINE_SUSPENDED) {
                        return Unit.INSTANCE
                    }
                } else {
                    // An existing Article is changed in place, so any other holder of that object
                    // also sees the new query type. Without one, a new Article is built from the
                    // id and type.
                    if (article != null) {
                        article.graphqlQueryType = type
                    } else {
                        article = Article(id = articleId, graphqlQueryType = type)
                    }
                    label = 4
                    if (withContext(
                            kotlinx.coroutines.Dispatchers.Main,
                            i(fragment, article, arg4 as List<*>?, null, 5),
                            this,
                        ) !== COROUTINE_SUSPENDED
                    ) {
                        return Unit.INSTANCE
                    }
                }
                // Reached only when the last withContext call suspended.
                return COROUTINE_SUSPENDED
            }

            // Handles one channel result from arg1 for holder arg3. A value that is not a cu0.m is
            // stored in latest.b, and nothing is passed on. For a cu0.m, a cause found by cu0.n.a
            // is rethrown. With no cause, a pending value in latest.b is passed to j on collector
            // arg4, and latest.b is then set to eu0.b.d.
            12 -> {
                val latest: ObjectRef
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    latest = arg2 as ObjectRef
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val channelValue = (arg1 as net.sydalor.android.cu0.n).a
                    latest = arg3 as ObjectRef
                    val closed = channelValue is net.sydalor.android.cu0.m
                    if (!closed) {
                        latest.b = channelValue
                    }
                    val collector = arg4 as kotlinx.coroutines.flow.FlowCollector
                    if (!closed) {
                        return Unit.INSTANCE
                    }
                    val cause = net.sydalor.android.cu0.n.a(channelValue)
                    if (cause != null) {
                        throw cause
                    }
                    val pending = latest.b
                    if (pending != null) {
                        // Example: if latest.b holds eu0.b.b_3, j receives null; any other
                        // non-null value is passed as it is.
                        val emitted = if (pending !== net.sydalor.android.eu0.b.b_3) pending else null
                        arg1 = channelValue
                        arg2 = latest
                        label = 1
                        if (collector.j(emitted, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                latest.b = net.sydalor.android.eu0.b.d
                return Unit.INSTANCE
            }

            // Acts on one SharingCommand from arg1. START collects upstream arg2 into shared flow
            // arg3 and finishes when that collection does. STOP does nothing.
            // STOP_AND_RESET_REPLAY_CACHE calls d() on the shared flow when initial value arg4 is
            // the FlowKt.c value, and a(arg4) otherwise.
            13 -> {
                val sharedFlow = arg3 as net.sydalor.android.eu0.a
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    when (arg1 as SharingCommand) {
                        SharingCommand.START -> {
                            val upstream = arg2 as kotlinx.coroutines.flow.Flow
                            label = 1
                            if (upstream.c(sharedFlow as kotlinx.coroutines.flow.FlowCollector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        SharingCommand.STOP -> {
                        }
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            if (arg4 === kotlinx.coroutines.flow.FlowKt.c) {
                                (sharedFlow as MutableSharedFlow).d()
                            } else {
                                (sharedFlow as MutableSharedFlow).a(arg4)
                            }
                        }
                    }
                }
                return Unit.INSTANCE
            }

            // Starts sharing upstream arg3 into shared flow arg4 according to started arg2. u1.a
            // collects at once. u1.b first waits through FlowKt.q on the flow from sharedFlow.i()
            // with du0.a1, then collects under label 3. Any other strategy maps sharedFlow.i()
            // through started.a and FlowKt.l and hands the resulting commands to a case 13 handler
            // built with upstream, the shared flow and initial value arg1.
            14 -> {
                val upstream = arg3 as kotlinx.coroutines.flow.Flow
                val sharedFlow = arg4 as net.sydalor.android.eu0.a
                if (label != 0) {
                    // Labels 1, 3 and 4 are the final waits of the three strategies and just
                    // complete; label 2 continues to the collection below.
                    if (label == 1) {
                        net.sydalor.android.lx.d.P(obj)
                        return Unit.INSTANCE
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        net.sydalor.android.lx.d.P(obj)
                        return Unit.INSTANCE
                    }
                    net.sydalor.android.lx.d.P(obj)
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    val started = arg2 as SharingStarted
                    if (started === u1.a) {
                        label = 1
                        if (upstream.c(sharedFlow as kotlinx.coroutines.flow.FlowCollector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit.INSTANCE
                    }
                    if (started !== u1.b) {
                        val commands = kotlinx.coroutines.flow.FlowKt.l(started.a(sharedFlow.i()))
                        // The handler is built with a null completion; case 13 reads each command
                        // from arg1, which its create fills with the invoke argument.
                        val handler = e(upstream, sharedFlow as MutableSharedFlow, arg1, null)
                        label = 4
                        if (kotlinx.coroutines.flow.FlowKt.j(commands, handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit.INSTANCE
                    }
                    val subscriptionCount = sharedFlow.i()
                    val predicate = net.sydalor.android.du0.a1(2, null, 0)
                    label = 2
                    if (kotlinx.coroutines.flow.FlowKt.q(subscriptionCount, predicate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                label = 3
                if (upstream.c(sharedFlow as kotlinx.coroutines.flow.FlowCollector, this) !== COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE
                }
                return COROUTINE_SUSPENDED
            }

            // Flushes queued events from model arg4 once per interval, for as long as
            // BuildersKt.x(scope) is true. Each round calls a(this) on model.e_3. If list model.f
            // is non-empty, it logs the size, passes the list to store.v and clears it. It then
            // calls c(null) on model.e_3 and waits in BuildersKt.n for the value built from 1 and
            // DurationUnit.SECONDS. Example: three queued events log "Persisting 3 events", and
            // the list is empty after v returns.
            15 -> {
                lateinit var scope: CoroutineScope
                lateinit var model: com.lansano.otpublishers.headless.UI.DataModels.j
                lateinit var mutex: net.sydalor.android.ku0.a
                var locked = false
                when (label) {
                    0 -> {
                        net.sydalor.android.lx.d.P(obj)
                        scope = arg1 as CoroutineScope
                    }
                    // Label 1: a(this) has completed, so locked skips that call on this pass and
                    // the list is processed straight away.
                    1 -> {
                        model = arg3 as com.lansano.otpublishers.headless.UI.DataModels.j
                        mutex = arg2 as net.sydalor.android.ku0.a
                        scope = arg1 as CoroutineScope
                        net.sydalor.android.lx.d.P(obj)
                        locked = true
                    }
                    // Label 2: v has finished, so the list is cleared and c(null) is called here
                    // before the wait starts, as in the loop.
                    2 -> {
                        val persistedModel = arg3 as com.lansano.otpublishers.headless.UI.DataModels.j
                        mutex = arg2 as net.sydalor.android.ku0.a
                        scope = arg1 as CoroutineScope
                        // If v failed or the clear throws, c(null) still runs before the rethrow,
                        // and the list keeps its events.
                        try {
                            net.sydalor.android.lx.d.P(obj)
                            (persistedModel.f as ArrayList<Any?>).clear()
                        } catch (t: Throwable) {
                            mutex.c(null)
                            throw t
                        }
                        mutex.c(null)
                        val interval = net.sydalor.android.rt0.g.p(1, DurationUnit.SECONDS)
                        arg1 = scope
                        arg2 = null
                        arg3 = null
                        label = 3
                        if (BuildersKt.n(interval, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    3 -> {
                        scope = arg1 as CoroutineScope
                        net.sydalor.android.lx.d.P(obj)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // A false BuildersKt.x(scope) ends the loop between rounds, never while the
                    // list is being handled.
                    if (!locked) {
                        if (!BuildersKt.x(scope)) {
                            return Unit.INSTANCE
                        }
                        model = arg4 as com.lansano.otpublishers.headless.UI.DataModels.j
                        val lock = model.e_3 as net.sydalor.android.ku0.c
                        arg1 = scope
                        arg2 = lock
                        arg3 = model
                        label = 1
                        if (lock.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    // locked is reset right after use, so every later pass calls a(this) on
                    // model.e_3 again.
                    locked = false
                    try {
                        // v receives this list object itself, and the clear below runs only after
                        // v returns, so a failing v leaves the events in the list.
                        val pending = model.f as ArrayList<Any?>
                        if (!pending.isEmpty()) {
                            net.sydalor.android.fj0.g.a("Persisting " + pending.size + " events")
                            val store = model.c_3 as b0
                            arg1 = scope
                            arg2 = mutex
                            arg3 = model
                            label = 2
                            if (store.v(pending, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            (model.f as ArrayList<Any?>).clear()
                        }
                    } catch (t: Throwable) {
                        mutex.c(null)
                        throw t
                    }
                    mutex.c(null)
                    val interval = net.sydalor.android.rt0.g.p(1, DurationUnit.SECONDS)
                    arg1 = scope
                    arg2 = null
                    arg3 = null
                    label = 3
                    if (BuildersKt.n(interval, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // Submits OTP code arg2 for the flow in state.a. After logging under "AutoOtpVM",
            // SIGN_UP and RESET_PASSWORD each run bq.a with the repository and code on the
            // repository's dispatcher f through withContext; labels 1 and 2 tell the two apart on
            // resume. A throwable is passed to lx.d.y, whose return becomes the outcome. When
            // lq0.m.a finds a failure in the outcome, the flow type is logged.
            16 -> {
                val code = arg2 as String
                val state = arg3 as net.sydalor.android.pk.b
                val outcome: Any? = if (label == 0) {
                    net.sydalor.android.lx.d.P(obj)
                    net.sydalor.android.logging.LogTree.a.I("AutoOtpVM")
                    net.sydalor.android.logging.LogTree.e(state.a, code, state.e)
                    val viewModel = arg4 as net.sydalor.android.fl.p
                    try {
                        when (state.a as OtpFlowType) {
                            OtpFlowType.SIGN_UP -> {
                                val repository = viewModel.b_3
                                arg1 = null
                                label = 1
                                val signUp = withContext(
                                    repository.f as kotlinx.coroutines.CoroutineDispatcher,
                                    net.sydalor.android.bq.a(repository, code, null, 3),
                                    this,
                                )
                                if (signUp === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                Unit.INSTANCE
                            }
                            OtpFlowType.RESET_PASSWORD -> {
                                val repository = viewModel.b_3
                                arg1 = null
                                label = 2
                                val reset = withContext(
                                    repository.f as kotlinx.coroutines.CoroutineDispatcher,
                                    net.sydalor.android.bq.a(repository, code, null, 2),
                                    this,
                                )
                                if (reset === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                reset
                            }
                        }
                    } catch (t: Throwable) {
                        net.sydalor.android.lx.d.y(t)
                    }
                } else {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        net.sydalor.android.lx.d.P(obj)
                        // On resume the SIGN_UP result is replaced by Unit and the RESET_PASSWORD
                        // result is kept, matching the direct path.
                        if (label == 2) obj else Unit.INSTANCE
                    } catch (t: Throwable) {
                        net.sydalor.android.lx.d.y(t)
                    }
                }
                if (net.sydalor.android.lq0.m.a(outcome) != null) {
                    net.sydalor.android.logging.LogTree.a.I("AutoOtpVM")
                    net.sydalor.android.logging.LogTree.o(state.a)
                }
                return Unit.INSTANCE
            }

            // Resets the password through the case 6 block and updates the screen. Before the
            // call, the current value of viewModel.l is kept in viewModel.k and bl.p.a is posted
            // through l.m. A null error pops p_2 and posts a bl.s built from email arg2. When
            // there is an error, it is written into the saved state if that state is a bl.q, by
            // copying its a with bl.j.a. Either way the saved state is put back through l.l.
            17 -> {
                val viewModel = arg1 as net.sydalor.android.fl.p
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    net.sydalor.android.lx.d.P(obj)
                    outcome = obj
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    viewModel.k = viewModel.l.value as net.sydalor.android.bl.y
                    viewModel.l.m(null, net.sydalor.android.bl.p.a)
                    val repository = viewModel.b_3
                    val email = arg2 as String
                    val newPassword = arg3 as String
                    val otpCode = arg4 as String
                    label = 1
                    // e(..., 6) fills arg1 to arg4 with repository, email, new password and code,
                    // which is the order case 6 reads them in.
                    outcome = withContext(
                        repository.f as kotlinx.coroutines.CoroutineDispatcher,
                        e(repository, email, newPassword, otpCode, null, 6),
                        this,
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val error = outcome as RegistrationError?
                if (error == null) {
                    viewModel.p_2.pop()
                    viewModel.l.m(null, net.sydalor.android.bl.s(net.sydalor.android.bl.e(arg2 as String)))
                } else {
                    var uiState = viewModel.k
                    if (uiState is net.sydalor.android.bl.q) {
                        val updated = net.sydalor.android.bl.j.a(uiState.a, null, null, null, null, error, 127)
                        uiState = net.sydalor.android.bl.q(updated)
                    }
                    viewModel.k = uiState
                    viewModel.l.l(uiState)
                }
                return Unit.INSTANCE
            }

            // Cases 18 to 28 live in the private helpers above, and each receives the resume value
            // unchanged.
            18 -> return retryWhenUnavailable(obj)
            19 -> return fetchJson(obj)
            20 -> return updateNotification(obj)
            21 -> return submitAliasIdentity(obj)
            22 -> return copyBufferedStream(obj)
            23 -> return copyInputStream(obj)
            24 -> return replaceJobAndRun(obj)
            25 -> return launchIsolated(obj)
            26 -> return registerReceiverAndAwait(obj)
            27 -> return handleCompositionError(obj)
            28 -> return awaitTimeout(obj)

            else -> {
                // Handles 29, which create uses for every index outside 0 to 28. It awaits loader
                // arg2's e and reports the outcome on Dispatchers.Main in scope arg1. A result
                // that is not a Result.Failure launches l with onSuccess arg3, and an error found
                // by lq0.m.a launches n with onFailure arg4 and that error.
                val scope: CoroutineScope
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = arg1 as CoroutineScope
                    net.sydalor.android.lx.d.P(obj)
                    // On resume the value arrives wrapped in lq0.m, and its b field is the outcome
                    // checked below.
                    outcome = (obj as net.sydalor.android.lq0.m).b
                } else {
                    net.sydalor.android.lx.d.P(obj)
                    scope = arg1 as CoroutineScope
                    val loader = arg2 as t0
                    arg1 = scope
                    label = 1
                    outcome = loader.e(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val onSuccess = arg3 as kotlin.jvm.functions.Function0
                val onFailure = arg4 as kotlin.jvm.functions.Function1
                // The two launches are checked independently and do not suspend this block, which
                // returns Unit right after starting them.
                if (outcome !is kotlin.Result.Failure) {
                    launch(scope, kotlinx.coroutines.Dispatchers.getMain(), null, l(onSuccess, null, 13), 2)
                }
                val error = net.sydalor.android.lq0.m.a(outcome)
                if (error != null) {
                    launch(scope, kotlinx.coroutines.Dispatchers.Main, null, n(onFailure, error, null, 23), 2)
                }
                return Unit.INSTANCE
            }
        }
    }
}
