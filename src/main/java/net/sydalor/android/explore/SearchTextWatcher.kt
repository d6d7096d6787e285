package net.sydalor.android.explore

import android.text.Editable
import android.text.TextWatcher
import com.torvalix.app.ui.explore.ExploreFragment

/** Keeps the explore screen's query in step with the search box as the user types. */
class SearchTextWatcher(private val fragment: ExploreFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.query = s?.toString() ?: ""
    }
}
