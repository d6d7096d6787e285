/*
 * Binds one row of the team ranking list: rank, logo, display name, win-loss record, rank change
 * since the previous ranking, and poll points. SportsTeamItem holds a SportTeam and hands it to
 * Holder.setContent on each bind. Every view field is set in both branches of each condition, so a
 * recycled row does not keep another team's logo, trend arrow or click handlers. Tapping the row
 * opens that team's topic feed, and the share icon opens a share chooser. Both need a team with a
 * tag id and a name, and a context that is a MainActivity.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.SportTeam
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import kotlin.math.abs

/**
 * Item for the team ranking feed.
 */
@HolderCreator(holder = SportsTeamItem.Holder::class, layout = R.layout.item_team)
class SportsTeamItem(private val team: SportTeam) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SportsTeamItem.Holder).setContent(team)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(team: SportTeam) {
            itemView._tv_team_ranking.text = team.rank.toString()
            // With no logo, a transparent drawable replaces the image so that a recycled row does
            // not keep the previous team's logo.
            if (team.logo != null) {
                itemView._iv_team_logo.scaleType = ImageView.ScaleType.FIT_CENTER
                itemView._iv_team_logo.loadByMediaId(team.logo)
            } else {
                itemView._iv_team_logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.color.transparent
                    )
                )
            }

            // NFL rows show the full name, and every other league shows the short name.
            itemView._tv_team_name.text = if (team.type == "NFL") team.fullName else team.name

            // Missing record fields count as 0. The ties argument is empty when ties is null or 0;
            // for example, ties 2 gives " - 2", which is appended after wins and losses.
            itemView._tv_team_standing.text = itemView.context.getString(
                R.string.team_standing_record,
                team.overallRecord?.wins ?: 0,
                team.overallRecord?.losses ?: 0,
                if (team.overallRecord?.ties != null) {
                    if (team.overallRecord?.ties == 0) {
                        ""
                    } else {
                        " - ${team.overallRecord?.ties}"
                    }
                } else {
                    ""
                }
            )

            // The trend is only shown when both ranks are known and they differ. Otherwise the
            // previous-rank text becomes "-" and the arrow is hidden.
            if (team.lastRank == null || team.rank == null || team.rank == team.lastRank) {
                itemView._tv_team_previous_rank.text = "-"
                itemView._iv_team_rank_trend.visibility = View.GONE
            } else {
                // A positive diff means the team moved up, because a lower rank number is better.
                // For example, lastRank 5 and rank 3 give diff 2, while lastRank 3 and rank 7 give
                // diff -4.
                val diff = (team.lastRank!!) - team.rank!!

                // A recycled view may have had the trend arrow hidden
                itemView._iv_team_rank_trend.visibility = View.VISIBLE
                if (diff > 0) {
                    itemView._tv_team_previous_rank.text = diff.toString()
                    itemView._tv_team_previous_rank.setTextColor(Color.parseColor("#22CA28"))
                    itemView._iv_team_rank_trend.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_up_arrow
                        )
                    )
                } else {
                    // Moving down shows the size of the drop, so diff -4 is displayed as "4" with
                    // the down arrow.
                    itemView._tv_team_previous_rank.text = abs(diff).toString()
                    itemView._tv_team_previous_rank.setTextColor(Color.parseColor("#FF1100"))
                    itemView._iv_team_rank_trend.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_down_arrow
                        )
                    )
                }
            }

            itemView._tv_team_points.text = team.pollPoints.toString()

            // Handlers are attached only when the team can be opened as a topic. Otherwise they
            // are cleared, so a recycled row cannot act on the team it showed before.
            if (team.tagId != null && team.name != null) {
                itemView._iv_share.setOnClickListener({ shareTeam(this, team, it) })
                itemView._main_container.setOnClickListener({ openTeamFeed(this, team, it) })
            } else {
                itemView._iv_share.setOnClickListener(null)
                itemView._main_container.setOnClickListener(null)
            }

        }

        /**
         * The view's context must be a MainActivity, or the cast throws ClassCastException.
         */
        private fun openTeamFeed(holder: Holder, team: SportTeam, view: View) {
            ChildScreenOpener.openTopicFeed(
                holder.itemView.context as MainActivity,
                team.tagId,
                team.name
            )
        }

        /**
         * The shared TagObject uses the tag id, or an empty id. Its name is the full name, falling
         * back to the tag id and then to an empty name.
         */
        private fun shareTeam(holder: Holder, team: SportTeam, view: View) {
            ScreenOpener.openShareChooser(
                holder.itemView.context as MainActivity,
                TagObject(
                    team.tagId ?: "", name = team.fullName ?: team.tagId ?: ""
                )
            )
        }
    }
}

// View look-ups of the item_team layout (formerly Kotlin synthetic properties).
private val android.view.View._iv_share: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_share)
/**
 * Each of these properties calls findViewById on every access and caches nothing. The logo is
 * typed as StoryMediaImageView so that media-id loading can be used on it.
 */
private val android.view.View._iv_team_logo: mnn.Android.ui.controls.StoryMediaImageView get() = findViewById(mnn.Android.R.id._iv_team_logo)
private val android.view.View._iv_team_rank_trend: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_team_rank_trend)
private val android.view.View._main_container: android.view.View get() = findViewById(mnn.Android.R.id._main_container)
private val android.view.View._tv_team_name: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_team_name)
private val android.view.View._tv_team_points: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_team_points)
private val android.view.View._tv_team_previous_rank: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_team_previous_rank)
private val android.view.View._tv_team_ranking: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_team_ranking)
private val android.view.View._tv_team_standing: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_team_standing)
