/*
 * Holds the single in-memory user account, saves each change through SettingsManager and sends
 * edits to the server via Repository. Each edit (topics, bookmarks, location) builds a changed
 * copy of the account, stamps its dirtyTime and passes it to storeAccount. storeAccount keeps
 * existing credentials, saves the account, posts an AccountUpdatedEvent and may refresh the push
 * subscription. Server replies arrive through TaskListener callbacks and also go through
 * storeAccount, so it is the one place where the current account is replaced. Location edits and
 * foreground events schedule a sync on a Handler, and a syncing flag keeps only one sync request
 * in flight.
 */
package mnn.Android.api

import android.app.Activity
import android.os.Handler
import android.util.Log
import java.util.Date
import mnn.Android.ApplicationState
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.Account
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.FavoriteItem
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.extensions.logD
import mnn.Android.extensions.logW
import org.greenrobot.eventbus.EventBus
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * Also listens to application state, so that a dirty account is synced when the app comes back to
 * the foreground.
 */
object AccountManager : ApplicationState.ApplicationStateListener {

	/**
	 * Current account, or null until one is loaded or stored; most editing methods here do nothing
	 * while it is null.
	 */
	var account: Account? = null
		set(value) {
			field = value
		}

	/**
	 * A Handler created without a Looper binds to the thread that first touches this object, so
	 * sync callbacks run on that thread, and that thread must have a Looper.
	 */
	private val syncHandler = Handler()
	/**
	 * True while a sync request is in flight; scheduleSync ignores new requests until every
	 * listener path of performSync clears it again.
	 */
	private var syncing = false

	/**
	 * Restores the saved account the first time the object is accessed.
	 */
	init {
		account = SettingsManager.loadAccount()
	}

	/**
	 * Sends the whole current account to the bookmark endpoint and stores the account the server
	 * returns; it is called right after a local bookmark toggle has been stored.
	 */
	private fun bookmarkAccount() {
            Repository.bookmark(account!!,
				object : TaskListener<AccountResponse> {
					override fun onFailed(e: Throwable?) {
						Log.d("TestBookmark", "TestBookmark")
					}

					override fun onSuccess(result: Result<AccountResponse>?) {
						if (result != null) {
							val response = result!!.data.account
							storeAccount(response!!)
						}
					}

				})
	}

	/**
	 * Posts an immediate sync; performSync checks isDirty itself, so nothing is sent for a clean
	 * account.
	 */
	fun syncAccountIfDirty() {
		scheduleSync(0)
	}

	/**
	 * removeCallbacksAndMessages(null) drops any pending sync, so only the latest posting runs;
	 * loopCounter counts re-syncs caused by edits made during a sync. The last sync time is
	 * recorded when a sync is scheduled, even if performSync then finds nothing dirty.
	 */
	private fun scheduleSync(delay: Long, loopCounter: Int = 0) {
		if (syncing)
			return

		SettingsManager.setLastAccountSyncTime()

		syncHandler.apply {
			removeCallbacksAndMessages(null)
			postDelayed({
				performSync(loopCounter)
			}, delay)
		}
	}

	private fun performSync(loopCounter: Int) {
		val accountToSync = account
		if (accountToSync?.isDirty != true)
			return

		syncing = true

		logD("AccountManager --- sync")

		// Taken before the request, so that a later dirtyTime shows the account was edited while
		// the reply was pending.
		val initialSyncTime = System.currentTimeMillis()

            Repository.syncAccount(account!!, object : TaskListener<Account> {
				override fun onFailed(e: Throwable?) {
					syncing = false
				}

				override fun onSuccess(result: Result<Account>?) {
					// Once three retries have happened, the reply is stored even if the account
					// changed meanwhile, which bounds the loop: counters 0, 1 and 2 reschedule,
					// and 3 falls through to storeAccount.
					if (loopCounter >= 3) {
						logW("AccountManager --- detected infinite sync loop !!!")
					} else if ((account?.dirtyTime
                            ?: 0) > initialSyncTime
					) {
						logD("AccountManager --- data modified while syncing !!!")
						// Cleared before calling scheduleSync, which returns early while the flag
						// is set.
						syncing = false
						scheduleSync(0, loopCounter + 1)

						return
					}

					if (result != null) {
						storeAccount(result!!.data)
					}
					syncing = false
				}
			})
	}

