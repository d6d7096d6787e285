/*
 * Stores and reads the app's settings, authentication timing, breaking-news id lists, notification
 * records and widget data in one private SharedPreferences file, exposing each value as a
 * read-only property with a fixed default. Every write goes through a put…OrRemove helper, where a
 * null value deletes the key instead of storing it. Collections and objects are saved as JSON
 * strings through Repository.dataParser and parsed again on every read, so callers must write a
 * changed collection back through its setter. The hub peek feed is the one value kept only in
 * memory.
 */
package mnn.Android.api

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import mnn.Android.TorvaLixApplication
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.Account
import mnn.Android.api.data.RefreshTokenResponse
import mnn.Android.api.data.WidgetData
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.recycler.FeedItemFactory

/**
 * Singleton class to save and retrieve settings data
 */
object SettingsManager {

    /**
     * Absolute epoch time in milliseconds at which the access token expires; 0 means it was never
     * set.
     */
    val accessTokenExpiryTime: Long
        get() = preferences.getLong("keyAccessTokenExpiryTime", 0)

    /**
     * Token lifetime in milliseconds, reused by updateAuthenticationPrefs; until
     * setAuthenticationPrefs stores one, the default is one hour, 3,600 s × 1,000 = 3,600,000 ms.
     */
    private val accessTokenExpiryLimit: Long
        get() = preferences.getLong("keyAccessTokenExpiryLimit", TimeUnit.SECONDS.toMillis(1 * 60 * 60))

    val appOpenVersionCode: Int
        get() = preferences.getInt("appOpenVersionCode", 0)

    val bodyScaleFactor: Float
        get() = preferences.getFloat("settings_BodyScaleFactor", 1f)

    /**
     * Parses the stored JSON on each access and returns null when the key is absent, so a change
     * to the returned set persists only when it is passed to setDismissedBreakingNewsIds.
     */
    val dismissedBreakingNewsIds: LinkedHashSet<String>?
        get() {
            val data = preferences.getString("dismissedBreakingNewsIds", null)
            return if (data != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so the parser
                // can rebuild a LinkedHashSet<String> rather than a raw collection.
                val objectType = object : TypeToken<LinkedHashSet<String>>() {}.type
                deserializeType(data, objectType)
            } else {
                null
            }
        }

    val deviceId: String
        get() = preferences.getString("deviceId", "") ?: ""

    val enableTodayInHistory: Boolean
        get() = preferences.getBoolean("enableTodayInHistory", false)

    /**
     * Held only in this object's memory and never written to preferences, so it is empty again
     * after the process restarts.
     */
    private var hubPeekFeed: List<StoryCard> = emptyList()
    val editTopicsFlag: Boolean
        get() = preferences.getBoolean("topicsEditFalg", false)

    val excerptScaleFactor: Float
        get() = preferences.getFloat("settings_ExcerptScaleFactor", 1f)

    /**
     * Reads true until setFirstLaunch stores false; nothing in this object sets it back to true.
     */
    val firstLaunch: Boolean
        get() = preferences.getBoolean("firstLaunch", true)

    val forceDarkMode: Boolean
        get() = preferences.getBoolean("darkMode", false)

    val headlineScaleFactor: Float
        get() = preferences.getFloat("settings_HeadlineScaleFactor", 1f)

    val installationId: String
        get() = preferences.getString("installationId", "") ?: ""

    val installationLanguage: String
        get() = preferences.getString("installationLang", "")?: ""

    val jWPlayerID: String
        get() = preferences.getString("jwPlayerID", "") ?: ""

    /**
     * Unlike the X and Y counts, which default to 0, this count defaults to 1 when never stored.
     */
    val jwPlayerBreakCount: Int
        get() = preferences.getInt("jwAdBreak", 1)

    val jwPlayerXBreakCount: Int
        get() = preferences.getInt("jwAdBreakXCount", 0)

    val jwPlayerYBreakCount: Int
        get() = preferences.getInt("jwAdBreakYCount", 0)

    val lastAccountSyncTime: Long
        get() = preferences.getLong("lastAccountSyncTime", 0)

    val lastSearchTerm: String
        get() = preferences.getString("lastSearchTerm", "")?: ""

