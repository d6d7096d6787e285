/*
 * Holds up to three captured values and, when called with no arguments, runs one of many unrelated
 * bodies chosen by an integer branch code. Each body casts the captured values to the types it
 * expects, so the creator must pair the code with values of matching types and order, or the cast
 * throws ClassCastException. Several bodies hand work to other components: they launch coroutines
 * on a view model or task scope, post runnables to an Executor, or run a blocking request. Others
 * only compute and return a value, such as a Boolean, a list, a message string or a provider
 * object. No state is shared between calls beyond the captured objects, which bodies may mutate.
 */
package net.sydalor.android.callbacks2

import android.content.Context
import androidx.compose.material3.SheetValue
import androidx.credentials.exceptions.GetCredentialException
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase_Impl
import com.torvalix.app.core.common.model.connection.ConnectionState
import com.torvalix.app.core.common.model.video.YtVideoModel
import com.torvalix.app.ui.topstories.TopStoriesFragment
import com.appnexus.opensdk.ANAdResponseInfo
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import net.sydalor.android.youtube3.YouTubePlayerHolder as r
import com.welredor.android.EventProperties
import com.welredor.android.EventTrackerImpl
import com.welredor.android.event.api.model.ClientInfo
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.Executor
import net.sydalor.android.account.AccountViewModel
import net.sydalor.android.accountstate.AccountUiState
import net.sydalor.android.accountstate.LoadingState
import net.sydalor.android.ads4.NativoAdAdapter
import net.sydalor.android.ads.AdConfigStore
import net.sydalor.android.analytics.AnalyticsContext
import net.sydalor.android.async.Blocking
import net.sydalor.android.bringinto.ResponderNode
import net.sydalor.android.checks.InternalChecks
import net.sydalor.android.collections.GrowableVector
import net.sydalor.android.config.ConfigSource
import net.sydalor.android.configimpl.ConfigSourceImpl
import net.sydalor.android.connectivity.ConnectionStateEvent
import net.sydalor.android.coroutinecontext.EmptyContext
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.TaskScope
import net.sydalor.android.credentials.CredentialCallback
import net.sydalor.android.credentials.CredentialResult
import net.sydalor.android.credtasks.ErrorRunnable
import net.sydalor.android.format.TextJoin
import androidx.compose.ui.geometry.Rect
import net.sydalor.android.handlers.StateHandler
import net.sydalor.android.lambdas.ActionLambda
import net.sydalor.android.layout.LayoutCoords
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import net.sydalor.android.lazylayout.ItemProviderImpl
import net.sydalor.android.lazylayout.ItemScope
import net.sydalor.android.lazylayout.ListState
import androidx.lifecycle.ViewModelKt
import net.sydalor.android.logging.Log
import net.sydalor.android.metrics.AdMetricsReporter
import net.sydalor.android.ranges.IndexRange
import net.sydalor.android.rects.RectSource
import net.sydalor.android.results.ResultPayload
import kotlin.jvm.internal.Ref.IntRef
import net.sydalor.android.screens.ScreenModel
import net.sydalor.android.screens.ScreenTask
import net.sydalor.android.scroll.ScrollContext
import net.sydalor.android.scroll.ScrollRequest
import net.sydalor.android.scroll.ScrollStep
import net.sydalor.android.scroll.ViewportScrollNode
import net.sydalor.android.sectionui.SectionItemState
import net.sydalor.android.serialdesc.FieldDescriptor
import net.sydalor.android.serialization.FieldAssignment
import net.sydalor.android.sheets.ModalSheetState
import net.sydalor.android.sheets.SheetController
import net.sydalor.android.signin.SignInTask
import net.sydalor.android.state.ComputedValueHolder
import net.sydalor.android.state.MutableValueHolder
import net.sydalor.android.tasks.DispatchRunnable
import net.sydalor.android.templates.TemplateSource
import net.sydalor.android.templates.TemplateSourceImpl
import net.sydalor.android.text.StringConcat
import net.sydalor.android.tls.CertificateVerifier
import net.sydalor.android.tls.HandshakeInfo
import net.sydalor.android.tls.ServerAddress
import net.sydalor.android.tracking.DefaultEventClient
import net.sydalor.android.tracking.EventClient
import net.sydalor.android.tracking.SegmentEventTracker
import net.sydalor.android.units.SizeOps
import net.sydalor.android.video.PlayerEntry
import net.sydalor.android.work.ProgressUpdater
import net.sydalor.android.workapi.WorkData
import net.sydalor.android.workapi.WorkLogger
import net.sydalor.android.workstore.InsertionAdapter
import net.sydalor.android.workstore.ProgressRecord

