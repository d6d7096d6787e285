/*
 * Renders one row of a medal table from a MedalCount. The item keeps the data and, when the
 * recycler binds a row, hands it to its Holder, which fills in the team name, the flag and four
 * medal counts. Missing values are written as empty text or a transparent image, so a recycled row
 * does not keep the previous team's data. When the country carries a tag id, tapping the row opens
 * that tag's topic feed through the hosting MainActivity; otherwise the row is made unclickable.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.MedalCount
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.controls.ForegroundLinearLayout
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * A view on team table.
 */
@HolderCreator(holder = OlympicTeamItem.Holder::class, layout = R.layout.item_olympic_team)
class OlympicTeamItem(private val medalCount: MedalCount) : AnnotationRecyclerItem() {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast assumes this item is always bound to the Holder named in the HolderCreator
    // annotation; any other holder type throws ClassCastException.
    val teamHolder = holder as Holder
    teamHolder.setContent(medalCount)
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The tag name and title are captured in the closure at bind time, so each rebind installs a
     * fresh listener carrying the new row's values.
     */
    private fun createTeamClickListener(currentTagName: String, currentTagTitle: String)
        : View.OnClickListener {
      return View.OnClickListener { view ->
        openTeamTopicFeed(
            currentTagName,
            currentTagTitle, view)
      }
    }

    private fun openTeamTopicFeed(currentTagName: String, currentTagTitle: String, view: View) {
      // The cast requires the row to be inflated with a MainActivity context; any other context
      // throws ClassCastException.
      val activity: MainActivity = itemView.context as MainActivity
      ChildScreenOpener.openTopicFeed(activity, currentTagName, currentTagTitle)
    }

    fun setContent(medalCount: MedalCount) {
      val context = itemView.context
      itemView.findViewById<TextView>(R.id.tv_team_name).text = medalCount.country?.countryName
          ?: ""
      val countryLogo = medalCount.country?.logo
      // With a logo, the flag frame gets a gray backing behind the loaded image; without one, both
      // the backing and the image are reset to transparent.
      if (countryLogo != null) {
        itemView.findViewById<FrameLayout>(R.id.flag_container).setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.torvalix_gray))
        val logoUrl = countryLogo.buildImageUrl()
        if (logoUrl != null) {
          itemView.findViewById<StoryMediaImageView>(R.id.iv_flag).load(logoUrl)
        }
      } else {
        itemView.findViewById<FrameLayout>(R.id.flag_container).setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.transparent))
        // The transparent color resource is fetched as a drawable, which blanks out any flag left
        // over from an earlier bind.
        itemView.findViewById<StoryMediaImageView>(R.id.iv_flag).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.transparent))
      }
      // Each count is shown as its integer text, so 3 becomes "3"; a null count becomes an empty
      // string, not "0".
      itemView.findViewById<TextView>(R.id.tv_gold_count).text = medalCount.goldMedalCount?.toString()
          ?: ""
      itemView.findViewById<TextView>(R.id.tv_silver_count).text =
          medalCount.silverMedalCount?.toString() ?: ""
      itemView.findViewById<TextView>(R.id.tv_bronze_count).text =
          medalCount.bronzeMedalCount?.toString() ?: ""
      itemView.findViewById<TextView>(R.id.tv_total_count).text = medalCount.totalCount?.toString() ?: ""
      val tagId = medalCount.country?.tag?.tagId
      // Only rows whose country has a tag id become clickable, and the title passed to the topic
      // feed is an empty string.
      if (tagId != null) {
        itemView.findViewById<ForegroundLinearLayout>(R.id.team_container).setOnClickListener(
            createTeamClickListener(tagId,
                ""))
        itemView.findViewById<ForegroundLinearLayout>(R.id.team_container).isEnabled = true
      } else {
        // Clearing the listener and disabling the container stops a recycled row from still
        // opening the previous team's feed.
        itemView.findViewById<ForegroundLinearLayout>(R.id.team_container).setOnClickListener(null)
        itemView.findViewById<ForegroundLinearLayout>(R.id.team_container).isEnabled = false
      }
    }
  }
}
