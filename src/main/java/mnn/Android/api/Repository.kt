/*
 * Repository is a process-wide singleton that builds one configured Api client and offers one
 * method per backend call, wrapping each Task in an ApiTaskRunner through one of three private
 * helpers: network with an explicit cache flag, network with stale-data delivery, or cache-only.
 * Results reach callers through TaskListener callbacks. Several methods wrap the caller's listener
 * to reshape data first: top stories replace their notification cards with freshly fetched ones,
 * reporters gain merged image URLs, and logins pass through AccountManager wrappers. State shared
 * across calls lives in adSettings, AccountManager.account (read for request headers, push and
 * token handling) and SettingsManager preferences. Each time the app comes to the foreground,
 * global settings are refreshed and token expiry is checked, which may refresh the access token or
 * log out.
 */
package mnn.Android.api

import android.app.Activity
import android.os.Build
import android.util.Log

import androidx.annotation.WorkerThread

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.firebase.messaging.FirebaseMessaging

import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import mnn.Android.TorvaLixApplication
import mnn.Android.ApplicationState
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.Account
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.AdAppSettings
import mnn.Android.api.data.AdAppSettingsResponse
import mnn.Android.api.data.BookMarkRequest
import mnn.Android.api.data.EyebrowResponse
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.api.data.InitiatePasswordResetRequest
import mnn.Android.api.data.LoginExternalRequest
import mnn.Android.api.data.LoginRequest
import mnn.Android.api.data.LoginViaEmailRequest
import mnn.Android.api.data.LogoutRequest
import mnn.Android.api.data.NotificationRequest
import mnn.Android.api.data.NotificationResponse
import mnn.Android.api.data.PasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse
import mnn.Android.api.data.PostInstallationRequest
import mnn.Android.api.data.RadioResponse
import mnn.Android.api.data.RefreshPushSubscriptionRequest
import mnn.Android.api.data.RefreshPushSubscriptionResponse
import mnn.Android.api.data.RefreshTokenRequest
import mnn.Android.api.data.RefreshTokenResponse
import mnn.Android.api.data.RegisterRequest
import mnn.Android.api.data.ReportersResponse
import mnn.Android.api.data.SaveTopicsRequest
import mnn.Android.api.data.story.FeaturedResponse
import mnn.Android.api.data.story.RelatedStoryHeadlinesResponse
import mnn.Android.api.data.story.SearchTopicsResponse
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.vimeo.VimeoDetailsResponse
import mnn.Android.api.tasks.AccountTask
import mnn.Android.api.tasks.AdSettingsTask
import mnn.Android.api.tasks.CardEmbedTask
import mnn.Android.api.tasks.CardTask
import mnn.Android.api.tasks.EyebrowTask
import mnn.Android.api.tasks.FeaturedTopicsTask
import mnn.Android.api.tasks.FullSearchTask
import mnn.Android.api.tasks.GetPRHubTask
import mnn.Android.api.tasks.GetPollFilterTask
import mnn.Android.api.tasks.GetReportersTask
import mnn.Android.api.tasks.HistoryFilterParameters
import mnn.Android.api.tasks.HistoryFilterTask
import mnn.Android.api.tasks.InitiatePasswordResetTask
import mnn.Android.api.tasks.LoginExternalTask
import mnn.Android.api.tasks.LoginViaEmailTask
import mnn.Android.api.tasks.LogoutTask
import mnn.Android.api.tasks.MovieTask
import mnn.Android.api.tasks.NotificationGcsTask
import mnn.Android.api.tasks.PasswordResetTask
import mnn.Android.api.tasks.PostInstallationTask
import mnn.Android.api.tasks.RadioTask
import mnn.Android.api.tasks.RefreshPushSubscriptionTask
import mnn.Android.api.tasks.RefreshTokenTask
import mnn.Android.api.tasks.RegisterTask
import mnn.Android.api.tasks.RelatedStoryHeadlinesTask
import mnn.Android.api.tasks.SavedStoriesTask
import mnn.Android.api.tasks.SearchTopicsTask
import mnn.Android.api.tasks.StoriesTask
import mnn.Android.api.tasks.StoryCardTask
import mnn.Android.api.tasks.StoryContentTask
import mnn.Android.api.tasks.StoryMediaTask
import mnn.Android.api.tasks.SyncAccountTask
import mnn.Android.api.tasks.SyncBookMarkContentTask
import mnn.Android.api.tasks.SyncTopicTask
import mnn.Android.api.tasks.TopStoriesFeedParameters
import mnn.Android.api.tasks.TopStoriesTask
import mnn.Android.api.tasks.TopicFeedParameters
import mnn.Android.api.tasks.TopicFeedTask
import mnn.Android.api.tasks.TrendingTopicsTask
import mnn.Android.api.tasks.UpdateNotificationTask
import mnn.Android.api.tasks.VideoFeedTask
import mnn.Android.api.tasks.VideoParameters
import mnn.Android.api.tasks.VimeoDetailsTask
import mnn.Android.extensions.logD
import mnn.Android.extensions.logW
import mnn.Android.ui.ads.NativoAdHelper

