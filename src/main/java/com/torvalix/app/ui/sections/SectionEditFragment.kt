/*
 * Shows the sections list in a RecyclerView that can be reordered by dragging, with two buttons in
 * the header. On attach it wraps the context and pulls the analytics dispatcher, once, from a
 * component holder that is created lazily. onCreateView looks up the required views and throws if
 * one is missing; onViewCreated then applies the color theme, wires the buttons, drag helper and
 * adapter observer, and fills the list. Topics come from the Paper store when it holds any, and
 * otherwise from the view model after a load request. updateSections rebuilds the adapter items
 * and the position map together.
 */
package com.torvalix.app.ui.sections

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.common.section.SectionTopicV2
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.google.android.material.button.MaterialButton
import io.paperdb.Paper
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.appdi.FragmentComponentImpl
import net.sydalor.android.article4.SectionEditListItem
import net.sydalor.android.articlefeed.CallbackForwarder
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.config3.EnvironmentConfig
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.sections.SectionTopicRemover
import net.sydalor.android.fanout.AnalyticsDispatcher
import dagger.hilt.android.flags.FragmentGetContextFix
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.managers.LayoutInflaterContext
import androidx.lifecycle.ViewModelProvider.Factory
import net.sydalor.android.logging.LogTree
import net.sydalor.android.observers.DataObserver
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.sections.SectionEditClickListener
import net.sydalor.android.sections.SectionDragCallback
import net.sydalor.android.sections.SectionEditCallback
import net.sydalor.android.sections.TopicsViewModel
import net.sydalor.android.tasks3.WelredorHolder
import androidx.recyclerview.widget.ItemTouchHelper
import net.sydalor.android.events.ScreenEvents
import net.sydalor.android.viewbinding.ReadMoreItemBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import net.sydalor.android.views.ViewFinder

