/*
 * Gathers standalone helpers: a chunked byte read into an array, system bar appearance by API
 * level, a node's bounds in window space, a gate for ad debug logging, start and end focus links
 * swapped by a flag, a string-to-UrlPath wrapper, a union of group values, a key template lookup,
 * and attaching and detaching a ViewObserver per activity. They keep no state of their own. The
 * register and unregister methods share ViewObserver.observers and are meant to be called as a
 * pair for the same activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.uiutil

import android.app.Activity
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.internal.AppEventUtility
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import com.lansano.otpublishers.headless.UI.Helper.e
import java.io.EOFException
import java.security.GeneralSecurityException
import java.util.Collections
import kotlin.math.min
import net.sydalor.android.adsconfig.AdExecutors
import net.sydalor.android.adsconfig.AdFeatureFlags
import net.sydalor.android.adsconfig.FutureLogging
import net.sydalor.android.adsdebug.AdDebugSignalsClient
import net.sydalor.android.adslog.AdDebugLogState
import net.sydalor.android.adslog.AdLog
import net.sydalor.android.bytes.ByteInput
import net.sydalor.android.chunkio.ChunkCopy
import net.sydalor.android.chunks.Chunk
import net.sydalor.android.chunks.ChunkReads
import androidx.compose.ui.geometry.Rect
import net.sydalor.android.keytemplates.KeyTemplateRegistry
import net.sydalor.android.layoutcoords.LayoutBounds
import net.sydalor.android.layoutcoords.NodeCoordinates
import kotlin.jvm.internal.Intrinsics
import net.sydalor.android.urlpaths.UrlPath
import net.sydalor.android.valuegroups.ValueGroup
import net.sydalor.android.windowcompat.WindowInsetsApi

/**
 * Pieces of libraries (byte-chunk reads, window insets, layout bounds, ad debug logging, the
 * app-events layout observer, the consent SDK's focus links, URL paths, value groups, key
 * templates) that the obfuscated build merged into UiHelper. Moved here as found; nothing calls
 * them under these names.
 */
object MergedLibraryPieces {

    @JvmStatic
    @Throws(EOFException::class)
    fun readAvailable(input: ByteInput, destination: ByteArray, offset: Int, length: Int): Int {
        // Copies up to length bytes into destination from offset, chunk by chunk, and returns the
        // number copied. That is fewer than length when the input runs out; for example, length 10
        // with chunks holding 4 and 3 bytes copies 7.
        var position = offset
        var remaining = length
        val first = ChunkReads.firstReadChunk(input, 1)
        // A null first chunk copies nothing, so the result is 0.
        if (first != null) {
            var chunk: Chunk = first
            // The current chunk is released unless fetching the next one failed or ran out.
            var release = true
            try {
                while (true) {
                    // Each step takes the smaller of the bytes still wanted and those left in the
                    // chunk. A length of 0 copies nothing, breaks at once, and still releases the
                    // first chunk.
                    val count = min(remaining, chunk.limit - chunk.position)
                    ChunkCopy.copyTo(chunk, destination, position, count)
                    remaining -= count
                    position += count
                    if (remaining <= 0) break
                    // While nextReadChunk runs, release is false. If it throws or returns null,
                    // the finally block therefore leaves the previous chunk unreleased; only a
                    // chunk returned successfully is released.
                    release = false
                    chunk = ChunkReads.nextReadChunk(input, chunk) ?: break
                    release = true
                }
            } finally {
                if (release) {
                    ChunkReads.releaseReadChunk(input, chunk)
                }
            }
        }
        return length - remaining
    }

