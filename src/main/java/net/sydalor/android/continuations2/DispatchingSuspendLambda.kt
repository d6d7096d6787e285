/*
 * Runs many unrelated suspend bodies through one coroutine class, and caseIndex picks which body
 * runs. invoke calls create to build a fresh instance with the same caseIndex and captured object,
 * then starts it by calling invokeSuspend with Unit. Every body is a small state machine driven by
 * label. At label 0 the body sets the next label before it makes its suspending call. If that call
 * suspends, a later resume re-enters the body at the label that was saved and reads the call's
 * outcome from result. label is the only state kept across a suspension, so everything else is
 * reread from captured on every entry. Most cases return Unit. Cases 7, 14 and 15 instead return a
 * trimmed string, a map and preferences.
 */
package net.sydalor.android.continuations2

import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.network.gcp.api.GcpPreferencesApi
import com.elrifen.impl.ElriFenException
import com.elrifen.impl.connection.NotSupportedAPIException
import com.lansano.otpublishers.headless.cmp.api.n
import com.uber.rxdogtag.p
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionAdapter
import net.sydalor.android.animation.AnimatedValue
import net.sydalor.android.animation.AnimationSpecs
import net.sydalor.android.animation.AnimationState
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.collectors.IndexedCollector
import net.sydalor.android.concurrent.Builders
import net.sydalor.android.concurrent.ScopeHandle
import net.sydalor.android.connection.ConnectionChecks
import net.sydalor.android.connection.ConnectionRequest
import net.sydalor.android.connection.ProfileUpdater
import net.sydalor.android.continuation.CoroutineContinuation
import net.sydalor.android.coroutines.BaseSuspendLambda
import net.sydalor.android.flow.FlowOps
import net.sydalor.android.flow.SharedEventFlow
import kotlin.jvm.functions.Function2
import net.sydalor.android.gcp.PreferencesRemoteSource
import net.sydalor.android.listeners.ProfileListener
import net.sydalor.android.listing.ListingLoaded
import net.sydalor.android.listing.ListingLoading
import net.sydalor.android.listing.ListingViewModel
import net.sydalor.android.loaders.IndexedLoader
import net.sydalor.android.logging.LogTree
import net.sydalor.android.material.ErrorFallback
import net.sydalor.android.material.IndicatorState
import net.sydalor.android.material.ResultSelector
import net.sydalor.android.material.ScrollSheetState
import net.sydalor.android.outcome.OutcomeFailure
import net.sydalor.android.outcome.OutcomeSuccess
import net.sydalor.android.preferences.PreferencesDataSource
import net.sydalor.android.preferencesmodel.UserPreferences
import net.sydalor.android.prefs.PreferenceSnapshot
import net.sydalor.android.profile.ProfileHandle
import net.sydalor.android.profilelog.ProfileLogger
import net.sydalor.android.refresh.RefreshViewModel
import net.sydalor.android.refreshdata.RefreshBlock
import net.sydalor.android.refs.ValueHolder
import net.sydalor.android.repository.FireableRepository
import net.sydalor.android.requests.RequestFactory
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.rxawait.RxAwait
import net.sydalor.android.scroll.ScrollStateObserver
import net.sydalor.android.sheets.SheetAnimationState
import net.sydalor.android.sources.TextPatterns
import net.sydalor.android.sources.TextSourceRepository
import net.sydalor.android.startup.StartupTask
import net.sydalor.android.state.OffsetHolder
import net.sydalor.android.storage.ProfileStore
import net.sydalor.android.tasks.ConsentInitializer
import net.sydalor.android.tasks.SuspendInvoker
import net.sydalor.android.text.TextMatch
import net.sydalor.android.text.TextTrimming
import net.sydalor.android.topnews.TopNewsViewModel
import net.sydalor.android.uistate.TopNewsUiState

/**
 * Several suspend lambdas sharing one class: [caseIndex] selects the body to run
 * and [captured] is the object that body works on.
 */
