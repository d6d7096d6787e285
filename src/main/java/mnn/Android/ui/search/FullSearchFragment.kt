/*
 * Base screen for full search: it reads the term from the input field, posts it through the
 * inherited data-posting flow, and sends the response to success or error display. On view
 * creation it wires the clear button and the keyboard. Once the view model is observed, it asks
 * the view model to replay cached results. Subclasses supply the layout and extend onSuccess to
 * render the results.
 */
package mnn.Android.ui.search

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner


import mnn.Android.api.data.FullSearchResponse
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.PostDataFragment
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.validating.SimpleTextWatcher

abstract class FullSearchFragment : PostDataFragment<String, FullSearchResponse, FullSearchViewModel>() {


    override fun onRefresh() {
        super.onRefresh()

        // Trimming means a term of only spaces counts as empty. In that case no request is posted,
        // and hideLoading ends the loading state because no response will arrive to end it.
        val searchTerm = _et_search_input.text.toString().trim()
        if (searchTerm.isNotEmpty()) {
            postData(searchTerm)
        } else {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _et_search_input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Visibility follows count, the number of characters inserted by this edit: typing
                // one letter gives 1 and shows the button, a backspace gives 0 and hides it.
                // INVISIBLE keeps the button's space, so the field does not shift.
                if (count > 0) {
                    _btn_clear_text?.visibility = View.VISIBLE
                } else {
                    _btn_clear_text?.visibility = View.INVISIBLE
                }
            }
        })

        _btn_clear_text.setOnClickListener {
            _et_search_input.text.clear()
            // Focus is requested before the keyboard is shown so typed input goes to the cleared
            // field. The cast requires a MainActivity host.
            if (!_et_search_input.hasFocus())
                _et_search_input.requestFocus()

            KeyboardUtils.showKeyboard(context as MainActivity, _et_search_input)
        }

        // The flag stays true until a subclass clears it, so only view creations after that open
        // without the keyboard.
        if (openKeyboardOnLoad)
            KeyboardUtils.showKeyboard(context as MainActivity, _et_search_input)
    }

    override fun onSuccess(data: FullSearchResponse) {
        hideError()
    }

    override fun onFailure(exception: Throwable) {
        showError(exception)
    }

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(lifecycleOwner)
        // This runs after the superclass has set up its observation, and then asks the view model
        // for cached results.
        viewModel.loadPreviousResultsFromCache()
    }

    var openKeyboardOnLoad = true

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }


}

// View look-ups of the fragment_full_search_phone layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._btn_clear_text: android.view.View get() = requireView().findViewById(mnn.Android.R.id._btn_clear_text)
/**
 * Each access calls requireView and findViewById again, so it throws if the fragment has no view
 * yet.
 */
private val androidx.fragment.app.Fragment._et_search_input: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_search_input)