    val mobileAutoplayTopNewsVideo: Boolean
        get() = preferences.getBoolean("mobileAutoplayTopNewsVideo", false)

    val nextPromptTimestamp: Long
        get() = preferences.getLong("nextRateUsTimestamp", 0)

    val numberOfAppOpens: Int
        get() = preferences.getInt("appOpenCounter", 0)

    /**
     * Same parse-on-read behaviour as the dismissed ids; the set's iteration order puts the most
     * recently added id first, as built by addPendingBreakingNewsId.
     */
    val pendingBreakingNewsIds: LinkedHashSet<String>?
        get() {
            val data = preferences.getString("pendingBreakingNewsIds", null)
            return if (data != null) {
                val objectType = object : TypeToken<LinkedHashSet<String>>() {}.type
                deserializeType(data, objectType)
            } else {
                null
            }
        }

    val refreshToken: String
        get() = preferences.getString("keyRefreshToken", "") ?: ""

    val refreshTokenExpiryTime: Long
        get() = preferences.getLong("keyRefreshTokenExpiryTime", 0)

    /**
     * Default refresh lifetime is five hours, 18,000 s × 1,000 = 18,000,000 ms, used until
     * setAuthenticationPrefs stores a value from the account.
     */
    private val refreshTokenExpiryLimit: Long
        get() = preferences.getLong("keyRefreshTokenExpiryLimit", TimeUnit.SECONDS.toMillis(5 * 60 * 60))

    val savedHubPeekFeed: List<StoryCard>
        get() = hubPeekFeed

    /**
     * Each pair holds a card id and the truncated millisecond time it was recorded; the time is
     * compared in clearExpiredSavedNotificationIds.
     */
    private val savedNotificationIds: LinkedHashSet<Pair<String, Int>>?
        get() {
            val data = preferences.getString("notifications", null)
            return if (data != null) {
                val objectType = object : TypeToken<LinkedHashSet<Pair<String, Int>>>() {}.type
                deserializeType(data, objectType)
            } else {
                null
            }
        }

    val showFewerPhotos: Boolean
        get() = preferences.getBoolean("settings_ShowFewerPhotos", false)

    val tagScaleFactor: Float
        get() = preferences.getFloat("settings_TagScaleFactor", 1f)

    val useSystemDarkMode: Boolean
        get() = preferences.getBoolean("useSystemDarkMode", false)

    val userRatedApp: Boolean
        get() = preferences.getBoolean("userRatedApp", false)

    /**
     * Looked up on every access instead of cached. Every key in this object lives in the private
     * "torvalix" file.
     */
    private val preferences: SharedPreferences
        get() = TorvaLixApplication.INSTANCE.getSharedPreferences("torvalix", Context.MODE_PRIVATE)

    /**
     * Each widget is stored under its own key built from the widget id; returns null when no data
     * was saved for that id.
     */
    fun getWidgetData(widgetId: Int): WidgetData? {
        val storedWidget = preferences.getString("widget_$widgetId", null)
        return if (storedWidget != null) deserialize(storedWidget, WidgetData::class.java) else null
    }

    // Maps the given feed type to a known ad feed type, defaulting to article
    private fun normalizeFeedType(jwAdCheck: String): String {
        // Any feed type other than the three recognised ones maps to ARTICLE, so the ad URL path
        // always contains one of three known segments.
        return when {
            jwAdCheck == FeedItemFactory.ARTICLE -> FeedItemFactory.ARTICLE
            jwAdCheck == FeedItemFactory.HUB -> FeedItemFactory.HUB
            jwAdCheck == FeedItemFactory.HOME -> FeedItemFactory.HOME
            else -> FeedItemFactory.ARTICLE
        }
    }

    /**
     * Builds the ad request URL with the normalised feed type placed in the path just before
     * "/video"; the query part is fixed.
     */
    fun getJwAdUrl(id: String): String {
        return "https://pubads.g.doubleclick.net/gampad/ads?" +
                "iu=/AD_NETWORK_CODE/SampleApp/app/" +
                "${normalizeFeedType(id)}" +
                "/video" +
                "&description_url=http%3A%2F%2Fwww.publisher.example&tfcd=0&npa=0&sz=640x480&min_ad_duration=6000&max_ad_duration=40000&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator=&pp=Default&msid=mnn.Android&url=mnn.Android.adsenseformobileapps.com"
    }

