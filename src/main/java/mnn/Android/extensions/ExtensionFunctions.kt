/*
 * Chooses a player label for a video and adds shorthand View visibility setters. Media counts as
 * "JW" only when isPlayer is "JW", jwMediaId is set and jwVideoStatus is true; otherwise its type
 * is stringified.
 */
package mnn.Android.extensions

import android.view.View
import mnn.Android.api.data.story.FeaturedCard
import mnn.Android.api.data.story.StoryMedia

object ExtensionFunctions {
    fun getPlayerType(featuredCard: FeaturedCard): String {
        val leadVideo = featuredCard.leadStory?.media?.firstOrNull {
            it.id == featuredCard.leadStory?.leadVideoId
        }

        // With no lead story or no matching media, leadVideo is null and this returns the text
        // "null".
        return if (leadVideo?.isPlayer != null && leadVideo.isPlayer == "JW"
            && leadVideo.jwMediaId != null && leadVideo.jwVideoStatus == true
        ) "JW"
        else leadVideo?.type.toString()
    }

    fun getPlayerTypeFromContent(storyMedia: StoryMedia): String {
        return if (storyMedia.isPlayer != null && storyMedia.isPlayer == "JW"
            && storyMedia.jwMediaId != null && storyMedia.jwVideoStatus == true
        ) "JW"
        else storyMedia.type.toString()
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }
}