import si.garratia.inuit.android.serverapi.ApiBuilder
import si.garratia.inuit.android.serverapi.HttpConnectionParams
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.Task
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskPriority
import si.garratia.inuit.android.serverapi.TaskRunner
import si.garratia.inuit.android.serverapi.TaskStaleDataListener
import si.garratia.inuit.android.serverapi.MultiRequest
import si.garratia.inuit.android.serverapi.impl.DefaultDiskCache
import si.garratia.inuit.android.serverapi.impl.DefaultMemoryCache
import si.garratia.inuit.android.serverapi.Api

/**
 * Registered as an ApplicationStateListener so foreground transitions trigger the settings refresh
 * and token checks; as an object, all fields below are computed once, on first access.
 */
object Repository : ApplicationState.ApplicationStateListener {

    val APP_VERSION_NAME: String =
            DeviceUtils.getAppVersionName()
    val APP_VERSION_CODE: Int = DeviceUtils.getAppVersionCode()

    val DEVICE_ID: String = DeviceUtils.getDeviceId()

    /**
     * Example: version name 1.2 and code 34 on Android 13 give the tail "(1.2/34); Android 13;
     * gzip;"; the value is fixed for the process lifetime and sent on every request by
     * enrichRequestHeaders.
     */
    private val userAgent: String = "AP News/mnn.Android." + DeviceUtils.getDeviceUiIdiom() +
            " (" + APP_VERSION_NAME + "/" + APP_VERSION_CODE + "); Android " + Build.VERSION.RELEASE + "; gzip;"

    private val appContext: TorvaLixApplication = TorvaLixApplication.INSTANCE
    /**
     * A ServerSetting override wins; the string resource is used only when it returns null. Both
     * base URLs are fixed once the object is initialized.
     */
    private val serviceUrl = ServerSetting.serviceUrl(appContext) ?: appContext.getString(R.string.service_url)
    private val storageUrl = ServerSetting.storageUrl(appContext) ?: appContext.getString(R.string.storage_url)

    /**
     * Stays null until a settings response arrives (fresh or stale), and is reset to null when
     * that response has no Android ad settings.
     */
    var adSettings: AdAppSettings? = null

    val dataParser: ApiDataParser

    val api: Api

    /**
     * dataParser is assigned before the builder runs because the builder receives it; both vals
     * must be set here since they have no initializers.
     */
    init {
        // Connect and read timeouts are 60000 ms each, i.e. 60 seconds per phase.
        val connectionParams = HttpConnectionParams().apply {
            setConnectTimeoutMs(60000)
            setReadTimeoutMs(60000)
        }
        dataParser = ApiDataParser()
        // Disk cache of 20971520 bytes (20 MiB) under the app cache dir, memory cache of 2097152
        // (2 MiB), and a default max cache age of 300000 ms (5 minutes).
        api = ApiBuilder(appContext)
                .setDiskCache(DefaultDiskCache(
                        appContext.cacheDir,
                        20971520L))
                .setMemoryCache(DefaultMemoryCache(
                        2097152))
                .setDefaultMaxCacheTimeMs(300000L)
                .setHttpConnectionParams(connectionParams)
                .setDataParser(dataParser)
                .setRequestErrorHandler(ApiRequestErrorHandler())
                .build()
    }

    /**
     * Fetches global settings with stale-data delivery: the stale path only restores adSettings,
     * while the fresh path also writes player and feature settings to SettingsManager and may
     * start analytics.
     */
    private fun refreshGlobalSettings() {
        val refreshSettingsTask = AdSettingsTask(APP_VERSION_NAME, DeviceUtils.getDeviceUiIdiom())
        val refreshSettingsListener = object : TaskListener<AdAppSettingsResponse> {
            override fun onFailed(e: Throwable?) {
                // A failure only logs; adSettings and the stored settings keep their previous
                // values.
                Log.d("GlobalSettings_Failed", "Refresh global settings Failed")
            }
            override fun onSuccess(result: Result<AdAppSettingsResponse>?) {
                result?.let{
                    var settings = it.data
                    SettingsManager.setJWPlayerId(settings.jwPlayerId.toString())
                    // The !! calls throw NullPointerException inside this callback if the response
                    // lacks any of these fields, so the settings after it are not applied.
                    SettingsManager.setJwPlayerXBreakCount(settings.xViewsForFirstAD!!)
                    SettingsManager.setJwPlayerYBreakCount(settings.yViewsForSecondAD!!)
                    SettingsManager.setEnableTodayInHistory(settings.enableTodayInHistory!!)
                    SettingsManager.setMobileAutoplayTopNewsVideo(settings.mobileAutoplayTopNewsVideo!!)
                    adSettings = settings.mobileAdAppSettings?.android
                    // Analytics is started only when the server flag is true; a missing flag
                    // throws like the fields above.
                    if (settings.comscore!!){
                        startComscore()
                    }
                }
            }
        }
        runTaskWithStaleData(refreshSettingsTask, refreshSettingsListener, TaskStaleDataListener { staleResult ->
            adSettings = staleResult.mobileAdAppSettings?.android
        })
    }