/** A zero-argument function that stores up to three captured values and runs the body selected by [branch]. */
class DispatchingLambda(
    val capturedFirst: Any?,
    val branch: Int,
    val capturedSecond: Any?,
    val capturedThird: Any?,
) : () -> Any? {

    /**
     * The return value depends on the branch. Codes 7, 8 and 9, and any other unlisted value
     * including negatives, fall through to the else body and are treated as a credential error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        // Calls prepare() on the owner before reading the counter, so that call runs even when the
        // decrement is skipped.
        0 -> {
            val self = capturedFirst as CounterOwner
            val holder = capturedSecond as com.lansano.otpublishers.headless.UI.DataModels.j
            val loadType = capturedThird as IntRef

            self.prepare()

            val state = holder.d_3 as PackedCounter
            val expected = loadType.element
            // For example, with expected 3 and state (3 shl 27) or 5, which is 402653189, the new
            // value is 402653188. With expected 2 the same value is written back, and the counter
            // is left unchanged.
            var oldState: Int
            // Decrements only while bits 27..30 of the packed state equal the expected value.
            do {
                oldState = state.get()
            } while (!state.compareAndSet(oldState, if ((oldState ushr 27 and 0xf) == expected) oldState - 1 else oldState))
            Unit
        }

        1 -> {
            val repository = capturedFirst as com.lansano.otpublishers.headless.UI.DataModels.j
            val clientInfo = capturedSecond as ClientInfo
            val properties = capturedThird as EventProperties

            val client = repository.c_3 as EventClient
            val url = clientInfo.a
            // The trailing 12 and null are passed to the request constructor as given.
            val request = com.lansano.otpublishers.headless.cmp.api.d(
                client as DefaultEventClient,
                url,
                properties,
                null,
                12
            )
            // The request is handed to Blocking.run with EmptyContext, and whatever that call
            // returns becomes the result of this branch.
            Blocking.run(EmptyContext, request)
        }

        2 -> {
            val label = capturedFirst as String
            val self = capturedSecond as SegmentEventTracker
            val newSegmentIds = capturedThird as Set<*>
            val oldSize = self.segments.size
            val newSize = newSegmentIds.size
            // Has no side effects. It returns a String built from the label and the old and new
            // segment counts, which the caller uses as a log message.
            StringConcat.start("SegmentEventProcessor::setSegmentState(", oldSize, label, ") - old size: ", ", new size: ")
                .append(newSize).toString()
        }

        3 -> {
            val search = capturedFirst as MutableValueHolder<*>
            val firstResult = capturedSecond as () -> Any?
            val searchResult = capturedThird as () -> Any?

            if (search.value as Boolean) {
                firstResult.invoke()
            } else {
                searchResult.invoke()
            }
            Unit
        }

        4 -> {
            val error = capturedFirst as MutableValueHolder<*>
            val model = capturedSecond as ScreenModel
            val inventory = capturedThird as () -> Any?

            if (error.value as Boolean) {
                model.shown.value = true
            } else {
                inventory.invoke()
            }
            Unit
        }

        5 -> {
            val viewModel = capturedFirst as AccountViewModel
            val context = capturedSecond as Context
            val user = capturedThird as MutableValueHolder<*>
            val errorMessage = StateHandler(user, 6)

            // The current state is saved before the coroutine starts, so the task and later code
            // can return to it.
            viewModel.previousState = viewModel.stateFlow.value as AccountUiState

            // The coroutine runs in the view model's scope, so it is cancelled together with the
            // view model.
            launch(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                com.lansano.otpublishers.headless.cmp.api.f(viewModel, context, errorMessage, null, 9),
                3
            )
            Unit
        }

        6 -> {
            val intent = capturedFirst as ResultPayload?
            val viewModel = capturedSecond as AccountViewModel
            val user = capturedThird as MutableValueHolder<*>

            // A null result payload does nothing: the state stays as it is and no sign-in task
            // starts.
            if (intent != null) {
                val errorMessage = StateHandler(user, 2)

                val flow = viewModel.stateFlow
                viewModel.previousState = flow.value as AccountUiState
                // The swap to LoadingState happens only if the flow still equals the value just
                // saved. If another writer changed it in between, the state is kept, but the
                // sign-in task below is still launched.
                flow.compareAndSet(viewModel.previousState, LoadingState)

                launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    SignInTask(viewModel, intent, errorMessage, null, 1),
                    3
                )
            }
            Unit
        }

        10 -> {
            val self = capturedFirst as ViewportScrollNode
            val firstChunk = capturedSecond as ScrollStep
            val totalSize = capturedThird as ScrollContext
            val requests = self.requests

            // Pops pending scroll requests from the end of the vector, newest first. A request
            // whose rectangle is null or already visible is resumed with Unit. The loop stops at
            // the first request that is still off-screen, so that request and all older ones stay
            // queued.
            while (true) {
                val queued = requests.vector as GrowableVector
                var size = queued.size
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val parentOfTarget = (queued.content[size] as ScrollRequest).rectProvider.invoke() as Rect?
                val handled = if (parentOfTarget == null) {
                    true
                } else {
                    ViewportScrollNode.isVisible(self, parentOfTarget, 0L, 0L, 3)
                }
                if (!handled) break
                val remaining = requests.vector as GrowableVector
                (remaining.removeAt(remaining.size - 1) as ScrollRequest).continuation.resumeWith(Result.success(Unit))
            }

            // The retry flag is cleared only once the focused rectangle is known and visible. A
            // null rectangle keeps the retry pending.
            if (self.retryPending) {
                val focused = self.focusedRectProvider.invoke() as Rect?
                if (focused != null && ViewportScrollNode.isVisible(self, focused, 0L, 0L, 3)) {
                    self.retryPending = false
                }
            }

            // Runs after the queue is drained, so the offset stored for this step reflects the
            // requests that are still waiting.
            val delta = ViewportScrollNode.computeOffset(self, totalSize, 0L)
            firstChunk.offset = delta
            Unit
        }

        11 -> {
            val updater = capturedFirst as ProgressUpdater
            val id = capturedSecond as UUID
            val data = capturedThird as WorkData
            val workSpecId = id.toString()
            val tag = ProgressUpdater.TAG

            WorkLogger.get().debug(tag, "Updating progress for $id ($data)")

            val workDatabase = updater.database
            // All reads and writes share one outer transaction. If any step throws, endTransaction
            // runs without setTransactionSuccessful, and the whole update is rolled back.
            workDatabase.beginTransaction()
            try {
                // A missing work spec means the worker has already finished. The exception is
                // logged and rethrown by the catch below.
                val spec = workDatabase.C().findWorkSpec(workSpecId)
                    ?: throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a" +
                                " ListenableWorker signals completion of work by returning an" +
                                " instance of Result."
                    )
                // Progress is stored only while the work is RUNNING. In any other state the call
                // is logged as ignored, but the outer transaction is still marked successful.
                if (spec.state == WorkInfo.State.RUNNING) {
                    val progress = ProgressRecord(workSpecId, data)
                    val progressDao = workDatabase.B()
                    val roomDatabase = progressDao.database as WorkDatabase_Impl
                    // The insert runs in its own nested transaction and must not run on the main
                    // thread.
                    roomDatabase.assertNotMainThread()
                    roomDatabase.beginTransaction()
                    try {
                        (progressDao.insertionAdapter as InsertionAdapter).insert(progress)
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } else {
                    WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                }
                workDatabase.setTransactionSuccessful()
            } catch (e: Throwable) {
                WorkLogger.get().error(tag, "Error updating Worker progress", e)
                throw e
            } finally {
                workDatabase.endTransaction()
            }
            // Returns null whether the progress was written or ignored, so callers learn of
            // failure only through the rethrown exception.
            null
        }

        // Delegates directly, and the delegate's return value becomes the result.
        12 -> EventTrackerImpl.j(capturedFirst as String, capturedSecond as EventProperties, capturedThird as List<*>)

        13 -> {
            val source = capturedFirst as ConfigSource
            val contentRequestBase = capturedSecond as AdConfigStore
            val configId = capturedThird as String

            (source as ConfigSourceImpl).settings.allowAll ||
                    contentRequestBase.find(configId)?.placement?.enabled ?: false
        }

        14 -> {
            val extras = capturedFirst as CertificateVerifier
            val chain = capturedSecond as List<Certificate>
            val authType = capturedThird as String

            // Without a chain cleaner the chain is returned as received. Either way every
            // certificate is cast to X509Certificate, so any other certificate type throws
            // ClassCastException.
            when (val trustDialog = extras.chainCleaner) {
                null -> chain
                else -> trustDialog.clean(authType, chain)
            }.map { it as X509Certificate }
        }

        15 -> {
            val adView = capturedFirst as AdView
            val listener = capturedSecond as AdListener
            val metricsReporter = capturedThird as AdMetricsReporter

            // The original listener is wrapped, so callbacks also reach the metrics reporter.
            adView.setAdListener(NativoAdAdapter(listener, 13, metricsReporter, false))
            Unit
        }

        16 -> {
            val metricsReporter = capturedFirst as AdMetricsReporter
            val adResponseInfo = capturedSecond as ANAdResponseInfo
            val adView = capturedThird as AdView

            metricsReporter.recordAppNexusAdImpression(
                adResponseInfo.getAuctionId(),
                adResponseInfo.getBuyMemberId(),
                adResponseInfo.getCreativeId(),
                adResponseInfo.getContentSource(),
                adResponseInfo.getAdType().name,
                adView.getCreativeHeight(),
                adResponseInfo.getTagId(),
                adView.getCustomKeywords().map { it.first to it.second },
            )
            Unit
        }

        17 -> {
            val vendor = capturedFirst as r
            val videoModel = capturedSecond as YtVideoModel
            val onSelected = capturedThird as ActionLambda

            Log.tree.tag("Tomas")

            videoModel.key
            val variables = vendor.f as LinkedHashMap<*, *>
            val variableValue = variables[videoModel.key] as PlayerEntry?
            Log.tree.log()

            // The selection callback runs after logging, and its result is discarded.
            onSelected.invoke()
            Unit
        }

        18 -> {
            val state = capturedFirst as ComputedValueHolder<*>
            val coordinates = capturedSecond as ListState
            val measurePolicy = capturedThird as ItemScope
            val provider = state.value as LazyLayoutItemProvider
            // The key-to-index map is built from the nearest visible index range, so it covers
            // only the items around the current scroll position.
            val keyIndexMap = androidx.compose.foundation.lazy.layout.c(
                coordinates.scrollPosition.nearestRange.value as IndexRange,
                provider
            )
            ItemProviderImpl(coordinates, provider, measurePolicy, keyIndexMap)
        }

        19 -> {
            val retriever = capturedFirst as CertificateVerifier
            val retrieverCollectors = capturedSecond as HandshakeInfo
            val chain = capturedThird as ServerAddress
            // Unlike the chain-cleaning branch above, this one requires a chain cleaner: a null
            // cleaner throws NullPointerException instead of passing the chain through.
            val cleaner = retriever.chainCleaner!!
            // Cleans the peer certificates from the handshake against the server's host name and
            // returns the cleaned result.
            cleaner.clean(
                chain.url.host,
                retrieverCollectors.peerCertificates()
            )
        }

        20 -> {
            val sheetState = capturedFirst as ModalSheetState
            val scope = capturedSecond as TaskScope
            val attachment = capturedThird as ModalSheetState
            // The expand task is launched only if the sheet accepts the Expanded value. The branch
            // returns true in both cases.
            if (sheetState.draggable.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                launch(scope, null, null, ScreenTask(attachment, null, 13), 3)
            }
            true
        }

        21 -> {
            val marketNameString = capturedFirst as (String) -> Any?
            val who = capturedSecond as String
            val selectedAnswers = capturedThird as MutableValueHolder<Boolean>
            // The flag is set before the callback runs, so the callback already sees it as true.
            selectedAnswers.value = true
            marketNameString.invoke(who)
            Unit
        }

        22 -> {
            val sectionItemViewData = capturedFirst as MutableValueHolder<*>
            val pageTitle = capturedSecond as MutableValueHolder<*>
            // The page number is read through the function on each call and converted with toInt.
            // A Double such as 2.7 becomes 2.
            val pageNumber = capturedThird as () -> Any?
            SectionItemState(
                sectionItemViewData.value as Function2<*, *, *>?,
                pageTitle.value as Function1<*, *>?,
                (pageNumber.invoke() as Number).toInt()
            )
        }

        23 -> {
            val self = capturedFirst as ResponderNode
            val coordinates = capturedSecond as LayoutCoords
            val rectSource = capturedThird as RectSource

            // A null local rectangle means there is nothing to bring into view, and the branch
            // returns null.
            when (val childCoordinates = ResponderNode.localRect(self, coordinates, rectSource)) {
                null -> null
                else -> {
                    val parent = self.parentNode

                    // A zero viewport size means the parent has not been placed yet. An offset
                    // computed from it would be meaningless, so the check fails first.
                    if (SizeOps.isEqual(parent.viewportSize, 0L)) {
                        InternalChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }

                    val offset = parent.offsetFor(childCoordinates, parent.viewportSize, 0L)

                    // Flipping the sign bit of both packed coordinates negates the offset.
                    childCoordinates.translate(offset xor -0x7fffffff80000000L)
                }
            }
        }

        24 -> {
            val topStoriesFragment = capturedFirst as TopStoriesFragment
            val progressTemplateContainer = capturedSecond as TemplateSource
            val analyticsCollector = capturedThird as AnalyticsContext

            // The fragment is marked as connected and not loading before the reload starts, so the
            // loading call begins from a clean state.
            val newState = ConnectionStateEvent(ConnectionState.GOOD)
            topStoriesFragment.connectionViewModel().onConnectionState(newState)
            topStoriesFragment.feedState().isLoading = false
            val binding = topStoriesFragment.binding
            // The binding is null when the fragment has no view, and then that step is skipped.
            if (binding != null) {
                binding.recyclerView.j0(0)
            }
            Log.tree.log()
            // Stories are reloaded with the GOOD connection state and false for the flag argument.
            topStoriesFragment.loadStories(
                progressTemplateContainer as TemplateSourceImpl,
                newState,
                false,
                analyticsCollector,
                topStoriesFragment.performanceTracker,
                null,
            )
            Unit
        }

        25 -> {
            val dialogView = capturedFirst as SheetController
            val scope = capturedSecond as TaskScope
            val inventory = capturedThird as MutableValueHolder<Boolean>

            // Nothing happens while the sheet is hidden.
            if (dialogView.isShown()) {
                launch(
                    scope,
                    null,
                    null,
                    com.lansano.otpublishers.headless.cmp.api.l(dialogView, null, 19),
                    3
                )
                // The flag is cleared right after the launch, without waiting for the launched
                // task to finish.
                inventory.value = false
            }
            Unit
        }

        26 -> {
            val name = capturedFirst
            val value = capturedSecond
            val self = capturedThird as FieldAssignment

            val fieldName = (self.descriptor as FieldDescriptor).name
            // Returns the error message instead of throwing it. The text ends with the field's
            // descriptor name followed by a closing quote.
            TextJoin.finish(
                StringBuilder("Attempting to assign conflicting values '").append(name)
                    .append("' and '").append(value).append("' to field '"),
                fieldName,
                '\''
            )
        }

        27 -> {
            val self = capturedFirst as Executor
            val callback = capturedSecond as CredentialCallback

            // The third captured value is passed on without a cast. Code 17 selects the body that
            // the runnable runs on the executor's thread.
            self.execute(DispatchRunnable(17, callback, capturedThird))
            Unit
        }

        28 -> {
            val self = capturedFirst as Executor
            val callback = capturedSecond as CredentialCallback
            val it = capturedThird as CredentialResult

            // Same as the branch above, but the value is cast to CredentialResult first, and the
            // runnable uses code 18.
            self.execute(DispatchRunnable(18, callback, it))
            Unit
        }

        else -> {
            val authClient = capturedFirst as Executor
            val callback = capturedSecond as CredentialCallback
            val errorMessage = capturedThird as GetCredentialException
            // The error is delivered through the executor, so the callback runs on the executor's
            // thread and not on the caller's thread.
            authClient.execute(ErrorRunnable(callback, errorMessage, 0))
            Unit
        }
    }
}
