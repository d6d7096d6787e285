package com.torvalix.app.ui.bindable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LatestVideosPlaylistLayoutManager : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    // Each item is sized to a little under half of the list's width.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Called for each item, so every item's width is set to 47% of the current list width.
        // Example: a 1000 px list gives 470 px items.
        lp?.width = (width * 0.47).toInt()
        return true
    }
}
