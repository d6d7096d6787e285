/*
 * Each constructor fills the same eight untyped fields with different objects. Each method casts
 * only the fields its role needs, so calling a method on an instance built by another constructor
 * fails at the first cast. Consent actions arrive as URIs in handleConsentUri, which queues them
 * with this controller and a TaskHandler on the ActionDispatcher's executor; handleAction then
 * acts on the ConsentForm held in seventh. Other methods build a ConsentComponent from providers,
 * load a URL into a web view future, run registration work on coroutine dispatchers, and map
 * registration failures to RegistrationError.
 */
package net.sydalor.android.account

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.internal.ads.zzcmb
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.Objects
import java.util.Queue
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mnn.Android.R
import net.sydalor.android.ads.AdEventTracker
import net.sydalor.android.ads.AdMetrics
import net.sydalor.android.ads.AdRequestInfo
import net.sydalor.android.ads.AdSettings
import net.sydalor.android.ads.AdTiming
import net.sydalor.android.ads.FutureProvider
import net.sydalor.android.ads.LoadListener
import net.sydalor.android.ads.WebViewFactory
import net.sydalor.android.ads.WebViewFuture
import net.sydalor.android.adsinternal.AdsSingletons
import net.sydalor.android.adsize.WebViewSize
import net.sydalor.android.common.SharedConfig
import net.sydalor.android.common.TaskHandler
import net.sydalor.android.common.TaskHandlerProvider
import net.sydalor.android.common.TaskQueue
import net.sydalor.android.consent.ActionDispatcher
import net.sydalor.android.consent.ActionHandler
import net.sydalor.android.consent.ApplicationModule
import net.sydalor.android.consent.Checks
import net.sydalor.android.consent.ComponentProvider
import net.sydalor.android.consent.ConsentActivity
import net.sydalor.android.consent.ConsentComponent
import net.sydalor.android.consent.ConsentForm
import net.sydalor.android.consent.ConsentModule
import net.sydalor.android.consent.ConsentRunnable
import net.sydalor.android.consent.EventReporter
import net.sydalor.android.consent.FormLoadCallback
import net.sydalor.android.consent.FormLoader
import net.sydalor.android.consent.FormStorage
import net.sydalor.android.consent.LifecycleTracker
import net.sydalor.android.consent.MainThread
import net.sydalor.android.consent.ScopedProvider
import net.sydalor.android.dispatchers.AppDispatchers
import net.sydalor.android.errors.RegistrationError
import net.sydalor.android.listeners.DismissListener
import net.sydalor.android.loading.ConsentDataTask
import net.sydalor.android.logging.LogTree
import net.sydalor.android.scheduling.TaskScheduler
import net.sydalor.android.session.RegistrationState
import net.sydalor.android.signup.SignupTask
import net.sydalor.android.styleable.Styleables
import net.sydalor.android.styles.DayStyle
import net.sydalor.android.themes.AttributeResolver
import net.sydalor.android.themes.ColorResolver
import net.sydalor.android.util.LimitConfig
import net.sydalor.android.workconfig.WorkConfig
import net.sydalor.android.registration2.ErrorResponse
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Holds eight loosely typed dependencies whose roles depend on the constructor used; serves
 * Zephr account calls, consent form actions, component creation and web view loading.
 */
class ConsentController : FutureProvider, ActionHandler, ComponentProvider {
    /**
     * The fields are declared out of numeric order, but every constructor assigns them by name, so
     * seventh still receives the seventh argument of the primary constructor.
     */
    @JvmField var first: Any? = null
    @JvmField var seventh: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var eighth: Any? = null

