package mnn.Android.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import mnn.Android.R
import mnn.Android.extensions.logW
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryCard
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.fcm.FcmPayload
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.dialogs.MessageDialogActivity
import mnn.Android.ui.dialogs.PopupActivity
import mnn.Android.ui.dialogs.PopupFragment
import mnn.Android.ui.gallery.GalleryActivity
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.signin.ForgotEnterEmailActivity
import mnn.Android.ui.signin.ForgotPasswordActivity
import mnn.Android.ui.signin.RegisterActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import mnn.Android.ui.video.JwPlayerActivity
import mnn.Android.ui.video.VideoPlayerActivity
import mnn.Android.ui.video.YoutubePlayerActivity
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * Opens the screens that are activities or dialogs of their own (sign-in, popups, sharing, the
 * store); the fragments shown inside [MainActivity] are opened by [ChildScreenOpener].
 */
object ScreenOpener {

    /**
     * Address of the story on the web: its canonical address, else the web site's address of its
     * short id.
     */
    fun generateShareUrl(context: Context, content: StoryContent): String =
        content.canonicalUrl?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.web_url) + (content.shortId ?: "")

    fun openShareChooser(activity: Activity, content: StoryContent, cardType: String?) {
        val text = listOfNotNull(content.headline, generateShareUrl(activity, content)).joinToString("\n")
        startShareChooser(activity, content.headline, text)
    }

    fun openShareChooser(activity: Activity, card: StoryCard) {
        val content = card.contents?.firstOrNull() ?: return
        openShareChooser(activity, content, card.cardType.value)
    }

    /**
     * Shares the topic's page; nothing happens without a topic.
     */
    fun openShareChooser(activity: Activity, tagObject: TagObject?) {
        val tag = tagObject ?: return
        val text = activity.getString(R.string.web_url) + "hub/" + (tag.canonicalName ?: tag.id)
        startShareChooser(activity, tag.name, text)
    }

    private fun startShareChooser(activity: Activity, subject: String?, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
    }

    fun openForgotEnterEmail(fragment: Fragment) {
        fragment.startActivity(Intent(fragment.requireContext(), ForgotEnterEmailActivity::class.java))
    }

    fun openForgotPassword(fragment: Fragment, email: String) {
        fragment.startActivity(Intent(fragment.requireContext(), ForgotPasswordActivity::class.java)
            .putExtra("ForgotPasswordActivity.email", email))
    }

    fun openRegister(fragment: Fragment, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(fragment.requireContext(), RegisterActivity::class.java), requestCode)
    }

    fun openPopup(fragment: Fragment, requestCode: Int, type: PopupFragment.PopupType) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(fragment.requireContext(), PopupActivity::class.java)
            .putExtra("PopupFragment.type", type), requestCode)
    }

    /**
     * Shows a message with up to three buttons; the pressed button comes back to the activity's
     * onActivityResult under ScreenIntentData.RESULT_MESSAGE_DIALOG_BUTTON.
     */
    fun openMessageDialog(activity: FragmentActivity, requestCode: Int, title: String?, message: String?,
                          positiveButton: String?, negativeButton: String?, neutralButton: String?,
                          isCancelable: Boolean) {
        val intent = Intent(activity, MessageDialogActivity::class.java)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_TITLE, title)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_MESSAGE, message)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_POS, positiveButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEG, negativeButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEU, neutralButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_IS_CANCELABLE, isCancelable)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * As above, with the pressed button coming back to the fragment's onActivityResult.
     */
    fun openMessageDialog(fragment: Fragment, requestCode: Int, title: String?, message: String?,
                          positiveButton: String?, negativeButton: String?, neutralButton: String?,
                          isCancelable: Boolean) {
        val intent = Intent(fragment.requireContext(), MessageDialogActivity::class.java)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_TITLE, title)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_MESSAGE, message)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_POS, positiveButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEG, negativeButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEU, neutralButton)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_IS_CANCELABLE, isCancelable)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Lets the user choose one of the entries; the chosen text comes back to the fragment's
     * onActivityResult under "MessageDialogActivity.selectedValue".
     */
    fun openSelectorMessageDialog(fragment: Fragment, requestCode: Int, title: String?, entries: ArrayList<String>) {
        val intent = Intent(fragment.requireContext(), MessageDialogActivity::class.java)
            .putExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_TITLE, title)
            .putStringArrayListExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_DATA_SET, entries)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Asks the user for a runtime permission; the fragment's onActivityResult gets RESULT_OK when it
     * is granted.
     */
    fun openRequestPermission(fragment: Fragment, permission: String, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(fragment.requireContext(), PermissionRequestActivity::class.java)
            .putExtra(PermissionRequestActivity.EXTRA_PERMISSION, permission), requestCode)
    }

    /**
     * Opens the full-screen gallery of a story's pictures at the given picture.
     */
    fun openGallery(fragment: Fragment, mediaId: String, contentId: String) {
        fragment.startActivity(Intent(fragment.requireContext(), GalleryActivity::class.java)
            .putExtra(GalleryActivity.EXTRA_CONTENT_ID, contentId)
            .putExtra(GalleryActivity.EXTRA_MEDIA_ID, mediaId))
    }

    /**
     * Tells that the breaking news has no story yet.
     */
    fun openBreakingNewsDevelopingPopup(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.breaking_news_developing)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun openBreakingNewsDevelopingPopup(fragment: Fragment) {
        fragment.activity?.let { openBreakingNewsDevelopingPopup(it) }
    }

    /**
     * Loads the breaking-news card again and opens it; while it has no story, or when it cannot be
     * loaded, tells that the story is developing.
     */
    fun openBreakingNewsLoadingPopup(activity: MainActivity, requestCode: Int, cardId: String) {
        Repository.invalidateBreakingNewsCard(cardId)
        Repository.getCard(cardId, object : TaskListener<StoryCard> {
            override fun onSuccess(result: Result<StoryCard>?) {
                val card = result?.data
                if (card != null && !activity.isFinishing) {
                    FeedItemFactory.openBreakingNewsDetails(activity, card, false)
                }
            }

            override fun onFailed(exception: Throwable?) {
                if (!activity.isFinishing) openBreakingNewsDevelopingPopup(activity)
            }
        })
    }

    fun openBreakingNewsLoadingPopup(fragment: TopStoriesFeedFragment, requestCode: Int, cardId: String) {
        Repository.invalidateBreakingNewsCard(cardId)
        Repository.getCard(cardId, object : TaskListener<StoryCard> {
            override fun onSuccess(result: Result<StoryCard>?) {
                val card = result?.data
                if (card != null && fragment.isAdded) {
                    FeedItemFactory.openBreakingNewsDetails(fragment, card, false)
                }
            }

            override fun onFailed(exception: Throwable?) {
                if (fragment.isAdded) openBreakingNewsDevelopingPopup(fragment)
            }
        })
    }

    /**
     * Starts the app's main screen as a new task.
     */
    fun openMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Plays a video: JW Player items ("JW") in the JW Player screen, YouTube items in the YouTube
     * screen, other videos from their file URL in the app's own player.
     */
    fun openVideoPlayer(activity: Activity, media: StoryMedia?, playerType: String?,
                        content: VideoAnalyticsContent, adCheck: String) {
        media ?: return
        val intent = when {
            playerType == "JW" && media.jwMediaId != null ->
                Intent(activity, JwPlayerActivity::class.java)
                    .putExtra("JwPlayerActivity.JwMediaId", media.jwMediaId)
                    .putExtra("JwPlayerActivity.Ad.Check", adCheck)
            media.getMediaType() == StoryMedia.MediaType.YouTube && media.externalId != null ->
                Intent(activity, YoutubePlayerActivity::class.java)
                    .putExtra("YoutubePlayerActivity.youtubeId", media.externalId)
            else -> {
                val url = media.buildVideoUrl() ?: return
                val args = Bundle()
                args.putString("VideoPlayerFragment.videoId", url)
                args.putParcelable("VideoPlayerActivity.content", content)
                Intent(activity, VideoPlayerActivity::class.java)
                    .putExtra(ScreenIntentData.INTENT_FRAGMENT_ARGUMENTS, args)
            }
        }
        activity.startActivity(intent.putExtra("VideoPlayerActivity.content", content))
    }

    fun openVideoPlayer(fragment: Fragment, media: StoryMedia?, playerType: String?,
                        content: VideoAnalyticsContent, adCheck: String) {
        openVideoPlayer(fragment.requireActivity(), media, playerType, content, adCheck)
    }

    /**
     * The intent a push notification opens: the main screen, which shows the notification's card
     * (or its link) from the payload.
     */
    fun createNotificationHandleIntent(context: Context, payload: FcmPayload): Intent =
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(ScreenIntentData.INTENT_FCM_PAYLOAD, payload)

    /**
     * Opens a web address (an ad's click-out) outside the app, in the browser.
     */
    fun openWebViewActivity(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            logW("no browser for $url", e)
        }
    }

    /**
     * The app's page in the store app, else on the store's web site.
     */
    fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
