package mnn.Android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import mnn.Android.R
import mnn.Android.ui.controls.APToolbar

/**
 * Base of the app's screens: it hosts the view from onCreateViewEx under a loading indicator and
 * an error view, and sets up the screen's toolbar (the view with id _toolbar) from the title,
 * menu and back-button settings that subclasses give.
 */
abstract class BaseFragment : Fragment(), Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private var loadingView: View? = null
    private var errorView: View? = null

    /**
     * Owner of the current view's lifecycle; null while the fragment has no view.
     */
    var customViewLifecycleOwner: LifecycleOwner? = null
        private set

    /**
     * Name of the screen, used by analytics as the referring page.
     */
    open val pageName: String
        get() = customPageName ?: javaClass.simpleName

    private var customPageName: String? = null

    /**
     * Sets the screen name that analytics reports for this screen.
     */
    fun setPageName(name: String) {
        customPageName = name
    }

    /**
     * Creates the screen's own view.
     */
    open fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = onCreateViewEx(inflater, container, savedInstanceState) ?: return null
        val root = inflater.inflate(R.layout.fragment_base_oldmnn, container, false) as FrameLayout
        root.addView(content, 0)
        loadingView = root.findViewById<ProgressBar>(R.id._base_loading)
        errorView = root.findViewById(R.id._base_error)
        root.findViewById<View>(R.id._base_error_retry).setOnClickListener { onRefresh() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customViewLifecycleOwner = viewLifecycleOwner
        view.findViewById<APToolbar>(R.id._toolbar)?.let { toolbar ->
            toolbar.init(this, getToolbarTitle(), null, getToolbarMenuResId(), this,
                    isToolbarBackButtonEnabled(), View.OnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() })
            onToolbarMenuCreated(toolbar.menu)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        customViewLifecycleOwner = null
        loadingView = null
        errorView = null
    }

    /**
     * True while the loading indicator is shown.
     */
    val isLoadingShown: Boolean
        get() = loadingView?.visibility == View.VISIBLE

    /**
     * True for a details screen shown as a page of a pager screen (a child fragment), false for a
     * screen on the main stack.
     */
    val isInFeedPager: Boolean
        get() = parentFragment != null

    open fun isToolbarBackButtonEnabled(): Boolean = false

    open fun getToolbarTitle(): String? = null

    open fun getToolbarMenuResId(): Int = 0

    open fun onToolbarMenuCreated(menu: Menu) {
    }

    /**
     * Called by the host on back; true when the screen handled it.
     */
    open fun onBackPressed(): Boolean = false

    override fun onMenuItemClick(item: MenuItem): Boolean = false

    override fun onRefresh() {
    }

    fun showLoading() {
        showLoadingEx()
    }

    fun hideLoading() {
        hideLoadingEx()
    }

    open fun showLoadingEx() {
        loadingView?.visibility = View.VISIBLE
    }

    open fun hideLoadingEx() {
        loadingView?.visibility = View.GONE
    }

    open fun showError(exception: Throwable, enableRefresh: Boolean = true) {
        val errorView = errorView ?: return
        val owner = customViewLifecycleOwner ?: return
        ErrorUtils.showError(exception, this, errorView.findViewById<TextView>(R.id._base_error_title),
                errorView.findViewById<TextView>(R.id._base_error_description))
        errorView.findViewById<View>(R.id._base_error_retry).visibility = if (enableRefresh) View.VISIBLE else View.GONE
        errorView.visibility = View.VISIBLE
    }

    open fun hideError() {
        errorView?.visibility = View.GONE
    }

    fun showErrorSnackbar(exception: Throwable) {
        val view = view ?: return
        Snackbar.make(view, ErrorUtils.getSnackbarErrorDescription(exception), Snackbar.LENGTH_LONG).show()
    }
}