	/**
	 * Appends a TagObject that has only the id, name and isPR set, and stores the changed copy
	 * locally first so the new state is visible at once. It then sends the stored account to
	 * saveTopics and stores the server's reply.
	 */
	fun addTopic(topicId: String, topicName: String, isPR: Boolean = false) {
		account?.apply {
			val listTag = arrayListOf<TagObject>()
			listTag.addAll(tags)
			listTag.add(
                TagObject(
                    topicId,
                    null,
                    topicName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    isPR
                )
            )
			storeAccount(copy(listTag, System.currentTimeMillis()))
			Repository.saveTopics(account!!,
				object : TaskListener<AccountResponse> {
					override fun onFailed(e: Throwable?) {
						Log.d("SaveTopic", "SaveTopic")
					}

					override fun onSuccess(result: Result<AccountResponse>?) {
						if (result != null) {
							val response = result!!.data.account
							storeAccount(response!!)
						}
					}

				})
		}
	}

	/**
	 * Sends an account that has already been edited to saveTopics and stores the account the
	 * server returns.
	 */
	fun addTopicFromEdit(account: Account) {
		Repository.saveTopics(account,
			object : TaskListener<AccountResponse> {
				override fun onFailed(e: Throwable?) {
					Log.d("SaveTopic", "SaveTopic")
				}

				override fun onSuccess(result: Result<AccountResponse>?) {
					if (result != null) {
						val response = result.data.account
						storeAccount(response!!)
					}
				}

			})
	}

	/**
	 * Toggles a story bookmark. The list is rebuilt without the id; if the id was absent, a new
	 * item is put at index 0. For example, toggling B on [A, B] gives [A], and toggling C gives
	 * [C, A, B]. An unbookmark is reported only when the toggle came from the feed.
	 */
	fun bookMarkContentNew(
        contentId: String?,
        headline: String?,
        clickedInDetails: Boolean = false,
        isPR: Boolean = false,
        alertTime: String? = null,
        publishDate: String? = null,
        author: String? = null
    ) {
		val storyPrimaryId = contentId
		if (storyPrimaryId == null)
			return

		val acc = account
		if (acc != null) {
			var exist = false
			val arrayFavoriteItem = arrayListOf<FavoriteItem>()
			for (favoriteItem in acc!!.favoriteContentObjs ?: emptyList()) {
				if (favoriteItem.id == storyPrimaryId) {
					exist = true
				} else arrayFavoriteItem.add(favoriteItem)
			}
			if (!exist) {
				// The flag is false here, while bookmarkCardNew passes true.
				arrayFavoriteItem.add(0, FavoriteItem(storyPrimaryId, Date(), false))

				if (clickedInDetails)
					Analytics.reportStoryBookmarkedInDetails(
                        headline,
                        isPR,
                        null,
                        alertTime,
                        publishDate,
                        author
                    )
				else Analytics.reportStoryBookmarkedInFeed(headline, isPR, null, alertTime, publishDate, author)
			} else if (!clickedInDetails) {
				Analytics.reportStoryUnbookmarkedInFeed(headline, isPR, null, alertTime, publishDate, author)
			}
			// The toggle is stored locally before the server call, and the server's reply then
			// replaces it through bookmarkAccount.
			storeAccount(
                acc.copy(
                    favoriteContentObjs = arrayFavoriteItem,
                    dirtyTime = System.currentTimeMillis()
                )
            )
			bookmarkAccount()
		}
	}

	/**
	 * Same toggle as bookMarkContentNew, applied to favoriteCardObjs, with cardType passed to
	 * analytics in place of alertTime.
	 */
	fun bookmarkCardNew(
        cardId: String?,
        headline: String?,
        clickedInDetails: Boolean = false,
        isPR: Boolean = false,
        cardType: String?,
        publishDate: String? = null,
        author: String? = null
    ) {
		val storyPrimaryId = cardId
		if (storyPrimaryId == null)
			return

		val acc = account
		if (acc != null) {
			var exist = false
			val arrayBookmark = arrayListOf<FavoriteItem>()
			for (favoriteItem in acc!!.favoriteCardObjs ?: emptyList()) {
				if (favoriteItem.id == storyPrimaryId) {
					exist = true
				} else arrayBookmark.add(favoriteItem)
			}
			if (!exist) {
				arrayBookmark.add(0, FavoriteItem(storyPrimaryId, Date(), true))

				if (clickedInDetails)
					Analytics.reportStoryBookmarkedInDetails(
                        headline,
                        isPR,
                        cardType,
                        null,
                        publishDate,
                        author
                    )
				else Analytics.reportStoryBookmarkedInFeed(headline, isPR, cardType, null, publishDate, author)
			} else if (!clickedInDetails) {
				Analytics.reportStoryUnbookmarkedInFeed(headline, isPR, cardType, null, publishDate, author)
			}
			storeAccount(
                acc.copy(
                    favoriteCardObjs = arrayBookmark,
                    dirtyTime = System.currentTimeMillis()
                )
            )
			bookmarkAccount()
		}
	}

