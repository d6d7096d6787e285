/*
 * Top-level suspend functions, each carrying out one asynchronous step for a screen, widget or
 * data layer: dismiss animations, flow collection, DataStore reads and edits, network calls, and
 * bridging a listener into a channel. They share no state with each other, and every dependency
 * comes in as a parameter. Several functions move work onto a dispatcher taken from the object
 * they act on, so the caller resumes only after that work finishes. Errors are handled case by
 * case: some are logged and swallowed, some are logged and rethrown, and one network call retries
 * once with a second client before giving up.
 */
package net.sydalor.android.continuations3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.section.SectionTopicV2
import com.torvalix.app.core.network.gcp.api.GcpTokenApi
import com.torvalix.app.core.network.secrets.Secrets
import com.torvalix.app.ui.topstories.FontSizeFragment
import com.torvalix.app.ui.topstories.TopStoriesFragment
import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity
import com.torvalix.app.ui.widgets.photos.AptopixPhoto
import com.apollographql.apollo.api.Optional
import com.google.gson.Gson
import com.welredor.android.common.room.WelredorDb_Impl
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import net.sydalor.android.account.AccountCallback
import net.sydalor.android.account.AccountInfo
import net.sydalor.android.apollo.ApolloClients
import net.sydalor.android.bottomsheet.WebLinkSheet
import net.sydalor.android.collectors.StateCollector
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.events.AppEvents
import net.sydalor.android.feed.FeedRepository
import net.sydalor.android.fontsize.FontSizeCollector
import net.sydalor.android.gestures.GestureDetection
import net.sydalor.android.graphql.FeedData
import net.sydalor.android.graphql.PageTypeQuery
import net.sydalor.android.graphql.graphqlQueryTypeOf
import net.sydalor.android.handlers.ContextEventCollector
import net.sydalor.android.homewidget.TopNewsWidget
import net.sydalor.android.homewidget.WidgetContentCache
import net.sydalor.android.glance.WidgetEntryPoint
import net.sydalor.android.ui4.WidgetFetchSchedule
import net.sydalor.android.homewidget.WidgetTopic
import net.sydalor.android.homewidget.widgetDataStore
import net.sydalor.android.imagesize.AsyncSize
import net.sydalor.android.imagesize.SizeAwareRequest
import net.sydalor.android.imagesize.SizeTarget
import net.sydalor.android.input.PointerScope
import net.sydalor.android.interaction.InteractionCallback
import net.sydalor.android.interaction.InteractionTarget
import net.sydalor.android.links.InternalLinks
import net.sydalor.android.links.UrlPaths
import net.sydalor.android.listeners.Listener
import net.sydalor.android.listeners.ListenerRegistry
import net.sydalor.android.location.LocationUiState
import net.sydalor.android.location.LocationViewModel
import net.sydalor.android.locationsettings.LocationSettings
import net.sydalor.android.locationsettings.Region
import net.sydalor.android.logging.LogTree
import net.sydalor.android.photowidget.AptopixWidgetKeys
import net.sydalor.android.result.LoadResult
import net.sydalor.android.result.LoadSuccess
import net.sydalor.android.room.TransactionBlock
import net.sydalor.android.serialization.JsonProvider
import net.sydalor.android.session.SessionManager
import net.sydalor.android.storage.JavaDataStorage
import net.sydalor.android.username.UsernameAvailability
import net.sydalor.android.username.UsernameRepository
import retrofit2.HttpException

internal suspend fun runDismiss(state: DismissibleState, onDismissed: Runnable) {
    val animator = state.offsetAnimator
    // Animates by the negative of the current offset so the animator ends at zero; an offset of
    // 120 gives animateBy(-120). Visibility is cleared and onDismissed runs only once animateBy
    // has returned.
    animator.animateBy(0f - animator.offset)
    (state.visibility.state as MutableState<Boolean>).value = false
    onDismissed.run()
}

internal suspend fun runSectionFetch(scope: CoroutineScope, sectionSlug: FontSizeFragment) {
    val viewModel = sectionSlug.getViewModel()
    // collect suspends until the flow completes or the coroutine is cancelled, and hands each font
    // size emission to a FontSizeCollector built from the fragment and scope.
    viewModel.fontSizeState.collect(FontSizeCollector(sectionSlug, scope))
}