    /**
     * Matches on card id alone and ignores the timestamp; returns false when nothing is stored.
     */
    fun isNotificationIdSaved(cardId: String): Boolean {
        val savedNotificationIds = savedNotificationIds
        if (savedNotificationIds != null) {
            savedNotificationIds.forEach { entry ->
                if (entry.first == cardId) {
                    return true
                }
            }
        }
        return false
    }

    fun loadAccount(): Account? {
        val storedAccount = preferences.getString("account", null)
        return if (storedAccount != null) deserialize(storedAccount, Account::class.java) else null
    }

    /**
     * Writes back only when the id was actually present, so removing an unknown id leaves
     * preferences untouched.
     */
    fun removePendingBreakingNewsId(id: String) {
        val ids = pendingBreakingNewsIds
        if (ids != null && ids.remove(id)) {
            setPendingBreakingNewsIds(ids)
        }
    }

    /**
     * Passing null makes putStringOrRemove delete the widget's key.
     */
    fun removeWidgetData(widgetId: Int) {
        putStringOrRemove("widget_$widgetId", null)
    }

    /**
     * A null account removes the stored account; otherwise the JSON replaces any earlier value.
     */
    fun saveAccount(account: Account?) {
        if (account != null) {
            val json = toJson(account)
            putStringOrRemove("account", json)
        } else {
            preferences.edit().remove("account").apply()
        }
    }

    /**
     * Replaces the in-memory list; savedHubPeekFeed returns this same reference.
     */
    fun saveHubPeekFeed(feed: List<StoryCard>) {
        hubPeekFeed = feed
    }

    fun saveWidgetData(widgetId: Int, widget: WidgetData) {
        val json = toJson(widget)
        putStringOrRemove("widget_$widgetId", json)
    }

    /**
     * Restarts both expiry windows from now using the stored limits, for example now + 3,600,000
     * ms with the default access limit; the refresh token is replaced only when a response is
     * given, but the expiry times are reset either way.
     */
    fun updateAuthenticationPrefs(refreshToken: RefreshTokenResponse?) {
        val currentTimeInMilli = System.currentTimeMillis()
        setAccessTokenExpiryTime(currentTimeInMilli + accessTokenExpiryLimit)
        setRefreshTokenExpiryTime(currentTimeInMilli + refreshTokenExpiryLimit)
        if (refreshToken != null) {
            setRefreshToken(refreshToken.refresh)
        }
    }

    fun setAppOpenVersionCode(versionCode: Int) {
        putIntOrRemove("appOpenVersionCode", versionCode)
    }

    /**
     * The account and its accessExpire and refreshExpire must be non-null, or the !! operators
     * throw NullPointerException before anything is written.
     */
    fun setAuthenticationPrefs(account: Account?) {
        val currentTimeInMilli = System.currentTimeMillis()
        // The account gives the lifetime in seconds, for example 7,200 → 7,200,000 ms, which is
        // saved as the limit so later updateAuthenticationPrefs calls reuse it.
        val accessTokenExpiryLimit: Long = TimeUnit.SECONDS.toMillis(account?.accessExpire!!.toLong())
        setAccessTokenExpiryLimit(accessTokenExpiryLimit)
        setAccessTokenExpiryTime(currentTimeInMilli + accessTokenExpiryLimit)
        val refreshTokenExpiryLimit: Long = TimeUnit.SECONDS.toMillis(account.refreshExpire!!.toLong())
        setRefreshTokenExpiryLimit(refreshTokenExpiryLimit)
        setRefreshTokenExpiryTime(currentTimeInMilli + refreshTokenExpiryLimit)
        setRefreshToken(account.refresh.toString())
    }

    fun setBodyScaleFactor(scaleFactor: Float) {
        putFloatOrRemove("settings_BodyScaleFactor", scaleFactor)
    }

    fun setDeviceId(id: String) {
        putStringOrRemove("deviceId", id)
    }

