/*
 * Sends app analytics to two backends: a Google Analytics Tracker (numbered custom dimensions) and
 * Firebase Analytics (named events). init must run first, because it creates the tracker and
 * assigns the lateinit firebaseAnalytics. Before that, tracker hits are silently dropped through
 * the null-safe calls, but any Firebase logging throws. Most report methods pass fixed category,
 * action and screen strings to sendEvent. Screen reports go through sendScreenView or
 * sendStoryScreenView, which also log a Firebase screen_view. Every hit re-reads three pieces of
 * global state at send time: ReferringPageAnalytics.referringPage, AccountManager.account and
 * RemoteConfigManager.adVariant.
 */
package mnn.Android.analytics.ga

import android.content.Context
import android.net.Uri
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.text.DateFormat
import java.util.Locale
import java.util.TimeZone
import mnn.Android.TorvaLixApplication
import mnn.Android.ApplicationState
import mnn.Android.R
import mnn.Android.analytics.AnalyticsHandler
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.config.RemoteConfigManager
import mnn.Android.extensions.logD
import mnn.Android.fcm.FcmPayload
import mnn.Android.ui.FormatUtils

/**
 * AnalyticsHandler backed by the Tracker and FirebaseAnalytics held below; each override maps one
 * app action onto one of the three private senders, or straight onto Firebase.
 */
