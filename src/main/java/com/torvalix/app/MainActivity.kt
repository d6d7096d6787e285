/*
 * Hosts the app's main screen and reacts to EventBus posts, which it receives only between onStart
 * and onStop. Notification lists arrive through handleNotificationData and are filtered against
 * the latest TopNewsList from populateTopNews, so that list has to arrive first for filtering to
 * apply. The filtered list is shown in a banner, and the expand button follows the adapter's list
 * size. Connectivity is checked on every resume to show or hide a no-connection overlay. Other
 * methods route navigation to section detail, open bookmarks, and switch the window between
 * fullscreen and normal.
 */
package com.torvalix.app

import adapters.NotificationAdapter
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import bo.f1_2
import bo.k0_2
import callbacks.NetworkStatusListener
import com.torvalix.app.books.Bookmark
import com.torvalix.app.data.CurrentScreen
import com.torvalix.app.data.KitchenSinkData
import com.torvalix.app.models.EventMessage
import com.torvalix.app.models.NativoClickUrl
import com.torvalix.app.models.NavState
import com.torvalix.app.models.TopNewsList
import com.google.crypto.tink.internal.y_2
import com.lansano.otpublishers.headless.Internal.Helper.j_2
import databinding.ActivityMainBinding
import extensions.gone
import extensions.visible
import io.paperdb.Paper
import java.util.ArrayList
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import listeners.ConfigListener
import mnn.Android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sections.SectionData
import settings.AppSettings
import sr.a_2
import sr.b_2
import viewmodel.ConfigViewModel

class MainActivity : AppCompatActivity(), NetworkStatusListener, ConfigListener {

    /**
     * Assigned in onCreate; any handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    val containerTitle = "Article Swipe Container"
    /**
     * Flipped only at the end of animateBanner, so it picks whether the next call shows or hides
     * the banner.
     */
    var isBannerShown = false
    var isLoaded: Boolean = false
    /**
     * Every use goes through ?., so while this is null, list updates are skipped and the expand
     * button count falls back to DEFAULT_INT.
     */
    var adapter: NotificationAdapter? = null
    var helper: f1_2? = null
    var navController: NavController? = null
    /**
     * Starts empty, so no Top News duplicate filtering happens until populateTopNews replaces it.
     */
    var topNews = TopNewsList()
    /**
     * Evaluated once at construction; it is true when the lookup returns null or when its
     * newLayoutEnabled is null.
     */
    val isNewLayoutEnabled: Boolean = run {
        val instance = j_2.C()
        instance?.let {
            val result = it.newLayoutEnabled
            result ?: true
        } ?: true
    }

    @Subscribe
    fun handleAlertToggle(message: EventMessage) {
    }

    /**
     * Refreshes the expand button once against the adapter's old list, then filters the new list
     * and, if anything survives, hands it to the adapter and refreshes again.
     */
    @Subscribe
    fun handleNotificationData(notificationList: ArrayList<MessagingService.NotificationData>) {
        runOnUiThread {
            updateNotificationExpandButton()
        }

        // Only entries with a non-empty uuid can end up here.
        val filteredNotifications = ArrayList<MessagingService.NotificationData>()

        for (data in notificationList) {
            val currentScreen = CurrentScreen.current()
            currentScreen?.let {
                b_2.a.f("handleNotificationData")
                it.name
                a_2.a()
            }

            b_2.a.f("handleNotificationData")
            a_2.a()

            // Looked up for each notification because the duplicate check depends on the current
            // destination's label.
            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            var isDuplicate = false

            // On the Top News screen, alerts already featured with an eyebrow are not shown again
            if (data.uuid.isNotEmpty() && topNews.list.isNotEmpty() && navController.currentDestination?.label == "Top News") {

                // Searches three levels (lead, its items, and their items), but a match counts
                // only when the top-level lead has eyebrowTreatmentEnabled; a topic matching uuid
                // "x" under a lead with the flag off keeps the notification.
                for (lead in this.topNews.list) {
                    if (lead.itemId == data.uuid && lead.eyebrowTreatmentEnabled) {
                        isDuplicate = true
                    }

                    for (related in lead.items) {
                        if (related.itemId == data.uuid && lead.eyebrowTreatmentEnabled) {
                            isDuplicate = true
                        }

                        for (topic in related.items) {
                            if (topic.itemId == data.uuid && lead.eyebrowTreatmentEnabled) {
                                isDuplicate = true
                            }
                        }
                    }
                }

                if (!isDuplicate) {
                    filteredNotifications.add(data)
                }
            } else if (data.uuid.isNotEmpty()) {
                filteredNotifications.add(data)
            }
        }

        if (filteredNotifications.isNotEmpty()) {
            // Only the first surviving entry sets the title and colour; both checks are
            // case-insensitive, so a type "breaking_news" or a title containing "Breaking" selects
            // red.
            val toUpperCase = filteredNotifications[0].notificationType.uppercase(Locale.ROOT)

            if (toUpperCase.contains("BREAKING") || filteredNotifications[0].title.uppercase(Locale.ROOT).contains("BREAKING")) {
                binding.tvNotificationTitle.setBackgroundResource(R.color.breakingRed)
            } else {
                binding.tvNotificationTitle.setBackgroundResource(R.color.lightBlue)
            }

            binding.tvNotificationTitle.text = filteredNotifications[0].title
            // The adapter takes the whole filtered list and is reassigned to the RecyclerView each
            // time.
            adapter?.notifications = filteredNotifications
            adapter?.notifyDataSetChanged()
            binding.rvNotifications.adapter = adapter
            updateNotificationExpandButton()
            runOnUiThread {
                binding.bannerContainer.visible()
            }
        }
    }

