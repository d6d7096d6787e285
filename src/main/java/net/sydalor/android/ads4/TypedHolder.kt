/*
 * TypedHolder keeps two untyped slots, first and second, and the constructor that builds an
 * instance fills them for one role, recorded in kind. Each interface method later casts the slots
 * back to the types its role stored. The roles include a truncating AES-CMAC, a per-thread
 * soft-referenced object pool, an action-mode callback that also tears down its host's UI, range
 * and visibility checks on children, a cached availability lookup, binder forwarding of ad
 * messages and failures, and bulk failing of pending results. A method called on an instance built
 * for a different role fails with a ClassCastException, so each method must be paired with the
 * constructor that stores the types it expects.
 */
package net.sydalor.android.ads4

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.media.MediaCodec
import android.os.Looper
import android.os.RemoteException
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType
import com.torvalix.app.core.common.model.commenting.ViaFouraContainerType
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.ads.zzcbe
import com.google.android.gms.internal.ads.zzdol
import com.google.android.gms.internal.ads.zzfmd
import com.google.android.gms.internal.ads.zzfqc
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.common.collect.ImmutableList
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFNewCommentAction.VFNewCommentActionType
import net.sydalor.android.actionmode.ActionModeHandle
import net.sydalor.android.actionmode.ActionModeListener
import net.sydalor.android.adapterapi.AdapterProvider
import net.sydalor.android.adapterimpl.AdapterFactory
import net.sydalor.android.adapterimpl.AdapterOptions
import net.sydalor.android.adlog.AdLog
import net.sydalor.android.analytics.AnalyticsListener
import net.sydalor.android.animated.AnimatedDrawableResource
import net.sydalor.android.animated.HeaderDecodedListener
import net.sydalor.android.availability.AvailabilityChecker
import net.sydalor.android.bounds.BoundsState
import com.google.android.gms.common.internal.Preconditions
import net.sydalor.android.commentdata.ViaFouraEventData
import net.sydalor.android.commentevents.CommentSubmitted
import net.sydalor.android.commentevents.ShowLogin
import net.sydalor.android.commenthandlers.CommentEventHandler
import net.sydalor.android.comments.NewCommentEvent
import net.sydalor.android.commentsession.CommentingSession
import net.sydalor.android.compat.ActionModeHost
import net.sydalor.android.compat.FadeOutListener
import net.sydalor.android.compat.SupportCallback
import net.sydalor.android.datetime.DateTimeParseFailure
import net.sydalor.android.datetime.InstantResult
import net.sydalor.android.datetime.InstantValue
import net.sydalor.android.datetime.ParseMessages
import net.sydalor.android.decoding.DecodeOptions
import net.sydalor.android.layout.BoundsCallback
import net.sydalor.android.logging.DebugLog
import net.sydalor.android.measurement.MeasurementEventListener
import net.sydalor.android.playservices.PlayServicesClient
import net.sydalor.android.pool.EmptyReferenceSupplier
import net.sydalor.android.serialization.ValueAdapter
import net.sydalor.android.tasks.TaskResultSource
import net.sydalor.android.viewanim.EventHolder
import net.sydalor.android.viewanim.InsetsRequests
import net.sydalor.android.viewanim.ViewAnimations
import net.sydalor.android.viewanim.ViewAnimator
import net.sydalor.android.wrapping.WrappedObject
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.text.DateFormatSymbols
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.function.Supplier
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// Multi-purpose holder; [kind] selects which role an instance plays.
class TypedHolder : TruncatingPrf, AdShowAction, RemoteTask, AdDataSource, ResultListener, CompletionCallback,
    CallbackSender, ActionModeListener, InstantResult, AdapterProvider {

    /**
     * onMessage, onResult and onFailure branch on this value, so it decides which cast path runs
     * on the same two slots.
     */
    @JvmField var kind: Int
    /**
     * Each constructor assigns this once. second stays mutable because snapshot fills it lazily.
     */
    @JvmField val first: Any?
    @JvmField var second: Any? = null

    /**
     * Sets up default contents for a few kinds. Any kind not listed, for example 0, gets a fresh
     * Registry plus a RegistryView over it.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                first = XyzPoint()
                second = LongArray(10)
            }
            18 -> {
                // Both maps are synchronized wrappers with weak keys. failPending locks each
                // wrapper while copying it, and entries vanish once their keys become unreachable.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            // second is left null here so that the first snapshot call builds and caches the
            // read-only copy.
            20 -> first = HashMap<Any?, Any?>()
            24 -> {
                // Both values belong to the calling thread. Choreographer.getInstance throws on a
                // thread without a Looper, so this kind must be built on a looper thread.
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
            else -> {
                val registry = Registry(0)
                first = registry
                second = RegistryView(registry, 5)
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(owner: Any?, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 9
        first = cryptoInfo
        // The pattern starts as 0 encrypted and 0 skipped blocks, to be changed later by whoever
        // holds the CryptoInfo.
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(sdk: AppMeasurementSdk, listener: AnalyticsListener) {
        kind = 29
        second = listener
        // The holder registers itself, wrapped in a listener, with the measurement sdk as part of
        // construction.
        sdk.a(MeasurementEventListener(this, 0))
        first = HashSet<Any?>()
    }

    constructor(adContext: AdContext, proxy: ClientProxy, payload: zzcbe) {
        kind = 1
        second = proxy
        first = payload
    }

    constructor(source: SourceList, indices: IntArray) {
        kind = 6
        first = ListUtils.copyOf(source)
        second = indices
    }

    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray, provider: Provider) {
        kind = 8
        // The check runs before any key is stored, so a constructed instance always holds both a
        // key and a provider.
        if (!FipsSupport.isCompatible(1)) {
            throw GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
        }
        // SecretKeySpec copies the key bytes, so later changes to the caller's array do not alter
        // the stored key.
        first = SecretKeySpec(key, "AES")
        second = provider
    }

    /**
     * Delegates to the kind 7 constructor so the point and the extra array exist before addPoints
     * writes into them.
     */
    constructor(partial: PointHolder) : this(7) {
        addPoints(this, partial)
    }

    constructor(checker: AvailabilityChecker) {
        kind = 22
        first = SparseIntArray()
        // A null checker throws NullPointerException here, before second is assigned.
        Preconditions.checkNotNull(checker)
        second = checker
    }

    constructor(factory: Supplier<*>) {
        kind = 26
        second = factory
        // Each thread starts from the supplier's initial value. obtainPooled and recyclePooled
        // still handle a soft reference whose deque the collector has cleared.
        first = ThreadLocal.withInitial(EmptyReferenceSupplier(15))
    }

    constructor(locale: Locale) {
        kind = 27
        first = locale
        // second keeps the locale's short month names.
        second = DateFormatSymbols.getInstance(locale).shortMonths
        val calendar = Calendar.getInstance(locale)
        // For a Gregorian calendar the bounds are 1 and 31, which gives 31 labels from "01" to
        // "31".
        val minimum = calendar.getMinimum(Calendar.DAY_OF_MONTH)
        val maximum = calendar.getMaximum(Calendar.DAY_OF_MONTH)
        // Day-of-month labels are built but not kept.
        val dayLabels = arrayOfNulls<String>(maximum - minimum + 1)
        for (day in minimum..maximum) {
            dayLabels[day - minimum] = String.format("%02d", day)
        }
    }

    constructor(callback: BoundsCallback) {
        kind = 17
        first = callback
        val state = BoundsState()
        // The flags are cleared here. Every query method sets its own flags before calling
        // matches.
        state.flags = 0
        second = state
    }

    constructor(list: ImmutableList<*>, indices: IntArray) {
        kind = 16
        first = ImmutableList.copyOf(list)
        second = indices
    }

    /**
     * first holds the error message and second holds the raw input, which may be null. toInstant
     * combines the two.
     */
    constructor(error: String, input: String?) {
        kind = 25
        first = error
        second = input
    }

    constructor(host: ActionModeHost, callback: ActionModeListener) {
        kind = 14
        second = host
        first = callback
    }

    private fun ignoreError(e: Throwable?) {}

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun computeCmac(outputLength: Int, message: ByteArray?): ByteArray? {
        // An AES-CMAC tag is 16 bytes, so a longer request is rejected before any MAC work is
        // done.
        if (outputLength > 16) throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
        // A new Mac is created for each call, so calls share no MAC state, and the provider in
        // second picks the implementation.
        val cmac = Mac.getInstance("AESCMAC", second as Provider?)
        cmac.init(first as SecretKeySpec?)
        val mac = cmac.doFinal(message)
        // With outputLength 8 the first 8 of the 16 tag bytes are returned. With 16 the tag is
        // returned as is.
        return if (outputLength == mac.size) mac else mac.copyOf(outputLength)
    }

    override fun getAdapter(type: Type): ValueAdapter<*> =
        (first as AdapterFactory).create(null, type, second as AdapterOptions?)

    // Takes an instance from this thread's pool, or creates a new one when the pool is empty.
    fun obtainPooled(): Any? {
        // The cast is unchecked and relies on the kind 26 constructor having stored a ThreadLocal
        // of this shape.
        val pool = first as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        // The soft reference can be cleared under memory pressure. A fresh deque is then installed
        // for this thread.
        var deque = pool.get().get()
        if (deque == null) {
            deque = ArrayDeque()
            pool.set(SoftReference(deque))
        }
        // The pool is LIFO, so the most recently recycled instance is handed out first. The
        // supplier runs only when the deque is empty.
        return if (deque.isEmpty()) (second as Supplier<*>).get() else deque.pop()
    }

    // Returns an instance to this thread's pool, which keeps at most 12.
    fun recyclePooled(item: Any?) {
        // Uses the same per-thread lookup as obtainPooled, so an item recycled on one thread is
        // only reused on that thread.
        val pool = first as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        var deque = pool.get().get()
        if (deque == null) {
            deque = ArrayDeque()
            pool.set(SoftReference(deque))
        }
        // Once 12 items are held, further items are dropped rather than stored.
        if (deque.size < 12) deque.push(item)
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean =
        (first as ActionModeListener).onActionItemClicked(mode, item)

    /**
     * The wrapped listener is told first, and only then does the host release its action-mode UI.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (first as ActionModeListener).onDestroyActionMode(mode)
        val host = second as ActionModeHost
        // Removes the pending popup-show runnable, so a popup does not appear after the mode has
        // ended.
        if (host.actionModePopup != null) host.window.decorView.removeCallbacks(host.showActionModePopup)
        if (host.actionModeView != null) {
            // Any running fade is cancelled before a new fade to alpha 0 starts. The new animator
            // is kept on the host so a later call can cancel it.
            var animator: ViewAnimator? = host.fadeAnimation
            animator?.cancel()
            animator = ViewAnimations.animate(host.actionModeView).apply { alpha(0f) }
            host.fadeAnimation = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (host.appCallback as SupportCallback).onSupportActionModeFinished(host.actionMode)
        host.actionMode = null
        // Insets are requested again once the mode is gone, and then the host refreshes its state.
        InsetsRequests.requestApplyInsets(host.subDecor)
        host.refreshState()
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        // Insets are requested before the wrapped listener creates the mode, the reverse of the
        // order used on destroy.
        InsetsRequests.requestApplyInsets((second as ActionModeHost).subDecor)
        return (first as ActionModeListener).onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean =
        (first as ActionModeListener).onPrepareActionMode(mode, menu)

    override fun subscribe(context: Any?, interruptionFilter: TaskSource) {
        val rs      = first  as ClientOwner
        val obs     = second as ClientRequest
        val obsCtx  = context as ServiceClient
        // The client owner's listener array is passed along with the task source, so the callback
        // built for the request can reach them.
        val individualized: SparseArray<*> = rs.listeners
        obsCtx.send(obs, ListenerCallback(interruptionFilter, individualized))
    }

    /**
     * Walks indices from start toward end, excluding end. A preferred match returns at once.
     * Otherwise the last acceptable match in walk order is returned, or null. For example, start 0
     * and end 3 checks 0, 1, 2, start 3 and end 0 checks 3, 2, 1, and equal start and end checks
     * nothing. A flag of 0 skips that test.
     */
    fun findFocusable(start: Int, end: Int, preferredBoundsFlag: Int, acceptableBoundsFlag: Int): View? {
        val helper = second as BoundsState
        val helperForRange = first as BoundsCallback
        val boundsStart: Int = helperForRange.getParentStart()
        val boundsEnd: Int   = helperForRange.getParentEnd()
        val step = if (end > start) 1 else -1
        var fallback: View? = null
        var i  = start
        while (i != end) {
            val v  = helperForRange.getChildAt(i)
            val bs = helperForRange.getChildStart(v); val be = helperForRange.getChildEnd(v)
            // Parent bounds are read once, but the shared BoundsState is rewritten for every
            // child, so each matches call sees only the current child.
            helper.parentStart = boundsStart; helper.parentEnd = boundsEnd; helper.childStart = bs; helper.childEnd = be
            if (preferredBoundsFlag != 0) { helper.flags = preferredBoundsFlag; if (helper.matches()) return v }
            if (acceptableBoundsFlag != 0) { helper.flags = acceptableBoundsFlag; if (helper.matches()) fallback = v }
            i += step
        }
        return fallback
    }

    /**
     * Built once and cached in second. Later changes to the map in first do not show in the
     * returned map.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        // Copies into a new HashMap before wrapping it read-only, so the result does not track the
        // source map.
        if (second == null) second = Collections.unmodifiableMap(
            HashMap(first as HashMap<Any?, Any?>))
        return second as Map<*, *>
    }

    fun isPartiallyVisible(child: View): Boolean {
        val helper = second as BoundsState
        val helperForRange = first as BoundsCallback
        val boundsStart: Int = helperForRange.getParentStart()
        val boundsEnd: Int   = helperForRange.getParentEnd()
        val bs = helperForRange.getChildStart(child); val be = helperForRange.getChildEnd(child)
        helper.parentStart = boundsStart; helper.parentEnd = boundsEnd; helper.childStart = bs; helper.childEnd = be
        // Applies one fixed flag combination, so this test does not depend on any caller-supplied
        // flags.
        helper.flags = 24579
        return helper.matches()
    }

    @Throws(zzdol::class)
    override fun initialize(enabled: Boolean, context: Context, beforeParcel: ShowListener) {
        try {
            val wrapper = (first as AdapterHolder).wrapper as AdapterWrapper
            wrapper.setEnabled(enabled)
            try {
                wrapper.delegate.show(WrappedObject(context))
            } catch (e: Throwable) {
                throw zzfmd(e)
            }
        } catch (e: zzfmd) {
            throw zzdol(e.cause)
        }
    }

    /**
     * Logs the action type and, when present, the comment's type and id, before any branching.
     */
    fun onViaFouraAction(type: VFActionType, action: EventHolder?) {
        val handler = first as CommentEventHandler
        DebugLog.debug(
            "[ViaFoura]",
            type,
            (action?.payload as NewCommentEvent?)?.type,
            (action?.payload as NewCommentEvent?)?.commentId
        )
        // Only ordinals 1 and 9 act. Every other ordinal only produces the log line.
        when (type.ordinal) {
            // A submission is reported only when the session is enabled and the user has a
            // non-blank name. Otherwise the login flag is set and login is shown. A signed-in user
            // with a null action or payload returns with no event at all.
            1 -> {
                if (CommentingSession.isEnabled()) {
                    val user = CommentingSession.currentUser
                    if (user != null) {
                        val userName = user.userName
                        if (userName != null && !userName.isBlank()) {
                            if (action != null) {
                                val event = action.payload as NewCommentEvent? ?: return
                                val baseData = second as ViaFouraEventData
                                // Maps each of the three new-comment types to its analytics action
                                // type. The when is exhaustive, so a new enum value will not
                                // compile here.
                                val actionType = when (event.type) {
                                    VFNewCommentActionType.create -> ViaFouraCommentActionType.CREATE
                                    VFNewCommentActionType.reply -> ViaFouraCommentActionType.REPLY
                                    VFNewCommentActionType.edit -> ViaFouraCommentActionType.EDIT
                                }
                                // The event data is derived from the base data in second, which
                                // this call does not modify.
                                val data = ViaFouraEventData.copyWith(
                                    baseData, null, ViaFouraContainerType.CONVERSATIONS, actionType,
                                    event.commentId?.toString(), ViaFouraScreenType.NEW_COMMENT, 63
                                )
                                handler.invoke(CommentSubmitted(data))
                            }
                            return
                        }
                    }
                }
                CommentingSession.pendingLogin = true
                handler.invoke(ShowLogin)
            }
            // Shows login without setting pendingLogin, unlike the fallback above.
            9 -> handler.invoke(ShowLogin)
        }
    }

    /**
     * Returns 0 at once when services are not required. The value -1 marks a cache miss, so a
     * stored -1 counts as missing.
     */
    fun resolveAvailability(context: Context, minApkVersionForSdkInt: PlayServicesClient): Int {
        Preconditions.checkNotNull(context); Preconditions.checkNotNull(minApkVersionForSdkInt)
        if (!minApkVersionForSdkInt.requiresGooglePlayServices()) return 0
        val minApkVersion = minApkVersionForSdkInt.minApkVersion
        val cache = first as SparseIntArray
        synchronized(cache) {
            val cached = cache[minApkVersion, -1]
            // A cached status is returned without calling the checker.
            if (cached != -1) return cached
        }
        synchronized(cache) {
            var i = 0; var status = -1
            while (i < cache.size()) {
                val k = cache.keyAt(i)
                // A cached status of 0 for any higher minimum version also counts as 0. With
                // {200:0} in the cache, a request for 150 gets 0 and stores it, while a request
                // for 250 calls the checker.
                if (k > minApkVersion && cache[k] == 0) { status = 0; break }
                i++
            }
            if (status == -1) status = (second as AvailabilityChecker).checkAvailability(context, minApkVersion)
            // The result is stored under the requested version, so the next lookup for it is
            // served from the first lock.
            cache.put(minApkVersion, status)
            return status
        }
    }

    /**
     * Always throws. The message has the error, then the input cut by ParseMessages.truncate with
     * a limit of 64 and wrapped in quotes.
     */
    override fun toInstant(): InstantValue {
        throw DateTimeParseFailure(
            (first as String) + " when parsing an Instant from \"" + ParseMessages.truncate(64, second as String?) + "\""
        )
    }

    fun failPending(failAll: Boolean, status: Status) {
        val pendingResults = first as Map<*, *>
        // Each map is copied under its own lock, and the failing runs on the copies, so callbacks
        // run without holding either lock.
        val resultsCopy = synchronized(pendingResults) { HashMap<Any?, Any?>(pendingResults) }
        val pendingTasks = second as Map<*, *>
        val tasksCopy = synchronized(pendingTasks) { HashMap<Any?, Any?>(pendingTasks) }
        for ((key, value) in resultsCopy) {
            // With failAll false, only entries whose Boolean value is true are failed.
            if (!failAll && !(value as Boolean)) continue
            (key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }
        for ((key, value) in tasksCopy) {
            if (!failAll && !(value as Boolean)) continue
            (key as TaskResultSource).trySetException(ApiException(status))
        }
    }

    override fun sendCallback() {
        // Writes the listener into a parcel as a binder, then sends it through the holder's remote
        // proxy with transaction code 1.
        val holder = first as RemoteHolder
        val listener = second as RemoteListener
        val remote: BinderProxy = holder.remote as RemoteCallbackProxy
        val parcel = remote.obtainParcel()
        ParcelHelper.writeBinder(parcel, listener)
        remote.transact(1, parcel)
    }

    /**
     * Returns whatever sits in second, cast to AdData.
     */
    override fun getAdData(): AdData = second as AdData

    override fun onMessage(t: Any?) {
        // kind 0 delivers the message directly to the target. Other kinds send it through the
        // proxy in second.
        if (kind == 0) {
            (t as MessageTarget).handle(first as String?, second as MessagePayload?)
        } else {
            try {
                val proxy: BinderProxy = second as ClientProxy
                val expandedObject = first as zzcbe?
                val parcel = proxy.obtainParcel()
                // The message string goes first and the payload second, in that order, followed by
                // transaction code 1.
                parcel.writeString(t as String?)
                ParcelHelper.writeParcelable(parcel, expandedObject)
                proxy.transact(1, parcel)
            } catch (e: RemoteException) {
                // A RemoteException is logged and swallowed, so the caller never sees it.
                AdLog.warn("Service can't call client", e)
            }
        }
    }

    override fun onResult(t: Any?) {
        // kind 4 reports an error from the stored event. Other kinds report a session event with
        // code 0, taking the session from the linked holder in first.
        if (kind == 4) {
            val rs = first as ErrorEvent
            (t as ErrorListener).onError(rs.type as zzfqc?, rs.detail, second as Throwable?)
        } else {
            val result = (first as LinkedHolder).first as Session?
            (t as SessionListener).onEvent(0, result, second as SessionEvent?)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        // For kind 0 a failure is ignored. Other kinds convert the throwable with zzba.zza and
        // send it with transaction code 2.
        if (kind != 0) {
            try {
                val proxy: BinderProxy = second as ClientProxy
                val zza = zzba.zza(throwable)
                val parcel = proxy.obtainParcel()
                ParcelHelper.writeParcelable(parcel, zza)
                proxy.transact(2, parcel)
            } catch (e: RemoteException) {
                AdLog.warn("Service can't call client", e)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            decodeFormat: DecodeOptions
        ): AnimatedDrawableResource {
            // The listener applies the requested size and format once the header is decoded.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, decodeFormat))
            // A still image decodes to a plain drawable and ends in the IOException below.
            if (drawable is AnimatedImageDrawable)
                return AnimatedDrawableResource(drawable, 3)
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }

        // Fills the full point in result from a partial one: x*t, y*z, z*t and x*y.
        @JvmStatic
        fun addPoints(result: TypedHolder, partial: PointHolder) {
            // Both holders must already hold allocated points, as the kind 7 constructor provides.
            // Only result is written, and partial.second supplies the t factor.
            val source = partial.first as XyzPoint
            val target = result.first as XyzPoint
            FieldMath.multiply(target.x as LongArray, source.x as LongArray, partial.second as LongArray)
            FieldMath.multiply(target.y as LongArray, source.y as LongArray, source.z as LongArray)
            FieldMath.multiply(target.z as LongArray, source.z as LongArray, partial.second as LongArray)
            FieldMath.multiply(result.second as LongArray, source.x as LongArray, source.y as LongArray)
        }
    }
}