    /**
     * Stores the arguments unchanged; their required types are set by the methods called later,
     * e.g. handleAction needs seventh to be a ConsentForm and fourth an Executor.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?
    ) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Returns true for the four known actions even when their work is skipped or fails, and false
     * for any other action.
     */
    override fun handleAction(action: String, args: JSONObject): Boolean {
        val form = seventh as ConsentForm
        when (action) {
            "load_complete" -> {
                // getAndSet(null) takes the callback out atomically, so a repeated load_complete
                // finds null and returns true without calling it again.
                val callback = form.formLoadCallback.getAndSet(null) as FormLoadCallback? ?: return true
                // The event is reported only while the form is neither shown nor closed.
                if (!form.shown && !form.closed) {
                    val reporter = form.eventReporter
                    reporter.report(reporter.eventQueue.get() as Queue<Any?>, 4, 5, null)
                }
                callback.onFormLoaded(form)
                return true
            }
            "configure_app_assets" -> {
                // The runnable gets this controller and the argument 1; the action returns true
                // before the executor runs it.
                val runnable = ConsentRunnable(this, 1)
                (fourth as Executor).execute(runnable)
                return true
            }
            "browser" -> {
                val url = args.optString("url")
                // An empty url or a missing scheme is only logged, and execution still goes on to
                // build the VIEW intent.
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.")
                }
                val uri = Uri.parse(url)
                if (uri.scheme == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: $url")
                }
                // When no app can open the intent, the failure is logged and the action still
                // counts as handled.
                try {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (second as ConsentActivity).startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: $url", e)
                    return true
                }
            }
            "dismiss" -> {
                // A missing status reaches the else branch and maps to 0.
                val status = args.optString("status")
                // 0 marks a status the form does not know.
                val consentStatus = when (status) {
                    "CONSENT_SIGNAL_NON_PERSONALIZED_ADS" -> 3
                    "personalized" -> 3
                    "CONSENT_SIGNAL_SUFFICIENT" -> 3
                    "CONSENT_SIGNAL_PERSONALIZED_ADS" -> 3
                    "non_personalized" -> 3
                    "CONSENT_SIGNAL_NOT_REQUIRED" -> 1
                    else -> 0
                }
                // Only status 0 yields an error; e.g. "personalized" gives 3 and a null error,
                // while "unknown" gives 0 and an error built with code 1.
                val error = if (consentStatus == 0) {
                    zzg(1, "We are getting something wrong with the webview.")
                } else {
                    null
                }
                // Tear-down runs before the listener check, so the dialog, host activity and
                // lifecycle callbacks are released even when no listener is registered.
                val dialog = form.dialog
                if (dialog != null) {
                    dialog.dismiss()
                    form.dialog = null
                }
                form.host.activity = null
                val tracker = form.lifecycleTracker.getAndSet(null) as LifecycleTracker?
                if (tracker != null) {
                    tracker.owner.application.unregisterActivityLifecycleCallbacks(tracker)
                }
                // The listener is taken out once, so a second dismiss returns true without storing
                // or notifying again.
                val listener = form.dismissListener.getAndSet(null) as DismissListener? ?: return true
                if (error == null) {
                    // The status is stored only on success, and before the listener is told.
                    form.storage.preferences.edit().putInt("consent_status", consentStatus).commit()
                    listener.onDismissed(null)
                } else {
                    // On error nothing is stored; the form reports the error and the listener gets
                    // error.a().
                    form.reportError(error)
                    listener.onDismissed(error.a())
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Runs ConsentDataTask, given this controller, on the dispatcher in fifth and returns its
     * result.
     */
    suspend fun loadConsentData(): Any? {
        return withContext(
            fifth as CoroutineDispatcher,
            ConsentDataTask(this, null) as suspend CoroutineScope.() -> Any?
        )
    }

    /**
     * Gets a Boolean from ControllerTask on the dispatcher in fifth, records it in
     * RegistrationState, logs the resulting state and returns that state.
     */
    suspend fun refreshRegistrationState(): Any? {
        val registered = withContext(
            fifth as CoroutineDispatcher,
            ControllerTask(this, null, 2) as suspend CoroutineScope.() -> Boolean
        )
        RegistrationState.setRegistered(registered)
        LogTree.debug("[Registration]", RegistrationState.currentState(), RegistrationState.source)
        return RegistrationState.currentState()
    }

    /**
     * Takes one object from each of the eight fields in turn; the object from second is only
     * called, and its return value is not passed on.
     */
    override fun zzb(): ConsentComponent {
        val application = (first as ApplicationModule).application as Application
        (second as ScopedProvider).zzb()
        val handler = MainThread.handler
        Checks.checkNotNull(handler)
        val executor = MainThread.executor
        Checks.checkNotNull(executor)
        val storage = (third as ScopedProvider).zzb() as FormStorage
        val loader = (fourth as ScopedProvider).zzb() as FormLoader
        val config = (fifth as ConsentModule).provideConfig()
        val taskHandler = (sixth as TaskHandlerProvider).provide()
        val dispatcher = (seventh as ScopedProvider).zzb() as ActionDispatcher
        val reporter = (eighth as ScopedProvider).zzb() as EventReporter
        return ConsentComponent(application, handler, executor, storage, loader, config, taskHandler, dispatcher, reporter)
    }

    /**
     * getQueryParameter gives null for a missing action or args, and both are forwarded as they
     * are.
     */
    fun handleConsentUri(uri: String) {
        Log.d("UserMessagingPlatform", "Receive consent action: $uri")
        val uriObject = Uri.parse(uri)
        val action = uriObject.getQueryParameter("action")
        val args = uriObject.getQueryParameter("args")
        // This controller is listed before the TaskHandler held in sixth.
        val handlers = arrayOf<ActionHandler>(this, sixth as TaskHandler)
        val dispatcher = fifth as ActionDispatcher
        val task = io.reactivex.internal.schedulers.i(19, action, args, handlers, false)
        // The task runs on the dispatcher's executor, so this method returns before any handler
        // sees the action.
        dispatcher.executor.execute(task)
    }

    /**
     * Builds a web view with a zero WebViewSize and the settings, version info, config, request
     * info, timing and metrics from the fields, wraps it in a WebViewFuture, loads the URL held in
     * eighth, and returns that future.
     */
    @Throws(zzcmb::class)
    override fun zza_3(): ListenableFuture<*> {
        AdsSingletons.instance.webViewFactory
        val context = first as Context
        val size = WebViewSize(0, 0, 0)
        val config = fourth as SharedConfig
        val tracker = AdEventTracker()
        val requestInfo = fifth as AdRequestInfo
        val timing = sixth as AdTiming
        val metrics = seventh as AdMetrics
        val versionInfo = third as VersionInfoParcel
        val webView = WebViewFactory.create(
            context, size, "", false, false, second as AdSettings, null, versionInfo, null,
            config, tracker, null, null, requestInfo, timing, metrics
        )
        val future = WebViewFuture(webView)
        // The listener is attached before loadUrl, so load events for this URL reach the future.
        webView.client().loadListener = LoadListener(future, 0)
        webView.loadUrl(eighth as String)
        return future
    }

    /**
     * Resolves the materialCalendarStyle theme attribute to a style and reads it through
     * Styleables.calendarStyle; each field except eighth gets a DayStyle built from one resource
     * id, with 0 passed when that attribute is unset.
     */
    constructor(context: Context) {
        val array = context.obtainStyledAttributes(
            AttributeResolver.resolve(
                context,
                com.google.android.material.datepicker.l::class.java.canonicalName,
                R.attr.materialCalendarStyle
            ).data,
            Styleables.calendarStyle
        )
        first = DayStyle.create(array.getResourceId(4, 0), context)
        seventh = DayStyle.create(array.getResourceId(2, 0), context)
        second = DayStyle.create(array.getResourceId(3, 0), context)
        third = DayStyle.create(array.getResourceId(5, 0), context)
        // The color state list is read while the TypedArray is still open; only its default color
        // is kept, on the Paint stored in eighth.
        val list = ColorResolver.getColorStateList(context, array, 7)
        fourth = DayStyle.create(array.getResourceId(9, 0), context)
        fifth = DayStyle.create(array.getResourceId(8, 0), context)
        sixth = DayStyle.create(array.getResourceId(10, 0), context)
        val paint = Paint()
        eighth = paint
        paint.color = list.defaultColor
        // Recycled last, after every read, because a TypedArray cannot be read after recycle().
        array.recycle()
    }

    /** Posts tasks to the handler held in [third]. */
    override fun zza(): Executor {
        // Handler.post queues each Runnable, so tasks run in submission order on the handler's
        // thread.
        val handler = third as Handler
        return Executor { handler.post(it) }
    }

    /**
     * Holds work-related dependencies; seventh keeps the application context rather than the given
     * context, and eighth a LimitConfig created here.
     */
    constructor(
        context: Context,
        configuration: WorkConfig,
        taskHandler: TaskHandler,
        scheduler: TaskScheduler,
        database: WorkDatabase,
        taskQueue: TaskQueue,
        handlers: ArrayList<*>
    ) {
        first = configuration
        second = taskHandler
        third = scheduler
        fourth = database
        fifth = taskQueue
        sixth = handlers
        seventh = context.applicationContext
        eighth = LimitConfig(25, false)
    }

    /**
     * Leaves all eight fields null; any method that casts a field fails until the fields are
     * assigned.
     */
    constructor()

    companion object {
        /** Returns the stored login token, or registers when none is stored. */
        @JvmStatic
        suspend fun register(controller: ConsentController): Any? {
            // A blank stored token, e.g. only spaces, counts as absent and triggers SignupTask on
            // the io dispatcher from fourth; otherwise the stored token is returned with no
            // signup.
            val storedToken: String = RegistrationState.lastLoginToken
            val token = if (storedToken.isBlank()) null else storedToken
            if (token == null) {
                return withContext(
                    (controller.fourth as AppDispatchers).io,
                    SignupTask(2, null, 13) as suspend CoroutineScope.() -> Any?
                )
            }
            return token
        }

        /** Maps a registration-related [Throwable] to a [RegistrationError]. */
        @JvmStatic
        fun mapRegistrationError(controller: ConsentController, error: Throwable): RegistrationError {
            // For HTTP errors the message comes from the parsed body when it holds a non-blank
            // message, and otherwise from the status code.
            if (error is HttpException) {
                val code = error.code()
                // string() consumes the response body, so it is read once here and reused for
                // parsing and for rawBody; a missing body becomes an empty string.
                val errorBody = error.response()?.errorBody()?.string() ?: ""
                val parsed = try {
                    if (!errorBody.isBlank()) {
                        // The Gson instance comes from a Lazy in sixth and is accessed only when a
                        // non-blank body needs parsing.
                        val gson = (controller.sixth as Lazy<*>).value as com.google.gson.Gson
                        gson.b(ErrorResponse::class.java, errorBody) as ErrorResponse?
                    } else {
                        null
                    }
                } catch (e: JsonSyntaxException) {
                    null
                }
                // E.g. a 404 whose body has no message yields "User not found.", a 503 yields
                // "Server error.", and a 418 falls back to the exception's message().
                val message = parsed?.message?.takeIf { !it.isBlank() }
                    ?: when (code) {
                        400 -> "Bad request."
                        401 -> "Unauthorized."
                        403 -> "Forbidden."
                        404 -> "User not found."
                        409 -> "Conflict."
                        in 500..599 -> "Server error."
                        else -> error.message()
                    }
                // The raw body is kept only when it is non-blank, at most 4000 characters and
                // holds no "<html" in any case; e.g. an HTML error page gives null.
                val rawBody = errorBody.takeIf {
                    !it.isBlank() && it.length <= 4000 && !it.contains("<html", ignoreCase = true)
                }
                return RegistrationError(code, message, error, rawBody)
            }
            // Network failures get a fixed message and no status code.
            if (error is IOException) {
                return RegistrationError(null, "Network error. Please check your connection.", error, null)
            }
            // Any other throwable keeps its own message, with a fixed fallback when it has none.
            return RegistrationError(null, error.message ?: "Unexpected error.", error, null)
        }
    }
}