    /**
     * NONE skips locking, so first access is expected from one thread; getSettings always returns
     * this same instance.
     */
    private val appSettings: AppSettings by lazy(mode = LazyThreadSafetyMode.NONE) {
        AppSettings()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // isLandscape becomes true only when orientation equals 2 and false for every other value.
        getSettings().isLandscape = if (newConfig.orientation == 2) true else false
    }

    /**
     * Takes a one-time snapshot and reuses networkCallback's handlers to toggle the overlay: no
     * manager or no active network leads to onUnavailable, null capabilities or no INTERNET
     * capability also lead to onUnavailable, and otherwise onAvailable runs.
     */
    fun updateNetworkStatus() {
        var connectivityManager: ConnectivityManager? = null
        var hasCapability = false

        getConnectivityManager()?.let { manager ->
            val activeNetwork = manager.activeNetwork

            activeNetwork?.also {
                val networkCapabilities = getConnectivityManager()?.getNetworkCapabilities(activeNetwork)

                networkCapabilities?.let { capabilities ->
                    hasCapability = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }

                if (hasCapability) {
                    networkCallback.onAvailable(activeNetwork)
                } else {
                    networkCallback.onUnavailable()
                }
                // Set only when an active network exists, so the null check below covers both a
                // missing manager and a missing network.
                connectivityManager = manager
            }
        }

        if (connectivityManager == null) {
            networkCallback.onUnavailable()
        }
    }

    /**
     * Both handlers post to the UI thread; runOnUiThread runs the block immediately when already
     * there, as it is when called from onResume.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            runOnUiThread {
                binding.noConnectionLayout.root.visibility = View.GONE
            }
        }

        override fun onUnavailable() {
            runOnUiThread {
                binding.noConnectionLayout.root.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns null when the system service is unavailable, which updateNetworkStatus treats as
     * offline.
     */
    fun getConnectivityManager(): ConnectivityManager? {
        return ContextCompat.getSystemService(baseContext, ConnectivityManager::class.java)
    }

    @Subscribe
    fun populateTopNews(list: TopNewsList) {
        b_2.a.f("MainAct")
        a_2.a()
        // Replaces the list used by handleNotificationData's duplicate check.
        topNews = list
    }

    override fun onResume() {
        super.onResume()

        b_2.a.f("FragmentLifecycle")
        a_2.a()

        // Sets the status bar to black on every resume, before connectivity is re-checked.
        window?.let {
            it.statusBarColor = ContextCompat.getColor(applicationContext, R.color.black)
        }

        updateNetworkStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        b_2.a.f("MainAct")
        a_2.a()
        super.onSaveInstanceState(outState)
    }

    /**
     * The binding is inflated synchronously, and ConfigViewModel is scoped to this activity, so it
     * outlives configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val appConfigViewModel = ViewModelProvider(this).get(ConfigViewModel::class.java)
        appConfigViewModel.loadConfig()
        // lifecycleScope uses Dispatchers.Main.immediate; since the block never suspends,
        // setContentView still runs within onCreate.
        lifecycleScope.launch {
            setContentView(binding.root)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Acts only when the intent carries a "notification_bookmark" parcelable; other intents
        // are ignored.
        intent?.getParcelableExtra<Bookmark>("notification_bookmark")?.let {
            b_2.a.f("MainAct")
            a_2.a()
            openBookmarkUrl(it)
        }
    }

    override fun onStart() {
         super.onStart()
         // Paired with the unregister in onStop so each start registers exactly once; EventBus
         // rejects a second registration of the same subscriber.
         EventBus.getDefault().register(this)
    }

    override fun onStop() {
          EventBus.getDefault().apply {
              unregister(this@MainActivity)
          }
          super.onStop()
    }

    @Subscribe
    fun updateBottomNav(state: NavState) {
        // state.direction is used directly as the bottom navigation's menu item id.
        binding.bottomNav.selectedItemId = state.direction
    }

    @Subscribe
    fun onNativoUrlClicked(data: NativoClickUrl) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))

        // Starting the intent only when some activity resolves it avoids ActivityNotFoundException
        // for URLs nothing can handle.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    fun openBookmarkUrl(bookmark: Bookmark? = null, url: String? = null) {
        // The bookmark's url wins over the url argument; when both are null nothing is launched.
        val target = bookmark?.url ?: url
        if (target != null) {
            lifecycleScope.launch(k0_2.c) {
                openArticle(target, bookmark)
            }
        }
    }

    fun navigateToBookmarkList(bookmark: Bookmark, list: List<Bookmark>) {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        y_2.X(navController, bookmark, list)
    }

    /**
     * Builds the same "title"/"path" bundle as navigateToItem for the same destination.
     */
    fun navigateToSection(section: SectionData) {
        b_2.a.f("MainAct")
        a_2.a()
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val navNewArticle = Bundle()
        navNewArticle.putString("title", section.title)
        navNewArticle.putString("path", section.path)
        navController.navigate(R.id.navigation_section_detail, navNewArticle)
    }

