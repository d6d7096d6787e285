/*
 * Requests the Vimeo player config for one video id from a full URL, without the API or storage
 * endpoint helpers.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.vimeo.VimeoDetailsResponse

class VimeoDetailsTask(private val vimeoId: String) : BaseGetTask<VimeoDetailsResponse>(VimeoDetailsResponse::class.java) {
    override fun createUrl(): String = "https://player.vimeo.com/video/$vimeoId/config"
}