	/**
	 * Asks the server to switch notifications for this account id and stores the account it
	 * returns; the local account is not changed beforehand.
	 */
	fun enableNotification(enable: Boolean) {
		account?.apply {
			Repository.notificationEnable(id, enable, object: TaskListener<Account>{
				override fun onFailed(e: Throwable?) {
					Log.d("TestBookmark", "TestBookmark")
				}

				override fun onSuccess(result: Result<Account>?) {
					if (result != null) {
						val response = result!!.data
						storeAccount(response!!)
					}
				}

			})
		}
	}

	/**
	 * Stores the reordered tags locally with a fresh dirty time, then sends that account through
	 * addTopicFromEdit.
	 */
	fun updateAccount(orderedTagObjs: List<TagObject>) {
		account?.apply {
			storeAccount(copy(orderedTagObjs, System.currentTimeMillis()))
			addTopicFromEdit(account!!)
		}
	}

	/**
	 * Location fields are only changed locally and marked dirty; unlike topic and bookmark edits,
	 * they reach the server through the scheduled sync.
	 */
	fun updateAccount(
		locationDeg: List<Float>?,
		localeState: String?,
		localeCity: String?,
		localeZip: String?,
		localeCountry: String?
	) {
		account?.apply {
			storeAccount(
                copy(
                    locationDeg = locationDeg,
                    dirtyTime = System.currentTimeMillis(),
                    localeCountry = localeCountry,
                    localeZip = localeZip,
                    localeState = localeState,
                    localeCity = localeCity
                )
            )
			scheduleSync(0)
		}
	}

	/**
	 * If the incoming data has an empty token and no refresh or expiry values, the old four are
	 * copied in, so a reply without credentials keeps the stored session. A reply with only
	 * refresh set keeps its own values. The data object is modified in place.
	 */
	private fun storeAccount(data: Account) {

		// Keep the stored credentials when the new data carries none
		account?.apply {
			if (data.token.isNullOrEmpty()){
				if(data.refresh.isNullOrEmpty() && data.refreshExpire == null && data.accessExpire ==null){
					data.token = token
					data.refresh = refresh
					data.refreshExpire = refreshExpire
					data.accessExpire = accessExpire
				}
			}
		}
		account = data

		// Saved before the event is posted, so subscribers see the new account already persisted.
		SettingsManager.setAuthenticationPrefs(data)
		SettingsManager.saveAccount(data)

		EventBus.getDefault().post(AccountUpdatedEvent())

		// The push subscription is refreshed only for a clean account with notifications enabled,
		// such as one just returned by the server.
		if (!account?.isDirty!! && account?.enableNotification!!){
			Repository.refreshPushSubscription()
		}
	}

	/**
	 * Catches up on edits that were never synced, for example after a failed sync.
	 */
	override fun onApplicationInForeground() {
		account?.let {
			if (it.isDirty) {
				logD("AccountManager --- detected dirty account > sync it now!")
				scheduleSync(0)
			}
		}
	}

	override fun onApplicationInBackground() {

	}

	override fun onCurrentVisibleActivity(activity: Activity) {

	}

	/**
	 * Stores an Account reply before forwarding it to the caller's listener; with a null listener
	 * the reply is only stored.
	 */
	class AccountWrapperListener(val listener: TaskListener<Account>?) : TaskListener<Account> {
		override fun onFailed(e: Throwable?) {
			listener?.onFailed(e)
		}

		override fun onSuccess(result: Result<Account>?) {
			result?.data?.let { storeAccount(it) }
			listener?.onSuccess(result)
		}
	}

	/**
	 * Same as AccountWrapperListener for login replies, storing the nested account.
	 */
	class AccountLoginWrapperListener(val listener: TaskListener<AccountResponse>?) : TaskListener<AccountResponse> {
		override fun onFailed(e: Throwable?) {
			listener?.onFailed(e)
		}

		override fun onSuccess(result: Result<AccountResponse>?) {
			result?.data?.account?.let { storeAccount(it) }
			listener?.onSuccess(result)
		}
	}

}