    fun getSettings(): AppSettings {
        return appSettings
    }

    fun navigateToItem(data: KitchenSinkData) {
        b_2.a.f("MainAct")
        a_2.a()
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val navNewArticle = Bundle()
        navNewArticle.putString("title", data.title)
        navNewArticle.putString("path", Uri.parse(data.url).path)
        navController.navigate(R.id.navigation_section_detail, navNewArticle)
    }

    /**
     * Removes the first stored entry equal to the argument from the list persisted under
     * "currentNotification".
     */
    fun removeNotification(notificationData: MessagingService.NotificationData) {
        var storedNotifications = ArrayList<MessagingService.NotificationData>()
        try {
            // A failed read leaves the list empty, so the write below is skipped.
            storedNotifications = Paper.book().read<ArrayList<MessagingService.NotificationData>>("currentNotification") ?: ArrayList()
        } catch (e: Exception) {
            b_2.a.f("FCMMessagingService")
            a_2.d()
        }
        if (storedNotifications.isNotEmpty()) {
            storedNotifications.remove(notificationData)
            try {
                Paper.book().write("currentNotification", storedNotifications)
            } catch (e: Exception) {
                b_2.a.f("FCMMessagingService")
                storedNotifications.toString()
                a_2.d()
            }
        }
        updateNotificationExpandButton()
        // The adapter is refreshed on the UI thread after the stored list changes.
        runOnUiThread {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null adapter or null list counts as DEFAULT_INT; the button shows only for two or more, so
     * a single notification hides it.
     */
    fun updateNotificationExpandButton() {
        val value = adapter?.let {
            it.notifications?.size
        } ?: DEFAULT_INT
        if (value as Int > 1) {
            binding.ivExpandCollapseNotification.visible()
        } else {
            binding.ivExpandCollapseNotification.gone()
        }
    }

    fun animateBanner(rootView: MotionLayout, layoutView: ConstraintLayout) {
        val constraintSet = ConstraintSet()

        // Starts from rootView's current constraints so only layoutView's top anchor changes.
        constraintSet.clone(rootView)

        if (!isBannerShown) {
            constraintSet.clear(layoutView.id, ConstraintSet.TOP)
            constraintSet.connect(layoutView.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP)
            layoutView.visibility = View.VISIBLE
            binding.bannerContainer.visible()
            layoutView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top))
        } else {
            constraintSet.clear(layoutView.id, ConstraintSet.TOP)
            // A negative margin equal to layoutView's height moves its top above the root; at
            // height 120px it starts at -120 and sits fully out of view.
            constraintSet.connect(layoutView.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, -layoutView.height)
            layoutView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top))
            layoutView.visibility = View.GONE
            binding.bannerContainer.gone()
        }

        constraintSet.applyTo(rootView)

        isBannerShown = !isBannerShown
    }

    companion object {

        const val DEFAULT_INT = 0

        /**
         * Stores the flag in settings before touching the window; the second decor-fits call sets
         * the final value to !fullscreen.
         */
        fun applyFullscreen(activity: MainActivity, fullscreen: Boolean) {
            activity.getSettings().isFullscreen = fullscreen
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, !fullscreen)
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                // In fullscreen, swiped-in bars appear only temporarily; otherwise a swipe brings
                // them back.
                insetsController.systemBarsBehavior = if (fullscreen) {
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
                }

                if (fullscreen) {
                    insetsController.hide(WindowInsetsCompat.Type.systemBars())
                } else {
                    insetsController.show(WindowInsetsCompat.Type.systemBars())
                }

                // SHORT_EDGES lets fullscreen content extend into the display cutout on short
                // edges.
                window.attributes.layoutInDisplayCutoutMode = if (fullscreen) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                }
            }
        }

    }

}
