/*
 * Abstract fragment that displays server data loaded by a matching ServerDataViewModel subclass,
 * which keeps the data across rotation. Once the view exists, it observes the model's loading,
 * data and error LiveData and sends them to the loading, content and error UI. It then passes its
 * input and any initial data to the model and starts a load only when needed. A pull-to-refresh
 * forces a reload, and a SwipeRefreshLayout found in the view replaces the base loading indicator.
 */
package mnn.Android.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonSyntaxException
import mnn.Android.R
import mnn.Android.api.tasks.TopStoriesFeedParameters
import mnn.Android.api.tasks.TopicFeedParameters
import mnn.Android.api.tasks.VideoParameters
import mnn.Android.extensions.getGenericClassParameter
import mnn.Android.extensions.logD
import si.garratia.inuit.android.serverapi.NoContentException

/**
 * Fragment containing Android Architecture View Model. View model passes calls to this fragments according to Fragment lifecycle. View model preserves
 * data between screen rotation.
 */
abstract class ServerDataFragment<TInput, TData, TModel : ServerDataViewModel<TInput, TData>> : BaseFragment() {
    /**
     * Index 2 picks TModel, because the type parameters are counted TInput 0, TData 1, TModel 2.
     */
    @Suppress("UNCHECKED_CAST")
    protected val viewModelClass = getGenericClassParameter<TModel>(javaClass, ServerDataFragment::class.java, 2) as Class<TModel>
    /**
     * Automatically created view model for fragment data handling.
     */
    protected val viewModel by lazy { ViewModelProviders.of(this).get(viewModelClass) }
    /**
     * This is set only between onViewCreated and onDestroyView. It is null when the layout has no
     * view with id R.id.swipe_refresh_layout.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * This becomes true after the first non-null data is shown and decides whether a later error
     * appears as a snackbar or a full error.
     */
    protected var contentShown = false
    protected var swipeRefreshLayoutEnabled = true
        set(value) {
            field = value
            swipeRefreshLayout?.isEnabled = value
        }

    @Suppress("DEPRECATION")
    override fun showLoadingEx() {
        val swipeRefreshLayout = swipeRefreshLayout
        // With a swipe layout, its spinner is used instead of the base class's loading UI.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = true
            return
        }

        super.showLoadingEx()
    }

    @Suppress("DEPRECATION")
    override fun hideLoadingEx() {
        val swipeRefreshLayout = swipeRefreshLayout
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
            return
        }
        super.hideLoadingEx()
    }

    /**
     * Input passed to the view model when loading data.
     */
    abstract fun getInput(): TInput?

    protected open fun getInitialData(): TData? {
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to the view's lifecycle owner, so they detach when the view is
        // destroyed.
        customViewLifecycleOwner?.let { lifecycleOwner -> observeViewModel(lifecycleOwner) }
    }

    protected open fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.isLoading.observe(lifecycleOwner, Observer { value ->
            if (value == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.data.observe(lifecycleOwner, Observer { data ->
            if (data != null) {
                logD("${javaClass.simpleName} :: show data")
                showData(data)
                contentShown = true
            }
        })
        viewModel.error.observe(lifecycleOwner, Observer { error ->
            if(error != null){
                // A JsonSyntaxException raised for these three input types switches the model to
                // its fallback instead of showing an error.
                if ((error is JsonSyntaxException && (getInput() is VideoParameters || getInput() is TopicFeedParameters || getInput() is TopStoriesFeedParameters))) {
                    viewModel.fallback.postValue(true)
                } else if (contentShown && error !is NoContentException) {
                    logD("${javaClass.simpleName} :: show error snackbar - $error")
                    showErrorSnackbar(error)
                    viewModel.error.value = null
                } else {
                    logD("${javaClass.simpleName} :: show error - $error")
                    showError(error)
                }
            } else {
                hideError()
            }
        })

        // This step runs after the observers are attached so that any data it sets is delivered.
        // After a rotation, the model's earlier load has already cleared isInitialLoadNeeded, so
        // nothing reloads and LiveData redelivers the last values.
        viewModel.setInitialData(getInput(), getInitialData())
        if (viewModel.isInitialLoadNeeded) {
            viewModel.load()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshLayout = null
        // A recreated view starts with full-screen error handling again until data arrives.
        contentShown = false
    }

    /**
     * Handles showing of data, received from view model.
     */
    abstract fun showData(data: TData)

    @CallSuper
    override fun onRefresh() {
        // A forced load clears the cache for the input and receives no stale data.
        viewModel.load(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.apply {
            UiUtils.setupSwipeRefreshLayout(requireContext(), this)
            setOnRefreshListener(this@ServerDataFragment)
            isEnabled = swipeRefreshLayoutEnabled
        }
    }
}