    @JvmStatic
    fun setSystemBarsLightMode(
        window: Window,
        isLightMode: Boolean
    ) {
        // Newer paths come first: API 35 and up, then API 30 and up, then the older
        // visibility-flag path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsApi.applyApi35(window, isLightMode)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsApi.applyApi30(window, isLightMode)
            return
        }
        val decorView = window.decorView
        // Light mode clears the 0x700 bits and dark mode sets them; every other visibility bit is
        // kept.
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: layout-stable, hide-navigation and fullscreen layout flags
        decorView.systemUiVisibility =
            if (isLightMode) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }

    @JvmStatic
    fun boundsInWindow(coordinates: NodeCoordinates): Rect {
        // Maps the top-left and bottom-right corners of the local bounds into window coordinates.
        // Each point travels as a Long with x's float bits in the high 32 and y's in the low 32;
        // for example, (2f, 3f) packs to 0x4000000040400000.
        val localBounds = LayoutBounds.localBounds(coordinates, true)
        val topLeft = coordinates.localToWindow(localBounds.topLeft())
        val right = localBounds.right
        val bottom = localBounds.bottom
        // The mask stops the sign extension of a negative y bit pattern from overwriting x in the
        // high half.
        val bottomRight = coordinates.localToWindow(
            (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
        )
        // Unpacking: shr 32 gives x and the low mask gives y, so the Rect is left, top, right,
        // bottom.
        return Rect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((bottomRight shr 32).toInt()),
            Float.fromBits((bottomRight and 0xffffffffL).toInt())
        )
    }

    @JvmStatic
    fun updateAdDebugLogging(context: Context) {
        // Starts an enablement fetch only when the debugLogging flag is on, developer options are
        // on and logging is not already enabled; otherwise it does nothing.
        if (AdFeatureFlags.debugLogging.value() as Boolean) {
            val developmentSettings: Int
            try {
                // A missing setting reads as 0, meaning off. A failed read is logged and ends the
                // call.
                developmentSettings =
                    Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
            } catch (error: Exception) {
                AdLog.warn("Fail to determine debug setting.", error)
                return
            }
            if (developmentSettings != 0) {
                // The flag is read under AdDebugLogState.lock so that writes from other threads
                // are seen.
                val enabled = synchronized(AdDebugLogState.lock) {
                    AdDebugLogState.enabled
                }
                if (!enabled) {
                    val future = AdDebugSignalsClient(context).fetchEnablement()
                    AdLog.info("Updating ad debug logging enablement.")
                    // The fetch is not awaited. Only its failure is logged, on the background
                    // executor, so this method returns before the result arrives.
                    FutureLogging.logOnFailure(future, "AdDebugLogUpdater.updateEnablement", AdExecutors.background)
                    return
                }
            }
        }
    }

    @JvmStatic
    fun setNextFocusStartId(view: View, id: Int) {
        // e.a decides which side "start" means: left when false, right when true.
        if (!e.a) {
            view.nextFocusLeftId = id
            return
        }
        view.nextFocusRightId = id
    }

    @JvmStatic
    fun setNextFocusEndId(view: View, id: Int) {
        // This mirrors setNextFocusStartId: "end" is right when e.a is false and left when it is
        // true.
        if (!e.a) {
            view.nextFocusRightId = id
            return
        }
        view.nextFocusLeftId = id
    }

    @JvmStatic
    fun String.toUrlPath(): UrlPath = UrlPath(this)

    @JvmStatic
    fun unionOfValues(groups: Iterable<ValueGroup>): HashSet<Any?>? {
        // Duplicates collapse, and no groups give an empty set. A single group with null values
        // makes the whole result null, dropping values already gathered.
        val set = HashSet<Any?>()
        for (group in groups) {
            @Suppress("UNCHECKED_CAST")
            val values = group.values() as Iterable<Any?>? ?: return null
            set.addAll(values)
        }
        return set
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun requireKeyTemplate(name: String) {
        // The registry map is read while the KeyTemplateRegistry class lock is held.
        val templates = synchronized(KeyTemplateRegistry::class.java) {
            Collections.unmodifiableMap(KeyTemplateRegistry.templates)
        }
        // A name with no entry, or with a null one, raises GeneralSecurityException carrying that
        // name.
        if (templates[name] == null) {
            throw GeneralSecurityException(Intrinsics.stringPlus("cannot find key template: ", name))
        }
        throw ClassCastException()
    }

    /**
     * Listeners are keyed by the activity's hashCode, so each activity gets at most one
     * ViewObserver.
     */
    @JvmStatic
    fun registerLayoutListener(window: Activity) {
        // unregisterLayoutListener looks up the same hashCode key to find this observer.
        val key = window.hashCode()
        var observers: MutableMap<Int, ViewObserver>? = null
        // Each access is guarded twice: first by the crash flag on the ViewObserver class, then by
        // the flag on the listener itself. Any throwable is handed to CrashShieldHandler rather
        // than propagated.
        if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
            try {
                observers = ViewObserver.observers
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
            }
        }
        // If CrashShieldHandler has flagged the observer class, observers stays null and this line
        // throws NullPointerException.
        val activeObservers = observers!!
        // A ViewObserver is created and stored only on the first registration for this key.
        var listener = activeObservers[key]
        if (listener == null) {
            listener = ViewObserver(window)
            activeObservers[key] = listener
        }
        if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
            try {
                if (!CrashShieldHandler.isObjectCrashing(listener)) {
                    try {
                        // getAndSet(true) makes attachment one-time: a repeat call finds
                        // isTracking already set and skips attaching. process() runs once, right
                        // after the listener is added.
                        if (!listener.isTracking.getAndSet(true)) {
                            val rootView = AppEventUtility.getRootView(listener.activityWeakReference.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                // The root's ViewTreeObserver must still be alive to take a
                                // listener.
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                                    listener.process()
                                }
                            }
                        }
                    } catch (error: Throwable) {
                        CrashShieldHandler.handleThrowable(error, listener)
                    }
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
            }
        }
    }

    @JvmStatic
    fun unregisterLayoutListener(window: Activity) {
        val key = window.hashCode()
        var observers: MutableMap<Int, ViewObserver>? = null
        if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
            try {
                observers = ViewObserver.observers
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
            }
        }
        // The entry leaves the map before detaching, so it is gone even if the listener was never
        // tracking or detaching fails. The observers!! here throws in the same way as in
        // registerLayoutListener.
        val listener = observers!!.remove(key)
        if (listener != null && !CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
            try {
                if (!CrashShieldHandler.isObjectCrashing(listener)) {
                    try {
                        // getAndSet(false) marks the listener stopped, and only a listener that
                        // was tracking is removed from the tree.
                        if (listener.isTracking.getAndSet(false)) {
                            val rootView = AppEventUtility.getRootView(listener.activityWeakReference.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                }
                            }
                        }
                    } catch (error: Throwable) {
                        CrashShieldHandler.handleThrowable(error, listener)
                    }
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
            }
        }
    }
}
