/*
 * Callbacks for a poll's voter-filter and week-filter clicks, each passing the available choices,
 * the adapter position and a nullable card id.
 */
package mnn.Android.ui.recycler

import mnn.Android.api.data.story.Voter

/**
 * Listener for polls filter changes.
 */
interface PollFilterListener {

  fun onVoterFilterClicked(availableVoters: List<Voter>, adapterPosition: Int, cardId: String?)

  fun onWeekFilterClicked(availableWeeks: List<Int>, adapterPosition: Int, cardId: String?)

}
