/*
 * Holds a video playlist module's fields, turns them into a VideoPlaylistModuleModel, and writes
 * them to a Parcel in a fixed order. A nullable nested object, the nullable list and each nullable
 * Boolean get an int flag first, where 0 means null. A shared TypedParcelableCreator rebuilds the
 * object, so it must read the fields in exactly the order writeToParcel writes them.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.cj.TypedParcelableCreator
import kotlinx.collections.immutable.toPersistentList

@Keep
data class VideoPlaylistModuleModelPaperDto(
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
    val videoPlaylistStyle: String?,
    val anchorId: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val iu: String?,
    val player: PlayerModel?,
    val playlist: List<PlaylistModel>?,
    val appAutostart: Boolean?,
    val appPlayerId: String?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?,
) : Parcelable {

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Each field is copied as it is, except playlist, which becomes a persistent list; a null
     * playlist stays null.
     */
    fun toVideoPlaylistModuleModel(): VideoPlaylistModuleModel {
        return VideoPlaylistModuleModel(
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
            playlist = playlist?.let { it.toPersistentList() },
            appAutostart = appAutostart,
            appPlayerId = appPlayerId,
            appMuteOnStart = appMuteOnStart,
            appRemoveAds = appRemoveAds,
            appAdOffset = appAdOffset,
            appAdScheduleTagAndroid = appAdScheduleTagAndroid,
        )
    }

    /**
     * Any field added, removed or moved here must change the same way on the reading side, or
     * every later field will be read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        dest.writeString(title)
        dest.writeString(description)
        // This Boolean can't be null, so it is written as int 1 or 0 with no flag in front.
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
        // Reading the property once into a local lets the null check and the write use the same
        // value.
        val player = this.player
        if (player == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            player.writeToParcel(dest, flags)
        }
        val playlist = this.playlist
        if (playlist == null) {
            dest.writeInt(0)
        } else {
            // For a non-null list, the helper gets flag 1 and the list and returns an iterator.
            // Each element then writes itself in that order.
            val iterator = DataClassHelpers.writeListHeader(dest, 1, playlist)
            while (iterator.hasNext()) {
                (iterator.next() as PlaylistModel).writeToParcel(dest, flags)
            }
        }
        // This is a three-state value. For example, null writes only int 0, while true or false
        // goes to the helper with flag 1.
        val appAutostart = this.appAutostart
        if (appAutostart == null) {
            dest.writeInt(0)
        } else {
            DataClassHelpers.writePresentBoolean(dest, 1, appAutostart)
        }
        // This plain string sits between the Boolean blocks, so the reader must take it at this
        // point.
        dest.writeString(appPlayerId)
        val appMuteOnStart = this.appMuteOnStart
        if (appMuteOnStart == null) {
            dest.writeInt(0)
        } else {
            DataClassHelpers.writePresentBoolean(dest, 1, appMuteOnStart)
        }
        val appRemoveAds = this.appRemoveAds
        if (appRemoveAds == null) {
            dest.writeInt(0)
        } else {
            DataClassHelpers.writePresentBoolean(dest, 1, appRemoveAds)
        }
        dest.writeString(appAdOffset)
        dest.writeString(appAdScheduleTagAndroid)
    }

    companion object {
        // Shared parcel creator; index 7 selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlaylistModuleModelPaperDto> = TypedParcelableCreator(7) as Parcelable.Creator<VideoPlaylistModuleModelPaperDto>
    }
}
