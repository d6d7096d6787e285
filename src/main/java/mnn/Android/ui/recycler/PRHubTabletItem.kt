/*
 * Shows one sponsored story as a tablet row. It works like the phone item: it reads the
 * StoryCard's first content entry, fills in the title, date and description, and opens the feed
 * pager on tap. It differs in two ways: it sets the guideline to 0.4 when a thumbnail exists and
 * to 0.0 when none does, and it does not change the image's scale type.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * PR hub item on tablet UI.
 */
@HolderCreator(holder = PRHubTabletItem.Holder::class, layout = R.layout.item_pr_hub_tablet)
class PRHubTabletItem(private val story: StoryCard, private val feedUrl: String)
  : AnnotationRecyclerItem() {

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = viewHolder as Holder
    holder.setContent(story, feedUrl)
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun openFeedPagerOnClick(view: View, feedUrl: String, story: StoryCard) {
      // The cast requires a MainActivity context; any other context throws ClassCastException.
      val activity: MainActivity = itemView.context as MainActivity
      ChildScreenOpener.openFeedPager(activity, feedUrl, story.id, story)
    }

    fun setContent(story: StoryCard, feedUrl: String) {
      // Only the first content entry is used; when contents is null or empty, nothing is bound and
      // no click listener is set.
      val content = story.contents?.firstOrNull()
      if (content != null) {
        itemView.setOnClickListener { view -> openFeedPagerOnClick(view, feedUrl, story) }
        itemView.findViewById<APTextView>(R.id._tv_story_title).text = content.title
        itemView.findViewById<APTextView>(R.id._tv_story_updated).text = FormatUtils.formatNewsDate(content.updated)
        // The safe call skips the description when the tablet layout has no such view.
        itemView.findViewById<TextView>(R.id._tv_story_description)?.text = content.flattenedFirstWords
        val thumbnailPhoto = content.thumbnailPhoto
        val thumbnailPhotoId = content.thumbnailPhotoId
        // A media object is preferred over a media id; either one places the guideline at 0.4.
        if (thumbnailPhoto != null) {
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMedia(thumbnailPhoto)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.4f)
        } else if (thumbnailPhotoId != null) {
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMediaId(
              thumbnailPhotoId)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.4f)
        } else {
          // Without any thumbnail source, the image is cleared and the guideline moves to 0.0.
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).load(null)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.0f)
        }
      }
    }
  }
}