    /**
     * With no token given, the current FCM token is requested asynchronously and sent from the
     * completion callback; a given token is sent immediately.
     */
    fun refreshPushSubscription(token: String? = null) {
        fun onTokenResult(task: com.google.android.gms.tasks.Task<String>) {
            // A failed token fetch is logged and nothing is sent; a null token result also returns
            // silently.
            if (!task.isSuccessful) {
                logW("Fetching FCM registration token failed", task.exception)
                return
            }
            // Get new FCM registration token
            val newToken = task.result ?: return
            sendPushToken(newToken)
        }

        if (token == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onTokenResult(task) }
        } else {
            sendPushToken(token)
        }
    }

    /**
     * Runs only while an account is logged in. The new access and refresh tokens are written onto
     * the live account object, so later requests pick them up in enrichRequestHeaders, and are
     * also persisted through SettingsManager.
     */
    private fun refreshAccessToken() {
            val account = AccountManager.account
            account?.let {
                val task = RefreshTokenTask(RefreshTokenRequest(account.refresh.toString()))
                val taskListener = object : TaskListener<RefreshTokenResponse> {
                    override fun onFailed(e: Throwable?) {
                        logW("Authentication Token refresh failed !?!", e)
                    }

                    override fun onSuccess(result: Result<RefreshTokenResponse>?) {
                        logD("Authentication Token refreshed")
                        // If the result or its data is null, both tokens are set to null.
                        account.token = result?.data?.access
                        account.refresh = result?.data?.refresh

                        // Update account tokens in SettingsManager
                        SettingsManager.updateAuthenticationPrefs(result?.data)

                    }
                }
                // Token refresh always bypasses the cache.
                runTaskWithCache(task, taskListener, false)
            }
        }

    /**
     * Called on each foreground transition. The refresh-token check comes first, so when both
     * tokens are near expiry, logout wins over refresh.
     */
    private fun checkTokenExpiry(){
        AccountManager.account?.let {
            val systemTime = System.currentTimeMillis()
            val accessTokenExpiryTime = SettingsManager.accessTokenExpiryTime
            val refreshTokenExpiryTime = SettingsManager.refreshTokenExpiryTime


            // toMinutes truncates, e.g. 59 seconds left gives 0 and triggers logout; an expiry
            // already in the past gives a negative value and also logs out. An access token with 4
            // min 59 s left gives 4 and triggers a refresh.
            val untilRefreshTokenExpired = TimeUnit.MILLISECONDS.toMinutes(refreshTokenExpiryTime - systemTime)
            val untilAccessTokenExpired = TimeUnit.MILLISECONDS.toMinutes(accessTokenExpiryTime - systemTime)

            if (untilRefreshTokenExpired <= 1)
                logout()
            else if (untilAccessTokenExpired <= 5)
                refreshAccessToken()
        }
    }

    /**
     * Without a logged-in account nothing is sent. The request carries the token, the ids of the
     * account's tags and the notification version string resource.
     */
    private fun sendPushToken(token: String) {
        val notificationVersion = appContext.getString(R.string.push_notification_version)

        AccountManager.account?.let {
            val account = it
            val tags = ArrayList<String>()

            for (t in account.tags) {
                tags.add(t.id)
            }

            val data = RefreshPushSubscriptionRequest(token, tags, notificationVersion)
            val task = RefreshPushSubscriptionTask(data, account.id)
            val taskListener = object : TaskListener<RefreshPushSubscriptionResponse> {
                override fun onFailed(e: Throwable?) {
                    logW("FCM subscription refresh failed !?!", e)
                }

                override fun onSuccess(result: Result<RefreshPushSubscriptionResponse>?) {
                    logD("FCM subscription refreshed")
                }
            }
            runTaskWithCache(task, taskListener, false)
        }

    }

    /**
     * Plain concatenation with no separator added, so the base URL and the endpoint must agree on
     * where the slash goes.
     */
    fun createAPIEndpointUrl(endpoint: String): String {
        return serviceUrl + endpoint
    }

    fun createStorageEndpointUrl(endpoint: String): String {
        return storageUrl + endpoint
    }

    /**
     * Adds the user agent and device id to every connection, plus account id and auth token when
     * logged in. A null connection is ignored.
     */
    @WorkerThread
    fun enrichRequestHeaders(connection: HttpURLConnection?) {
        if (connection == null) return
        connection.setRequestProperty("User-Agent", userAgent)
        connection.setRequestProperty("X-APDEVICEID", DEVICE_ID)
        AccountManager.account?.let{
            connection.setRequestProperty("X-APACCOUNTID", it.id)
            connection.setRequestProperty("X-APAUTH", it.token)
        }
    }

    /**
     * Adds a publisher client to the analytics configuration and then starts analytics with the
     * application context.
     */
    fun startComscore() {
        val publisherConfig = PublisherConfiguration.Builder()
                .publisherId("3005041")
                .build()
        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.start(appContext)
    }

    /**
     * With no account, the listener fails with IllegalStateException; if the listener is also
     * null, nothing happens. The caller's listener is wrapped by AccountManager.
     */
    fun getAccount(listener: TaskListener<Account>?) {
        AccountManager.account?.let {
            val task = AccountTask(it.id)
            runTaskWithCache(task, AccountManager.AccountWrapperListener(listener), false)
        } ?: listener?.onFailed(IllegalStateException("account is null"))
    }

    /**
     * Throws NullPointerException before any request is made if either favorite list on the
     * account is null.
     */
    fun bookmark(account: Account, listener: TaskListener<AccountResponse>): TaskRunner<AccountResponse> {
        val data = BookMarkRequest(account.favoriteContentObjs!!, account.favoriteCardObjs!!)
        val task = SyncBookMarkContentTask(account.id, data)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Same precondition as bookmark: null tag objects or positions throw before any task is
     * created.
     */
    fun saveTopics(account: Account, listener: TaskListener<AccountResponse>): TaskRunner<AccountResponse> {
        val data = SaveTopicsRequest(account.tagObjs!!, account.tagPositions!!)
        val task = SyncTopicTask(account, data)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Returns the URL string resource for the section: TOP_STORIES and DETAILS have their own
     * resources, and every other section, including the default, uses the other-feed resource.
     */
    fun getNativoAdsUrl(nativoSection:
        NativoAdHelper.NativoSection = NativoAdHelper.NativoSection.OTHER_FEED): String {
        var url = ""
        when (nativoSection) {
            NativoAdHelper.NativoSection.TOP_STORIES -> {
                url = appContext.getString(R.string.nativo_ads_url_top_stories)
            }
            NativoAdHelper.NativoSection.DETAILS -> {
                url = appContext.getString(R.string.nativo_ads_url_details)
            }
            else -> {
                url = appContext.getString(R.string.nativo_ads_url_other_feed)
            }
        }
        return url
    }

    /**
     * Drops the cached entry for this task; the public invalidate methods build a task with the
     * same arguments as the matching fetch so the same entry is targeted.
     */
    private fun <T> invalidateCache(task: Task<T>) {
        api.invalidateCache(task)
    }

    /**
     * Always passes cacheEnabled true together with the stale-data listener; priority defaults to
     * NORMAL.
     */
    private fun <T> runTaskWithStaleData(task: Task<T>, listener: TaskListener<T>, staleDataListener: TaskStaleDataListener<T>?, priority: TaskPriority = TaskPriority.NORMAL): TaskRunner<T> {
        val r = ApiTaskRunner(task, listener, staleDataListener, true)
        r.execute(priority)
        return r
    }

    /**
     * The caller decides whether the cache is used; there is no stale-data listener.
     */
    private fun <T> runTaskWithCache(task: Task<T>, listener: TaskListener<T>, cacheEnabled: Boolean, priority: TaskPriority = TaskPriority.NORMAL): TaskRunner<T> {
        val r = ApiTaskRunner(task, listener, null, cacheEnabled)
        r.execute(priority)
        return r
    }

    /**
     * Uses executeCacheOnly instead of execute.
     */
    private fun <T> runCacheOnlyTask(task: Task<T>, listener: TaskListener<T>): TaskRunner<T> {
        val r = ApiTaskRunner(task, listener, null, true)
        r.executeCacheOnly()
        return r
    }

    fun getCard(cardId: String, listener: TaskListener<StoryCard>): TaskRunner<StoryCard> {
        val t = CardTask(cardId)
        return runTaskWithCache(t, listener, true)
    }


    /**
     * A null title throws NullPointerException before the task is built.
     */
    fun getMovies(movieTitle: String?, listener: TaskListener<StoriesResponse>): TaskRunner<StoriesResponse> {
        val task = MovieTask(movieTitle!!)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Reads only the cache for the given URL's stories.
     */
    fun getStoriesFromCache(url: String, listener: TaskListener<StoriesResponse>): TaskRunner<StoriesResponse> {
        val task = StoriesTask(url)
        return runCacheOnlyTask(task, listener)
    }

    /**
     * Reads only the cache for the term last stored by getFullSearchResult.
     */
    fun getLastSearchFromCache(listener: TaskListener<FullSearchResponse>): TaskRunner<FullSearchResponse> {
        val task = FullSearchTask(SettingsManager.lastSearchTerm)
        return runCacheOnlyTask(task, listener)
    }

    fun getSavedStories(listener: TaskListener<StoriesResponse>): TaskRunner<StoriesResponse> {
        val task = SavedStoriesTask()
        return runTaskWithCache(task, listener, true)
    }

    /**
     * The caller's stale-data listener is passed through unchanged.
     */
    fun getVideoFeed(input: VideoParameters, listener: TaskListener<StoriesResponse>, staleDataListener: TaskStaleDataListener<StoriesResponse>?): TaskRunner<StoriesResponse> {
        val task = VideoFeedTask(input)
        return runTaskWithStaleData(task, listener, staleDataListener)
    }

    fun getPrHub(providerId: String?, listener: TaskListener<StoriesResponse>, staleDataListener: TaskStaleDataListener<StoriesResponse>?) {
        val task = GetPRHubTask(providerId)
        runTaskWithStaleData(task, listener, staleDataListener)
    }

    fun getTopicFeed(topicParams: TopicFeedParameters?, listener: TaskListener<StoriesResponse>, staleDataListener: TaskStaleDataListener<StoriesResponse>?): TaskRunner<StoriesResponse> {
        val task = TopicFeedTask(topicParams)
        return runTaskWithStaleData(task, listener, staleDataListener)
    }

    fun getHistoryFiltered(topicParams: HistoryFilterParameters?, listener: TaskListener<StoriesResponse>): TaskRunner<StoriesResponse> {
        val task = HistoryFilterTask(topicParams)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * The stale-data listener is passed through unwrapped, so stale results skip the notification
     * filtering and injection done by topStoryListener.
     */
    fun getTopStories(listener: TaskListener<StoriesResponse>, staleDataListener: TaskStaleDataListener<StoriesResponse>?, input: TopStoriesFeedParameters): TaskRunner<StoriesResponse> {
        val topStoryListener = object : TaskListener<StoriesResponse> {
            // Cached notification cards are dropped first, so the only notification cards the
            // caller sees are the ones injectNotificationCards adds now.
            override fun onSuccess(result: Result<StoriesResponse>?) {
                //filter out any optional notifications cards
                result?.data?.let { data ->
                    data.cards = result.data?.cards?.filter { it.cardType != CardType.NOTIFICATION } as ArrayList<StoryCard>
                }

                // The caller's listener is called only from inside injectNotificationCards, after
                // the notification fetch finishes.
                injectNotificationCards(listener, result)
            }

            // Network failures are passed straight to the caller.
            override fun onFailed(e: Throwable?) {
                listener.onFailed(e)
            }
        }
        val task = TopStoriesTask(input)
        return runTaskWithStaleData(task, topStoryListener, staleDataListener)
    }

    /**
     * Processes the ids one at a time, taking the last id and removing it from the caller's set,
     * so the set is empty when the chain completes. Each active card is inserted at index 0, which
     * keeps set order: for ids a, b, c, card c is added first, then b, then a, leaving a, b, c at
     * the top.
     */
    fun injectBreakingNewsCards(cardIds: LinkedHashSet<String>, listener: TaskListener<StoriesResponse>, result: Result<StoriesResponse>?) {
        // The empty-set case ends the chain and is the only place the caller's listener is
        // invoked.
        if (cardIds.isEmpty()) listener.onSuccess(result)
        else {
            val id = cardIds.last()
            cardIds.remove(id)
            getCard(id, object: TaskListener<StoryCard> {
                override fun onFailed(e: Throwable?) {
                    // A failed card fetch skips that id and continues with the rest.
                    injectBreakingNewsCards(cardIds, listener, result)
                }

                override fun onSuccess(r: Result<StoryCard>?) {
                    r?.let {
                        val card = r.data
                        // A card is shown only while its endDateTime is in the future; a card with
                        // no endDateTime counts as inactive.
                        if (card.endDateTime != null &&
                                card.endDateTime.time > System.currentTimeMillis()) {
                            result?.data?.cards?.add(0, card)
                        }
                        else { //Card is no longer active, remove it from settings
                            // Inactive cards are removed from the pending breaking-news ids so
                            // they are not requested again.
                            SettingsManager.removePendingBreakingNewsId(id)
                        }
                    }
                    injectBreakingNewsCards(cardIds, listener, result)
                }
            })
        }
    }

    /**
     * Always finishes with listener.onSuccess, even when the notification fetch fails, so top
     * stories are never lost because of notification cards.
     */
    private fun injectNotificationCards(listener: TaskListener<StoriesResponse>, result: Result<StoriesResponse>?) {

        getNotificationCardFromGCS(object : TaskListener<NotificationResponse> {
            override fun onSuccess(r: Result<NotificationResponse>?) {
                // Each active card is inserted at index 0, so response cards x then y end up as y,
                // x above the stories.
                if (r != null && r.data.cards.isNotEmpty()) {
                    r.data.cards?.forEach { card ->
                        if (card.endDateTime != null && card.endDateTime.time > System.currentTimeMillis()) {
                            if (result != null) result.data?.cards?.add(0, card)
                        }
                    }
                }
                listener.onSuccess(result)
            }

            override fun onFailed(e: Throwable?) {
                listener.onSuccess(result)
            }
        })
    }

    /**
     * Notification cards are fetched with the cache enabled.
     */
    fun getNotificationCardFromGCS(listener: TaskListener<NotificationResponse>): TaskRunner<NotificationResponse> {
        val task = NotificationGcsTask()
        return runTaskWithCache(task, listener, true)
    }

    fun getTrendingTopics(listener: TaskListener<StoriesResponse>): TaskRunner<StoriesResponse> {
        val task = TrendingTopicsTask()
        return runTaskWithCache(task, listener, true)
    }

    fun getFeaturedTopics(listener: TaskListener<FeaturedResponse>): TaskRunner<FeaturedResponse> {
        val task = FeaturedTopicsTask()
        return runTaskWithCache(task, listener, true)
    }

    fun getStoryCard(cardId: String, listener: TaskListener<StoryCard>): TaskRunner<StoryCard> {
        val task = StoryCardTask(cardId)
        return runTaskWithCache(task, listener, true)
    }

    /**
     * A null input throws NullPointerException.
     */
    fun invalidateTopStories(input: TopStoriesFeedParameters?) {
        val task = TopStoriesTask(input!!)
        invalidateCache(task)
    }

    /**
     * The task is built like the one in getTopicFeed so the same cache entry is dropped.
     */
    fun invalidateTopicFeed(topicId: TopicFeedParameters?) {
        val task = TopicFeedTask(topicId)
        invalidateCache(task)
    }

    fun invalidateStoryCard(cardId: String) {
        val task = StoryCardTask(cardId)
        invalidateCache(task)
    }

    fun invalidateStoryContent(contentId: String) {
        val task = StoryContentTask(contentId)
        invalidateCache(task)
    }

    fun invalidateGetPRHub(providerId: String?) {
        val task = GetPRHubTask(providerId)
        invalidateCache(task)
    }

    fun invalidateSearchResults(searchTerm: String) {
        val task = FullSearchTask(searchTerm)
        invalidateCache(task)
    }

    fun invalidateSavedStories() {
        val task = SavedStoriesTask()
        invalidateCache(task)
    }

    fun invalidateVideoFeed(input: VideoParameters) {
        val task = VideoFeedTask(input)
        invalidateCache(task)
    }

    /**
     * Uses CardTask to match getCard, not StoryCardTask, which is used by invalidateStoryCard.
     */
    fun invalidateBreakingNewsCard(cardId: String) {
        val task = CardTask(cardId)
        invalidateCache(task)
    }

    fun getCardEmbed(cardId: String, contentID: String, listener: TaskListener<StoryCard>): TaskRunner<StoryCard> {
        return runTaskWithCache(CardEmbedTask(cardId, contentID), listener, true)
    }

    fun getEyebrow(contentId: String, listener: TaskListener<EyebrowResponse>): TaskRunner<EyebrowResponse> {
        val task = EyebrowTask(contentId)
        return runTaskWithCache(task, listener, true)
    }

    /**
     * If the first response has no valid reporters it is passed on as is. Otherwise each
     * reporter's image is fetched and the results are merged into a fresh ReportersResponse that
     * carries the fetched reporters (the cached response itself is left unchanged). Only
     * reporters with a mediumKey add a request, and errors from individual image fetches are
     * ignored.
     */
    fun getReporters(reportedIds: String, listener: TaskListener<ReportersResponse>): TaskRunner<ReportersResponse> {
        val task = GetReportersTask(reportedIds)

        val reportersListener = object : TaskListener<ReportersResponse> {
            override fun onSuccess(result: Result<ReportersResponse>?) {

                // The != true check covers a null result, null data and a response without valid
                // reporters alike.
                if (result?.data?.hasValidReporters() != true) {
                    listener.onSuccess(result)
                }
                else {
                    // The joint result starts from a new ReportersResponse holding the same
                    // reporter list, which the merge step fills with images.
                    val all = MultiRequest(Result(ReportersResponse(result!!.data.reporters), 0L, 0L, null), ReportersResponse(),
                            MultiTaskListener(object : TaskListener<ReportersResponse> {
                            override fun onSuccess(r: Result<ReportersResponse>?) {
                                listener.onSuccess(r)
                            }

                            override fun onFailed(e: Throwable?) {
                                listener.onFailed(e)
                            }
                        }))

                     // Only reporters with a mediumKey add a request; the rest remain in the joint
                     // response with nothing merged for them.
                     result?.data?.reporters?.forEach { reporter ->
                        reporter.mediumKey?.let {
                            all.addRequest(object : MultiRequest.Request<StoryMedia, Result<ReportersResponse>, ReportersResponse>() {
                                override fun makeRequest(listener: TaskListener<StoryMedia>, staleListener: TaskStaleDataListener<StoryMedia>?): TaskRunner<StoryMedia> {
                                    return getStoryMedia(it, listener)
                                }

                                override fun merge(mediaResponse: StoryMedia?, error: Throwable?, jointResponse: Result<ReportersResponse>?) {
                                    // Appends the media's image URL to the joint response; a null
                                    // media response appends null.
                                    jointResponse?.data?.reporterImages?.add(mediaResponse?.buildImageUrl())
                                }

                                // Stale media data is not merged.
                                override fun mergeStale(mediaResponse: StoryMedia?, jointResponse: ReportersResponse?) {
                                }

                                // Individual image failures leave the joint response as it is.
                                override fun mergeError(error: Throwable?, jointResponse: Result<ReportersResponse>?) {
                                }
                            })
                        }
                    }

                    // Starts all added image requests; the caller's listener is called through
                    // MultiTaskListener.
                    all.execute()
                }
            }

            override fun onFailed(error: Throwable?) {
                listener.onFailed(error)
            }
        }
        // The reporters lookup is cached; image fetches go through getStoryMedia, which is cached
        // as well.
        return runTaskWithCache(task, reportersListener, true)
    }

    fun getStoryMedia(mediaId: String, listener: TaskListener<StoryMedia>): TaskRunner<StoryMedia> {
        val task = StoryMediaTask(mediaId)
        return runTaskWithCache(task, listener, true)
    }

    fun getStoryContent(contentId: String, listener: TaskListener<StoryContent>): TaskRunner<StoryContent> {
        val task = StoryContentTask(contentId)
        return runTaskWithCache(task, listener, true)
    }

    /**
     * Never returns null: logged-out users share the "no_account" group.
     */
    fun getUserCacheGroup(): String? {
        return AccountManager.account?.id ?: "no_account"
    }

    fun getRelatedStoryHeadlines(requestQuery: String, listener: TaskListener<RelatedStoryHeadlinesResponse>): TaskRunner<RelatedStoryHeadlinesResponse> {
        val task = RelatedStoryHeadlinesTask(requestQuery)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Stores the term before fetching, so getLastSearchFromCache uses it even if this request
     * fails.
     */
    fun getFullSearchResult(searchTerm: String, listener: TaskListener<FullSearchResponse>): TaskRunner<FullSearchResponse> {
        SettingsManager.setLastSearchTerm(searchTerm)
        val task = FullSearchTask(searchTerm)
        return runTaskWithCache(task, listener, true)
    }

    fun getTopicsBySearch(searchTerm: String, listener: TaskListener<SearchTopicsResponse>): TaskRunner<SearchTopicsResponse> {
        val task = SearchTopicsTask(searchTerm)
        return runTaskWithCache(task, listener, false)
    }

    fun getPollFilter(task: GetPollFilterTask, listener: TaskListener<StoryCard>) {
        runTaskWithCache(task, listener, false)
    }

    fun getVimeoStreamingUrl(vimeoId: String, listener: TaskListener<VimeoDetailsResponse>) {
        val task = VimeoDetailsTask(vimeoId)
        runTaskWithCache(task, listener, true)
    }

    /**
     * Makes sure an installation id exists before the login call. If none is stored, an
     * installation is posted first and the login runs from its success callback.
     */
    fun loginOrRegister(request: LoginRequest, listener: TaskListener<AccountResponse>) {
        val installationId = SettingsManager.installationId
        // Chooses the call by request subtype; a plain LoginRequest matches none and reports
        // previousResult through the login wrapper, which is the installation response, or null
        // when the id already existed.
        fun loginResultListener(installId: String?, loginListener: TaskListener<AccountResponse>,
                                previousResult: Result<AccountResponse>? = null) {
            // A null installation id is sent as an empty string.
            request.installationId = installId ?: ""
            val wrapperListener = AccountManager.AccountLoginWrapperListener(loginListener)
            if (request is LoginExternalRequest) {
                loginExternal(request, wrapperListener)
            }else if (request is LoginViaEmailRequest) {
                loginViaEmail(request, wrapperListener)
            }else if (request is RegisterRequest) {
                register(request, wrapperListener)
            }else {
                wrapperListener.onSuccess(previousResult)
            }
        }

        // First check if installation id is present
        if (installationId.isEmpty()) {
            // Post installation to get installation id
            val task = PostInstallationTask(PostInstallationRequest(DEVICE_ID,
                    SettingsManager.installationLanguage))

            val taskListener = object : TaskListener<AccountResponse> {
                // An installation failure goes to the caller's listener unwrapped and no login is
                // tried.
                override fun onFailed(e: Throwable?) {
                    listener.onFailed(e)
                }

                override fun onSuccess(result: Result<AccountResponse>?) {
                    // Update pref
                    val newInstallId = DEVICE_ID
                    // The stored installation id becomes DEVICE_ID, so later calls skip this step.
                    SettingsManager.setInstallationId(newInstallId)

                    // Actual login request
                    loginResultListener(newInstallId, listener, result)
                }
            }
            runTaskWithCache(task, taskListener, false)
        } else {
            // Actual login request
            loginResultListener(installationId, listener)
        }
    }

    /**
     * The default request reads the installation id and refresh token from SettingsManager at call
     * time.
     */
    fun logout(request: LogoutRequest =
                       LogoutRequest(SettingsManager.installationId, SettingsManager.refreshToken),
               listener: TaskListener<AccountResponse>? = null) {
        // The listener may be null; the result still goes through AccountManager's login wrapper.
        val wrapperListener = AccountManager.AccountLoginWrapperListener(listener)
        val task = LogoutTask(request)
        runTaskWithCache(task, wrapperListener, false)
    }

    /**
     * loginExternal, loginViaEmail and register send their request uncached through the wrapper
     * prepared by loginOrRegister.
     */
    private fun loginExternal(request: LoginExternalRequest, wrapperListener: AccountManager.AccountLoginWrapperListener) {
        val task = LoginExternalTask(request)
        runTaskWithCache(task, wrapperListener, false)
    }

    private fun loginViaEmail(request: LoginViaEmailRequest, wrapperListener: AccountManager.AccountLoginWrapperListener) {
        val task = LoginViaEmailTask(request)
        runTaskWithCache(task, wrapperListener, false)
    }

    private fun register(request: RegisterRequest, wrapperListener: AccountManager.AccountLoginWrapperListener) {
        val task = RegisterTask(request)
        runTaskWithCache(task, wrapperListener, false)
    }

    /**
     * Password reset calls never use the cache.
     */
    fun initiateResetPassword(request: InitiatePasswordResetRequest, listener: TaskListener<PasswordResetResponse>): TaskRunner<PasswordResetResponse> {
        val task = InitiatePasswordResetTask(request)
        return runTaskWithCache(task, listener, false)
    }

    fun resetPassword(request: PasswordResetRequest, listener: TaskListener<PasswordResetResponse>): TaskRunner<PasswordResetResponse>  {
        val task = PasswordResetTask(request)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * The radio stream info is fetched fresh each time.
     */
    fun getRadioStream(listener: TaskListener<RadioResponse>): TaskRunner<RadioResponse> {
        val task = RadioTask()
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Sends the enable flag for the given account id with the cache off; the listener receives the
     * updated Account.
     */
    fun notificationEnable(accountId: String, enableNotification: Boolean, listener: TaskListener<Account>): TaskRunner<Account> {
        val task = UpdateNotificationTask(NotificationRequest(enableNotification), accountId)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Sends the whole account to the server with the cache off.
     */
    fun syncAccount(account: Account, listener: TaskListener<Account>):  TaskRunner<Account> {
        val task = SyncAccountTask(account)
        return runTaskWithCache(task, listener, false)
    }

    /**
     * Settings are refreshed before the token check; both start asynchronous work and do not wait
     * for each other.
     */
    override fun onApplicationInForeground() {
        refreshGlobalSettings()
        checkTokenExpiry()
    }

    override fun onCurrentVisibleActivity(activity: Activity) {

    }

    override fun onApplicationInBackground() {

    }

}
