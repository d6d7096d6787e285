/*
 * Shows a dated widget card as a RecyclerView row and opens its story when tapped. WidgetCardItem
 * only passes its card to Holder.setContent. That method parses the day and month from todaysDate
 * and takes the headline and photo from either the card's content or its alternate fields. It then
 * sets a click listener on the whole row.
 */
package mnn.Android.ui.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.WidgetCard
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.DateHelperUtil
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.ScaledBodyTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WidgetCardItem.Holder::class, layout = R.layout.widget_card_item)
class WidgetCardItem(
    private val widgetCard: WidgetCard
) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as Holder).setContent(widgetCard)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val photoView = itemView.findViewById<StoryMediaImageView?>(R.id._iv_photo)
        val _iv_photo = photoView

        private fun bindThumbnail(content: StoryContent) {
            photoView?.run {
                when {
                    content.thumbnailPhoto != null -> loadByMedia(content.thumbnailPhoto)
                    content.thumbnailPhotoId != null -> loadByMediaId(content.thumbnailPhotoId!!)
                    else -> load(null)
                }

            }
        }

        fun setContent(widgetCardItem: WidgetCard) {
            // For a value shaped "A-B-C rest", substringBefore keeps "A-B-C" and substringAfter
            // keeps "B-C". The date then becomes "C" and the month becomes B.
            val tripletDate = widgetCardItem.todaysDate.substringBefore(" ").substringAfter("-")

            val date = tripletDate.substringAfter("-")

            // The month part must be numeric or toInt throws. For example, month 7 reads
            // monthAbr[6].
            val month = tripletDate.substringBefore("-").toInt()

            itemView.findViewById<APTextView>(R.id._card_lower_title).text =
                "A daily look at historical events, birthdays and highlights."
            itemView.findViewById<ScaledBodyTextView>(R.id.date).text = date
            itemView.findViewById<ScaledBodyTextView>(R.id.month).text =
                DateHelperUtil.monthAbr[month - 1]

            itemView.findViewById<APTextView>(R.id._card_title).text = widgetCardItem.widgetType

            // When a default flag is set, content must be non-null or the !! throws. When the flag
            // is off, altHeadline or leadPhotoId is used instead, and leadPhotoId must then be
            // non-null.
            if (widgetCardItem.useDefaultHeadline) {
                val content = widgetCardItem.content!!
                itemView.findViewById<APTextView>(R.id._tv_details).text = content.headline.toString()
            } else {
                itemView.findViewById<APTextView>(R.id._tv_details).setText(widgetCardItem.altHeadline.toString())
            }

            if (widgetCardItem.useDefaultMedia) {
                val content = widgetCardItem.content!!
                bindThumbnail(content)
            } else {
                photoView?.loadByMediaId(widgetCardItem.leadPhotoId!!)
            }


            itemView.setOnClickListener { openStoryOnClick(widgetCardItem, this, it) }
        }

        companion object {
            /**
             * A tap does nothing when the card has no content. Otherwise the content id must be
             * non-null.
             */
            private fun openStoryOnClick(widgetCard: WidgetCard, holder: Holder, view: View) {
                widgetCard.content?.let { st ->
                    ChildScreenOpener.openStoryDetails(holder.itemView.context as MainActivity, st.id!!, false)
                }
            }
        }
    }
}
