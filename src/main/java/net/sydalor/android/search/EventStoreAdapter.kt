package net.sydalor.android.search

import androidx.fragment.app.Fragment

/**
 * The listener a recent-search row holds: the screen showing the row, which a tap on the row
 * searches again and whose list a removal refreshes (see listitems.SearchTermClickListener).
 */
class EventStoreAdapter(@JvmField val fragment: Fragment)