class SectionEditFragment : Fragment(), DataProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!, so
     * it relies on onCreateView having returned normally.
     */
    var binding: ReadMoreItemBinding? = null
    val viewModel: TopicsViewModel by viewModels()

    /**
     * Guards the lazy creation of componentManager in provideData.
     */
    private val componentLock = Any()
    private var injected = false
    private var hiltContextWrapper: LayoutInflaterContext? = null
    /**
     * Lets getContext return the wrapper even while super.getContext() is null, when the fix check
     * returned true.
     */
    private var hasAttachedContext = false

    // Provided by the fragment component when the fragment is attached
    lateinit var analyticsManager: AnalyticsDispatcher

    @Volatile
    private var componentManager: ComponentHolder? = null

    /**
     * Falls back to an empty string when the config or its UUID is null; passed to loadTopics.
     */
    val sectionSource = EnvironmentConfig.config?.pageNavigationUUID ?: ""
    @JvmField val sectionAdapter = GroupieAdapter()
    /**
     * Maps each index in the filtered list to its topic. It is rebuilt in updateSections, so an
     * index matches the adapter position.
     */
    @JvmField var topicsByPosition: HashMap<Int, SectionTopicV2> = HashMap()
    /**
     * Insertion-ordered, and a repeated title is stored once.
     */
    @JvmField val selectedTitles = LinkedHashSet<String>()
    /**
     * Captured on the first updateSections call only; later calls keep the first title list.
     */
    @JvmField var sectionTitles: ArrayList<String>? = null


    val dataObserver = DataObserver(this, 1)
    private var observerRegistered = false

    /**
     * Routes viewModels() through the Hilt fragment factory, which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: Factory
          get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = hiltContextWrapper
        // A second attach must carry the same activity that the existing wrapper was built around.
        ResultChecks.checkState(
            contextWrapper == null || ComponentHolder.unwrapContext(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both onAttach overloads run the same two steps; the null check and the injected flag
        // turn repeats into no-ops.
        ensureContext()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(mnn.Android.R.layout.fragment_sections_edit_view, container, false)
        // initialize view binding, remembering which required view is missing
        var missingId = mnn.Android.R.id.buttonDone
        val mButtonDone = ViewFinder.findChildViewById(view, mnn.Android.R.id.buttonDone) as MaterialButton?
        if (mButtonDone != null) {
            missingId = mnn.Android.R.id.buttonReset
            val mButtonReset = ViewFinder.findChildViewById(view, mnn.Android.R.id.buttonReset) as MaterialButton?
            if (mButtonReset != null) {
                missingId = mnn.Android.R.id.recycler
                val mRvEdit = ViewFinder.findChildViewById(view, mnn.Android.R.id.recycler) as RecyclerView?
                if (mRvEdit != null) {
                    missingId = mnn.Android.R.id.textTitle
                    val mTitle = ViewFinder.findChildViewById(view, mnn.Android.R.id.textTitle) as ScaledHeadlineTextView?
                    if (mTitle != null) {
                        missingId = mnn.Android.R.id.toolbar
                        // The toolbar is only checked for presence and is not kept in the binding.
                        if (ViewFinder.findChildViewById(view, mnn.Android.R.id.toolbar) as ConstraintLayout? != null) {
                            // Assumes the root of the layout is a ConstraintLayout; any other root
                            // throws ClassCastException.
                            val layout = view as ConstraintLayout
                            binding = ReadMoreItemBinding(layout, mButtonDone, mButtonReset, mRvEdit, mTitle, 3)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Unregistered here rather than in onDestroyView because the adapter outlives each view. A
        // recreated view keeps the registration made by the first onViewCreated.
        sectionAdapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val parentInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflates child views with the fragment's context wrapper instead of the parent's
        // context.
        return parentInflater.cloneInContext(LayoutInflaterContext(parentInflater, this))
    }

    override fun provideData(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentHolder(this)
                }
            }
        }
        return componentManager!!.provideData()
    }

    fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so a later attach skips the lookup even if this
            // one threw.
            injected = true
            // Throws ClassCastException if the holder returns something other than
            // FragmentComponentImpl.
            analyticsManager = (provideData() as FragmentComponentImpl)
                .appComponent.analyticsDispatcherProvider.get() as AnalyticsDispatcher
        }
    }

    fun ensureContext() {
        // Built only once; later calls keep the wrapper made around the first context.
        if (hiltContextWrapper == null) {
            hiltContextWrapper = LayoutInflaterContext(super.getContext(), this)
            hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix flag is false; otherwise
        // returns the wrapper, building it if needed.
        return if (super.getContext() == null && !hasAttachedContext) {
            null
        } else {
            ensureContext()
            hiltContextWrapper
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(ScreenEvents.sectionEditViewed())
        LogTree.tree.tag("FragmentLifecycle")
        LogTree.debug()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // White background for the day theme, black for the night theme.
        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> (binding!!.contentLayout as RecyclerView).setBackgroundResource(mnn.Android.R.color.white)
            ColorTheme.NIGHT -> (binding!!.contentLayout as RecyclerView).setBackgroundResource(mnn.Android.R.color.black)
        }
        (binding!!.thumbnail as ScaledHeadlineTextView).setText("SECTIONS")
        (binding!!.shareIcon as MaterialButton).setOnClickListener(SectionEditClickListener(this, 0))
        (binding!!.readMoreText as MaterialButton).setOnClickListener(SectionEditClickListener(this, 1))

        (binding!!.contentLayout as RecyclerView).apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = sectionAdapter
            // The drag callback gets both the adapter and the fragment, so it can act on the
            // adapter items and call back into the fragment.
            ItemTouchHelper(SectionDragCallback(sectionAdapter, this@SectionEditFragment)).attachToRecyclerView(this)
            // Keeps up to 100 off-screen item views attached to the RecyclerView before they go to
            // the shared recycled pool.
            setItemViewCacheSize(100)
        }

        if (!observerRegistered) {
            sectionAdapter.registerAdapterDataObserver(dataObserver)
            observerRegistered = true
        }

        // A failed read is logged and treated the same as having no saved topics.
        val savedTopics = try {
            Paper.book().read<HashMap<Int, SectionTopicV2>>("save_section_topics_v2")
        } catch (e: Exception) {
            LogTree.error()
            null
        }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        if (savedTopics.isNullOrEmpty()) {
            viewModel.topics.observe(viewLifecycleOwner, CallbackForwarder(2, SectionEditCallback(this, 0)))
            TopicsViewModel.loadTopics(viewModel, sectionSource)
        } else {
            val list = mutableListOf<SectionTopicV2>()
            // The list follows the map's key iteration order, and keys whose value is null are
            // skipped.
            savedTopics.keys.forEach { position ->
                savedTopics[position]?.let {
                    list.add(it)
                    selectedTitles.add(it.title)
                }
            }
            updateSections(list)
        }
    }


    fun updateSections(topics: List<SectionTopicV2>) {
        val colorTheme = WelredorHolder.getCurrentColorTheme()
        LogTree.tree.tag("SectionEditFragment")
        LogTree.debug()
        // Both are cleared first, so a repeated call replaces the items instead of appending to
        // them.
        sectionAdapter.clear()
        topicsByPosition.clear()

        // Drops two titles before indexing. For example, [Top, Local News, Sports] becomes [Top,
        // Sports], with Sports at index 1.
        val topicsFiltered = topics.filter { it.title != "Local News" &&  it.title != "Bookmarks"}
        if (sectionTitles == null) {
            sectionTitles = ArrayList(topicsFiltered.map { it.title })
        }

        // When context is null the topic is skipped, and its index gets no entry in
        // topicsByPosition. The cast holds because getContext returns the LayoutInflaterContext
        // wrapper.
        topicsFiltered.forEachIndexed { index, topicV2 ->
            context?.let { ctx ->
                val newsCard = SectionEditListItem(
                    ctx as LayoutInflaterContext,
                    topicV2.contentId.orEmpty(),
                    topicV2.title,
                    colorTheme,
                    SectionTopicRemover(this)
                )
                sectionAdapter.add(newsCard)
                // Items are added in index order, so this key equals the item's adapter position.
                topicsByPosition[index] = topicV2
            }
        }
    }

}
