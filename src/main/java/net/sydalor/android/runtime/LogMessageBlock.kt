/*
 * Runs one of many small actions, picked by an integer opcode, against a single stored target
 * object, so that one lambda class can stand in for many. Each branch casts the target to the type
 * it expects, then saves state, reads flags, posts work to a view, disposes or releases resources,
 * navigates, or builds a log string. Branches done only for their effect return Unit, and the
 * others return the value they compute. The opcode and target are fixed at construction, so every
 * call repeats the same action on the same object.
 */
package net.sydalor.android.runtime

import android.os.Bundle
import android.webkit.WebChromeClient
import android.widget.ImageView
import com.torvalix.app.core.common.interfaces.analytics.AnalyticsFeatureFlag
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView
import com.torvalix.app.ui.about.AboutFragment
import com.torvalix.app.ui.preferences.notifications.ui.NotificationConfigFragment
import com.welredor.android.identify.api.model.IdentifyResponse
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicReference
import net.sydalor.android.bindings.BindingHolder
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.collections.PairLists
import net.sydalor.android.component.ComponentHost
import net.sydalor.android.compose.ActionHolder
import net.sydalor.android.compose.EntryFilter
import net.sydalor.android.compose.EntryList
import net.sydalor.android.compose.StateHost
import net.sydalor.android.conversion.ValueConverter
import net.sydalor.android.coroutine2.PageTracker
import kotlinx.coroutines.launch
import net.sydalor.android.deferred.LazyValue
import net.sydalor.android.dispatch6.TaskRunnable
import net.sydalor.android.errors.DataLoadFailure
import net.sydalor.android.errors.DataState
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.events.EventSubscriber
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.results.ResultChecks
import androidx.lifecycle.ViewModelKt
import net.sydalor.android.listitems2.List1HeaderItem
import net.sydalor.android.logging.LogTree
import net.sydalor.android.notifications.NotificationSettingsViewModel
import net.sydalor.android.observer.ScopeMap
import net.sydalor.android.observer.StateObserver
import net.sydalor.android.otpflow.FlowStep
import net.sydalor.android.otpflow.OtpFlowViewModel
import net.sydalor.android.release.ResourceReleaser
import net.sydalor.android.resources.ReleasableResource
import net.sydalor.android.results.ValueResult
import net.sydalor.android.sdkinfo.UserAgentProvider
import net.sydalor.android.tagged.StringUtils
import net.sydalor.android.text.StringConcat
import net.sydalor.android.tls.CertificateSource
import net.sydalor.android.util.DefaultLocation
import net.sydalor.android.views.ViewFinder
import net.sydalor.android.videoplayer2.JwPlayerPoolView
import net.sydalor.android.videoplayer2.JwVideoPlayerHolder
import net.sydalor.android.videoplayer2.PlaybackRunnable
import net.sydalor.android.viewbinding.ReadMoreItemBinding

/**
 * Holds the target and opcode. Every call to invoke re-dispatches on the opcode, and a target of
 * the wrong type makes the branch's cast throw ClassCastException. Opcode 29 and any value not
 * listed fall through to the final branch.
 */