class GoogleAnalytics: AnalyticsHandler {
	/**
	 * Formats StoryContent.updated for dimension 9 as a medium-style English date pinned to UTC,
	 * so the same instant yields the same text whatever the device time zone.
	 */
	private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).apply {
		timeZone = TimeZone.getTimeZone("UTC")
	}
	/**
	 * Null until init; every use goes through ?. or ?.let, so hits made before init are dropped
	 * instead of failing.
	 */
	private var tracker: Tracker? = null
	/**
	 * Assigned only in init; sendScreenView, sendStoryScreenView, reportScreenViewGA4 and
	 * reportArticleVisited touch it directly and throw UninitializedPropertyAccessException if
	 * init has not run.
	 */
	private lateinit var firebaseAnalytics: FirebaseAnalytics

	/**
	 * Joins tag names with commas and no spaces: tags named a, b and c give "a,b,c", a single tag
	 * gives just its name, and an empty list gives "".
	 */
	private fun formatTags(tags: List<TagObject>): String {
		var returnString = ""
		tags.forEachIndexed { index, tag ->
			returnString += tag.name
			// Adds the separator after every tag except the last, which keeps a trailing comma off
			// the result.
			if (index != tags.size - 1) {
				returnString += ","
			}
		}
		return returnString
	}

	/**
	 * Builds and sends one Tracker event: category, action and label go into the standard fields,
	 * and content details go into numbered custom dimensions. Null or empty strings are skipped,
	 * so they never reach the hit as blanks. Dimensions 12 (logged in) and 13 (PR) are always set.
	 * The screen name is set on the tracker itself, so it also applies to later hits until
	 * something overwrites it.
	 */
	private fun sendEvent(category: String?,
	                      action: String?,
	                      label: String?,
	                      contentId: String?,
	                      contentHeadline: String?,
	                      memberName: String?,
	                      isPR: Boolean,
	                      contentType: String?,
	                      alertLinkTime: String?,
	                      updateDate: String?,
						  bylines: String?,
	                      imageCaption: String?,
	                      nonInteraction: Boolean,
	                      screenName: String?,
	                      sponsorName: String? = null,
	                      headName: String? = null,
						  videoEvent: String? = null
	) {
		// A null screenName becomes the text "null" here, because Kotlin's toString on a null
		// reference returns that string.
		tracker?.setScreenName(screenName.toString())

		// When the user arrived from a notification, the next hit carries campaign data parsed
		// from a URL. The URL is the web_url resource, then contentId, then the utm_source query:
		// with contentId "abc" it is web_url + "abc?utm_source=PushNotification".
		val referringPage = ReferringPageAnalytics.referringPage
		if (referringPage == "NotificationInapp" || referringPage == "NotificationLockscreen") {
			tracker?.setCampaignParamsOnNextHit(Uri.parse(TorvaLixApplication.INSTANCE.getString(R.string.web_url) + contentId + "?utm_source=PushNotification"))
		}

		// Takes a local snapshot of the mutable field so the block below works on one stable,
		// non-null tracker.
		val tacker = tracker
		tacker?.let {
			val eventBuilder = EventBuilder()
			// Each optional field is set only when it has text; leaving it unset keeps the hit
			// free of empty values.
			if (category.isNullOrEmpty().not()) {
				eventBuilder.setCategory(category)
			}
			if (action.isNullOrEmpty().not()) {
				eventBuilder.setAction(action)
			}
			if (label.isNullOrEmpty().not()) {
				eventBuilder.setLabel(label)
			}
			// Push received and push dismissed pass true here, which in Google Analytics keeps
			// those hits out of engagement measures such as bounce rate.
			eventBuilder.setNonInteraction(nonInteraction)

			// Dimension numbers are positional slots in the analytics property. They must stay in
			// step with sendScreenView and sendStoryScreenView, which write the same meanings to
			// the same slots.
			if (contentId.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(1, contentId)
			}
			if (contentHeadline.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(4, contentHeadline)
			}
			if (contentType.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(6, contentType)
			}
			if (memberName.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(8, memberName)
			}
			if (updateDate.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(9, updateDate)
			}
			if (bylines.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(10, bylines)
			}
			// "Yes" only for an account that exists and is not anonymous; a null account or an
			// anonymous one both report "No".
			var userLoggedin = "No"
			val loggedUser = AccountManager.account
			if (loggedUser != null) {
				if (loggedUser.isAnonymous().not()) {
					userLoggedin = "Yes"
				}
			}
			eventBuilder.setCustomDimension(12, userLoggedin)
			eventBuilder.setCustomDimension(13, if (isPR) "Yes" else "No")

			// Read again here inside the builder block; this value fills dimension 14 whatever it
			// holds, while the check above only reacts to the two notification values.
			val referringPage = ReferringPageAnalytics.referringPage
			if (referringPage.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(14, referringPage)
			}

			if (alertLinkTime.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(16, alertLinkTime)
			}
			if (sponsorName.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(20, sponsorName)
			}
			// The remote-config ad variant goes into dimension 22 when present, so each hit can be
			// split by experiment arm.
			val adVariant = RemoteConfigManager.adVariant
			if (adVariant.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(22, adVariant)
			}

			// Dimension 23 is written only for the two hub-peek categories, so a headName passed
			// with any other category is dropped.
			if (category == "hubpeek" && headName.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(23, headName)
			}

			if (category == "article_hub_peek" && headName.isNullOrEmpty().not()) {
				eventBuilder.setCustomDimension(23, headName)
			}

			// Dimension 24 carries the video location and is written only when category is exactly
			// "Video".
			if (category == "Video" && videoEvent.isNullOrEmpty().not()){
				eventBuilder.setCustomDimension(24, videoEvent)
			}
			it.send(eventBuilder.build())
		}
	}

	/**
	 * Screen-view counterpart of sendEvent. It first sets the tracker screen name and logs a
	 * Firebase screen_view, then sends a ScreenViewBuilder hit. That hit adds the tag list as
	 * dimension 15, but has no alert-time, sponsor or hub-peek slots.
	 */
	private fun sendScreenView(screenName: String,
	                           contentId: String?,
	                           contentHeadline: String?,
	                           memberName: String?,
	                           isPR: Boolean,
	                           contentType: String?,
	                           tagObjects: List<TagObject>?,
	                           updateDate: String?,
	                           bylines: String?
	) {
		tracker?.setScreenName(screenName)
		// An empty name skips the Firebase event, but the tracker screen name above has already
		// been set to "".
		if (screenName.isNotEmpty()) {
			val b = ParametersBuilder().apply {
				param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
			}
			firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b.bundle)
		}

		val referringPage = ReferringPageAnalytics.referringPage
		// Same notification campaign rule as in sendEvent, applied to this screen-view hit.
		if (referringPage == "NotificationInapp" || referringPage == "NotificationLockscreen") {
			tracker?.setCampaignParamsOnNextHit(Uri.parse(TorvaLixApplication.INSTANCE.getString(R.string.web_url) + contentId + "?utm_source=PushNotification"))
		}
		val tacker = tracker
		tacker?.let {
			val screenBuilder = ScreenViewBuilder()
			if (contentId.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(1, contentId)
			}
			if (contentHeadline.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(4, contentHeadline)
			}
			if (contentType.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(6, contentType)
			}
			if (memberName.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(8, memberName)
			}
			if (updateDate.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(9, updateDate)
			}
			if (bylines.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(10, bylines)
			}
			var userLoggedin = "No"
			val loggedUser = AccountManager.account
			if (loggedUser != null) {
				if (loggedUser.isAnonymous().not()) {
					userLoggedin = "Yes"
				}
			}
			screenBuilder.setCustomDimension(12, userLoggedin)
			screenBuilder.setCustomDimension(13, if (isPR) "Yes" else "No")

			val referringPage = ReferringPageAnalytics.referringPage
			if (referringPage.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(14, referringPage)
			}

			// The !! cannot throw here, because the check above has already ruled out null.
			if (tagObjects.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(15, formatTags(tagObjects!!))
			}

			val adVariant = RemoteConfigManager.adVariant
			// Without braces, only the single statement below depends on this check.
			if (adVariant.isNullOrEmpty().not())
			screenBuilder.setCustomDimension(22, adVariant)

			it.send(screenBuilder.build())
		}

		// After each screen view, writes the current referring page to the debug log under a fixed
		// tag.
		val tag = "ANALYTICS-TEST"
		logD("$tag: Sending ReferingPage ${ReferringPageAnalytics.referringPage}")
	}

	/**
	 * Story-detail screen view that reads every field from StoryContent instead of taking separate
	 * arguments. Beyond sendScreenView, it adds dimension 11 (stacked story details), dimension 16
	 * (alert link time) and dimension 18 (featured). With a null content, all content-based
	 * dimensions are left out, and both 13 and 18 report "No".
	 */
	private fun sendStoryScreenView(screenName: String,
	                           content: StoryContent?,
	                           contentType: String?,
	) {
		tracker?.setScreenName(screenName)
		if (screenName.isNotEmpty()) {
			val b = ParametersBuilder().apply {
				param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
			}
			firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b.bundle)
		}

		val referringPage = ReferringPageAnalytics.referringPage
		if (referringPage == "NotificationInapp" || referringPage == "NotificationLockscreen") {
			// Here the campaign URL uses the story's shortId in place of a contentId argument.
			tracker?.setCampaignParamsOnNextHit(Uri.parse(TorvaLixApplication.INSTANCE.getString(R.string.web_url) + content?.shortId + "?utm_source=PushNotification"))
		}
		val tacker = tracker
		tacker?.let {
			val screenBuilder = ScreenViewBuilder()
			content?.shortId?.let { item ->
				if (item.isNotEmpty()) {
					screenBuilder.setCustomDimension(1, item)
				}
			}
			content?.headline?.let { headline ->
				if (headline.isNotEmpty()) {
					screenBuilder.setCustomDimension(4, headline)
				}
			}
			if (contentType.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(6, contentType)
			}
			content?.localMemberName?.let { memberName ->
				if (memberName.isNotEmpty()) {
					screenBuilder.setCustomDimension(8, memberName)
				}
			}
			// No emptiness check is needed, since any non-null updated value is formatted through
			// dateFormat, which always returns text.
			content?.updated?.let { lastUpdated ->
				screenBuilder.setCustomDimension(9, dateFormat.format(lastUpdated))
			}
			content?.bylines?.let { bylines ->
				if (bylines.isNotEmpty()) {
					screenBuilder.setCustomDimension(10, bylines)
				}
			}
			content?.stackedStoryDetails?.let { stackedStoryDetails ->
				if (stackedStoryDetails.isNotEmpty()) {
					// Sends the toString form of the whole stackedStoryDetails value, not a count
					// or a joined list.
					screenBuilder.setCustomDimension(11, content?.stackedStoryDetails.toString())
				}
			}
			var userLoggedin = "No"
			val loggedUser = AccountManager.account
			if (loggedUser != null) {
				if (loggedUser.isAnonymous().not()) {
					userLoggedin = "Yes"
				}
			}
			screenBuilder.setCustomDimension(12, userLoggedin)
			// PR is judged only by whether prTag is present; its contents are not inspected.
			screenBuilder.setCustomDimension(13, if (content?.prTag != null) "Yes" else "No")

			val referringPage = ReferringPageAnalytics.referringPage
			if (referringPage.isNullOrEmpty().not()) {
				screenBuilder.setCustomDimension(14, referringPage)
			}

			// Same comma-joined tag string as sendScreenView; an empty tag list leaves dimension
			// 15 unset.
			content?.tagObjs?.let { tagObj ->
				if (tagObj.size > 0) {
					screenBuilder.setCustomDimension(15, formatTags(tagObj))
				}
			}

			content?.alertLinkDateTime?.let { alertLinkDateTime ->
				if (alertLinkDateTime.isNotEmpty()) {
					screenBuilder.setCustomDimension(16, alertLinkDateTime)
				}
			}
			// Only an explicit true counts as featured; false, or a null content, reports "No".
			screenBuilder.setCustomDimension(18, if (content?.isFeatured == true) "Yes" else "No")

			val adVariant = RemoteConfigManager.adVariant
			if (adVariant.isNullOrEmpty().not())
				screenBuilder.setCustomDimension(22, adVariant)

			it.send(screenBuilder.build())
		}

	}

	/**
	 * Creates the tracker from the shared GoogleAnalytics instance using the tracking id resource.
	 * It tags every hit with the device id as the user id and turns on advertising-id collection,
	 * then grabs the Firebase Analytics instance. Must run before any report method.
	 */
	override fun init(context: Context) {
		val tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context)
		this.tracker = tracker.newTracker(context.getString(R.string.ga_trackingId))
		this.tracker?.set("&uid", Repository.DEVICE_ID)
		this.tracker?.enableAdvertisingIdCollection(true)
		firebaseAnalytics = Firebase.analytics
	}

	/**
	 * Firebase-only event with no tracker hit. Every parameter is always present: empty inputs,
	 * and an empty tag list, become "No Value", so Firebase reports never show a missing field.
	 */
	override fun reportArticleVisited(headline: String,
	                                  itemId: String,
	                                  publicationDate: String,
	                                  tags: List<TagObject>,
	                                  author: String) {
		val b = ParametersBuilder().apply {
			param("headline", if (headline.isEmpty()) "No Value" else headline)
			param("publication_date", if (publicationDate.isEmpty()) "No Value" else publicationDate)
			param("item_ID", if (itemId.isEmpty()) "No Value" else itemId)
			param("author", if (author.isEmpty()) "No Value" else author)
			val tagArray = formatTags(tags)
			param("tag_array", if (tagArray.isNotEmpty()) tagArray else "No Value")
		}
		firebaseAnalytics.logEvent("article_visited", b.bundle)
	}

	/**
	 * Positional arguments map publishDate to dimension 9 and author to dimension 10. hubTitle
	 * becomes the tracker screen name and sponsorName goes to dimension 20.
	 */
	override fun reportItemClicked(headline: String?,
	                               isPr: Boolean,
	                               cardType: String?,
	                               alertLinkDateTime: String?,
	                               publishDate: String?,
	                               author: String?,
	                               sponsorName: String,
	                               hubTitle: String?) {
		sendEvent("card_shown",
				  "CardOpen",
				  headline,
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  alertLinkDateTime,
				  publishDate,
				  author,
				  null,
				  false,
				  hubTitle,
				  sponsorName,
                		  )
	}

	/**
	 * Same shape as reportItemClicked with action CardShown, but with no alert time, date or
	 * author.
	 */
	override fun reportHubWebLinkShown(headline: String?,
	                                   isPr: Boolean,
	                                   cardType: String?,
	                                   sponsorName: String,
	                                   hubTitle: String?) {
		sendEvent("card_shown",
				  "CardShown",
				  headline,
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  null,
				  null,
				  null,
				  null,
				  false,
				  hubTitle,
				  sponsorName,
				)
	}

	/**
	 * Sends nothing unless both headline and alertLinkDateTime have text.
	 */
	override fun reportFirstGallerySwipe(headline: String?, alertLinkDateTime: String?) {
		if (headline.isNullOrEmpty().not() && alertLinkDateTime.isNullOrEmpty().not()) {
			sendEvent("photo_gallery",
					  "StartedSwipe",
					  headline,
					  null,
					  null,
					  null,
					  false,
					  null,
					  alertLinkDateTime,
					  null,
					  null,
					  null,
					  false,
					  "Gallery")
		}
	}

	/**
	 * Sends nothing when headline is null or empty.
	 */
	override fun reportImageInGalleryDetailsClicked(headline: String?) {
		if (headline.isNullOrEmpty().not()) {
			sendEvent("photo_gallery",
					  "MediaGalleryOpened",
					  headline,
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Gallery")
		}
	}

	/**
	 * Same guard as reportFirstGallerySwipe; only the action differs.
	 */
	override fun reportReachedLastGalleryPhoto(headline: String?, alertLinkDateTime: String?) {
		if (headline.isNullOrEmpty().not() && alertLinkDateTime.isNullOrEmpty().not()) {
			sendEvent("photo_gallery",
					  "FinishedSwipe",
					  headline,
					  null,
					  null,
					  null,
					  false,
					  null,
					  alertLinkDateTime,
					  null,
					  null,
					  null,
					  false,
					  "Gallery")
		}
	}

	override fun reportShareStory(eventName: String, action: String, value: String) {
		if (value.isNotEmpty()) {
			when (action) {
				"Facebook" -> {}
				"Twitter" -> {}
				"Gmail" -> {}
				"Outlook" -> {}
			}
		}
	}

	override fun reportShareHub(eventName: String, action: String, value: String) {
		if (value.isNotEmpty()) {
			when (action) {
				"Facebook" -> {}
				"Twitter" -> {}
				"Messages" -> {}
				"Gmail" -> {}
				"Outlook" -> {}
			}
		}
	}

	/**
	 * The id is sent as the event label. A null screenName means the tracker screen name becomes
	 * the text "null".
	 */
	override fun reportRelatedStoriesShown(id: String) {
		sendEvent("Embed_RelatedArticles_Headlines",
				  "EmbedShown",
				  id,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	override fun reportRelatedStoriesClicked(id: String) {
		sendEvent("Embed_RelatedArticles_Headlines",
				  "Article tap",
				  id,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	/**
	 * The name is sent as the label, and the two audio methods below send id the same way.
	 */
	override fun reportAudioEmbedShown(name: String) {
		sendEvent("AudioEmbed",
				  "AudioEmbedShown",
				  name,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	override fun reportAudioEmbedFinished(id: String) {
		sendEvent("AudioEmbed",
				  "AudioEmbedFinished",
				  id,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	override fun reportAudioEmbedClicked(id: String) {
		sendEvent("AudioEmbed",
				  "AudioEmbedPlayed",
				  id,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	/**
	 * Sends the Tracker event and then a Firebase screen_view named "Login"; the three login
	 * methods below repeat this pair.
	 */
	override fun reportLoginWithEmail() {
		sendEvent("login",
				  "LoginEmail",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Login")
		reportScreenViewGA4("Login")
	}

	override fun reportLoginWithFacebook() {
		sendEvent("login",
				  "LoginFacebook",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Login")
		reportScreenViewGA4("Login")
	}

	override fun reportLoginWithTwitter() {
		sendEvent("login",
				  "LoginTwitter",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Login")
		reportScreenViewGA4("Login")
	}

	override fun reportSkipLogin() {
		sendEvent("login",
				  "LoginSkip",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Login")
		reportScreenViewGA4("Login")
	}

	/**
	 * Firebase-only screen view that leaves the tracker untouched; an empty name logs nothing.
	 */
	override fun reportScreenViewGA4(screenView: String) {

		if (screenView.isNotEmpty()) {
			val b = ParametersBuilder().apply {
				param(FirebaseAnalytics.Param.SCREEN_NAME, screenView)
			}
			firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b.bundle)
		}
	}

	/**
	 * A null body becomes "", and sendEvent then drops it, so the hit goes out with no label.
	 * Marked non-interaction.
	 */
	override fun reportPushReceived(payload: FcmPayload) {
		sendEvent("notification",
				  "PushReceived",
				  payload.body?:"",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  true,
				  "Notification")
	}

	/**
	 * Unlike received and dismissed, a click is sent as an interaction hit.
	 */
	override fun reportPushClicked(payload: FcmPayload) {
		sendEvent("notification",
				  "PushClicked",
				  payload.body?:"",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Notification")
	}

	override fun reportOpenPushNotification(payload: FcmPayload) {
		sendEvent("open_from_alert",
				  "OpenFromAlert",
				  payload.body?:"",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "NotificationActivity")
	}

	/**
	 * Marked non-interaction, like reportPushReceived.
	 */
	override fun reportPushDismissed(payload: FcmPayload) {
		sendEvent("notification",
				  "PushDiscarded",
				  payload.body?:"",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  true,
				  "Notification")
	}

	override fun reportLocationTurnedOn() {
		sendEvent("Location",
				  "LocationTurnedOn",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Topics")
	}

	override fun reportLocationTurnedOff() {
		sendEvent("Location",
				  "LocationTurnedOff",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Topics")
	}

	override fun reportRateLoveIt() {
		sendEvent("RatingsWindowShown",
				  "Love it",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	override fun reportRateFirstClose() {
		sendEvent("RatingsWindowShown",
				  "FirstClose",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	override fun reportRateSendFeedback() {
		sendEvent("RatingsWindowShown",
				  "Feedback",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	override fun reportRateSecondClose() {
		sendEvent("RatingsWindowShown",
				  "SecondClose",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	override fun reportRateGoToStore() {
		sendEvent("RatingsWindowShown",
				  "Rate",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	override fun reportRateRemindMe() {
		sendEvent("RatingsWindowShown",
				  "remind",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Message Dialog")
	}

	/**
	 * The label records whether the app was in the foreground ("Active") or not ("Background").
	 * The tag name, with spaces removed, goes into dimension 1: "Local News" becomes "LocalNews".
	 */
	override fun reportErrorWhenFetchingFeed(tagName: String?) {
		sendEvent("error_updating_feed",
				  "ErrorUpdatingFeed",
				  if (ApplicationState.getState() == ApplicationState.State.FOREGROUND)
					  "Active"
				  else
					  "Background",
				  tagName?.replace(" ", ""),
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Topic Feed")
	}

	/**
	 * Fills the content dimensions from the story. updated goes through dateFormat, and a present
	 * prTag marks PR. With a null content, those dimensions are simply omitted.
	 */
	override fun reportDetailsTagTap(tagId: String, content: StoryContent?, cardType: String?) {
		sendEvent("TagTap",
				  "CardTagTap",
				  tagId,
				  content?.shortId,
				  content?.headline,
					  content?.localMemberName,
					  content?.prTag != null,
					  cardType,
				  content?.alertLinkDateTime,
				  content?.updated?.let { dateFormat.format(it) },
				  content?.bylines,
				  null,
				  false,
				  "Article Detail")
	}

	/**
	 * The label and dimension 1 both get the tag name with spaces stripped, so "World News" is
	 * sent as "WorldNews" in both places.
	 */
	override fun reportNavigationTagTap(tagName: String, isPr: Boolean) {
		sendEvent("TagTap",
				  "NavigationTagTap",
				  tagName.replace(" ", "") ?: "Tag not available",
				  tagName.replace(" ", "") ?: "Tag not available",
				  null,
				  null,
				  isPr,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Topics")
	}

	/**
	 * A null headline is replaced with a fixed placeholder label, so the hit still carries one.
	 */
	override fun reportInternalLinkClicked(headline: String?, isPr: Boolean, url: String) {
		sendEvent("StoryLink",
				  "InternalLinkOpened",
				  headline ?: "Content Headline Not Available",
				  null,
				  null,
				  null,
				  isPr,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportExternalLinkClicked(headline: String?, isPr: Boolean) {
		sendEvent("StoryLink",
				  "ExternalLinkOpened",
				  headline ?: "Content Headline Not Available",
				  null,
				  null,
				  null,
				  isPr,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportHubLinkClicked(hubLinkName: String) {
		if (hubLinkName.isNotEmpty()) {
			sendEvent("StoryLink",
					  "HubLink",
					  hubLinkName,
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Hub")
		}
	}

	/**
	 * The headline falls back to the placeholder, while cardType and alert time pass through to
	 * dimensions 6 and 16.
	 */
	override fun reportSavedStoryClicked(headline: String?, cardType: String?, isPr: Boolean, alertLinkDateTime: String?) {
		sendEvent("save_carousel",
				  "SaveStoryOpened",
				  headline ?: "Content Headline Not Available",
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  alertLinkDateTime,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportSavedStoryCarouselSwipeFinished() {
		sendEvent("save_carousel",
				  "FinishedSwipe",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportSavedStoryCarouselSwipeStart() {
		sendEvent("save_carousel",
				  "StartedSwipe",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportSavedStoryCarouselShown() {
		sendEvent("save_carousel",
				  "ShownInFeed",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}

	/**
	 * The label is always the constant "YES".
	 */
	override fun reportStorySwipeCount(swipeCount: Int) {
		sendEvent("StorySwipe",
				  "Swipe",
				  "YES",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Pager")
	}

	override fun reportTopicsInEditMode() {
		sendEvent("topics_page",
				  "Edit",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Topics")
	}

	override fun reportTopicsSearchStarted(searchTerm: String) {
		if (searchTerm.isNotEmpty()) {
			sendEvent("topics_page",
					  "TopicSearch",
					  searchTerm,
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Topics")
		}
	}

	override fun reportTopicSelected(topicName: String) {
		if (topicName.isNotEmpty()) {
			sendEvent("topics_page",
					  "NavigationTagTap",
					  topicName.replace(" ", ""),
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Topics")
		}
	}

	override fun reportTrendingTopicSelected(topicName: String) {
		if (topicName.isNotEmpty()) {
			sendEvent("topics_page",
					  "TrendingTagTap",
					  topicName.replace(" ", ""),
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Topics")
		}
	}

	override fun reportFontSizesClicked() {
		sendEvent("Settings",
				  "FontSize",
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Menu")
	}

	/**
	 * The setting's state is sent as the label "On" or "Off".
	 */
	override fun reportFewerPhotos(photos: Boolean) {
		sendEvent("Settings",
				  "FewerPhotos",
				  if (photos) "On" else "Off",
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Menu")
	}

	/**
	 * tabName is both the action and the tracker screen name, so later hits inherit the selected
	 * tab as their screen.
	 */
	override fun reportTabBarSelected(tabName: String) {
		sendEvent("tab_bar",
				  tabName,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  tabName)
	}

	/**
	 * A null tag name is replaced with fallback text; otherwise spaces are stripped as in the
	 * other tag taps.
	 */
	override fun reportTagInFeedClicked(tagName: String?, cardType: String?) {
		sendEvent("TagTap",
				  "FeedTagTap",
				  if (tagName != null) tagName.replace(" ", "") else "Feed tag not available",
				  null,
				  null,
				  null,
				  false,
				  cardType,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Top Stories")
	}


	/**
	 * The search term is the action. A null term becomes "", which sendEvent omits, so the hit
	 * then has no action.
	 */
	override fun reportSearchStoryTap(searchTerm: String?, content: StoryContent?, cardType: String) {
		sendEvent("Search",
				  searchTerm ?: "",
				  content?.headline ?: "Content Headline Not Available",
				  content?.shortId,
				  content?.headline,
					  content?.localMemberName,
					  content?.prTag != null,
					  cardType,
				  content?.alertLinkDateTime,
				  content?.updated?.let { dateFormat.format(it) },
				  content?.bylines,
				  null,
				  false,
				  "Search")
	}

	override fun reportRichEmbedArticleClicked(name: String) {
		sendEvent("Embed_HubLink_Article",
				  "HubLinkClicked",
				  name,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	override fun reportRichEmbedArticleShown(name: String) {
		sendEvent("Embed_HubLink_Article",
				  "HubLinkShown",
				  name,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	override fun reportStoryBookmarkedInDetails(headline: String?, isPr: Boolean, cardType: String?, alertLinkDateTime: String?, publishDate: String?, author: String?) {
		sendEvent("Save",
				  "CardSave",
				  headline ?: "Content Headline Not Available",
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  alertLinkDateTime,
				  publishDate,
				  author,
				  null,
				  false,
				  "Article Detail")
	}

	override fun reportStoryBookmarkedInFeed(headline: String?, isPr: Boolean, cardType: String?, alertLinkDateTime: String?, publishDate: String?, author: String?) {
		sendEvent("Save",
				  "FeedSave",
				  headline,
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  alertLinkDateTime,
				  publishDate,
				  author,
				  null,
				  false,
				  "Top Stories")
	}

	override fun reportStoryUnbookmarkedInFeed(headline: String?, isPr: Boolean, cardType: String?, alertLinkDateTime: String?, publishDate: String?, author: String?) {
		sendEvent("Save",
				  "FeedUnsave",
				  headline,
				  null,
				  null,
				  null,
				  isPr,
				  cardType,
				  alertLinkDateTime,
				  publishDate,
				  author,
				  null,
				  false,
				  "Top Stories")
	}

	/**
	 * Both action and label are "", so sendEvent leaves them unset and the hit is told apart only
	 * by category and dimensions.
	 */
	override fun reportShareClicked(content: StoryContent?, cardType: String?) {
		sendEvent("Share",
				  "",
				  "",
				  content?.shortId,
				  content?.headline,
					  content?.localMemberName,
					  content?.prTag != null,
					  cardType,
				  content?.alertLinkDateTime,
				  null,
				  null,
				  null,
				  false,
				  null)
	}

	/**
	 * Passing videoEvent by name fills dimension 24, since the category is "Video". isPr == true
	 * treats a null content as not PR.
	 */
	override fun reportVideoPlayed(content: VideoAnalyticsContent?) {
		sendEvent("Video",
				  "VideoPlayed",
				  content?.headline ?: "Content Headline Not Available",
				  content?.shortId,
				  content?.headline,
					  content?.localMemberName,
					  content?.isPr == true,
					  null,
				  content?.alertLinkDateTime,
				  null,
				  null,
				  null,
				  false,
				  "Player",
					videoEvent = content?.videoLocation)
	}

	override fun reportVideoFinished(content: VideoAnalyticsContent?) {
		sendEvent("Video",
				  "VideoFinished",
				  content?.headline ?: "Content Headline Not Available",
				  content?.shortId,
				  content?.headline,
					  content?.localMemberName,
					  content?.isPr == true,
				  null,
				  content?.alertLinkDateTime,
				  null,
				  null,
				  null,
				  false,
				  "Player",
					videoEvent = content?.videoLocation)
	}

	/**
	 * The headline fallback is used for dimension 4 too, so that dimension is always present for
	 * this event.
	 */
	override fun reportVideoShowedInDetails(content: StoryContent?) {
		sendEvent("Video",
				  "VideoShowedInDetails",
				  content?.headline ?: "Content Headline Not Available",
				  content?.shortId,
				  content?.headline ?: "Content Headline Not Available",
					  content?.localMemberName,
					  content?.prTag != null,
					  null,
				  content?.alertLinkDateTime,
				  null,
				  null,
				  null,
				  false,
				  "Player")
	}

	/**
	 * The sponsor URL is the label; the next method sends an identical hit.
	 */
	override fun reportFeedSponsorInView(sponsorUrl: String, sponsorName: String) {
		sendEvent("Impression",
				  "Sponsor",
				  sponsorUrl,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Hub")
	}

	override fun reportHubSponsorLoaded(sponsorUrl: String, sponsorName: String) {

		sendEvent("Impression",
				  "Sponsor",
				  sponsorUrl,
				  null,
				  null,
				  null,
				  false,
				  null,
				  null,
				  null,
				  null,
				  null,
				  false,
				  "Hub")
	}

	/**
	 * Requires both values. The tag name, with spaces removed, fills dimension 1, and the !!
	 * cannot throw after the check.
	 */
	override fun reportGalleryItemShown(headline: String?, tagName: String?) {

		if (headline.isNullOrEmpty().not() && tagName.isNullOrEmpty().not()) {
			sendEvent("photo_gallery",
					  "ShownInFeed",
					  headline,
					  tagName!!.replace(" ", ""),
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Gallery")
		}
	}

	override fun reportGalleryItemClicked(headline: String?) {
		if (headline.isNullOrEmpty().not()) {
			sendEvent("photo_gallery",
					  "CardPageOpened",
							  headline,
					  null,
					  null,
					  null,
					  false,
					  null,
					  null,
					  null,
					  null,
					  null,
					  false,
					  "Gallery")
		}
	}

	/**
	 * The screen name keeps the spaces, but dimension 1 drops them: "World News" gives screen
	 * "Hub/World News" and contentId "WorldNews".
	 */
	override fun reportScreenTopicFeed(topicName: String) {
		sendScreenView("Hub/$topicName",
					   topicName.replace(" ", ""),
					   null,
					   null,
					   false,
					   null,
					   null,
					   null,
					   null)
	}

	/**
	 * Screen view with a fixed name and no content dimensions beyond the always-set logged-in and
	 * PR slots.
	 */
	override fun reportScreenTopStories() {
		sendScreenView("Home page",
					   null,
					   null,
					   null,
					   false,
					   null,
					   null,
					   null,
					   null)
	}

	/**
	 * The story headline, or the placeholder, becomes the screen name; all other detail comes from
	 * content itself.
	 */
	override fun reportScreenStoryDetails(content: StoryContent, cardType: String?) {
		sendStoryScreenView(content.headline ?: "Content Headline Not Available", content, cardType)
	}

	/**
	 * Date and bylines come from the card's first content item. When contents is null or empty,
	 * null goes to both getAnalyticsDate and the bylines slot.
	 */
	override fun reportScreenCardDetails(card: StoryCard) {
		val cardContent = card.contents?.firstOrNull()
		sendScreenView(card.cardTitle ?: "Content Headline Not Available",
					   null,
					   null,
					   null,
					   card.isPr(),
					   card.cardType.value,
					   card.tagObjs,
					   FormatUtils.getAnalyticsDate(cardContent?.updated),
					   cardContent?.bylines)
	}

	override fun reportScreenLogin() {
		sendScreenView("Login",
					   null,
					   null,
					   null,
					   false,
					   null,
					   null,
					   null,
					   null)
	}

	/**
	 * Sends nothing without a caption; the screen is named "Photo/" plus the caption.
	 */
	override fun reportScreenGallery(media: StoryMedia) {
		if (media.flattenedCaption.isNullOrEmpty().not()) {
			sendScreenView("Photo/" + (media.flattenedCaption ?: ""),
				null,
				null,
				null,
				false,
				null,
				null,
				null,
				null)
		}
	}

	/**
	 * Because the category is "hubpeek", styleName reaches dimension 23. The tracker screen name
	 * becomes "HubPeekShown".
	 */
	override fun reportHubPeekShown(name: String, styleName: String?) {
		sendEvent(category = "hubpeek",
			action = "HubPeekShown",
			label = name,
			contentId = null,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "HubPeekShown",
			headName = styleName)
	}

	/**
	 * The article-level variant also puts articleId in dimension 1, and names the screen "Hub".
	 */
	override fun reportArticleHubPeekShown(hubName: String, articleId: String, styleName: String?) {
		sendEvent(category = "article_hub_peek",
			action = "HubPeekShown",
			label = hubName,
			contentId = articleId,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "Hub",
			headName = styleName)
	}

	/**
	 * Same routing as reportHubPeekShown, with action HubOpened.
	 */
	override fun reportHubPeekSeeMoreOpened(name: String, styleName: String?) {
		sendEvent(category = "hubpeek",
			action = "HubOpened",
			label = name,
			contentId = null,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "HubPeekShown",
			headName = styleName)
	}

	override fun reportArticleHubPeekSeeMoreOpened(hubName: String, articleId: String, styleName: String?) {
		sendEvent(category = "article_hub_peek",
			action = "HubOpened",
			label = hubName,
			contentId = articleId,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "Hub",
			headName = styleName)
	}

	/**
	 * Same routing as reportHubPeekShown, with action StoryOpened.
	 */
	override fun reportHubPeekStoryOpened(name: String, styleName: String?) {
		sendEvent(category = "hubpeek",
			action = "StoryOpened",
			label = name,
			contentId = null,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "HubPeekShown",
			headName = styleName)
	}

	override fun reportArticleHubPeekStoryOpened(hubName: String, articleId: String, styleName: String?) {
		sendEvent(category = "article_hub_peek",
			action = "StoryOpened",
			label = hubName,
			contentId = articleId,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = "Hub",
			headName = styleName)
	}


	override fun reportInLineLink(value: Boolean) {
	}

	/**
	 * The category is neither hub-peek value, so no dimension 23 is written. The null screenName
	 * turns the tracker screen name into "null".
	 */
	override fun reportRichEmbedFeedShown(name: String) {
		sendEvent(
			category = "embed_hublink_feed",
			action = "HubLinkShown",
			label = name,
			contentId = null,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = null
		)
	}

	/**
	 * Same hit as reportRichEmbedFeedShown, but with action HubLinkClicked.
	 */
	override fun reportRichEmbedFeedClicked(name: String) {
		sendEvent(
			category = "embed_hublink_feed",
			action = "HubLinkClicked",
			label = name,
			contentId = null,
			contentHeadline = null,
			memberName = null,
			isPR = false,
			contentType = null,
			alertLinkTime = null,
			updateDate = null,
			imageCaption = null,
			bylines = null,
			nonInteraction = false,
			screenName = null
		)
	}

	override fun reportLeadMedia(value: String) {
	}

	override fun reportFollowTag(tagName: String) {
	}

	override fun reportUnFollowTag(tagName: String) {
	}

	override fun reportLinkedVideo(value: Boolean) {
	}

	override fun reportRelatedContentPresent(value: Boolean) {
	}
}