class DispatchingSuspendLambda(
    @JvmField val captured: Any?,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Int,
) : BaseSuspendLambda(2, completion),
    Function2 {

    // Resume point of the state machine in invokeSuspend.
    @JvmField
    var label: Int = 0

    /**
     * A new instance keeps the same caseIndex and captured object. The cast only checks the type
     * each case expects; there is no case 9, 10 or above 17.
     */
    public override fun create(
        value: Any?,
        completion: CoroutineContinuation?,
    ): CoroutineContinuation = when (caseIndex) {
        // The captured object is passed on unchanged. A nullable cast fails only for a non-null
        // object of the wrong type, so a null captured gets through create and fails later at the
        // non-null cast in invokeSuspend.
        0 -> DispatchingSuspendLambda(captured as SuspendableTask?, completion, 0)
        1 -> DispatchingSuspendLambda(
            captured as ProfileHandle?,
            completion,
            1
        )
        2 -> DispatchingSuspendLambda(captured as SheetAnimationState?, completion, 2)
        3 -> DispatchingSuspendLambda(captured as IndicatorState?, completion, 3)
        4 -> DispatchingSuspendLambda(
            captured as AnimatedValue?,
            completion,
            4
        )
        5 -> DispatchingSuspendLambda(
            captured as ScrollSheetState?,
            completion,
            5
        )
        6 -> DispatchingSuspendLambda(captured as SuspendInvoker?, completion, 6)
        7 -> DispatchingSuspendLambda(
            captured as TextSourceRepository?,
            completion,
            7
        )
        8 -> DispatchingSuspendLambda(
            captured as ListingViewModel?,
            completion,
            8
        )
        11 -> DispatchingSuspendLambda(captured as RefreshViewModel?, completion, 11)
        12 -> DispatchingSuspendLambda(captured as ConsentInitializer?, completion, 12)
        13 -> DispatchingSuspendLambda(captured as ScrollStateObserver?, completion, 13)
        14 -> DispatchingSuspendLambda(captured as PreferencesDataSource?, completion, 14)
        15 -> DispatchingSuspendLambda(
            captured as PreferencesRemoteSource?,
            completion,
            15
        )
        16 -> DispatchingSuspendLambda(
            captured as TopNewsViewModel?,
            completion,
            16
        )
        17 -> DispatchingSuspendLambda(captured as StartupTask?, completion, 17)
        // Cases 9, 10 and 18 moved out (see invokeSuspend).
        else -> throw IllegalStateException("no case $caseIndex")
    }

    /**
     * p1 is cast to ScopeHandle only as a type check, because create never reads its value. The
     * new instance therefore depends only on caseIndex and captured. Building a fresh instance on
     * each invoke starts label at 0, so every call runs its case from the top. The caller's
     * continuation p2 becomes the completion of that instance.
     */
    public override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as ScopeHandle?, p2 as CoroutineContinuation?) as DispatchingSuspendLambda)
        .invokeSuspend(Unit.INSTANCE)

    /**
     * invoke calls this first with Unit, and the coroutine machinery calls it again after a
     * suspension with the resumed value. Returning COROUTINE_SUSPENDED hands control back, and any
     * other return value is the result of the lambda. A label outside a case's expected values
     * means the body was resumed without being started, so it throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit.INSTANCE
        when (caseIndex) {
            0 -> {
                when (this.label) {
                    0 -> {
                        // This check runs before any work in every case, so a result handed in at
                        // label 0 is checked before the body does anything.
                        ResultChecks.throwOnFailure(result)
                        val task = captured as SuspendableTask
                        // label must be set before the call. If perform suspends, the resume then
                        // enters branch 1 instead of calling perform a second time.
                        this.label = 1
                        if (task.perform(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // The branch is reached only after perform suspended. The task's own result is
                    // discarded, and the case ends with Unit like the direct path.
                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            1 -> {
                // The handle, logger and repository are read again on every entry, whether at
                // label 0 or after a resume. Locals do not survive a suspension; only label is
                // kept on the instance.
                val profileHandle = captured as ProfileHandle
                val profile = profileHandle.logger as ProfileLogger
                val repository = profileHandle.repository as FireableRepository
                val isReady: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.label = 1
                        // awaitReady returns either the suspension marker or the readiness value
                        // itself. When it suspends, the value comes back as result in branch 1,
                        // and both paths meet at the isReady check below.
                        isReady = ConnectionChecks.INSTANCE.awaitReady(repository.getReadyState(), this)
                        if (isReady === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        isReady = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When isReady is false, no request is built or sent and Unit is returned. A value
                // that is not a Boolean fails this cast.
                if (isReady as Boolean) {
                    // details collects every request sent in the single execute call: the profile
                    // request with forceCreate set to true, the properties request with no
                    // parameters, and a token request when it applies. It therefore holds two or
                    // three entries.
                    val details = ArrayList<Any?>()
                    profile.info("Reload Profile with profile id: ${profileHandle.getProfileId()}")
                    val forceCreate = HashMap<String, List<String>>()
                    forceCreate["forceCreate"] = listOf("true")
                    // The request objects are kept in locals so that their ids can pick the
                    // matching answers out of the combined response later.
                    val profileIdentity = ConnectionRequest("getProfile", forceCreate, null)
                    details.add(profileIdentity)

                    val profileProperties = ConnectionRequest("getProperties", HashMap<String, List<String>>(), null)
                    details.add(profileProperties)
                    var deviceToken: String? = null
                    val connection = repository.getConnection()
                    // deviceToken stays null unless the connection has both a messaging service id
                    // and a device token. In that case the token request is added and the
                    // repository's deviceToken is the one sent, not the connection's.
                    if ((connection.messagingServiceId as String?) != null && (connection.deviceToken as String?) != null) {
                        details.add(RequestFactory.createTokenRequest(emptyMap<String, Any?>()))
                        deviceToken = repository.deviceToken as String?
                    }
                    try {
                        // One round trip sends all collected requests together with the
                        // organization key, application key, session id, request options and the
                        // optional device token.
                        val response = repository.getConnection().execute(
                            repository.getConfiguration().organizationKey as String?,
                            repository.getConfiguration().applicationKey as String?,
                            repository.sessionId as String?,
                            details,
                            profileHandle.getRequestOptions(),
                            deviceToken
                        )

                        // Each answer is looked up by the id of its own request, and an answer
                        // that is absent gives null. The two answers are handled separately, so
                        // one can be applied while the other is missing.
                        val refreshedProfileIdentity = response.getResult(profileIdentity.id)
                        val refreshedProfileProperties = response.getResult(profileProperties.id)

                        // The profile is applied only when an identity answer came back. Otherwise
                        // the stored profile is left untouched, and the properties are still
                        // updated.
                        if (refreshedProfileIdentity != null) {
                            ProfileUpdater.applyProfile(
                                refreshedProfileIdentity,
                                repository,
                                repository.getConfiguration().applicationKey as String?,
                                profileHandle.profileStore as ProfileStore?,
                                profileHandle.profileListener as ProfileListener?
                            )
                        }
                        // When no properties answer is present, the properties are reset to an
                        // empty map rather than keeping the previous ones. The "Done refreshing"
                        // log is written only when properties came back.
                        if (refreshedProfileProperties != null) {
                            profileHandle.setProperties(refreshedProfileProperties.data)
                            profile.info("Done refreshing")
                        } else {
                            profileHandle.setProperties(HashMap<String, Any?>())
                        }
                    } catch (e: NotSupportedAPIException) {
                        // This handler is listed before the broader ones, so this exception takes
                        // this branch. It is the only failure that turns the repository off. Every
                        // other caught exception is logged, and the coroutine still returns Unit.
                        profile.error("Disable client, API is not supported anymore (refresh).", e)
                        repository.setEnabled(false)
                    } catch (e: ElriFenException) {
                        profile.error("Unable to get profile properties: ", e)
                    } catch (e: Exception) {
                        profile.error("Unable to get profile properties. Exception: ", e)
                    }
                }
                return unit
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The offset state of the captured sheet is animated to 0.0f with a spring
                        // built from the values passed to AnimationSpecs.spring.
                        val animatableFloat = (captured as SheetAnimationState).offset as AnimationState
                        val tween = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                        this.label = 1
                        // The case ends with Unit once animateState has finished. That happens
                        // straight away when animateState does not suspend, and otherwise through
                        // branch 1.
                        if (AnimationSpecs.animateState(animatableFloat, 0.0f, tween, true, null, this, 8) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            3 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // This case has the same shape as case 4, but the animated target is the
                        // alpha of the captured indicator state rather than the captured object
                        // itself. Both animate to 0.0f.
                        val drawableStateLayer = (captured as IndicatorState).alpha
                        this.label = 1
                        if (AnimatedValue.animateTo(drawableStateLayer, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val animatedValue = captured as AnimatedValue
                        this.label = 1
                        // The captured AnimatedValue is driven to 0.0f. Any later resume only
                        // checks the result and returns Unit.
                        if (AnimatedValue.animateTo(animatedValue, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A new holder is made on each run, so whatever the collector keeps in it
                        // starts empty on every invoke. The collector receives both the holder and
                        // the sheet state.
                        val holder = ValueHolder()
                        val sheetState = captured as ScrollSheetState
                        val interactions = sheetState.interactionSource.interactions
                        val collector = IndexedCollector(13, holder, sheetState)
                        this.label = 1
                        // This case lasts as long as the collection does. It returns Unit only
                        // after collect returns or later resumes, and until then the coroutine
                        // stays busy with the sheet's interactions.
                        if (SharedEventFlow.collect(interactions, collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            6 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val invoker = captured as SuspendInvoker
                        this.label = 1
                        // The invoker is called with this coroutine as its continuation. Its
                        // result is not used beyond the check for suspension.
                        if (invoker.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            7 -> {
                val text: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The awaited stream comes from the source held by the captured
                        // repository.
                        val stream = (captured as TextSourceRepository).source.stream
                        val fallback = ErrorFallback(13)
                        // onErrorReturn replaces a stream error with the fallback's value, so an
                        // error from the stream reaches the await as a value instead of a failure.
                        val guarded = stream.onErrorReturn(FunctionAdapter(fallback, 21))
                        val selector = ResultSelector(11)
                        this.label = 1
                        // When await suspends, the text comes back as result in branch 1, and both
                        // paths continue at the String cast below.
                        text = RxAwait.await(guarded, selector, this)
                        if (text === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        text = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The awaited value must be a String, and any other type fails here before the
                // pattern is applied.
                val raw = text as String
                // Keep the last group of the match; without a match the raw text is used.
                var outcome = p.O(TextPatterns.PATTERN.find(raw))
                // A successful match is narrowed to its last group. An outcome that is neither a
                // success nor a failure throws, in both this step and the next.
                if (outcome !is OutcomeFailure) {
                    if (outcome !is OutcomeSuccess) throw NoWhenBranchMatchedException()
                    val lastGroup = (outcome.value as TextMatch).getGroupValues().last() as String
                    outcome = OutcomeSuccess(lastGroup)
                }
                // value starts as the raw text and is replaced only by a successful outcome. When
                // the pattern does not match, truncate therefore receives the whole awaited
                // string.
                var value: Any? = raw
                if (outcome !is OutcomeFailure) {
                    if (outcome !is OutcomeSuccess) throw NoWhenBranchMatchedException()
                    value = outcome.value
                }
                // truncate is given a limit of 100 and the chosen text. What it returns is the
                // result of this case, not Unit.
                return TextTrimming.truncate(100, value as String)
            }
            8 -> {
                // The view model and its state are read before the label switch, so both branches
                // can publish to the same state after the load.
                val viewModel = captured as ListingViewModel
                val state = viewModel.state
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Loading is published before the context switch, so observers see it
                        // while the loader runs on the view model's dispatcher.
                        state.updateState(null, ListingLoading.INSTANCE)
                        val dispatcher = viewModel.dispatcher
                        val loader = IndexedLoader(2, null, 10)
                        this.label = 1
                        // withContext returns the loader's value directly when it does not
                        // suspend. Otherwise the value arrives as result in branch 1.
                        loaded = Builders.withContext(dispatcher, loader, this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loaded value may be null and is wrapped as it is. A value that is not a List
                // fails the cast before the state is updated.
                val batchRequestEvents = ListingLoaded(loaded as List<*>?)
                state.updateState(null, batchRequestEvents)
                return unit
            }
            11 -> {
                val viewModel = captured as RefreshViewModel
                val loading = viewModel.loading
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The loading flag stays true for the whole refresh. Every exit sets it
                        // back to false: a normal finish, a swallowed Exception, and a rethrown
                        // CancellationException or other Throwable.
                        loading.updateState(null, true)
                        try {
                            val repository = viewModel.repository
                            this.label = 1
                            // The refresh block runs on the repository's dispatcher. If it
                            // suspends, its outcome comes back in branch 1, which is wrapped in
                            // the same handlers.
                            if (Builders.withContext(repository.dispatcher, RefreshBlock(repository, null), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (cause: CancellationException) {
                            // CancellationException is itself an Exception, so it has to be caught
                            // first. This way it is rethrown rather than swallowed by the next
                            // handler.
                            loading.updateState(null, false)
                            throw cause
                        } catch (cause: Exception) {
                            // A failed refresh is ignored; the loading flag is cleared below.
                        } catch (cause: Throwable) {
                            // Throwables that are not Exceptions, such as Errors, still clear the
                            // flag before they propagate.
                            loading.updateState(null, false)
                            throw cause
                        }
                    }

                    1 -> {
                        try {
                            // On resume, the outcome of the suspended refresh is checked inside
                            // this try. A failure then meets the same three handlers as on the
                            // direct path.
                            ResultChecks.throwOnFailure(result)
                        } catch (cause: CancellationException) {
                            loading.updateState(null, false)
                            throw cause
                        } catch (cause: Exception) {
                            // A failed refresh is ignored; the loading flag is cleared below.
                        } catch (cause: Throwable) {
                            loading.updateState(null, false)
                            throw cause
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This line is reached after a successful refresh or after an Exception was
                // swallowed in either branch. Both paths clear the flag and return Unit.
                loading.updateState(null, false)
                return unit
            }
            12 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val initializer = captured as ConsentInitializer
                        this.label = 1
                        // The block passed to coroutineScope is built from the captured
                        // initializer. This case completes only when Builders.coroutineScope
                        // returns or later resumes.
                        if (Builders.coroutineScope(n(initializer, null, 6), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            13 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val observer = captured as ScrollStateObserver
                        // Unlike case 5, label is set before the holder and collector are built.
                        // Either order works because nothing between here and collect can suspend.
                        this.label = 1
                        val holder = OffsetHolder()
                        val interactions = observer.interactionSource.interactions
                        // A fresh holder is made per run and shared with the collector and the
                        // observer. As in case 5, the case lasts as long as the collection does.
                        val collector = IndexedCollector(18, holder, observer)
                        if (SharedEventFlow.collect(interactions, collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            14 -> {
                val snapshot: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val data = (captured as PreferencesDataSource).dataStore.data
                        this.label = 1
                        // Only the first value of the store's data flow is read, and the result is
                        // null when the flow ends without one.
                        snapshot = FlowOps.firstOrNull(data, this)
                        if (snapshot === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        snapshot = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A missing snapshot gives an empty map, so callers get a map in both branches
                // instead of null.
                val backupDataPoints = snapshot as PreferenceSnapshot?
                return if (backupDataPoints != null) backupDataPoints.asMap() else emptyMap<Any?, Any?>()
            }
            15 -> {
                val fetched: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The remote API is the only suspending step. Its answer comes back
                        // directly or as result in branch 1.
                        val api: GcpPreferencesApi = (captured as PreferencesRemoteSource).api
                        this.label = 1
                        fetched = api.getPreferences(this)
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetched preferences may be null and are returned unchanged. The toString and
                // debug calls that follow do not change the value.
                val preferences = fetched as UserPreferences?
                Objects.toString(preferences)
                LogTree.debug()
                return preferences
            }
            16 -> {
                // The view model is read before the label switch, so the uiState used in the emit
                // step below is reached from every branch.
                val viewModel = captured as TopNewsViewModel
                val fetched: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val topNewsSource = viewModel.topNewsSource
                        this.label = 1
                        // On a direct return, fetched holds the list. After a suspension it
                        // arrives as result in branch 1, and both paths then enter the cleaning
                        // pass below.
                        fetched = topNewsSource.fetch(this)
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    }

                    // This branch is reached only when emit suspended and later resumed. The state
                    // has already been handed over, so the case only checks the result and returns
                    // Unit without fetching again.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetched value must be a TopNewsList, and the pass below changes its entries
                // in place.
                val topNewsList = fetched as TopNewsList
                // Entries that shouldClear accepts have their items replaced by the shared empty
                // list. For the others, each nested entry that shouldClear accepts has its own
                // items set to null. A null items list on an outer entry is skipped.
                topNewsList.list.forEachIndexed { index, item ->
                    val kitchenSinkData = item as KitchenSinkData
                    // Example: with list [A, B], where A is accepted, A's items become the empty
                    // list. For B with items [C, D], where only D is accepted, D's items become
                    // null and C is unchanged.
                    if (TopNewsViewModel.shouldClear(kitchenSinkData)) {
                        (topNewsList.list[index] as KitchenSinkData).items = CollectionUtils.EMPTY
                    } else {
                        val items: Iterable<*>? = kitchenSinkData.items
                        items?.forEachIndexed { innerIndex, inner ->
                            val kitchenSinkData2 = inner as KitchenSinkData
                            if (TopNewsViewModel.shouldClear(kitchenSinkData2)) {
                                // The nested entry is read again by index from the outer entry's
                                // items. That requires items to be a List here, not just an
                                // Iterable.
                                val nestedItems = kitchenSinkData.items as List<*>?
                                if (nestedItems != null) {
                                    (nestedItems[innerIndex] as KitchenSinkData?)?.items = null
                                }
                            }
                        }
                    }
                }
                LogTree.info()
                // The cleaned list itself, not a copy, is placed in the new ui state.
                val uiState = TopNewsUiState(topNewsList.list, null, false, 6)
                // The label is set to 2 before emit, so a resumption after emit suspends enters
                // branch 2 and returns Unit instead of repeating the fetch and the list pass. The
                // suspension marker from emit is passed up; otherwise Unit is returned.
                this.label = 2
                if (viewModel.uiState.emit(uiState, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return unit
            }
            17 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val startupTask = captured as StartupTask
                        this.label = 1
                        // The startup task runs with this coroutine as its continuation. Its
                        // result is discarded, and the case ends with Unit on both the direct path
                        // and the resumed path.
                        if (startupTask.run(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Cases 9 (the font size screen's state collection), 10 and 18 (the settings
            // screen's app attestation test) moved out: fontsize/FontSizeCollector,
            // settings2/AttestationTestRun and attestation/AttestationTester.
            else -> throw IllegalStateException("no case $caseIndex")
        }
    }
}
