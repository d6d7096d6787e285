/*
 * Shows the saved-stories list as a Compose screen and wires this fragment into Hilt by hand. On
 * attach, it builds a context wrapper and, once only, takes the analytics dispatcher from a
 * component holder that is created on first use. Each onResume records the current screen, passes
 * that dispatcher to the share router and copies the colour theme into a state that the composed
 * list reads. Taps on list items go through openBookmark to the main activity. onAttach must run
 * before onResume, because analyticsManager is lateinit and only injection sets it.
 */
package com.torvalix.app.ui.article.presentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import mnn.Android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import net.sydalor.android.articlefeed.ArticleSwipeMarker
import net.sydalor.android.bookmarksui.BookmarksViewModel
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.managers.LayoutInflaterContext
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.donation.DonationPromptTracker
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.logging.LogTree
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.tasks3.WelredorHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class BookmarkListFragment : Fragment(), DataProvider {

    private val viewModel: BookmarksViewModel by viewModels()

    /**
     * Assigned only by injectIfNeeded during onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsDispatcher
    /**
     * This Compose state is read inside setContent, so each write in refreshDarkMode recomposes
     * the list with the new theme.
     */
    private val darkModeState = mutableStateOf(false)

    /**
     * Volatile so that the unlocked first null check in provideData sees a holder published by
     * another thread.
     */
    @Volatile
    private var componentManager: ComponentHolder? = null
    private var contextWrapper: LayoutInflaterContext? = null
    /**
     * Holds the FragmentGetContextFix result for the base context. getContext uses it to decide
     * whether to hand out the wrapper while the fragment has no context of its own.
     */
    private var hasBaseContext = false
    private val componentLock = Any()
    /**
     * Set before the component lookup, so the lookup runs only once even though both onAttach
     * overloads call injectIfNeeded.
     */
    private var injected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            id = R.id.bookmarks_compose
            // Ties disposal of the composition to the view tree's lifecycle, so the composition is
            // released when the fragment's view is destroyed.
            setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BookmarksRoute(
                    onBookmarkItemClick = ::openBookmark,
                    darkMode = darkModeState.value
                )
            }
        }
    }

    /**
     * A saved story tapped in the list opens in the story pager, with the saved stories to swipe
     * through; without a MainActivity host the tap does nothing.
     */
    private fun openBookmark(article: Article) {
        val host = activity as? MainActivity ?: return
        NavigationHelper.openArticle(host, article, null, viewModel.bookmarks.value, 2)
    }

    private fun refreshDarkMode() {
        // Runs on every resume, so a theme changed on another screen is picked up on return.
        darkModeState.value = WelredorHolder.getCurrentColorTheme().isDarkMode()
        viewModel.getDarkMode()
    }

    override fun onResume() {
        super.onResume()
        LogTree.logger.tag("FragmentLifecycle")
        LogTree.onScreenResumed()
        CurrentScreenBook.write(CurrentScreen.BOOKMARKS)
        // Relies on analyticsManager, which onAttach has already set. A null AdLiteConfig.enabled
        // is passed as false.
        ArticleShareRouter.showArticleDialogDefaults(
            analyticsManager, activity, "Bookmarks", "BookmarkListFragment", null, null, null, null, null, null, null,
            "NO", null, AppRoutes.bookmarksUrl, null, null, null, null, null, null,
            AdLiteConfig.enabled ?: false, AdLiteConfig.isEnabled(), false, 83722232
        )
        refreshDarkMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DonationPromptTracker.trackScreenView(ScreenView.BOOKMARKS)
    }

    override fun provideData(): Any? {
        // Double-checked locking creates the holder at most once under concurrent calls, and later
        // calls skip the lock entirely.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentHolder(this)
                }
            }
        }
        return componentManager!!.provideData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both overloads run the same two steps. The null check and the injected flag make any
        // second run a no-op.
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = contextWrapper
        // A wrapper from an earlier attach must unwrap to this same activity, otherwise checkState
        // fails.
        ResultChecks.checkState(wrapperContext == null || ComponentHolder.unwrapContext(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.")
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this fragment get a LayoutInflaterContext built from the inflater
        // and this fragment, not the inflater's bare context.
        return inflater.cloneInContext(LayoutInflaterContext(inflater, this))
    }

    /**
     * Once attached, returns the wrapper rather than the raw context and creates it on demand.
     * With no base context it returns null, unless hasBaseContext was set.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = LayoutInflaterContext(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // The provided object is cast to ArticleSwipeMarker and then to FragmentComponentImpl.
            // Any other type throws ClassCastException here.
            val component = (provideData() as ArticleSwipeMarker) as net.sydalor.android.appdi.FragmentComponentImpl
            analyticsManager = component.appComponent.analyticsDispatcherProvider.get() as AnalyticsDispatcher
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // The default factory is wrapped, so view models obtained here go through Hilt's view
        // model factory first.
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