    fun setDismissedBreakingNewsIds(ids: LinkedHashSet<String>?) {
        val json = if (ids != null) toJson(ids) else null
        putStringOrRemove("dismissedBreakingNewsIds", json)
    }

    fun setEnableTodayInHistory(enableTodayInHistory: Boolean) {
        putBooleanOrRemove("enableTodayInHistory", enableTodayInHistory)
    }

    fun setExcerptScaleFactor(scaleFactor: Float) {
        putFloatOrRemove("settings_ExcerptScaleFactor", scaleFactor)
    }

    /**
     * One-way flag: there is no setter that restores true.
     */
    fun setFirstLaunch() {
        putBooleanOrRemove("firstLaunch", false)
    }

    fun setForceDarkMode(enable: Boolean) {
        putBooleanOrRemove("darkMode", enable)
    }

    fun setHeadlineScaleFactor(scaleFactor: Float) {
        putFloatOrRemove("settings_HeadlineScaleFactor", scaleFactor)
    }

    fun setInstallationId(id: String) {
        putStringOrRemove("installationId", id)
    }

    fun setInstallationLanguage(lang: String) {
        putStringOrRemove("installationLang", lang)
    }

    /**
     * One-way flag: once set, editTopicsFlag stays true.
     */
    fun setIsEditTopics() {
        putBooleanOrRemove("topicsEditFalg", true)
    }

    fun setJWPlayerId(id: String) {
        putStringOrRemove("jwPlayerID", id)
    }

    fun setJwPlayerBreakCount(breakCount: Int) {
        putIntOrRemove("jwAdBreak", breakCount)
    }

    fun setJwPlayerXBreakCount(breakCount: Int) {
        putIntOrRemove("jwAdBreakXCount", breakCount)
    }

    fun setJwPlayerYBreakCount(breakCount: Int) {
        putIntOrRemove("jwAdBreakYCount", breakCount)
    }

    /**
     * Records the current wall-clock time rather than a time passed in by the caller.
     */
    fun setLastAccountSyncTime() {
        putLongOrRemove("lastAccountSyncTime", System.currentTimeMillis())
    }

    fun setLastSearchTerm(searchTerm: String) {
        putStringOrRemove("lastSearchTerm", searchTerm)
    }

    fun setMobileAutoplayTopNewsVideo(mobileAutoplayTopNewsVideo: Boolean) {
        putBooleanOrRemove("mobileAutoplayTopNewsVideo", mobileAutoplayTopNewsVideo)
    }

    fun setNextPromptTimestamp(timestamp: Long) {
        putLongOrRemove("nextRateUsTimestamp", timestamp)
    }

    fun setNumberOfAppOpens(appOpenCount: Int) {
        putIntOrRemove("appOpenCounter", appOpenCount)
    }

    fun setPendingBreakingNewsIds(ids: LinkedHashSet<String>?) {
        val json = if (ids != null) toJson(ids) else null
        putStringOrRemove("pendingBreakingNewsIds", json)
    }

    fun setShowFewerPhotos(enable: Boolean) {
        putBooleanOrRemove("settings_ShowFewerPhotos", enable)
        // Reported on every call, even when the stored value does not change.
        Analytics.reportFewerPhotos(enable)
    }

    fun setTagScaleFactor(scaleFactor: Float) {
        putFloatOrRemove("settings_TagScaleFactor", scaleFactor)
    }

    fun setUseSystemDarkMode(enable: Boolean) {
        putBooleanOrRemove("useSystemDarkMode", enable)
    }

    fun setUserRatedApp(rated: Boolean) {
        putBooleanOrRemove("userRatedApp", rated)
    }

    private fun setAccessTokenExpiryLimit(expiryTimeInMilli: Long) {
        putLongOrRemove("keyAccessTokenExpiryLimit", expiryTimeInMilli)
    }

    private fun setAccessTokenExpiryTime(expiryTimeInMilli: Long) {
        putLongOrRemove("keyAccessTokenExpiryTime", expiryTimeInMilli)
    }

