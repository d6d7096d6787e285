/*
 * Pairs a VideoModel with an optional ArticleImage thumbnail. The video goes to the Parcel through
 * writeParcelable, and the thumbnail is written inline behind a presence flag.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.video.VideoModel

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleVideoEnhancement(
    val videoModel: VideoModel,
    val thumbnail: ArticleImage?,
) : BaseArticleModel() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(videoModel, flags)
        // Flag 0 means no thumbnail follows. Flag 1 means the image's fields come next, written
        // without a class header, so the reader must already know the type.
        when (thumbnail) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                thumbnail.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleVideoEnhancement?> = ModelParcelCreator(11) as Parcelable.Creator<ArticleVideoEnhancement?>
    }
}
