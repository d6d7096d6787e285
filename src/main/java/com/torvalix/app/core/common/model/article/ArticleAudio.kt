/*
 * Describes an audio block made of an optional anchor, two text fields and a list of player
 * sources, all parcelled in declaration order.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleAudio(
    val anchorId: String?,
    val description: String,
    val title: String,
    val audioPlayers: List<Html5AudioPlayerSource>
) : BaseArticleModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // anchorId may be null, and Parcel.writeString accepts null and records it as such.
        parcel.writeString(anchorId)
        parcel.writeString(description)
        parcel.writeString(title)
        ClassListReader.beginList(audioPlayers, parcel).apply {
            // Each source writes its fields inline with no class name, so a reader has to rebuild
            // every element as Html5AudioPlayerSource.
            while (hasNext()) {
                (next() as Html5AudioPlayerSource).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ArticleParcelCreator(5) as android.os.Parcelable.Creator<ArticleAudio>
    }
}
