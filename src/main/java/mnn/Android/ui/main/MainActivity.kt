package mnn.Android.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.fcm.FcmPayload
import mnn.Android.helper.CommonClass
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.DeepLinkingActivity
import mnn.Android.ui.ScreenIntentData
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import mnn.Android.ui.story_feed.VideoFeedFragment
import mnn.Android.ui.topics.TopicsFragment

/**
 * Host of the screens: one fragment container with a back stack, above the tab bar of the top
 * stories, topics and video. The chosen tab's screen is the root; every other screen is added on
 * top of it.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The fragment on top of the stack, or null before the first one is shown.
     */
    val visibleFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_oldmnn)
        CommonClass.getSingletonObject()!!.baseActivity = this
        findViewById<BottomNavigationView>(R.id.main_tab_bar).setOnItemSelectedListener { item ->
            Analytics.reportTabBarSelected(item.title.toString())
            replaceFragmentAndClearStack(when (item.itemId) {
                R.id.main_tab_topics -> TopicsFragment::class.java
                R.id.main_tab_video -> VideoFeedFragment::class.java
                else -> TopStoriesFeedFragment::class.java
            })
            true
        }
        if (savedInstanceState == null) {
            replaceFragmentAndClearStack(TopStoriesFeedFragment::class.java)
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Opens what a notification or a link points at: the notification's card, else its link; a
     * link given as the intent's data goes through the deep-link handling.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        @Suppress("DEPRECATION")
        val payload = intent.getParcelableExtra<FcmPayload>(ScreenIntentData.INTENT_FCM_PAYLOAD)
        when {
            payload?.cardId != null -> ChildScreenOpener.openCardDetails(this, payload.cardId)
            payload?.notificationUrl != null -> DeepLinkingActivity.handleDeepLink(this, payload.notificationUrl, null)
            intent.data != null -> DeepLinkingActivity.handleDeepLink(this, intent.data.toString(), null)
        }
    }

    override fun onBackPressed() {
        if (visibleFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Shows the fragment on top of the current one; back returns to the previous one.
     */
    fun addFragmentOnStack(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment_container, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    /**
     * Shows the fragment in place of the current top one, so back skips the replaced screen.
     */
    fun addFragmentOnStackRemoveLast(fragment: BaseFragment) {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStackImmediate()
        }
        addFragmentOnStack(fragment)
    }

    /**
     * Empties the back stack and shows a new instance of the given fragment class as the root.
     */
    fun replaceFragmentAndClearStack(fragmentClass: Class<out BaseFragment>) {
        val manager = supportFragmentManager
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        manager.beginTransaction()
            .replace(R.id.main_fragment_container, fragmentClass.newInstance())
            .commit()
    }
}
