/*
 * Shows a hub peek block on tablets as a single recycler row: a featured story pane plus a nested
 * list of the other stories. The item only stores the cards, the click listener and the layout
 * type. Holder.setContent does all binding on each bind. It first picks the pane split and the
 * nested adapter from the layout type, then sends card 0 to the featured pane (FEATURE only) and
 * every other card to the nested list. The holder also listens for the featured image's media so
 * it can size the photo frame to that media's aspect ratio.
 */
package mnn.Android.ui.recycler

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.CardLayoutType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.ForegroundLinearLayout
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.GridRecyclerViewAdapter
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = HubPeekFeatureTabletItem.Holder::class,layout = R.layout.item_hub_peek_feature_tablet)
class HubPeekFeatureTabletItem(private val storyCards: List<StoryCard>,private val onClickListener: HubPeekItem.HubPeekWireClickListener,private val hubPeekLayoutType: CardLayoutType) : AnnotationRecyclerItem(){

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    (viewHolder as Holder).setContent(storyCards,onClickListener,hubPeekLayoutType)
  }

  class Holder (itemView: View) : RecyclerView.ViewHolder(itemView), StoryMediaImageView.OnStoryMediaSetListener{

    private fun applyTitleFont() {
      val typeface: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.goodot_book)
      itemView.findViewById<APTextView>(R.id._tv_story_title).typeface = typeface
    }
    fun setContent(storyCards: List<StoryCard>,onClickListener: HubPeekItem.HubPeekWireClickListener,hubPeekLayoutType: CardLayoutType) {
      itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).load(null)
      itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).setOnStoryMediaSetListener(this)

      // COLUMN_LIST hides the featured pane, moves the middle guideline to 0 and uses a two-column
      // grid. Any other type splits at 0.5 and uses a linear list. The adapter the branch returns
      // is the one the loop below fills.
      var adapter = if(hubPeekLayoutType==CardLayoutType.COLUMN_LIST) {
        UiUtils.setViewVisibility(itemView.findViewById<ForegroundLinearLayout>(R.id._featured_container),false)
          val gutter = itemView.findViewById<Guideline>(R.id._middle_separator)
          gutter.setGuidelinePercent(0.0f)
        UiUtils.setupGridRecyclerView(itemView.context, itemView.findViewById<RecyclerView>(R.id._other_stories_list),2)
      }else{
          val gutter = itemView.findViewById<Guideline>(R.id._middle_separator)
          gutter.setGuidelinePercent(0.5f)
          UiUtils.setViewVisibility(itemView.findViewById<ForegroundLinearLayout>(R.id._featured_container),true)
          UiUtils.setupLinearRecyclerView(itemView.context,itemView.findViewById<RecyclerView>(R.id._other_stories_list))
      }
      for ((index,item) in storyCards.withIndex()) {
        applyTitleFont()
        // Only in FEATURE layout is card 0 pulled out into the featured pane; in COLUMN_LIST every
        // card, including the first, goes to the grid.
        if(index==0 && hubPeekLayoutType==CardLayoutType.FEATURE) {
          item.contents?.firstOrNull()?.let {
            itemView.findViewById<ForegroundLinearLayout>(R.id._featured_container).setOnClickListener {
              // Reports 0, the card's position in storyCards, which HubPeekItem passes in as the
              // whole feed.
              onClickListener.onClick(0)
            }
            val imageUrl = it.thumbnailPhoto
            val imageId = it.thumbnailPhotoId
            UiUtils.setViewVisibility(itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo),true)
            // Uses the photo URL first, then the media id, and hides the photo frame when the
            // content has neither.
            if (imageUrl != null) {
              itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMedia(imageUrl)
            } else if (imageId != null) {
              itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMediaId(imageId)
            } else {
              UiUtils.setViewVisibility(itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo),false)
            }
            itemView.findViewById<APTextView>(R.id._tv_story_title).text = it.headline
          }
        }else{
          if(hubPeekLayoutType==CardLayoutType.FEATURE){
            // FEATURE children are tagged FEATURE_CHILD. The grid cast below depends on the
            // adapter having come from setupGridRecyclerView, which happens only for COLUMN_LIST;
            // HubPeekItem creates this item only for FEATURE or COLUMN_LIST.
            adapter.add(HubPeekWireItem(item,onClickListener,CardLayoutType.FEATURE_CHILD))
          }else {
            (adapter as GridRecyclerViewAdapter).add(HubPeekWireItem(item, onClickListener,CardLayoutType.COLUMN_LIST),1)
          }
        }
      }
      adapter.notifyDataSetChanged()
    }

    override fun onStoryMediaSet(storyMedia: StoryMedia?) {
      // Missing media or a missing aspect ratio gives 0f, which is passed to the frame unchanged.
      val ratio = storyMedia?.aspectRatio?:0.0f
      itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setRatio(ratio)

    }
  }
}
