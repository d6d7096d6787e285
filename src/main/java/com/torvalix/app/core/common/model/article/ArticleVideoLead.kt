/*
 * Defines a BaseLeadType that carries only a VideoModel. Its whole Parcel form is that model
 * written through writeParcelable, which stores the class name before the contents, while
 * ModelParcelCreator handles reading.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.video.VideoModel

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleVideoLead(
    val videoModel: VideoModel,
) : BaseLeadType() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(videoModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleVideoLead?> = ModelParcelCreator(12) as Parcelable.Creator<ArticleVideoLead?>
    }
}
