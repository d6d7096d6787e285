/*
 * Acts as a multi-purpose helper whose behavior depends on `kind` and on four untyped slots,
 * `primary` to `quaternary`, that each constructor fills with different objects. Each method casts
 * those slots to the types it expects, so it only works on an instance built by the matching
 * constructor. Kinds 1 and 2 relay consent callbacks, kind 10 keeps ready and running call queues
 * and drains them into a lazily built thread pool, and kind 16 schedules notice timeouts on a
 * main-looper handler. Kinds 12 and 14 wrap a profile client and its cache, kind 24 evaluates
 * per-dimension animations into reused vectors, and kinds 5, 7, 9 and 11 serve comments, value
 * building, annotation collection and startup.
 */
package net.sydalor.android.holder2

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import com.iab.omid.library.nativo.adsession.CreativeType
import com.iab.omid.library.nativo.adsession.ImpressionType
import com.iab.omid.library.nativo.adsession.Owner
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.dorvolia.src.model.local.CommentNode
import com.dorvolia.src.model.local.VFCommentsContainerType
import com.dorvolia.src.model.local.VFFilterType
import com.dorvolia.src.model.network.comments.CommentResponse
import com.dorvolia.src.model.network.websocket.event.EventActionType
import io.reactivex.internal.operators.observable.j1
import mnn.Android.R
import net.sydalor.android.adapters.LambdaAdapter
import net.sydalor.android.animation.Animations
import net.sydalor.android.animation.FloatSpec
import net.sydalor.android.animation.FloatVector
import net.sydalor.android.animation.Interpolator
import net.sydalor.android.binary.AnnotationArgumentVisitor
import net.sydalor.android.binary.MemberSignature
import net.sydalor.android.binary.MemberVisitor
import net.sydalor.android.cachekeys.CacheKeyBuilder
import net.sydalor.android.callbacks.EventCallback
import net.sydalor.android.calls.AsyncCall
import net.sydalor.android.comments3.CommentsController
import net.sydalor.android.viafour.CommentItem
import net.sydalor.android.commenttree.NodeEntry
import net.sydalor.android.components.Component
import net.sydalor.android.components.ExtraComponent
import net.sydalor.android.components.PrimaryComponent
import net.sydalor.android.components.SecondaryComponent
import net.sydalor.android.components.TertiaryComponent
import net.sydalor.android.context.EventContext
import net.sydalor.android.core.AnnotationStore
import net.sydalor.android.core.ProfileClient
import net.sydalor.android.coroutines.Completion
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.continuations2.DispatchingSuspendLambda
import net.sydalor.android.queryengine.EvalContext
import net.sydalor.android.queryengine.Operator
import net.sydalor.android.handlers.HandlerCallback
import net.sydalor.android.http.HttpUtil
import net.sydalor.android.http.NamedThreadFactory
import net.sydalor.android.keys.ResourceKey
import net.sydalor.android.layout.AxisSpec
import net.sydalor.android.svg2.Container
import net.sydalor.android.logs.Logger
import net.sydalor.android.names.ClassKey
import net.sydalor.android.netlog.JsonWritable
import net.sydalor.android.netlog.RequestJson
import net.sydalor.android.notices.NoticeBar
import net.sydalor.android.notices.NoticeCallback
import net.sydalor.android.notices.NoticeRecord
import net.sydalor.android.profile.LifecycleTracker
import net.sydalor.android.lifecycle.ProfileCache
import net.sydalor.android.resources.ActiveResource
import net.sydalor.android.resources.BackgroundThreadFactory
import net.sydalor.android.resources.CallBody
import net.sydalor.android.resources.ResourceListener
import net.sydalor.android.resources.ResourceRef
import net.sydalor.android.scopes.ScopeKey
import net.sydalor.android.sessions.SessionKeyResolver
import net.sydalor.android.sources.SourceRef
import net.sydalor.android.startup.InitTasksBlock
import net.sydalor.android.startup.StartupRunner
import net.sydalor.android.startup.TaskResult
import net.sydalor.android.storage.FileStore
import net.sydalor.android.sync.Locks
import kotlinx.coroutines.sync.Mutex
import net.sydalor.android.tracking.Event
import net.sydalor.android.user.UserResponse
import net.sydalor.android.values.Element
import net.sydalor.android.values.FieldHeader
import net.sydalor.android.values.LongValue
import net.sydalor.android.values.NumberElement
import net.sydalor.android.values.NumberValue
import net.sydalor.android.values.ObjectValue
import net.sydalor.android.crdt.StateNode
import net.sydalor.android.crdt.StringGroup
import net.sydalor.android.crdt.Tuple
import net.sydalor.android.values.ValueNode
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * One class implements several unrelated callback and visitor interfaces, and each override reads
 * the slots laid out by one particular constructor.
 */
class ProfileHelper : OTCallback, EventCallback, Operator, MemberVisitor, JsonWritable, Interpolator {