internal suspend fun runTopNewsBook(fragment: TopStoriesFragment, result: LoadResult) {
    val book = fragment.topNewsBook
    // The cast assumes a successful result; any other LoadResult throws ClassCastException here.
    val list = TopNewsList((result as LoadSuccess).data)
    // Saving runs on the book's own dispatcher, and this function returns only after the save
    // completes.
    withContext(book.dispatcher) { book.save(list) }
}

internal suspend fun runSeenStories(scope: CoroutineScope, fragment: TopStoriesFragment) {
    val set = TopStoriesFragment.seenStoryIds
    // Suspends for as long as storiesState emits, passing each value to a StateCollector tied to
    // this fragment and scope.
    fragment.mainViewModel.storiesState.collect(StateCollector(15, fragment, scope))
}

internal suspend fun runPopulateTopNews(fragment: TopStoriesFragment, list: TopNewsList) {
    // Waits 200 ms before populating, and posts the update event only after populateTopNews
    // returns.
    delay(200)
    fragment.populateTopNews(list)
    EventBus.getDefault().post(AppEvents.topNewsUpdated())
}

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun runFocusCheck(view: FocusState, field: TooltipState) {
    if (view.isFocused) {
        // Shown with PreventUserInput priority while the field is focused.
        field.show(MutatePriority.PreventUserInput)
    }
    // Hides the tooltip once focus is gone.
    if (field.isVisible && !view.isFocused) {
        field.dismiss()
    }
}

internal suspend fun runToken(api: GcpTokenApi, token: String) = api.getToken(token)

internal suspend fun runMainDeepLink(activity: MainActivity, uri: Uri) {
    delay(100)
    // After a 100 ms delay, the section route for the pending title opens before the link sheet
    // for the URI is published to tagsLiveData.
    activity.openSectionRoute(activity.pendingTitle)
    val text = uri.toString()
    activity.tagsLiveData.value = WebLinkSheet(text)
}

internal suspend fun runSettingsSync(scope: PointerScope, target: InteractionTarget) {
    GestureDetection.detect(scope, InteractionCallback(target, 2))
}

internal suspend fun runWelredorTransaction(db: WelredorDb_Impl, helper: TransactionBlock): Any? =
    db.useConnection(false) { helper.execute(db) }

internal suspend fun runLocationUpdate(viewModel: LocationViewModel, region: Region) {
    val uiState = viewModel.uiState
    try {
        // If the state is not a LocationUiState, the safe cast yields null and nothing is updated
        // or saved.
        val current = uiState.value as? LocationUiState
        if (current != null) {
            val settings = current.settings
            // Keeps the user location, city name and region name, and replaces only the region.
            val updated = LocationSettings(region, settings.userLocation, settings.cityName, settings.regionName, false)
            updated.toString()
            LogTree.tree.info()
            // The UI state changes before the region is persisted. If saving fails, the error is
            // logged and the new UI state stays in place.
            uiState.value = LocationUiState(updated)
            val repository = viewModel.locationRepository
            withContext(repository.dispatcher) { repository.saveRegion(region) }
        }
    } catch (e: Throwable) {
        LogTree.tree.error()
    }
}

internal suspend fun runSettingsFlow(handler: SessionManager, context: Context) {
    // Suspends for as long as the session event flow emits, handing each event to a
    // ContextEventCollector.
    handler.events.collect(ContextEventCollector(context, 1))
}

internal suspend fun runUsernameCheck(repository: UsernameRepository, username: String): UsernameAvailability {
    try {
        val response = repository.api.isUserNameAvailable(username, Secrets.getGcpApiKey())
        if (response.isSuccessful) {
            // A successful response with a null body is treated as an HTTP error.
            return response.body() ?: throw HttpException(response)
        }
        // Error responses carry the same payload in their body.
        val errorText = response.errorBody()?.string() ?: throw HttpException(response)
        // A non-success status with a readable error body is decoded as UsernameAvailability and
        // returned, not thrown. An empty error body throws HttpException.
        return JsonProvider.json.decodeFromString(UsernameAvailability.serializer(), errorText)
    } catch (e: Throwable) {
        e.message
        // Errors are logged and then rethrown, so callers still see every failure.
        LogTree.tree.error()
        throw e
    }
}

