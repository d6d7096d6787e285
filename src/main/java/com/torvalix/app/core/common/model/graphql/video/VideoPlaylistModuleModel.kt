/*
 * Holds a video playlist module's fields and converts them into other forms: a paper DTO copy, a
 * VideoPlaylistModel with defaults filled in, a list of VideoModel items, and a Parcel. Both
 * playlist conversions pass this module, its iu value and the page data to each item's
 * toVideoModel, so every item is built with the module's settings. Data written by writeToParcel
 * is rebuilt through the shared CREATOR, so the write order and the flag encoding of nullable
 * fields must stay fixed.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.VideoPlaylistModel

import net.sydalor.android.cj.TypedParcelableCreator
import kotlinx.collections.immutable.ImmutableList

@Keep
data class VideoPlaylistModuleModel(
    val typename: String,
    val title: String?,
    val description: String?,
    val shouldHideFirstItemDescription: Boolean,
    val id: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val typeId: String?,
    val videoPlaylistStyle : String?,
    val anchorId: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val iu: String?,
    val player: PlayerModel?,
    val playlist: ImmutableList<PlaylistModel>?,
    val appAutostart: Boolean?,
    val appPlayerId: String?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?
) : Parcelable {

    /**
     * Copies every field one to one. Only the playlist changes shape, from ImmutableList to a plain
     * list, and it stays null if absent.
     */
    fun toVideoPlaylistModuleModelPaperDto(): VideoPlaylistModuleModelPaperDto = VideoPlaylistModuleModelPaperDto(
        typename = typename,
        title = title,
        description = description,
        shouldHideFirstItemDescription = shouldHideFirstItemDescription,
        id = id,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        typeId = typeId,
        videoPlaylistStyle = videoPlaylistStyle,
        anchorId = anchorId,
        ctaTarget = ctaTarget,
        ctaUrl = ctaUrl,
        iu = iu,
        player = player,
        playlist = playlist?.toList(),
        appAutostart = appAutostart,
        appPlayerId = appPlayerId,
        appMuteOnStart = appMuteOnStart,
        appRemoveAds = appRemoveAds,
        appAdOffset = appAdOffset,
        appAdScheduleTagAndroid = appAdScheduleTagAndroid
    )

    /**
     * Missing values get defaults: id becomes an empty string, and mute and autostart become
     * false. A null playlist becomes an empty list. Entries with no videoPlaylistItem, or whose
     * conversion yields null, are dropped, so three entries with one empty give two videos.
     */
    fun convertToVideoPlaylistModel(pageData: PageData?): VideoPlaylistModel {
        return VideoPlaylistModel(
            id = id ?: "",
            muteOnStart = appMuteOnStart ?: false,
            autoStart = appAutostart ?: false,
            playlist = this.playlist?.mapNotNull {
                it.videoPlaylistItem?.toVideoModel(this, iu,pageData)
            } ?: mutableListOf()
        )
    }

    /**
     * Unlike convertToVideoPlaylistModel, a null playlist gives null here, not an empty list.
     * Every item gets the eyebrow and the WithHeadlineAndDescription type.
     */
    fun toVideoModelPlayList(pageData: PageData?,eyebrow:String?): List<VideoModel>? {
        return this.playlist?.mapNotNull {
            it.videoPlaylistItem?.toVideoModel(this, iu,pageData, eyebrow,VideoModelType.WithHeadlineAndDescription)
        }
    }





    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data has no field names, so reading back must consume these values in exactly this
     * order with the same encoding. Adding or reordering a write without changing the read side
     * shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        dest.writeString(title)
        dest.writeString(description)
        // The non-null Boolean is stored as a single int, 1 for true and 0 for false.
        dest.writeInt(if (shouldHideFirstItemDescription) 1 else 0)
        dest.writeString(id)
        dest.writeString(gtmModuleTopic)
        dest.writeString(gtmModuleStyle)
        dest.writeString(gtmModuleName)
        dest.writeString(gtmModuleHeadline)
        dest.writeString(typeId)
        dest.writeString(videoPlaylistStyle)
        dest.writeString(anchorId)
        dest.writeString(ctaTarget)
        dest.writeString(ctaUrl)
        dest.writeString(iu)
        
        // Nullable objects get an int presence flag first. 0 means null and nothing follows; 1
        // means the object's own data follows.
        if (player == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            player.writeToParcel(dest, flags)
        }
        
        if (playlist == null) {
            dest.writeInt(0)
        } else {
            // Presence flag, then item count, then each item in order
            dest.writeInt(1)
            dest.writeInt(playlist.size)
            for (item in playlist) {
                item.writeToParcel(dest, flags)
            }
        }
        
        // Nullable Booleans take two ints when present: true writes 1,1, false writes 1,0, and
        // null writes a single 0.
        if (appAutostart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (appAutostart) 1 else 0)
        }
        
        // Strings need no presence flag because writeString stores null itself.
        dest.writeString(appPlayerId)
        
        if (appMuteOnStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (appMuteOnStart) 1 else 0)
        }
        
        if (appRemoveAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (appRemoveAds) 1 else 0)
        }
        
        dest.writeString(appAdOffset)
        dest.writeString(appAdScheduleTagAndroid)
    }

    companion object {
        // Shared creator; index 6 selects this model
        @JvmField val CREATOR: Parcelable.Creator<VideoPlaylistModuleModel> = TypedParcelableCreator(6) as Parcelable.Creator<VideoPlaylistModuleModel>
    }
}
