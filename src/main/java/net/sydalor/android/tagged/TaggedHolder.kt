/*
 * Holds one payload in data and acts as many unrelated callbacks and helpers, with the integer
 * kind chosen at construction fixing the payload type. Each method casts data to the type it
 * needs, so calling a method that does not match the kind throws ClassCastException. Only
 * onFailure and onResponse branch on kind directly. The scope methods peekScope, expectScope and
 * verifyComplete share the ArrayDeque from kind 5, viewToJson reuses the IntArray buffer, and the
 * Retrofit callbacks act on the kind 16, 17 and 18 targets. The companion helpers use no instance
 * state.
 */
package net.sydalor.android.tagged

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.libs.elrifen.exception.ElriFenInitializationException
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.internal.TelemetryData
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import java.io.ObjectInputStream
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import net.sydalor.android.ads4.c41
import net.sydalor.android.ads4.nj
import net.sydalor.android.ads4.sf
import net.sydalor.android.ads4.sj
import net.sydalor.android.ads4.sk
import net.sydalor.android.ads4.t21
import net.sydalor.android.ads4.vr
import org.json.JSONException
import org.json.JSONObject
import org.objenesis.ObjenesisException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaggedHolder : net.sydalor.android.p1.i, net.sydalor.android.m10.p, c41, net.sydalor.android.ty.d0,
    net.sydalor.android.m10.k, net.sydalor.android.iv.c, Callback<Any?>, net.sydalor.android.z1.o,
    net.sydalor.android.xx0.a {

    /**
     * Selects the payload type at construction and picks the branch in onFailure and onResponse.
     */
    @JvmField
    val kind: Int

    /**
     * Payload whose runtime type must match what the called method casts it to; it can stay null
     * only through the constructor that skips initialisation.
     */
    @JvmField
    var data: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 gets an empty deque for the scope methods, kind 12 gets a u0, and every other
        // kind gets a two-slot IntArray that viewToJson fills with screen coordinates.
        data = when (kind) {
            5 -> ArrayDeque<Any>(16)
            12 -> net.sydalor.android.v9.u0()
            else -> IntArray(2)
        }
    }

    /**
     * Leaves data null so the caller can assign it later.
     */
    constructor(kind: Int, noInit: Boolean) {
        this.kind = kind
    }

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    constructor(format: net.sydalor.android.yu0.m) {
        kind = 14
        data = format
    }

    /**
     * Builds a kind 15 holder whose spec takes its a field from y1.e0.a and its b_3 field from the
     * screen density.
     */
    constructor(density: net.sydalor.android.f6.c) {
        kind = 15
        val friction = net.sydalor.android.y1.e0.a
        val spec = net.sydalor.android.q8.e(0)
        spec.a = friction
        val densityValue = density.c()
        // gravity in inches per second squared, scaled by pixels per inch and a friction factor
        spec.b_3 = densityValue * 386.0878f * 160.0f * 0.84f
        // With densityValue 2.0, b_3 = 2.0 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        data = spec
    }

    /**
     * Creates one z1.x per dimension of the vector, and each uses the shared damping ratio and
     * stiffness; get(i) later returns the element built from vector.a(i).
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: net.sydalor.android.z1.n) {
        kind = 20
        val size = vector.b()
        data = Array(size) { index -> net.sydalor.android.z1.x(dampingRatio, stiffness, vector.a(index)) }
    }

    /**
     * Sends the held TelemetryData over the service binder as a one-way transaction with code 1
     * and no reply parcel.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val completion = completionSource as net.sydalor.android.h30.i
        val service: sf = (client as net.sydalor.android.r10.e).service as net.sydalor.android.r10.c
        val telemetry: Parcelable? = data as TelemetryData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.d)
        // A leading int of 0 or 1 tells the receiver whether a parcelled object follows.
        if (telemetry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetry.writeToParcel(parcel, 0)
        }
        // The finally block recycles the parcel even when transact throws, and in that case
        // completion.b is never reached and the exception propagates.
        try {
            service.c.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.b(null)
    }

    /**
     * Reports a non-fatal to Crashlytics whose message embeds the exception's text, while the
     * attached cause is a new IllegalStateException and not the given exception.
     */
    override fun b(exception: net.sydalor.android.gb0.a) {
        val crashlytics = Crashlytics
        val message = "Error initializing ElriFen SDK: $exception"
        val cause = IllegalStateException()
        crashlytics.nonFatal(ElriFenInitializationException(message, cause))
        exception.toString()
        net.sydalor.android.logging.LogTree.m(*arrayOf<Any?>())
    }

    /**
     * Completes the u20.k payload's pending h30.i with a null result.
     */
    override fun c(client: Any?) {
        ((data as net.sydalor.android.u20.k).c.d_3 as net.sydalor.android.h30.i).d(null)
    }

    override fun d(container: net.sydalor.android.ty.f): Any? {
        return (data as net.sydalor.android.ty.e0).e_3.C(container)
    }

    /**
     * Returns the view's on-screen rectangle, and a null view gives an all-zero rectangle.
     */
    fun viewToJson(view: View?): JSONObject {
        val location = data as IntArray
        if (view == null) {
            return net.sydalor.android.t90.b.a(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        // Overwrites the shared two-slot buffer, so each call replaces the previous coordinates.
        view.getLocationOnScreen(location)
        return net.sydalor.android.t90.b.a(location[0], location[1], width, height)
    }

    /**
     * Never consumes the menu item.
     */
    override fun g(menu: net.sydalor.android.p1.k, item: MenuItem): Boolean {
        return false
    }

    /**
     * Indexes the array built by the kind 20 constructor, so an index outside 0 until vector.b()
     * throws.
     */
    override fun get(index: Int): net.sydalor.android.z1.w {
        @Suppress("UNCHECKED_CAST")
        return (data as Array<net.sydalor.android.z1.x>)[index]
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): net.sydalor.android.q60.a {
        // getInt throws JSONException when settings_version is missing or not numeric.
        val version = json.getInt("settings_version")
        val translator: net.sydalor.android.q60.b =
            when (version) {
                3 -> net.sydalor.android.k60.f(22)
                else -> {
                    Log.e(
                        "FirebaseCrashlytics",
                        "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                        null
                    )
                    net.sydalor.android.k1.r(22)
                }
            }

        return translator.f(data as net.sydalor.android.d30.u, json)
    }

    /**
     * Throws while any scope remains on the deque and reports the stack size and the top scope.
     */
    @Throws(IOException::class)
    fun verifyComplete() {
        val stack = data as ArrayDeque<*>
        if (!stack.isEmpty()) {
            throw IOException("data item not completed, stackSize: " + stack.size + " scope: " + peekScope())
        }
    }

    /**
     * Throws only when the top scope differs from expectedScope and is -1 or -2, so a top of 3
     * with 5 expected returns quietly, while a top of -1 with 5 expected throws.
     */
    @Throws(IOException::class)
    fun expectScope(expectedScope: Long) {
        var scope = peekScope()

        if (scope == expectedScope) {
            return
        }

        if (scope != -1L) {
            if (scope != -2L) {
                return
            }
            scope = -2L
        }
        // The found scope is appended after the text r1.r builds around expectedScope.
        throw IOException(
            net.sydalor.android.c3.r1.r(expectedScope, "expected non-string scope or scope ", " but found ")
                .append(scope).toString()
        )
    }

    /**
     * Runs t() on every registered provider unless the toolbar's b.u exists and its m() is true,
     * then forwards the menu to the toolbar's P callback if one is set.
     */
    override fun k(menu: net.sydalor.android.p1.k) {
        val toolbar = data as Toolbar
        val overflowMenu: androidx.appcompat.widget.b? = toolbar.b.u
        if (overflowMenu == null || !overflowMenu.m()) {
            @Suppress("UNCHECKED_CAST")
            for (provider in toolbar.H.b as CopyOnWriteArrayList<net.sydalor.android.i7.o>) {
                (provider as net.sydalor.android.w8.c0).a.t()
            }
        }
        val callback: net.sydalor.android.i7.c0? = toolbar.P
        callback?.k(menu)
    }

    /**
     * Returns 0 for an empty deque, otherwise the top element, which must be a Long.
     */
    fun peekScope(): Long {
        val stack = data as ArrayDeque<*>
        if (stack.isEmpty()) {
            return 0
        }
        return stack.peek() as Long
    }

    /**
     * Builds the instance by reading the next object from the held ObjectInputStream.
     */
    override fun newInstance(): Any? {
        try {
            return (data as ObjectInputStream).readObject()
        } catch (e: ClassNotFoundException) {
            throw Error("ClassNotFoundException: " + e.message)
        } catch (e: Exception) {
            throw ObjenesisException(e)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            16 -> {
                data as net.sydalor.android.dm0.f
                t.localizedMessage
            }
            // A kind 17 failure tells the target's u through f0, the same call made for an
            // unsuccessful or empty response.
            17 -> {
                val target = data as net.sydalor.android.gm0.a
                t.localizedMessage
                target.a.u.f0()
            }
            18 -> {
                data as net.sydalor.android.d30.t
                t.localizedMessage
            }
            else -> {
                data as net.sydalor.android.o70.b
                t.localizedMessage
            }
        }
    }

    /**
     * Kind 16 passes the target's d and c.a_4 to dm0.l.i whatever the response says, while kind 17
     * merges the returned items into the module's list.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            16 -> {
                val target = data as net.sydalor.android.dm0.f
                net.sydalor.android.dm0.l.i(target.d, target.c.a_4)
            }
            17 -> {
                val module = (data as net.sydalor.android.gm0.a).a
                // A successful response with a body and a non-null item list ends in g0, and every
                // other outcome calls f0.
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body() as net.sydalor.android.bn0.a?
                    if (body != null) {
                        val items = body.b
                        if (items != null) {
                            module.C = true
                            val entries = module.w
                            // B compares the raw item count with the limit D before filtering, so
                            // 4 items against a D of 5 set B to true even if one of them is
                            // skipped.
                            module.B = items.size <= module.D
                            // Skips the item whose b equals the module's current n, and appends
                            // the rest to w without clearing it, so earlier entries stay in the
                            // counts.
                            for (item in body.b) {
                                val articleId = module.n
                                if (articleId != null && articleId == item.b) {
                                    continue
                                }
                                entries.add(net.sydalor.android.im0.h(item, null))
                            }
                            // Counts entries whose b is non-null, so with 3 entries of which 2
                            // have a value, total is 3 and shown is 2.
                            if (!entries.isEmpty()) {
                                var withValue = 0
                                for (i in 0 until entries.size) {
                                    if ((entries[i] as net.sydalor.android.im0.h).b != null) {
                                        withValue++
                                    }
                                }
                                // The analytics event is built and sent through the tracker only
                                // when A is set, and g0 still receives the entries without it.
                                if (module.A != null) {
                                    val tracker = module.e
                                    val articleId = module.n
                                    val sessionId = module.m
                                    val total: Int = entries.size
                                    val shown: Int = withValue
                                    val builder = net.sydalor.android.km0.a(0)
                                    builder.a()
                                    builder.e(total)
                                    builder.d(shown)
                                    builder.b()
                                    builder.j(total)
                                    builder.g(shown)
                                    builder.h()
                                    builder.f(null)
                                    builder.i()
                                    builder.c(null)
                                    val event = net.sydalor.android.km0.l()
                                    event.k((tracker.i as UUID).toString())
                                    event.f("vf-content-recirculation")
                                    event.y("vf-content-recirculation")
                                    event.b(builder)
                                    event.l("analytics.trackAd")
                                    event.o(tracker.h(articleId, sessionId, null, null))
                                    event.w(tracker.i(articleId))
                                    tracker.n(event)
                                }
                            }
                            module.u.g0(entries)
                            return
                        }
                    }
                    module.u.f0()
                } else {
                    module.u.f0()
                }
            }
            18 -> {
                data as net.sydalor.android.d30.t
            }
            else -> {
                data as net.sydalor.android.o70.b
            }
        }
    }

    /**
     * Creates the shared ff.t client on first use under the iv.b.a_4 lock, so concurrent callers
     * share a single instance.
     */
    override fun onSuccess() {
        val client = synchronized(net.sydalor.android.iv.b.a_4) {
            if (net.sydalor.android.iv.a.c == null) {
                net.sydalor.android.iv.a.c = net.sydalor.android.ff.t(3)
            }
            net.sydalor.android.iv.a.c as net.sydalor.android.ff.t
        }
        // Stores the value in py.j.f_2 before the callback runs, so other readers of that field
        // see it as well.
        net.sydalor.android.py.j.f_2 = client.k().y()
        net.sydalor.android.logging.LogTree.e(*arrayOf<Any?>())
        val callback = data as net.sydalor.android.y2.i
        val profileId = net.sydalor.android.py.j.f_2
        // A null value reaches the callback as an empty string.
        callback.invoke(profileId ?: "")
    }

    /**
     * Requests a banner through W4 with an empty Bundle and returns the future it exposes.
     */
    override fun zza_3(): ListenableFuture<*> {
        val loader = data as net.sydalor.android.s00.i
        return try {
            loader.W4(loader.d_3, null, AdFormat.BANNER.name, null, null, Bundle()).b.zzb() as ListenableFuture<*>
        } catch (e: NullPointerException) {
            t21.k(e)
        }
    }

    companion object {
        /**
         * Calls sj.a(context) before reading any flag, and only when both sk.j.o() and the Cc flag
         * are true is the load handed to the l00.a.b executor, otherwise vr loads it on the
         * calling thread.
         */
        @JvmStatic
        fun requestAd(
            context: Context, adFormat: AdFormat, request: net.sydalor.android.zz.f,
            adLoaderCallback: net.sydalor.android.v00.a
        ) {
            sj.a(context)
            if (sk.j.o() as Boolean) {
                val flag: nj = sj.Cc
                if (net.sydalor.android.g00.r.e.c.a(flag) as Boolean) {
                    net.sydalor.android.l00.a.b.execute(
                        net.sydalor.android.b00.a(context, adFormat, request, adLoaderCallback, 15)
                    )
                    return
                }
            }
            vr(context, 0, adFormat, request.a).e(adLoaderCallback)
        }

        /**
         * Mutates the given payload, adding relatedFile only for a non-null position and always
         * setting onclick to play.
         */
        @JvmStatic
        fun putPlayAction(position: String?, payload: JSONObject): String {
            // A JSONException is printed and swallowed, so the returned string may lack the keys
            // that failed to be added.
            try {
                position?.let { payload.put("relatedFile", it) }
                payload.put("onclick", "play")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return payload.toString()
        }
    }
}
