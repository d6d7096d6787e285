/*
 * PollItem draws a sports poll card in a RecyclerView. It keeps the poll data in its own fields,
 * and each bind hands them to Holder.setContent. That method fills the title, the week and voter
 * filter rows and the release date, then a nested list of team rows with optional feed ad items,
 * then one text line of the remaining teams. At bind time the item and its holder record each
 * other. updatePollData uses that link to swap in new card data and redraw at once, but only if
 * the last bound holder still points back to this item. Taps on the week and voter rows go to the
 * visible TopicFeedFragment, together with the holder's adapter position and the poll id.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Date
import java.util.regex.Pattern

import mnn.Android.R
import mnn.Android.api.Repository
import mnn.Android.api.data.story.PollContentDTO
import mnn.Android.api.data.story.PollFilter
import mnn.Android.api.data.story.SportTeam
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.UiUtils.setViewMargin
import mnn.Android.ui.UiUtils.setViewVisibility
import mnn.Android.ui.UiUtils.setupLinearRecyclerView
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.ads.FeedDfpAdItem
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopicFeedFragment

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * cardTitle, parentView, contentUrl and pollId stay fixed for the item's life. The var fields are
 * the ones updatePollData can replace, and the next bind or redraw reads them.
 */
@HolderCreator(holder = PollItem.Holder::class, layout = R.layout.item_poll)
class PollItem(
        private var teams: List<SportTeam>?,
        private var pollSize: Int?,
        private var pollUpdated: Date?,
        private val cardTitle: String?,
        private var feedTags: List<TagObject>,
        private val parentView: View?,
        private val contentUrl: String,
        private val pollId: String?,
        private var pollFilter: PollFilter?,
        private var pollContentDTO: PollContentDTO?
) : AnnotationRecyclerItem() {

    /**
     * This is the last holder this item was bound to. It may since have been recycled for another
     * item, which is why updatePollData also checks Holder.boundItem.
     */
    private var boundHolder: Holder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pollHolder = holder as Holder
        boundHolder = pollHolder
        // Binding this holder to another PollItem later overwrites this back-reference, so
        // updatePollData stops redrawing through it.
        pollHolder.boundItem = this
        pollHolder.setContent(teams, pollSize, pollUpdated,cardTitle, feedTags, parentView, contentUrl, pollId, pollFilter, pollContentDTO)
    }

    /**
     * Refresh the poll info on the current item.
     * @param newPollData the updated poll info
     */
    fun updatePollData(newPollData: StoryCard) {
        // Redraws only while the last bound holder still shows this item; otherwise the new data
        // is used at the next bind. The title, parent view, URL and poll id
        // are kept from construction; only the poll data is replaced.
        teams = newPollData.teams
        pollSize = newPollData.teamLimit
        pollUpdated = newPollData.pollUpdated
        feedTags = newPollData.tagObjs
        pollFilter = newPollData.pollFilters
        pollContentDTO = newPollData.pollContent
        // The identity check (===) means only this exact instance counts as the owner, not another
        // PollItem holding equal data.
        boundHolder?.takeIf { it.boundItem === this }?.let {
            it.setContent(
                teams,
                pollSize,
                pollUpdated,
                cardTitle,
                feedTags,
                parentView,
                contentUrl,
                pollId,
                pollFilter,
                pollContentDTO
            )
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * PollItem.onBindViewHolder sets this, and PollItem.updatePollData reads it to decide
         * whether a redraw is still correct.
         */
        var boundItem: PollItem? = null

        /**
         * The title's colours are taken once, before any bind changes them. The plain cardTitle
         * branch can then restore them after a headline bind has turned the title to link colour.
         */
        private val defaultTitleColors = itemView.findViewById<TextView>(R.id._poll_title).textColors

        fun setContent(
            teams: List<SportTeam>?,
            pollSize: Int?,
            pollUpdated: Date?,
            cardTitle: String?,
            feedTags: List<TagObject>,
            parentView: View?,
            contentUrl: String,
            pollId: String?,
            pollFilter: PollFilter?,
            pollContentDTO: PollContentDTO?
        ) {

            // The team and ad items built in the loop further down are appended to the adapter
            // returned here.
            val adapter = setupLinearRecyclerView(itemView.context, itemView.findViewById(R.id._team_list))

            // The sub title is hidden when pollContentDTO or its flattenedFirstWords is missing.
            if(!pollContentDTO?.flattenedFirstWords.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id._poll_sub_title).text = pollContentDTO?.flattenedFirstWords
            }else{
                itemView.findViewById<TextView>(R.id._poll_sub_title).visibility = View.GONE
            }

            // The title is chosen in this order. A non-empty headline gives a link-coloured title,
            // and both it and tv_more open the story by pollContentDTO.id. Otherwise cardTitle
            // gives a title in the default colours with both click handlers removed. Otherwise the
            // title is hidden.
            if(pollContentDTO != null && pollContentDTO.headline?.isNotEmpty() == true) {
                itemView.findViewById<TextView>(R.id._poll_title).text = capitalizeFirstLetterOfWord(pollContentDTO.headline.toString())
                itemView.findViewById<TextView>(R.id._poll_title).setTextColor(itemView.context.resources.getColor(R.color.theme_text_link))
                setViewVisibility(itemView.findViewById(R.id._poll_title), true)
                itemView.findViewById<TextView>(R.id._poll_title).setOnClickListener {
                    ChildScreenOpener.openStoryDetails(itemView.context as MainActivity, pollContentDTO.id!!, false)
                }
                itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
                    ChildScreenOpener.openStoryDetails(itemView.context as MainActivity, pollContentDTO.id!!, false)
                }
            }else if(cardTitle != null){
                itemView.findViewById<TextView>(R.id._poll_title).text = capitalizeFirstLetterOfWord(cardTitle)
                itemView.findViewById<TextView>(R.id._poll_title).setTextColor(defaultTitleColors)
                itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener(null)
                setViewVisibility(itemView.findViewById(R.id._poll_title), true)
                itemView.findViewById<TextView>(R.id._poll_title).setOnClickListener(null)
            }else{
                setViewVisibility(itemView.findViewById(R.id._poll_title), false)
                itemView.findViewById<TextView>(R.id._poll_title).setOnClickListener(null)
            }

            itemView.findViewById<TextView>(R.id._tv_poll_week).text =
                itemView.context.getString(R.string.poll_week, pollFilter?.week)
            // A down arrow and a tap handler are added only when there are weeks to pick. Both are
            // removed otherwise, so a recycled holder does not keep them.
            if (pollFilter?.availableWeeks.isNullOrEmpty().not()) {
                itemView.findViewById<TextView>(R.id._tv_poll_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                itemView.findViewById<TextView>(R.id._tv_poll_week).setOnClickListener {
                    val visibleFragment = (itemView.context as MainActivity).visibleFragment
                    if (visibleFragment is TopicFeedFragment) {
                        // The fragment receives the list of weeks together with this holder's
                        // current adapter position and the poll id.
                        visibleFragment.onWeekFilterClicked(pollFilter?.availableWeeks!!, adapterPosition, pollId)
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id._tv_poll_week).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                itemView.findViewById<TextView>(R.id._tv_poll_week).setOnClickListener(null)
            }
            // The newspaper line is hidden and the voter margin is set to poll_date_left_margin
            // first. The branch below shows the newspaper and calls setViewMargin without that
            // dimension only when a voter is selected.
            setViewVisibility(itemView.findViewById(R.id._tv_poll_voter_newspaper), false)
            setViewMargin(itemView.findViewById(R.id._tv_poll_voter),
                itemView.resources.getDimensionPixelSize(R.dimen.poll_date_left_margin))
            // Voter filtering is offered only for the latest week. Without a filter the voter row
            // is hidden.
            if (pollFilter != null && pollFilter.week == pollFilter.latestWeek) {
                setViewVisibility(itemView.findViewById(R.id._tv_poll_voter), true)
                // With a voter selected, that voter's name and newspaper take the place of the
                // week label, which is hidden. With no voter, the week label stays and the voter
                // row shows the all-voters string.
                if (pollFilter?.voter != null) {
                    setViewVisibility(itemView.findViewById(R.id._tv_poll_week), false)
                    itemView.findViewById<TextView>(R.id._tv_poll_voter).text = pollFilter?.voter?.name
                    setViewMargin(itemView.findViewById(R.id._tv_poll_voter))
                    itemView.findViewById<TextView>(R.id._tv_poll_voter_newspaper).text = pollFilter?.voter?.newspaper
                    setViewVisibility(itemView.findViewById(R.id._tv_poll_voter_newspaper), true)
                } else {
                    setViewVisibility(itemView.findViewById(R.id._tv_poll_week), true)
                    itemView.findViewById<TextView>(R.id._tv_poll_voter).text = itemView.context.getString(R.string.all_voters)
                }
                itemView.findViewById<TextView>(R.id._tv_poll_voter).setOnClickListener {
                    val visibleFragment = (itemView.context as MainActivity).visibleFragment
                    if (visibleFragment is TopicFeedFragment) {
                        // The tap does nothing when availableVoters is missing.
                        pollFilter?.availableVoters?.let { visibleFragment.onVoterFilterClicked(it, adapterPosition, pollId) }
                    }
                }
            } else {
                setViewVisibility(itemView.findViewById(R.id._tv_poll_voter), false)
            }
            val dateView = itemView.findViewById<TextView>(R.id._tv_poll_date)
            dateView.text = itemView.context.getString(R.string.poll_released, FormatUtils.getPollDate(pollUpdated))
            // Teams from getItemsBeforeIndex(teams, pollSize) become list rows, and teams from
            // getItemsAfterIndex become the plain text below. Here i is the zero-based position
            // within the first list.
            for ((i, team) in FormatUtils.getItemsBeforeIndex(teams, pollSize).withIndex()) {
                // An ad item goes in before the team at position i when banner ads are on and
                // feedAdsPositions contains i. adIndex is i's place in that list: for positions
                // [3, 8], the ad before i = 8 gets adIndex 1.
                if (Repository.adSettings?.bannerAds == true &&
                        Repository.adSettings?.feedAdsPositions?.contains(i) == true) {
                    val adIndex = Repository.adSettings?.feedAdsPositions?.indexOf(i) ?: 0
                    adapter.add(FeedDfpAdItem(i, adIndex, feedTags, DfpAdHelper.AdSection.FEED, contentUrl))
                }
                if (parentView != null && Repository.adSettings?.nativoAdPositions?.contains(i) == true) {

                }
                adapter.add(SportsTeamItem(team))
            }
            val otherTeams = FormatUtils.getItemsAfterIndex(teams, pollSize)
            // If any teams remain, their title and list line are shown. Otherwise both views are
            // hidden.
            if (otherTeams.isNotEmpty()) {
                setViewVisibility(itemView.findViewById(R.id._tv_other_teams_title), true)
                setViewVisibility(itemView.findViewById(R.id._tv_other_teams_list), true)
                // The text is cleared first because each loop step appends to the view's current
                // text, which would otherwise still hold an earlier bind's list.
                itemView.findViewById<TextView>(R.id._tv_other_teams_list).text = ""
                for ((i, t) in otherTeams.withIndex()) {
                    val text = itemView.findViewById<TextView>(R.id._tv_other_teams_list).text.toString()
                    // Every team but the last gets a trailing comma. For example, teams A with 10
                    // points and B with 7 give "A 10, B 7 ".
                    if (i < otherTeams.size - 1) {
                        itemView.findViewById<TextView>(R.id._tv_other_teams_list).text = text + t.name + " " + t.pollPoints + ", "
                    } else {
                        itemView.findViewById<TextView>(R.id._tv_other_teams_list).text = text + t.name + " " + t.pollPoints + " "
                    }
                }
            } else {
                setViewVisibility(itemView.findViewById(R.id._tv_other_teams_title), false)
                setViewVisibility(itemView.findViewById(R.id._tv_other_teams_list), false)
            }
        }

        /**
         * Each run of letters is matched case-insensitively and rewritten as one uppercase letter
         * followed by lowercase letters, while other characters are left as they are. For example,
         * "TEXAS a&m" becomes "Texas A&M". Only ASCII letters match, so a non-ASCII letter splits
         * a word: "ÉCOLE" becomes "ÉCole".
         */
        fun capitalizeFirstLetterOfWord(capString: String): String {   val capBuffer = StringBuffer();
            val capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);

            while (capMatcher.find())
            {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).uppercase() + capMatcher.group(2).lowercase());
            }

            // appendTail copies whatever follows the last match, such as trailing digits or
            // punctuation.
            return capMatcher.appendTail(capBuffer).toString();
        }
    }
}
