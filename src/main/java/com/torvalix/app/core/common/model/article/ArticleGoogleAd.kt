/*
 * Holds the settings of one article ad slot and writes them to an Android Parcel in a fixed field
 * order. Strings go straight to writeString, while each nullable Boolean or Double gets an int
 * marker so null stays distinct from a value. Reading back goes through CREATOR, so any change to
 * the order here must match what that creator reads.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.i10.ArticleParcelCreator

/**
 * The trailing fields with defaults may be left out by callers. category has no default, so every
 * call must supply it, even as null.
 */
@Keep
data class ArticleGoogleAd(
    val adId: String?,
    val adIndex: String?,
    val adModuleType: String?,
    val adRefresh: Int,
    val adSizeMaps: String?,
    val adTimeout: Int,
    val ampEnabled: Boolean?,
    val ampHeight: Double?,
    val ampMultiSizeValidation: Boolean?,
    val ampSizes: String?,
    val ampWidth: Double?,
    val enableSticky: Boolean?,
    val gamTargetingKey: String?,
    val gamTargetingValue: String?,
    val hideOnDesktop: Boolean?,
    val hideOnMobile: Boolean?,
    val outOfPage: Boolean?,
    val androidPubmaticId: String?,
    val sizes: String?,
    val slot: String?,
    val targetingMap: String?,
    var targetingTags: List<String> = ArrayList(),
    val primarySection: String = "",
    val targetingPageType: String = "",
    val isProduction: Boolean = false,
    val id: String = "",
    val category: String?
) : BaseArticleAds(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(adId)
            writeString(adIndex)
            writeString(adModuleType)
            writeInt(adRefresh)
            writeString(adSizeMaps)
            writeInt(adTimeout)
            // Null writes a single int 0. A present value is passed to writePresentBoolean with
            // marker 1. The same pattern repeats for the other nullable Booleans.
            ampEnabled?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            // Example: 250.0 writes int 1 and then the double 250.0, while null writes only int 0.
            ampHeight?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            ampMultiSizeValidation?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            writeString(ampSizes)
            ampWidth?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            enableSticky?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            writeString(gamTargetingKey)
            writeString(gamTargetingValue)
            hideOnDesktop?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            hideOnMobile?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            outOfPage?.let { DataClassHelpers.writePresentBoolean(this, 1, it) } ?: writeInt(0)
            writeString(androidPubmaticId)
            writeString(sizes)
            writeString(slot)
            writeString(targetingMap)
            // targetingTags is a var, so the list written is whatever it holds at write time.
            writeStringList(targetingTags)
            writeString(primarySection)
            writeString(targetingPageType)
            // This field is non-null, so it needs no presence marker: true is written as 1 and
            // false as 0.
            writeInt(if (isProduction) 1 else 0)
            writeString(id)
            writeString(category)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleGoogleAd> = ArticleParcelCreator(22) as Parcelable.Creator<ArticleGoogleAd>
    }
}