    /**
     * Selects the behavior branch: `onFailure` and `onSuccess` switch on 1 versus any other value,
     * and `toString` special-cases 20.
     */
    @JvmField var kind: Int = 0
    /**
     * The four slots hold whatever the chosen constructor stored, and several methods store lazily
     * computed values in them on first use, so changing one slot's use affects every method of
     * that kind.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null

    /**
     * Sets only `kind` and leaves every slot null, which the lazy permission checks rely on to
     * detect their first call.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 2 performs a profile switch: `onFailure` reads the manager from `quaternary`, the
     * profile id from `primary`, the SDK from `tertiary` and the app callback from `secondary`.
     */
    constructor(profileManager: com.lansano.otpublishers.headless.Internal.profile.a, callback: OTCallback?, profileId: String?, sdk: OTPublishersHeadlessSDK?) {
        kind = 2
        this.quaternary = profileManager
        this.secondary = callback
        this.primary = profileId
        this.tertiary = sdk
    }

    /**
     * Kind 1: `onFailure` passes the stored id, callback and stored response to the network
     * handler instead of the response it receives, and `onSuccess` forwards to the stored
     * callback.
     */
    constructor(callback: OTCallback?, networkHandler: com.lansano.otpublishers.headless.Internal.Network.h, profileId: String?, response: OTResponse?) {
        kind = 1
        this.secondary = callback
        this.tertiary = networkHandler
        this.primary = profileId
        this.quaternary = response
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Kind 3: `secondary` maps keys to `ResourceRef` entries, `tertiary` is the queue
                // every entry is created with in `activate`, and a task given this instance is
                // submitted to the single background thread at once.
                val executor: Executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory(0))
                secondary = HashMap<Any?, Any?>()
                tertiary = ReferenceQueue<Any?>()
                primary = executor
                executor.execute(j1(this, 3))
            }
            10 -> {
                // Kind 10: `quaternary` holds ready calls and `secondary` holds running calls for
                // `drainQueue`, while `primary` stays null until `executor()` builds the pool.
                this.quaternary = ArrayDeque<Any?>()
                this.secondary = ArrayDeque<Any?>()
                this.tertiary = ArrayDeque<Any?>()
            }
            16 -> {
                // Kind 16: `primary` is the monitor for the timeout methods, and the main-looper
                // handler delivers timeout messages on the main thread to `HandlerCallback(this,
                // 2)`.
                this.primary = Any()
                this.secondary = Handler(Looper.getMainLooper(), HandlerCallback(this, 2))
            }
            20 -> {
                // Kind 20 stores only two objects: `tertiary` aliases the horizontal spec and
                // `quaternary` aliases the vertical one, matching what `toString` prints.
                val vertical = AxisSpec()
                this.primary = vertical
                val horizontal = AxisSpec()
                this.secondary = horizontal
                this.tertiary = horizontal
                this.quaternary = vertical
            }
            else -> {
                // Any other kind, including 0 from `getSharedInstance`, gets null slots except for
                // an empty deque in `quaternary`.
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.quaternary = ArrayDeque<Any?>()
            }
        }
    }

    constructor(
        creativeType: CreativeType?,
        impressionType: ImpressionType?,
        owner: Owner?,
        videoEventsOwner: Owner?
    ) {
        // No validation happens here, because `createSession` checks the arguments first; a null
        // video-events owner becomes `Owner.NONE`, so `secondary` is never null.
        kind = 15
        this.tertiary = creativeType
        this.quaternary = impressionType
        this.primary = owner
        if (videoEventsOwner == null) {
            this.secondary = Owner.NONE
        } else {
            this.secondary = videoEventsOwner
        }
    }

    constructor(componentName: Any?, packageManager: Any?, int: Any?, serviceInfo: Any?, type: Int) {
        // Unlike the other constructors, this one takes `kind` from the caller, so the slots mean
        // whatever that kind's methods expect.
        kind = type
        this.primary = componentName
        this.secondary = packageManager
        this.tertiary = int
        this.quaternary = serviceInfo
    }

    constructor(application: Application, client: ProfileClient) {
        // Kind 12: `quaternary` is the interaction list used by `destroyInteractions`, and because
        // it is copy-on-write it can be read while other threads add to it.
        this.kind = 12
        this.primary = client
        this.secondary = Logger("BC_PLUGIN", 4)
        this.tertiary = HashMap<Any?, Any?>()
        this.quaternary = CopyOnWriteArrayList<Any?>()
        // A failed lifecycle registration is only logged, so construction still succeeds, just
        // without activity tracking.
        try {
            val lifecycleCallbacks = LifecycleTracker(client, this)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (e2: Exception) {
            (this.secondary as Logger).error("Unable to setup activity lifecycle listener", e2)
        }
    }

    constructor(client: ProfileClient) {
        // Kind 14: the logger is in `primary`, the client in `secondary`, the key builder in
        // `tertiary` and the cache in `quaternary`, the layout used by `resetState`, `getCacheId`,
        // `buildCacheKey` and the companion helpers.
        kind = 14
        primary = Logger("BC_PROFILE", 4)
        secondary = client
        tertiary = CacheKeyBuilder(client.getConfig().application as Application)
        val application = client.getConfig().application as Application
        var cache: ProfileCache? = null
        try {
            // A missing file, a read error or a cast failure all end in a fresh empty cache, so
            // `quaternary` is never null.
            val restored = FileStore.readObject(application, "bc_cache") as ProfileCache?
            if (restored != null) {
                val values: Map<*, *>
                synchronized(restored) {
                    // The values are copied under the restored cache's monitor only so that their
                    // size can be logged consistently.
                    values = HashMap(restored.values)
                }
                ProfileCache.LOGGER.debug("Restored cache: (" + values.size + ")")
                cache = restored
            }
        } catch (e: Exception) {
            ProfileCache.LOGGER.error("Failed to restore cache: ", e)
        }
        quaternary = cache ?: ProfileCache()
    }

    constructor(
        first: Component?,
        second: Component?,
        primaryComponent: PrimaryComponent?,
        fourth: Component?,
        fifth: Component?,
        sixth: Component?,
        seventh: Component?,
        secondaryComponent: SecondaryComponent?,
        tertiaryComponent: TertiaryComponent?,
        extraComponent: ExtraComponent?,
        eleventh: Component?,
        twelfth: Component?,
        thirteenth: Component?,
        fourteenth: Component?,
        fifteenth: Component?,
        sixteenth: Component?,
        seventeenth: Component?,
        all: ArrayList<Component?>
    ) {
        // Kind 4: `primary`, `secondary` and `tertiary` keep the three typed components, and
        // `quaternary` keeps only the non-null ones.
        kind = 4
        val components = ArrayList<Component?>()
        primary = primaryComponent
        secondary = secondaryComponent
        tertiary = tertiaryComponent
        val present = ArrayList<Component>()
        components.add(first)
        components.add(second)
        components.add(primaryComponent)
        components.add(fourth)
        components.add(fifth)
        components.add(sixth)
        components.add(seventh)
        components.add(secondaryComponent)
        components.add(tertiaryComponent)
        components.add(extraComponent)
        components.add(eleventh)
        components.add(twelfth)
        components.add(thirteenth)
        components.add(fourteenth)
        components.add(fifteenth)
        components.add(sixteenth)
        components.add(seventeenth)
        // The caller's `all` list grows by all 17 arguments in order, nulls included; for example,
        // with only `first` and `seventh` set it gains 17 entries while `quaternary` holds 2.
        for (component in components) {
            all.add(component)
            if (component != null) {
                present.add(component)
            }
        }
        quaternary = present
    }

    constructor(store: AnnotationStore, signature: MemberSignature) {
        // Kind 9: `tertiary` and `quaternary` hold the same store, `primary` is the member
        // signature, and `secondary` collects the annotations that `visitAnnotation` loads until
        // `flushPending` stores them.
        kind = 9
        quaternary = store
        tertiary = store
        primary = signature
        secondary = ArrayList<Any?>()
    }

    constructor(resolver: SessionKeyResolver, expectedValue: String?, filter: (EventContext) -> Boolean, id: Number) {
        // Kind 7: `build` checks the resolver in `secondary`, the expected value in `primary` and
        // the filter in `tertiary`, and stamps the id in `quaternary` on its output.
        kind = 7
        secondary = resolver
        primary = expectedValue
        tertiary = filter
        quaternary = id
    }

    constructor(runner: StartupRunner, initTasksList: List<*>) {
        // Kind 11: `initialize` casts `primary` to a Mutex, uses the completion as a run-once
        // flag, and `tertiary` is a copy, so later changes to the caller's list are not seen.
        kind = 11
        quaternary = runner
        primary = Locks.newLock()
        secondary = BuildersKt.newCompletion()
        tertiary = initTasksList.toList()
    }

    constructor(controller: CommentsController, response: CommentResponse, action: EventActionType, userId: String) {
        // Kind 5 carries the event data that `onUserLoaded` applies once the author's user record
        // arrives.
        kind = 5
        quaternary = controller
        secondary = response
        tertiary = action
        primary = userId
    }

    constructor(animations: Animations) {
        // Kind 24: the per-dimension animations sit in `primary`, and the value, velocity and
        // end-velocity vectors are created in `secondary`, `tertiary` and `quaternary` on first
        // use.
        kind = 24
        primary = animations
    }

    /**
     * Wraps the spec in a `LambdaAdapter` and delegates to the `Animations` constructor, so the
     * result is a kind 24 instance.
     */
    constructor(spec: FloatSpec) : this(LambdaAdapter(spec, 11))

    companion object {
        @JvmField
        var sharedInstance: ProfileHelper? = null

        @JvmField
        var mainInstance: ProfileHelper? = null

        @JvmStatic
        fun getMainInstance(): ProfileHelper? {
            // Creates a kind 16 instance on the first call and returns the same one afterwards.
            if (mainInstance == null) {
                mainInstance = ProfileHelper(16)
            }
            return mainInstance
        }

        @JvmStatic
        @Synchronized
        fun getSharedInstance(): ProfileHelper? {
            // Synchronized, so concurrent first calls create only one kind 0 instance.
            if (sharedInstance == null) {
                sharedInstance = ProfileHelper(0)
            }
            return sharedInstance
        }

        @JvmStatic
        fun createSession(
            creativeType: CreativeType?,
            impressionType: ImpressionType?,
            owner: Owner?,
            videoEventsOwner: Owner?
        ): ProfileHelper {
            // Null arguments and an owner of `Owner.NONE` are rejected before any instance exists.
            requireNotNull(creativeType) { "CreativeType is null" }
            requireNotNull(impressionType) { "ImpressionType is null" }
            requireNotNull(owner) { "Impression owner is null" }
            if (owner == Owner.NONE) {
                throw IllegalArgumentException("Impression owner is none")
            }

            // A JavaScript-defined creative or impression type is refused only for a NATIVE owner;
            // for example, `DEFINED_BY_JAVASCRIPT` with a NATIVE owner throws, while any owner
            // other than NATIVE or NONE passes.
            if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) {
                if (owner == Owner.NATIVE) {
                    throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                }
            }

            if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT) {
                if (owner == Owner.NATIVE) {
                    throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                }
            }
            return ProfileHelper(creativeType, impressionType, owner, videoEventsOwner)
        }

        @JvmStatic
        fun setReferrerUrls(instance: ProfileHelper, values: List<String>) {
            // Expects a kind 14 instance; it writes the cache, the profile store and the commit
            // under the instance monitor, the same monitor that `resetState` and `getCacheId`
            // hold.
            synchronized(instance) {
                if ((instance.secondary as ProfileClient).isEnabled() && !"referrerUrl".isBlank()) {
                    (instance.quaternary as ProfileCache).put("referrerUrl", values)
                    (instance.secondary as ProfileClient).getProfileStore().setValues("referrerUrl", values)
                    (instance.secondary as ProfileClient).commit()
                }
            }
        }

        @JvmStatic
        fun handleRefresh(instance: ProfileHelper) {
            val client: ProfileClient = instance.secondary as ProfileClient
            // A disabled client makes this a no-op; otherwise the refresh is launched on the
            // client's scope, and this method returns without waiting for it.
            if (!client.isEnabled()) {
                return
            }
            client.getScope().launch(
                block = DispatchingSuspendLambda(instance, null, 1)
            )
        }
    }

    override fun onFailure(response: OTResponse) {
        when (kind) {
            // Kind 1 hands the failure to the network handler with the values captured at
            // construction.
            1 -> {
                (tertiary as com.lansano.otpublishers.headless.Internal.Network.h)
                    .d(primary as String?, secondary as OTCallback?, quaternary as OTResponse?)
            }
            else -> {
                // Kind 2 falls back to switching profiles without downloading data and then
                // reports success to the app callback with code 9, so the app sees success even
                // though the download failed.
                val profileManager = quaternary as com.lansano.otpublishers.headless.Internal.profile.a
                val profileId = primary as String?
                val sdk = tertiary as OTPublishersHeadlessSDK?
                val fn = secondary as OTCallback?
                OTLogger.d("MultiprofileConsent", 3, "Switch profile with data download failed, so switching profile without data download now.")
                // The switch happens even when no callback was supplied; then nobody is notified.
                profileManager.d(profileId, sdk)
                if (fn != null) {
                    val resp = OTResponse("OTSuccess", 9, profileManager.c.resources.getString(R.string.ott_data_parsed_with_existing_data), "")
                    fn.onSuccess(resp)
                }
            }
        }
    }

    override fun onSuccess(response: OTResponse) {
        when (kind) {
            1 -> {
                val fn = secondary as OTCallback?
                if (fn != null) {
                    fn.onSuccess(response)
                }
            }
            else -> {
                // Both kinds forward the received response unchanged, and kind 2 also logs the
                // successful switch.
                OTLogger.d("MultiprofileConsent", 3, "Switch profile with data download successful, returning app callback.")
                val fn = secondary as OTCallback?
                if (fn != null) {
                    fn.onSuccess(response)
                }
            }
        }
    }

    override fun toString(): String {
        // Prints `secondary` as horizontal and `primary` as vertical, the roles the kind 20
        // constructor assigned.
        if (kind == 20) {
            return "horizontal=" + secondary + "; vertical=" + primary
        }
        return super.toString()
    }

    fun setActive(callback: NoticeCallback?): Boolean {
        // True only when a current record exists and its callback reference still resolves to this
        // exact object (identity comparison); a cleared reference or a null argument gives false.
        val current = tertiary as NoticeRecord?
        return current != null && callback != null && current.callback.get() === callback
    }

    fun matchRandomVector(scope: ScopeKey?): Boolean {
        // Walks the chain of parents held in `primary` recursively, so a match at any level
        // succeeds; for example, in a chain of three, it matches if any of the three scopes equals
        // `scope`.
        if ((secondary as ScopeKey).equals(scope)) {
            return true
        }
        val parent = primary as ProfileHelper?
        return parent != null && parent.matchRandomVector(scope)
    }

    fun hasNetworkStatePermission(target: Context): Boolean {
        // `tertiary` caches the first answer (0 means granted), so later calls reuse it even with
        // a different context; denial is logged on every call when debug logging is enabled.
        if (tertiary as Boolean? == null) {
            tertiary = target.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return tertiary as Boolean
    }

    fun hasWakeLockPermission(target: Context): Boolean {
        // Same caching scheme as the network-state check, but stored in `secondary`.
        if (secondary as Boolean? == null) {
            secondary = target.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return secondary as Boolean
    }

    fun pauseTimeout(callback: NoticeCallback?) {
        // Pausing removes every pending message whose object is this record, and the paused flag
        // prevents repeated pauses from doing extra work.
        synchronized(primary as Any) {
            if (setActive(callback)) {
                val current = tertiary as NoticeRecord
                if (!current.paused) {
                    current.paused = true
                    (secondary as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    fun restoreTimeout(callback: NoticeCallback?) {
        synchronized(primary as Any) {
            if (setActive(callback)) {
                val current = tertiary as NoticeRecord
                // A resumed record gets its full duration again, not the time remaining when it
                // was paused.
                if (current.paused) {
                    current.paused = false
                    scheduleTimeout(current)
                }
            }
        }
    }

    fun scheduleTimeout(record: NoticeRecord) {
        val handler = secondary as Handler
        var duration = record.duration
        // -2 means the record never times out, -1 becomes 1500 ms, any other non-positive value
        // becomes 2750 ms, and positive values are used as they are; for example, -1 posts the
        // timeout 1500 ms from now.
        if (duration == -2) {
            return
        }
        if (duration <= 0) {
            duration = if (duration == -1) 1500 else 2750
        }
        // Removing earlier messages first keeps at most one pending timeout per record.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    @Synchronized
    fun resetState(values: HashMap<String, List<String>>) {
        // A disabled client only logs a warning and leaves all stores untouched.
        if (!(secondary as ProfileClient).isEnabled()) {
            (primary as Logger).warn("Client is not enabled. Unable to reset state.")
            return
        }
        (secondary as ProfileClient).getProfileStore().clear()
        (secondary as ProfileClient).getSessionStore().clear()
        val cache = quaternary as ProfileCache
        // The nested lock on the same cache is reentrant; the cache is emptied and marked dirty
        // before the loop, so it ends up holding only what the loop puts back.
        synchronized(cache) {
            cache.values.clear()
            synchronized(cache) {
                cache.dirty = true
            }
        }
        for ((key, value) in values) {
            (quaternary as ProfileCache).put(key, value)
        }
    }

    fun promotePending() {
        // Promotes the pending record in `quaternary` to current; with no pending record, nothing
        // changes.
        val next = quaternary as NoticeRecord?
        if (next != null) {
            this.tertiary = next
            this.quaternary = null

            val callback = next.callback.get() as NoticeCallback?
            if (callback != null) {
                // A live callback gets a show message (what 0) on the notice bar handler and stays
                // current; if its reference has been cleared, the current slot is reset to null
                // instead.
                val handler = NoticeBar.HANDLER
                handler.sendMessage(handler.obtainMessage(0, callback.target))
                return
            }
            this.tertiary = null
        }
    }

    /** Stores the annotations collected for this member, if any. */
    fun flushPending() {
        val annotations = secondary as ArrayList<Any?>
        // An empty list adds no map entry, and the stored list is the same one `visitAnnotation`
        // fills, so this runs after visiting is done.
        if (annotations.isNotEmpty()) {
            val store = tertiary as AnnotationStore
            (store.memberAnnotations as HashMap<Any?, Any?>).put(primary as MemberSignature, annotations)
        }
    }

    fun resolveHandler(index: Int, classKey: ClassKey, source: SourceRef): com.lansano.otpublishers.headless.UI.TVUI.datautils.d {
        val signature = primary as MemberSignature
        // Parameter annotations are keyed by the member signature plus "@" and the index; for
        // example, signature `m(I)V` with index 1 gives `m(I)V@1`.
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val store = quaternary as AnnotationStore
        val annotations = store.memberAnnotations as HashMap<Any?, Any?>
        var list = annotations[parameterSignature] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            annotations[parameterSignature] = list
        }
        return (store.loader as Container).loadAnnotation(classKey, source, list)
    }

    override fun getDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        // The result is the longest duration of any dimension; for example, 100 ns and 300 ns give
        // 300, and an empty vector gives 0.
        var duration = 0L
        val count = initialValue.size()
        for (idx in 0..<count) {
            val x = initialValue.get(idx)
            val y = targetValue.get(idx)
            val v = initialVelocity.get(idx)
            duration = duration.coerceAtLeast((primary as Animations).get(idx).getDurationNanos(x, y, v))
        }
        return duration
    }

    override fun onEvent(event: Event) {
    }

    override fun visitAnnotation(classKey: ClassKey, source: SourceRef): AnnotationArgumentVisitor? {
        // Loaded annotations are added to the member's pending list in `secondary`, which
        // `flushPending` later stores.
        val store = tertiary as AnnotationStore
        return (store.loader as Container).loadAnnotation(classKey, source, secondary as ArrayList<Any?>)
    }

    @Synchronized
    fun activate(key: ResourceKey, resource: ActiveResource) {
        // Each entry is created with the queue from `tertiary`; if a key already had an entry,
        // that entry's resource is dropped and it is cleared, so only the newest entry per key
        // holds a resource.
        val entry = ResourceRef(key, resource, tertiary as ReferenceQueue<Any?>)
        val existing = (secondary as HashMap<Any?, Any?>).put(key, entry) as ResourceRef?
        if (existing != null) {
            existing.resource = null
            existing.clear()
        }
    }

    override fun getEndVelocity(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // The vector is made once, sized like the first `initialVelocity`, and the same object is
        // returned on every call, so a caller must copy it to keep an earlier result.
        if (quaternary as FloatVector? == null) {
            quaternary = initialVelocity.newVector()
        }
        val endVelocityVector = quaternary as FloatVector
        val count = endVelocityVector.size()
        for (i in 0..<count) {
            val x0 = initialValue.get(i)
            val x1 = targetValue.get(i)
            val v0 = initialVelocity.get(i)
            val velocity = (primary as Animations).get(i).getEndVelocity(x0, x1, v0)
            (quaternary as FloatVector).set(velocity, i)
        }
        return quaternary as FloatVector
    }

    override fun extract(value: ValueNode?, context: EvalContext): Any? {
        // Turns each field of an object value into a count taken from the first tuple element, the
        // shape `build` produces; any missing layer gives 0, and input that is not an object gives
        // an empty map.
        if (value != null) {
            val counts = value.asObject()?.fields?.mapValues { entry ->
                val state = (entry.value as ValueNode).content.value() as StateNode?
                if (state != null) {
                    val payload = state.payload
                    if (payload != null) {
                        val tuple = payload as? Tuple
                        val first = tuple?.items?.get(0) as Element?
                        val number = first?.value() as NumberValue?
                        if (number != null) number.getNumber() else 0
                    } else {
                        0
                    }
                } else {
                    0
                }
            } ?: emptyMap<Any?, Any?>()
            return counts
        }
        return emptyMap<Any?, Any?>()
    }

    fun dispatchDismissal(record: NoticeRecord, event: Int): Boolean {
        // Cancels the record's timeout and posts a dismiss message (what 1, with the event in
        // arg1); returns false and touches no messages if the callback is gone.
        val callback = record.callback.get() as NoticeCallback?
        if (callback != null) {
            (secondary as Handler).removeCallbacksAndMessages(record)
            val handler = NoticeBar.HANDLER
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target))
            return true
        }
        return false
    }

    fun unregisterEntry(item: ResourceRef) {
        val resource: CallBody
        // The map entry is removed under the lock, but the listener is notified after the lock is
        // released.
        synchronized(this) {
            (secondary as HashMap<Any?, Any?>).remove(item.key)
            val current = item.resource
            // Entries that are not cacheable, or whose resource was already dropped by `activate`,
            // are removed without notifying the listener.
            if (!item.isCacheable || current == null) {
                return
            }
            resource = current
        }
        val released = ActiveResource(resource, true, false, item.key, quaternary as ResourceListener)
        (quaternary as ResourceListener).onResourceReleased(item.key, released)
    }

    /** Clears the tracked interactions, logging each one that cannot be destroyed. */
    fun destroyInteractions() {
        val logger = secondary as Logger
        val interactions = quaternary as CopyOnWriteArrayList<Any?>
        // Iterates over a copy taken before clearing, so the list is emptied at once and entries
        // added afterwards are kept.
        val interactionsCopy = ArrayList<Any?>(interactions)
        val count = interactionsCopy.size
        interactions.clear()
        val total = interactionsCopy.size
        for (i in 0..<total) {
            val interaction = interactionsCopy[i]
            // No destroyable interaction type exists: a non-null entry is a type error, a null one cannot be destroyed.
            if (interaction != null) {
                throw ClassCastException()
            }
            try {
                throw NullPointerException()
            } catch (ex: Throwable) {
                logger.error("Unable to destroy interaction: ", ex)
            }
        }
        if (count > 0) {
            logger.debug("Destroying all (" + count + ") interactions")
        }
    }

    /** Runs the init tasks once, guarded by the lock. */
    suspend fun initialize() {
        // A fast check without the lock, then a second check under it, so concurrent callers run
        // `loadProfile` only once.
        if ((secondary as Completion).isCompleted()) {
            return
        }
        val lock = primary as Mutex
        lock.lock()
        try {
            // The completion is set only after `loadProfile` returns, so a failure leaves it
            // incomplete and the next call tries again.
            if (!(secondary as Completion).isCompleted()) {
                loadProfile()
                (secondary as Completion).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun loadProfile() {
        val runner = quaternary as StartupRunner
        val tasks = tertiary as List<*>?
        val result: TaskResult
        // A non-empty task list runs through `InitTasksBlock` on the runner's scope; a null or
        // empty one falls back to `runTasks` with false, and either result is offered to the
        // runner's results.
        if (tasks != null && tasks.isNotEmpty()) {
            result = runner.getScope().run(InitTasksBlock(runner, this, null)) as TaskResult
        } else {
            result = StartupRunner.runTasks(runner, false) as TaskResult
        }
        (quaternary as StartupRunner).results.offer(result)
    }

    @Synchronized
    fun executor(): ExecutorService {
        // Built on the first call: no core threads, no maximum count, a 60-second idle timeout and
        // a hand-off queue, so every submitted call gets an idle thread or a new one at once.
        val current = primary as ThreadPoolExecutor?
        if (current == null) {
            val capacity = Int.MAX_VALUE
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.CLIENT_NAME + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            primary = ThreadPoolExecutor(0, capacity, 60L, unit, queue, threadFactory)
        }
        return primary as ThreadPoolExecutor
    }

    override fun onUserLoaded(user: UserResponse) {
        val userId = primary as String
        val action = tertiary as EventActionType?
        val response = secondary as CommentResponse
        val controller = quaternary as CommentsController
        val settings = controller.settings
        val isOwn = CommentsController.isOwnComment(controller, user)
        val item = CommentItem(response, user, isOwn)
        val node = NodeEntry(item)

        // In a reviews container, a created or updated event by the current user becomes the
        // controller's own review and rebinds the review header.
        if (controller.containerType == VFCommentsContainerType.reviews) {
            if (action == EventActionType.created || action == EventActionType.updated) {
                if (userId == settings.currentUserId()) {
                    controller.ownReview = response
                    val view = controller.view
                    view.reviewHeader.bind(view.controller.settings.currentUser as UserResponse, response)
                }
            }
        }

        if (action == EventActionType.created) {
            // Searches each node's item tree for an item whose id equals `response.c` parsed as a
            // UUID; parsing throws if the text is not a UUID.
            var parent: CommentItem? = null

            for (i in 0..<controller.nodes.size) {
                val entry = controller.nodes[i] as NodeEntry
                if (entry.item != null) {
                    val found = entry.item.findById(UUID.fromString(response.c))
                    if (found != null) {
                        parent = found
                        break
                    }
                }
            }

            // A reply sits one level below its parent (for example, a parent at depth 0 gives
            // depth 1), and only that parent's replies are reloaded.
            if (parent != null) {
                item.parent = parent
                item.depth = parent.depth + 1
                parent.replies.add(item)
                CommentsController.reloadReplies(controller, VFFilterType.allComments, parent)
            } else {
                // A new top-level comment goes before the first unpinned comment node, or at index
                // 0 if there is none; for example, nodes [pinned, divider, comment] put it at 2
                // and its divider at 3.
                var topLevelIndex = 0
                for (i in 0..<controller.nodes.size) {
                    val record = controller.nodes[i] as NodeEntry
                    if (record.type == CommentNode.CommentNodeType.COMMENT && !record.item.comment.isPinned) {
                        topLevelIndex = i
                        break
                    }
                }
                controller.nodes.add(topLevelIndex, node)
                controller.nodes.add(topLevelIndex + 1, NodeEntry(CommentNode.CommentNodeType.DIVIDER))
            }
            controller.applyFilter(controller.filterType)
            controller.refresh(true)
            // Created events return here, so they never reach the update path below.
            return
        }

        // A like by the current user marks the item liked; every other non-created action just
        // marks it updated and replaces it in both the full and the filtered node lists.
        if (action == EventActionType.liked && userId == settings.currentUserId()) {
            if (!item.isLiked()) {
                item.liked = true
            }
        }
        item.updated = true
        controller.updateNode(controller.nodes, item)
        controller.updateNode(controller.filteredNodes, item)
    }

    override fun build(context: EventContext, evalContext: EvalContext): ValueNode? {
        val resolver = secondary as SessionKeyResolver
        val sessionId = resolver.resolve(context.valueAt(listOf("session_id")))
        // All three conditions must hold: a resolvable session id, the value at the resolver's
        // path equal to `primary`, and the filter accepting the context; otherwise the result is
        // null.
        if (sessionId != null && context.valueAt(resolver.path as List<String>) == primary as String?
            && (tertiary as (EventContext) -> Boolean).invoke(context)
        ) {
            // Builds a single-field object, keyed by session id and stamped with the stored id,
            // whose tuple holds the long 1; for session "abc", `extract` reads this back as
            // {"abc": 1}.
            val headers = listOf(FieldHeader(0, null, 3))
            val id = (quaternary as Number).toInt()
            val elements = listOf<NumberValue>(LongValue(1L)).map { NumberElement(it) }
            val tuple = Tuple(elements)
            val node = ValueNode(tuple)
            val fields = mapOf(sessionId to node)
            val objectValue = ObjectValue(id, null, fields)
            val group = StringGroup(objectValue)
            val state = StateNode(headers, group)
            return ValueNode(state)
        }
        return null
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: FloatVector,
        targetValue: FloatVector,
        initialVelocity: FloatVector
    ): FloatVector {
        // `secondary` is created once from `initialValue` and reused, so every call returns the
        // same vector object.
        if (secondary as FloatVector? == null) {
            secondary = initialValue.newVector()
        }
        val valueVector = secondary as FloatVector
        val count = valueVector.size()
        for (i in 0..<count) {
            val x0 = initialValue.get(i)
            val x1 = targetValue.get(i)
            val v0 = initialVelocity.get(i)
            val value = (primary as Animations).get(i).getValueFromNanos(playTimeNanos, x0, x1, v0)
            (secondary as FloatVector).set(value, i)
        }
        return secondary as FloatVector
    }

    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        val path = primary as String?
        val method = secondary as String?
        val headers = tertiary as Map<String?, String?>
        val body = quaternary as ByteArray?

        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(path)
        writer.name("verb").value(method)
        writer.endObject()

        RequestJson.writeHeaders(writer, headers)

        if (body != null) {
            // Flag 0 is `Base64.DEFAULT`, which wraps the output with line breaks; without a body
            // the field is omitted.
            writer.name("body").value(Base64.encodeToString(body, 0))
        }

        writer.endObject()
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: FloatVector,
        targetValue: FloatVector,
        initialVelocity: FloatVector
    ): FloatVector {
        // The velocity vector in `tertiary` is created once and reused, like the value and
        // end-velocity vectors.
        if (tertiary as FloatVector? == null) {
            tertiary = initialVelocity.newVector()
        }
        val velocityVector = tertiary as FloatVector
        val count = velocityVector.size()
        for (i in 0..<count) {
            val x0 = initialValue.get(i)
            val x1 = targetValue.get(i)
            val v0 = initialVelocity.get(i)
            val velocity = (primary as Animations).get(i).getVelocityFromNanos(playTimeNanos, x0, x1, v0)
            (tertiary as FloatVector).set(velocity, i)
        }
        return tertiary as FloatVector
    }

    /** Moves ready calls to the running queue within the limits and hands them to the executor. */
    fun drainQueue() {
        val utc: TimeZone = HttpUtil.UTC
        val executableCalls = ArrayList<AsyncCall>()
        synchronized(this) {
            // Walks the ready calls in order and moves each eligible one to the running deque
            // while holding the instance lock.
            val iterator = (quaternary as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                // Once 64 calls are running, the scan stops entirely.
                if ((secondary as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                // A call whose host already has 5 calls stays queued, but later calls for other
                // hosts can still start; for example, with host A at 5 and host B at 2, only B's
                // call moves.
                if (call.callsPerHost.get() < 5) {
                    iterator.remove()
                    call.callsPerHost.incrementAndGet()
                    executableCalls.add(call)
                    (secondary as ArrayDeque<AsyncCall>).add(call)
                }
            }
            synchronized(this) {
                (secondary as ArrayDeque<*>).size
                (tertiary as ArrayDeque<*>).size
            }
        }
        // Calls are started outside the lock; if the pool is shut down, each promoted call has its
        // count and running entry undone and then fails with an interrupted-IO error.
        val shutdown = (executor() as ThreadPoolExecutor).isShutdown
        if (shutdown) {
            for (i in 0..<executableCalls.size) {
                val call = executableCalls[i]
                call.callsPerHost.decrementAndGet()
                synchronized(this) {
                    (secondary as ArrayDeque<Any?>).remove(call)
                }
                val failure = InterruptedIOException("executor rejected")
                failure.initCause(null)
                val realCall = call.call
                realCall.fail(failure)
                call.callback.onFailure(realCall, failure)
            }
        } else {
            // A successful submission leaves finishing to the call itself; a rejection fails the
            // call and notifies its callback, and then `callFinished` runs, also when anything
            // else is thrown.
            for (i in 0..<executableCalls.size) {
                val call = executableCalls[i]
                val service = executor()
                val realCall = call.call
                try {
                    try {
                        (service as ThreadPoolExecutor).execute(call)
                        continue
                    } catch (e: RejectedExecutionException) {
                        val failure = InterruptedIOException("executor rejected")
                        failure.initCause(e)
                        val rejectedCall = call.call
                        rejectedCall.fail(failure)
                        call.callback.onFailure(rejectedCall, failure)
                    }
                } catch (e: Throwable) {
                    realCall.client.dispatcher.callFinished(call)
                    throw e
                }
                realCall.client.dispatcher.callFinished(call)
            }
        }
    }

    fun findCall(host: String?): AsyncCall? {
        // Returns the first call, running or ready, whose request host equals `host`, checking
        // running calls first; null if none matches.
        val running = secondary as ArrayDeque<AsyncCall>
        val iterator = running.iterator()
        while (iterator.hasNext()) {
            val call = iterator.next()
            val callHost = call.call.request.url.host
            if (callHost == host) {
                return call
            }
        }
        val ready = quaternary as ArrayDeque<AsyncCall>
        val iterator1 = ready.iterator()
        while (iterator1.hasNext()) {
            val call = iterator1.next()
            val callHost = call.call.request.url.host
            if (callHost == host) {
                return call
            }
        }
        return null
    }

    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            // A call missing from the deque is an invariant breach and raises `AssertionError`;
            // otherwise the queue is drained so the freed slot can be used.
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        drainQueue()
    }

    fun callFinished(call: AsyncCall) {
        // The host count is decremented before the call leaves the running deque, so the drain
        // that follows already sees the freed host slot.
        call.callsPerHost.decrementAndGet()
        finishCall(secondary as ArrayDeque<Any?>, call)
    }

    @Synchronized
    fun getCacheId(): String {
        // Takes the instance lock and then the cache lock, the same order `resetState` uses, and
        // returns "DEFAULT" when the cache has no id.
        val cache = quaternary as ProfileCache
        val cacheId: String?
        synchronized(cache) {
            cacheId = cache.cacheId
        }
        return cacheId ?: "DEFAULT"
    }

    fun buildCacheKey(): String {
        // Combines the configured host name with the cache id; for example, host "h" with no cache
        // id is built from ("h", "DEFAULT").
        val keyBuilder = tertiary as CacheKeyBuilder
        val hostName = (secondary as ProfileClient).getConfig().hostName as String
        val cacheId = getCacheId()
        return keyBuilder.build(hostName, cacheId)
    }
}
