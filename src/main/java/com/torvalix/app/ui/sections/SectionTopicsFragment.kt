/*
 * Hosts the sections tab as a Compose screen and turns its taps into navigation calls on the host
 * MainActivity. Dependencies come from a ComponentHolder that provideData builds when first needed
 * and that onAttach reads, while the view models come from Hilt's fragment factory. Each onResume
 * refreshes the theme state, sends analytics and EventBus notices, reads the saved user location
 * and asks SectionsViewModel to load sections, so the data is requested every time the tab comes
 * back to the foreground.
 */
package com.torvalix.app.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.models.NavState

import dagger.hilt.android.AndroidEntryPoint

import io.paperdb.Paper

import javax.inject.Inject

import mnn.Android.R

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.callbacks.LocationHelper
import net.sydalor.android.donation.DonationPromptTracker
import net.sydalor.android.config3.EnvironmentConfig
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.logging.LogTree
import net.sydalor.android.navigation.EntryPoints
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.sections.SectionsViewModel
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.wrapper.TargetWrapper
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.provider.DataProvider

@AndroidEntryPoint
class SectionTopicsFragment : Fragment(), DataProvider {

    @Inject lateinit var analyticsManager: AnalyticsDispatcher
    lateinit var uiHelper: LocationHelper
    private var mainActivity: MainActivity? = null
    /**
     * Read once when the fragment is constructed. When the config or its UUID is null, the empty
     * string is what reaches loadSections.
     */
    val configKey = EnvironmentConfig.config?.pageNavigationUUID ?: ""
    val viewModel: SectionsViewModel by viewModels()
    /**
     * Compose state, so writing it in onResume recomposes the screen with the current theme. The
     * initial value serves the first composition, which runs before onResume.
     */
    private val isDarkModeState = mutableStateOf(WelredorHolder.getCurrentColorTheme().isDarkMode())

    /**
     * Volatile, together with the synchronized block in provideData, gives double-checked
     * creation: a thread that finds the holder already built uses it, and no second
     * ComponentHolder is made.
     */
    @Volatile
    private var componentManager: ComponentHolder? = null
    /**
     * Set on the first attach, so an instance that is detached and reattached does not look up its
     * dependencies again.
     */
    private var injected = false

    /** The fragment's component, built once from the host activity's. */
    override fun provideData(): Any {
        if (componentManager == null) {
            synchronized(this) {
                if (componentManager == null) componentManager = ComponentHolder(this)
            }
        }
        return componentManager!!.provideData()
    }

    /** The view models come from the app's component, as Hilt's fragment factory makes them. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The cast needs provideData to return a FragmentComponentImpl. Any other type throws
            // ClassCastException during attach.
            val appComponent = (provideData() as net.sydalor.android.appdi.FragmentComponentImpl).appComponent
            analyticsManager = appComponent.analyticsDispatcherProvider.get() as AnalyticsDispatcher
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the host is not a MainActivity, and then every navigation callback below does
        // nothing.
        mainActivity = activity as? MainActivity

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so the composition
            // does not outlive onDestroyView while the fragment itself stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Kept in the composition, so the bottom sheet flag starts out false again
                // whenever the view is recreated.
                val showAllTopicsBottomSheetTrigger = remember { mutableStateOf(false) }
                SectionTopicsFragmentComposable(
                    viewModel = viewModel,
                    showAllTopicsBottomSheetTrigger = showAllTopicsBottomSheetTrigger,
                    onSectionAction = { action ->
                        when (action) {
                            is SectionAction.SectionTap -> {
                                mainActivity?.navigateToSectionDetails(action.id)
                            }
                            is SectionAction.TopStoryTap -> {
                                mainActivity?.navigateToSectionTopStoryDetails(action.id)
                            }
                            is SectionAction.ShowAllTopicsBottomSheet -> {
                                showAllTopicsBottomSheetTrigger.value = true
                            }
                        }
                    },
                    onTopicAction = { action ->
                        when (action) {
                            is SectionTopicAction.TopicTap -> {
                                // The topic's own parentTopicTitle takes precedence over the
                                // action's; if both are null, the id becomes the text "null". Tags
                                // are stripped from the title, so "<b>World</b>" becomes "World".
                                // A topic with empty subData is sent as a right arrow click.
                                action.topic.let {
                                    mainActivity?.navigateToSection(
                                        id = it.parentTopicTitle ?: (action.parentTopicTitle).toString(),
                                        title = it.title.replace(Regex("</?(.*?)>"), ""),
                                        graphqlQueryType = action.topic.graphqlQueryType,
                                        graphqlPath = action.topic.graphqlPath,
                                        isRightArrowClick = it.subData.isNullOrEmpty()
                                    )
                                }
                            }
                            is SectionTopicAction.SeeAllTap -> {
                                // No graphqlPath is passed here, and this tap always counts as a
                                // right arrow click.
                                mainActivity?.navigateToSection(
                                    id = action.id,
                                    title = action.title,
                                    graphqlQueryType = action.graphqlQueryType,
                                    isRightArrowClick = true
                                )
                            }
                        }
                    },
                    isDarkModeState = isDarkModeState.value,
                    onEditClick = { mainActivity?.navController?.navigate(R.id.navigation_section_edit) },
                    onLocalNewsClick = { mainActivity?.navController?.navigate(R.id.navigation_local_news) }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down, which can happen while the fragment instance stays
        // alive.
        analyticsManager.reset()
    }

    override fun onResume() {
        super.onResume()
        LogTree.setTagFor("FragmentLifecycle").logInfo()
        val isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
        isDarkModeState.value = isDarkMode
        val url = AppRoutes.sectionUrl
        // Passes the sections route and the AdLite flags, with a null enabled value treated as
        // false.
        ArticleShareRouter.showArticleDialogDefaults(
            analyticsManager, activity, "Sections Tab", "SectionTopicsFragment",
            null, null, null, null, null, null, "Section", "NO", null, url,
            null, null, null, null, null, null,
            AdLiteConfig.enabled ?: false, AdLiteConfig.isEnabled(), false, 83705848
        )
        analyticsManager.openTitledUrl(url, "Section")
        // Tells EventBus subscribers which navigation item is selected and that the sections entry
        // point was reached.
        EventBus.getDefault().post(NavState(R.id.navigation_sections))
        EventBus.getDefault().post(EntryPoints.sectionsEvent())
        // A failed read from the location book is logged and treated as a missing location, so
        // loadSections still runs, with a null geo code.
        val location: UserLocation? = try {
            Paper.book().read<UserLocation>("location_book")
        } catch (e: Exception) {
            LogTree.setTagFor("LocationBook").logError()
            null
        }
        LogTree.logDebug(location.toString())
        // Called on every resume without forcing a refresh; whether cached sections are reused is
        // decided inside SectionsViewModel.
        viewModel.loadSections(
            configApiKey = this.configKey,
            userGeoCode = location?.code,
            forceRefresh = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records sections as the current screen and counts a screen view for donation prompts
        // each time the view is created.
        CurrentScreenBook.write(CurrentScreen.SECTIONS)
        DonationPromptTracker.trackScreenView(
            ScreenView.SECTIONS
        )
        // uiHelper is lateinit and assigned only here, so reading it before onViewCreated throws.
        uiHelper = LocationHelper(TargetWrapper(this), requireContext(), this)
    }
}
