/*
 * Shows one sponsored story as a phone row. The item holds a StoryCard and the feed URL it came
 * from, and the Holder fills the row from the card's first content entry. A thumbnail is loaded
 * from a media object, or else from a media id, and a constraint guideline is set to 0.7 when
 * there is an image or to 1.0 when there is none. Tapping the row opens the feed pager for that
 * feed at this story through the hosting MainActivity.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.ImageView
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
 * PR hub item on phone UI.
 */
@HolderCreator(holder = PRHubPhoneItem.Holder::class, layout = R.layout.item_pr_hub_phone)
class PRHubPhoneItem(private val story: StoryCard, private val feedUrl: String)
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
      // Only the first content entry is shown; when contents is null or empty, nothing in the row
      // is set, including the click listener.
      val content = story.contents?.firstOrNull()
      if (content != null) {
        itemView.setOnClickListener { view -> openFeedPagerOnClick(view, feedUrl, story) }
        itemView.findViewById<APTextView>(R.id._tv_story_title).text = content.title
        itemView.findViewById<APTextView>(R.id._tv_story_updated).text = FormatUtils.formatNewsDate(content.updated)
        // The safe call makes this line do nothing when the layout has no description view.
        itemView.findViewById<TextView>(R.id._tv_story_description)?.text = content.flattenedFirstWords
        // FIT_CENTER scales the whole image to fit inside the view without cropping.
        itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).setScaleType(
            ImageView.ScaleType.FIT_CENTER)
        val thumbnailPhoto = content.thumbnailPhoto
        val thumbnailPhotoId = content.thumbnailPhotoId
        // The media object takes precedence over the id, and either one places the guideline at
        // 0.7.
        if (thumbnailPhoto != null) {
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMedia(thumbnailPhoto)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.7f)
        } else if (thumbnailPhotoId != null) {
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMediaId(
              thumbnailPhotoId)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.7f)
        } else {
          // With neither source, the image is cleared and the guideline moves to 1.0.
          itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).load(null)
          itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(1.0f)
        }
      }
    }
  }
}