    /**
     * Rewrites the whole set after filtering; when nothing was stored, null is passed on and the
     * key is removed.
     */
    fun clearExpiredSavedNotificationIds() {
        val currentTimer = System.currentTimeMillis().toInt()
        val savedNotificationsIds = savedNotificationIds
        val iterator = savedNotificationsIds?.iterator()
        while (iterator?.hasNext() == true) {
            val id = iterator.next()
            // Drops entries older than one day: with a current time of 100,000,000 and a stored
            // time of 10,000,000 the age is 90,000,000 ms, which is more than 86,400,000, so the
            // entry is removed.
            if (currentTimer - id.second > TimeUnit.DAYS.toMillis(1).toInt()) {
                iterator.remove()
            }
        }
        setSavedNotificationIds(savedNotificationsIds)
    }

    fun addSavedNotificationId(cardId: String) {
        val currentTimer = System.currentTimeMillis().toInt()
        val savedNotificationsIds = savedNotificationIds ?: LinkedHashSet()
        // Pairs with the same card id but different times are separate entries, so adding one card
        // twice keeps both records.
        savedNotificationsIds.add(Pair(cardId, currentTimer))
        setSavedNotificationIds(savedNotificationsIds)
    }

    /**
     * A new id goes to the end of the set; adding an id that is already present changes neither
     * content nor order.
     */
    fun addDismissedBreakingNewsId(id: String) {
        val ids = dismissedBreakingNewsIds ?: LinkedHashSet()
        ids.add(id)
        setDismissedBreakingNewsIds(ids)
    }

    /**
     * The new id is inserted before the existing ones, so it comes first; if it was already
     * present, addAll skips the duplicate, which moves it to the front: existing [a, b] plus b
     * gives [b, a].
     */
    fun addPendingBreakingNewsId(id: String) {
        val ids = LinkedHashSet<String>()
        ids.add(id)
        ids.addAll(pendingBreakingNewsIds ?: setOf())
        setPendingBreakingNewsIds(ids)
    }

    private fun setRefreshToken(refreshToken: String?) {
        putStringOrRemove("keyRefreshToken", refreshToken)
    }

    private fun setRefreshTokenExpiryLimit(expiryTimeInMilliSec: Long) {
        putLongOrRemove("keyRefreshTokenExpiryLimit", expiryTimeInMilliSec)
    }

    private fun setRefreshTokenExpiryTime(expiryTimeInMilliSec: Long) {
        putLongOrRemove("keyRefreshTokenExpiryTime", expiryTimeInMilliSec)
    }

    /**
     * Serialises the whole set, or removes the key when given null.
     */
    private fun setSavedNotificationIds(ids: LinkedHashSet<Pair<String, Int>>?) {
        val json = if (ids != null) toJson(ids) else null
        putStringOrRemove("notifications", json)
    }

    /**
     * Delegates parsing to Repository.dataParser; the caller checks for a missing key before
     * calling.
     */
    private fun <T> deserialize(json: String, clazz: Class<T>): T {
        return Repository.dataParser.toObject(json, clazz)
    }

    private fun <T> deserializeType(json: String, typeOfT: Type): T {
        return Repository.dataParser.toObject(json, typeOfT)
    }

    private fun toJson(obj: Any): String {
        return Repository.dataParser.toString(obj)
    }

    /**
     * Each helper opens its own editor and uses apply(), which updates the in-memory values at
     * once and writes to disk in the background, so multi-key updates such as
     * setAuthenticationPrefs are not committed as one unit.
     */
    private fun putBooleanOrRemove(key: String, value: Boolean?) {
        if (value != null) {
            preferences.edit().putBoolean(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    private fun putFloatOrRemove(key: String, value: Float?) {
        if (value != null) {
            preferences.edit().putFloat(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    private fun putIntOrRemove(key: String, value: Int?) {
        if (value != null) {
            preferences.edit().putInt(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    private fun putLongOrRemove(key: String, value: Long?) {
        if (value != null) {
            preferences.edit().putLong(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    /**
     * Null is the only way the string-based setters delete a key, as used by removeWidgetData and
     * the collection setters.
     */
    private fun putStringOrRemove(key: String, value: String?) {
        if (value != null) {
            preferences.edit().putString(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}
