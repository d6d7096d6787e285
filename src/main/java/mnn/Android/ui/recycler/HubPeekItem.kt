/*
 * Binds one hub peek card: a styled container, titles, a nested list of its stories and a see-more
 * link. On each bind HubPeekItem reports the card as shown and hands it to Holder.setContent. That
 * method styles the container by layout type and dark mode, then fills the nested list with either
 * one tablet item carrying the whole feed or one wire item per eligible story, and finally wires
 * the see-more target. Nested items call back with their list index; the holder maps it to a feed
 * position, saves the feed and opens the hub peek pager.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.CardLayoutType
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.details.FeedPagerAdapter
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = HubPeekItem.Holder::class,layout = R.layout.item_hub_peek)
class HubPeekItem(private val hubPeekCard: StoryCard) : AnnotationRecyclerItem(){


  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // Runs on every bind, so the shown event fires again whenever the row is rebound; a null tag
    // name is sent as an empty string.
    Analytics.reportHubPeekShown(hubPeekCard.hubPeekTagName?:"",hubPeekCard.styleName)
    (viewHolder as Holder).setContent(hubPeekCard)

  }

  class Holder (itemView: View) : RecyclerView.ViewHolder(itemView){
    fun setContent(hubPeekCard: StoryCard) {
      var spacing = itemView.context.resources.getDimensionPixelSize(R.dimen.hub_peak_main_margin)

      // FEATURE and COLUMN_LIST show the divider, the headline as upper title and the card title
      // as lower title, with spacing on the inner container. Other types hide the divider and
      // lower title, show only the card title, and put the spacing on the outer container.
      when(hubPeekCard.layoutTypeEnum){
        CardLayoutType.FEATURE,CardLayoutType.COLUMN_LIST->{
            UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._hub_peel_fat_divider),true)
            UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_title),true)
            UiUtils.setViewMargin(itemView.findViewById<FrameLayout>(R.id._parent_container),0,0,0,0,0)
            UiUtils.setViewMargin(itemView.findViewById<LinearLayout>(R.id._main_container),0,0,0,0,spacing)
            if(DeviceUtils.isDarkMode(itemView.context)) {
              itemView.findViewById<FrameLayout>(R.id._parent_container).background = ContextCompat.getDrawable(itemView.context, R.color.torvalix_warm_gray_dark)
            }else{
              itemView.findViewById<FrameLayout>(R.id._parent_container).background = ContextCompat.getDrawable(itemView.context, R.color.torvalix_white)
            }
            if(hubPeekCard.cardHeadline.isNullOrBlank()){
              UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_title),false)
            }else{
              itemView.findViewById<APTextView>(R.id._tv_hub_peek_title).text = hubPeekCard.cardHeadline
            }
            UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_lower_title),true)
            itemView.findViewById<APTextView>(R.id._tv_hub_peek_lower_title).text = hubPeekCard.cardTitle
        }
        else-> {
          UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._hub_peel_fat_divider),false)
          UiUtils.setViewMargin(itemView.findViewById<FrameLayout>(R.id._parent_container),0,0,0,0,spacing)
          UiUtils.setViewMargin(itemView.findViewById<LinearLayout>(R.id._main_container),0,0,0,0,0)
          if(hubPeekCard.cardTitle.isNullOrBlank()){
            UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_title),false)
          }else{
            UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_title),true)
          }
          itemView.findViewById<APTextView>(R.id._tv_hub_peek_title).text = hubPeekCard.cardTitle

          UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_hub_peek_lower_title),false)
          if(DeviceUtils.isDarkMode(itemView.context)) {
            itemView.findViewById<FrameLayout>(R.id._parent_container).background = ContextCompat.getDrawable(itemView.context, R.color.torvalix_warm_gray_dark)
          }else {
            // Outside dark mode, a non-blank borderColor draws a 3 px rectangle stroke over a
            // white fill; Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            if (!hubPeekCard.borderColor.isNullOrBlank()) {
              val background = GradientDrawable()
              background.shape = GradientDrawable.RECTANGLE
              background.setStroke(3, Color.parseColor(hubPeekCard.borderColor))
              background.setColor(ContextCompat.getColor(itemView.context, R.color.torvalix_white))
              itemView.findViewById<FrameLayout>(R.id._parent_container).background = background
            } else {
              itemView.findViewById<FrameLayout>(R.id._parent_container).background = ContextCompat.getDrawable(itemView.context, R.color.torvalix_white)
            }
          }
        }
      }

      val adapter = UiUtils.setupLinearRecyclerView(itemView.context,itemView.findViewById(R.id._hub_peek_list))
      // Filled only on the non-tablet path, where entry i is nested item i's feed position; on the
      // tablet path it stays empty.
      val feedIndices = mutableListOf<Int>()
      val onClickListener = object:HubPeekWireClickListener {
        override fun onClick(index: Int) {
          // The index comes from the nested items. On non-tablet rows it is mapped back to the
          // card's position in feed, since skipped cards leave gaps.
          if (hubPeekCard.feed.isNullOrEmpty()) return
          // Example: for a feed of [wire, another type, video], the items are 0 and 1 and
          // feedIndices is [0, 2], so clicking item 1 opens feed[2]. An index with no entry is
          // used as-is.
          val feedIndex = feedIndices.getOrElse(index) { index }
          val headline = hubPeekCard.feed!![feedIndex].contents?.get(0)?.headline
          Analytics.reportHubPeekStoryOpened(headline?:"",hubPeekCard.styleName)
          SettingsManager.saveHubPeekFeed(hubPeekCard.feed)
          // The pager leaves out the cards it has no page for, so the card's place is looked up
          // in the pager's own list.
          val pagerCards = FeedPagerAdapter((itemView.context as MainActivity).supportFragmentManager).apply { setData(hubPeekCard.feed!!) }
          // Matches the feed card by reference; indexOfFirst gives -1 when the pager holds no such
          // card.
          val pagerIndex = (0 until pagerCards.count).indexOfFirst { pagerCards.getCard(it) === hubPeekCard.feed!![feedIndex] }
          ChildScreenOpener.openHubPeekPager(itemView.context as MainActivity,pagerIndex)
        }

      }
      // Cleared before refilling so a rebound holder drops the previous card's nested items.
      adapter.clear()
      hubPeekCard.feed?.let {
        if(!it.isNullOrEmpty()){
          // On tablets these two layouts pass the full, unfiltered feed to one
          // HubPeekFeatureTabletItem.
          if(DeviceUtils.isTablet() && (hubPeekCard.layoutTypeEnum==CardLayoutType.FEATURE || hubPeekCard.layoutTypeEnum==CardLayoutType.COLUMN_LIST)){
            adapter.add(HubPeekFeatureTabletItem(it,onClickListener,hubPeekCard.layoutTypeEnum))
          }else {
          for ((feedIndex, feedItem) in it.withIndex()) {
              // Only WIRE_STORY and VIDEO_FEATURE cards with at least one content entry get a row,
              // and the feed position is recorded right after each add, so both lists stay
              // aligned.
              if (feedItem.cardType == CardType.WIRE_STORY ||feedItem.cardType == CardType.VIDEO_FEATURE) {
                feedItem.contents?.firstOrNull() ?: continue
                adapter.add(HubPeekWireItem(feedItem, onClickListener,hubPeekCard.layoutTypeEnum))
                feedIndices.add(feedIndex)
              }
            }
          }
        }
      }
      adapter.notifyDataSetChanged()

      // see more logic
      val  seeMoreButton = itemView.findViewById<APTextView>(R.id._tv_hub_peek_see_more)
      val contentHeadLine = itemView.findViewById<APTextView>(R.id._tv_hub_peek_lower_title)
      // Without link text, the lower title acts as the see-more target and is colored as a link.
      // With link text, the button takes that role and the lower title is made non-clickable and
      // black.
      if(hubPeekCard.hubPeekLinkText.isNullOrBlank()){
        UiUtils.setViewVisibility(seeMoreButton,false)
        contentHeadLine.setOnClickListener(createSeeMoreListener(hubPeekCard))
        contentHeadLine.isClickable = true
        contentHeadLine.setTextColor(ContextCompat.getColor(itemView.context,R.color.torvalix_twilight_blue))
      }else {
        UiUtils.setViewVisibility(seeMoreButton,true)
        seeMoreButton.text = hubPeekCard.hubPeekLinkText

        seeMoreButton.setOnClickListener(createSeeMoreListener(hubPeekCard))
        contentHeadLine.isClickable = false
        contentHeadLine.setTextColor(ContextCompat.getColor(itemView.context,R.color.torvalix_black))
      }
      // Runs after the branch above, so in dark mode this color replaces either one set there.
      if(DeviceUtils.isDarkMode(itemView.context)){
        itemView.findViewById<APTextView>(R.id._tv_hub_peek_lower_title).setTextColor(ContextCompat.getColor(itemView.context,R.color.pr_hub_blue_color))
      }
    }
    /**
     * substringAfter takes the text after the first match, so "press-releases/xyz" becomes "xyz";
     * a string without the prefix comes back whole.
     */
    private fun stripPressReleasePrefix(hubPeekTagId: String) =
      hubPeekTagId.substringAfter("press-releases/")

    /**
     * Reports the open, then opens the PR hub with the stripped id for press-release tags; any
     * other tag, null included, opens the topic feed with the raw id and name. The !! relies on
     * isPressReleaseTag rejecting null.
     */
    private fun createSeeMoreListener(hubPeekCard: StoryCard): View.OnClickListener {
      return View.OnClickListener { view: View? ->
        Analytics.reportHubPeekSeeMoreOpened(hubPeekCard.hubPeekTagName?:"",hubPeekCard.styleName)
        if(isPressReleaseTag(hubPeekCard.hubPeekTagId)) {
          ChildScreenOpener.openPRHub(itemView.context as MainActivity,stripPressReleasePrefix(hubPeekCard.hubPeekTagId!!))
        }else{
          ChildScreenOpener.openTopicFeed(itemView.context as MainActivity, hubPeekCard.hubPeekTagId, hubPeekCard.hubPeekTagName)
        }
        }
    }

    private fun isPressReleaseTag(hubPeekTagId: String?) = hubPeekTagId != null &&
            hubPeekTagId.startsWith("press-releases/")
  }
  /**
   * Created in Holder.setContent and passed to nested items, which report their own list index;
   * the featured pane reports 0.
   */
  interface HubPeekWireClickListener{
    fun onClick(index: Int)
  }
}
