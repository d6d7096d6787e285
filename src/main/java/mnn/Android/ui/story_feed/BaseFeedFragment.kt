/*
 * Shared base for feed screens that show server data in a RecyclerView from the fragment_feed
 * layout. It registers on the default EventBus in onCreate and unregisters in onDestroy, so
 * account updates, breaking news and Nativo placeholder removals can arrive while no view exists.
 * onViewCreated builds the adapter and then calls the subclass's customizeToolbar. Breaking news
 * is forwarded on the main thread to the overridable onBreakingNewsReceived hook.
 */
package mnn.Android.ui.story_feed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import mnn.Android.R
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.api.event.BreakingNewsEvent
import mnn.Android.api.event.RemoveNativoItemEvent
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.ServerDataViewModel
import mnn.Android.ui.UiUtils
import mnn.Android.ui.ads.NativoPlaceholderItem
import mnn.Android.ui.controls.TopicFeedAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFeedFragment<TInput, TData, TModel: ServerDataViewModel<TInput, TData>> : ServerDataFragment<TInput, TData, TModel>() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: TopicFeedAdapter

    protected abstract fun customizeToolbar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    open fun onMessageEvent(event: AccountUpdatedEvent) {
        // Registration happens in onCreate, before the adapter exists, so the check skips events
        // that arrive before onViewCreated; otherwise the whole list is redrawn.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UiUtils.setupLinearRecyclerView(requireContext(), _recycler_view)
        // Runs after the adapter is assigned, so subclasses can inspect it while customizing.
        customizeToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so a destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    open fun onMessageEvent(event: BreakingNewsEvent) {
        // Events may arrive on any thread; the UI reacts on the main thread
        Handler(Looper.getMainLooper()).post {
            onBreakingNewsReceived()
        }
    }

    @Subscribe
    open fun onMessageEvent(event: RemoveNativoItemEvent) {
        // Removes only a placeholder that lies within range. With 5 items, position 5 does
        // nothing, and position 2 is removed only if it holds a NativoPlaceholderItem. Only that
        // one row is animated out, with no full reload.
        if (adapter.itemCount > event.position &&
            adapter.getItem(event.position) is NativoPlaceholderItem) {
            adapter.remove(event.position)
            adapter.notifyItemRemoved(event.position)
        }
    }

    /**
     * Empty by default; subclasses override it to react to breaking news.
     */
    open fun onBreakingNewsReceived() {
    }
}

// View look-ups of the fragment_feed layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(mnn.Android.R.id._recycler_view)
