/*
 * Binds one story card into a row of a hub peek list. The item holds the card, a click listener
 * and an optional layout override, and on bind it hands them to its Holder and reports clicks by
 * position. Holder.setContent first resets the row: it clears both images, zeroes the padding and
 * hides both photo containers. It then picks a layout type, and that type's branch chooses the
 * title font, which photo container to show and which thumbnail to load. Loaded media report back
 * through onStoryMediaSet, which sizes both photo frames to the media's aspect ratio, and the
 * divider is set last from the position and layout type.
 */
package mnn.Android.ui.recycler

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.story.CardLayoutType
import mnn.Android.api.data.story.LayoutType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Each item wraps a single StoryCard, and overriddenType defaults to null, which setContent treats
 * differently from OTHER.
 */
@HolderCreator(holder = HubPeekWireItem.Holder::class, layout = R.layout.item_hub_peek_wire)
class HubPeekWireItem(
        private val storyCard: StoryCard,
        private val onClickListener: HubPeekItem.HubPeekWireClickListener,
        private val overriddenType: CardLayoutType? = null
) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as HubPeekWireItem.Holder
        holder.setContent(storyCard, position, overriddenType)

        holder.itemView.setOnClickListener {
            // The listener reports the position passed to this bind, so it only changes when the
            // row is bound again.
            onClickListener.onClick(position)
        }
    }

    /**
     * The holder listens to both of its StoryMediaImageViews so either loaded image can resize the
     * photo frames.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView),
            StoryMediaImageView.OnStoryMediaSetListener {

        private fun useBoldTitleFont() {
            val goodot = ResourcesCompat.getFont(itemView.context, R.font.goodot_bold)
            itemView.findViewById<APTextView>(R.id._tv_story_title).typeface = goodot
        }

        private fun useBookTitleFont() {
            val goodot = ResourcesCompat.getFont(itemView.context, R.font.goodot_book)
            itemView.findViewById<APTextView>(R.id._tv_story_title).typeface = goodot
        }

        /**
         * A null media gives a ratio of 0f, and both frames get the same ratio whichever image
         * reported it.
         */
        override fun onStoryMediaSet(storyMedia: StoryMedia?) {
            val ratio: Float = storyMedia?.aspectRatio ?: 0f
            itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setRatio(ratio)
            itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo_featured).setRatio(ratio)
        }

        fun setContent(storyCard: StoryCard, position: Int, overriddenType: CardLayoutType?) {
            // A card with null or empty contents is not bound at all, and only the first content
            // is shown.
            val content = storyCard.contents?.firstOrNull() ?: return
            //check if we should override card content type
            val layoutType: Enum<out Enum<*>>? = if (overriddenType != CardLayoutType.OTHER) {
                //set overriden one
                overriddenType
            } else {
                //if overriden is OTHER, load normal one
                content.layoutType
            }

            // Listeners are detached while the images are cleared with load(null), so any callback
            // from clearing a recycled row does not reach this holder; they are reattached before
            // the loads below.
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).setOnStoryMediaSetListener(null)
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image_featured).setOnStoryMediaSetListener(null)
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).load(null)
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image_featured).load(null)
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).setOnStoryMediaSetListener(this)
            itemView.findViewById<StoryMediaImageView>(R.id._im_story_image_featured).setOnStoryMediaSetListener(this)


            //reset padding and hide both photo containers
            itemView.findViewById<LinearLayout>(R.id._main_container).setPadding(0, 0, 0, 0)

            // Both photo containers start hidden, so each branch below must opt in to show one.
            itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo_featured).let {
                UiUtils.setViewVisibility(it, false)
            }

            itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).let {
                UiUtils.setViewVisibility(it, false)
            }


            // layoutType is null whenever overriddenType is null, because null is not OTHER, so an
            // item built without an override always takes the final default branch; only OTHER
            // falls back to content.layoutType.
            if (layoutType == CardLayoutType.FEATURE) {
                // Only the FEATURE card at position 0 gets the featured photo; FEATURE cards at
                // other positions show no photo but still use the book font.
                if (position == 0) {
                    //hide normal one
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).let {
                        UiUtils.setViewVisibility(it, false)
                    }
                    //show the featured one
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo_featured).let {
                        UiUtils.setViewVisibility(it, true)
                    }
                    // thumbnailPhoto wins over thumbnailPhotoId, and with neither the featured
                    // container stays hidden.
                    if (content.thumbnailPhoto != null) {
                        //load featured pic
                        itemView.findViewById<StoryMediaImageView>(R.id._im_story_image_featured).loadByMedia(content.thumbnailPhoto)
                    } else if (content.thumbnailPhotoId != null) {
                        //load featured pic
                        itemView.findViewById<StoryMediaImageView>(R.id._im_story_image_featured).loadByMediaId(content.thumbnailPhotoId!!)
                    } else {
                        //hide both
                        itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).let {
                            UiUtils.setViewVisibility(it, false)
                        }
                        itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo_featured).let {
                            UiUtils.setViewVisibility(it, false)
                        }
                    }
                }
                useBookTitleFont()
            } else if (layoutType == CardLayoutType.TEXT) {
                //TEXT CARD item template uses the bold title font
                useBoldTitleFont()
            } else if (layoutType == CardLayoutType.COLUMN_LIST) {
                // On tablets column cards form two columns: for example, with a padding of 16px,
                // position 2 gets 16px on the right and position 3 gets 16px on the left, leaving
                // a gap between the columns.
                if (DeviceUtils.isTablet()) {
                    val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.hub_peek_child_column_padding)
                    if (position % 2 == 0) {
                        itemView.findViewById<LinearLayout>(R.id._main_container).setPadding(0, 0, padding, 0)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id._main_container).setPadding(padding, 0, 0, 0)
                    }
                }
                useBookTitleFont()
            } else if (layoutType == CardLayoutType.FEATURE_CHILD) {
                UiUtils.setViewVisibility(itemView.findViewById(R.id._ratio_photo), false)
                useBookTitleFont()
            } else if (layoutType == LayoutType.TEXT) {
                useBookTitleFont()
            } else {
                //set default title font
                useBookTitleFont()
                //show media
                UiUtils.setViewVisibility(itemView.findViewById(R.id._ratio_photo), true)
                // The default branch shows the regular photo, then hides it again if the content
                // has no thumbnail media or id.
                if (content.thumbnailPhoto != null) {
                    itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMedia(content.thumbnailPhoto)
                } else if (content.thumbnailPhotoId != null) {
                    itemView.findViewById<StoryMediaImageView>(R.id._im_story_image).loadByMediaId(content.thumbnailPhotoId!!)
                } else {
                    UiUtils.setViewVisibility(itemView.findViewById(R.id._ratio_photo), false)
                }
            }

            itemView.findViewById<APTextView>(R.id._tv_story_title).text = content.headline

            //hide the separator under first element
            if (position == 0) {
                UiUtils.setViewVisibility(itemView.findViewById(R.id._divider), false)
            } else {
                // On tablets a column list's position 1 shares the top row with position 0, so it
                // also loses its divider.
                if (position == 1 && layoutType == CardLayoutType.COLUMN_LIST && DeviceUtils.isTablet()) {
                    UiUtils.setViewVisibility(itemView.findViewById(R.id._divider), false)
                } else {
                    UiUtils.setViewVisibility(itemView.findViewById(R.id._divider), true)
                }
            }
        }
    }
}