class LogMessageBlock(@JvmField val target: Any?, @JvmField val opcode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // A holder whose value was never set throws IllegalArgumentException instead of
                // passing null to the saver.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(holder, value)
            }
            1 -> {
                val controller = (target as BundleStateHolder).controller
                var bundle: Bundle? = null
                // Null is returned when there is no controller, and also when performSave leaves
                // the bundle empty, so callers never receive an empty bundle.
                if (controller != null) {
                    val map = emptyMap<String, Any?>()
                    val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                        emptyArray()
                    } else {
                        val list = ArrayList<Pair<String, Any?>>(map.size)
                        for ((key, value) in map) {
                            PairLists.addPair(key, value, list)
                        }
                        list.toTypedArray()
                    }
                    val savedMap = ResultChecks.toBundle(*pairs)
                    controller.performSave(savedMap)
                    if (!savedMap.isEmpty) {
                        bundle = savedMap
                    }
                }
                return bundle
            }
            2 -> {
                val featureFlags = (target as AnalyticsDispatcher).featureFlags
                val flag = AnalyticsFeatureFlag.ELRIFEN_ENABLED
                // Only one flag exists, so this always reads the Firebase Elrifen flag.
                return when (flag) {
                    AnalyticsFeatureFlag.ELRIFEN_ENABLED ->
                        featureFlags.firebaseFeatureFlagManager.isEnabled(FirebaseFeatureFlag.AndroidElrifen)
                }
            }
            3 -> {
                val viewModel = target as OtpFlowViewModel
                // Starts the coroutine in the view model's own scope and returns Unit at once,
                // without waiting for the flow step to finish.
                launch(
                    ViewModelKt.getViewModelScope(viewModel), null, null, FlowStep(viewModel, null, 5), 3
                )
                return Unit
            }
            4 -> return ValueConverter.convert((target as ValueResult).value)
            5 -> {
                // The expand icon is shown every time, whatever state the item's text is in.
                val expandIv = (target as ReadMoreItemBinding).expandIv as ImageView
                ViewFinder.showView(expandIv)
                return Unit
            }
            6 -> {
                val observer = target as StateObserver
                // The outer loop repeats until processChanges reports nothing more to do. When
                // another pass already holds isNotifying, this pass skips delivery and goes
                // straight to processChanges.
                while (true) {
                    synchronized(observer.lock) {
                        if (!observer.isNotifying) {
                            observer.isNotifying = true
                            // The finally block resets isNotifying even if an onChanged callback
                            // throws, so later passes are not locked out of delivery.
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // lastGroup is the index of the final metadata word scanned.
                                    // An empty or single-word metadata array gives a negative
                                    // value, and then the scan is skipped.
                                    val lastGroup = metadata.size - 2
                                    // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A word is scanned slot by slot only when at least
                                            // one of its bytes may mark an occupied slot. Words
                                            // with no occupied slot are passed over whole.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 for every group before lastGroup and 7 for
                                                // lastGroup itself. For example, with lastGroup 2,
                                                // group 0 gives 8 and group 2 gives 7, and the loop
                                                // then breaks after that group.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xFFL) < 128L) {
                                                        // The element index is group times 8 plus the slot,
                                                        // so group 1, slot 3 reads elements[11].
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Clearing after delivery means each invalidated element is
                                    // reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.isNotifying = false
                            }
                        }
                    }
                    // The loop ends when processChanges returns false. While it returns true, the
                    // pending invalidations are delivered again.
                    if (!observer.processChanges()) {
                        return Unit
                    }
                }
            }
            7 -> {
                EventBus.getDefault().unregister(target as EventSubscriber)
                return Unit
            }
            // Builds a log line from the response's alias field.
            8 -> return StringUtils.concat("Identified alias: ", (target as IdentifyResponse).a_4)
            9 -> {
                (target as JwVideoPlayerHolder).release()
                return Unit
            }
            10 -> {
                val poolView = target as JwPlayerPoolView
                // Posting defers the playback action to the view's message queue instead of
                // running it on the current call stack.
                poolView.post(PlaybackRunnable(poolView, 0))
                return Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val previous = (target as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)
                previous?.dispose()
                return Unit
            }
            12 -> {
                // The viewModel is read from the fragment at call time, so the fragment must still
                // hold it.
                NotificationSettingsViewModel.syncSettings(
                    (target as NotificationConfigFragment).viewModel,
                    null,
                    3
                )
                return Unit
            }
            13 -> {
                NavigationHelper.showVideosTab(target as NavigationHelper)
                return Unit
            }
            // Builds a log line that wraps the tracked page's id in the given prefix and suffix.
            14 -> return com.lansano.otpublishers.headless.Internal.Helper.a.j(
                "Page stopped (id: ",
                (target as PageTracker).page.id,
                ")"
            )
            15 -> {
                ResourceReleaser.release(target as ReleasableResource)
                return Unit
            }
            // Returns whatever the lazy value computes, and the result passes through unchanged.
            16 -> return (target as LazyValue).compute()
            17 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                return Unit
            }
            18 -> {
                val webView = target as TraceableWebView
                // Logs, then defers the web view task through post so it runs on the view's queue.
                LogTree.logger.debug()
                webView.post(TaskRunnable(webView, 20))
                return Unit
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val certificates = (target as CertificateSource).loadCertificates() as Iterable<Certificate?>
                // Each certificate is cast to X509Certificate, so a null or non-X.509 entry makes
                // the cast throw.
                return certificates.map { it as X509Certificate }
            }
            20 -> {
                val resource = (target as ComponentHost).resource
                // A host without a resource is left alone, and only a present resource is
                // released.
                if (resource != null) {
                    ResourceReleaser.release(resource)
                }
                return Unit
            }
            21 -> {
                // Reads the current value from the host's source on each call, with no caching.
                return (target as StateHost).host.source.read()
            }
            22 -> {
                (target as ActionHolder).action.invoke()
                return Unit
            }
            23 -> {
                val entryList = target as EntryList
                // Entries are filtered and the scope invalidated only while a current entry
                // exists. Otherwise the list is left unchanged.
                if (entryList.current != null) {
                    entryList.entries.removeAll(EntryFilter(5))
                    entryList.scope?.invalidate()
                }
                return Unit
            }
            24 -> {
                val nameString = (target as UserAgentProvider).sdk.getNameString()
                // When the http.agent system property is unset, a fixed SDK string is used in its
                // place.
                val property = System.getProperty("http.agent")
                return StringConcat.concat(nameString, ": ", property ?: "Android SDK 1.13.0")
            }
            25 -> {
                // The target must be a DataLoadFailure, because the second cast throws for any
                // other DataState.
                return "Could not add error to table: " + ((target as DataState) as DataLoadFailure).cause
            }
            26 -> {
                return "Could not report error due to: " + (target as Throwable)
            }
            27 -> {
                // Navigates one level up from the about screen, using the nav controller found for
                // the fragment's view.
                DefaultLocation.findNavController((target as AboutFragment).U()).navigateUp()
                return Unit
            }
            28 -> {
                val helper = (target as List1HeaderItem).navigationHelper
                // A header item with no navigation helper does nothing.
                if (helper != null) {
                    NavigationHelper.showVideosTab(helper)
                }
                return Unit
            }
            else -> {
                // The fallback branch expects a BindingHolder whose helper, when present, is a
                // NavigationHelper.
                val helper = (target as BindingHolder).helper as NavigationHelper?
                if (helper != null) {
                    NavigationHelper.showVideosTab(helper)
                }
                return Unit
            }
        }
    }
}