internal suspend fun runAccountLoad(info: AccountInfo, manager: SessionManager) {
    // Without a user ID nothing is loaded.
    val userId = info.userId ?: return
    val callback = AccountCallback(13, manager, info)
    // The callback runs with the user ID on the manager's executor dispatcher.
    withContext(manager.executor.dispatcher) { callback.invoke(userId) }
}

internal suspend fun runAptopixSave(store: MutablePreferences, photo: AptopixPhoto, index: Int) {
    val key = AptopixWidgetKeys.urlKey(index)
    // A null photo URL is replaced, so the key for this index is written in every case.
    val url = photo.url() ?: ""
    store[key] = url
}

internal suspend fun runTopicsLoad(context: Context, name: String) {
    try {
        // The feed repository is resolved through a Hilt entry point on the application context,
        // not by injection.
        val repository = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).feedRepository()
        val items = repository.fetchItems(name)
        WidgetContentCache().save(name, items)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still cancels. Any other error is
        // only logged and leaves the cache unchanged.
        throw e
    } catch (e: Throwable) {
        LogTree.tree.error()
    }
}

internal suspend fun runRegisterScroll(scope: CoroutineScope, target: SizeTarget) {
    val size = (target.size as AsyncSize).resolver()
    // resolvedSize is set, and the pending callbacks are copied and cleared, under one lock on
    // scope, so each pending callback is taken exactly once.
    val callbacks = synchronized(scope) {
        target.resolvedSize = size
        val pending = ArrayList(target.sizeReadyCallbacks)
        target.sizeReadyCallbacks.clear()
        pending
    }
    // Callbacks run outside the lock, using the copied list.
    for (callback in callbacks) {
        (callback as SizeAwareRequest).onSizeReady(size.width, size.height)
    }
}

internal suspend fun runNewsSync(repository: FeedRepository, path: String): FeedData {
    LogTree.tree.debug()
    // Retries with the fallback client when the primary one fails.
    return try {
        repository.fetch(ApolloClients.primary, path)
    } catch (e: Throwable) {
        // The first failure is reported with true before retrying with the fallback client.
        FeedRepository.reportFailure(path, null, null, null, e, true)
        try {
            repository.fetch(ApolloClients.fallback, path)
        } catch (retryError: Throwable) {
            // A retry failure is reported with false and rethrown, so the caller sees only the
            // second error.
            FeedRepository.reportFailure(path, null, null, null, retryError, false)
            throw retryError
        }
    }
}

internal suspend fun runDispatchEdit(storage: JavaDataStorage, transform: (MutablePreferences) -> Unit): Preferences {
    val lock = storage.isEditing
    // A true flag means an edit is already in progress, and check throws IllegalStateException. A
    // null flag counts as not editing.
    check(lock.get() != true) {
        "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
    }
    lock.set(true)
    try {
        return storage.dataStore.edit { transform(it) }
    } finally {
        // Resetting in finally clears the flag even when transform or the DataStore edit throws.
        lock.set(false)
    }
}

internal suspend fun runReadLong(storage: JavaDataStorage, key: Preferences.Key<Long>): Long =
    storage.dataStore.data.firstOrNull()?.get(key) ?: -1L

internal suspend fun runExceptionFlow(registry: ListenerRegistry, scope: ProducerScope<Any?>) {
    // trySend does not suspend, and its result is ignored, so values are dropped if the channel is
    // full or closed.
    val listener = Listener { value -> scope.trySend(value) }
    // The listener is added on the main thread and always removed there, even on cancellation.
    try {
        withContext(Dispatchers.Main.immediate) { registry.addListener(listener) }
        awaitCancellation()
    } finally {
        // NonCancellable is needed because the coroutine is already cancelled here. Without it,
        // withContext would throw at once and the listener would never be removed.
        withContext(Dispatchers.Main.immediate + NonCancellable) { registry.removeListener(listener) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun runFallbackClose(sheetState: SheetState, block: () -> Unit) {
    // hide suspends until the sheet is hidden, so block runs afterwards. If hide is cancelled,
    // block does not run.
    sheetState.hide()
    block()
}
