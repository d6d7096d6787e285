/*
 * Shows a card that lists teams with their medal counts. Each column header sorts the list, and a
 * button can expand or shorten a long list. MedalCountItem holds the bound data and, on bind,
 * passes all of it to Holder.setContent. That method resets the holder's per-bind state, fills the
 * title, update date and optional link, and fills a nested adapter with one OlympicTeamItem per
 * visible entry. The sort and show-all listeners change the holder's order, sort state or expanded
 * flag, then call refreshTeams, which rebuilds the nested adapter from the first getVisibleCount()
 * entries.
 */
package mnn.Android.ui.recycler

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import mnn.Android.R
import mnn.Android.api.data.story.MedalCount
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APButton
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.OnSingleClickListener
import mnn.Android.ui.controls.TopicFeedAdapter
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Carries the card's data unchanged from construction to bind; a null teamLimitAPI makes binding
 * throw, because setContent unwraps it with !!.
 */
@HolderCreator(holder = MedalCountItem.Holder::class, layout = R.layout.item_medal_count)
class MedalCountItem(
    private val medalCounts: List<MedalCount>?, private val medalsUpdated: Date?,
    private val cardTitle: String?, private val hubPeekLinkText: String?, private val hubPeekTagId: String?,
    private val hubPeekTagName: String?, private val teamLimitAPI: Int?, private val layoutManager: RecyclerView.LayoutManager? = null
) : AnnotationRecyclerItem() {

    /**
     * Points at the most recently bound holder and is replaced on every bind.
     */
    private var holder: Holder? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).apply {
            this@MedalCountItem.holder = this
            // The adapter position is passed along only so the outer list can scroll back to this
            // card when its team list collapses.
            this@MedalCountItem.holder?.setContent(medalCounts = medalCounts, medalsUpdated = medalsUpdated,
                    cardTitle = cardTitle, hubPeekLinkText = hubPeekLinkText,
                    hubPeekTagId= hubPeekTagId, hubPeekTagName = hubPeekTagName,
                    teamLimitAPI = teamLimitAPI, layoutManager = layoutManager, position = position)
        }
    }

    /**
     * These fields outlive a single bind because the view holder is recycled, so setContent resets
     * each of them before the card is filled.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Starts as the bound list and is replaced by a new sorted list on each sort click, so the
         * bound list itself is never reordered.
         */
        private var medalCounts: List<MedalCount>? = null
        /**
         * A positive value caps the rows at that many teams and rules out the show-all button;
         * zero means no fixed cap.
         */
        private var teamLimit: Int = 0
        private var hasShowAllButton = false
        private var expanded = false
        /**
         * Rows shown while collapsed; the show-all button appears only for more than this many
         * teams and a teamLimit of zero.
         */
        private val defaultLimit = 20
        /**
         * Reset to TOTAL_DESC on each bind without sorting, so the first order shown is the order
         * the data arrived in.
         */
        private var sortState: SortState = SortState.TOTAL_DESC

        /**
         * Clicking the column that is already descending switches it to ascending; a click on any
         * other column sorts that column descending.
         */
        enum class SortState {
            GOLD_DESC, GOLD_ASC, SILVER_DESC, SILVER_ASC, BRONZE_DESC, BRONZE_ASC, TOTAL_DESC, TOTAL_ASC
        }

        companion object {
            /**
             * The item's context must be a MainActivity, otherwise the cast throws.
             */
            private fun openTopicFeed(holder: Holder, tagId: String?, tagName: String?, view: View?) {
                val context = holder.itemView.context
                ChildScreenOpener.openTopicFeed(
                    context as MainActivity, tagId, tagName
                )
            }
        }

        /**
         * Walks indices 0 until limit and uses getOrNull, so a limit past the end, a negative
         * limit or a null list adds fewer or no items instead of throwing.
         */
        private fun addTeams(teamAdapter: TopicFeedAdapter, medalCounts: List<MedalCount>?, limit: Int) {
            for (i in 0 until limit) {
                medalCounts?.getOrNull(i)?.let {
                    teamAdapter.add(OlympicTeamItem(it))
                }
            }
        }

        /**
         * Example with 25 teams: teamLimit 5 gives 5; teamLimit 0 while collapsed gives 20;
         * expanded gives 25. A negative teamLimit falls through to the full size, since
         * hasShowAllButton also requires teamLimit to be zero.
         */
        private fun getVisibleCount(): Int {
            return when {
                teamLimit > 0 -> teamLimit
                hasShowAllButton && !expanded -> defaultLimit
                else -> medalCounts?.size ?: 0
            }
        }

        private fun createSeeMoreListener(hubPeekTagId: String?, hubPeekTagName: String?) = View.OnClickListener { view ->
            openTopicFeed(this, hubPeekTagId, hubPeekTagName, view)
        }

        /**
         * Only the active column can show an up arrow, and only in its ascending state; every
         * other column shows a down arrow.
         */
        private fun updateSortIcons() {
            val arrowUp = R.drawable.ic_arrow_up
            val arrowDown = R.drawable.ic_arrow_down
            
            // Update icons based on current sort state
            when (sortState) {
                SortState.GOLD_DESC, SortState.GOLD_ASC -> {
                    itemView.findViewById<ImageView>(R.id.iv_gold_sort).setImageResource(
                        if (sortState == SortState.GOLD_DESC) arrowDown else arrowUp
                    )
                    itemView.findViewById<ImageView>(R.id.iv_silver_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_bronze_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_total_sort).setImageResource(arrowDown)
                }
                SortState.SILVER_DESC, SortState.SILVER_ASC -> {
                    itemView.findViewById<ImageView>(R.id.iv_gold_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_silver_sort).setImageResource(
                        if (sortState == SortState.SILVER_DESC) arrowDown else arrowUp
                    )
                    itemView.findViewById<ImageView>(R.id.iv_bronze_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_total_sort).setImageResource(arrowDown)
                }
                SortState.BRONZE_DESC, SortState.BRONZE_ASC -> {
                    itemView.findViewById<ImageView>(R.id.iv_gold_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_silver_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_bronze_sort).setImageResource(
                        if (sortState == SortState.BRONZE_DESC) arrowDown else arrowUp
                    )
                    itemView.findViewById<ImageView>(R.id.iv_total_sort).setImageResource(arrowDown)
                }
                SortState.TOTAL_DESC, SortState.TOTAL_ASC -> {
                    itemView.findViewById<ImageView>(R.id.iv_gold_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_silver_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_bronze_sort).setImageResource(arrowDown)
                    itemView.findViewById<ImageView>(R.id.iv_total_sort).setImageResource(
                        if (sortState == SortState.TOTAL_DESC) arrowDown else arrowUp
                    )
                }
            }
        }

        /**
         * The listeners close over the list passed in here, not the holder's current order, so
         * every sort starts from the bound order; sortedBy and sortedByDescending are stable, so
         * teams with equal counts keep that order.
         */
        private fun setSortClickListeners(medalCounts: List<MedalCount>?, teamAdapter: TopicFeedAdapter) {
            itemView.findViewById<View>(R.id.gold_sort_overlay).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (sortState == SortState.GOLD_DESC) {
                        this@Holder.medalCounts = medalCounts?.sortedBy { it.goldMedalCount }
                        sortState = SortState.GOLD_ASC
                    } else {
                        this@Holder.medalCounts = medalCounts?.sortedByDescending { it.goldMedalCount }
                        sortState = SortState.GOLD_DESC
                    }
                    // The list is rebuilt with the same visible count, so a collapsed list of 20
                    // shows the first 20 teams of the new order.
                    updateSortIcons()
                    refreshTeams(teamAdapter, getVisibleCount())
                }
            })
            
            itemView.findViewById<View>(R.id.silver_sort_overlay).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (sortState == SortState.SILVER_DESC) {
                        this@Holder.medalCounts = medalCounts?.sortedBy { it.silverMedalCount }
                        sortState = SortState.SILVER_ASC
                    } else {
                        this@Holder.medalCounts = medalCounts?.sortedByDescending { it.silverMedalCount }
                        sortState = SortState.SILVER_DESC
                    }
                    updateSortIcons()
                    refreshTeams(teamAdapter, getVisibleCount())
                }
            })
            
            itemView.findViewById<View>(R.id.bronze_sort_overlay).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (sortState == SortState.BRONZE_DESC) {
                        this@Holder.medalCounts = medalCounts?.sortedBy { it.bronzeMedalCount }
                        sortState = SortState.BRONZE_ASC
                    } else {
                        this@Holder.medalCounts = medalCounts?.sortedByDescending { it.bronzeMedalCount }
                        sortState = SortState.BRONZE_DESC
                    }
                    updateSortIcons()
                    refreshTeams(teamAdapter, getVisibleCount())
                }
            })
            
            itemView.findViewById<View>(R.id.total_sort_overlay).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (sortState == SortState.TOTAL_DESC) {
                        this@Holder.medalCounts = medalCounts?.sortedBy { it.totalCount }
                        sortState = SortState.TOTAL_ASC
                    } else {
                        this@Holder.medalCounts = medalCounts?.sortedByDescending { it.totalCount }
                        sortState = SortState.TOTAL_DESC
                    }
                    updateSortIcons()
                    refreshTeams(teamAdapter, getVisibleCount())
                }
            })
        }

        /**
         * The label reflects the expanded flag at bind time; each click flips the flag, rebuilds
         * the list and swaps the label.
         */
        private fun setupShowAllButton(context: Context, teamAdapter: TopicFeedAdapter, position: Int, layoutManager: RecyclerView.LayoutManager?) {
            itemView.findViewById<APButton>(R.id.btn_show_all).run {
                setText(context.getString(if (expanded) R.string.medal_count_show_fewer_teams else R.string.medal_count_show_all_teams))
                visibility = View.VISIBLE
                setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        expanded = !expanded
                        refreshTeams(teamAdapter, getVisibleCount())
                        if (expanded) {
                            setText(context.getString(R.string.medal_count_show_fewer_teams))
                        } else {
                            setText(context.getString(R.string.medal_count_show_all_teams))
                            // Collapsing shortens the card, so the outer list scrolls back to this
                            // card's position with a fixed pixel offset; a non-null layoutManager
                            // must be a LinearLayoutManager or the cast throws.
                            layoutManager?.let { layoutManager ->
                                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,
                                    context.resources.getDimensionPixelOffset(R.dimen.medal_count_recycler_item_offset))
                            }
                        }
                    }
                })
            }
        }

        /**
         * Clears and refills the adapter from the holder's current order, then reports a full data
         * change so every row is rebound.
         */
        private fun refreshTeams(teamAdapter: TopicFeedAdapter, visibleCount: Int) {
            teamAdapter.clear()
            addTeams(teamAdapter, medalCounts, visibleCount)
            teamAdapter.notifyDataSetChanged()
        }

        fun setContent(
            medalCounts: List<MedalCount>?, medalsUpdated: Date?,
            cardTitle: String?, hubPeekLinkText: String?, hubPeekTagId: String?,
            hubPeekTagName: String?, teamLimitAPI: Int?, layoutManager: RecyclerView.LayoutManager?, position: Int
        ) {
            // Throws when teamLimitAPI is null.
            teamLimit = teamLimitAPI!!
            this.medalCounts = medalCounts
            // All per-bind state is reset before the flags are read below, so a recycled holder
            // does not keep a previous card's sort or expansion.
            hasShowAllButton = false
            expanded = false
            sortState = SortState.TOTAL_DESC
            updateSortIcons()

            val context = itemView.context
            val teamList = itemView.findViewById<RecyclerView>(R.id.team_list)
            val teamAdapter = UiUtils.setupLinearRecyclerView(context, teamList)

            cardTitle?.let {
                itemView.findViewById<TextView>(R.id.medal_count_title).text = it
            }
            UiUtils.setViewVisibility(itemView.findViewById<TextView>(R.id.medal_count_title), cardTitle != null)

            // When the date is null, the text view is left unchanged.
            medalsUpdated?.let {
                itemView.findViewById<TextView>(R.id.tv_updated).text =
                    context.getString(R.string.medal_count_updated_date, FormatUtils.getMedalCountDate(context, it))
            }

            // The link appears only when both the text and the tag id are non-blank; the tag name
            // may be null.
            if (!hubPeekLinkText.isNullOrBlank() && !hubPeekTagId.isNullOrBlank()) {
                UiUtils.setViewVisibility(itemView.findViewById<FrameLayout>(R.id.btn_see_more), true)
                itemView.findViewById<APTextView>(R.id.tv_see_more).text = hubPeekLinkText
                itemView.findViewById<FrameLayout>(R.id.btn_see_more).setOnClickListener(createSeeMoreListener(hubPeekTagId, hubPeekTagName))
            } else {
                UiUtils.setViewVisibility(itemView.findViewById<FrameLayout>(R.id.btn_see_more), false)
            }

            // This must be set before addTeams, since getVisibleCount reads it. Example: 30 teams
            // with teamLimit 0 gives true and 20 rows; 30 teams with teamLimit 10 gives false and
            // 10 rows; exactly 20 teams gives false.
            hasShowAllButton = medalCounts != null && medalCounts.size > defaultLimit && teamLimit == 0
            addTeams(teamAdapter, medalCounts, getVisibleCount())

            // The show-all button and the link never show together: when the button is shown, the
            // link is hidden even if it was made visible above.
            if (hasShowAllButton) {
                setupShowAllButton(context, teamAdapter, position, layoutManager)
                itemView.findViewById<FrameLayout>(R.id.btn_see_more).visibility = View.GONE
            } else {
                itemView.findViewById<APButton>(R.id.btn_show_all).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.btn_see_more).visibility =
                    if (!hubPeekLinkText.isNullOrBlank() && !hubPeekTagId.isNullOrBlank()) View.VISIBLE else View.GONE
            }

            // Registered last, after the adapter holds its first rows; each bind replaces the
            // previous listeners on the same views.
            setSortClickListeners(medalCounts, teamAdapter)
        }
    }
}
